/*
 * Holds mutable 64-bit words as package-private fields, all zero in a new instance and with no
 * methods, so every read and write happens in classes of this package.
 */
package com.google.android.gms.internal;

// Shared bitsliced state words that ws mixes in place.
final class tr {
    /**
     * Java treats upper and lower case as different, so A and a are two separate fields.
     */
    long A, B, C, D, E, F, G, H, I, J, K, L;
    long M, N, O, P, Q, R, S, T, U, V, X, Y;
    long Z, a, b, c, d, e, f, g, i, j, k, l;
    long m, n, o, q, r, s, u, v, w, x, y, z;
    long aA, aB, aC, aD, aE, aF, aG, aH, aI, aJ, aK, aL;
    long aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX;
    long aY, aZ, aa, ab, ac, ad, ae, ag, ah, ai, aj, ak;
    long al, am, an, ao, ap, aq, ar, as, at, au, av, aw;
    long ax, ay, az, bA, bB, bC, bD, bE, bF, bG, bH, bI;
    long bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bS, bT, bU;
    long bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bf, bg;
    long bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs;
    long bt, bu, bv, bw, bx, by, bz, ca, cb, cc, cd, ce;
    long cf, cg, ch, ci;
}
