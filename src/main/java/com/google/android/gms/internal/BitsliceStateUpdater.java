/*
 * Applies one fixed round of Boolean mixing to a shared set of registers. update reads and
 * overwrites dozens of reg_ fields of the BitsliceState given to the constructor, using only AND,
 * OR, XOR and NOT (NOT is written as XOR with -1). There are no shifts, carries or arithmetic, so
 * bit i of every result depends only on bit i of the registers at entry, and each bit position is
 * an independent lane computed in parallel. Work proceeds in stages, each keyed to a register that
 * is XOR-updated and then used as a mask by the lines after it, such as reg_bz, reg_br, reg_j,
 * reg_A, reg_E, reg_aj, reg_c, reg_w, reg_e, reg_ac, reg_G and reg_bK; later comments name stages
 * by that register. Many registers double as scratch that is overwritten and re-read, so statement
 * order is part of the computation.
 */
package com.google.android.gms.internal;

/**
 * Implements StateUpdate by driving a single BitsliceState; it holds no values of its own beyond
 * that reference, so repeated update calls keep transforming the same registers and the outcome
 * depends on how many calls are made.
 */
final class BitsliceStateUpdater implements StateUpdate {
    /**
     * The register set that every update reads and writes; it is assigned once in the constructor
     * and never replaced, and if it is null, update throws NullPointerException at its first
     * statement.
     */
    private BitsliceState state;

    /**
     * Stores the caller's object itself, not a copy, so registers the caller changes between calls
     * feed straight into the next update, and the caller sees every change update makes.
     */
    BitsliceStateUpdater(BitsliceState bitsliceState) {
        this.state = bitsliceState;
    }

