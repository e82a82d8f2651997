/*
 * Holds a large set of mutable 64-bit words as package-private fields and nothing else: there are
 * no methods and no constructor logic. A new instance starts with every word at zero. Classes in
 * the same package read and overwrite the fields directly, so the state lasts only as long as the
 * instance and is shared by every holder of it.
 */
package com.google.android.gms.internal;

// Shared bitsliced state words that PermutationRound and BitsliceStateUpdater mix in place.
final class BitsliceState {
    /**
     * The w-numbered words. Long arithmetic on them wraps modulo 2^64 instead of failing, and a
     * shift uses only the low six bits of its count, so shifting by 64 is the same as shifting by
     * 0.
     */
    long w0, w1, w2, w3, w4, w6, w7, w8, w9, w10, w11, w12;
    long w13, w14, w15, w16, w17, w18, w19, w21, w22, w23, w24, w25;
    long w26, w27, w29, w30, w31, w32, w33, w34, w35, w36, w37, w38;
    long w39, w40, w41, w42, w43, w44, w45, w46, w47, w48, w50, w51;
    long w52, w53, w54, w55, w56, w57, w58, w59, w60, w61, w62, w63;
    long w64, w65, w66, w67, w68, w69, w70, w71, w72, w73, w74, w75;
    long w76, w77, w78, w79, w80, w81, w82, w83, w85, w86, w87, w88;
    long w89, w90, w91, w92, w93, w94, w95, w96, w97, w98, w99, w100;
    long w101, w102, w103, w104, w105, w106, w107, w108, w109, w110, w111, w112;
    long w113, w114, w115, w116, w117, w118, w119, w120, w121, w122, w124, w125;
    long w126, w127, w128, w129, w130, w131, w132, w133, w134, w136, w137, w138;
    long w139, w140, w141, w142, w143, w144, w145, w146, w147, w148, w149, w150;
    long w151, w152, w153, w154, w155, w156, w157, w158, w159, w160, w161, w162;
    long w163, w164, w165, w166, w167, w168, w169, w170, w171, w172, w173, w174;
    long w175, w176, w177, w178, w179, w180, w181, w182, w183, w184, w185, w186;
    /**
     * The reg_ fields start partway along this line and live in the same instance as the w fields,
     * so a single object carries both groups through any step that is given it.
     */
    long w187, w188, reg_A, reg_B, reg_C, reg_D, reg_E, reg_F, reg_G, reg_H, reg_I, reg_J;
    long reg_K, reg_L, reg_M, reg_N, reg_O, reg_P, reg_Q, reg_R, reg_S, reg_T, reg_U, reg_V;
    long reg_W, reg_X, reg_Y, reg_Z, reg_a, reg_aA, reg_aB, reg_aC, reg_aD, reg_aF, reg_aG, reg_aH;
    long reg_aI, reg_aJ, reg_aK, reg_aL, reg_aM, reg_aN, reg_aO, reg_aP, reg_aQ, reg_aR, reg_aS, reg_aT;
    long reg_aU, reg_aV, reg_aW, reg_aX, reg_aY, reg_aZ, reg_aa, reg_ac, reg_ad, reg_ae, reg_af, reg_ag;
    long reg_ah, reg_ai, reg_aj, reg_ak, reg_al, reg_am, reg_an, reg_ao, reg_ap, reg_aq, reg_ar, reg_as;
    long reg_at, reg_au, reg_av, reg_aw, reg_ax, reg_ay, reg_az, reg_b, reg_bA, reg_bB, reg_bC, reg_bD;
    long reg_bE, reg_bF, reg_bG, reg_bH, reg_bI, reg_bJ, reg_bK, reg_bL, reg_bM, reg_bN, reg_bO, reg_bP;
    long reg_bQ, reg_bR, reg_bS, reg_bT, reg_bU, reg_bV, reg_bW, reg_bX, reg_bY, reg_bZ, reg_ba, reg_bb;
    long reg_bc, reg_bd, reg_be, reg_bf, reg_bg, reg_bh, reg_bi, reg_bj, reg_bk, reg_bl, reg_bm, reg_bo;
    long reg_bp, reg_bq, reg_br, reg_bs, reg_bt, reg_bu, reg_bv, reg_bw, reg_bx, reg_by, reg_bz, reg_c;
    long reg_cA, reg_cB, reg_cC, reg_cD, reg_cE, reg_cF, reg_cG, reg_cH, reg_cI, reg_cJ, reg_cK, reg_cL;
    long reg_cM, reg_ca, reg_cb, reg_cc, reg_cd, reg_cf, reg_cg, reg_ch, reg_ci, reg_cj, reg_ck, reg_cm;
    long reg_cn, reg_co, reg_cp, reg_cq, reg_cr, reg_ct, reg_cu, reg_cv, reg_cx, reg_cy, reg_cz, reg_d;
    long reg_e, reg_g, reg_h, reg_i, reg_j, reg_k, reg_l, reg_m, reg_n, reg_o, reg_p, reg_q;
    long reg_r, reg_s, reg_t, reg_u, reg_v, reg_w, reg_x, reg_y, reg_z;
}
