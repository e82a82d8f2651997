/*
 * Runs a fixed Boolean circuit over the words of a shared BitsliceState and updates them in place.
 * The constructor stores the state reference. Each call to update executes the same straight-line
 * sequence of 1000 assignments built only from AND, OR, XOR and AND-NOT, with no branches or loops
 * and no use of its byte-array arguments. These operators act on each bit position separately, so
 * bit i of every word after the call depends only on bit i of the words before it, and every bit
 * lane runs its own copy of the circuit. Many words serve as scratch registers that are
 * overwritten several times, so the order of the statements is part of the result.
 */
package com.google.android.gms.internal;

/**
 * Keeps one BitsliceState reference and no state of its own, so calling update twice applies the
 * whole sequence twice to the already changed words, and two instances built on the same state
 * both change the same words.
 */
final class PermutationRound implements StateUpdate
{
    /**
     * The object given to the constructor is changed in place by every call to update, so any other
     * holder of the same BitsliceState sees the new words. The field is never reassigned after
     * construction.
     */
    private BitsliceState state;
    
    /**
     * A null state is not rejected here; update would then throw NullPointerException on its first
     * field access.
     */
    PermutationRound(final BitsliceState state) {
        this.state = state;
    }
    
    // Mixes the bitsliced state words in place; the byte arrays are not read.
    @Override
    public final void update(final byte[] input, final byte[] output) {
        // The first four steps fold one gated term into w31: w81 XOR w83 is cleared wherever w164
        // is 1, XORed with w140 and added to w31. For a lane with w81=1, w83=0, w164=1 and w140=0
        // the chain gives 1, then 1 AND NOT 1 = 0, then 0 XOR 0 = 0, so w31 keeps its bit. These
        // steps must stay ahead of the reuse of w83, w140 and w81 below, because they read the
        // incoming values.
        this.state.w83 = (this.state.w81 ^ this.state.w83);
        this.state.w83 = (this.state.w164 & ~this.state.w83);
        this.state.w83 = (this.state.w140 ^ this.state.w83);
        this.state.w31 = (this.state.w83 ^ this.state.w31);
        // From here w83 is scratch. Its incoming contents were consumed by the update of w31, so
        // it can take w15 OR w31. The words that follow are built from the updated w31 together
        // with w63 and w39 and are read in later stages.
        this.state.w83 = (this.state.w15 | this.state.w31);
        this.state.w140 = (this.state.w63 | this.state.w31);
        this.state.w81 = (this.state.w31 & this.state.w63);
        this.state.w18 = (this.state.w39 & this.state.w81);
        // w155 holds w63 XOR w31 only until it is rebuilt a little further down, and the words
        // derived from it next must read this version.
        this.state.w155 = (this.state.w63 ^ this.state.w31);
        this.state.w153 = (this.state.w39 & ~this.state.w155);
        this.state.w153 = (this.state.w140 ^ this.state.w153);
        // These two steps leave w48 equal to w155 AND NOT w39, by the identity (a AND b) XOR a = a
        // AND NOT b. With w155=1 and w39=1 the result is 1 XOR 1 = 0, with w155=1 and w39=0 it is
        // 0 XOR 1 = 1, and with w155=0 it is 0.
        this.state.w48 = (this.state.w39 & this.state.w155);
        this.state.w48 = (this.state.w155 ^ this.state.w48);
        // w160 receives the value w153 had before w153 was XORed with w140, so the plain mask is
        // still available when it is later combined with the w55 term.
        this.state.w160 = (this.state.w39 & ~this.state.w155);
        this.state.w95 = (this.state.w155 ^ this.state.w39);
        this.state.w58 = (this.state.w39 & ~this.state.w31);
        this.state.w178 = (this.state.w39 & this.state.w31);
        // w178 is built from w140 while w140 still holds w63 OR w31. Only after that read is w140
        // rebuilt from w39 AND w31 and the product w81 set just above, and w81 itself then becomes
        // free for w31 AND w15.
        this.state.w178 = (this.state.w140 ^ this.state.w178);
        this.state.w140 = (this.state.w39 & this.state.w31);
        this.state.w140 = (this.state.w81 ^ this.state.w140);
        this.state.w81 = (this.state.w31 & this.state.w15);
        // w181 = w179 OR w31 simplifies to w63 OR w31, since (w63 AND NOT w31) OR w31 is set
        // wherever either bit is set. For w63=1 and w31=0 it gives 1, for w63=0 and w31=1 it gives
        // 1, and with both 0 it gives 0.
        this.state.w179 = (this.state.w63 & ~this.state.w31);
        this.state.w180 = (this.state.w39 & ~this.state.w179);
        this.state.w181 = (this.state.w179 | this.state.w31);
        this.state.w182 = (this.state.w39 & this.state.w181);
        this.state.w182 = (this.state.w179 ^ this.state.w182);
        // w147 is an incoming state word. XORing w181 into it keeps its old contribution and adds
        // the new term, unlike the plain assignments around it, which discard earlier values.
        this.state.w147 = (this.state.w181 ^ this.state.w147);
        this.state.w181 = (this.state.w39 & this.state.w181);
        this.state.w181 = (this.state.w155 ^ this.state.w181);
        // w179 is rewritten to w39 AND NOT w179, the value w180 took a few steps earlier. w180 is
        // changed by an XOR just below, so this copy keeps the unmodified mask for its later OR
        // with w55.
        this.state.w179 = (this.state.w39 & ~this.state.w179);
        this.state.w155 = (this.state.w39 & this.state.w31);
        this.state.w155 = (this.state.w63 ^ this.state.w155);
        this.state.w183 = (this.state.w39 & ~this.state.w31);
        // w184 = w31 AND NOT w63, and w185 = w31 AND NOT w184 reduces to w31 AND w63. A lane with
        // w31=1 and w63=1 gives w184=0 and w185=1. A lane with w31=1 and w63=0 gives w184=1 and
        // w185=0. Any lane with w31=0 gives 0 for both.
        this.state.w184 = (this.state.w31 & ~this.state.w63);
        this.state.w185 = (this.state.w31 & ~this.state.w184);
        this.state.w180 = (this.state.w185 ^ this.state.w180);
        // w85 is another incoming word that absorbs a term by XOR. It is later masked by w47 and
        // combined with a w55-dependent value before it feeds w86.
        this.state.w85 = (this.state.w185 ^ this.state.w85);
        this.state.w185 = (this.state.w39 & ~this.state.w184);
        this.state.w185 = (this.state.w184 ^ this.state.w185);
        this.state.w183 = (this.state.w184 ^ this.state.w183);
        this.state.w186 = (this.state.w39 & ~this.state.w184);
        this.state.w186 = (this.state.w31 ^ this.state.w186);
        this.state.w187 = (this.state.w184 ^ this.state.w39);
        // A separate chain starts here. w145 absorbs w24, and the result is combined with w149,
        // w62, w40, w77 and w32 to update w107, w37, w120, w25, w103 and w89. It reads w24, w40
        // and w32 long before those words are rewritten, so it sees their incoming values.
        this.state.w145 = (this.state.w24 ^ this.state.w145);
        this.state.w188 = (this.state.w145 & this.state.w149);
        this.state.w188 = (this.state.w62 ^ this.state.w188);
        // After this step, lanes where w40 is 0 become 0 and the rest take the inverse of w188,
        // before w170 is XORed in.
        this.state.w188 = (this.state.w40 & ~this.state.w188);
        this.state.w188 = (this.state.w170 ^ this.state.w188);
        this.state.w107 = (this.state.w188 ^ this.state.w107);
        // w37 is updated only after w107 has absorbed the new term, so w37 receives w107's new
        // value rather than the term alone. Swapping these two XORs would change w37.
        this.state.w37 = (this.state.w107 ^ this.state.w37);
        this.state.w120 = (this.state.w145 ^ this.state.w120);
        this.state.w120 = (this.state.w40 & ~this.state.w120);
        this.state.w120 = (this.state.w77 ^ this.state.w120);
        this.state.w120 = (this.state.w120 & ~this.state.w32);
        this.state.w25 = (this.state.w145 ^ this.state.w25);
        this.state.w103 = (this.state.w25 ^ this.state.w103);
        this.state.w120 = (this.state.w103 ^ this.state.w120);
        this.state.w89 = (this.state.w120 ^ this.state.w89);
        // w0 loses every lane where w129 is set. This masked w0 is read when the w19 and w71
        // chains are built further down, and w0 is later overwritten as scratch, so both reads
        // must stay before that point.
        this.state.w0 = (this.state.w0 & ~this.state.w129);
        this.state.w169 = (this.state.w0 ^ this.state.w169);
        this.state.w109 = (this.state.w169 ^ this.state.w109);
        this.state.w109 = (this.state.w75 & ~this.state.w109);
        this.state.w109 = (this.state.w16 ^ this.state.w109);
        // w42 takes a new value here and acts as a selector for the next run. Most terms in that
        // run start as w42 AND x or w42 AND NOT x, are gated by w26 and then ORed with w124, and
        // the results are XORed into w7, w47, w161 and w21. w26 and w124 are rewritten later, so
        // this run sees their incoming values.
        this.state.w42 = (this.state.w109 ^ this.state.w42);
        // w109's old value has just been folded into w42, so the word is reused for w152 XOR w42,
        // which is consumed when w166 is built.
        this.state.w109 = (this.state.w152 ^ this.state.w42);
        // w80 is read before it is overwritten. The new w80 keeps the lanes where w42 is 1 and the
        // old w80 is 0.
        this.state.w80 = (this.state.w42 & ~this.state.w80);
        this.state.w141 = (this.state.w42 & this.state.w141);
        this.state.w141 = (this.state.w151 ^ this.state.w141);
        this.state.w141 = (this.state.w26 & ~this.state.w141);
        this.state.w151 = (this.state.w42 & ~this.state.w34);
        this.state.w151 = (this.state.w13 ^ this.state.w151);
        this.state.w151 = (this.state.w26 & this.state.w151);
        this.state.w13 = (this.state.w42 & this.state.w50);
        this.state.w13 = (this.state.w59 ^ this.state.w13);
        this.state.w144 = (this.state.w42 & this.state.w144);
        // After w42 AND w144 is ANDed with w26, a lane is 1 only when all three are 1. That
        // product is XORed with w80, and the final OR then sets every lane where w124 is 1.
        this.state.w144 = (this.state.w26 & this.state.w144);
        this.state.w144 = (this.state.w80 ^ this.state.w144);
        this.state.w144 = (this.state.w124 | this.state.w144);
        this.state.w78 = (this.state.w42 & this.state.w78);
        this.state.w78 = (this.state.w138 ^ this.state.w78);
        this.state.w27 = (this.state.w42 & this.state.w27);
        this.state.w27 = (this.state.w26 & ~this.state.w27);
        this.state.w165 = (this.state.w42 & ~this.state.w165);
        this.state.w165 = (this.state.w152 ^ this.state.w165);
        this.state.w165 = (this.state.w26 & ~this.state.w165);
        this.state.w165 = (this.state.w78 ^ this.state.w165);
        this.state.w165 = (this.state.w124 | this.state.w165);
        this.state.w52 = (this.state.w42 & ~this.state.w52);
        this.state.w52 = (this.state.w137 ^ this.state.w52);
        // w141, w52 and w165 chain into one value that is XORed into w7. Each of these three names
        // is then free, and the steps right after reuse them.
        this.state.w141 = (this.state.w52 ^ this.state.w141);
        this.state.w165 = (this.state.w141 ^ this.state.w165);
        this.state.w7 = (this.state.w165 ^ this.state.w7);
        // With w7 updated, w81 still holds w31 AND w15 from the first stage. The new w81 is 1
        // where w7 is 1 and that product is 0.
        this.state.w81 = (this.state.w7 & ~this.state.w81);
        // These five words tabulate w7 against w37: w165 = w7 AND NOT w37, w141 = w7 OR w37, w52 =
        // w141 AND NOT w37 (again w7 AND NOT w37), w137 = w7 AND w37 and w78 = w37 AND NOT w7. For
        // w7=1 and w37=0 they are 1, 1, 1, 0 and 0. They are combined with w61 once w61 is
        // updated.
        this.state.w165 = (this.state.w7 & ~this.state.w37);
        this.state.w141 = (this.state.w37 | this.state.w7);
        this.state.w52 = (this.state.w141 & ~this.state.w37);
        this.state.w137 = (this.state.w7 & this.state.w37);
        this.state.w78 = (this.state.w37 & ~this.state.w7);
        this.state.w79 = (this.state.w42 & this.state.w79);
        this.state.w79 = (this.state.w106 ^ this.state.w79);
        this.state.w151 = (this.state.w79 ^ this.state.w151);
        this.state.w151 = (this.state.w124 | this.state.w151);
        this.state.w110 = (this.state.w42 & ~this.state.w110);
        this.state.w110 = (this.state.w116 ^ this.state.w110);
        this.state.w110 = (this.state.w26 & this.state.w110);
        this.state.w110 = (this.state.w13 ^ this.state.w110);
        this.state.w151 = (this.state.w110 ^ this.state.w151);
        // w47 receives the combined w79/w13 term and immediately masks w85. w47 later gates many
        // of the w55-dependent terms, so it must be final before that stage.
        this.state.w47 = (this.state.w151 ^ this.state.w47);
        this.state.w85 = (this.state.w47 & ~this.state.w85);
        this.state.w166 = (this.state.w42 & this.state.w166);
        this.state.w166 = (this.state.w35 ^ this.state.w166);
        this.state.w166 = (this.state.w26 & this.state.w166);
        this.state.w166 = (this.state.w109 ^ this.state.w166);
        this.state.w142 = (this.state.w42 & ~this.state.w142);
        this.state.w142 = (this.state.w118 ^ this.state.w142);
        this.state.w73 = (this.state.w42 & ~this.state.w73);
        this.state.w73 = (this.state.w69 ^ this.state.w73);
        this.state.w73 = (this.state.w26 & ~this.state.w73);
        this.state.w73 = (this.state.w142 ^ this.state.w73);
        this.state.w73 = (this.state.w73 & ~this.state.w124);
        this.state.w73 = (this.state.w166 ^ this.state.w73);
        // w161 absorbs the selected term. w73 is then reused for w161 OR w134 and held unchanged
        // until a later XOR folds another term into it.
        this.state.w161 = (this.state.w73 ^ this.state.w161);
        this.state.w73 = (this.state.w161 | this.state.w134);
        // w3 is read before it is replaced, keeping the lanes where the old w3 is 1 and w42 is 0.
        this.state.w3 = (this.state.w3 & ~this.state.w42);
        this.state.w3 = (this.state.w138 ^ this.state.w3);
        this.state.w27 = (this.state.w3 ^ this.state.w27);
        this.state.w144 = (this.state.w27 ^ this.state.w144);
        this.state.w21 = (this.state.w144 ^ this.state.w21);
        // A new chain starts from w19, cleared in lanes where the masked w0 from above is 1. The
        // result is inverted under the w117 mask, XORed with w131 and folded into w128 and then
        // into w38.
        this.state.w19 = (this.state.w19 & ~this.state.w0);
        this.state.w19 = (this.state.w117 & ~this.state.w19);
        this.state.w19 = (this.state.w131 ^ this.state.w19);
        this.state.w128 = (this.state.w19 ^ this.state.w128);
        // w38 now becomes the selector for a long run. Many of the following steps start from w38
        // combined with one other word and use w54, w76, w46, w132 and w56 as masks. Among the
        // words its results are XORed into are w112, w51, w9, w55, w129, w121 and w61.
        this.state.w38 = (this.state.w128 ^ this.state.w38);
        this.state.w128 = (this.state.w38 & ~this.state.w66);
        this.state.w128 = (this.state.w43 ^ this.state.w128);
        // w19 must read w128 before w128 is widened to w54 OR w128. w19 keeps the lanes of w128
        // where w54 is 0, while the new w128 has every lane of w54 set.
        this.state.w19 = (this.state.w128 & ~this.state.w54);
        this.state.w128 = (this.state.w54 | this.state.w128);
        this.state.w131 = (this.state.w157 ^ this.state.w38);
        this.state.w144 = (this.state.w131 & ~this.state.w54);
        this.state.w111 = (this.state.w131 ^ this.state.w111);
        this.state.w27 = (this.state.w125 ^ this.state.w38);
        this.state.w27 = (this.state.w27 & ~this.state.w54);
        this.state.w3 = (this.state.w38 & this.state.w164);
        this.state.w3 = (this.state.w43 ^ this.state.w3);
        // w88, w143, w90, w150 and w57 are read as incoming words and widened or masked by w38
        // before they are combined. Each of these reads must come before any other rewrite of the
        // same word.
        this.state.w88 = (this.state.w88 | this.state.w38);
        this.state.w88 = (this.state.w17 ^ this.state.w88);
        this.state.w143 = (this.state.w38 | this.state.w143);
        this.state.w143 = (this.state.w104 ^ this.state.w143);
        this.state.w143 = (this.state.w132 | this.state.w143);
        this.state.w104 = (this.state.w57 ^ this.state.w38);
        this.state.w100 = (this.state.w104 ^ this.state.w100);
        // w38 AND NOT w164 is computed here and twice more below, into w3 and into w131. Each copy
        // is XORed with a different word right away, so the earlier copy no longer exists when the
        // next one is needed.
        this.state.w104 = (this.state.w38 & ~this.state.w164);
        this.state.w104 = (this.state.w157 ^ this.state.w104);
        this.state.w90 = (this.state.w90 | this.state.w38);
        this.state.w90 = (this.state.w96 ^ this.state.w90);
        this.state.w17 = (this.state.w68 | this.state.w38);
        this.state.w17 = (this.state.w132 | this.state.w17);
        // w138 = w38 AND w43 is used twice: it seeds w166 at once, and it is XORed with w57 after
        // w57 has been widened by w54.
        this.state.w138 = (this.state.w38 & this.state.w43);
        this.state.w166 = (this.state.w138 & ~this.state.w54);
        this.state.w142 = (this.state.w38 & this.state.w30);
        this.state.w142 = (this.state.w30 ^ this.state.w142);
        this.state.w144 = (this.state.w142 ^ this.state.w144);
        this.state.w142 = (this.state.w38 & ~this.state.w91);
        this.state.w142 = (this.state.w43 ^ this.state.w142);
        this.state.w19 = (this.state.w142 ^ this.state.w19);
        // Terms ORed with w76 become 1 in every lane where w76 is set, so w76 acts as a per-lane
        // override for this group. The same pattern with w46 is applied to w100, w27 and w91.
        this.state.w19 = (this.state.w76 | this.state.w19);
        this.state.w146 = (this.state.w38 & this.state.w146);
        this.state.w146 = (this.state.w126 ^ this.state.w146);
        this.state.w142 = (this.state.w133 & ~this.state.w38);
        this.state.w142 = (this.state.w92 ^ this.state.w142);
        this.state.w142 = (this.state.w142 & ~this.state.w132);
        this.state.w142 = (this.state.w113 ^ this.state.w142);
        // The w142 chain is gated twice, first by w132 and then by w56, before it reaches w100 and
        // is folded into w112. In lanes where w56 is 0 it contributes only w100 to w112.
        this.state.w142 = (this.state.w56 & ~this.state.w142);
        this.state.w142 = (this.state.w100 ^ this.state.w142);
        this.state.w112 = (this.state.w142 ^ this.state.w112);
        // w142 is free again after its fold into w112 and is rebuilt as w38 AND w30 AND NOT w54.
        this.state.w142 = (this.state.w38 & this.state.w30);
        this.state.w142 = (this.state.w142 & ~this.state.w54);
        this.state.w100 = (this.state.w38 & ~this.state.w30);
        this.state.w100 = (this.state.w43 ^ this.state.w100);
        this.state.w100 = (this.state.w100 & ~this.state.w54);
        this.state.w100 = (this.state.w104 ^ this.state.w100);
        this.state.w100 = (this.state.w100 & ~this.state.w76);
        // w100 collects several terms here. The OR with w46 comes last, so lanes where w46 is 1
        // end as 1 whatever came before. The value then stays untouched until it is combined with
        // the w19 result and folded into w9.
        this.state.w100 = (this.state.w3 ^ this.state.w100);
        this.state.w100 = (this.state.w46 | this.state.w100);
        this.state.w3 = (this.state.w38 & this.state.w126);
        this.state.w17 = (this.state.w3 ^ this.state.w17);
        this.state.w17 = (this.state.w56 & this.state.w17);
        this.state.w3 = (this.state.w38 & ~this.state.w164);
        this.state.w3 = (this.state.w139 ^ this.state.w3);
        // w104 = w54 OR w3 reads the new w3 from the step above. The earlier w104, built from w38
        // AND NOT w164, has already been folded into w100.
        this.state.w104 = (this.state.w54 | this.state.w3);
        this.state.w142 = (this.state.w3 ^ this.state.w142);
        this.state.w150 = (this.state.w150 | this.state.w38);
        this.state.w150 = (this.state.w87 ^ this.state.w150);
        this.state.w150 = (this.state.w150 & ~this.state.w132);
        this.state.w150 = (this.state.w88 ^ this.state.w150);
        this.state.w88 = (this.state.w38 & this.state.w164);
        this.state.w88 = (this.state.w139 ^ this.state.w88);
        this.state.w27 = (this.state.w88 ^ this.state.w27);
        this.state.w27 = (this.state.w76 | this.state.w27);
        this.state.w27 = (this.state.w144 ^ this.state.w27);
        this.state.w27 = (this.state.w27 | this.state.w46);
        this.state.w144 = (this.state.w38 & this.state.w157);
        this.state.w144 = (this.state.w139 ^ this.state.w144);
        // w65 first feeds w143 and is then rebuilt as w157 XOR (w38 AND NOT w139). The second
        // value goes into w148, w166 and w91, so the two uses must stay in this order.
        this.state.w65 = (this.state.w38 & this.state.w65);
        this.state.w65 = (this.state.w70 ^ this.state.w65);
        this.state.w143 = (this.state.w65 ^ this.state.w143);
        this.state.w65 = (this.state.w38 & ~this.state.w139);
        this.state.w65 = (this.state.w157 ^ this.state.w65);
        this.state.w148 = (this.state.w65 ^ this.state.w148);
        this.state.w166 = (this.state.w65 ^ this.state.w166);
        this.state.w166 = (this.state.w166 & ~this.state.w76);
        this.state.w57 = (this.state.w57 | this.state.w38);
        this.state.w57 = (this.state.w70 ^ this.state.w57);
        this.state.w57 = (this.state.w132 | this.state.w57);
        this.state.w57 = (this.state.w90 ^ this.state.w57);
        this.state.w57 = (this.state.w56 & this.state.w57);
        this.state.w57 = (this.state.w143 ^ this.state.w57);
        // w51 absorbs the finished w57 chain, after which w57 is reused for (w38 AND w30) XOR w91.
        this.state.w51 = (this.state.w57 ^ this.state.w51);
        this.state.w57 = (this.state.w38 & this.state.w30);
        this.state.w57 = (this.state.w91 ^ this.state.w57);
        // w91 is read by the w57 step just above before it is overwritten here, so swapping these
        // two steps would change w57.
        this.state.w91 = (this.state.w54 & ~this.state.w57);
        this.state.w91 = (this.state.w65 ^ this.state.w91);
        this.state.w91 = (this.state.w91 & ~this.state.w76);
        this.state.w91 = (this.state.w142 ^ this.state.w91);
        this.state.w91 = (this.state.w46 | this.state.w91);
        this.state.w57 = (this.state.w54 | this.state.w57);
        this.state.w57 = (this.state.w138 ^ this.state.w57);
        this.state.w57 = (this.state.w76 | this.state.w57);
        this.state.w57 = (this.state.w148 ^ this.state.w57);
        // The last step is AND NOT w46, so lanes where w46 is 1 leave w57 at 0. This is unlike the
        // OR-with-w46 steps used for the neighbouring terms.
        this.state.w57 = (this.state.w57 & ~this.state.w46);
        this.state.w148 = (this.state.w38 & ~this.state.w66);
        this.state.w148 = (this.state.w54 | this.state.w148);
        this.state.w148 = (this.state.w144 ^ this.state.w148);
        this.state.w19 = (this.state.w148 ^ this.state.w19);
        this.state.w100 = (this.state.w19 ^ this.state.w100);
        // w9 takes the combined w148, w19 and w100 terms. The steps that follow form small tables
        // of w9 against w134 and w63 and then mask them with w89.
        this.state.w9 = (this.state.w100 ^ this.state.w9);
        // w148 and w138 both hold w134 AND NOT w9. w142 = (w134 AND w9) XOR w9 reduces to w9 AND
        // NOT w134: for w9=1 and w134=1 it is 1 XOR 1 = 0, and for w9=1 and w134=0 it is 0 XOR 1 =
        // 1. The two copies of w134 AND NOT w9 are consumed separately much later.
        this.state.w100 = (this.state.w9 ^ this.state.w134);
        this.state.w19 = (this.state.w100 & ~this.state.w63);
        this.state.w148 = (this.state.w134 & ~this.state.w9);
        this.state.w144 = (this.state.w148 & this.state.w63);
        this.state.w138 = (this.state.w134 & ~this.state.w9);
        this.state.w142 = (this.state.w134 & this.state.w9);
        this.state.w142 = (this.state.w9 ^ this.state.w142);
        this.state.w19 = (this.state.w142 ^ this.state.w19);
        // w19 keeps only the lanes where w89 is 1 and the combined term is 0. It stays unchanged
        // until it is joined with w102 on the way to w30.
        this.state.w19 = (this.state.w89 & ~this.state.w19);
        this.state.w133 = (this.state.w38 & ~this.state.w133);
        this.state.w133 = (this.state.w126 ^ this.state.w133);
        this.state.w133 = (this.state.w132 | this.state.w133);
        this.state.w133 = (this.state.w146 ^ this.state.w133);
        this.state.w133 = (this.state.w56 & ~this.state.w133);
        this.state.w133 = (this.state.w150 ^ this.state.w133);
        // w55 absorbs the finished w133 chain and becomes the selector for the next run. That run
        // combines w55 with the words derived from w31, w63 and w39 in the first stage and masks
        // the results with w47 and w89. Its results are XORed into w86, w10 and w124.
        this.state.w55 = (this.state.w133 ^ this.state.w55);
        // w140 still holds (w39 AND w31) XOR (w31 AND w63) from the first stage. This run depends
        // on the first-stage words being unchanged until it reads them.
        this.state.w140 = (this.state.w140 & this.state.w55);
        this.state.w140 = (this.state.w153 ^ this.state.w140);
        this.state.w140 = (this.state.w47 & ~this.state.w140);
        this.state.w179 = (this.state.w55 | this.state.w179);
        this.state.w179 = (this.state.w153 ^ this.state.w179);
        this.state.w85 = (this.state.w179 ^ this.state.w85);
        this.state.w58 = (this.state.w58 & ~this.state.w55);
        this.state.w58 = (this.state.w147 ^ this.state.w58);
        this.state.w58 = (this.state.w47 & this.state.w58);
        this.state.w179 = (this.state.w180 & this.state.w55);
        this.state.w179 = (this.state.w160 ^ this.state.w179);
        this.state.w140 = (this.state.w179 ^ this.state.w140);
        this.state.w140 = (this.state.w89 & ~this.state.w140);
        this.state.w140 = (this.state.w85 ^ this.state.w140);
        this.state.w86 = (this.state.w140 ^ this.state.w86);
        this.state.w140 = (this.state.w55 & this.state.w147);
        this.state.w140 = (this.state.w63 ^ this.state.w140);
        // w187 was built in the first stage as w184 XOR w39. Here it is masked by w55, XORed with
        // w8 and gated by w47, and later it is joined with w180 and w182 before w56 is XORed in.
        this.state.w187 = (this.state.w55 & ~this.state.w187);
        this.state.w187 = (this.state.w8 ^ this.state.w187);
        this.state.w187 = (this.state.w47 & ~this.state.w187);
        // w184 (w31 AND NOT w63) keeps only the lanes where w55 is also 1. It is then XORed with
        // w182, inverted under w47 and XORed with the w140 value just set.
        this.state.w184 = (this.state.w184 & this.state.w55);
        this.state.w184 = (this.state.w182 ^ this.state.w184);
        this.state.w184 = (this.state.w47 & ~this.state.w184);
        this.state.w184 = (this.state.w140 ^ this.state.w184);
        this.state.w140 = (this.state.w183 & this.state.w55);
        this.state.w140 = (this.state.w185 ^ this.state.w140);
        this.state.w140 = (this.state.w47 & this.state.w140);
        this.state.w185 = (this.state.w55 | this.state.w63);
        this.state.w185 = (this.state.w95 ^ this.state.w185);
        this.state.w182 = (this.state.w55 & ~this.state.w95);
        this.state.w182 = (this.state.w155 ^ this.state.w182);
        this.state.w182 = (this.state.w47 & this.state.w182);
        this.state.w182 = (this.state.w185 ^ this.state.w182);
        this.state.w186 = (this.state.w186 & ~this.state.w55);
        this.state.w186 = (this.state.w147 ^ this.state.w186);
        this.state.w180 = (this.state.w55 & ~this.state.w180);
        this.state.w180 = (this.state.w63 ^ this.state.w180);
        this.state.w187 = (this.state.w180 ^ this.state.w187);
        // Lanes where w89 is 0 lose the accumulated w187 term and keep only w182 after the next
        // XOR. In lanes where w89 is 1 the term is inverted before that XOR.
        this.state.w187 = (this.state.w89 & ~this.state.w187);
        this.state.w187 = (this.state.w182 ^ this.state.w187);
        this.state.w187 = (this.state.w187 ^ this.state.w56);
        this.state.w178 = (this.state.w55 & ~this.state.w178);
        this.state.w178 = (this.state.w95 ^ this.state.w178);
        this.state.w58 = (this.state.w178 ^ this.state.w58);
        // w18 here is w39 AND w31 AND w63 from the first stage. It is narrowed to lanes where w55
        // is 1 and XORed with w48, which is w155 AND NOT w39.
        this.state.w18 = (this.state.w18 & this.state.w55);
        this.state.w18 = (this.state.w48 ^ this.state.w18);
        this.state.w140 = (this.state.w18 ^ this.state.w140);
        this.state.w140 = (this.state.w89 & ~this.state.w140);
        this.state.w140 = (this.state.w184 ^ this.state.w140);
        this.state.w10 = (this.state.w140 ^ this.state.w10);
        this.state.w183 = (this.state.w183 & this.state.w55);
        this.state.w183 = (this.state.w181 ^ this.state.w183);
        this.state.w183 = (this.state.w47 & ~this.state.w183);
        this.state.w183 = (this.state.w186 ^ this.state.w183);
        this.state.w183 = (this.state.w89 & this.state.w183);
        this.state.w183 = (this.state.w58 ^ this.state.w183);
        // w124 changes here. Every earlier use of w124 as an OR mask saw its incoming value, and
        // every later use sees this one, so no step that reads w124 can move across this update.
        this.state.w124 = (this.state.w183 ^ this.state.w124);
        // w96 is read before being replaced. The result is held until it is joined with the second
        // w137 value to feed w17.
        this.state.w96 = (this.state.w38 & ~this.state.w96);
        this.state.w96 = (this.state.w68 ^ this.state.w96);
        this.state.w96 = (this.state.w96 & ~this.state.w132);
        this.state.w68 = (this.state.w38 & ~this.state.w30);
        this.state.w68 = (this.state.w139 ^ this.state.w68);
        this.state.w68 = (this.state.w68 & this.state.w54);
        this.state.w68 = (this.state.w131 ^ this.state.w68);
        this.state.w131 = (this.state.w38 & ~this.state.w164);
        this.state.w131 = (this.state.w125 ^ this.state.w131);
        this.state.w104 = (this.state.w131 ^ this.state.w104);
        this.state.w166 = (this.state.w104 ^ this.state.w166);
        this.state.w57 = (this.state.w166 ^ this.state.w57);
        // w129 changes here. The earlier masking of w0 used its incoming value, while the
        // w117-dependent steps further down use this one.
        this.state.w129 = (this.state.w57 ^ this.state.w129);
        this.state.w125 = (this.state.w38 & this.state.w125);
        this.state.w125 = (this.state.w30 ^ this.state.w125);
        this.state.w125 = (this.state.w54 | this.state.w125);
        this.state.w125 = (this.state.w3 ^ this.state.w125);
        this.state.w125 = (this.state.w125 & ~this.state.w76);
        this.state.w125 = (this.state.w68 ^ this.state.w125);
        this.state.w91 = (this.state.w125 ^ this.state.w91);
        // w121 absorbs the w91 chain. w91 and w125 are then reassigned from w121 with w33 and
        // w154.
        this.state.w121 = (this.state.w91 ^ this.state.w121);
        this.state.w91 = (this.state.w121 | this.state.w33);
        this.state.w125 = (this.state.w154 & ~this.state.w121);
        this.state.w66 = (this.state.w38 & ~this.state.w66);
        this.state.w66 = (this.state.w127 ^ this.state.w66);
        this.state.w128 = (this.state.w66 ^ this.state.w128);
        this.state.w128 = (this.state.w76 | this.state.w128);
        this.state.w128 = (this.state.w111 ^ this.state.w128);
        this.state.w27 = (this.state.w128 ^ this.state.w27);
        // w61 becomes the selector for a table of products with w7, w37, w31 and w15 and with the
        // w7/w37 combinations prepared earlier. w61 AND w7 alone is computed into four different
        // words, because each copy feeds a different later expression.
        this.state.w61 = (this.state.w27 ^ this.state.w61);
        this.state.w27 = (this.state.w61 & ~this.state.w7);
        this.state.w128 = (this.state.w61 & this.state.w7);
        this.state.w128 = (this.state.w37 ^ this.state.w128);
        this.state.w111 = (this.state.w61 & this.state.w137);
        this.state.w66 = (this.state.w61 & this.state.w7);
        this.state.w66 = (this.state.w141 ^ this.state.w66);
        this.state.w127 = (this.state.w31 & ~this.state.w61);
        this.state.w68 = (this.state.w61 & ~this.state.w15);
        this.state.w3 = (this.state.w61 & this.state.w78);
        this.state.w3 = (this.state.w137 ^ this.state.w3);
        this.state.w57 = (this.state.w61 & ~this.state.w7);
        this.state.w57 = (this.state.w137 ^ this.state.w57);
        this.state.w166 = (this.state.w61 & ~this.state.w37);
        this.state.w166 = (this.state.w141 ^ this.state.w166);
        this.state.w104 = (this.state.w52 ^ this.state.w61);
        // w131 = w61 OR w31, so w139 = w131 AND NOT w31 reduces to w61 AND NOT w31. For w61=1 and
        // w31=0 it is 1, and whenever w31 is 1 it is 0.
        this.state.w131 = (this.state.w61 | this.state.w31);
        this.state.w139 = (this.state.w131 & ~this.state.w31);
        this.state.w183 = (this.state.w15 | this.state.w131);
        this.state.w58 = (this.state.w131 & ~this.state.w15);
        // w186 = w61 AND w31, so w181 = w31 AND NOT w186 reduces to w31 AND NOT w61. w140 and w184
        // then split w181 by w15 into its AND NOT and OR forms.
        this.state.w186 = (this.state.w61 & this.state.w31);
        this.state.w181 = (this.state.w31 & ~this.state.w186);
        this.state.w140 = (this.state.w181 & ~this.state.w15);
        this.state.w184 = (this.state.w15 | this.state.w181);
        this.state.w18 = (this.state.w141 ^ this.state.w61);
        this.state.w48 = (this.state.w61 & this.state.w7);
        this.state.w178 = (this.state.w61 ^ this.state.w31);
        this.state.w95 = (this.state.w61 & ~this.state.w137);
        this.state.w95 = (this.state.w7 ^ this.state.w95);
        this.state.w52 = (this.state.w61 & ~this.state.w52);
        this.state.w52 = (this.state.w37 ^ this.state.w52);
        this.state.w182 = (this.state.w61 & this.state.w78);
        this.state.w182 = (this.state.w7 ^ this.state.w182);
        this.state.w180 = (this.state.w61 & ~this.state.w31);
        this.state.w180 = (this.state.w180 & ~this.state.w15);
        this.state.w147 = (this.state.w61 & this.state.w165);
        this.state.w147 = (this.state.w137 ^ this.state.w147);
        this.state.w185 = (this.state.w61 & this.state.w7);
        this.state.w185 = (this.state.w137 ^ this.state.w185);
        // w137 is free after its last read in the w61 table and is rebuilt from (w38 AND NOT w30)
        // XOR w113. The chain through w96 and w17 is then folded into w29.
        this.state.w137 = (this.state.w38 & ~this.state.w30);
        this.state.w137 = (this.state.w113 ^ this.state.w137);
        this.state.w96 = (this.state.w137 ^ this.state.w96);
        this.state.w17 = (this.state.w96 ^ this.state.w17);
        this.state.w29 = (this.state.w17 ^ this.state.w29);
        // w29 is now a selector, and w53 and w45 act as masks. Terms ANDed with NOT w53 vanish
        // where w53 is 1, and terms ORed with w53 become 1 there. w45 AND NOT x inverts x where
        // w45 is 1 and clears it elsewhere. The results are XORed into w2, w159, w4 and w22.
        this.state.w17 = (this.state.w29 & ~this.state.w7);
        this.state.w17 = (this.state.w128 ^ this.state.w17);
        // w182, which is w7 XOR (w61 AND w78), is cleared in lanes where w29 is 1 before w18 is
        // added. w18 is rebuilt from w111 right after, so this read must come first.
        this.state.w182 = (this.state.w182 & ~this.state.w29);
        this.state.w182 = (this.state.w18 ^ this.state.w182);
        this.state.w18 = (this.state.w111 & ~this.state.w29);
        this.state.w18 = (this.state.w37 ^ this.state.w18);
        this.state.w18 = (this.state.w18 & ~this.state.w53);
        this.state.w147 = (this.state.w147 & ~this.state.w29);
        this.state.w147 = (this.state.w48 ^ this.state.w147);
        this.state.w141 = (this.state.w141 | this.state.w29);
        this.state.w141 = (this.state.w66 ^ this.state.w141);
        this.state.w141 = (this.state.w141 & ~this.state.w53);
        this.state.w66 = (this.state.w185 & ~this.state.w29);
        this.state.w66 = (this.state.w78 ^ this.state.w66);
        this.state.w66 = (this.state.w66 & ~this.state.w53);
        this.state.w78 = (this.state.w165 & ~this.state.w29);
        this.state.w78 = (this.state.w185 ^ this.state.w78);
        this.state.w78 = (this.state.w78 & ~this.state.w53);
        this.state.w78 = (this.state.w147 ^ this.state.w78);
        this.state.w78 = (this.state.w45 & ~this.state.w78);
        // w147 is reused for (w29 AND NOT w7) XOR w165 only after its previous value was absorbed
        // into w78. w165 is read here before it is itself replaced on the next step.
        this.state.w147 = (this.state.w29 & ~this.state.w7);
        this.state.w147 = (this.state.w165 ^ this.state.w147);
        this.state.w165 = (this.state.w3 & ~this.state.w29);
        this.state.w165 = (this.state.w52 ^ this.state.w165);
        this.state.w66 = (this.state.w165 ^ this.state.w66);
        this.state.w66 = (this.state.w45 & ~this.state.w66);
        this.state.w165 = (this.state.w21 & ~this.state.w29);
        this.state.w52 = (this.state.w29 | this.state.w104);
        this.state.w52 = (this.state.w52 & ~this.state.w53);
        this.state.w166 = (this.state.w166 | this.state.w29);
        this.state.w166 = (this.state.w57 ^ this.state.w166);
        this.state.w166 = (this.state.w53 | this.state.w166);
        this.state.w166 = (this.state.w17 ^ this.state.w166);
        this.state.w78 = (this.state.w166 ^ this.state.w78);
        // w2 absorbs the complete w166/w78 term. w78 is then rebuilt from w29 AND w27, where w27
        // still holds w61 AND NOT w7.
        this.state.w2 = (this.state.w78 ^ this.state.w2);
        this.state.w78 = (this.state.w29 & this.state.w27);
        this.state.w78 = (this.state.w78 & ~this.state.w53);
        this.state.w78 = (this.state.w147 ^ this.state.w78);
        this.state.w78 = (this.state.w45 & ~this.state.w78);
        this.state.w147 = (this.state.w95 & ~this.state.w29);
        this.state.w147 = (this.state.w128 ^ this.state.w147);
        this.state.w52 = (this.state.w147 ^ this.state.w52);
        this.state.w66 = (this.state.w52 ^ this.state.w66);
        this.state.w159 = (this.state.w66 ^ this.state.w159);
        this.state.w111 = (this.state.w29 & ~this.state.w111);
        this.state.w111 = (this.state.w95 ^ this.state.w111);
        this.state.w18 = (this.state.w111 ^ this.state.w18);
        this.state.w104 = (this.state.w29 & ~this.state.w104);
        this.state.w104 = (this.state.w128 ^ this.state.w104);
        this.state.w141 = (this.state.w104 ^ this.state.w141);
        this.state.w141 = (this.state.w45 & ~this.state.w141);
        this.state.w141 = (this.state.w18 ^ this.state.w141);
        this.state.w4 = (this.state.w141 ^ this.state.w4);
        this.state.w27 = (this.state.w29 & this.state.w27);
        this.state.w27 = (this.state.w3 ^ this.state.w27);
        this.state.w27 = (this.state.w53 | this.state.w27);
        this.state.w27 = (this.state.w182 ^ this.state.w27);
        this.state.w78 = (this.state.w27 ^ this.state.w78);
        // w22 absorbs the last term of this run, and the next seven steps tabulate w187 against
        // w22: w78 is the OR, w27 the XOR, w182 = w187 AND NOT w22, w3 = w182 OR w22 (again the
        // OR), w141 = w22 AND NOT w187, and both w18 and w104 end as w22 AND w187. For w187=1 and
        // w22=1 these give 1, 0, 0, 1, 0, 1 and 1.
        this.state.w22 = (this.state.w78 ^ this.state.w22);
        this.state.w78 = (this.state.w187 | this.state.w22);
        this.state.w27 = (this.state.w187 ^ this.state.w22);
        this.state.w182 = (this.state.w187 & ~this.state.w22);
        this.state.w3 = (this.state.w182 | this.state.w22);
        this.state.w141 = (this.state.w22 & ~this.state.w187);
        this.state.w18 = (this.state.w22 & ~this.state.w141);
        this.state.w104 = (this.state.w22 & this.state.w187);
        // This chain starts from the masked w0 and is folded through w114 and w102 into w44, which
        // then drives a table with w132 and w122.
        this.state.w71 = (this.state.w0 ^ this.state.w71);
        this.state.w114 = (this.state.w71 ^ this.state.w114);
        this.state.w114 = (this.state.w117 & ~this.state.w114);
        this.state.w114 = (this.state.w94 ^ this.state.w114);
        this.state.w102 = (this.state.w114 ^ this.state.w102);
        this.state.w44 = (this.state.w102 ^ this.state.w44);
        // w114 and w102 both become w44 AND NOT w132 AND NOT w122. The two copies are combined
        // with different words later.
        this.state.w102 = (this.state.w44 & ~this.state.w132);
        this.state.w114 = (this.state.w102 & ~this.state.w122);
        this.state.w102 = (this.state.w102 & ~this.state.w122);
        // w94 = w132 OR w44, and w71 = (w122 OR w94) XOR w94 reduces to w122 AND NOT w94. For
        // w122=1 and w94=0 it is 1, and any lane with w94=1 gives 0.
        this.state.w94 = (this.state.w132 | this.state.w44);
        this.state.w71 = (this.state.w122 | this.state.w94);
        this.state.w71 = (this.state.w94 ^ this.state.w71);
        this.state.w82 = (this.state.w71 ^ this.state.w82);
        // The OR with w36 sets lanes where w36 is 1. The same pattern repeats for w99, w101, w72,
        // w95 and w163 in this run, while w108 acts as a mask through OR or AND NOT.
        this.state.w82 = (this.state.w36 | this.state.w82);
        this.state.w71 = (this.state.w94 & ~this.state.w132);
        this.state.w71 = (this.state.w122 | this.state.w71);
        this.state.w102 = (this.state.w94 ^ this.state.w102);
        this.state.w102 = (this.state.w56 & ~this.state.w102);
        this.state.w102 = (this.state.w132 ^ this.state.w102);
        this.state.w162 = (this.state.w102 ^ this.state.w162);
        this.state.w162 = (this.state.w108 | this.state.w162);
        this.state.w102 = (this.state.w132 & ~this.state.w44);
        this.state.w99 = (this.state.w102 ^ this.state.w99);
        this.state.w99 = (this.state.w56 & this.state.w99);
        this.state.w82 = (this.state.w99 ^ this.state.w82);
        this.state.w82 = (this.state.w82 & ~this.state.w108);
        this.state.w99 = (this.state.w102 & ~this.state.w122);
        this.state.w99 = (this.state.w99 & ~this.state.w56);
        this.state.w99 = (this.state.w36 | this.state.w99);
        this.state.w102 = (this.state.w102 & ~this.state.w122);
        this.state.w102 = (this.state.w94 ^ this.state.w102);
        this.state.w101 = (this.state.w102 ^ this.state.w101);
        this.state.w101 = (this.state.w36 | this.state.w101);
        // w102 is rebuilt as w44 XOR w132, and w0 is then overwritten with w94 XOR (w122 OR w102).
        // The two earlier reads of the masked w0 and the later read that builds w71 therefore see
        // different values.
        this.state.w102 = (this.state.w44 ^ this.state.w132);
        this.state.w0 = (this.state.w122 | this.state.w102);
        this.state.w0 = (this.state.w94 ^ this.state.w0);
        this.state.w128 = (this.state.w56 & ~this.state.w0);
        this.state.w114 = (this.state.w102 ^ this.state.w114);
        this.state.w114 = (this.state.w56 | this.state.w114);
        this.state.w111 = (this.state.w44 & this.state.w132);
        this.state.w72 = (this.state.w111 ^ this.state.w72);
        this.state.w72 = (this.state.w36 | this.state.w72);
        this.state.w95 = (this.state.w111 & ~this.state.w122);
        this.state.w95 = (this.state.w94 ^ this.state.w95);
        this.state.w95 = (this.state.w36 | this.state.w95);
        // w66 = (w122 OR w111) XOR w111 reduces to w122 AND NOT w111, with w111 = w44 AND w132.
        this.state.w66 = (this.state.w122 | this.state.w111);
        this.state.w66 = (this.state.w111 ^ this.state.w66);
        this.state.w163 = (this.state.w66 ^ this.state.w163);
        this.state.w163 = (this.state.w36 | this.state.w163);
        this.state.w66 = (this.state.w111 & this.state.w56);
        this.state.w52 = (this.state.w122 | this.state.w111);
        this.state.w52 = (this.state.w102 ^ this.state.w52);
        this.state.w66 = (this.state.w52 ^ this.state.w66);
        this.state.w99 = (this.state.w66 ^ this.state.w99);
        this.state.w66 = (this.state.w132 & ~this.state.w111);
        this.state.w52 = (this.state.w122 | this.state.w66);
        this.state.w52 = (this.state.w56 & ~this.state.w52);
        this.state.w147 = (this.state.w122 | this.state.w66);
        this.state.w147 = (this.state.w94 ^ this.state.w147);
        this.state.w52 = (this.state.w147 ^ this.state.w52);
        this.state.w95 = (this.state.w52 ^ this.state.w95);
        this.state.w95 = (this.state.w95 & ~this.state.w108);
        this.state.w71 = (this.state.w66 ^ this.state.w71);
        this.state.w156 = (this.state.w71 ^ this.state.w156);
        this.state.w72 = (this.state.w156 ^ this.state.w72);
        this.state.w162 = (this.state.w72 ^ this.state.w162);
        // w23 absorbs the finished w162 chain. The next run tabulates w23 against the w61/w31
        // words, gates the results by w15, w7 and w39, and folds them into w32, w50 and w54.
        this.state.w23 = (this.state.w162 ^ this.state.w23);
        this.state.w162 = (this.state.w139 ^ this.state.w23);
        this.state.w72 = (this.state.w15 | this.state.w162);
        // w156 = (w162 AND w15) XOR w162 reduces to w162 AND NOT w15. The step after it keeps only
        // the lanes where w7 is 1 and that value is 0.
        this.state.w156 = (this.state.w162 & this.state.w15);
        this.state.w156 = (this.state.w162 ^ this.state.w156);
        this.state.w156 = (this.state.w7 & ~this.state.w156);
        this.state.w162 = (this.state.w23 & ~this.state.w186);
        this.state.w162 = (this.state.w131 ^ this.state.w162);
        this.state.w68 = (this.state.w162 ^ this.state.w68);
        this.state.w68 = (this.state.w7 & ~this.state.w68);
        this.state.w66 = (this.state.w23 & this.state.w178);
        this.state.w66 = (this.state.w131 ^ this.state.w66);
        this.state.w66 = (this.state.w15 | this.state.w66);
        this.state.w52 = (this.state.w23 & ~this.state.w131);
        this.state.w52 = (this.state.w127 ^ this.state.w52);
        this.state.w72 = (this.state.w52 ^ this.state.w72);
        this.state.w72 = (this.state.w7 & ~this.state.w72);
        this.state.w52 = (this.state.w23 & this.state.w61);
        this.state.w66 = (this.state.w52 ^ this.state.w66);
        this.state.w72 = (this.state.w66 ^ this.state.w72);
        this.state.w72 = (this.state.w39 & this.state.w72);
        this.state.w66 = (this.state.w23 & ~this.state.w186);
        this.state.w66 = (this.state.w127 ^ this.state.w66);
        this.state.w180 = (this.state.w66 ^ this.state.w180);
        this.state.w68 = (this.state.w180 ^ this.state.w68);
        this.state.w68 = (this.state.w39 & this.state.w68);
        this.state.w180 = (this.state.w23 & this.state.w61);
        this.state.w180 = (this.state.w31 ^ this.state.w180);
        this.state.w140 = (this.state.w180 ^ this.state.w140);
        this.state.w140 = (this.state.w7 & this.state.w140);
        this.state.w180 = (this.state.w23 & ~this.state.w131);
        this.state.w180 = (this.state.w139 ^ this.state.w180);
        this.state.w140 = (this.state.w180 ^ this.state.w140);
        this.state.w140 = (this.state.w39 & ~this.state.w140);
        this.state.w178 = (this.state.w23 & ~this.state.w178);
        this.state.w178 = (this.state.w186 ^ this.state.w178);
        this.state.w58 = (this.state.w178 ^ this.state.w58);
        this.state.w178 = (this.state.w23 & this.state.w131);
        this.state.w178 = (this.state.w181 ^ this.state.w178);
        this.state.w184 = (this.state.w178 ^ this.state.w184);
        this.state.w184 = (this.state.w7 & this.state.w184);
        // w83, set in the first stage to w15 OR w31, is XORed with w178 here and then passed into
        // w81 and the w140 term.
        this.state.w83 = (this.state.w178 ^ this.state.w83);
        this.state.w81 = (this.state.w83 ^ this.state.w81);
        this.state.w140 = (this.state.w81 ^ this.state.w140);
        this.state.w140 = (this.state.w140 ^ this.state.w122);
        // w81 = (w23 AND w61) XOR w61 is w61 AND NOT w23. It is narrowed to lanes where w15 is 1
        // and then inverted under w7 before w58 is added.
        this.state.w81 = (this.state.w23 & this.state.w61);
        this.state.w81 = (this.state.w61 ^ this.state.w81);
        this.state.w81 = (this.state.w81 & this.state.w15);
        this.state.w81 = (this.state.w7 & ~this.state.w81);
        this.state.w81 = (this.state.w58 ^ this.state.w81);
        this.state.w58 = (this.state.w23 & ~this.state.w131);
        this.state.w58 = (this.state.w131 ^ this.state.w58);
        this.state.w183 = (this.state.w58 ^ this.state.w183);
        this.state.w183 = (this.state.w7 & this.state.w183);
        this.state.w183 = (this.state.w39 & ~this.state.w183);
        this.state.w183 = (this.state.w81 ^ this.state.w183);
        // w32 changes here, after the early w120 chain read its incoming value. The next steps
        // split it against w159: w183, w81 and w58 all take w32 AND NOT w159, w131 = (w159 OR w32)
        // XOR w32 reduces to w159 AND NOT w32, and w83 = w159 OR w32.
        this.state.w32 = (this.state.w183 ^ this.state.w32);
        this.state.w183 = (this.state.w32 & ~this.state.w159);
        this.state.w81 = (this.state.w32 & ~this.state.w159);
        this.state.w58 = (this.state.w32 & ~this.state.w159);
        this.state.w131 = (this.state.w159 | this.state.w32);
        this.state.w131 = (this.state.w32 ^ this.state.w131);
        this.state.w83 = (this.state.w159 | this.state.w32);
        this.state.w178 = (this.state.w23 & ~this.state.w61);
        this.state.w178 = (this.state.w139 ^ this.state.w178);
        this.state.w139 = (this.state.w178 ^ this.state.w15);
        this.state.w184 = (this.state.w139 ^ this.state.w184);
        this.state.w68 = (this.state.w184 ^ this.state.w68);
        this.state.w50 = (this.state.w68 ^ this.state.w50);
        // w50 has just been updated, and these steps tabulate it against w4: the OR goes to w68,
        // the AND to w184 and the XOR to w139. w181 = w4 AND NOT w50, w186 = w4 AND NOT w181 (that
        // is, w4 AND w50), w180 = w50 AND NOT w4, and w66 = w4 OR w180 (again the OR). The later
        // w42 and w26 steps read several of these.
        this.state.w68 = (this.state.w4 | this.state.w50);
        this.state.w184 = (this.state.w50 & this.state.w4);
        this.state.w139 = (this.state.w50 ^ this.state.w4);
        this.state.w181 = (this.state.w4 & ~this.state.w50);
        this.state.w186 = (this.state.w4 & ~this.state.w181);
        this.state.w180 = (this.state.w50 & ~this.state.w4);
        this.state.w66 = (this.state.w4 | this.state.w180);
        // w178 still holds the value formed from w23 AND NOT w61 a few steps above. It is ORed
        // with w15 and combined with w162 to finish the term folded into w54.
        this.state.w178 = (this.state.w15 | this.state.w178);
        this.state.w178 = (this.state.w162 ^ this.state.w178);
        this.state.w156 = (this.state.w178 ^ this.state.w156);
        this.state.w72 = (this.state.w156 ^ this.state.w72);
        this.state.w54 = (this.state.w72 ^ this.state.w54);
        this.state.w71 = (this.state.w56 | this.state.w71);
        this.state.w71 = (this.state.w0 ^ this.state.w71);
        this.state.w71 = (this.state.w71 & ~this.state.w36);
        this.state.w111 = (this.state.w56 | this.state.w111);
        this.state.w163 = (this.state.w111 ^ this.state.w163);
        this.state.w163 = (this.state.w108 | this.state.w163);
        this.state.w163 = (this.state.w99 ^ this.state.w163);
        // w117 absorbs the w163 chain and drives the next run with w134, w11, w161, w41, w129 and
        // w112. Its results are XORed into words including w42, w14, w105, w36, w38, w76 and w24.
        this.state.w117 = (this.state.w163 ^ this.state.w117);
        this.state.w163 = (this.state.w117 & ~this.state.w134);
        this.state.w99 = (this.state.w163 & ~this.state.w11);
        this.state.w99 = (this.state.w117 ^ this.state.w99);
        this.state.w111 = (this.state.w161 | this.state.w99);
        this.state.w111 = (this.state.w117 ^ this.state.w111);
        this.state.w111 = (this.state.w41 | this.state.w111);
        // w56 and w0 both take w163 AND NOT w161, that is, w117 AND NOT w134 AND NOT w161. w56's
        // earlier contents, used as a mask in the previous runs, are replaced here.
        this.state.w56 = (this.state.w163 & ~this.state.w161);
        this.state.w0 = (this.state.w163 & ~this.state.w161);
        // w158 is read before it is replaced, keeping lanes where w117 is 1 and the old w158 is 0,
        // and is then XORed with w1. w1 itself is rewritten on the next step from w129 AND w158.
        this.state.w158 = (this.state.w117 & ~this.state.w158);
        this.state.w158 = (this.state.w1 ^ this.state.w158);
        this.state.w1 = (this.state.w129 & this.state.w158);
        this.state.w72 = (this.state.w117 | this.state.w67);
        this.state.w72 = (this.state.w72 & ~this.state.w129);
        this.state.w72 = (this.state.w158 ^ this.state.w72);
        this.state.w158 = (this.state.w134 & ~this.state.w117);
        this.state.w156 = (this.state.w158 & ~this.state.w11);
        this.state.w178 = (this.state.w156 & ~this.state.w161);
        this.state.w156 = (this.state.w161 | this.state.w156);
        this.state.w130 = (this.state.w117 | this.state.w130);
        this.state.w130 = (this.state.w64 ^ this.state.w130);
        this.state.w1 = (this.state.w130 ^ this.state.w1);
        // w130 = w134 OR w117 seeds several words under w11 masks. w52, w147 and w17 all start as
        // w130 AND NOT w11 and are then combined with different words.
        this.state.w130 = (this.state.w134 | this.state.w117);
        this.state.w162 = (this.state.w11 | this.state.w130);
        this.state.w127 = (this.state.w161 | this.state.w130);
        this.state.w127 = (this.state.w130 ^ this.state.w127);
        this.state.w52 = (this.state.w130 & ~this.state.w11);
        this.state.w52 = (this.state.w134 ^ this.state.w52);
        this.state.w0 = (this.state.w52 ^ this.state.w0);
        this.state.w0 = (this.state.w41 | this.state.w0);
        this.state.w52 = (this.state.w130 & ~this.state.w11);
        this.state.w147 = (this.state.w130 & ~this.state.w11);
        this.state.w94 = (this.state.w130 & ~this.state.w117);
        this.state.w166 = (this.state.w11 | this.state.w94);
        this.state.w166 = (this.state.w163 ^ this.state.w166);
        this.state.w17 = (this.state.w130 & ~this.state.w11);
        this.state.w17 = (this.state.w161 | this.state.w17);
        this.state.w168 = (this.state.w117 & this.state.w168);
        this.state.w168 = (this.state.w129 & ~this.state.w168);
        // w57 = w134 AND w117, and w96 = w117 AND NOT w57 reduces to w117 AND NOT w134. For w117=1
        // and w134=1 they give 1 and 0, and for w117=1 and w134=0 they give 0 and 1.
        this.state.w57 = (this.state.w134 & this.state.w117);
        this.state.w185 = (this.state.w57 & ~this.state.w11);
        this.state.w185 = (this.state.w117 ^ this.state.w185);
        this.state.w48 = (this.state.w161 | this.state.w185);
        this.state.w185 = (this.state.w185 & this.state.w161);
        this.state.w185 = (this.state.w117 ^ this.state.w185);
        this.state.w185 = (this.state.w41 | this.state.w185);
        this.state.w96 = (this.state.w117 & ~this.state.w57);
        this.state.w137 = (this.state.w11 | this.state.w96);
        this.state.w137 = (this.state.w130 ^ this.state.w137);
        this.state.w156 = (this.state.w137 ^ this.state.w156);
        this.state.w111 = (this.state.w156 ^ this.state.w111);
        this.state.w147 = (this.state.w96 ^ this.state.w147);
        this.state.w73 = (this.state.w147 ^ this.state.w73);
        this.state.w73 = (this.state.w73 & ~this.state.w41);
        this.state.w73 = (this.state.w127 ^ this.state.w73);
        this.state.w73 = (this.state.w112 & ~this.state.w73);
        this.state.w178 = (this.state.w57 ^ this.state.w178);
        this.state.w127 = (this.state.w57 & ~this.state.w11);
        this.state.w127 = (this.state.w158 ^ this.state.w127);
        // w158 = (w11 OR w117) XOR w130 compares two ORs. Since w130 = w134 OR w117, the XOR is 1
        // only in lanes where w117 is 0 and exactly one of w11 and w134 is 1.
        this.state.w158 = (this.state.w11 | this.state.w117);
        this.state.w158 = (this.state.w130 ^ this.state.w158);
        this.state.w158 = (this.state.w161 & ~this.state.w158);
        this.state.w158 = (this.state.w117 ^ this.state.w158);
        this.state.w158 = (this.state.w158 & ~this.state.w41);
        // w6 keeps only the lanes where w117 is 0 and is combined into w119 further down.
        this.state.w6 = (this.state.w6 & ~this.state.w117);
        this.state.w74 = (this.state.w117 & this.state.w74);
        this.state.w74 = (this.state.w98 ^ this.state.w74);
        this.state.w74 = (this.state.w129 & this.state.w74);
        this.state.w74 = (this.state.w176 ^ this.state.w74);
        this.state.w74 = (this.state.w161 | this.state.w74);
        this.state.w74 = (this.state.w1 ^ this.state.w74);
        // w42 changes here. The earlier selector run read its incoming value, and the steps below
        // read this one, starting with masks built from the w4/w50 table.
        this.state.w42 = (this.state.w74 ^ this.state.w42);
        this.state.w74 = (this.state.w42 & ~this.state.w186);
        this.state.w74 = (this.state.w50 ^ this.state.w74);
        this.state.w74 = (this.state.w124 | this.state.w74);
        this.state.w1 = (this.state.w42 & ~this.state.w180);
        // w176 = w134 XOR w117 feeds w98, w162, w182 and w52 below. Each time it is combined with
        // a w11-masked or w161-ORed value.
        this.state.w176 = (this.state.w134 ^ this.state.w117);
        this.state.w98 = (this.state.w176 & ~this.state.w11);
        this.state.w98 = (this.state.w57 ^ this.state.w98);
        this.state.w48 = (this.state.w98 ^ this.state.w48);
        this.state.w185 = (this.state.w48 ^ this.state.w185);
        this.state.w162 = (this.state.w176 ^ this.state.w162);
        this.state.w17 = (this.state.w162 ^ this.state.w17);
        this.state.w0 = (this.state.w17 ^ this.state.w0);
        this.state.w73 = (this.state.w0 ^ this.state.w73);
        // w14 absorbs the accumulated w73 term and is then tabulated against the w187/w22 words
        // prepared earlier. Each product reads w14 after this update.
        this.state.w14 = (this.state.w73 ^ this.state.w14);
        this.state.w73 = (this.state.w14 & this.state.w187);
        this.state.w73 = (this.state.w187 ^ this.state.w73);
        this.state.w0 = (this.state.w78 ^ this.state.w14);
        this.state.w17 = (this.state.w14 & this.state.w187);
        this.state.w17 = (this.state.w22 ^ this.state.w17);
        this.state.w162 = (this.state.w14 & this.state.w141);
        this.state.w48 = (this.state.w14 & ~this.state.w187);
        this.state.w48 = (this.state.w187 ^ this.state.w48);
        this.state.w98 = (this.state.w14 & this.state.w22);
        this.state.w98 = (this.state.w141 ^ this.state.w98);
        this.state.w57 = (this.state.w14 & this.state.w182);
        this.state.w57 = (this.state.w3 ^ this.state.w57);
        this.state.w3 = (this.state.w14 & this.state.w3);
        this.state.w3 = (this.state.w104 ^ this.state.w3);
        this.state.w130 = (this.state.w14 & ~this.state.w27);
        this.state.w130 = (this.state.w141 ^ this.state.w130);
        this.state.w147 = (this.state.w14 & ~this.state.w187);
        this.state.w147 = (this.state.w22 ^ this.state.w147);
        this.state.w96 = (this.state.w14 & ~this.state.w187);
        this.state.w96 = (this.state.w182 ^ this.state.w96);
        this.state.w156 = (this.state.w14 & this.state.w27);
        // w156 = (w14 AND w27) XOR w27 reduces to w27 AND NOT w14.
        this.state.w156 = (this.state.w27 ^ this.state.w156);
        this.state.w137 = (this.state.w14 & ~this.state.w78);
        this.state.w137 = (this.state.w104 ^ this.state.w137);
        this.state.w104 = (this.state.w14 & this.state.w187);
        this.state.w104 = (this.state.w182 ^ this.state.w104);
        this.state.w182 = (this.state.w176 & ~this.state.w11);
        this.state.w182 = (this.state.w163 ^ this.state.w182);
        this.state.w56 = (this.state.w182 ^ this.state.w56);
        this.state.w56 = (this.state.w56 & ~this.state.w41);
        this.state.w56 = (this.state.w112 & ~this.state.w56);
        this.state.w182 = (this.state.w161 | this.state.w176);
        this.state.w182 = (this.state.w99 ^ this.state.w182);
        this.state.w182 = (this.state.w182 & ~this.state.w41);
        this.state.w182 = (this.state.w178 ^ this.state.w182);
        this.state.w182 = (this.state.w112 & this.state.w182);
        this.state.w182 = (this.state.w111 ^ this.state.w182);
        this.state.w105 = (this.state.w182 ^ this.state.w105);
        this.state.w52 = (this.state.w176 ^ this.state.w52);
        this.state.w52 = (this.state.w161 | this.state.w52);
        this.state.w52 = (this.state.w166 ^ this.state.w52);
        this.state.w158 = (this.state.w52 ^ this.state.w158);
        this.state.w56 = (this.state.w158 ^ this.state.w56);
        this.state.w36 = (this.state.w56 ^ this.state.w36);
        // w172 keeps the lanes where w117 is 0 and is used in the w173 chain below. w93 keeps the
        // lanes where w117, w129 and the old w93 are all 1 and waits for the w175 term.
        this.state.w172 = (this.state.w172 & ~this.state.w117);
        this.state.w93 = (this.state.w117 & this.state.w93);
        this.state.w93 = (this.state.w129 & this.state.w93);
        this.state.w119 = (this.state.w117 & ~this.state.w119);
        this.state.w119 = (this.state.w177 ^ this.state.w119);
        this.state.w119 = (this.state.w129 & this.state.w119);
        this.state.w119 = (this.state.w6 ^ this.state.w119);
        this.state.w119 = (this.state.w161 | this.state.w119);
        this.state.w173 = (this.state.w117 & this.state.w173);
        this.state.w173 = (this.state.w97 ^ this.state.w173);
        this.state.w173 = (this.state.w129 & this.state.w173);
        this.state.w173 = (this.state.w172 ^ this.state.w173);
        this.state.w173 = (this.state.w161 | this.state.w173);
        this.state.w173 = (this.state.w72 ^ this.state.w173);
        // w38 is updated here, long after its use as a selector. w173 is then rebuilt from w161 OR
        // w117 for the chain folded into w76.
        this.state.w38 = (this.state.w173 ^ this.state.w38);
        this.state.w173 = (this.state.w161 | this.state.w117);
        this.state.w173 = (this.state.w127 ^ this.state.w173);
        this.state.w173 = (this.state.w41 | this.state.w173);
        this.state.w174 = (this.state.w117 & ~this.state.w174);
        this.state.w174 = (this.state.w60 ^ this.state.w174);
        this.state.w60 = (this.state.w11 | this.state.w117);
        this.state.w60 = (this.state.w161 | this.state.w60);
        this.state.w60 = (this.state.w94 ^ this.state.w60);
        this.state.w173 = (this.state.w60 ^ this.state.w173);
        this.state.w173 = (this.state.w112 & ~this.state.w173);
        this.state.w173 = (this.state.w185 ^ this.state.w173);
        this.state.w76 = (this.state.w173 ^ this.state.w76);
        // w76 is new and is tabulated against w32 and w159. w185 and w173 both start as w159 OR
        // w32 OR w76. w173 XOR w76 then marks the lanes where w76 is 0 and w32 or w159 is 1.
        this.state.w173 = (this.state.w32 | this.state.w76);
        this.state.w185 = (this.state.w159 | this.state.w173);
        this.state.w173 = (this.state.w159 | this.state.w173);
        this.state.w173 = (this.state.w76 ^ this.state.w173);
        this.state.w60 = (this.state.w76 ^ this.state.w32);
        this.state.w94 = (this.state.w159 | this.state.w60);
        this.state.w127 = (this.state.w60 & ~this.state.w159);
        this.state.w72 = (this.state.w60 ^ this.state.w159);
        this.state.w172 = (this.state.w32 & ~this.state.w76);
        this.state.w97 = (this.state.w32 & ~this.state.w172);
        this.state.w97 = (this.state.w159 | this.state.w97);
        this.state.w97 = (this.state.w172 ^ this.state.w97);
        this.state.w183 = (this.state.w172 ^ this.state.w183);
        this.state.w127 = (this.state.w172 ^ this.state.w127);
        // w6 = (w76 AND w32) XOR w159. In lanes where w159 is 0 it is the plain AND, and where
        // w159 is 1 it is the inverted AND.
        this.state.w6 = (this.state.w76 & this.state.w32);
        this.state.w6 = (this.state.w6 ^ this.state.w159);
        this.state.w177 = (this.state.w76 & ~this.state.w32);
        this.state.w56 = (this.state.w32 | this.state.w177);
        this.state.w94 = (this.state.w56 ^ this.state.w94);
        this.state.w56 = (this.state.w56 & ~this.state.w159);
        this.state.w56 = (this.state.w76 ^ this.state.w56);
        this.state.w158 = (this.state.w159 | this.state.w177);
        this.state.w158 = (this.state.w60 ^ this.state.w158);
        this.state.w60 = (this.state.w177 & ~this.state.w159);
        this.state.w58 = (this.state.w177 ^ this.state.w58);
        this.state.w171 = (this.state.w117 & ~this.state.w171);
        this.state.w171 = (this.state.w154 ^ this.state.w171);
        this.state.w171 = (this.state.w129 & ~this.state.w171);
        this.state.w171 = (this.state.w174 ^ this.state.w171);
        this.state.w119 = (this.state.w171 ^ this.state.w119);
        // w24 changes here, after w145 absorbed its incoming value at the start of the round. The
        // run that follows tabulates it with the w32/w76/w159 words and gates the terms by w86.
        this.state.w24 = (this.state.w119 ^ this.state.w24);
        this.state.w173 = (this.state.w173 & ~this.state.w24);
        this.state.w173 = (this.state.w72 ^ this.state.w173);
        this.state.w119 = (this.state.w131 & this.state.w24);
        this.state.w119 = (this.state.w83 ^ this.state.w119);
        // w86 AND NOT x clears x where w86 is 0 and inverts it where w86 is 1. Each such step
        // followed by an XOR therefore leaves the XOR partner unchanged in lanes where w86 is 0.
        this.state.w119 = (this.state.w86 & ~this.state.w119);
        this.state.w56 = (this.state.w24 | this.state.w56);
        this.state.w81 = (this.state.w24 & ~this.state.w81);
        this.state.w81 = (this.state.w94 ^ this.state.w81);
        this.state.w131 = (this.state.w131 & this.state.w24);
        this.state.w131 = (this.state.w185 ^ this.state.w131);
        this.state.w119 = (this.state.w131 ^ this.state.w119);
        this.state.w131 = (this.state.w172 & ~this.state.w24);
        this.state.w131 = (this.state.w172 ^ this.state.w131);
        this.state.w131 = (this.state.w86 & ~this.state.w131);
        this.state.w131 = (this.state.w81 ^ this.state.w131);
        this.state.w158 = (this.state.w24 & ~this.state.w158);
        this.state.w158 = (this.state.w72 ^ this.state.w158);
        this.state.w83 = (this.state.w24 & ~this.state.w83);
        this.state.w83 = (this.state.w127 ^ this.state.w83);
        this.state.w83 = (this.state.w86 & ~this.state.w83);
        this.state.w83 = (this.state.w56 ^ this.state.w83);
        this.state.w172 = (this.state.w24 & ~this.state.w172);
        this.state.w172 = (this.state.w76 ^ this.state.w172);
        this.state.w172 = (this.state.w86 & ~this.state.w172);
        this.state.w172 = (this.state.w173 ^ this.state.w172);
        this.state.w97 = (this.state.w97 ^ this.state.w24);
        this.state.w173 = (this.state.w24 & ~this.state.w6);
        this.state.w173 = (this.state.w76 ^ this.state.w173);
        this.state.w173 = (this.state.w173 & this.state.w86);
        this.state.w173 = (this.state.w97 ^ this.state.w173);
        this.state.w6 = (this.state.w24 | this.state.w6);
        this.state.w6 = (this.state.w72 ^ this.state.w6);
        this.state.w6 = (this.state.w86 & ~this.state.w6);
        this.state.w72 = (this.state.w32 | this.state.w24);
        this.state.w58 = (this.state.w58 & this.state.w24);
        this.state.w58 = (this.state.w183 ^ this.state.w58);
        this.state.w58 = (this.state.w86 & ~this.state.w58);
        this.state.w58 = (this.state.w158 ^ this.state.w58);
        this.state.w158 = (this.state.w24 & ~this.state.w32);
        this.state.w60 = (this.state.w60 & this.state.w24);
        this.state.w60 = (this.state.w32 ^ this.state.w60);
        this.state.w6 = (this.state.w60 ^ this.state.w6);
        this.state.w60 = (this.state.w24 & ~this.state.w32);
        // w175 becomes (w117 AND w175) XOR w136. The w93 term built from it is masked by w161 and
        // combined with w64 and w168 before w44 is XORed in.
        this.state.w175 = (this.state.w117 & this.state.w175);
        this.state.w175 = (this.state.w136 ^ this.state.w175);
        this.state.w93 = (this.state.w175 ^ this.state.w93);
        this.state.w93 = (this.state.w93 & ~this.state.w161);
        this.state.w64 = (this.state.w117 & ~this.state.w64);
        this.state.w64 = (this.state.w167 ^ this.state.w64);
        this.state.w168 = (this.state.w64 ^ this.state.w168);
        this.state.w93 = (this.state.w168 ^ this.state.w93);
        this.state.w93 = (this.state.w93 ^ this.state.w44);
        // w122 is replaced by w44 AND NOT w122, with w44 still holding its value from the w44
        // table. This feeds the chain that is folded into w115.
        this.state.w122 = (this.state.w44 & ~this.state.w122);
        this.state.w122 = (this.state.w102 ^ this.state.w122);
        this.state.w114 = (this.state.w122 ^ this.state.w114);
        this.state.w71 = (this.state.w114 ^ this.state.w71);
        this.state.w95 = (this.state.w71 ^ this.state.w95);
        // w115 absorbs the w95 chain. The following steps tabulate w115 against w9 and w134, mask
        // the results with w63 and w89, and fold them into w30, w40, w12 and w26.
        this.state.w115 = (this.state.w95 ^ this.state.w115);
        this.state.w95 = (this.state.w9 & ~this.state.w115);
        this.state.w71 = (this.state.w134 & this.state.w95);
        this.state.w114 = (this.state.w115 & this.state.w9);
        this.state.w102 = (this.state.w134 & this.state.w114);
        this.state.w102 = (this.state.w95 ^ this.state.w102);
        this.state.w102 = (this.state.w63 | this.state.w102);
        this.state.w95 = (this.state.w9 | this.state.w115);
        this.state.w95 = (this.state.w134 & ~this.state.w95);
        this.state.w95 = (this.state.w95 & this.state.w63);
        // w100 still holds w9 XOR w134 from the earlier w9 table when it is read into w95. Only
        // then is it rebuilt as w115 AND NOT w9.
        this.state.w95 = (this.state.w100 ^ this.state.w95);
        this.state.w100 = (this.state.w115 & ~this.state.w9);
        this.state.w44 = (this.state.w134 & this.state.w100);
        this.state.w44 = (this.state.w100 ^ this.state.w44);
        this.state.w44 = (this.state.w44 & this.state.w63);
        this.state.w71 = (this.state.w100 ^ this.state.w71);
        this.state.w168 = (this.state.w63 | this.state.w71);
        this.state.w71 = (this.state.w71 & this.state.w63);
        this.state.w100 = (this.state.w9 | this.state.w100);
        this.state.w64 = (this.state.w134 & this.state.w100);
        this.state.w64 = (this.state.w114 ^ this.state.w64);
        this.state.w71 = (this.state.w64 ^ this.state.w71);
        this.state.w100 = (this.state.w100 ^ this.state.w134);
        this.state.w100 = (this.state.w63 & this.state.w100);
        this.state.w100 = (this.state.w142 ^ this.state.w100);
        this.state.w100 = (this.state.w89 & ~this.state.w100);
        this.state.w142 = (this.state.w115 & ~this.state.w63);
        this.state.w142 = (this.state.w148 ^ this.state.w142);
        this.state.w142 = (this.state.w89 & ~this.state.w142);
        this.state.w142 = (this.state.w71 ^ this.state.w142);
        this.state.w142 = (this.state.w142 & ~this.state.w112);
        // w71 = w115 XOR w9. The next terms use w134 AND NOT w71, which is 1 only in lanes where
        // w134 is 1 and w115 equals w9.
        this.state.w71 = (this.state.w115 ^ this.state.w9);
        this.state.w144 = (this.state.w71 ^ this.state.w144);
        this.state.w144 = (this.state.w89 & this.state.w144);
        this.state.w144 = (this.state.w95 ^ this.state.w144);
        this.state.w95 = (this.state.w134 & ~this.state.w71);
        this.state.w95 = (this.state.w9 ^ this.state.w95);
        // w148 and w95 both take w63 OR (w9 XOR (w134 AND NOT w71)). w148 is kept for the w12
        // term, while w95 is combined with w64 and masked by w89 and w112.
        this.state.w148 = (this.state.w63 | this.state.w95);
        this.state.w95 = (this.state.w63 | this.state.w95);
        this.state.w64 = (this.state.w134 & ~this.state.w71);
        this.state.w64 = (this.state.w115 ^ this.state.w64);
        this.state.w95 = (this.state.w64 ^ this.state.w95);
        this.state.w95 = (this.state.w89 & ~this.state.w95);
        this.state.w95 = (this.state.w168 ^ this.state.w95);
        this.state.w95 = (this.state.w95 & ~this.state.w112);
        this.state.w168 = (this.state.w134 & ~this.state.w71);
        this.state.w168 = (this.state.w63 | this.state.w168);
        this.state.w114 = (this.state.w134 & ~this.state.w115);
        this.state.w114 = (this.state.w71 ^ this.state.w114);
        this.state.w114 = (this.state.w114 ^ this.state.w63);
        // w138 still holds w134 AND NOT w9 from the earlier w9 table. XORing w115 into it, then
        // w102 and then w19 gathers the pieces held earlier into the term folded into w30.
        this.state.w138 = (this.state.w115 ^ this.state.w138);
        this.state.w102 = (this.state.w138 ^ this.state.w102);
        this.state.w19 = (this.state.w102 ^ this.state.w19);
        this.state.w95 = (this.state.w19 ^ this.state.w95);
        this.state.w30 = (this.state.w95 ^ this.state.w30);
        // w17, the w14 product built above, is cleared in lanes where the new w30 is 1.
        this.state.w17 = (this.state.w17 & ~this.state.w30);
        this.state.w95 = (this.state.w89 & this.state.w138);
        this.state.w95 = (this.state.w114 ^ this.state.w95);
        this.state.w142 = (this.state.w95 ^ this.state.w142);
        // w40 changes here, after its incoming value was read by the w188 and w120 chains at the
        // start of the round. The steps below tabulate it against w24 and w32.
        this.state.w40 = (this.state.w142 ^ this.state.w40);
        this.state.w142 = (this.state.w40 ^ this.state.w24);
        this.state.w95 = (this.state.w32 | this.state.w40);
        this.state.w95 = (this.state.w142 ^ this.state.w95);
        // w19, w102 and w183 all start as w40 AND NOT w24 AND NOT w32. w175 and w136 both start as
        // (w24 OR (w40 AND NOT w24)) AND NOT w32, which is (w24 OR w40) AND NOT w32.
        this.state.w114 = (this.state.w40 & ~this.state.w24);
        this.state.w19 = (this.state.w114 & ~this.state.w32);
        this.state.w102 = (this.state.w114 & ~this.state.w32);
        this.state.w167 = (this.state.w24 | this.state.w114);
        this.state.w175 = (this.state.w167 & ~this.state.w32);
        this.state.w136 = (this.state.w167 & ~this.state.w32);
        this.state.w136 = (this.state.w24 ^ this.state.w136);
        this.state.w60 = (this.state.w114 ^ this.state.w60);
        this.state.w183 = (this.state.w114 & ~this.state.w32);
        this.state.w183 = (this.state.w24 ^ this.state.w183);
        this.state.w97 = (this.state.w40 | this.state.w24);
        this.state.w72 = (this.state.w97 ^ this.state.w72);
        this.state.w97 = (this.state.w40 & ~this.state.w32);
        // w56 = w24 AND NOT w40, so w127 = w24 AND NOT w56 reduces to w24 AND w40. For w24=1 and
        // w40=1 they give 0 and 1, and for w24=1 and w40=0 they give 1 and 0.
        this.state.w56 = (this.state.w24 & ~this.state.w40);
        this.state.w102 = (this.state.w56 ^ this.state.w102);
        this.state.w127 = (this.state.w24 & ~this.state.w56);
        this.state.w175 = (this.state.w127 ^ this.state.w175);
        this.state.w81 = (this.state.w32 | this.state.w127);
        this.state.w81 = (this.state.w56 ^ this.state.w81);
        this.state.w185 = (this.state.w56 & ~this.state.w32);
        this.state.w185 = (this.state.w167 ^ this.state.w185);
        this.state.w167 = (this.state.w56 ^ this.state.w32);
        // w94 = (w40 AND NOT w32) XOR w40 reduces to w40 AND w32.
        this.state.w94 = (this.state.w40 & ~this.state.w32);
        this.state.w94 = (this.state.w40 ^ this.state.w94);
        this.state.w171 = (this.state.w40 & this.state.w24);
        this.state.w171 = (this.state.w171 & ~this.state.w32);
        this.state.w171 = (this.state.w127 ^ this.state.w171);
        this.state.w148 = (this.state.w138 ^ this.state.w148);
        this.state.w148 = (this.state.w89 & this.state.w148);
        this.state.w168 = (this.state.w138 ^ this.state.w168);
        this.state.w148 = (this.state.w168 ^ this.state.w148);
        this.state.w148 = (this.state.w148 | this.state.w112);
        this.state.w148 = (this.state.w144 ^ this.state.w148);
        // w12 absorbs the w148 term. w148 is then rebuilt as (w134 AND w115) XOR w71, where w71 is
        // w115 XOR w9, for the chain folded into w26.
        this.state.w12 = (this.state.w148 ^ this.state.w12);
        this.state.w148 = (this.state.w134 & this.state.w115);
        this.state.w148 = (this.state.w71 ^ this.state.w148);
        this.state.w71 = (this.state.w63 & this.state.w148);
        this.state.w71 = (this.state.w138 ^ this.state.w71);
        this.state.w100 = (this.state.w71 ^ this.state.w100);
        this.state.w148 = (this.state.w63 & ~this.state.w148);
        this.state.w148 = (this.state.w64 ^ this.state.w148);
        this.state.w148 = (this.state.w89 & this.state.w148);
        this.state.w148 = (this.state.w44 ^ this.state.w148);
        this.state.w148 = (this.state.w112 | this.state.w148);
        this.state.w148 = (this.state.w100 ^ this.state.w148);
        // w26 changes here. Its earlier uses as a gate in the w42 run read its incoming value, and
        // the final run below reads this one together with the w4/w50 table and the updated w42.
        this.state.w26 = (this.state.w148 ^ this.state.w26);
        // w148 = (w26 AND w4) XOR w4 reduces to w4 AND NOT w26. The step after it keeps the lanes
        // where w42 is 1 and that value is 0.
        this.state.w148 = (this.state.w26 & this.state.w4);
        this.state.w148 = (this.state.w4 ^ this.state.w148);
        this.state.w148 = (this.state.w42 & ~this.state.w148);
        this.state.w100 = (this.state.w26 & this.state.w180);
        this.state.w100 = (this.state.w4 ^ this.state.w100);
        // w44 and w100 both receive w42 AND NOT ((w26 AND w180) XOR w4). w44 reads w100 before
        // w100 is overwritten with the same value.
        this.state.w44 = (this.state.w42 & ~this.state.w100);
        this.state.w100 = (this.state.w42 & ~this.state.w100);
        this.state.w64 = (this.state.w4 ^ this.state.w26);
        this.state.w64 = (this.state.w42 & ~this.state.w64);
        this.state.w71 = (this.state.w26 & this.state.w139);
        this.state.w71 = (this.state.w139 ^ this.state.w71);
        this.state.w138 = (this.state.w42 & ~this.state.w26);
        this.state.w144 = (this.state.w26 & this.state.w4);
        this.state.w144 = (this.state.w186 ^ this.state.w144);
        this.state.w144 = (this.state.w42 & ~this.state.w144);
        this.state.w168 = (this.state.w26 & ~this.state.w180);
        this.state.w168 = (this.state.w181 ^ this.state.w168);
        this.state.w138 = (this.state.w168 ^ this.state.w138);
        this.state.w148 = (this.state.w168 ^ this.state.w148);
        this.state.w148 = (this.state.w148 & ~this.state.w124);
        this.state.w168 = (this.state.w26 & ~this.state.w4);
        this.state.w168 = (this.state.w181 ^ this.state.w168);
        this.state.w168 = (this.state.w42 & this.state.w168);
        // w127 = (w26 AND w181) XOR w181 reduces to w181 AND NOT w26, where w181 is still w4 AND
        // NOT w50 from the w4/w50 table.
        this.state.w127 = (this.state.w26 & this.state.w181);
        this.state.w127 = (this.state.w181 ^ this.state.w127);
        this.state.w174 = (this.state.w26 & ~this.state.w181);
        this.state.w174 = (this.state.w50 ^ this.state.w174);
        this.state.w64 = (this.state.w174 ^ this.state.w64);
        this.state.w64 = (this.state.w64 & ~this.state.w124);
        // w68 still holds w4 OR w50. The two masks keep only the lanes where w26 is 1, w42 is 0
        // and both w4 and w50 are 0. The OR with w124 then sets every lane where the updated w124
        // is 1.
        this.state.w68 = (this.state.w26 & ~this.state.w68);
        this.state.w68 = (this.state.w68 & ~this.state.w42);
        this.state.w68 = (this.state.w124 | this.state.w68);
        this.state.w68 = (this.state.w138 ^ this.state.w68);
        this.state.w138 = (this.state.w26 & this.state.w50);
        this.state.w138 = (this.state.w186 ^ this.state.w138);
        this.state.w138 = (this.state.w42 & ~this.state.w138);
        this.state.w174 = (this.state.w26 & this.state.w4);
        this.state.w174 = (this.state.w42 & ~this.state.w174);
        this.state.w174 = (this.state.w71 ^ this.state.w174);
        this.state.w174 = (this.state.w174 & ~this.state.w124);
        // The round ends by forming w177 = w4 XOR (w26 AND NOT w181) and folding it into w1, which
        // still carries w42 AND NOT w180 from just after w42 changed. w1 is then folded into w74.
        this.state.w177 = (this.state.w26 & ~this.state.w181);
        this.state.w177 = (this.state.w4 ^ this.state.w177);
        this.state.w1 = (this.state.w177 ^ this.state.w1);
        this.state.w74 = (this.state.w1 ^ this.state.w74);
    }
}