    // Runs a fixed sequence of bitwise mixing steps over the shared state; the arguments are not used.
    @Override
    public final void update(byte[] first, byte[] second) {
        // Notation used throughout: x ^ -1 flips every bit of x, so a & (b ^ -1) keeps the bits of
        // a where b is 0. With 4-bit patterns a = 1100 and b = 1010, b ^ -1 ends in 0101 and a &
        // that is 0100. This line and the next two form reg_aN = reg_C ^ ((reg_aR ^ reg_aN) &
        // ~reg_br), reading reg_br before it is updated later in the method.
        this.state.reg_aN = this.state.reg_aR ^ this.state.reg_aN;
        this.state.reg_aN = this.state.reg_aN & (this.state.reg_br ^ -1);
        this.state.reg_aN = this.state.reg_C ^ this.state.reg_aN;
        // reg_ao and then reg_U are chained from the new reg_aN, so reg_U ends as reg_U ^ (reg_cv
        // ^ (reg_bt & ~(reg_aN ^ reg_ao))). reg_cv and reg_bt are read here before they are
        // overwritten just below, so this chain must stay ahead of those reassignments.
        this.state.reg_ao = this.state.reg_aN ^ this.state.reg_ao;
        this.state.reg_ao = this.state.reg_bt & (this.state.reg_ao ^ -1);
        this.state.reg_ao = this.state.reg_cv ^ this.state.reg_ao;
        this.state.reg_U = this.state.reg_ao ^ this.state.reg_U;
        // reg_ao, reg_cv, reg_bt, reg_aN and reg_C are now rebuilt from reg_U, reg_ci and reg_M,
        // and their entry contents, already consumed above, are dropped. For one lane with U = 1,
        // ci = 0 and M = 1: ao = 1, cv = 1, bt = 0, aN = 1, C = 0.
        this.state.reg_ao = this.state.reg_U & (this.state.reg_ci ^ -1);
        this.state.reg_cv = this.state.reg_M & this.state.reg_ao;
        this.state.reg_bt = this.state.reg_M & (this.state.reg_U ^ -1);
        this.state.reg_aN = this.state.reg_M & this.state.reg_U;
        this.state.reg_C = this.state.reg_U & this.state.reg_ci;
        // reg_aR becomes ci & ~C, and since C = U & ci this equals ci & ~U, the lanes where ci is
        // set and U is clear. For a lane with ci = 1 and U = 0, C = 0 and aR = 1.
        this.state.reg_aR = (this.state.reg_C ^ -1) & this.state.reg_ci;
        // reg_bB folds in C by XOR, so its entry value acts as a mask rather than being replaced,
        // while reg_aN, which held M & U, becomes (M & U) ^ (U & ci).
        this.state.reg_bB = this.state.reg_C ^ this.state.reg_bB;
        this.state.reg_aN = this.state.reg_C ^ this.state.reg_aN;
        // reg_H captures ay & aN before the next line widens aN with OR. reg_H is not read again
        // until the stage after reg_br, where reg_U ^ reg_H is taken.
        this.state.reg_H = this.state.reg_ay & this.state.reg_aN;
        this.state.reg_aN = this.state.reg_aN | this.state.reg_ay;
        // reg_cD = (U ^ (M & C)) | ay, and since C = U & ci here, M & C is M & U & ci.
        this.state.reg_cD = this.state.reg_M & this.state.reg_C;
        this.state.reg_cD = this.state.reg_U ^ this.state.reg_cD;
        this.state.reg_cD = this.state.reg_cD | this.state.reg_ay;
        // reg_cr is XOR-updated with C and then combined with ay in two ways, AND for reg_aw and
        // OR for reg_aH, each result then XORed with reg_bB. Both read this cr before cr is
        // reassigned to U | ci further down.
        this.state.reg_cr = this.state.reg_C ^ this.state.reg_cr;
        this.state.reg_aw = this.state.reg_ay & this.state.reg_cr;
        this.state.reg_aw = this.state.reg_bB ^ this.state.reg_aw;
        this.state.reg_aH = this.state.reg_cr | this.state.reg_ay;
        this.state.reg_aH = this.state.reg_bB ^ this.state.reg_aH;
        // reg_ag chains four steps into ((ay & (U ^ ag)) ^ cr) & ~E. reg_E is read here at its
        // entry value and is replaced only after the reg_A stage, so every E term in the opening
        // section uses the pre-update value.
        this.state.reg_ag = this.state.reg_U ^ this.state.reg_ag;
        this.state.reg_ag = this.state.reg_ay & this.state.reg_ag;
        this.state.reg_ag = this.state.reg_cr ^ this.state.reg_ag;
        this.state.reg_ag = this.state.reg_ag & (this.state.reg_E ^ -1);
        // reg_cr is reused to hold U | ci, dropping the XOR-updated value above. In a lane with U
        // = 0 and ci = 1, cr = 1 and the following reg_bB = M & ~cr is 0 there whatever M is.
        this.state.reg_cr = this.state.reg_U | this.state.reg_ci;
        this.state.reg_bB = this.state.reg_M & (this.state.reg_cr ^ -1);
        this.state.reg_bB = this.state.reg_ci ^ this.state.reg_bB;
        this.state.reg_bB = this.state.reg_ay & this.state.reg_bB;
        // reg_cF = aR ^ (M & cr), and reg_aQ = bp ^ (ay | cF) takes reg_bp's entry value, which is
        // overwritten a few lines down, so aQ must be formed first.
        this.state.reg_cF = this.state.reg_M & this.state.reg_cr;
        this.state.reg_cF = this.state.reg_aR ^ this.state.reg_cF;
        this.state.reg_aQ = this.state.reg_ay | this.state.reg_cF;
        this.state.reg_aQ = this.state.reg_bp ^ this.state.reg_aQ;
        // reg_bB folds in cF and is then masked by ~E, so lanes where E is set end with bB = 0 at
        // this point.
        this.state.reg_bB = this.state.reg_cF ^ this.state.reg_bB;
        this.state.reg_bB = this.state.reg_bB & (this.state.reg_E ^ -1);
        // reg_cF is rebuilt as M & cr, then cr is narrowed to (U | ci) & ~ci, which equals U &
        // ~ci. cF then combines M & (U | ci) with the narrowed cr before being ORed with ay.
        this.state.reg_cF = this.state.reg_M & this.state.reg_cr;
        this.state.reg_cr = this.state.reg_cr & (this.state.reg_ci ^ -1);
        this.state.reg_cF = this.state.reg_cr ^ this.state.reg_cF;
        this.state.reg_cF = this.state.reg_ay | this.state.reg_cF;
        // reg_bp = (ao ^ (M & ~cr)) & ~ay, with cr = U & ~ci here; this is the reassignment that
        // the reg_aQ line above had to precede.
        this.state.reg_bp = this.state.reg_M & (this.state.reg_cr ^ -1);
        this.state.reg_bp = this.state.reg_ao ^ this.state.reg_bp;
        this.state.reg_bp = this.state.reg_bp & (this.state.reg_ay ^ -1);
        // reg_aV = ci & ~U holds the same value as reg_aR at this point, since neither U nor ci
        // has changed since aR was formed.
        this.state.reg_aV = this.state.reg_ci & (this.state.reg_U ^ -1);
        // reg_g folds in aV, and reg_av then builds E | (bt ^ (g & ~ay)) and XORs in reg_aQ, so av
        // depends on both the g branch and the earlier aQ branch.
        this.state.reg_g = this.state.reg_aV ^ this.state.reg_g;
        this.state.reg_av = this.state.reg_g & (this.state.reg_ay ^ -1);
        this.state.reg_av = this.state.reg_bt ^ this.state.reg_av;
        this.state.reg_av = this.state.reg_E | this.state.reg_av;
        this.state.reg_av = this.state.reg_aQ ^ this.state.reg_av;
        // reg_aQ is reused for E | (U ^ (g & ~ay)); its earlier value was consumed by reg_av on
        // the line above, which is why av had to be completed first.
        this.state.reg_aQ = this.state.reg_g & (this.state.reg_ay ^ -1);
        this.state.reg_aQ = this.state.reg_U ^ this.state.reg_aQ;
        this.state.reg_aQ = this.state.reg_E | this.state.reg_aQ;
        // reg_bt = cr ^ (M & aV) replaces its earlier M & ~U value; bp then takes bt by XOR and is
        // ORed with E, so every lane where E is set ends with bp = 1 here.
        this.state.reg_bt = this.state.reg_M & this.state.reg_aV;
        this.state.reg_bt = this.state.reg_cr ^ this.state.reg_bt;
        this.state.reg_bp = this.state.reg_bt ^ this.state.reg_bp;
        this.state.reg_bp = this.state.reg_E | this.state.reg_bp;
        // reg_cr is reassigned again, now to U ^ ci, built from ci's entry value. reg_cv, reg_cD
        // and reg_ag then absorb it in a chain of XORs, so ag ends as its earlier value XORed with
        // cD.
        this.state.reg_cr = this.state.reg_U ^ this.state.reg_ci;
        this.state.reg_cv = this.state.reg_cr ^ this.state.reg_cv;
        this.state.reg_cD = this.state.reg_cv ^ this.state.reg_cD;
        this.state.reg_ag = this.state.reg_cD ^ this.state.reg_ag;
        // With cr = U ^ ci, M & ~cr keeps lanes where M is set and U equals ci. reg_cD becomes aR
        // ^ that, cF absorbs cD, and bp absorbs cF.
        this.state.reg_cD = this.state.reg_M & (this.state.reg_cr ^ -1);
        this.state.reg_cD = this.state.reg_aR ^ this.state.reg_cD;
        this.state.reg_cF = this.state.reg_cD ^ this.state.reg_cF;
        this.state.reg_bp = this.state.reg_cF ^ this.state.reg_bp;
        // This chain yields reg_cF = ac & ~(aw ^ (~E & (g ^ (ay & (ao ^ (M & ~cr)))))); the last
        // step clears every lane where ac is 0 before cF is folded into reg_bB further down.
        this.state.reg_cF = this.state.reg_M & (this.state.reg_cr ^ -1);
        this.state.reg_cF = this.state.reg_ao ^ this.state.reg_cF;
        this.state.reg_cF = this.state.reg_ay & this.state.reg_cF;
        this.state.reg_cF = this.state.reg_g ^ this.state.reg_cF;
        this.state.reg_cF = this.state.reg_cF & (this.state.reg_E ^ -1);
        this.state.reg_cF = this.state.reg_aw ^ this.state.reg_cF;
        this.state.reg_cF = this.state.reg_ac & (this.state.reg_cF ^ -1);
        // reg_aw is rebuilt from M & cr, masked by ~ay and ~E, mixed with aH and ANDed with ac.
        // Unlike cF above, it keeps the lanes where ac is set rather than masking ac by its own
        // complement.
        this.state.reg_aw = this.state.reg_M & this.state.reg_cr;
        this.state.reg_aw = this.state.reg_ao ^ this.state.reg_aw;
        this.state.reg_aw = this.state.reg_aw & (this.state.reg_ay ^ -1);
        this.state.reg_aw = this.state.reg_C ^ this.state.reg_aw;
        this.state.reg_aw = this.state.reg_aw & (this.state.reg_E ^ -1);
        this.state.reg_aw = this.state.reg_aH ^ this.state.reg_aw;
        this.state.reg_aw = this.state.reg_aw & this.state.reg_ac;
        this.state.reg_aw = this.state.reg_bp ^ this.state.reg_aw;
        // reg_bz absorbs the finished aw, closing the opening section. The block that follows
        // gates several registers by bz, so bz must be final before it.
        this.state.reg_bz = this.state.reg_aw ^ this.state.reg_bz;
        // reg_bN = aa ^ (bN & bz) reads aa's entry value, which the next line overwrites, so the
        // order of these two lines matters.
        this.state.reg_bN = this.state.reg_bN & this.state.reg_bz;
        this.state.reg_bN = this.state.reg_aa ^ this.state.reg_bN;
        this.state.reg_aa = this.state.reg_bz & this.state.reg_bw;
        this.state.reg_aa = this.state.reg_aM ^ this.state.reg_aa;
        // reg_X becomes (cf & (i ^ (bz & X))) ^ (bw ^ (bz | ai)) ^ M. It reads cf, i, ai and bw
        // before they are reassigned below, and XORs in reg_M while M still holds its entry value;
        // M is first replaced only in the reg_j stage.
        this.state.reg_X = this.state.reg_bz & this.state.reg_X;
        this.state.reg_X = this.state.reg_i ^ this.state.reg_X;
        this.state.reg_X = this.state.reg_cf & this.state.reg_X;
        this.state.reg_ai = this.state.reg_bz | this.state.reg_ai;
        this.state.reg_ai = this.state.reg_bw ^ this.state.reg_ai;
        this.state.reg_X = this.state.reg_ai ^ this.state.reg_X;
        this.state.reg_X = this.state.reg_X ^ this.state.reg_M;
        // Several masks of X and am are taken together: ai = X & am, bw = am & ~ai (equal to am &
        // ~X), i = X & ~am, aM = o & X, aw = X ^ am, bp = am | X, aH = am & ~X. For one lane with
        // X = 1 and am = 0: ai = 0, bw = 0, i = 1, aw = 1, bp = 1, aH = 0.
        this.state.reg_ai = this.state.reg_X & this.state.reg_am;
        this.state.reg_bw = this.state.reg_am & (this.state.reg_ai ^ -1);
        this.state.reg_i = this.state.reg_X & (this.state.reg_am ^ -1);
        this.state.reg_aM = this.state.reg_o & this.state.reg_X;
        this.state.reg_aw = this.state.reg_X ^ this.state.reg_am;
        this.state.reg_bp = this.state.reg_am | this.state.reg_X;
        this.state.reg_aH = this.state.reg_am & (this.state.reg_X ^ -1);
        // reg_by = bN ^ (cf & ~(d ^ (bz & ~by))), using the reg_bN just computed, and reg_y then
        // absorbs it by XOR.
        this.state.reg_by = this.state.reg_bz & (this.state.reg_by ^ -1);
        this.state.reg_by = this.state.reg_d ^ this.state.reg_by;
        this.state.reg_by = this.state.reg_cf & (this.state.reg_by ^ -1);
        this.state.reg_by = this.state.reg_bN ^ this.state.reg_by;
        this.state.reg_y = this.state.reg_by ^ this.state.reg_y;
        // reg_by is reused: (y | aI) ^ aI equals y & ~aI, which is then masked by ~S. A lane with
        // y = 1, aI = 0, S = 0 gives by = 1, and with aI = 1 it gives 0.
        this.state.reg_by = this.state.reg_y | this.state.reg_aI;
        this.state.reg_by = this.state.reg_aI ^ this.state.reg_by;
        this.state.reg_by = this.state.reg_by & (this.state.reg_S ^ -1);
        // These lines store complements and masks of y and aI (bN = ~y, d = S | (aI & ~y), ao = aI
        // ^ y, g = ao & S, cD = y | aI), several of which are read only much later, in the reg_cd
        // and reg_G stages.
        this.state.reg_bN = this.state.reg_y ^ -1;
        this.state.reg_d = this.state.reg_aI & (this.state.reg_y ^ -1);
        this.state.reg_d = this.state.reg_S | this.state.reg_d;
        this.state.reg_ao = this.state.reg_aI ^ this.state.reg_y;
        this.state.reg_g = this.state.reg_ao & this.state.reg_S;
        this.state.reg_cD = this.state.reg_y | this.state.reg_aI;
        // reg_bU and reg_an each mix their entry value with bz, and reg_aP absorbs (r ^ (bz &
        // ~an)) ^ (cf & ~(cm ^ (bU & bz))). cm and r are read here before they are reassigned once
        // reg_I is formed.
        this.state.reg_bU = this.state.reg_bU & this.state.reg_bz;
        this.state.reg_bU = this.state.reg_cm ^ this.state.reg_bU;
        this.state.reg_bU = this.state.reg_cf & (this.state.reg_bU ^ -1);
        this.state.reg_an = this.state.reg_bz & (this.state.reg_an ^ -1);
        this.state.reg_an = this.state.reg_r ^ this.state.reg_an;
        this.state.reg_bU = this.state.reg_an ^ this.state.reg_bU;
        this.state.reg_aP = this.state.reg_bU ^ this.state.reg_aP;
        // reg_bU and reg_an are both set to aP & ~bs, so they hold equal values here.
        this.state.reg_bU = this.state.reg_aP & (this.state.reg_bs ^ -1);
        this.state.reg_an = this.state.reg_aP & (this.state.reg_bs ^ -1);
        // Same shape as the reg_bU chain: reg_Q absorbs aa ^ (cf & ~(cj ^ (bQ & bz))), where aa is
        // the value set just after reg_bN. bQ = bu & ~Q and aa = ~Q are then taken from the new Q.
        this.state.reg_bQ = this.state.reg_bQ & this.state.reg_bz;
        this.state.reg_bQ = this.state.reg_cj ^ this.state.reg_bQ;
        this.state.reg_bQ = this.state.reg_cf & (this.state.reg_bQ ^ -1);
        this.state.reg_bQ = this.state.reg_aa ^ this.state.reg_bQ;
        this.state.reg_Q = this.state.reg_bQ ^ this.state.reg_Q;
        this.state.reg_bQ = this.state.reg_bu & (this.state.reg_Q ^ -1);
        this.state.reg_aa = this.state.reg_Q ^ -1;
        // cr still holds U ^ ci here, so reg_cj = bt ^ (ay | (ci ^ (M & ~cr))). reg_bB and reg_cF
        // fold it in, and reg_br absorbs cF; every line down to the reg_br stage's end reads this
        // new br.
        this.state.reg_cj = this.state.reg_M & (this.state.reg_cr ^ -1);
        this.state.reg_cj = this.state.reg_ci ^ this.state.reg_cj;
        this.state.reg_cj = this.state.reg_cj | this.state.reg_ay;
        this.state.reg_cj = this.state.reg_bt ^ this.state.reg_cj;
        this.state.reg_bB = this.state.reg_cj ^ this.state.reg_bB;
        this.state.reg_cF = this.state.reg_bB ^ this.state.reg_cF;
        this.state.reg_br = this.state.reg_cF ^ this.state.reg_br;
        // Many of the following registers take the form p = q ^ (p combined with br), often then
        // masked by aT or aF, so each entry value is mixed with the new br. With br = 1 in a lane,
        // cB = cx ^ (cB & ~br) reduces to cx there, and with br = 0 it is cx ^ cB.
        this.state.reg_cB = this.state.reg_cB & (this.state.reg_br ^ -1);
        this.state.reg_cB = this.state.reg_cx ^ this.state.reg_cB;
        // reg_cx is rebuilt from br | aK after its old value was consumed by reg_cB on the line
        // above. The result, (a ^ (aT & ~(bv ^ (br | aK)))) | aF, is held until the cb chain and
        // reg_U are XORed in further down.
        this.state.reg_cx = this.state.reg_br | this.state.reg_aK;
        this.state.reg_cx = this.state.reg_bv ^ this.state.reg_cx;
        this.state.reg_cx = this.state.reg_aT & (this.state.reg_cx ^ -1);
        this.state.reg_cx = this.state.reg_a ^ this.state.reg_cx;
        this.state.reg_cx = this.state.reg_cx | this.state.reg_aF;
        // reg_aS = aT & ~(bI ^ (aS & ~br)) reads bI's entry value, which is replaced a few lines
        // later, so aS must come first.
        this.state.reg_aS = this.state.reg_aS & (this.state.reg_br ^ -1);
        this.state.reg_aS = this.state.reg_bI ^ this.state.reg_aS;
        this.state.reg_aS = this.state.reg_aT & (this.state.reg_aS ^ -1);
        // reg_bM and reg_bI both XOR in ch, from br & ~bM and aK & ~br respectively. aK is still
        // at its entry value here and is overwritten only when reg_aS is completed.
        this.state.reg_bM = this.state.reg_br & (this.state.reg_bM ^ -1);
        this.state.reg_bM = this.state.reg_ch ^ this.state.reg_bM;
        this.state.reg_bI = this.state.reg_aK & (this.state.reg_br ^ -1);
        this.state.reg_bI = this.state.reg_ch ^ this.state.reg_bI;
        // reg_aO and reg_W follow the same br pattern, giving W = aO ^ (aF | (bI ^ (aT & (R ^ (br
        // | W))))), and reg_bC absorbs W. bC then gates the next block much as bz did earlier.
        this.state.reg_aO = this.state.reg_br | this.state.reg_aO;
        this.state.reg_aO = this.state.reg_cy ^ this.state.reg_aO;
        this.state.reg_aO = this.state.reg_aT & (this.state.reg_aO ^ -1);
        this.state.reg_aO = this.state.reg_bM ^ this.state.reg_aO;
        this.state.reg_W = this.state.reg_br | this.state.reg_W;
        this.state.reg_W = this.state.reg_R ^ this.state.reg_W;
        this.state.reg_W = this.state.reg_W & this.state.reg_aT;
        this.state.reg_W = this.state.reg_bI ^ this.state.reg_W;
        this.state.reg_W = this.state.reg_W | this.state.reg_aF;
        this.state.reg_W = this.state.reg_aO ^ this.state.reg_W;
        this.state.reg_bC = this.state.reg_W ^ this.state.reg_bC;
        // reg_aO here is X ^ (bC & ~X), which equals X | bC; for a lane with X = 0 and bC = 1 it
        // is 1. reg_W then adds o & (aH ^ (bC & ~X)).
        this.state.reg_W = this.state.reg_bC & (this.state.reg_X ^ -1);
        this.state.reg_W = this.state.reg_aH ^ this.state.reg_W;
        this.state.reg_W = this.state.reg_o & this.state.reg_W;
        this.state.reg_aO = this.state.reg_bC & (this.state.reg_X ^ -1);
        this.state.reg_aO = this.state.reg_X ^ this.state.reg_aO;
        this.state.reg_W = this.state.reg_aO ^ this.state.reg_W;
        // reg_bI = aw ^ (bC & ai), and reg_aM, which held o & X, absorbs it. reg_R and reg_bM are
        // then derived from bC & ~ai and the o mask.
        this.state.reg_bI = this.state.reg_bC & this.state.reg_ai;
        this.state.reg_bI = this.state.reg_aw ^ this.state.reg_bI;
        this.state.reg_aM = this.state.reg_bI ^ this.state.reg_aM;
        this.state.reg_R = this.state.reg_bC & (this.state.reg_ai ^ -1);
        this.state.reg_bM = this.state.reg_R & (this.state.reg_o ^ -1);
        this.state.reg_bM = this.state.reg_bI ^ this.state.reg_bM;
        this.state.reg_R = this.state.reg_o | this.state.reg_R;
        this.state.reg_R = this.state.reg_aO ^ this.state.reg_R;
        // aO is reused for o | (bp ^ (bC & ~bp)), and bp ^ (bC & ~bp) equals bp | bC, so aO = o |
        // bp | bC after this step. It is read again when reg_aM is finished in the reg_w stage.
        this.state.reg_aO = this.state.reg_bC & (this.state.reg_bp ^ -1);
        this.state.reg_aO = this.state.reg_bp ^ this.state.reg_aO;
        this.state.reg_aO = this.state.reg_aO | this.state.reg_o;
        this.state.reg_bI = this.state.reg_bC & this.state.reg_bp;
        this.state.reg_bI = this.state.reg_i ^ this.state.reg_bI;
        // cy = aw ^ (bC & X) reads aw while it still holds X ^ am, and aw is reassigned on the
        // line after, so this pair must stay in order.
        this.state.reg_cy = this.state.reg_bC & this.state.reg_X;
        this.state.reg_cy = this.state.reg_aw ^ this.state.reg_cy;
        this.state.reg_aw = this.state.reg_bC & (this.state.reg_am ^ -1);
        this.state.reg_aw = this.state.reg_am ^ this.state.reg_aw;
        // reg_ch = (bC & ~am & ~o) ^ (am ^ (bC & ~am)). For a lane with am = 0, bC = 1 and o = 0
        // this is 1 ^ 1 = 0.
        this.state.reg_ch = this.state.reg_bC & (this.state.reg_am ^ -1);
        this.state.reg_ch = this.state.reg_ch & (this.state.reg_o ^ -1);
        this.state.reg_ch = this.state.reg_aw ^ this.state.reg_ch;
        // reg_aw is reused for bC & ai, and reg_a, reg_bv and reg_cF record further bC masks (am ^
        // (bC & aH), aH ^ (bC & ~ai), bC & i) that the reg_w stage later gates.
        this.state.reg_aw = this.state.reg_bC & this.state.reg_ai;
        this.state.reg_a = this.state.reg_bC & this.state.reg_aH;
        this.state.reg_a = this.state.reg_am ^ this.state.reg_a;
        this.state.reg_bv = this.state.reg_bC & (this.state.reg_ai ^ -1);
        this.state.reg_bv = this.state.reg_aH ^ this.state.reg_bv;
        this.state.reg_cF = this.state.reg_bC & this.state.reg_i;
        // reg_bB is rebuilt as cy ^ (~o & (i ^ (bC & am))), using cy from the bC & X step; cy is
        // then overwritten with X ^ bC ^ o.
        this.state.reg_bB = this.state.reg_bC & this.state.reg_am;
        this.state.reg_bB = this.state.reg_i ^ this.state.reg_bB;
        this.state.reg_bB = this.state.reg_bB & (this.state.reg_o ^ -1);
        this.state.reg_bB = this.state.reg_cy ^ this.state.reg_bB;
        this.state.reg_cy = this.state.reg_X ^ this.state.reg_bC;
        this.state.reg_cy = this.state.reg_cy ^ this.state.reg_o;
        // reg_bw still holds am & ~X here, so the XOR with bC and the ~o mask give bw = aw ^ (o &
        // ~(bw ^ bC)), with aw = bC & ai.
        this.state.reg_bw = this.state.reg_bw ^ this.state.reg_bC;
        this.state.reg_bw = this.state.reg_o & (this.state.reg_bw ^ -1);
        this.state.reg_bw = this.state.reg_aw ^ this.state.reg_bw;
        // bp becomes a ^ (o | (bC & ~bp)), and ai becomes aw ^ (o & (am ^ (bC & ai))), reading
        // ai's own value from before these lines.
        this.state.reg_bp = this.state.reg_bC & (this.state.reg_bp ^ -1);
        this.state.reg_bp = this.state.reg_o | this.state.reg_bp;
        this.state.reg_bp = this.state.reg_a ^ this.state.reg_bp;
        this.state.reg_ai = this.state.reg_bC & this.state.reg_ai;
        this.state.reg_ai = this.state.reg_am ^ this.state.reg_ai;
        this.state.reg_ai = this.state.reg_o & this.state.reg_ai;
        this.state.reg_ai = this.state.reg_aw ^ this.state.reg_ai;
        // reg_aK absorbs br, and reg_aS is finished as that value XORed with the aT-masked term
        // formed earlier. aK is then reused for s ^ (br | cz) and folded into reg_bL, which is
        // masked by ~aF.
        this.state.reg_aK = this.state.reg_aK ^ this.state.reg_br;
        this.state.reg_aS = this.state.reg_aK ^ this.state.reg_aS;
        this.state.reg_aK = this.state.reg_br | this.state.reg_cz;
        this.state.reg_aK = this.state.reg_s ^ this.state.reg_aK;
        this.state.reg_bL = this.state.reg_aK ^ this.state.reg_bL;
        this.state.reg_bL = this.state.reg_bL & (this.state.reg_aF ^ -1);
        // reg_ci absorbs cC ^ (cA & ~br), and aK stores ~ci. Reads of ci above this line use its
        // entry value and later reads use the updated one, so moving any ci use across this line
        // changes the result.
        this.state.reg_aK = this.state.reg_cA & (this.state.reg_br ^ -1);
        this.state.reg_aK = this.state.reg_cC ^ this.state.reg_aK;
        this.state.reg_ci = this.state.reg_aK ^ this.state.reg_ci;
        this.state.reg_aK = this.state.reg_ci ^ -1;
        // reg_I absorbs af ^ (aJ & br), and the next lines tabulate it against bu: s = I & ~bu, a
        // = bu & ~I, i = I & bu, cj = bu & ~i (equal to bu & ~I), bt = I ^ bu, aR = I | bu, cv =
        // aR & ~bu (equal to I & ~bu). For one lane with I = 1 and bu = 0: s = 1, a = 0, i = 0, cj
        // = 0, bt = 1, aR = 1, cv = 1.
        this.state.reg_s = this.state.reg_aJ & this.state.reg_br;
        this.state.reg_s = this.state.reg_af ^ this.state.reg_s;
        this.state.reg_I = this.state.reg_s ^ this.state.reg_I;
        this.state.reg_s = this.state.reg_I & (this.state.reg_bu ^ -1);
        this.state.reg_a = this.state.reg_bu & (this.state.reg_I ^ -1);
        this.state.reg_i = this.state.reg_I & this.state.reg_bu;
        this.state.reg_cj = this.state.reg_bu & (this.state.reg_i ^ -1);
        this.state.reg_bt = this.state.reg_I ^ this.state.reg_bu;
        // reg_r = bt & Q uses Q as updated by its bQ chain, and reg_cm stores ~I.
        this.state.reg_r = this.state.reg_bt & this.state.reg_Q;
        this.state.reg_cm = this.state.reg_I ^ -1;
        this.state.reg_aR = this.state.reg_I | this.state.reg_bu;
        this.state.reg_cv = this.state.reg_aR & (this.state.reg_bu ^ -1);
        // reg_cb holds aT & (bk ^ (br | cb)) until it is combined with cg below. reg_cA and reg_be
        // then follow the br pattern, and cA = be & bs and cC = be & ~aP are taken from the
        // updated be; cC's old value was read just before.
        this.state.reg_cb = this.state.reg_br | this.state.reg_cb;
        this.state.reg_cb = this.state.reg_bk ^ this.state.reg_cb;
        this.state.reg_cb = this.state.reg_cb & this.state.reg_aT;
        this.state.reg_cA = this.state.reg_br & (this.state.reg_cA ^ -1);
        this.state.reg_cA = this.state.reg_cC ^ this.state.reg_cA;
        this.state.reg_be = this.state.reg_cA ^ this.state.reg_be;
        this.state.reg_cA = this.state.reg_be & this.state.reg_bs;
        this.state.reg_cC = this.state.reg_be & (this.state.reg_aP ^ -1);
        // reg_ck mixes in cg's entry value before cg is reused below, and the chain bO ^= ck, bL
        // ^= bO, u ^= bL carries the aK-based bL term into reg_u.
        this.state.reg_ck = this.state.reg_br | this.state.reg_ck;
        this.state.reg_ck = this.state.reg_cg ^ this.state.reg_ck;
        this.state.reg_bO = this.state.reg_ck ^ this.state.reg_bO;
        this.state.reg_bL = this.state.reg_bO ^ this.state.reg_bL;
        this.state.reg_u = this.state.reg_bL ^ this.state.reg_u;
        // reg_t combines br, cz, aT, the cB value from the start of this stage, aF and the
        // finished aS. reg_bF absorbs it and t is reused as bF & y.
        this.state.reg_t = this.state.reg_t & this.state.reg_br;
        this.state.reg_t = this.state.reg_cz ^ this.state.reg_t;
        this.state.reg_t = this.state.reg_aT & (this.state.reg_t ^ -1);
        this.state.reg_t = this.state.reg_cB ^ this.state.reg_t;
        this.state.reg_t = this.state.reg_t & (this.state.reg_aF ^ -1);
        this.state.reg_t = this.state.reg_aS ^ this.state.reg_t;
        this.state.reg_bF = this.state.reg_t ^ this.state.reg_bF;
        this.state.reg_t = this.state.reg_bF & this.state.reg_y;
        // reg_cx is completed as U ^ cx ^ cb ^ (as ^ (cg & ~br)), reading reg_U while it still
        // holds the opening section's value. cb, cg and as are then reused for cx | S, cx & S and
        // ~cx.
        this.state.reg_cg = this.state.reg_cg & (this.state.reg_br ^ -1);
        this.state.reg_cg = this.state.reg_as ^ this.state.reg_cg;
        this.state.reg_cb = this.state.reg_cg ^ this.state.reg_cb;
        this.state.reg_cx = this.state.reg_cb ^ this.state.reg_cx;
        this.state.reg_cx = this.state.reg_cx ^ this.state.reg_U;
        this.state.reg_cb = this.state.reg_cx | this.state.reg_S;
        this.state.reg_cg = this.state.reg_cx & this.state.reg_S;
        this.state.reg_as = this.state.reg_cx ^ -1;
        // reg_bT absorbs af ^ (br | aJ) using af and aJ at their entry values, and aJ then stores
        // ~bT. af is reassigned only in the reg_A stage.
        this.state.reg_aJ = this.state.reg_br | this.state.reg_aJ;
        this.state.reg_aJ = this.state.reg_af ^ this.state.reg_aJ;
        this.state.reg_bT = this.state.reg_aJ ^ this.state.reg_bT;
        this.state.reg_aJ = this.state.reg_bT ^ -1;
        // cr still holds U ^ ci as computed with ci's entry value, so it differs from U ^ ci at
        // this point. With U rebuilt as C ^ (M & ~U), these lines yield reg_H and then reg_j,
        // which absorbs ag ^ (ac & ~(H ^ (E | (U ^ cr)))), where cr is first narrowed by M, aV and
        // ay.
        this.state.reg_cr = this.state.reg_M & this.state.reg_cr;
        this.state.reg_cr = this.state.reg_aV ^ this.state.reg_cr;
        this.state.reg_cr = this.state.reg_ay & this.state.reg_cr;
        this.state.reg_U = this.state.reg_M & (this.state.reg_U ^ -1);
        this.state.reg_U = this.state.reg_C ^ this.state.reg_U;
        this.state.reg_cr = this.state.reg_U ^ this.state.reg_cr;
        this.state.reg_cr = this.state.reg_E | this.state.reg_cr;
        this.state.reg_H = this.state.reg_U ^ this.state.reg_H;
        this.state.reg_cr = this.state.reg_H ^ this.state.reg_cr;
        this.state.reg_cr = this.state.reg_ac & (this.state.reg_cr ^ -1);
        this.state.reg_cr = this.state.reg_ag ^ this.state.reg_cr;
        this.state.reg_j = this.state.reg_cr ^ this.state.reg_j;
        // From the new j and the masks aL, bl and bi, the following lines build a set of products.
        // For one lane with j = 1 and aL = 0: cr = j | aL = 1, later ag = aL & ~j = 0, M = j & ~aL
        // = 1, ay = j ^ aL = 1.
        this.state.reg_cr = this.state.reg_j | this.state.reg_aL;
        // reg_ag here is j ^ (bl | cr), and the lines after it split cr by bi: H = cr & bi and cr
        // = ag ^ (bi & ~cr).
        this.state.reg_ag = this.state.reg_bl | this.state.reg_cr;
        this.state.reg_ag = this.state.reg_j ^ this.state.reg_ag;
        this.state.reg_H = this.state.reg_cr & this.state.reg_bi;
        this.state.reg_cr = this.state.reg_bi & (this.state.reg_cr ^ -1);
        this.state.reg_cr = this.state.reg_ag ^ this.state.reg_cr;
        this.state.reg_ag = this.state.reg_aL & (this.state.reg_j ^ -1);
        // reg_C = aL & ~ag with ag = aL & ~j, which simplifies to aL & j.
        this.state.reg_C = this.state.reg_aL & (this.state.reg_ag ^ -1);
        // reg_bD absorbs ag, is masked by ~bi and XORed with cc, which is read here at its entry
        // value and reassigned further down.
        this.state.reg_bD = this.state.reg_ag ^ this.state.reg_bD;
        this.state.reg_bD = this.state.reg_bD & (this.state.reg_bi ^ -1);
        this.state.reg_bD = this.state.reg_cc ^ this.state.reg_bD;
        this.state.reg_bo = this.state.reg_ag ^ this.state.reg_bo;
        // reg_M is replaced here for the first time in the method, with j & ~aL; every earlier
        // read of M used the entry value. ay is then reused as bo ^ (bi & ~M) and folded into
        // reg_J.
        this.state.reg_M = this.state.reg_j & (this.state.reg_aL ^ -1);
        this.state.reg_ay = this.state.reg_bi & (this.state.reg_M ^ -1);
        this.state.reg_ay = this.state.reg_bo ^ this.state.reg_ay;
        this.state.reg_J = this.state.reg_ay ^ this.state.reg_J;
        // reg_bX = bE & ~(C ^ (bi & ~(M ^ bX))) with C = aL & j at this point; the next line
        // reassigns C to aL | M, which equals aL | j.
        this.state.reg_bX = this.state.reg_M ^ this.state.reg_bX;
        this.state.reg_bX = this.state.reg_bi & (this.state.reg_bX ^ -1);
        this.state.reg_bX = this.state.reg_C ^ this.state.reg_bX;
        this.state.reg_bX = this.state.reg_bE & (this.state.reg_bX ^ -1);
        this.state.reg_C = this.state.reg_aL | this.state.reg_M;
        // ay becomes j ^ aL, and reg_bo = al | (cr ^ (bE & ~(cc ^ (bi & (ay ^ (ay & ~bl)))))),
        // where ay ^ (ay & ~bl) reduces to ay & bl.
        this.state.reg_ay = this.state.reg_j ^ this.state.reg_aL;
        this.state.reg_bo = this.state.reg_ay & (this.state.reg_bl ^ -1);
        this.state.reg_bo = this.state.reg_ay ^ this.state.reg_bo;
        this.state.reg_bo = this.state.reg_bo & this.state.reg_bi;
        this.state.reg_bo = this.state.reg_cc ^ this.state.reg_bo;
        this.state.reg_bo = this.state.reg_bE & (this.state.reg_bo ^ -1);
        this.state.reg_bo = this.state.reg_cr ^ this.state.reg_bo;
        this.state.reg_bo = this.state.reg_al | this.state.reg_bo;
        // reg_bf absorbs ay and yields three splits by bi: cr = bf ^ (bf & ~bi), which equals bf &
        // bi; cc = bf & bi, the same value; and bf = ag ^ (bi & ~bf).
        this.state.reg_bf = this.state.reg_ay ^ this.state.reg_bf;
        this.state.reg_cr = this.state.reg_bf & (this.state.reg_bi ^ -1);
        this.state.reg_cr = this.state.reg_bf ^ this.state.reg_cr;
        this.state.reg_cc = this.state.reg_bf & this.state.reg_bi;
        this.state.reg_bf = this.state.reg_bi & (this.state.reg_bf ^ -1);
        this.state.reg_bf = this.state.reg_ag ^ this.state.reg_bf;
        // ag = bi & ~(M ^ (bl | ay)) and M = ay ^ bl; H absorbs the new M, bX absorbs H, bo
        // absorbs bX and reg_A absorbs bo. The large block below depends on this reg_A.
        this.state.reg_ag = this.state.reg_bl | this.state.reg_ay;
        this.state.reg_ag = this.state.reg_M ^ this.state.reg_ag;
        this.state.reg_ag = this.state.reg_bi & (this.state.reg_ag ^ -1);
        this.state.reg_M = this.state.reg_ay ^ this.state.reg_bl;
        this.state.reg_H = this.state.reg_M ^ this.state.reg_H;
        this.state.reg_bX = this.state.reg_H ^ this.state.reg_bX;
        this.state.reg_bo = this.state.reg_bX ^ this.state.reg_bo;
        this.state.reg_A = this.state.reg_bo ^ this.state.reg_A;
        // These lines combine the new A with the I/bu table and Q. With A = 1, I = 1 and bu = 0 in
        // a lane (so s = 1, cv = 1, aR = 1, bt = 1): H = A & aR = 1, M = cv ^ (A & s) = 0, aV = Q
        // & (bt ^ (A & I)) = 0.
        this.state.reg_bo = this.state.reg_bF & (this.state.reg_A ^ -1);
        this.state.reg_H = this.state.reg_A & this.state.reg_aR;
        this.state.reg_M = this.state.reg_A & this.state.reg_s;
        this.state.reg_M = this.state.reg_cv ^ this.state.reg_M;
        this.state.reg_aV = this.state.reg_A & this.state.reg_I;
        this.state.reg_aV = this.state.reg_bt ^ this.state.reg_aV;
        this.state.reg_aV = this.state.reg_aV & this.state.reg_Q;
        // reg_af is replaced with A ^ bF; the reg_I and reg_bT chains already consumed its entry
        // value.
        this.state.reg_af = this.state.reg_A ^ this.state.reg_bF;
        // reg_cB = (bu & A) ^ (~Q & (I ^ (A & bu))) and reg_cz = ~Q & (s ^ (A & ~I)); both are
        // gated by reg_e once that register is formed.
        this.state.reg_aS = this.state.reg_A & this.state.reg_bu;
        this.state.reg_aS = this.state.reg_I ^ this.state.reg_aS;
        this.state.reg_cB = this.state.reg_aS & (this.state.reg_Q ^ -1);
        this.state.reg_cz = this.state.reg_A & (this.state.reg_I ^ -1);
        this.state.reg_cz = this.state.reg_s ^ this.state.reg_cz;
        this.state.reg_cz = this.state.reg_cz & (this.state.reg_Q ^ -1);
        // reg_cv = ~Q & (a ^ (A & ~cv)) and s = aR ^ (A & ~i); cv absorbs one more A term before
        // the reg_e stage.
        this.state.reg_cv = this.state.reg_A & (this.state.reg_cv ^ -1);
        this.state.reg_cv = this.state.reg_a ^ this.state.reg_cv;
        this.state.reg_cv = this.state.reg_cv & (this.state.reg_Q ^ -1);
        this.state.reg_s = this.state.reg_A & (this.state.reg_i ^ -1);
        this.state.reg_s = this.state.reg_aR ^ this.state.reg_s;
        this.state.reg_bL = this.state.reg_A & this.state.reg_bu;
        this.state.reg_cB = this.state.reg_bL ^ this.state.reg_cB;
        this.state.reg_bL = this.state.reg_A & (this.state.reg_cj ^ -1);
        this.state.reg_bL = this.state.reg_bt ^ this.state.reg_bL;
        this.state.reg_bO = this.state.reg_Q | this.state.reg_bL;
        // ck = bu ^ (A & ~I), and bk and ck then both become Q | ck, so they hold equal values
        // until bk absorbs H further down.
        this.state.reg_ck = this.state.reg_A & (this.state.reg_I ^ -1);
        this.state.reg_ck = this.state.reg_bu ^ this.state.reg_ck;
        this.state.reg_bk = this.state.reg_Q | this.state.reg_ck;
        this.state.reg_ck = this.state.reg_Q | this.state.reg_ck;
        this.state.reg_a = this.state.reg_A & this.state.reg_a;
        this.state.reg_a = this.state.reg_Q | this.state.reg_a;
        // These lines tabulate A against bF and apply the bb mask: ct = A & bF, at = bF & ~ct
        // (equal to bF & ~A), ba = bb & ct, bx = A | bF, aX = bx & ~bF (equal to A & ~bF), bJ = A
        // & ~bF, and bR and bY both bb & bJ. They are read once reg_c exists.
        this.state.reg_ct = this.state.reg_A & this.state.reg_bF;
        this.state.reg_at = this.state.reg_bF & (this.state.reg_ct ^ -1);
        this.state.reg_ba = this.state.reg_bb & this.state.reg_ct;
        this.state.reg_bx = this.state.reg_A | this.state.reg_bF;
        this.state.reg_aX = this.state.reg_bx & (this.state.reg_bF ^ -1);
        this.state.reg_bJ = this.state.reg_A & (this.state.reg_bF ^ -1);
        this.state.reg_bR = this.state.reg_bb & this.state.reg_bJ;
        this.state.reg_bY = this.state.reg_bb & this.state.reg_bJ;
        // reg_ca = aR ^ (A & ~cj) is XORed into reg_a and reg_bO; ca is then rebuilt as H ^ (Q |
        // (aR ^ (A & ~aR))), where aR ^ (A & ~aR) equals A | aR.
        this.state.reg_ca = this.state.reg_A & (this.state.reg_cj ^ -1);
        this.state.reg_ca = this.state.reg_aR ^ this.state.reg_ca;
        this.state.reg_a = this.state.reg_ca ^ this.state.reg_a;
        this.state.reg_bO = this.state.reg_ca ^ this.state.reg_bO;
        this.state.reg_ca = this.state.reg_A & (this.state.reg_aR ^ -1);
        this.state.reg_ca = this.state.reg_aR ^ this.state.reg_ca;
        this.state.reg_ca = this.state.reg_Q | this.state.reg_ca;
        this.state.reg_ca = this.state.reg_H ^ this.state.reg_ca;
        // H is reused three times in a row (A & ~cj, A & ~bt, then a term from A & ~bu), and each
        // consumer (au, bk, bL and r) sits between two reassignments, so these lines depend on
        // this exact order.
        this.state.reg_H = this.state.reg_A & (this.state.reg_cj ^ -1);
        this.state.reg_au = this.state.reg_Q | this.state.reg_H;
        this.state.reg_au = this.state.reg_bL ^ this.state.reg_au;
        this.state.reg_bk = this.state.reg_H ^ this.state.reg_bk;
        this.state.reg_H = this.state.reg_A & (this.state.reg_bt ^ -1);
        this.state.reg_bL = this.state.reg_H & (this.state.reg_Q ^ -1);
        this.state.reg_bL = this.state.reg_s ^ this.state.reg_bL;
        this.state.reg_r = this.state.reg_H ^ this.state.reg_r;
        // bu ^ (A & ~bu) equals A | bu, so reg_H ends as aS ^ (~Q & (A | bu)), with aS = I ^ (A &
        // bu) from above.
        this.state.reg_H = this.state.reg_A & (this.state.reg_bu ^ -1);
        this.state.reg_H = this.state.reg_bu ^ this.state.reg_H;
        this.state.reg_H = this.state.reg_H & (this.state.reg_Q ^ -1);
        this.state.reg_H = this.state.reg_aS ^ this.state.reg_H;
        // aS is reset to bt ^ (A & ~I), folded into ck and cv, and combined so that Q = M ^ (aS &
        // ~Q). Q is overwritten here, so every term needing the earlier Q must be computed above.
        this.state.reg_aS = this.state.reg_A & (this.state.reg_I ^ -1);
        this.state.reg_aS = this.state.reg_bt ^ this.state.reg_aS;
        this.state.reg_ck = this.state.reg_aS ^ this.state.reg_ck;
        this.state.reg_Q = this.state.reg_aS & (this.state.reg_Q ^ -1);
        this.state.reg_Q = this.state.reg_M ^ this.state.reg_Q;
        this.state.reg_cv = this.state.reg_aS ^ this.state.reg_cv;
        // reg_aR is replaced by i ^ (A & aR) and folded into bQ, which held bu & ~Q from the
        // earlier Q. aR is then reused for j & ~bl.
        this.state.reg_aR = this.state.reg_A & this.state.reg_aR;
        this.state.reg_aR = this.state.reg_i ^ this.state.reg_aR;
        this.state.reg_bQ = this.state.reg_aR ^ this.state.reg_bQ;
        this.state.reg_aR = this.state.reg_j & (this.state.reg_bl ^ -1);
        // reg_i = al | (cr ^ (bE & bi & j & ~bl)), with cr at its bf & bi value; it is combined
        // with reg_C into reg_O below.
        this.state.reg_i = this.state.reg_aR & this.state.reg_bi;
        this.state.reg_i = this.state.reg_bE & this.state.reg_i;
        this.state.reg_i = this.state.reg_cr ^ this.state.reg_i;
        this.state.reg_i = this.state.reg_al | this.state.reg_i;
        // reg_K holds bi & (K ^ (j & aL)) until it absorbs ar below, and cr is reused for ay ^ (j
        // & ~bl).
        this.state.reg_cr = this.state.reg_j & this.state.reg_aL;
        this.state.reg_K = this.state.reg_cr ^ this.state.reg_K;
        this.state.reg_K = this.state.reg_K & this.state.reg_bi;
        this.state.reg_cr = this.state.reg_j & (this.state.reg_bl ^ -1);
        this.state.reg_cr = this.state.reg_ay ^ this.state.reg_cr;
        // reg_E absorbs bX ^ (al & (bf ^ (bE & ~(ag ^ cr)))). Reads of E above used its entry
        // value; the lines that follow tabulate the new E against S, and later reads see the new
        // value.
        this.state.reg_ag = this.state.reg_cr ^ this.state.reg_ag;
        this.state.reg_ag = this.state.reg_bE & (this.state.reg_ag ^ -1);
        this.state.reg_ag = this.state.reg_bf ^ this.state.reg_ag;
        this.state.reg_ag = this.state.reg_al & this.state.reg_ag;
        this.state.reg_ag = this.state.reg_bX ^ this.state.reg_ag;
        this.state.reg_E = this.state.reg_ag ^ this.state.reg_E;
        // Table of S and E: ag = S ^ E, bX = S & E, bf = S & ~E, ay = E & ~S, aS = E & ~ay (equal
        // to E & S), s = S | E, bh = ~E, and cr = (E | bf) & ~cx with E | bf equal to S | E. For
        // one lane with S = 0, E = 1 and cx = 0: ag = 1, bX = 0, bf = 0, ay = 1, aS = 0, s = 1, cr
        // = 1.
        this.state.reg_ag = this.state.reg_S ^ this.state.reg_E;
        this.state.reg_bX = this.state.reg_S & this.state.reg_E;
        this.state.reg_bf = this.state.reg_S & (this.state.reg_E ^ -1);
        this.state.reg_cr = this.state.reg_E | this.state.reg_bf;
        this.state.reg_cr = this.state.reg_cr & (this.state.reg_cx ^ -1);
        this.state.reg_ay = this.state.reg_E & (this.state.reg_S ^ -1);
        this.state.reg_aS = this.state.reg_E & (this.state.reg_ay ^ -1);
        this.state.reg_M = this.state.reg_aS & (this.state.reg_cx ^ -1);
        this.state.reg_bt = this.state.reg_cx | this.state.reg_aS;
        this.state.reg_s = this.state.reg_S | this.state.reg_E;
        this.state.reg_bh = this.state.reg_E ^ -1;
        // reg_ar = C ^ (bl | j) with C = aL | j, and C is rebuilt as bD ^ (bE & (aR ^ (bi | ar))),
        // aR still being j & ~bl. reg_O absorbs C ^ i, and reg_i stores ~O.
        this.state.reg_ar = this.state.reg_bl | this.state.reg_j;
        this.state.reg_ar = this.state.reg_C ^ this.state.reg_ar;
        this.state.reg_C = this.state.reg_bi | this.state.reg_ar;
        this.state.reg_C = this.state.reg_aR ^ this.state.reg_C;
        this.state.reg_C = this.state.reg_bE & this.state.reg_C;
        this.state.reg_C = this.state.reg_bD ^ this.state.reg_C;
        this.state.reg_i = this.state.reg_C ^ this.state.reg_i;
        this.state.reg_O = this.state.reg_i ^ this.state.reg_O;
        this.state.reg_i = this.state.reg_O ^ -1;
        // reg_K and reg_cc both absorb ar, K becomes J ^ (~al & (cc ^ (bE & (ar ^ K)))), using the
        // J set after M was replaced, and reg_m absorbs K.
        this.state.reg_K = this.state.reg_ar ^ this.state.reg_K;
        this.state.reg_K = this.state.reg_bE & this.state.reg_K;
        this.state.reg_cc = this.state.reg_ar ^ this.state.reg_cc;
        this.state.reg_K = this.state.reg_cc ^ this.state.reg_K;
        this.state.reg_K = this.state.reg_K & (this.state.reg_al ^ -1);
        this.state.reg_K = this.state.reg_J ^ this.state.reg_K;
        this.state.reg_m = this.state.reg_K ^ this.state.reg_m;
        // Table of m against u: K = u & ~m, J = K & ~bs, cc = m ^ u, ar = m & ~u, C = ar | u
        // (equal to m | u), bD = ~m, aR = u & m. These feed the reg_bK stage at the end of the
        // method.
        this.state.reg_K = this.state.reg_u & (this.state.reg_m ^ -1);
        this.state.reg_J = this.state.reg_K & (this.state.reg_bs ^ -1);
        this.state.reg_cc = this.state.reg_m ^ this.state.reg_u;
        this.state.reg_ar = this.state.reg_m & (this.state.reg_u ^ -1);
        this.state.reg_C = this.state.reg_ar | this.state.reg_u;
        this.state.reg_bD = this.state.reg_m ^ -1;
        this.state.reg_aR = this.state.reg_u & this.state.reg_m;
        // reg_aN still holds its OR-with-ay value from the opening section; it is XORed with the
        // rebuilt U, mixed with aQ, ac and av, and folded into reg_aj, and everything after this
        // reads the new aj.
        this.state.reg_aN = this.state.reg_U ^ this.state.reg_aN;
        this.state.reg_aQ = this.state.reg_aN ^ this.state.reg_aQ;
        this.state.reg_aQ = this.state.reg_ac & this.state.reg_aQ;
        this.state.reg_aQ = this.state.reg_av ^ this.state.reg_aQ;
        this.state.reg_aj = this.state.reg_aQ ^ this.state.reg_aj;
        // Many of the following registers take the form aj & mask or aj & ~mask against the entry
        // values of aW, N, bG, cp, cE, bZ and b. Each of these masks is read before its own
        // reassignment further down, such as bG late in this stage and N in the reg_Y chain.
        this.state.reg_aQ = this.state.reg_aj & (this.state.reg_aW ^ -1);
        this.state.reg_aQ = this.state.reg_bG ^ this.state.reg_aQ;
        // reg_av = aD ^ (~p & (b ^ (aj & ~N))); it is read when reg_cu is formed in the reg_e
        // stage.
        this.state.reg_av = this.state.reg_aj & (this.state.reg_N ^ -1);
        this.state.reg_av = this.state.reg_b ^ this.state.reg_av;
        this.state.reg_av = this.state.reg_av & (this.state.reg_p ^ -1);
        this.state.reg_av = this.state.reg_aD ^ this.state.reg_av;
        // aN = F | (N ^ (aj & ~N)), where N ^ (aj & ~N) equals N | aj; aN then absorbs aq = aj &
        // cp and is ANDed with x.
        this.state.reg_aN = this.state.reg_aj & (this.state.reg_N ^ -1);
        this.state.reg_aN = this.state.reg_N ^ this.state.reg_aN;
        this.state.reg_aN = this.state.reg_F | this.state.reg_aN;
        this.state.reg_U = this.state.reg_aj & this.state.reg_bG;
        this.state.reg_U = this.state.reg_N ^ this.state.reg_U;
        // reg_bj absorbs bZ ^ (aj & cp), while reg_aU, reg_aq and reg_U carry further aj masks
        // into the reg_N and reg_cB chains below.
        this.state.reg_aU = this.state.reg_aj & this.state.reg_cp;
        this.state.reg_aU = this.state.reg_bZ ^ this.state.reg_aU;
        this.state.reg_bj = this.state.reg_aU ^ this.state.reg_bj;
        this.state.reg_aU = this.state.reg_aj & (this.state.reg_bG ^ -1);
        this.state.reg_aU = this.state.reg_b ^ this.state.reg_aU;
        this.state.reg_aq = this.state.reg_aj & this.state.reg_cp;
        this.state.reg_aN = this.state.reg_aq ^ this.state.reg_aN;
        this.state.reg_aN = this.state.reg_x & this.state.reg_aN;
        this.state.reg_aq = this.state.reg_aj & (this.state.reg_cE ^ -1);
        this.state.reg_aq = this.state.reg_p | this.state.reg_aq;
        this.state.reg_aq = this.state.reg_U ^ this.state.reg_aq;
        this.state.reg_U = this.state.reg_aj & (this.state.reg_aW ^ -1);
        this.state.reg_U = this.state.reg_bZ ^ this.state.reg_U;
        this.state.reg_n = this.state.reg_aj & this.state.reg_cp;
        this.state.reg_n = this.state.reg_aW ^ this.state.reg_n;
        this.state.reg_n = this.state.reg_F | this.state.reg_n;
        // reg_cd absorbs bA ^ (aj & ~bV), and a long run then tabulates cd against aI, y and S. y
        // here is the value set after bN, and aI still holds its entry value until it is
        // overwritten near the end of this run.
        this.state.reg_bV = this.state.reg_aj & (this.state.reg_bV ^ -1);
        this.state.reg_bV = this.state.reg_bA ^ this.state.reg_bV;
        this.state.reg_cd = this.state.reg_bV ^ this.state.reg_cd;
        // reg_g, which held ao & S from the y/aI table, absorbs aI ^ (cd & aI & ~y). For a lane
        // with cd = 1, aI = 1 and y = 0 this adds 1 ^ 1 = 0, so g keeps its earlier bit there.
        this.state.reg_bV = this.state.reg_cd & this.state.reg_aI;
        this.state.reg_bV = this.state.reg_bV & (this.state.reg_y ^ -1);
        this.state.reg_bV = this.state.reg_aI ^ this.state.reg_bV;
        this.state.reg_g = this.state.reg_bV ^ this.state.reg_g;
        // bA = aI ^ (~cd & aI & ~y) and bH = cd & ~aI; bm = bH ^ (bH & ~y) reduces to bH & y and
        // is folded into reg_by, which still holds (y & ~aI) & ~S.
        this.state.reg_bA = this.state.reg_aI & (this.state.reg_cd ^ -1);
        this.state.reg_bA = this.state.reg_bA & (this.state.reg_y ^ -1);
        this.state.reg_bA = this.state.reg_aI ^ this.state.reg_bA;
        this.state.reg_bH = this.state.reg_cd & (this.state.reg_aI ^ -1);
        this.state.reg_bm = this.state.reg_bH & (this.state.reg_y ^ -1);
        this.state.reg_bm = this.state.reg_bH ^ this.state.reg_bm;
        this.state.reg_by = this.state.reg_bm ^ this.state.reg_by;
        // bm and bH are reused for aI ^ (y | bH) and y | bH, and aB = S & (y ^ (cd | aI)) and bc =
        // aI ^ (cd & ~y) are then combined with S into bW, bV and aB.
        this.state.reg_bm = this.state.reg_y | this.state.reg_bH;
        this.state.reg_bm = this.state.reg_aI ^ this.state.reg_bm;
        this.state.reg_bH = this.state.reg_y | this.state.reg_bH;
        this.state.reg_aB = this.state.reg_cd | this.state.reg_aI;
        this.state.reg_aB = this.state.reg_aB ^ this.state.reg_y;
        this.state.reg_aB = this.state.reg_aB & this.state.reg_S;
        this.state.reg_bc = this.state.reg_cd & (this.state.reg_y ^ -1);
        this.state.reg_bc = this.state.reg_aI ^ this.state.reg_bc;
        this.state.reg_bW = this.state.reg_S | this.state.reg_bc;
        this.state.reg_bW = this.state.reg_bV ^ this.state.reg_bW;
        this.state.reg_bV = this.state.reg_bc & (this.state.reg_S ^ -1);
        this.state.reg_bV = this.state.reg_aI ^ this.state.reg_bV;
        this.state.reg_aB = this.state.reg_bc ^ this.state.reg_aB;
        // bc and aC are reset to ~cd and cd ^ aI; reg_cD absorbs aC, and ah = bH ^ (S | cD) is
        // taken before the next line masks cD by ~S.
        this.state.reg_bc = this.state.reg_cd ^ -1;
        this.state.reg_aC = this.state.reg_cd ^ this.state.reg_aI;
        this.state.reg_cD = this.state.reg_aC ^ this.state.reg_cD;
        this.state.reg_ah = this.state.reg_S | this.state.reg_cD;
        this.state.reg_ah = this.state.reg_bH ^ this.state.reg_ah;
        this.state.reg_cD = this.state.reg_cD & (this.state.reg_S ^ -1);
        // bH is rebuilt as cd ^ (y | aC), and both q = aI ^ (S | bH) and a new bH = bm ^ (S | bH)
        // come from it, so q must be formed before bH is overwritten.
        this.state.reg_bH = this.state.reg_y | this.state.reg_aC;
        this.state.reg_bH = this.state.reg_cd ^ this.state.reg_bH;
        this.state.reg_q = this.state.reg_S | this.state.reg_bH;
        this.state.reg_q = this.state.reg_aI ^ this.state.reg_q;
        this.state.reg_bH = this.state.reg_S | this.state.reg_bH;
        this.state.reg_bH = this.state.reg_bm ^ this.state.reg_bH;
        // reg_aI is replaced with bm ^ (bm & ~S), which equals bm & S, where bm = aI ^ (y | aC)
        // uses aI's entry value; reads of aI after this line see the new value.
        this.state.reg_bm = this.state.reg_y | this.state.reg_aC;
        this.state.reg_bm = this.state.reg_aI ^ this.state.reg_bm;
        this.state.reg_aI = this.state.reg_bm & (this.state.reg_S ^ -1);
        this.state.reg_aI = this.state.reg_bm ^ this.state.reg_aI;
        // bm is reused twice more, folding aC ^ y into reg_d and cd ^ (aC & ~y) into reg_cD. aC
        // and cd are then masked by S (aC = ao ^ (aC & S), cd = bA ^ (cd & ~S)) for the reg_G
        // stage.
        this.state.reg_bm = this.state.reg_aC ^ this.state.reg_y;
        this.state.reg_d = this.state.reg_bm ^ this.state.reg_d;
        this.state.reg_bm = this.state.reg_aC & (this.state.reg_y ^ -1);
        this.state.reg_bm = this.state.reg_cd ^ this.state.reg_bm;
        this.state.reg_cD = this.state.reg_bm ^ this.state.reg_cD;
        this.state.reg_aC = this.state.reg_aC & this.state.reg_S;
        this.state.reg_aC = this.state.reg_ao ^ this.state.reg_aC;
        this.state.reg_cd = this.state.reg_cd & (this.state.reg_S ^ -1);
        this.state.reg_cd = this.state.reg_bA ^ this.state.reg_cd;
        // reg_c absorbs cq ^ (aj & ~bS), and the block below tabulates c against bb, bF, y, bT,
        // bx, k and O, using bF and bT from the reg_br stage and O as set after reg_C.
        this.state.reg_bS = this.state.reg_aj & (this.state.reg_bS ^ -1);
        this.state.reg_bS = this.state.reg_cq ^ this.state.reg_bS;
        this.state.reg_c = this.state.reg_bS ^ this.state.reg_c;
        // bS = af ^ (bb & c) with af = A ^ bF, cq = bF & c, and aX = bo ^ (c | aX) with aX = A &
        // ~bF and bo = bF & ~A.
        this.state.reg_bS = this.state.reg_bb & this.state.reg_c;
        this.state.reg_bS = this.state.reg_af ^ this.state.reg_bS;
        this.state.reg_cq = this.state.reg_bF & this.state.reg_c;
        this.state.reg_aX = this.state.reg_c | this.state.reg_aX;
        this.state.reg_aX = this.state.reg_bo ^ this.state.reg_aX;
        // bA = c & ~y, ao = bA ^ bF and bm = bT & (bA ^ (bF & bA)), where bA ^ (bF & bA) equals bA
        // & ~bF. With c = 1, y = 0, bF = 0 and bT = 1: bA = 1, ao = 1, bm = 1.
        this.state.reg_bA = this.state.reg_c & (this.state.reg_y ^ -1);
        this.state.reg_ao = this.state.reg_bA ^ this.state.reg_bF;
        this.state.reg_bm = this.state.reg_bF & this.state.reg_bA;
        this.state.reg_bm = this.state.reg_bA ^ this.state.reg_bm;
        this.state.reg_bm = this.state.reg_bm & this.state.reg_bT;
        this.state.reg_bA = this.state.reg_bx & (this.state.reg_c ^ -1);
        this.state.reg_bA = this.state.reg_bJ ^ this.state.reg_bA;
        // reg_ax starts as k & ~(c | at), with at = bF & ~A, and later absorbs an ao term and ORs
        // in I; ba becomes bS ^ (k & ~((ct ^ c) ^ ba)).
        this.state.reg_ax = this.state.reg_c | this.state.reg_at;
        this.state.reg_ax = this.state.reg_k & (this.state.reg_ax ^ -1);
        this.state.reg_ct = this.state.reg_ct ^ this.state.reg_c;
        this.state.reg_ba = this.state.reg_ct ^ this.state.reg_ba;
        this.state.reg_ba = this.state.reg_k & (this.state.reg_ba ^ -1);
        this.state.reg_ba = this.state.reg_bS ^ this.state.reg_ba;
        // bS is reused as bx ^ (c | bx), which equals c & ~bx, and bR, which held bb & bJ, becomes
        // k & (bS ^ bR).
        this.state.reg_bS = this.state.reg_c | this.state.reg_bx;
        this.state.reg_bS = this.state.reg_bx ^ this.state.reg_bS;
        this.state.reg_bR = this.state.reg_bS ^ this.state.reg_bR;
        this.state.reg_bR = this.state.reg_k & this.state.reg_bR;
        // ct is reused for c | y and feeds cn, bm, bq, aZ and z. cn = ~O & (z ^ (bT | (ct ^ (bF &
        // ~ct)))), with z = y ^ (bF & ct) and ct ^ (bF & ~ct) equal to ct | bF.
        this.state.reg_ct = this.state.reg_c | this.state.reg_y;
        this.state.reg_cn = this.state.reg_bF & (this.state.reg_ct ^ -1);
        this.state.reg_cn = this.state.reg_ct ^ this.state.reg_cn;
        this.state.reg_cn = this.state.reg_bT | this.state.reg_cn;
        this.state.reg_bm = this.state.reg_ct ^ this.state.reg_bm;
        this.state.reg_bq = this.state.reg_bF & this.state.reg_ct;
        this.state.reg_aZ = this.state.reg_bT | this.state.reg_ct;
        this.state.reg_z = this.state.reg_bF & this.state.reg_ct;
        this.state.reg_z = this.state.reg_y ^ this.state.reg_z;
        this.state.reg_cn = this.state.reg_z ^ this.state.reg_cn;
        this.state.reg_cn = this.state.reg_cn & (this.state.reg_O ^ -1);
        // ct is narrowed to ct & ~y, which is c & ~y here. z is then rebuilt as af ^ (bo & ~c) and
        // split by bb into bP = bb & ~z and az = bb & z.
        this.state.reg_ct = this.state.reg_ct & (this.state.reg_y ^ -1);
        this.state.reg_z = this.state.reg_bo & (this.state.reg_c ^ -1);
        this.state.reg_z = this.state.reg_af ^ this.state.reg_z;
        this.state.reg_bP = this.state.reg_bb & (this.state.reg_z ^ -1);
        this.state.reg_az = this.state.reg_bb & this.state.reg_z;
        // bd stores ~c, and cG = aX ^ (bb & (at ^ (c | bx))) reads aX before it is rebuilt as bx ^
        // (c | bF) and masked into co = bb & ~aX.
        this.state.reg_bd = this.state.reg_c ^ -1;
        this.state.reg_cG = this.state.reg_c | this.state.reg_bx;
        this.state.reg_cG = this.state.reg_at ^ this.state.reg_cG;
        this.state.reg_cG = this.state.reg_bb & this.state.reg_cG;
        this.state.reg_cG = this.state.reg_aX ^ this.state.reg_cG;
        this.state.reg_aX = this.state.reg_c | this.state.reg_bF;
        this.state.reg_aX = this.state.reg_bx ^ this.state.reg_aX;
        this.state.reg_co = this.state.reg_bb & (this.state.reg_aX ^ -1);
        // ak = y & ~c, and ak, cH, cI and ao are derived from it with bF and bT. With y = 1, c =
        // 0, bF = 1 and bT = 0: ak = 1, cH = 1, cI = 0 (ao being bA ^ bF = 1), then ao = 1 and ak
        // = 0.
        this.state.reg_ak = this.state.reg_y & (this.state.reg_c ^ -1);
        this.state.reg_cH = this.state.reg_bF & this.state.reg_ak;
        this.state.reg_cH = this.state.reg_cH & (this.state.reg_bT ^ -1);
        this.state.reg_cI = this.state.reg_bT | this.state.reg_ak;
        this.state.reg_cI = this.state.reg_ao ^ this.state.reg_cI;
        this.state.reg_ao = this.state.reg_bF & this.state.reg_ak;
        this.state.reg_ak = this.state.reg_ak & this.state.reg_bT;
        // cJ = k & ~(bJ & ~c), and cK = c ^ y drives cL = cK & ~bT and cM = y ^ (bF & ~cK). ak
        // becomes bm ^ (O | (cM ^ ak)) and is gated by ~G in the reg_G stage.
        this.state.reg_cJ = this.state.reg_bJ & (this.state.reg_c ^ -1);
        this.state.reg_cJ = this.state.reg_k & (this.state.reg_cJ ^ -1);
        this.state.reg_cK = this.state.reg_c ^ this.state.reg_y;
        this.state.reg_cL = this.state.reg_cK & (this.state.reg_bT ^ -1);
        this.state.reg_cM = this.state.reg_bF & (this.state.reg_cK ^ -1);
        this.state.reg_cM = this.state.reg_y ^ this.state.reg_cM;
        this.state.reg_ak = this.state.reg_cM ^ this.state.reg_ak;
        this.state.reg_ak = this.state.reg_O | this.state.reg_ak;
        this.state.reg_ak = this.state.reg_bm ^ this.state.reg_ak;
        // ao absorbs cK, cL absorbs ao and is masked by ~O; these are the last reads of this ao
        // before it is reused on the following lines.
        this.state.reg_ao = this.state.reg_cK ^ this.state.reg_ao;
        this.state.reg_cL = this.state.reg_ao ^ this.state.reg_cL;
        this.state.reg_cL = this.state.reg_cL & (this.state.reg_O ^ -1);
        // reg_T absorbs ax = cJ ^ (I | (ao ^ ax)), where ao is built twice: first as z ^ (bb & (af
        // ^ (bx & ~c))), then as z ^ (at | bb) with at = bF ^ (c | at), the second version being
        // folded into cJ. af is narrowed to af & ~c in between.
        this.state.reg_ao = this.state.reg_bx & (this.state.reg_c ^ -1);
        this.state.reg_ao = this.state.reg_af ^ this.state.reg_ao;
        this.state.reg_ao = this.state.reg_bb & this.state.reg_ao;
        this.state.reg_ao = this.state.reg_z ^ this.state.reg_ao;
        this.state.reg_ax = this.state.reg_ao ^ this.state.reg_ax;
        this.state.reg_ax = this.state.reg_I | this.state.reg_ax;
        this.state.reg_af = this.state.reg_af & (this.state.reg_c ^ -1);
        this.state.reg_az = this.state.reg_af ^ this.state.reg_az;
        this.state.reg_at = this.state.reg_c | this.state.reg_at;
        this.state.reg_at = this.state.reg_bF ^ this.state.reg_at;
        this.state.reg_ao = this.state.reg_at | this.state.reg_bb;
        this.state.reg_ao = this.state.reg_z ^ this.state.reg_ao;
        this.state.reg_cJ = this.state.reg_ao ^ this.state.reg_cJ;
        this.state.reg_ax = this.state.reg_cJ ^ this.state.reg_ax;
        this.state.reg_T = this.state.reg_ax ^ this.state.reg_T;
        // bP absorbs at; bx becomes bF ^ (bx & ~c), feeds co, and is then narrowed by ~bb and
        // XORed with aX before bR absorbs it and ORs in I.
        this.state.reg_bP = this.state.reg_at ^ this.state.reg_bP;
        this.state.reg_bx = this.state.reg_bx & (this.state.reg_c ^ -1);
        this.state.reg_bx = this.state.reg_bF ^ this.state.reg_bx;
        this.state.reg_co = this.state.reg_bx ^ this.state.reg_co;
        this.state.reg_bx = this.state.reg_bx & (this.state.reg_bb ^ -1);
        this.state.reg_bx = this.state.reg_aX ^ this.state.reg_bx;
        this.state.reg_bR = this.state.reg_bx ^ this.state.reg_bR;
        this.state.reg_bR = this.state.reg_I | this.state.reg_bR;
        // bx is reused for c & y, and aX = O | (t ^ (bT | bx)) with t = bF & y from the reg_br
        // stage; t is then rebuilt as bF & bx before at = O | t.
        this.state.reg_bx = this.state.reg_c & this.state.reg_y;
        this.state.reg_aX = this.state.reg_bT | this.state.reg_bx;
        this.state.reg_aX = this.state.reg_t ^ this.state.reg_aX;
        this.state.reg_aX = this.state.reg_O | this.state.reg_aX;
        this.state.reg_bq = this.state.reg_bx ^ this.state.reg_bq;
        this.state.reg_t = this.state.reg_bF & this.state.reg_bx;
        this.state.reg_at = this.state.reg_O | this.state.reg_t;
        this.state.reg_aX = this.state.reg_t ^ this.state.reg_aX;
        // t, bq and at are chained from bF & ~bx, c, bT and cK. bq is rebuilt three times, and
        // each version is consumed (by t, at and cH) before the next overwrites it.
        this.state.reg_t = this.state.reg_bF & (this.state.reg_bx ^ -1);
        this.state.reg_t = this.state.reg_c ^ this.state.reg_t;
        this.state.reg_t = this.state.reg_t & (this.state.reg_bT ^ -1);
        this.state.reg_t = this.state.reg_bq ^ this.state.reg_t;
        this.state.reg_bq = this.state.reg_bF & (this.state.reg_bx ^ -1);
        this.state.reg_bq = this.state.reg_bT | this.state.reg_bq;
        this.state.reg_bq = this.state.reg_cK ^ this.state.reg_bq;
        this.state.reg_at = this.state.reg_bq ^ this.state.reg_at;
        this.state.reg_cq = this.state.reg_bx ^ this.state.reg_cq;
        this.state.reg_bq = this.state.reg_bF & (this.state.reg_bx ^ -1);
        this.state.reg_bq = this.state.reg_y ^ this.state.reg_bq;
        this.state.reg_cH = this.state.reg_bq ^ this.state.reg_cH;
        // cH = cI ^ (~O & (bq ^ cH)) is complete here and reaches reg_ap after being combined with
        // ak under G.
        this.state.reg_cH = this.state.reg_cH & (this.state.reg_O ^ -1);
        this.state.reg_cH = this.state.reg_cI ^ this.state.reg_cH;
        // bx = bT & ~(ct ^ (bF & ~(y & ~bx))) with ct = c & ~y; ct is then rebuilt as cq ^ (~bT &
        // (c ^ (bF & c))), where c ^ (bF & c) equals c & ~bF.
        this.state.reg_bx = this.state.reg_y & (this.state.reg_bx ^ -1);
        this.state.reg_bx = this.state.reg_bF & (this.state.reg_bx ^ -1);
        this.state.reg_bx = this.state.reg_ct ^ this.state.reg_bx;
        this.state.reg_bx = this.state.reg_bT & (this.state.reg_bx ^ -1);
        this.state.reg_ct = this.state.reg_bF & this.state.reg_c;
        this.state.reg_ct = this.state.reg_c ^ this.state.reg_ct;
        this.state.reg_ct = this.state.reg_ct & (this.state.reg_bT ^ -1);
        this.state.reg_ct = this.state.reg_cq ^ this.state.reg_ct;
        // cq = bF ^ (bF & ~c) equals bF & c and is split by bb: y is reused for cG ^ (k & ~(bS ^
        // (cq & ~bb))) and folded into bR along with N. reg_y is overwritten here, so every read
        // of the earlier y must precede this line.
        this.state.reg_cq = this.state.reg_bF & (this.state.reg_c ^ -1);
        this.state.reg_cq = this.state.reg_bF ^ this.state.reg_cq;
        this.state.reg_y = this.state.reg_cq & (this.state.reg_bb ^ -1);
        this.state.reg_y = this.state.reg_bS ^ this.state.reg_y;
        this.state.reg_y = this.state.reg_k & (this.state.reg_y ^ -1);
        this.state.reg_y = this.state.reg_cG ^ this.state.reg_y;
        this.state.reg_bR = this.state.reg_y ^ this.state.reg_bR;
        this.state.reg_bR = this.state.reg_bR ^ this.state.reg_N;
        // The other half, bb & cq, becomes ba ^ (~I & (co ^ (k & (bA ^ (bb & cq))))), and reg_ae
        // absorbs it and is then inverted, ending as the complement of the old ae XOR this term.
        this.state.reg_cq = this.state.reg_bb & this.state.reg_cq;
        this.state.reg_cq = this.state.reg_bA ^ this.state.reg_cq;
        this.state.reg_cq = this.state.reg_k & this.state.reg_cq;
        this.state.reg_cq = this.state.reg_co ^ this.state.reg_cq;
        this.state.reg_cq = this.state.reg_cq & (this.state.reg_I ^ -1);
        this.state.reg_cq = this.state.reg_ba ^ this.state.reg_cq;
        this.state.reg_ae = this.state.reg_cq ^ this.state.reg_ae;
        this.state.reg_ae = this.state.reg_ae ^ -1;
        // bo = A ^ (bo & ~c), and bY = bP ^ (k & ~(bo ^ bY)), reading bP = at ^ (bb & ~z) before
        // bP is reused for cK ^ (bF & c).
        this.state.reg_bo = this.state.reg_bo & (this.state.reg_c ^ -1);
        this.state.reg_bo = this.state.reg_A ^ this.state.reg_bo;
        this.state.reg_bY = this.state.reg_bo ^ this.state.reg_bY;
        this.state.reg_bY = this.state.reg_k & (this.state.reg_bY ^ -1);
        this.state.reg_bY = this.state.reg_bP ^ this.state.reg_bY;
        this.state.reg_bP = this.state.reg_bF & this.state.reg_c;
        this.state.reg_bP = this.state.reg_cK ^ this.state.reg_bP;
        // The reused bP feeds bx, cn, aZ and bT: aZ = ct ^ (~O & (bP ^ aZ)) and bT = t ^ (O | (cM
        // ^ (bP & ~bT))), bT being overwritten after its last read as a mask.
        this.state.reg_bx = this.state.reg_bP ^ this.state.reg_bx;
        this.state.reg_cn = this.state.reg_bx ^ this.state.reg_cn;
        this.state.reg_aZ = this.state.reg_bP ^ this.state.reg_aZ;
        this.state.reg_aZ = this.state.reg_aZ & (this.state.reg_O ^ -1);
        this.state.reg_aZ = this.state.reg_ct ^ this.state.reg_aZ;
        this.state.reg_bT = this.state.reg_bP & (this.state.reg_bT ^ -1);
        this.state.reg_bT = this.state.reg_cM ^ this.state.reg_bT;
        this.state.reg_bT = this.state.reg_O | this.state.reg_bT;
        this.state.reg_bT = this.state.reg_t ^ this.state.reg_bT;
        // reg_c is reused after its last read as a mask: c = bY ^ (I | (az ^ (k & (af ^ (bb & ~(bJ
        // ^ c)))))), and reg_bE absorbs it, bE's earlier reads having used its entry value.
        this.state.reg_c = this.state.reg_bJ ^ this.state.reg_c;
        this.state.reg_c = this.state.reg_bb & (this.state.reg_c ^ -1);
        this.state.reg_c = this.state.reg_af ^ this.state.reg_c;
        this.state.reg_c = this.state.reg_k & this.state.reg_c;
        this.state.reg_c = this.state.reg_az ^ this.state.reg_c;
        this.state.reg_c = this.state.reg_I | this.state.reg_c;
        this.state.reg_c = this.state.reg_bY ^ this.state.reg_c;
        this.state.reg_bE = this.state.reg_c ^ this.state.reg_bE;
        // bG, aD, aU and c are rebuilt from aj masks against h, p, F and x; aD = x & ~(aU ^ (F |
        // (h ^ (aj & ~aD)))) uses aU = b ^ (aj & ~bG) from earlier in the reg_aj stage.
        this.state.reg_bG = this.state.reg_aj & (this.state.reg_bG ^ -1);
        this.state.reg_aD = this.state.reg_aj & (this.state.reg_aD ^ -1);
        this.state.reg_aD = this.state.reg_h ^ this.state.reg_aD;
        this.state.reg_aD = this.state.reg_F | this.state.reg_aD;
        this.state.reg_aD = this.state.reg_aU ^ this.state.reg_aD;
        this.state.reg_aD = this.state.reg_x & (this.state.reg_aD ^ -1);
        this.state.reg_aU = this.state.reg_aj & (this.state.reg_h ^ -1);
        // c = aj ^ (aU & ~p) with aU = aj & ~h; n becomes x & ~(c ^ n) with n = F | (aW ^ (aj &
        // cp)), and aU is then widened with p.
        this.state.reg_c = this.state.reg_aU & (this.state.reg_p ^ -1);
        this.state.reg_c = this.state.reg_aj ^ this.state.reg_c;
        this.state.reg_n = this.state.reg_c ^ this.state.reg_n;
        this.state.reg_n = this.state.reg_x & (this.state.reg_n ^ -1);
        this.state.reg_aU = this.state.reg_p | this.state.reg_aU;
        // b = p & (N ^ (aj & b)) reads N before the next line reassigns it. N then becomes aq ^ (F
        // | (aQ ^ (p | (h ^ (aj & ~bZ))))), reg_Y absorbs N ^ aD, and aD stores ~Y.
        this.state.reg_b = this.state.reg_aj & this.state.reg_b;
        this.state.reg_b = this.state.reg_N ^ this.state.reg_b;
        this.state.reg_b = this.state.reg_b & this.state.reg_p;
        this.state.reg_N = this.state.reg_aj & (this.state.reg_bZ ^ -1);
        this.state.reg_N = this.state.reg_h ^ this.state.reg_N;
        this.state.reg_N = this.state.reg_p | this.state.reg_N;
        this.state.reg_N = this.state.reg_aQ ^ this.state.reg_N;
        this.state.reg_N = this.state.reg_F | this.state.reg_N;
        this.state.reg_N = this.state.reg_aq ^ this.state.reg_N;
        this.state.reg_aD = this.state.reg_N ^ this.state.reg_aD;
        this.state.reg_Y = this.state.reg_aD ^ this.state.reg_Y;
        this.state.reg_aD = this.state.reg_Y ^ -1;
        // bZ absorbs aj and aU absorbs bZ; reg_w absorbs aA ^ (aj & ~bg), and the block below uses
        // w to gate the bC-derived terms from the reg_br stage.
        this.state.reg_bZ = this.state.reg_bZ ^ this.state.reg_aj;
        this.state.reg_aU = this.state.reg_bZ ^ this.state.reg_aU;
        this.state.reg_bg = this.state.reg_aj & (this.state.reg_bg ^ -1);
        this.state.reg_bg = this.state.reg_aA ^ this.state.reg_bg;
        this.state.reg_w = this.state.reg_bg ^ this.state.reg_w;
        // reg_cF = bM ^ (w & ~cF), combining the bC & i mask with the bM value from the bC block.
        this.state.reg_cF = this.state.reg_w & (this.state.reg_cF ^ -1);
        this.state.reg_cF = this.state.reg_bM ^ this.state.reg_cF;
        // reg_ad absorbs W ^ aM, where W = bw ^ (w & W) and aM = E & (aO ^ (w & ~aM)), and is then
        // inverted.
        this.state.reg_aM = this.state.reg_w & (this.state.reg_aM ^ -1);
        this.state.reg_aM = this.state.reg_aO ^ this.state.reg_aM;
        this.state.reg_aM = this.state.reg_E & this.state.reg_aM;
        this.state.reg_W = this.state.reg_w & this.state.reg_W;
        this.state.reg_W = this.state.reg_bw ^ this.state.reg_W;
        this.state.reg_aM = this.state.reg_W ^ this.state.reg_aM;
        this.state.reg_ad = this.state.reg_aM ^ this.state.reg_ad;
        this.state.reg_ad = this.state.reg_ad ^ -1;
        // reg_D absorbs cF ^ (E & ~(R ^ (w & aH))), while bv = bp ^ (w & bv) is kept for the reg_Z
        // step.
        this.state.reg_bv = this.state.reg_w & this.state.reg_bv;
        this.state.reg_bv = this.state.reg_bp ^ this.state.reg_bv;
        this.state.reg_aH = this.state.reg_w & this.state.reg_aH;
        this.state.reg_aH = this.state.reg_R ^ this.state.reg_aH;
        this.state.reg_aH = this.state.reg_E & (this.state.reg_aH ^ -1);
        this.state.reg_aH = this.state.reg_cF ^ this.state.reg_aH;
        this.state.reg_D = this.state.reg_aH ^ this.state.reg_D;
        // reg_bi absorbs (cy ^ (w & ~ch)) ^ (E & (ai ^ (w & ~aw))); every earlier use of bi as a
        // mask, in the reg_j stage, lies above this update.
        this.state.reg_ch = this.state.reg_w & (this.state.reg_ch ^ -1);
        this.state.reg_ch = this.state.reg_cy ^ this.state.reg_ch;
        this.state.reg_aw = this.state.reg_w & (this.state.reg_aw ^ -1);
        this.state.reg_aw = this.state.reg_ai ^ this.state.reg_aw;
        this.state.reg_aw = this.state.reg_aw & this.state.reg_E;
        this.state.reg_aw = this.state.reg_ch ^ this.state.reg_aw;
        this.state.reg_bi = this.state.reg_aw ^ this.state.reg_bi;
        // reg_Z absorbs bv ^ (E & ~(bB ^ (w & bI))) and is inverted, so a lane where that term is
        // 0 flips Z's bit.
        this.state.reg_bI = this.state.reg_w & this.state.reg_bI;
        this.state.reg_bI = this.state.reg_bB ^ this.state.reg_bI;
        this.state.reg_bI = this.state.reg_E & (this.state.reg_bI ^ -1);
        this.state.reg_bI = this.state.reg_bv ^ this.state.reg_bI;
        this.state.reg_Z = this.state.reg_bI ^ this.state.reg_Z;
        this.state.reg_Z = this.state.reg_Z ^ -1;
        // reg_e absorbs B ^ (aj & aY), and the block below gates the reg_A stage results by e. For
        // example ca = au ^ (e & ~ca) is just au where e = 0 and au ^ ~ca where e = 1.
        this.state.reg_aY = this.state.reg_aj & this.state.reg_aY;
        this.state.reg_aY = this.state.reg_B ^ this.state.reg_aY;
        this.state.reg_e = this.state.reg_aY ^ this.state.reg_e;
        this.state.reg_ca = this.state.reg_e & (this.state.reg_ca ^ -1);
        this.state.reg_ca = this.state.reg_au ^ this.state.reg_ca;
        // reg_h absorbs bO ^ (Y | (Q ^ (e & r))) and is inverted, with bO = cv ^ (e & ~bO) and Y
        // as updated just above; the earlier reads of h as a mask used its previous value.
        this.state.reg_r = this.state.reg_e & this.state.reg_r;
        this.state.reg_r = this.state.reg_Q ^ this.state.reg_r;
        this.state.reg_r = this.state.reg_Y | this.state.reg_r;
        // bk = ~Y & (bQ ^ (e & ~bk)) is formed here and folded into reg_V only after the cz term
        // is ready.
        this.state.reg_bk = this.state.reg_e & (this.state.reg_bk ^ -1);
        this.state.reg_bk = this.state.reg_bQ ^ this.state.reg_bk;
        this.state.reg_bk = this.state.reg_bk & (this.state.reg_Y ^ -1);
        this.state.reg_bO = this.state.reg_e & (this.state.reg_bO ^ -1);
        this.state.reg_bO = this.state.reg_cv ^ this.state.reg_bO;
        this.state.reg_r = this.state.reg_bO ^ this.state.reg_r;
        this.state.reg_h = this.state.reg_r ^ this.state.reg_h;
        this.state.reg_h = this.state.reg_h ^ -1;
        // aV = H ^ (e & ~aV) is held for reg_v, and reg_cf absorbs ca ^ (Y | (cj ^ (e & bL))) and
        // is inverted; cf was read as a mask in the reg_bz stage with its earlier value.
        this.state.reg_aV = this.state.reg_e & (this.state.reg_aV ^ -1);
        this.state.reg_aV = this.state.reg_H ^ this.state.reg_aV;
        this.state.reg_bL = this.state.reg_e & this.state.reg_bL;
        this.state.reg_bL = this.state.reg_cj ^ this.state.reg_bL;
        this.state.reg_bL = this.state.reg_Y | this.state.reg_bL;
        this.state.reg_bL = this.state.reg_ca ^ this.state.reg_bL;
        this.state.reg_cf = this.state.reg_bL ^ this.state.reg_cf;
        this.state.reg_cf = this.state.reg_cf ^ -1;
        // reg_V absorbs bk ^ (a ^ (e & ~cz)), and reg_v absorbs aV ^ (Y | (ck ^ (e & cB))).
        this.state.reg_cz = this.state.reg_e & (this.state.reg_cz ^ -1);
        this.state.reg_cz = this.state.reg_a ^ this.state.reg_cz;
        this.state.reg_bk = this.state.reg_cz ^ this.state.reg_bk;
        this.state.reg_V = this.state.reg_bk ^ this.state.reg_V;
        this.state.reg_cB = this.state.reg_e & this.state.reg_cB;
        this.state.reg_cB = this.state.reg_ck ^ this.state.reg_cB;
        this.state.reg_cB = this.state.reg_Y | this.state.reg_cB;
        this.state.reg_cB = this.state.reg_aV ^ this.state.reg_cB;
        this.state.reg_v = this.state.reg_cB ^ this.state.reg_v;
        // cB is reused for aW ^ (aj & ~aW), which equals aW | aj, and feeds both reg_cu and reg_b;
        // cu = x & ~(av ^ (~F & (cB ^ cu))).
        this.state.reg_cB = this.state.reg_aj & (this.state.reg_aW ^ -1);
        this.state.reg_cB = this.state.reg_aW ^ this.state.reg_cB;
        this.state.reg_cu = this.state.reg_cB ^ this.state.reg_cu;
        this.state.reg_cu = this.state.reg_cu & (this.state.reg_F ^ -1);
        this.state.reg_cu = this.state.reg_av ^ this.state.reg_cu;
        this.state.reg_cu = this.state.reg_x & (this.state.reg_cu ^ -1);
        // b = bj ^ (F | (cB ^ b)), and reg_ac absorbs b ^ cu. ac was read as a mask in the opening
        // and reg_j stages with its earlier value; the block below tabulates the new ac against S,
        // E, ay, bf, cx and ci.
        this.state.reg_b = this.state.reg_cB ^ this.state.reg_b;
        this.state.reg_b = this.state.reg_F | this.state.reg_b;
        this.state.reg_b = this.state.reg_bj ^ this.state.reg_b;
        this.state.reg_cu = this.state.reg_b ^ this.state.reg_cu;
        this.state.reg_ac = this.state.reg_cu ^ this.state.reg_ac;
        // Many lines below use ac | v or v & ~ac. For one lane with ac = 1, S = 0 and E = 1 (so s
        // = 1 and ag = 1 from the S/E table): cu = S ^ ac = 1, b = cx | (ag ^ (ac | s)), which is
        // cx there, and bj = ag ^ (ac | E) = 0.
        this.state.reg_cu = this.state.reg_S ^ this.state.reg_ac;
        this.state.reg_b = this.state.reg_ac | this.state.reg_s;
        this.state.reg_b = this.state.reg_ag ^ this.state.reg_b;
        this.state.reg_b = this.state.reg_cx | this.state.reg_b;
        this.state.reg_bj = this.state.reg_ac | this.state.reg_E;
        this.state.reg_bj = this.state.reg_ag ^ this.state.reg_bj;
        // M absorbs bj, M having been aS & ~cx from the S/E table; bj is then reused for ay & ~ac,
        // folded into cr, and cr is widened with ci.
        this.state.reg_M = this.state.reg_bj ^ this.state.reg_M;
        this.state.reg_bj = this.state.reg_ay & (this.state.reg_ac ^ -1);
        this.state.reg_cr = this.state.reg_bj ^ this.state.reg_cr;
        this.state.reg_cr = this.state.reg_ci | this.state.reg_cr;
        // av = E ^ (ac | ay), aW = ag & ~ac and s = S ^ (ac | s); aV, cb and Y follow from s, cx,
        // bX and ci, with Y rebuilt from bX & ~ac, dropping the value reg_aD was formed from.
        this.state.reg_av = this.state.reg_ac | this.state.reg_ay;
        this.state.reg_av = this.state.reg_E ^ this.state.reg_av;
        this.state.reg_aW = this.state.reg_ag & (this.state.reg_ac ^ -1);
        this.state.reg_s = this.state.reg_ac | this.state.reg_s;
        this.state.reg_s = this.state.reg_S ^ this.state.reg_s;
        this.state.reg_aV = this.state.reg_cx | this.state.reg_s;
        this.state.reg_cb = this.state.reg_s ^ this.state.reg_cb;
        this.state.reg_cb = this.state.reg_ci | this.state.reg_cb;
        this.state.reg_Y = this.state.reg_bX & (this.state.reg_ac ^ -1);
        this.state.reg_Y = this.state.reg_Y & (this.state.reg_cx ^ -1);
        this.state.reg_Y = this.state.reg_ci | this.state.reg_Y;
        // ck = aS ^ (ac | E) with aS = E & S; aS is then rebuilt as bk ^ (cx | (ay ^ (ay & ~ac))),
        // where ay ^ (ay & ~ac) equals ay & ac.
        this.state.reg_ck = this.state.reg_ac | this.state.reg_E;
        this.state.reg_ck = this.state.reg_aS ^ this.state.reg_ck;
        this.state.reg_aS = this.state.reg_ay & (this.state.reg_ac ^ -1);
        this.state.reg_aS = this.state.reg_ay ^ this.state.reg_aS;
        this.state.reg_aS = this.state.reg_cx | this.state.reg_aS;
        this.state.reg_bk = this.state.reg_E & (this.state.reg_ac ^ -1);
        this.state.reg_aS = this.state.reg_bk ^ this.state.reg_aS;
        // bk = aW ^ (~cx & (E ^ (ac | E))), where E ^ (ac | E) equals ac & ~E.
        this.state.reg_bk = this.state.reg_ac | this.state.reg_E;
        this.state.reg_bk = this.state.reg_E ^ this.state.reg_bk;
        this.state.reg_bk = this.state.reg_bk & (this.state.reg_cx ^ -1);
        this.state.reg_bk = this.state.reg_aW ^ this.state.reg_bk;
        // aW = bf ^ (bf & ~ac) equals bf & ac, and cz = cu ^ (cx | aW) with cu still S ^ ac. cu is
        // then reused for E ^ (S & ~ac) and folded into b, Y and cb.
        this.state.reg_aW = this.state.reg_bf & (this.state.reg_ac ^ -1);
        this.state.reg_aW = this.state.reg_bf ^ this.state.reg_aW;
        this.state.reg_cz = this.state.reg_cx | this.state.reg_aW;
        this.state.reg_cz = this.state.reg_cu ^ this.state.reg_cz;
        this.state.reg_cu = this.state.reg_S & (this.state.reg_ac ^ -1);
        this.state.reg_cu = this.state.reg_E ^ this.state.reg_cu;
        this.state.reg_b = this.state.reg_cu ^ this.state.reg_b;
        this.state.reg_Y = this.state.reg_b ^ this.state.reg_Y;
        this.state.reg_cu = this.state.reg_cx & this.state.reg_cu;
        this.state.reg_cu = this.state.reg_bj ^ this.state.reg_cu;
        this.state.reg_cb = this.state.reg_cu ^ this.state.reg_cb;
        // cb is masked by ~X, with X as set in the reg_bz stage. reg_S then serves as scratch and
        // is finally set to ~ac, with no later writes, so S leaves update as the inverse of the
        // new ac.
        this.state.reg_cb = this.state.reg_cb & (this.state.reg_X ^ -1);
        this.state.reg_S = this.state.reg_ac | this.state.reg_S;
        this.state.reg_S = this.state.reg_ay ^ this.state.reg_S;
        this.state.reg_aV = this.state.reg_S ^ this.state.reg_aV;
        this.state.reg_S = this.state.reg_ac | this.state.reg_ay;
        this.state.reg_S = this.state.reg_S & (this.state.reg_cx ^ -1);
        this.state.reg_S = this.state.reg_s ^ this.state.reg_S;
        this.state.reg_S = this.state.reg_ci | this.state.reg_S;
        this.state.reg_S = this.state.reg_bk ^ this.state.reg_S;
        // reg_cb ends as the complement of S ^ cb ^ aj, where aj is the value formed at the start
        // of the reg_aj stage.
        this.state.reg_cb = this.state.reg_S ^ this.state.reg_cb;
        this.state.reg_cb = this.state.reg_cb ^ this.state.reg_aj;
        this.state.reg_cb = this.state.reg_cb ^ -1;
        this.state.reg_S = this.state.reg_ac ^ -1;
        // bk = bX ^ (ay & ~ac) yields bX = M ^ (~ci & (aW ^ (cx | bk))) and then bk = cz ^ (~ci &
        // (ck ^ (bk & ~cx))).
        this.state.reg_bk = this.state.reg_ay & (this.state.reg_ac ^ -1);
        this.state.reg_bk = this.state.reg_bX ^ this.state.reg_bk;
        this.state.reg_bX = this.state.reg_cx | this.state.reg_bk;
        this.state.reg_bX = this.state.reg_aW ^ this.state.reg_bX;
        this.state.reg_bX = this.state.reg_bX & (this.state.reg_ci ^ -1);
        this.state.reg_bX = this.state.reg_M ^ this.state.reg_bX;
        this.state.reg_bk = this.state.reg_bk & (this.state.reg_cx ^ -1);
        this.state.reg_bk = this.state.reg_ck ^ this.state.reg_bk;
        this.state.reg_bk = this.state.reg_bk & (this.state.reg_ci ^ -1);
        this.state.reg_bk = this.state.reg_cz ^ this.state.reg_bk;
        // cz = ag ^ (bf & ~ac), and reg_j absorbs bX ^ (X | (aS ^ (ci | (cz ^ cg)))), cg being cx
        // & S from the reg_br stage; the reg_j stage above read j's earlier value.
        this.state.reg_cz = this.state.reg_bf & (this.state.reg_ac ^ -1);
        this.state.reg_cz = this.state.reg_ag ^ this.state.reg_cz;
        this.state.reg_cg = this.state.reg_cz ^ this.state.reg_cg;
        this.state.reg_cg = this.state.reg_ci | this.state.reg_cg;
        this.state.reg_cg = this.state.reg_aS ^ this.state.reg_cg;
        this.state.reg_cg = this.state.reg_X | this.state.reg_cg;
        this.state.reg_cg = this.state.reg_bX ^ this.state.reg_cg;
        this.state.reg_j = this.state.reg_cg ^ this.state.reg_j;
        // cx is overwritten only now, as av ^ (cz & ~cx), so every cx mask above used the value
        // completed in the reg_br stage. br then absorbs bk ^ (~X & (cr ^ cx)), its second update
        // in this method.
        this.state.reg_cx = this.state.reg_cz & (this.state.reg_cx ^ -1);
        this.state.reg_cx = this.state.reg_av ^ this.state.reg_cx;
        this.state.reg_cr = this.state.reg_cx ^ this.state.reg_cr;
        this.state.reg_cr = this.state.reg_cr & (this.state.reg_X ^ -1);
        this.state.reg_cr = this.state.reg_bk ^ this.state.reg_cr;
        this.state.reg_br = this.state.reg_cr ^ this.state.reg_br;
        // reg_bz absorbs Y ^ (X | (aV ^ (~ci & (bt ^ (bf ^ (ac | ay)))))) and is inverted, bt
        // being cx | aS from the S/E table.
        this.state.reg_ay = this.state.reg_ac | this.state.reg_ay;
        this.state.reg_ay = this.state.reg_bf ^ this.state.reg_ay;
        this.state.reg_bt = this.state.reg_ay ^ this.state.reg_bt;
        this.state.reg_bt = this.state.reg_bt & (this.state.reg_ci ^ -1);
        this.state.reg_bt = this.state.reg_aV ^ this.state.reg_bt;
        this.state.reg_bt = this.state.reg_X | this.state.reg_bt;
        this.state.reg_bt = this.state.reg_Y ^ this.state.reg_bt;
        this.state.reg_bz = this.state.reg_bt ^ this.state.reg_bz;
        this.state.reg_bz = this.state.reg_bz ^ -1;
        // cB, which is aW | aj, is widened with p and masked by ~F before reg_G absorbs n ^ (aU ^
        // cB); G then gates the y/aI/cd tables built earlier.
        this.state.reg_cB = this.state.reg_p | this.state.reg_cB;
        this.state.reg_cB = this.state.reg_cB & (this.state.reg_F ^ -1);
        this.state.reg_cB = this.state.reg_aU ^ this.state.reg_cB;
        this.state.reg_n = this.state.reg_cB ^ this.state.reg_n;
        this.state.reg_G = this.state.reg_n ^ this.state.reg_G;
        // reg_L absorbs bT ^ (G | cL); bH = ci & ~(g ^ (G & ~bH)), bW = ~ci & (aB ^ (G & bW)) and
        // cd = ci | (G & cd), with ci still the value from the reg_br stage.
        this.state.reg_cL = this.state.reg_G | this.state.reg_cL;
        this.state.reg_cL = this.state.reg_bT ^ this.state.reg_cL;
        this.state.reg_L = this.state.reg_cL ^ this.state.reg_L;
        this.state.reg_bH = this.state.reg_G & (this.state.reg_bH ^ -1);
        this.state.reg_bH = this.state.reg_g ^ this.state.reg_bH;
        this.state.reg_bH = this.state.reg_ci & (this.state.reg_bH ^ -1);
        this.state.reg_bW = this.state.reg_G & this.state.reg_bW;
        this.state.reg_bW = this.state.reg_aB ^ this.state.reg_bW;
        this.state.reg_bW = this.state.reg_bW & (this.state.reg_ci ^ -1);
        this.state.reg_cd = this.state.reg_G & this.state.reg_cd;
        this.state.reg_cd = this.state.reg_ci | this.state.reg_cd;
        // reg_aL absorbs cn ^ (aZ | G); aL was read as a mask in the reg_j stage with its earlier
        // value.
        this.state.reg_aZ = this.state.reg_aZ | this.state.reg_G;
        this.state.reg_aZ = this.state.reg_cn ^ this.state.reg_aZ;
        this.state.reg_aL = this.state.reg_aZ ^ this.state.reg_aL;
        // aI = d ^ (G & ~aI) feeds reg_aF through bW, which is then inverted, and reg_bH through
        // an XOR with F and an inversion.
        this.state.reg_aI = this.state.reg_G & (this.state.reg_aI ^ -1);
        this.state.reg_aI = this.state.reg_d ^ this.state.reg_aI;
        this.state.reg_bW = this.state.reg_aI ^ this.state.reg_bW;
        this.state.reg_aF = this.state.reg_bW ^ this.state.reg_aF;
        this.state.reg_aF = this.state.reg_aF ^ -1;
        this.state.reg_bH = this.state.reg_aI ^ this.state.reg_bH;
        this.state.reg_bH = this.state.reg_bH ^ this.state.reg_F;
        this.state.reg_bH = this.state.reg_bH ^ -1;
        // reg_P absorbs cd ^ (cD ^ (G & ah)), and reg_ap absorbs cH ^ (ak & ~G).
        this.state.reg_ah = this.state.reg_G & this.state.reg_ah;
        this.state.reg_ah = this.state.reg_cD ^ this.state.reg_ah;
        this.state.reg_cd = this.state.reg_ah ^ this.state.reg_cd;
        this.state.reg_P = this.state.reg_cd ^ this.state.reg_P;
        this.state.reg_ak = this.state.reg_ak & (this.state.reg_G ^ -1);
        this.state.reg_ak = this.state.reg_cH ^ this.state.reg_ak;
        this.state.reg_ap = this.state.reg_ak ^ this.state.reg_ap;
        // ci is reassigned for the first time since the reg_br stage: ci = (by ^ (G & ~q)) & ~ci,
        // then XORed with bV = aC ^ (G & ~bV), and reg_aG absorbs the result.
        this.state.reg_q = this.state.reg_G & (this.state.reg_q ^ -1);
        this.state.reg_q = this.state.reg_by ^ this.state.reg_q;
        this.state.reg_ci = this.state.reg_q & (this.state.reg_ci ^ -1);
        this.state.reg_bV = this.state.reg_G & (this.state.reg_bV ^ -1);
        this.state.reg_bV = this.state.reg_aC ^ this.state.reg_bV;
        this.state.reg_ci = this.state.reg_bV ^ this.state.reg_ci;
        this.state.reg_aG = this.state.reg_ci ^ this.state.reg_aG;
        // reg_aX ends as the complement of at ^ (aX & ~G) ^ p, reading p before it is reassigned
        // in the reg_bK stage.
        this.state.reg_aX = this.state.reg_aX & (this.state.reg_G ^ -1);
        this.state.reg_aX = this.state.reg_at ^ this.state.reg_aX;
        this.state.reg_aX = this.state.reg_aX ^ this.state.reg_p;
        this.state.reg_aX = this.state.reg_aX ^ -1;
        // cp = cE ^ (aj & cp), and F is reassigned as (U ^ (p | cp)) ^ ((bG ^ (cp & ~p)) & ~F),
        // with bG = aj & ~bG from the reg_aj stage.
        this.state.reg_cp = this.state.reg_aj & this.state.reg_cp;
        this.state.reg_cp = this.state.reg_cE ^ this.state.reg_cp;
        this.state.reg_cE = this.state.reg_cp & (this.state.reg_p ^ -1);
        this.state.reg_cE = this.state.reg_bG ^ this.state.reg_cE;
        this.state.reg_F = this.state.reg_cE & (this.state.reg_F ^ -1);
        this.state.reg_cp = this.state.reg_p | this.state.reg_cp;
        this.state.reg_cp = this.state.reg_U ^ this.state.reg_cp;
        this.state.reg_F = this.state.reg_cp ^ this.state.reg_F;
        // reg_bK absorbs F ^ aN, with aN = x & (aq ^ aN) from the reg_aj stage; the rest of the
        // method tabulates bK against be, aP, bs, u, m, C and cc.
        this.state.reg_aN = this.state.reg_F ^ this.state.reg_aN;
        this.state.reg_bK = this.state.reg_aN ^ this.state.reg_bK;
        // aN = be & ~bK, aR (u & m) becomes bs & (u ^ (aR & ~bK)), F = aP & bK and cp = bC & ~(be
        // & F & ~bs). For a lane with u = 1, m = 1, bK = 1 and bs = 1: aR & ~bK = 0, u ^ 0 = 1,
        // and bs & 1 = 1.
        this.state.reg_aN = this.state.reg_be & (this.state.reg_bK ^ -1);
        this.state.reg_aR = this.state.reg_aR & (this.state.reg_bK ^ -1);
        this.state.reg_aR = this.state.reg_u ^ this.state.reg_aR;
        this.state.reg_aR = this.state.reg_aR & this.state.reg_bs;
        this.state.reg_F = this.state.reg_aP & this.state.reg_bK;
        this.state.reg_cp = this.state.reg_F & (this.state.reg_bs ^ -1);
        this.state.reg_cp = this.state.reg_be & this.state.reg_cp;
        this.state.reg_cp = this.state.reg_bC & (this.state.reg_cp ^ -1);
        // U = u ^ (C & ~bK) with C = m | u; p = bs | bK, cE = p & ~be, and p then widens to bs |
        // bK | be.
        this.state.reg_U = this.state.reg_C & (this.state.reg_bK ^ -1);
        this.state.reg_U = this.state.reg_u ^ this.state.reg_U;
        this.state.reg_p = this.state.reg_bs | this.state.reg_bK;
        this.state.reg_cE = this.state.reg_p & (this.state.reg_be ^ -1);
        this.state.reg_p = this.state.reg_p | this.state.reg_be;
        // bG = bs & ~(ar ^ (u & ~bK)) with ar = m & ~u, and aj = e & ~(cc ^ (bs | (u ^ (m &
        // ~bK)))) with cc = m ^ u; aj's earlier value is dropped here.
        this.state.reg_bG = this.state.reg_u & (this.state.reg_bK ^ -1);
        this.state.reg_bG = this.state.reg_ar ^ this.state.reg_bG;
        this.state.reg_bG = this.state.reg_bs & (this.state.reg_bG ^ -1);
        this.state.reg_aj = this.state.reg_m & (this.state.reg_bK ^ -1);
        this.state.reg_aj = this.state.reg_u ^ this.state.reg_aj;
        this.state.reg_aj = this.state.reg_bs | this.state.reg_aj;
        this.state.reg_aj = this.state.reg_cc ^ this.state.reg_aj;
        this.state.reg_aj = this.state.reg_e & (this.state.reg_aj ^ -1);
        // at = cc ^ (bK | u) feeds both ci = U ^ (at & ~bs) and aR = at ^ aR, and aj then absorbs
        // aR.
        this.state.reg_at = this.state.reg_bK | this.state.reg_u;
        this.state.reg_at = this.state.reg_cc ^ this.state.reg_at;
        this.state.reg_ci = this.state.reg_at & (this.state.reg_bs ^ -1);
        this.state.reg_ci = this.state.reg_U ^ this.state.reg_ci;
        this.state.reg_aR = this.state.reg_at ^ this.state.reg_aR;
        this.state.reg_aj = this.state.reg_aR ^ this.state.reg_aj;
        // aR is reused for aP & ~bK, and aN absorbs F ^ (aR & ~bs). cC = ~am & (cE ^ (bC & ((aR &
        // ~bs) ^ cC))), where the inner cC is be & ~aP from the reg_br stage.
        this.state.reg_aR = this.state.reg_aP & (this.state.reg_bK ^ -1);
        this.state.reg_at = this.state.reg_aR & (this.state.reg_bs ^ -1);
        this.state.reg_at = this.state.reg_F ^ this.state.reg_at;
        this.state.reg_aN = this.state.reg_at ^ this.state.reg_aN;
        this.state.reg_at = this.state.reg_be & this.state.reg_aR;
        this.state.reg_U = this.state.reg_aR & (this.state.reg_bs ^ -1);
        this.state.reg_cC = this.state.reg_U ^ this.state.reg_cC;
        this.state.reg_cC = this.state.reg_bC & this.state.reg_cC;
        this.state.reg_cC = this.state.reg_cE ^ this.state.reg_cC;
        this.state.reg_cC = this.state.reg_cC & (this.state.reg_am ^ -1);
        // aR ends as (aP & ~bK) ^ bs ^ be; cE is reused for u ^ (bK | cc), and U for ~bs & (K ^
        // (bK | u)) with K = u & ~m.
        this.state.reg_aR = this.state.reg_aR ^ this.state.reg_bs;
        this.state.reg_aR = this.state.reg_aR ^ this.state.reg_be;
        this.state.reg_cE = this.state.reg_bK | this.state.reg_cc;
        this.state.reg_cE = this.state.reg_u ^ this.state.reg_cE;
        this.state.reg_U = this.state.reg_bK | this.state.reg_u;
        this.state.reg_U = this.state.reg_K ^ this.state.reg_U;
        this.state.reg_U = this.state.reg_U & (this.state.reg_bs ^ -1);
        // bV = K ^ (e & (cc ^ (bs & ~(u ^ (bK | m))))), where K is first rebuilt as cE ^ (bs | (K
        // & ~bK)).
        this.state.reg_bV = this.state.reg_bK | this.state.reg_m;
        this.state.reg_bV = this.state.reg_u ^ this.state.reg_bV;
        this.state.reg_bV = this.state.reg_bs & (this.state.reg_bV ^ -1);
        this.state.reg_bV = this.state.reg_cc ^ this.state.reg_bV;
        this.state.reg_bV = this.state.reg_e & this.state.reg_bV;
        this.state.reg_aC = this.state.reg_bK & (this.state.reg_bs ^ -1);
        this.state.reg_aC = this.state.reg_F ^ this.state.reg_aC;
        this.state.reg_K = this.state.reg_K & (this.state.reg_bK ^ -1);
        this.state.reg_K = this.state.reg_bs | this.state.reg_K;
        this.state.reg_K = this.state.reg_cE ^ this.state.reg_K;
        this.state.reg_bV = this.state.reg_K ^ this.state.reg_bV;
        // cc = m ^ (bK | cc) feeds U, which is gated by e, XORed with ci, and split by bu into
        // reg_l (l absorbs aj ^ (U & bu)) and reg_aT (aT absorbs aj ^ (bu | U)); aT was read as a
        // mask in the reg_br stage.
        this.state.reg_cc = this.state.reg_bK | this.state.reg_cc;
        this.state.reg_cc = this.state.reg_m ^ this.state.reg_cc;
        this.state.reg_U = this.state.reg_cc ^ this.state.reg_U;
        this.state.reg_U = this.state.reg_e & this.state.reg_U;
        this.state.reg_U = this.state.reg_ci ^ this.state.reg_U;
        this.state.reg_ci = this.state.reg_U & this.state.reg_bu;
        this.state.reg_ci = this.state.reg_aj ^ this.state.reg_ci;
        this.state.reg_l = this.state.reg_ci ^ this.state.reg_l;
        this.state.reg_U = this.state.reg_bu | this.state.reg_U;
        this.state.reg_U = this.state.reg_aj ^ this.state.reg_U;
        this.state.reg_aT = this.state.reg_U ^ this.state.reg_aT;
        // bG = e & ~(cc ^ bG) uses the cc just formed; cc is then reset to bs | bK and U to ~bK,
        // the values those two registers carry out of update.
        this.state.reg_bG = this.state.reg_cc ^ this.state.reg_bG;
        this.state.reg_bG = this.state.reg_e & (this.state.reg_bG ^ -1);
        this.state.reg_cc = this.state.reg_bs | this.state.reg_bK;
        this.state.reg_U = this.state.reg_bK ^ -1;
    }
}
