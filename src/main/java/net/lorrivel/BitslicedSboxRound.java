/*
 * Runs one fixed boolean circuit over the words of a shared CipherState. BitslicedSboxRound keeps
 * the state passed to its constructor, and each call to transform reads and overwrites that
 * state's w-fields in one straight-line pass. Only AND, OR, XOR and AND-NOT are used, with no
 * shifts, carries, branches or table lookups. So every bit position of the words is computed
 * independently by the same circuit, and the same sequence of operations runs whatever the values.
 * Many fields act both as inputs and as temporaries, so statement order decides which version of a
 * word each step reads.
 */
package net.lorrivel;

final class BitslicedSboxRound implements BlockTransform {
    /**
     * Working state shared by reference. transform writes into this object directly, so any other
     * holder of the same CipherState instance sees the updated words after a call.
     */
    private CipherState state;

    /**
     * Stores the reference without copying or checking it. A null state is accepted here and only
     * fails, with a NullPointerException, at the first field read in transform, before any word
     * has been written.
     */
    BitslicedSboxRound(CipherState state) {
        this.state = state;
    }

    /*
     * Fixed AND/OR/XOR gate network over the state words, updated in place.
     * The byte arrays are not used by this round.
     */
    @Override
    public final void transform(byte[] x, byte[] y) {
        // Two chained XOR updates: w162 first absorbs w48, then w30 absorbs the new w162, so w30
        // ends as old w30 ^ old w162 ^ w48. Per bit, w48=1, w162=0, w30=1 gives w162=1 and then
        // w30=0. w48 must be read here, before it is reused further down for w26 ^ w6.
        state.w162 = state.w48 ^ state.w162;
        state.w30 = state.w162 ^ state.w30;
        // w162 and w67 get the same mask w30 & w46, and w101 and w131 both get w30 & ~w46. Each
        // copy is consumed on its own path much further down, in the w38 block. With 4-bit words
        // w30=1100 and w46=1010, the AND gives 1000 and the AND-NOT gives 0100.
        state.w162 = state.w30 & state.w46;
        state.w67 = state.w30 & state.w46;
        state.w101 = state.w30 & ~state.w46;
        state.w131 = state.w30 & ~state.w46;
        // w111 = w96 & w115 is read by the w104 chain and XORed into w146 before it is masked by
        // w89, so those reads must come first.
        state.w111 = state.w96 & state.w115;
        state.w104 = state.w111 & state.w134;
        // The w104 chain evaluates ((w102 ^ (w111 & w134)) & ~w12 ^ w116 | w63) ^ w48 step by
        // step. Take one bit with w111&w134=1, w102=0, w12=0, w116=1, w63=0, w48=1: the successive
        // values are 1, 1, 0, 0 and finally 1. w63 and w48 are read here with their values from
        // before this method changes them.
        state.w104 = state.w102 ^ state.w104;
        state.w104 = state.w104 & ~state.w12;
        state.w104 = state.w116 ^ state.w104;
        state.w104 = state.w63 | state.w104;
        state.w104 = state.w48 ^ state.w104;
        // w26 is updated by XOR with the chain result. The AND, XOR, OR and AND-NOT combinations
        // of w26 with w6 and w34 that follow are built once and combined with w50 after w50 is
        // updated.
        state.w26 = state.w104 ^ state.w26;
        state.w104 = state.w26 & state.w6;
        state.w48 = state.w26 ^ state.w6;
        state.w116 = state.w34 | state.w48;
        state.w102 = state.w6 | state.w26;
        // w125 = w26 & ~w6 and w80 = w6 & ~w26, so w143 = w6 | w125 equals w6 | w26, and w58 = w6
        // & ~w80 reduces to w6 & w26. For w6=1, w26=1 this gives w80=0, w58=1. For w6=1, w26=0 it
        // gives w80=1, w58=0.
        state.w125 = state.w26 & ~state.w6;
        state.w143 = state.w6 | state.w125;
        state.w80 = state.w6 & ~state.w26;
        state.w161 = state.w34 | state.w80;
        state.w58 = state.w6 & ~state.w80;
        state.w126 = state.w34 | state.w58;
        // XOR chain into three words: w146 takes w111, w148 takes the new w146, and w106 takes the
        // new w148. With w111=1 and old w146, w148 and w106 all 0, all three become 1.
        state.w146 = state.w111 ^ state.w146;
        state.w148 = state.w146 ^ state.w148;
        state.w106 = state.w148 ^ state.w106;
        // w111 is reduced by the old w89, which is rewritten only much later, and then XORed with
        // old w7. Only after that is w7 overwritten, so this read of w7 must stay first.
        state.w111 = state.w111 & ~state.w89;
        state.w111 = state.w7 ^ state.w111;
        // w7 = w134 & ~w111 starts another XOR chain through w157, w97, w64 and w15, each link
        // absorbing the previous one. The new w15 later masks terms in the w36 stage.
        state.w7 = state.w134 & ~state.w111;
        state.w7 = state.w157 ^ state.w7;
        state.w97 = state.w7 ^ state.w97;
        state.w64 = state.w97 ^ state.w64;
        state.w15 = state.w64 ^ state.w15;
        // w151 is rebuilt as ((w111 ^ w151) | w63) ^ w106 and folded into w40. This relies on w106
        // already holding its updated value from the chain above.
        state.w151 = state.w111 ^ state.w151;
        state.w151 = state.w63 | state.w151;
        state.w151 = state.w106 ^ state.w151;
        state.w40 = state.w151 ^ state.w40;
        // Once w40 is updated, each of two masks is taken twice: w135 & w40 into w151 and w106,
        // and w135 & ~w40 into w111 and w64. Each copy is then altered separately in the w32
        // stage.
        state.w151 = state.w135 & state.w40;
        state.w106 = state.w135 & state.w40;
        state.w111 = state.w135 & ~state.w40;
        state.w64 = state.w135 & ~state.w40;
        // w153 and w27 form a short XOR chain starting from w73. The resulting w27 serves only as
        // the XOR term when w152 is rebuilt just below, and is then overwritten.
        state.w153 = state.w73 ^ state.w153;
        state.w27 = state.w153 ^ state.w27;
        // OR and then XOR with the same word clears exactly the bits of w44: (w1 | w44) ^ w44
        // equals w1 & ~w44. For w1=1, w44=1 this gives 1 then 0. For w1=1, w44=0 it keeps 1.
        state.w1 = state.w1 | state.w44;
        state.w1 = state.w44 ^ state.w1;
        // w88 and w152 absorb the result in turn. w152 is then masked by w36, which still holds
        // its value from before the w36 update further down, and XORed with w27 to give the value
        // folded into w13.
        state.w88 = state.w1 ^ state.w88;
        state.w152 = state.w88 ^ state.w152;
        state.w152 = state.w152 & ~state.w36;
        state.w152 = state.w27 ^ state.w152;
        // w13 drives the largest block below. Temporaries are formed from w13 with w114, w61,
        // w103, w109, w31 and w72, then XORed with one of those words or masked by w5, w14 and
        // w39. Every read of w5, w14 and w39 in this block sees their old values, because all
        // three are rewritten only later.
        state.w13 = state.w152 ^ state.w13;
        state.w152 = state.w13 & state.w114;
        state.w152 = state.w31 ^ state.w152;
        // w27 = w61 ^ (w13 & w61) simplifies to w61 & ~w13: where w13 is 1 the term cancels to 0,
        // where it is 0 w61 passes. The same pattern on w109 is used for w153 just after.
        state.w27 = state.w13 & state.w61;
        state.w27 = state.w61 ^ state.w27;
        state.w27 = state.w27 & ~state.w5;
        state.w27 = state.w103 ^ state.w27;
        state.w27 = state.w14 | state.w27;
        state.w88 = state.w13 & state.w103;
        state.w88 = state.w164 ^ state.w88;
        state.w153 = state.w13 & state.w109;
        state.w153 = state.w109 ^ state.w153;
        state.w153 = state.w153 ^ state.w5;
        state.w27 = state.w153 ^ state.w27;
        state.w153 = state.w13 & ~state.w103;
        state.w153 = state.w72 ^ state.w153;
        state.w153 = state.w153 ^ state.w5;
        state.w139 = state.w153 ^ state.w139;
        state.w153 = state.w13 & ~state.w31;
        state.w153 = state.w103 ^ state.w153;
        state.w73 = state.w13 & ~state.w61;
        state.w73 = state.w164 ^ state.w73;
        // w97 = (w28 ^ (w13 & ~w72)) & w5 ^ w114 goes through w137, which is then ORed with the
        // old w39. w137 is finished only when w141 is folded into it in the w50 stage.
        state.w97 = state.w13 & ~state.w72;
        state.w97 = state.w28 ^ state.w97;
        state.w97 = state.w5 & state.w97;
        state.w97 = state.w114 ^ state.w97;
        state.w137 = state.w97 ^ state.w137;
        state.w137 = state.w137 | state.w39;
        state.w97 = state.w13 & state.w61;
        state.w97 = state.w72 ^ state.w97;
        state.w97 = state.w97 & ~state.w5;
        state.w97 = state.w88 ^ state.w97;
        // w81 absorbs w97, is masked by the old w39 and XORed with w139, and the result is folded
        // into w122. w122 then pairs with w56, w108, w22 and w23 in the group that follows.
        state.w81 = state.w97 ^ state.w81;
        state.w81 = state.w81 & ~state.w39;
        state.w81 = state.w139 ^ state.w81;
        state.w122 = state.w81 ^ state.w122;
        // Several combinations of w122 are computed twice under different names: w97 and w88 from
        // w56 & w139, w94 and the rebuilt w139 from w56 & w122, and w95 and w25 from w56 & w66.
        // Each copy is later modified on its own.
        state.w81 = state.w56 & ~state.w122;
        state.w139 = state.w108 & ~state.w122;
        state.w97 = state.w56 & state.w139;
        state.w88 = state.w56 & state.w139;
        state.w72 = state.w22 & ~state.w122;
        state.w114 = state.w122 & ~state.w108;
        state.w120 = state.w114 ^ state.w120;
        state.w114 = state.w56 & state.w114;
        state.w114 = state.w108 ^ state.w114;
        state.w28 = state.w122 & state.w23;
        // w7 and w157 are reused here as w122 ^ w108 and w7 ^ w56. Their earlier values were
        // already consumed by the chain above.
        state.w7 = state.w122 ^ state.w108;
        state.w157 = state.w7 ^ state.w56;
        state.w148 = state.w56 & state.w7;
        state.w148 = state.w122 ^ state.w148;
        state.w88 = state.w7 ^ state.w88;
        state.w146 = state.w56 & state.w7;
        state.w146 = state.w7 ^ state.w146;
        state.w118 = state.w56 & ~state.w7;
        state.w117 = state.w56 & state.w122;
        state.w117 = state.w139 ^ state.w117;
        state.w139 = state.w56 & state.w122;
        state.w139 = state.w7 ^ state.w139;
        // w100 = w108 | w122, so w100 & ~w108 reduces to w122 & ~w108, and w74 becomes w7 ^ (w56 &
        // ~(w122 & ~w108)). For w122=1, w108=0, w56=1 the inner term is 1 and the mask gives 0, so
        // w74 equals w7.
        state.w100 = state.w108 | state.w122;
        state.w118 = state.w100 ^ state.w118;
        state.w97 = state.w100 ^ state.w97;
        state.w74 = state.w100 & ~state.w108;
        state.w74 = state.w56 & ~state.w74;
        state.w74 = state.w7 ^ state.w74;
        state.w7 = state.w122 & state.w22;
        state.w94 = state.w56 & state.w122;
        // w66 = w122 & w108. w87 = (w56 & ~w66) ^ w66 equals w56 | w66, and w128 = w108 & ~w66
        // equals w108 & ~w122.
        state.w66 = state.w122 & state.w108;
        state.w87 = state.w56 & ~state.w66;
        state.w87 = state.w66 ^ state.w87;
        state.w128 = state.w108 & ~state.w66;
        state.w81 = state.w128 ^ state.w81;
        state.w95 = state.w56 & state.w66;
        state.w25 = state.w56 & state.w66;
        state.w25 = state.w122 ^ state.w25;
        state.w76 = state.w13 & ~state.w109;
        state.w76 = state.w103 ^ state.w76;
        // w164 absorbs w13 by XOR. The next steps use w164 | w5 twice and w164 & ~w5 once, each
        // with its own XOR and OR with w14, so w152 and w164 end as separate nested formulas.
        state.w164 = state.w164 ^ state.w13;
        state.w69 = state.w164 | state.w5;
        state.w69 = state.w152 ^ state.w69;
        state.w152 = state.w164 | state.w5;
        state.w152 = state.w76 ^ state.w152;
        state.w152 = state.w14 | state.w152;
        state.w164 = state.w164 & ~state.w5;
        state.w164 = state.w73 ^ state.w164;
        state.w164 = state.w14 | state.w164;
        state.w164 = state.w69 ^ state.w164;
        // w13 & ~w103 is formed twice for w69, with different follow-up masks and XOR terms. Each
        // result is consumed right away, first into w152 and then into w141.
        state.w69 = state.w13 & ~state.w103;
        state.w69 = state.w109 ^ state.w69;
        state.w69 = state.w69 & ~state.w5;
        state.w69 = state.w153 ^ state.w69;
        // w152 collects both nested terms, is masked by the old w39 and folded into w54. w54 then
        // yields w54 | w30 in w152 and w54 & ~w46 in w164, which the w38 and w4 stages read near
        // the end.
        state.w152 = state.w69 ^ state.w152;
        state.w152 = state.w152 & ~state.w39;
        state.w152 = state.w164 ^ state.w152;
        state.w54 = state.w152 ^ state.w54;
        state.w152 = state.w54 | state.w30;
        state.w164 = state.w54 & ~state.w46;
        state.w69 = state.w13 & ~state.w103;
        state.w69 = state.w69 & ~state.w5;
        state.w69 = state.w73 ^ state.w69;
        state.w141 = state.w69 ^ state.w141;
        state.w137 = state.w141 ^ state.w137;
        // w50 is updated by XOR. The block that follows combines it, through OR or AND-NOT, with
        // each w26/w6/w34 combination prepared earlier, so those words must still hold those
        // values here.
        state.w50 = state.w137 ^ state.w50;
        state.w137 = state.w50 | state.w26;
        state.w137 = state.w143 ^ state.w137;
        state.w141 = state.w34 & ~state.w137;
        state.w137 = state.w137 & ~state.w34;
        state.w69 = state.w125 & ~state.w50;
        state.w69 = state.w104 ^ state.w69;
        state.w69 = state.w69 & ~state.w34;
        state.w69 = state.w50 ^ state.w69;
        state.w73 = state.w50 | state.w102;
        state.w73 = state.w58 ^ state.w73;
        state.w73 = state.w34 & state.w73;
        // w6 & ~w50 followed by ^ w6 reduces to w6 & w50. For w6=1, w50=1 it gives 0 then 1. For
        // w6=1, w50=0 it gives 1 then 0.
        state.w153 = state.w6 & ~state.w50;
        state.w153 = state.w6 ^ state.w153;
        state.w116 = state.w153 ^ state.w116;
        state.w153 = state.w6 & ~state.w50;
        state.w153 = state.w48 ^ state.w153;
        state.w126 = state.w153 ^ state.w126;
        state.w73 = state.w153 ^ state.w73;
        state.w153 = state.w50 | state.w48;
        state.w153 = state.w102 ^ state.w153;
        state.w153 = state.w153 & ~state.w34;
        state.w109 = state.w50 | state.w58;
        state.w109 = state.w48 ^ state.w109;
        state.w76 = state.w50 | state.w125;
        state.w76 = state.w48 ^ state.w76;
        state.w77 = state.w125 & ~state.w50;
        state.w77 = state.w26 ^ state.w77;
        state.w77 = state.w77 & state.w34;
        state.w163 = state.w143 & ~state.w50;
        state.w163 = state.w104 ^ state.w163;
        state.w163 = state.w163 & ~state.w34;
        state.w58 = state.w50 | state.w58;
        state.w58 = state.w26 ^ state.w58;
        state.w141 = state.w58 ^ state.w141;
        state.w58 = state.w58 & ~state.w34;
        state.w58 = state.w50 ^ state.w58;
        // w104 is rebuilt as (w50 | w125) ^ w26. w112 takes its AND with w34 before w104 itself
        // takes the OR with w34 and the XOR with w109.
        state.w104 = state.w50 | state.w125;
        state.w104 = state.w26 ^ state.w104;
        state.w112 = state.w34 & state.w104;
        state.w104 = state.w34 | state.w104;
        state.w104 = state.w109 ^ state.w104;
        state.w102 = state.w50 | state.w102;
        state.w102 = state.w125 ^ state.w102;
        state.w153 = state.w102 ^ state.w153;
        state.w112 = state.w102 ^ state.w112;
        state.w125 = state.w125 & ~state.w50;
        state.w163 = state.w125 ^ state.w163;
        state.w161 = state.w125 ^ state.w161;
        // Here w48 is still w26 ^ w6 from the start. It becomes ((w48 & ~w50) ^ w143) & ~w34 ^
        // w80, and w80 is only then replaced by w80 & ~w50.
        state.w48 = state.w48 & ~state.w50;
        state.w48 = state.w143 ^ state.w48;
        state.w48 = state.w48 & ~state.w34;
        state.w48 = state.w80 ^ state.w48;
        state.w80 = state.w80 & ~state.w50;
        state.w137 = state.w80 ^ state.w137;
        // (w13 & w103) & ~w5 feeds w144, which is ORed with the old w39 and XORed with w27. The
        // result is folded into w32.
        state.w103 = state.w13 & state.w103;
        state.w103 = state.w103 & ~state.w5;
        state.w144 = state.w103 ^ state.w144;
        state.w144 = state.w39 | state.w144;
        state.w144 = state.w27 ^ state.w144;
        state.w32 = state.w144 ^ state.w32;
        // w32 drives the next group together with w40, w135, w149, w21 and w0. w135, w21 and w0
        // are only read in this method, never written.
        state.w144 = state.w21 & state.w32;
        state.w27 = state.w32 & ~state.w40;
        state.w103 = state.w135 & state.w27;
        state.w151 = state.w27 ^ state.w151;
        state.w80 = state.w149 & state.w151;
        state.w143 = state.w149 & state.w151;
        // w125 = w151 ^ (w149 & ~w151) reduces to w151 | w149. With w151=0, w149=1 the mask is 1
        // and the XOR gives 1. With w151=1 the mask is 0 and w151 passes.
        state.w125 = state.w149 & ~state.w151;
        state.w125 = state.w151 ^ state.w125;
        state.w27 = state.w135 & state.w27;
        state.w102 = state.w21 & ~state.w32;
        state.w102 = state.w102 & state.w0;
        state.w109 = state.w32 | state.w40;
        state.w111 = state.w109 ^ state.w111;
        state.w93 = state.w149 & state.w111;
        state.w90 = state.w149 & ~state.w111;
        state.w90 = state.w151 ^ state.w90;
        state.w111 = state.w111 & ~state.w149;
        state.w151 = state.w149 & ~state.w109;
        state.w150 = state.w135 & state.w109;
        state.w151 = state.w150 ^ state.w151;
        state.w150 = state.w109 ^ state.w135;
        state.w150 = state.w150 & ~state.w149;
        state.w92 = state.w135 & ~state.w109;
        state.w92 = state.w40 ^ state.w92;
        state.w143 = state.w92 ^ state.w143;
        state.w92 = state.w109 & ~state.w40;
        state.w18 = state.w92 ^ state.w135;
        state.w78 = state.w149 & ~state.w18;
        state.w18 = state.w149 & state.w18;
        state.w103 = state.w92 ^ state.w103;
        state.w111 = state.w103 ^ state.w111;
        state.w19 = state.w103 ^ state.w19;
        // w32 ^ (w21 & ~w32) equals w32 | w21, so w92 = w0 & ~w92 keeps only bits where w0 is set
        // and both w32 and w21 are clear.
        state.w92 = state.w21 & ~state.w32;
        state.w92 = state.w32 ^ state.w92;
        state.w92 = state.w0 & ~state.w92;
        state.w86 = state.w21 & state.w32;
        // w166 = w135 & w40 & w32 and w167 = w32 ^ w40. The masks w135 & ~w167 are taken three
        // times, into w168, w106 and w109, each with a different follow-up.
        state.w166 = state.w40 & state.w32;
        state.w166 = state.w135 & state.w166;
        state.w167 = state.w32 ^ state.w40;
        state.w168 = state.w135 & ~state.w167;
        state.w64 = state.w167 ^ state.w64;
        state.w64 = state.w64 ^ state.w149;
        state.w106 = state.w167 ^ state.w106;
        state.w80 = state.w106 ^ state.w80;
        state.w106 = state.w135 & ~state.w167;
        state.w106 = state.w109 ^ state.w106;
        state.w106 = state.w149 & state.w106;
        state.w109 = state.w135 & ~state.w167;
        state.w109 = state.w167 ^ state.w109;
        state.w78 = state.w109 ^ state.w78;
        state.w109 = state.w40 & ~state.w32;
        state.w168 = state.w109 ^ state.w168;
        state.w106 = state.w168 ^ state.w106;
        state.w27 = state.w109 ^ state.w27;
        state.w150 = state.w27 ^ state.w150;
        state.w18 = state.w27 ^ state.w18;
        state.w93 = state.w27 ^ state.w93;
        // w27 = (w149 & ~(w135 & ~w32)) ^ w166 reads w166 before it is overwritten with w0 & ~w32
        // right after.
        state.w27 = state.w135 & ~state.w32;
        state.w27 = state.w149 & ~state.w27;
        state.w27 = state.w166 ^ state.w27;
        state.w166 = state.w0 & ~state.w32;
        // Separate sub-circuit on w60, w1 and w52. Here w1 is the earlier w1 & ~w44 value. w109 =
        // w52 & ~(w60 & ~w1) and w60 = (w1 & w60) ^ w83 are XORed together, and the result flows
        // through w98 into w17.
        state.w109 = state.w60 & ~state.w1;
        state.w109 = state.w52 & ~state.w109;
        state.w60 = state.w1 & state.w60;
        state.w60 = state.w83 ^ state.w60;
        state.w109 = state.w60 ^ state.w109;
        state.w98 = state.w109 ^ state.w98;
        // w17 drives the next long group with w134, w49, w96, w41, w57, w154 and w129. w134, w49
        // and w96 are read here with their values from before their own updates later in the
        // method.
        state.w17 = state.w98 ^ state.w17;
        // w147 = w154 & ~((w147 & ~w17) ^ w35) must read w35 before it is overwritten with w154 &
        // (w11 ^ (w142 & ~w17)). Reversing these steps would change w147.
        state.w147 = state.w147 & ~state.w17;
        state.w147 = state.w35 ^ state.w147;
        state.w147 = state.w154 & ~state.w147;
        state.w35 = state.w142 & ~state.w17;
        state.w35 = state.w11 ^ state.w35;
        state.w35 = state.w35 & state.w154;
        state.w98 = state.w49 & state.w17;
        state.w98 = state.w98 & ~state.w96;
        state.w109 = state.w134 & state.w17;
        state.w60 = state.w49 & state.w109;
        state.w60 = state.w60 & ~state.w96;
        state.w109 = state.w49 & state.w109;
        // Several words take the form (w17 | x) ^ y or (x & ~w17) ^ y. Per bit, where w17 is 1 the
        // first gives ~y and the second gives y. Where w17 is 0 both give x ^ y.
        state.w136 = state.w17 | state.w136;
        state.w136 = state.w123 ^ state.w136;
        state.w3 = state.w17 | state.w3;
        state.w3 = state.w133 ^ state.w3;
        state.w82 = state.w82 & ~state.w17;
        state.w82 = state.w68 ^ state.w82;
        state.w82 = state.w154 & ~state.w82;
        state.w82 = state.w136 ^ state.w82;
        // w136 is reused repeatedly in this group, first as w134 & ~w17, later as w17 & ~w134. The
        // derived words w68, w133, w123, w83 and w52 each capture the version current when they
        // are computed.
        state.w136 = state.w134 & ~state.w17;
        state.w68 = state.w49 & state.w136;
        state.w133 = state.w49 & state.w136;
        state.w109 = state.w136 ^ state.w109;
        state.w109 = state.w109 & ~state.w96;
        state.w136 = state.w17 | state.w136;
        state.w123 = state.w49 & state.w136;
        state.w136 = state.w49 & state.w136;
        state.w136 = state.w17 ^ state.w136;
        state.w98 = state.w136 ^ state.w98;
        state.w136 = state.w17 & ~state.w134;
        state.w68 = state.w136 ^ state.w68;
        state.w68 = state.w96 & state.w68;
        state.w68 = state.w17 ^ state.w68;
        state.w68 = state.w41 & state.w68;
        state.w83 = state.w49 & ~state.w136;
        state.w1 = state.w136 & ~state.w96;
        state.w52 = state.w17 & ~state.w136;
        state.w168 = state.w49 & ~state.w52;
        state.w167 = state.w49 & ~state.w136;
        state.w167 = state.w136 ^ state.w167;
        state.w169 = state.w96 & ~state.w167;
        state.w169 = state.w167 ^ state.w169;
        state.w169 = state.w41 & state.w169;
        state.w1 = state.w167 ^ state.w1;
        state.w65 = state.w136 ^ state.w65;
        state.w65 = state.w41 & ~state.w65;
        state.w65 = state.w1 ^ state.w65;
        state.w65 = state.w57 & ~state.w65;
        // w1 is reused as w134 | w17. That value is ORed with w96 into w136 before w1 becomes w134
        // ^ (w49 & ~(w134 | w17)).
        state.w1 = state.w134 | state.w17;
        state.w136 = state.w1 | state.w96;
        state.w1 = state.w49 & ~state.w1;
        state.w1 = state.w134 ^ state.w1;
        state.w167 = state.w1 & ~state.w96;
        state.w167 = state.w134 ^ state.w167;
        state.w167 = state.w41 & ~state.w167;
        // w170 = (w49 & w17) ^ w52, where w52 is still w17 & ~w136. w52 then becomes w170 ^ w96
        // and w170 is ORed with w96.
        state.w170 = state.w49 & state.w17;
        state.w170 = state.w52 ^ state.w170;
        state.w52 = state.w170 ^ state.w96;
        state.w170 = state.w170 | state.w96;
        state.w171 = state.w49 & state.w17;
        state.w171 = state.w134 ^ state.w171;
        state.w136 = state.w171 ^ state.w136;
        state.w136 = state.w41 & ~state.w136;
        state.w59 = state.w59 & ~state.w17;
        state.w59 = state.w145 ^ state.w59;
        // w145 = w134 ^ w17 replaces the old w145, which was last read just above into w59.
        state.w145 = state.w134 ^ state.w17;
        state.w171 = state.w49 & ~state.w145;
        state.w171 = state.w96 & state.w171;
        state.w171 = state.w17 ^ state.w171;
        state.w171 = state.w41 & ~state.w171;
        state.w171 = state.w52 ^ state.w171;
        state.w52 = state.w145 & ~state.w96;
        state.w52 = state.w1 ^ state.w52;
        state.w52 = state.w41 & state.w52;
        state.w52 = state.w60 ^ state.w52;
        state.w52 = state.w57 & ~state.w52;
        state.w168 = state.w145 ^ state.w168;
        state.w170 = state.w168 ^ state.w170;
        state.w68 = state.w170 ^ state.w68;
        state.w83 = state.w145 ^ state.w83;
        state.w136 = state.w83 ^ state.w136;
        state.w136 = state.w136 & state.w57;
        state.w136 = state.w171 ^ state.w136;
        // w36 is updated. It is then combined by OR or AND-NOT with many w122-group terms (w114,
        // w95, w157, w128, w100, w139, w81, w146 and others), usually followed by a mask of w132,
        // w15 or w124.
        state.w36 = state.w136 ^ state.w36;
        state.w114 = state.w36 | state.w114;
        state.w114 = state.w120 ^ state.w114;
        // w132 masks each term from the w36 step: AND keeps the term where w132 is 1, AND-NOT
        // keeps it where w132 is 0. w132 is only read in this method.
        state.w114 = state.w132 & state.w114;
        state.w95 = state.w36 | state.w95;
        state.w95 = state.w88 ^ state.w95;
        state.w88 = state.w36 | state.w157;
        state.w88 = state.w25 ^ state.w88;
        state.w88 = state.w132 & ~state.w88;
        state.w128 = state.w36 | state.w128;
        state.w128 = state.w81 ^ state.w128;
        state.w100 = state.w36 | state.w100;
        state.w100 = state.w120 ^ state.w100;
        state.w100 = state.w132 & ~state.w100;
        state.w100 = state.w128 ^ state.w100;
        state.w128 = state.w139 & ~state.w36;
        state.w128 = state.w74 ^ state.w128;
        state.w88 = state.w128 ^ state.w88;
        state.w127 = state.w127 & ~state.w36;
        state.w127 = state.w22 ^ state.w127;
        state.w127 = state.w122 | state.w127;
        state.w128 = state.w36 | state.w22;
        state.w128 = state.w23 ^ state.w128;
        state.w128 = state.w122 & state.w128;
        state.w81 = state.w36 | state.w81;
        state.w81 = state.w87 ^ state.w81;
        state.w81 = state.w132 & state.w81;
        state.w87 = state.w113 & ~state.w36;
        state.w87 = state.w22 ^ state.w87;
        state.w146 = state.w36 | state.w146;
        state.w146 = state.w157 ^ state.w146;
        state.w119 = state.w36 | state.w119;
        state.w119 = state.w23 ^ state.w119;
        state.w7 = state.w119 ^ state.w7;
        state.w7 = state.w15 & ~state.w7;
        state.w157 = state.w36 | state.w140;
        state.w157 = state.w155 ^ state.w157;
        state.w72 = state.w157 ^ state.w72;
        state.w72 = state.w15 & ~state.w72;
        state.w28 = state.w157 ^ state.w28;
        // w157 = w97 ^ (w132 & ~(w97 ^ w36)) flips w97 only where w132 is 1 and w97 equals w36.
        // For example, w97=1, w36=1, w132=1 gives 1 ^ 1 = 0.
        state.w157 = state.w97 ^ state.w36;
        state.w157 = state.w132 & ~state.w157;
        state.w157 = state.w97 ^ state.w157;
        state.w97 = state.w36 | state.w22;
        state.w97 = state.w6 ^ state.w97;
        state.w155 = state.w97 & ~state.w122;
        state.w155 = state.w6 ^ state.w155;
        state.w155 = state.w15 & state.w155;
        state.w127 = state.w97 ^ state.w127;
        state.w72 = state.w127 ^ state.w72;
        // w72 & w124 and w124 | w72 split the same value by w124. Where w124 is 1 both equal w72.
        // Where it is 0, w127 is 0 and w72 keeps its bit. The same split is applied to w7 into
        // w113 and w7.
        state.w127 = state.w72 & state.w124;
        state.w72 = state.w124 | state.w72;
        state.w94 = state.w94 & state.w36;
        state.w94 = state.w132 & ~state.w94;
        state.w94 = state.w95 ^ state.w94;
        state.w113 = state.w113 & ~state.w36;
        state.w113 = state.w140 ^ state.w113;
        state.w113 = state.w122 | state.w113;
        state.w113 = state.w87 ^ state.w113;
        state.w7 = state.w113 ^ state.w7;
        state.w113 = state.w124 | state.w7;
        state.w7 = state.w7 & state.w124;
        state.w87 = state.w36 | state.w22;
        state.w87 = state.w22 ^ state.w87;
        state.w22 = state.w87 | state.w122;
        state.w22 = state.w119 ^ state.w22;
        state.w155 = state.w22 ^ state.w155;
        state.w127 = state.w155 ^ state.w127;
        // w53 and w63 receive XOR updates from these split terms. The earlier w63 reads in the
        // w104 and w151 chains saw the old value; the read for w110 further down sees this one.
        state.w53 = state.w127 ^ state.w53;
        state.w72 = state.w155 ^ state.w72;
        state.w63 = state.w72 ^ state.w63;
        state.w128 = state.w87 ^ state.w128;
        state.w128 = state.w15 & ~state.w128;
        state.w128 = state.w28 ^ state.w128;
        state.w113 = state.w128 ^ state.w113;
        state.w75 = state.w113 ^ state.w75;
        // w7 is XORed with w128 and then with w49, which still holds its value from before the w49
        // update in the w105 stage.
        state.w7 = state.w128 ^ state.w7;
        state.w7 = state.w7 ^ state.w49;
        state.w66 = state.w36 & ~state.w66;
        state.w66 = state.w139 ^ state.w66;
        state.w114 = state.w66 ^ state.w114;
        state.w117 = state.w117 & ~state.w36;
        state.w117 = state.w118 ^ state.w117;
        state.w117 = state.w132 & ~state.w117;
        state.w139 = state.w36 | state.w139;
        state.w139 = state.w56 ^ state.w139;
        state.w81 = state.w139 ^ state.w81;
        state.w148 = state.w148 & ~state.w36;
        state.w148 = state.w132 & ~state.w148;
        state.w148 = state.w146 ^ state.w148;
        // Back to the w17 group: w123, w109, w167 and w52 chain by XOR into w105. w105 then pairs
        // with w24, w34, w2, w26 and w135.
        state.w123 = state.w145 ^ state.w123;
        state.w109 = state.w123 ^ state.w109;
        state.w167 = state.w109 ^ state.w167;
        state.w52 = state.w167 ^ state.w52;
        state.w105 = state.w52 ^ state.w105;
        state.w71 = state.w105 ^ state.w71;
        state.w71 = state.w71 & ~state.w2;
        state.w52 = state.w24 & ~state.w105;
        state.w52 = state.w105 ^ state.w52;
        state.w52 = state.w26 & state.w52;
        state.w167 = state.w24 & ~state.w105;
        state.w109 = state.w34 ^ state.w105;
        state.w123 = state.w24 & ~state.w109;
        state.w146 = state.w24 & state.w105;
        state.w139 = state.w26 & ~state.w105;
        state.w118 = state.w34 | state.w105;
        state.w71 = state.w118 ^ state.w71;
        state.w71 = state.w26 & state.w71;
        state.w66 = state.w118 & ~state.w2;
        state.w128 = state.w118 ^ state.w24;
        state.w113 = state.w24 & state.w118;
        state.w123 = state.w118 ^ state.w123;
        state.w123 = state.w2 & ~state.w123;
        state.w28 = state.w24 & state.w118;
        state.w28 = state.w105 ^ state.w28;
        state.w28 = state.w2 | state.w28;
        state.w28 = state.w128 ^ state.w28;
        state.w128 = state.w24 & ~state.w118;
        state.w128 = state.w128 & ~state.w2;
        state.w118 = state.w118 & ~state.w105;
        state.w167 = state.w118 ^ state.w167;
        state.w87 = state.w2 | state.w167;
        state.w43 = state.w167 ^ state.w43;
        state.w43 = state.w26 & state.w43;
        // w167 = w105 & w34 is the base for w158, w113, w70 and w123. w70 & ~w2 is taken three
        // times, into w72, w158 and w70 itself, each followed by a different XOR.
        state.w167 = state.w105 & state.w34;
        state.w158 = state.w167 ^ state.w158;
        state.w158 = state.w158 & ~state.w2;
        state.w158 = state.w118 ^ state.w158;
        state.w113 = state.w167 ^ state.w113;
        state.w118 = state.w2 | state.w113;
        state.w70 = state.w167 ^ state.w70;
        state.w72 = state.w70 & ~state.w2;
        state.w155 = state.w2 | state.w70;
        state.w155 = state.w26 & ~state.w155;
        state.w155 = state.w158 ^ state.w155;
        state.w155 = state.w135 & ~state.w155;
        state.w158 = state.w70 & ~state.w2;
        state.w158 = state.w167 ^ state.w158;
        state.w70 = state.w70 & ~state.w2;
        state.w70 = state.w113 ^ state.w70;
        state.w70 = state.w26 & state.w70;
        state.w70 = state.w123 ^ state.w70;
        state.w70 = state.w135 & ~state.w70;
        state.w123 = state.w24 & state.w167;
        state.w123 = state.w167 ^ state.w123;
        state.w146 = state.w167 ^ state.w146;
        state.w87 = state.w146 ^ state.w87;
        state.w139 = state.w87 ^ state.w139;
        state.w70 = state.w139 ^ state.w70;
        // w39 changes here. Every read of w39 above saw the previous value, while the w5 and w47
        // pairings and the w111 mask further down see this one.
        state.w39 = state.w70 ^ state.w39;
        state.w167 = state.w167 ^ state.w24;
        state.w72 = state.w167 ^ state.w72;
        state.w72 = state.w26 & ~state.w72;
        state.w72 = state.w28 ^ state.w72;
        state.w28 = state.w167 & ~state.w2;
        state.w28 = state.w123 ^ state.w28;
        state.w28 = state.w26 & state.w28;
        state.w28 = state.w158 ^ state.w28;
        state.w28 = state.w135 & ~state.w28;
        state.w28 = state.w72 ^ state.w28;
        // w134 is updated by XOR with w28. Reads of w134 in the w17 group used the old value; the
        // w161/w117 group further down uses the new one.
        state.w134 = state.w28 ^ state.w134;
        state.w66 = state.w167 ^ state.w66;
        state.w71 = state.w66 ^ state.w71;
        state.w155 = state.w71 ^ state.w155;
        state.w45 = state.w155 ^ state.w45;
        state.w155 = state.w105 & ~state.w34;
        state.w71 = state.w24 & state.w155;
        state.w71 = state.w34 ^ state.w71;
        state.w128 = state.w71 ^ state.w128;
        state.w43 = state.w128 ^ state.w43;
        state.w43 = state.w135 & state.w43;
        state.w155 = state.w24 & state.w155;
        state.w155 = state.w109 ^ state.w155;
        state.w118 = state.w155 ^ state.w118;
        state.w52 = state.w118 ^ state.w52;
        state.w43 = state.w52 ^ state.w43;
        state.w33 = state.w43 ^ state.w33;
        // w49 finally absorbs w145 and w96, with w96 still holding its value from before it is
        // reused near the end. The result feeds w169, w65 and finally w8.
        state.w49 = state.w145 ^ state.w49;
        state.w49 = state.w49 ^ state.w96;
        state.w169 = state.w49 ^ state.w169;
        state.w65 = state.w169 ^ state.w65;
        state.w8 = state.w65 ^ state.w8;
        // w107 = (w107 & ~w8) ^ w56 is read again only when the w112 value is built in the w38
        // stage.
        state.w107 = state.w107 & ~state.w8;
        state.w107 = state.w56 ^ state.w107;
        state.w65 = state.w17 | state.w79;
        state.w65 = state.w130 ^ state.w65;
        state.w65 = state.w154 & ~state.w65;
        state.w65 = state.w3 ^ state.w65;
        state.w65 = state.w65 & ~state.w129;
        // w79 = w17 & ~w79 reads w79 after its use in w65 just above. The result is used only when
        // w85 is built before w44 is updated.
        state.w79 = state.w17 & ~state.w79;
        state.w160 = state.w160 & ~state.w17;
        state.w160 = state.w154 & ~state.w160;
        state.w160 = state.w59 ^ state.w160;
        state.w59 = state.w17 & ~state.w156;
        state.w59 = state.w142 ^ state.w59;
        state.w59 = state.w154 & ~state.w59;
        state.w165 = state.w165 & ~state.w17;
        state.w147 = state.w165 ^ state.w147;
        state.w147 = state.w129 | state.w147;
        state.w110 = state.w17 | state.w110;
        state.w110 = state.w91 ^ state.w110;
        state.w138 = state.w110 ^ state.w138;
        state.w65 = state.w138 ^ state.w65;
        // w42 updates the w50-block terms (w126, w153, w48, w110, w116, w77, w161, w69), each
        // through OR or AND-NOT with w42 and then an XOR. w124 is applied afterwards as an OR or
        // an AND-NOT.
        state.w42 = state.w65 ^ state.w42;
        state.w126 = state.w126 & ~state.w42;
        state.w126 = state.w137 ^ state.w126;
        state.w126 = state.w124 | state.w126;
        state.w153 = state.w153 & ~state.w42;
        state.w153 = state.w141 ^ state.w153;
        state.w48 = state.w42 | state.w48;
        state.w48 = state.w73 ^ state.w48;
        state.w126 = state.w48 ^ state.w126;
        // w5 is updated. Its old value was read throughout the w13 block. The next lines derive
        // pairwise forms of the new w5 and w39.
        state.w5 = state.w126 ^ state.w5;
        // (w5 | w39) & ~w39 reduces to w5 & ~w39, the same value w73 gets next, and w39 & ~(w5 &
        // w39) equals w39 & ~w5, the value given to w65. For w5=1, w39=0: w126=1, w48=1, w73=1,
        // w141=0, w137=0, w65=0, w138=1.
        state.w126 = state.w5 | state.w39;
        state.w48 = state.w126 & ~state.w39;
        state.w73 = state.w5 & ~state.w39;
        state.w141 = state.w5 & state.w39;
        state.w137 = state.w39 & ~state.w141;
        state.w65 = state.w39 & ~state.w5;
        state.w138 = state.w5 ^ state.w39;
        // (w42 | w76) ^ w76 equals w42 & ~w76, the same identity used for w1 and w44 earlier.
        state.w110 = state.w42 | state.w76;
        state.w110 = state.w76 ^ state.w110;
        state.w110 = state.w124 | state.w110;
        state.w110 = state.w153 ^ state.w110;
        state.w9 = state.w110 ^ state.w9;
        state.w116 = state.w116 & ~state.w42;
        state.w116 = state.w58 ^ state.w116;
        state.w116 = state.w124 | state.w116;
        state.w77 = state.w42 | state.w77;
        state.w77 = state.w112 ^ state.w77;
        state.w161 = state.w42 | state.w161;
        state.w161 = state.w163 ^ state.w161;
        state.w161 = state.w161 & ~state.w124;
        state.w161 = state.w77 ^ state.w161;
        // w161 absorbs the old w57. It then pairs with w7 into w77, and w163 = w134 & ~(w7 ^ w161)
        // uses the updated w134.
        state.w161 = state.w161 ^ state.w57;
        state.w77 = state.w161 & state.w7;
        state.w163 = state.w7 ^ state.w161;
        state.w163 = state.w134 & ~state.w163;
        state.w69 = state.w69 & ~state.w42;
        state.w69 = state.w104 ^ state.w69;
        state.w116 = state.w69 ^ state.w116;
        // w47 is updated. w69 = w39 ^ (w47 & ~w39) equals w39 | w47. For w47=1, w39=0 it gives 1;
        // for w47=0, w39=1 it also gives 1.
        state.w47 = state.w116 ^ state.w47;
        state.w116 = state.w47 & ~state.w39;
        state.w69 = state.w47 & ~state.w39;
        state.w69 = state.w39 ^ state.w69;
        state.w104 = state.w47 & state.w39;
        state.w159 = state.w17 | state.w159;
        state.w159 = state.w156 ^ state.w159;
        state.w35 = state.w159 ^ state.w35;
        state.w147 = state.w35 ^ state.w147;
        // w38 drives the next group together with w30, w46, w54, w56, w132, w8 and w10. Many words
        // are overwritten here with no link to their earlier values.
        state.w38 = state.w147 ^ state.w38;
        state.w147 = state.w30 & ~state.w38;
        state.w147 = state.w54 | state.w147;
        state.w35 = state.w30 & state.w38;
        state.w131 = state.w38 ^ state.w131;
        state.w131 = state.w54 & state.w131;
        state.w159 = state.w38 ^ state.w132;
        state.w159 = state.w159 ^ state.w8;
        state.w156 = state.w56 ^ state.w38;
        state.w112 = state.w132 & ~state.w156;
        state.w156 = state.w156 ^ state.w132;
        state.w58 = state.w132 & ~state.w38;
        state.w58 = state.w38 ^ state.w58;
        state.w110 = state.w8 & state.w38;
        // w153 = w46 | w38, and both w76 and w165 get w30 & ~w153. They are changed differently
        // afterwards.
        state.w153 = state.w46 | state.w38;
        state.w76 = state.w30 & ~state.w153;
        state.w165 = state.w30 & ~state.w153;
        state.w142 = state.w132 & ~state.w38;
        state.w3 = state.w56 & ~state.w38;
        state.w130 = state.w132 & state.w3;
        state.w130 = state.w8 | state.w130;
        state.w169 = state.w132 & ~state.w3;
        state.w49 = state.w132 & state.w3;
        state.w49 = state.w3 ^ state.w49;
        state.w49 = state.w8 & state.w49;
        state.w49 = state.w30 | state.w49;
        state.w3 = state.w38 | state.w3;
        state.w145 = state.w3 ^ state.w132;
        state.w145 = state.w8 & state.w145;
        state.w112 = state.w3 ^ state.w112;
        state.w3 = state.w30 & state.w38;
        state.w3 = state.w153 ^ state.w3;
        // w43 = w38 ^ (w30 & w46 & w38) equals w38 & ~(w30 & w46).
        state.w43 = state.w46 & state.w38;
        state.w43 = state.w30 & state.w43;
        state.w43 = state.w38 ^ state.w43;
        state.w52 = state.w46 ^ state.w38;
        state.w118 = state.w30 & state.w52;
        state.w118 = state.w38 ^ state.w118;
        state.w155 = state.w54 & ~state.w118;
        state.w118 = state.w54 | state.w118;
        state.w109 = state.w30 & ~state.w52;
        // w128 and w109 both take (w30 & ~w52) & ~w54. w109 is then XORed with w43 while w128
        // keeps that value until w66 is added.
        state.w128 = state.w109 & ~state.w54;
        state.w109 = state.w109 & ~state.w54;
        state.w109 = state.w43 ^ state.w109;
        state.w43 = state.w46 & ~state.w38;
        state.w71 = state.w38 | state.w43;
        state.w66 = state.w30 & state.w71;
        state.w101 = state.w71 ^ state.w101;
        state.w71 = state.w30 & ~state.w43;
        state.w71 = state.w52 ^ state.w71;
        state.w67 = state.w43 ^ state.w67;
        state.w52 = state.w67 & ~state.w54;
        state.w52 = state.w71 ^ state.w52;
        state.w67 = state.w67 ^ state.w54;
        state.w165 = state.w43 ^ state.w165;
        state.w71 = state.w165 & ~state.w54;
        state.w71 = state.w3 ^ state.w71;
        state.w165 = state.w165 & ~state.w54;
        state.w3 = state.w30 & ~state.w43;
        state.w43 = state.w30 & ~state.w43;
        state.w43 = state.w153 ^ state.w43;
        state.w43 = state.w54 | state.w43;
        state.w43 = state.w101 ^ state.w43;
        // w153 = w38 & ~w46, so w167 = w38 & ~w153 equals w38 & w46. w167 is XORed into the w162
        // set at the start, and from there into w152 and w147.
        state.w153 = state.w38 & ~state.w46;
        state.w167 = state.w38 & ~state.w153;
        state.w162 = state.w167 ^ state.w162;
        state.w152 = state.w162 ^ state.w152;
        state.w147 = state.w162 ^ state.w147;
        state.w118 = state.w167 ^ state.w118;
        state.w35 = state.w167 ^ state.w35;
        state.w155 = state.w35 ^ state.w155;
        state.w35 = state.w54 | state.w35;
        state.w66 = state.w153 ^ state.w66;
        state.w128 = state.w66 ^ state.w128;
        state.w66 = state.w30 & state.w153;
        state.w66 = state.w66 & ~state.w54;
        state.w66 = state.w76 ^ state.w66;
        state.w3 = state.w153 ^ state.w3;
        state.w165 = state.w3 ^ state.w165;
        state.w131 = state.w3 ^ state.w131;
        // w38 ^ (w30 & ~w38) equals w38 | w30, so w3 becomes (w54 & ~(w38 | w30)) ^ w101, using
        // the w101 value built just above.
        state.w3 = state.w30 & ~state.w38;
        state.w3 = state.w38 ^ state.w3;
        state.w3 = state.w54 & ~state.w3;
        state.w3 = state.w101 ^ state.w3;
        // w101's value from the start has already been consumed, so it is reused for w56 & w38.
        state.w101 = state.w56 & state.w38;
        state.w153 = state.w132 & state.w101;
        state.w99 = state.w101 ^ state.w99;
        state.w99 = state.w99 & ~state.w8;
        state.w99 = state.w112 ^ state.w99;
        state.w99 = state.w99 & ~state.w30;
        state.w169 = state.w101 ^ state.w169;
        state.w169 = state.w169 & ~state.w30;
        state.w101 = state.w38 | state.w56;
        state.w142 = state.w101 ^ state.w142;
        state.w142 = state.w142 | state.w8;
        state.w142 = state.w58 ^ state.w142;
        state.w112 = state.w101 | state.w30;
        state.w112 = state.w153 ^ state.w112;
        state.w112 = state.w112 & ~state.w10;
        state.w153 = state.w38 & ~state.w56;
        state.w76 = state.w132 & ~state.w153;
        state.w76 = state.w101 ^ state.w76;
        state.w169 = state.w76 ^ state.w169;
        state.w169 = state.w169 | state.w10;
        state.w145 = state.w76 ^ state.w145;
        state.w49 = state.w145 ^ state.w49;
        state.w145 = state.w132 & ~state.w153;
        state.w76 = state.w8 & ~state.w145;
        state.w76 = state.w58 ^ state.w76;
        state.w76 = state.w76 & ~state.w30;
        state.w145 = state.w145 & ~state.w8;
        state.w145 = state.w156 ^ state.w145;
        state.w76 = state.w145 ^ state.w76;
        state.w112 = state.w76 ^ state.w112;
        state.w29 = state.w112 ^ state.w29;
        // w112 is rebuilt from w132 & w153, w30, w107 and w10, XORed with w107's new value, and
        // then with the old w96.
        state.w112 = state.w132 & state.w153;
        state.w112 = state.w30 | state.w112;
        state.w112 = state.w107 ^ state.w112;
        state.w112 = state.w10 | state.w112;
        state.w153 = state.w132 & state.w153;
        state.w153 = state.w56 ^ state.w153;
        state.w107 = state.w8 & ~state.w153;
        state.w107 = state.w56 ^ state.w107;
        state.w107 = state.w30 | state.w107;
        state.w107 = state.w159 ^ state.w107;
        state.w112 = state.w107 ^ state.w112;
        state.w112 = state.w112 ^ state.w96;
        state.w110 = state.w153 ^ state.w110;
        state.w110 = state.w110 & ~state.w30;
        state.w110 = state.w142 ^ state.w110;
        state.w110 = state.w10 | state.w110;
        state.w110 = state.w49 ^ state.w110;
        // w55 is updated and read once, as w47 & ~w55 ORed with the new w63.
        state.w55 = state.w110 ^ state.w55;
        state.w110 = state.w47 & ~state.w55;
        state.w110 = state.w63 | state.w110;
        state.w49 = state.w132 & ~state.w38;
        state.w49 = state.w56 ^ state.w49;
        state.w130 = state.w49 ^ state.w130;
        state.w99 = state.w130 ^ state.w99;
        state.w169 = state.w99 ^ state.w169;
        // w51 is updated. w33 | w51 is stored in w169 and combined later with w162.
        state.w51 = state.w169 ^ state.w51;
        state.w169 = state.w33 | state.w51;
        state.w91 = state.w17 & ~state.w91;
        state.w59 = state.w91 ^ state.w59;
        state.w59 = state.w129 | state.w59;
        state.w59 = state.w160 ^ state.w59;
        // w20 selects among the w32-group terms (w103, w125, w80, w19, w106, w111, w92, w93, w151)
        // by AND or AND-NOT. w2 then applies a second mask, and the results fold into w89, w14,
        // w11 and w37.
        state.w20 = state.w59 ^ state.w20;
        state.w103 = state.w20 & ~state.w103;
        state.w103 = state.w18 ^ state.w103;
        state.w125 = state.w20 & state.w125;
        state.w125 = state.w64 ^ state.w125;
        state.w80 = state.w20 & ~state.w80;
        state.w80 = state.w27 ^ state.w80;
        state.w80 = state.w2 | state.w80;
        state.w80 = state.w125 ^ state.w80;
        // w89 is updated here. Its old value was read only when masking w111 near the start, and
        // the new value is read when w139 is built later.
        state.w89 = state.w80 ^ state.w89;
        state.w19 = state.w20 & state.w19;
        state.w19 = state.w143 ^ state.w19;
        state.w19 = state.w19 & ~state.w2;
        state.w106 = state.w20 & state.w106;
        state.w106 = state.w111 ^ state.w106;
        state.w106 = state.w2 | state.w106;
        state.w111 = state.w20 & ~state.w78;
        state.w111 = state.w78 ^ state.w111;
        state.w111 = state.w111 & ~state.w2;
        state.w111 = state.w103 ^ state.w111;
        // w14 is updated. Its old value was read only in the w13 block. It is then paired with the
        // new w39 and with w138, the w5 ^ w39 value.
        state.w14 = state.w111 ^ state.w14;
        state.w111 = state.w14 & ~state.w39;
        state.w103 = state.w138 ^ state.w14;
        state.w92 = state.w20 & state.w92;
        state.w93 = state.w20 & ~state.w93;
        state.w93 = state.w90 ^ state.w93;
        state.w106 = state.w93 ^ state.w106;
        state.w11 = state.w106 ^ state.w11;
        state.w151 = state.w20 & ~state.w151;
        state.w151 = state.w150 ^ state.w151;
        state.w19 = state.w151 ^ state.w19;
        // w37 is paired with w29, w9 and w53. w151, w90 and w125 all take w9 | w37, and w143 = w37
        // & ~(w37 & ~w29) equals w37 & w29.
        state.w37 = state.w19 ^ state.w37;
        state.w19 = state.w29 ^ state.w37;
        state.w151 = state.w9 | state.w37;
        state.w150 = state.w37 & ~state.w9;
        state.w106 = state.w29 & state.w37;
        state.w93 = state.w53 & state.w106;
        state.w90 = state.w9 | state.w37;
        state.w78 = state.w37 & ~state.w29;
        state.w143 = state.w37 & ~state.w78;
        state.w80 = state.w53 & state.w37;
        state.w125 = state.w9 | state.w37;
        state.w27 = state.w29 | state.w37;
        // w64 = w29 & ~w37, so w18 = w37 | w64 equals w37 | w29.
        state.w64 = state.w29 & ~state.w37;
        state.w18 = state.w37 | state.w64;
        state.w85 = state.w17 & ~state.w85;
        state.w85 = state.w85 & state.w154;
        state.w85 = state.w79 ^ state.w85;
        state.w85 = state.w129 | state.w85;
        state.w85 = state.w82 ^ state.w85;
        state.w44 = state.w85 ^ state.w44;
        state.w117 = state.w44 & ~state.w117;
        state.w117 = state.w94 ^ state.w117;
        state.w117 = state.w117 ^ state.w17;
        // w94 = w117 | w7. The block that follows combines w94, w117, w7, w161 and w134 and masks
        // by w112. w160, w99 and w59 are each overwritten several times, and the order of these
        // reuses decides which version feeds each XOR.
        state.w94 = state.w117 | state.w7;
        state.w85 = state.w161 & ~state.w94;
        state.w82 = state.w94 & ~state.w134;
        state.w79 = state.w94 ^ state.w161;
        state.w79 = state.w79 & state.w134;
        state.w59 = state.w161 & state.w94;
        state.w59 = state.w134 & ~state.w59;
        state.w59 = state.w161 ^ state.w59;
        state.w160 = state.w94 & ~state.w7;
        state.w91 = state.w161 & ~state.w160;
        state.w91 = state.w117 ^ state.w91;
        state.w91 = state.w91 & state.w134;
        state.w99 = state.w161 & ~state.w160;
        state.w85 = state.w160 ^ state.w85;
        state.w85 = state.w134 & ~state.w85;
        state.w160 = state.w161 & ~state.w94;
        state.w130 = state.w161 & state.w117;
        state.w130 = state.w94 ^ state.w130;
        state.w94 = state.w7 & ~state.w117;
        state.w49 = state.w161 & ~state.w117;
        state.w49 = state.w7 ^ state.w49;
        state.w49 = state.w134 & ~state.w49;
        state.w142 = state.w117 & state.w134;
        state.w153 = state.w117 & state.w7;
        state.w107 = state.w161 & state.w153;
        state.w107 = state.w134 & ~state.w107;
        state.w159 = state.w7 & ~state.w153;
        state.w76 = state.w134 & ~state.w159;
        state.w76 = state.w130 ^ state.w76;
        state.w76 = state.w112 & ~state.w76;
        state.w160 = state.w159 ^ state.w160;
        state.w160 = state.w134 | state.w160;
        state.w160 = state.w161 ^ state.w160;
        state.w76 = state.w160 ^ state.w76;
        state.w160 = state.w153 ^ state.w161;
        state.w159 = state.w160 & state.w134;
        state.w159 = state.w7 ^ state.w159;
        state.w159 = state.w112 & state.w159;
        state.w82 = state.w160 ^ state.w82;
        state.w99 = state.w153 ^ state.w99;
        state.w163 = state.w99 ^ state.w163;
        state.w99 = state.w161 & ~state.w117;
        state.w79 = state.w99 ^ state.w79;
        state.w79 = state.w112 & ~state.w79;
        state.w79 = state.w59 ^ state.w79;
        state.w59 = state.w161 & state.w117;
        state.w59 = state.w59 & state.w134;
        state.w159 = state.w59 ^ state.w159;
        state.w59 = state.w112 & ~state.w59;
        state.w99 = state.w117 & ~state.w7;
        state.w49 = state.w99 ^ state.w49;
        state.w49 = state.w112 & state.w49;
        state.w49 = state.w163 ^ state.w49;
        state.w99 = state.w161 & state.w99;
        state.w99 = state.w153 ^ state.w99;
        state.w163 = state.w134 | state.w99;
        state.w163 = state.w112 & ~state.w163;
        state.w163 = state.w82 ^ state.w163;
        state.w142 = state.w99 ^ state.w142;
        state.w142 = state.w112 & ~state.w142;
        state.w99 = state.w117 ^ state.w7;
        state.w77 = state.w99 ^ state.w77;
        state.w107 = state.w77 ^ state.w107;
        state.w59 = state.w107 ^ state.w59;
        state.w107 = state.w161 & state.w99;
        state.w107 = state.w153 ^ state.w107;
        state.w91 = state.w107 ^ state.w91;
        state.w91 = state.w91 ^ state.w112;
        state.w99 = state.w161 & ~state.w99;
        state.w99 = state.w94 ^ state.w99;
        state.w85 = state.w99 ^ state.w85;
        state.w142 = state.w85 ^ state.w142;
        state.w100 = state.w100 & state.w44;
        state.w100 = state.w114 ^ state.w100;
        state.w16 = state.w100 ^ state.w16;
        // Two-input combinations of w16, w51 and w33 follow. w94 = (w33 | w85) ^ w85 equals w33 &
        // ~w85, w153 = w85 ^ (w85 & ~w33) equals w85 & w33, and w130 = w51 & ~(w16 & w51) equals
        // w51 & ~w16.
        state.w100 = state.w16 & ~state.w33;
        state.w114 = state.w33 | state.w16;
        state.w85 = state.w16 ^ state.w51;
        state.w99 = state.w33 | state.w85;
        state.w94 = state.w33 | state.w85;
        state.w94 = state.w85 ^ state.w94;
        state.w107 = state.w85 ^ state.w33;
        state.w100 = state.w85 ^ state.w100;
        state.w85 = state.w51 & ~state.w16;
        state.w153 = state.w85 & ~state.w33;
        state.w153 = state.w85 ^ state.w153;
        state.w77 = state.w16 & ~state.w51;
        state.w82 = state.w77 & ~state.w33;
        state.w160 = state.w16 & state.w51;
        state.w130 = state.w51 & ~state.w160;
        state.w145 = state.w33 | state.w130;
        state.w145 = state.w160 ^ state.w145;
        state.w156 = state.w33 | state.w130;
        state.w156 = state.w130 ^ state.w156;
        state.w58 = state.w33 | state.w130;
        state.w58 = state.w16 ^ state.w58;
        state.w101 = state.w160 ^ state.w33;
        state.w167 = state.w160 & ~state.w33;
        state.w162 = state.w51 | state.w16;
        state.w28 = state.w162 & ~state.w33;
        state.w28 = state.w130 ^ state.w28;
        // (w33 | w162) ^ w162 equals w33 & ~w162. For w33=1, w162=1 it gives 0; for w33=1, w162=0
        // it gives 1.
        state.w130 = state.w33 | state.w162;
        state.w130 = state.w162 ^ state.w130;
        state.w72 = state.w162 & ~state.w33;
        state.w72 = state.w160 ^ state.w72;
        state.w169 = state.w162 ^ state.w169;
        state.w158 = state.w162 & ~state.w51;
        state.w123 = state.w33 | state.w158;
        state.w123 = state.w51 ^ state.w123;
        state.w158 = state.w33 | state.w158;
        state.w158 = state.w77 ^ state.w158;
        state.w99 = state.w162 ^ state.w99;
        state.w77 = state.w16 & ~state.w33;
        state.w77 = state.w162 ^ state.w77;
        state.w162 = state.w16 & ~state.w33;
        state.w162 = state.w85 ^ state.w162;
        // w13 receives a second XOR update from w157 and w148. This method does not read w13 again
        // after it.
        state.w157 = state.w44 & state.w157;
        state.w157 = state.w148 ^ state.w157;
        state.w13 = state.w157 ^ state.w13;
        state.w81 = state.w44 & ~state.w81;
        state.w81 = state.w88 ^ state.w81;
        // w115 is updated. w88 = w115 & ~(w115 & ~w134) equals w115 & w134, the value w157 also
        // gets, and w85 = (w134 & ~w115) | w115 equals w134 | w115, the value w70 also gets.
        state.w115 = state.w81 ^ state.w115;
        state.w81 = state.w115 & ~state.w134;
        state.w88 = state.w115 & ~state.w81;
        state.w157 = state.w115 & state.w134;
        state.w148 = state.w134 & ~state.w115;
        state.w85 = state.w148 | state.w115;
        state.w70 = state.w134 | state.w115;
        state.w139 = state.w89 & state.w115;
        // w96 = w17 & ~w96 reads the old w96 for the last time, after w49 and w112 have absorbed
        // it. From here w96 holds intermediate values leading into w4.
        state.w96 = state.w17 & ~state.w96;
        state.w96 = state.w133 ^ state.w96;
        state.w96 = state.w41 & ~state.w96;
        state.w96 = state.w98 ^ state.w96;
        state.w96 = state.w57 & state.w96;
        state.w96 = state.w68 ^ state.w96;
        // w4 drives the last block with w32, w21, w0, w20 and w62. These steps update w121 and
        // leave several combinations of w4 in the state.
        state.w4 = state.w96 ^ state.w4;
        state.w71 = state.w4 | state.w71;
        state.w71 = state.w67 ^ state.w71;
        state.w66 = state.w4 | state.w66;
        state.w66 = state.w147 ^ state.w66;
        state.w128 = state.w128 & ~state.w4;
        state.w128 = state.w152 ^ state.w128;
        state.w128 = state.w128 & state.w62;
        state.w43 = state.w4 | state.w43;
        state.w43 = state.w165 ^ state.w43;
        state.w128 = state.w43 ^ state.w128;
        state.w121 = state.w128 ^ state.w121;
        // w128 = w4 & ~w32, so w32 | w128 equals w32 | w4, and w43 = (w21 & (w32 | w4)) ^ w4.
        state.w128 = state.w4 & ~state.w32;
        state.w43 = state.w32 | state.w128;
        state.w43 = state.w21 & state.w43;
        state.w43 = state.w4 ^ state.w43;
        state.w102 = state.w43 ^ state.w102;
        state.w102 = state.w20 & state.w102;
        state.w165 = state.w21 & state.w128;
        state.w152 = state.w0 & ~state.w128;
        state.w147 = state.w21 & state.w128;
        state.w147 = state.w128 ^ state.w147;
        state.w118 = state.w118 & ~state.w4;
        state.w118 = state.w164 ^ state.w118;
        state.w118 = state.w62 & ~state.w118;
        state.w164 = state.w4 | state.w32;
        state.w128 = state.w21 & ~state.w164;
        state.w166 = state.w128 ^ state.w166;
        state.w92 = state.w166 ^ state.w92;
        state.w92 = state.w62 & ~state.w92;
        state.w144 = state.w164 ^ state.w144;
        state.w144 = state.w0 & ~state.w144;
        state.w164 = state.w164 ^ state.w21;
        state.w164 = state.w0 & ~state.w164;
        // w166 = w32 & ~w4, so w67 = w32 & ~w166 equals w32 & w4.
        state.w166 = state.w32 & ~state.w4;
        state.w67 = state.w32 & ~state.w166;
        state.w86 = state.w67 ^ state.w86;
        state.w96 = state.w21 & state.w166;
        state.w166 = state.w166 ^ state.w21;
        state.w68 = state.w166 & ~state.w0;
        state.w68 = state.w20 & ~state.w68;
        state.w152 = state.w166 ^ state.w152;
        state.w166 = state.w166 & ~state.w0;
        state.w166 = state.w128 ^ state.w166;
        state.w166 = state.w20 & state.w166;
        // w57 = w4 ^ (w21 & w4) equals w4 & ~w21. w57, w98 and w133 were last read in the w96
        // chain above, and this method does not read their new values again.
        state.w57 = state.w21 & state.w4;
        state.w57 = state.w4 ^ state.w57;
        // w133 = ((w4 ^ w32 ^ w21) & w0) ^ w43. For w4=1, w32=0, w21=0, w0=1 and w43=1, this gives
        // 1 ^ 1 = 0.
        state.w98 = state.w4 ^ state.w32;
        state.w133 = state.w98 ^ state.w21;
        state.w133 = state.w133 & state.w0;
        state.w133 = state.w43 ^ state.w133;
    }
}
