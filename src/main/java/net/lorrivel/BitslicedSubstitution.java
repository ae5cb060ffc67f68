/*
 * Applies a fixed Boolean circuit to the word fields of the CipherState held by this transform.
 * The circuit is written as a straight run of in-place AND, OR, XOR and NOT assignments. No shifts
 * or arithmetic appear, so each bit position of the words is computed independently of every other
 * position, and one call processes as many parallel lanes as a word has bits. Over the course of
 * the method a field can be an incoming value, a scratch register that is overwritten and reread,
 * or an output that is XORed with a computed word and sometimes complemented. The order of the
 * statements therefore carries the meaning. The byte arrays of the BlockTransform interface play
 * no part, so every effect of a call lands in the shared state object.
 */
package net.lorrivel;

/**
 * One bitsliced substitution step over the shared cipher state. Every word of the
 * state is updated in place; the byte buffers are not read or written.
 */
final class BitslicedSubstitution implements BlockTransform {

    /**
     * Only the reference is stored, so this transform changes the caller's CipherState object
     * directly. With a null state, transform throws NullPointerException at its first field access.
     */
    BitslicedSubstitution(final CipherState state) {
        // This is the only assignment to the field in the class, so an instance stays bound to one
        // CipherState for its whole life, and each call to transform works on that object as other
        // transforms have left it.
        this.state = state;
    }

    /**
     * The body has no loops or branches, so every call runs the same statement sequence whatever
     * the word values are. Because input and output are never dereferenced, null or short arrays
     * cause no failure here, and the caller sees the effect only by reading the state afterwards.
     * Calling transform twice applies the circuit twice to already updated words.
     */
    @Override
    public final void transform(final byte[] input, final byte[] output) {

        // slice91 becomes slice28 ^ ((slice95 ^ slice91) & ~slice121), built in three in-place
        // steps. With slice95=1, slice91=0, slice121=0 and slice28=0 in one bit, the steps give 1,
        // then 1, then 1. This is the first of many places where a field's earlier value is read
        // once and then replaced, so moving a later read of slice91 above these lines changes the
        // result.
        state.slice91 = (state.slice95 ^ state.slice91);
        state.slice91 = (state.slice91 & (~ state.slice121));
        state.slice91 = (state.slice28 ^ state.slice91);
        // slice66 is XORed with the new slice91, then kept only where slice123 is set and that
        // intermediate is clear, then XORed with slice177. Continuing the bit above with
        // slice66=0, the XOR gives 1, slice123 & ~1 gives 0, and the result equals slice177 at
        // that bit. The update of slice46 that follows folds this word in, and every product
        // formed from slice46 before its later reuse depends on it.
        state.slice66 = (state.slice91 ^ state.slice66);
        state.slice66 = (state.slice123 & (~ state.slice66));
        state.slice66 = (state.slice177 ^ state.slice66);
        state.slice46 = (state.slice66 ^ state.slice46);
        // From here on, slice66, slice177, slice123, slice91, slice28 and slice95 no longer hold
        // caller values; they are rebuilt from slice38, slice46 and slice164. Their incoming words
        // were consumed above, so a read of slice28 after these lines yields slice46 & slice164,
        // not what the caller stored.
        state.slice66 = (state.slice46 & (~ state.slice164));
        state.slice177 = (state.slice38 & state.slice66);
        state.slice123 = (state.slice38 & (~ state.slice46));
        state.slice91 = (state.slice38 & state.slice46);
        state.slice28 = (state.slice46 & state.slice164);
        // slice164 & ~(slice46 & slice164) reduces to slice164 & ~slice46, the same word that
        // slice99 later receives from the same unchanged inputs. For slice46=0 and slice164=1 the
        // bit is 1; for slice46=1 and slice164=1 it is 0.
        state.slice95 = (state.slice164 & (~ state.slice28));
        state.slice131 = (state.slice28 ^ state.slice131);
        state.slice91 = (state.slice28 ^ state.slice91);
        // slice33 must take the AND of slice76 with slice91 before the next statement replaces
        // slice91 with their OR; swapping the two would make slice33 read the OR. Both words stay
        // live for a long stretch: slice33 is read again just before slice12 is updated, and
        // slice91 when it is folded toward slice61.
        state.slice33 = (state.slice76 & state.slice91);
        state.slice91 = (state.slice91 | state.slice76);
        state.slice185 = (state.slice38 & state.slice28);
        state.slice185 = (state.slice46 ^ state.slice185);
        state.slice185 = (state.slice185 | state.slice76);
        // slice173 absorbs slice46 & slice164. slice74 and slice85 are then two variants of one
        // expression: slice131 XORed with slice76 AND slice173, versus slice131 XORed with slice76
        // OR slice173. With slice76=0, slice74 equals slice131 and slice85 equals slice131 ^
        // slice173 at that bit. With slice76=1, slice74 is slice131 ^ slice173 and slice85 is the
        // complement of slice131.
        state.slice173 = (state.slice28 ^ state.slice173);
        state.slice74 = (state.slice76 & state.slice173);
        state.slice74 = (state.slice131 ^ state.slice74);
        state.slice85 = (state.slice173 | state.slice76);
        state.slice85 = (state.slice131 ^ state.slice85);
        // slice58 is XORed with slice46, kept only where slice76 is set, XORed with slice173, and
        // cleared wherever slice30 is set. This is only a partial term. It waits until the
        // slice185 chain is XORed into it, and later it is XORed into slice173 on the way to
        // slice12.
        state.slice58 = (state.slice46 ^ state.slice58);
        state.slice58 = (state.slice76 & state.slice58);
        state.slice58 = (state.slice173 ^ state.slice58);
        state.slice58 = (state.slice58 & (~ state.slice30));
        // slice173 is reused as slice46 | slice164. The slice173 read by slice74 and slice85 above
        // is therefore a different word from the one read by slice131, slice187 and slice94 below,
        // and moving a statement across this line changes which word it sees.
        state.slice173 = (state.slice46 | state.slice164);
        state.slice131 = (state.slice38 & (~ state.slice173));
        state.slice131 = (state.slice164 ^ state.slice131);
        state.slice131 = (state.slice76 & state.slice131);
        state.slice187 = (state.slice38 & state.slice173);
        state.slice187 = (state.slice95 ^ state.slice187);
        state.slice94 = (state.slice76 | state.slice187);
        // This is the only read of the caller's slice119. The assignment to slice119 a few steps
        // down turns that field into scratch, so slice94 has to take the word here.
        state.slice94 = (state.slice119 ^ state.slice94);
        state.slice131 = (state.slice187 ^ state.slice131);
        state.slice131 = (state.slice131 & (~ state.slice30));
        // Recomputes slice38 & slice173 because slice187 has since been XORed with slice95 and
        // consumed. slice173 is narrowed right after to slice173 & ~slice164. With slice173 =
        // slice46 | slice164, that equals slice46 & ~slice164, so for slice46=1 and slice164=1 the
        // bit becomes 0.
        state.slice187 = (state.slice38 & state.slice173);
        state.slice173 = (state.slice173 & (~ state.slice164));
        state.slice187 = (state.slice173 ^ state.slice187);
        state.slice187 = (state.slice76 | state.slice187);
        state.slice119 = (state.slice38 & (~ state.slice173));
        state.slice119 = (state.slice66 ^ state.slice119);
        state.slice119 = (state.slice119 & (~ state.slice76));
        state.slice99 = (state.slice164 & (~ state.slice46));
        // slice1 absorbs slice99 (slice164 & ~slice46). This updated slice1 is read only by the
        // slice73, slice94 and slice187 chains. After that, slice1 is overwritten with slice66 &
        // slice44 in the slice20 block.
        state.slice1 = (state.slice99 ^ state.slice1);
        // slice73 and slice94 both start from slice1 & ~slice76, formed twice because each is
        // built in place. At its last step slice73 absorbs the previous slice94, so slice73 has to
        // be finished before slice94 is rebuilt; reversing the two chains would feed slice73 the
        // new slice94.
        state.slice73 = (state.slice1 & (~ state.slice76));
        state.slice73 = (state.slice123 ^ state.slice73);
        state.slice73 = (state.slice30 | state.slice73);
        state.slice73 = (state.slice94 ^ state.slice73);
        state.slice94 = (state.slice1 & (~ state.slice76));
        state.slice94 = (state.slice46 ^ state.slice94);
        state.slice94 = (state.slice30 | state.slice94);
        state.slice123 = (state.slice38 & state.slice99);
        state.slice123 = (state.slice173 ^ state.slice123);
        state.slice119 = (state.slice123 ^ state.slice119);
        state.slice119 = (state.slice30 | state.slice119);
        // slice173 becomes slice46 ^ slice164 and keeps that word until it is ANDed with slice38
        // on the way to slice12. Every slice38 & ~slice173 below (for slice185, slice187 and
        // slice165) and slice38 & slice173 (for slice74) reads this XOR form. The AND-NOT product
        // is recomputed for each of the first three because each destination is rebuilt in place.
        state.slice173 = (state.slice46 ^ state.slice164);
        // slice177, which holds slice38 & slice66, gathers slice46 ^ slice164 and is passed into
        // slice185 and then into slice58, completing the partial slice58 term started earlier.
        state.slice177 = (state.slice173 ^ state.slice177);
        state.slice185 = (state.slice177 ^ state.slice185);
        state.slice58 = (state.slice185 ^ state.slice58);
        state.slice185 = (state.slice38 & (~ state.slice173));
        state.slice185 = (state.slice95 ^ state.slice185);
        state.slice187 = (state.slice185 ^ state.slice187);
        state.slice119 = (state.slice187 ^ state.slice119);
        state.slice187 = (state.slice38 & (~ state.slice173));
        state.slice187 = (state.slice66 ^ state.slice187);
        state.slice187 = (state.slice76 & state.slice187);
        state.slice187 = (state.slice1 ^ state.slice187);
        state.slice187 = (state.slice187 & (~ state.slice30));
        state.slice187 = (state.slice74 ^ state.slice187);
        // The operand order here is slice54 & ~x, not x & ~slice54. For slice54=1 the bit becomes
        // the complement of the accumulated term, and for slice54=0 it becomes 0 whatever the term
        // is.
        state.slice187 = (state.slice54 & (~ state.slice187));
        state.slice74 = (state.slice38 & state.slice173);
        state.slice74 = (state.slice66 ^ state.slice74);
        state.slice74 = (state.slice74 & (~ state.slice76));
        state.slice74 = (state.slice28 ^ state.slice74);
        state.slice74 = (state.slice74 & (~ state.slice30));
        state.slice74 = (state.slice85 ^ state.slice74);
        // slice74 keeps its bits where slice54 is set, unlike slice187 just above, which keeps the
        // complement. slice74 then absorbs slice119 and is XORed into slice129. slice187 waits for
        // the slice131 term before it reaches slice121.
        state.slice74 = (state.slice74 & state.slice54);
        state.slice74 = (state.slice119 ^ state.slice74);
        // slice129 is XORed with the finished slice74 and then used as a mask for slice143,
        // slice52, slice49, slice60, slice128, slice150, slice65 and slice146. Those reads must
        // stay after this update and before slice129 is XORed again and complemented near the end
        // of the method.
        state.slice129 = (state.slice74 ^ state.slice129);
        state.slice143 = (state.slice143 & state.slice129);
        state.slice143 = (state.slice52 ^ state.slice143);
        state.slice52 = (state.slice129 & state.slice126);
        state.slice52 = (state.slice90 ^ state.slice52);
        // slice49, slice128, slice150 and slice146 follow one shape: combine the field with
        // slice129 by AND or AND-NOT, XOR a partner word, then mask with slice161 or ~slice161.
        // For slice49 with slice129=0, the AND gives 0, the XOR leaves slice0's word, and the
        // result is slice161 & slice0.
        state.slice49 = (state.slice129 & state.slice49);
        state.slice49 = (state.slice0 ^ state.slice49);
        state.slice49 = (state.slice161 & state.slice49);
        state.slice60 = (state.slice129 | state.slice60);
        state.slice60 = (state.slice126 ^ state.slice60);
        // slice49 collects slice60 (slice129 | slice60, XORed with slice126) and then slice38.
        // slice38 has only been read so far, so it still holds the caller's word. The finished
        // slice49 is never written again and is read as a mask in later blocks too.
        state.slice49 = (state.slice60 ^ state.slice49);
        state.slice49 = (state.slice49 ^ state.slice38);
        // These lines form the basic products of slice49 and slice64: AND, both AND-NOT forms, XOR
        // and OR, plus slice8 & slice49. For slice49=1 and slice64=0 they give slice60=0,
        // slice126=0, slice0=1, slice74=1, slice119=1 and slice85=0. slice126 = slice64 &
        // ~(slice49 & slice64) reduces to slice64 & ~slice49, so it equals slice85 until it is
        // XORed with slice132.
        state.slice60 = (state.slice49 & state.slice64);
        state.slice126 = (state.slice64 & (~ state.slice60));
        state.slice0 = (state.slice49 & (~ state.slice64));
        state.slice90 = (state.slice8 & state.slice49);
        state.slice74 = (state.slice49 ^ state.slice64);
        state.slice119 = (state.slice64 | state.slice49);
        state.slice85 = (state.slice64 & (~ state.slice49));
        // The caller's slice128 is read here for the only time, inside the AND-NOT with slice129,
        // and the caller's slice17 right after. Both fields are then free for reuse in the slice20
        // block.
        state.slice128 = (state.slice129 & (~ state.slice128));
        state.slice128 = (state.slice17 ^ state.slice128);
        state.slice128 = (state.slice161 & (~ state.slice128));
        state.slice128 = (state.slice143 ^ state.slice128);
        // slice20 is updated and combined with slice86 and slice44 into slice128, slice143 (its
        // complement), slice17, slice66, slice1 and slice185. For slice20=1, slice86=0 and
        // slice44=1, the results are slice128 = ((1|0)^0) & ~1 = 0, slice17 = 1 | (0 & ~1) = 1,
        // slice66 = 1, slice1 = 1 and slice185 = 1.
        state.slice20 = (state.slice128 ^ state.slice20);
        state.slice128 = (state.slice20 | state.slice86);
        state.slice128 = (state.slice86 ^ state.slice128);
        state.slice128 = (state.slice128 & (~ state.slice44));
        state.slice143 = (~ state.slice20);
        state.slice17 = (state.slice86 & (~ state.slice20));
        state.slice17 = (state.slice44 | state.slice17);
        state.slice66 = (state.slice86 ^ state.slice20);
        state.slice1 = (state.slice66 & state.slice44);
        state.slice185 = (state.slice20 | state.slice86);
        state.slice150 = (state.slice150 & state.slice129);
        state.slice150 = (state.slice168 ^ state.slice150);
        state.slice150 = (state.slice161 & (~ state.slice150));
        state.slice65 = (state.slice129 & (~ state.slice65));
        state.slice65 = (state.slice3 ^ state.slice65);
        state.slice150 = (state.slice65 ^ state.slice150);
        // slice93 is updated and masked by ~slice122 into both slice150 and slice65. slice93
        // itself is read again in the slice108 step and in the slice140 block.
        state.slice93 = (state.slice150 ^ state.slice93);
        state.slice150 = (state.slice93 & (~ state.slice122));
        state.slice65 = (state.slice93 & (~ state.slice122));
        state.slice146 = (state.slice146 & state.slice129);
        state.slice146 = (state.slice165 ^ state.slice146);
        state.slice146 = (state.slice161 & (~ state.slice146));
        state.slice146 = (state.slice52 ^ state.slice146);
        // slice42 takes its updated value and slice52 its complement. The updated slice42 is the
        // mask for most products in the slice26 block until slice42 is itself replaced by (slice96
        // & ~slice42) ^ slice38. slice52 complements only this earlier word.
        state.slice42 = (state.slice146 ^ state.slice42);
        state.slice146 = (state.slice124 & (~ state.slice42));
        state.slice52 = (~ state.slice42);
        state.slice165 = (state.slice38 & (~ state.slice173));
        state.slice165 = (state.slice164 ^ state.slice165);
        state.slice165 = (state.slice165 | state.slice76);
        state.slice165 = (state.slice123 ^ state.slice165);
        state.slice131 = (state.slice165 ^ state.slice131);
        state.slice187 = (state.slice131 ^ state.slice187);
        // slice121 is XORed with the slice187 result. Every read of slice121 as a mask, down to
        // the slice87 step, sees this word. slice121 is XORed once more, with the slice173 chain,
        // near the end.
        state.slice121 = (state.slice187 ^ state.slice121);
        // slice183 must read the caller's slice179 before the next statements rebuild slice179.
        // The following chains share a shape: the field's own incoming word is combined with
        // slice121 by AND, AND-NOT or OR, XORed with a partner, then often ANDed with slice97 and
        // ORed with slice83. For slice179 with slice121=0, slice88=1, slice125=0 and slice97=1,
        // the OR gives 1, the XOR gives 1, and slice97 & ~1 gives 0. That leaves slice4, ORed with
        // slice83.
        state.slice183 = (state.slice183 & (~ state.slice121));
        state.slice183 = (state.slice179 ^ state.slice183);
        state.slice179 = (state.slice121 | state.slice88);
        state.slice179 = (state.slice125 ^ state.slice179);
        state.slice179 = (state.slice97 & (~ state.slice179));
        state.slice179 = (state.slice4 ^ state.slice179);
        state.slice179 = (state.slice179 | state.slice83);
        state.slice96 = (state.slice96 & (~ state.slice121));
        state.slice96 = (state.slice138 ^ state.slice96);
        state.slice96 = (state.slice97 & (~ state.slice96));
        state.slice142 = (state.slice121 & (~ state.slice142));
        state.slice142 = (state.slice163 ^ state.slice142);
        state.slice138 = (state.slice88 & (~ state.slice121));
        state.slice138 = (state.slice163 ^ state.slice138);
        state.slice92 = (state.slice121 | state.slice92);
        state.slice92 = (state.slice180 ^ state.slice92);
        state.slice92 = (state.slice97 & (~ state.slice92));
        state.slice92 = (state.slice142 ^ state.slice92);
        state.slice48 = (state.slice121 | state.slice48);
        state.slice48 = (state.slice43 ^ state.slice48);
        state.slice48 = (state.slice48 & state.slice97);
        state.slice48 = (state.slice138 ^ state.slice48);
        state.slice48 = (state.slice48 | state.slice83);
        state.slice48 = (state.slice92 ^ state.slice48);
        // slice132 absorbs the slice48 result and is then paired with the slice49 and slice64
        // products (slice60, slice0, slice85, slice119) and with slice8. slice48, slice92,
        // slice138, slice43 and slice142 are rebuilt here; their earlier words were already
        // consumed while building slice48.
        state.slice132 = (state.slice48 ^ state.slice132);
        state.slice48 = (state.slice132 & (~ state.slice49));
        state.slice48 = (state.slice85 ^ state.slice48);
        state.slice48 = (state.slice8 & state.slice48);
        state.slice92 = (state.slice132 & (~ state.slice49));
        state.slice92 = (state.slice49 ^ state.slice92);
        state.slice48 = (state.slice92 ^ state.slice48);
        state.slice138 = (state.slice132 & state.slice60);
        state.slice138 = (state.slice74 ^ state.slice138);
        state.slice90 = (state.slice138 ^ state.slice90);
        state.slice43 = (state.slice132 & (~ state.slice60));
        state.slice142 = (state.slice43 & (~ state.slice8));
        state.slice142 = (state.slice138 ^ state.slice142);
        state.slice43 = (state.slice8 | state.slice43);
        state.slice43 = (state.slice92 ^ state.slice43);
        state.slice92 = (state.slice132 & (~ state.slice119));
        state.slice92 = (state.slice119 ^ state.slice92);
        state.slice92 = (state.slice92 | state.slice8);
        state.slice138 = (state.slice132 & state.slice119);
        state.slice138 = (state.slice0 ^ state.slice138);
        state.slice180 = (state.slice132 & state.slice49);
        state.slice180 = (state.slice74 ^ state.slice180);
        // slice64 ^ (slice132 & ~slice64) equals slice64 | slice132, so for slice64=0 and
        // slice132=1 the bit is 1. slice163 starts from the same AND-NOT, drops bits set in
        // slice8, and is XORed with that OR.
        state.slice74 = (state.slice132 & (~ state.slice64));
        state.slice74 = (state.slice64 ^ state.slice74);
        state.slice163 = (state.slice132 & (~ state.slice64));
        state.slice163 = (state.slice163 & (~ state.slice8));
        state.slice163 = (state.slice74 ^ state.slice163);
        state.slice74 = (state.slice132 & state.slice60);
        state.slice4 = (state.slice132 & state.slice85);
        state.slice4 = (state.slice64 ^ state.slice4);
        state.slice125 = (state.slice132 & (~ state.slice60));
        state.slice125 = (state.slice85 ^ state.slice125);
        state.slice187 = (state.slice132 & state.slice0);
        state.slice131 = (state.slice132 & state.slice64);
        state.slice131 = (state.slice0 ^ state.slice131);
        state.slice131 = (state.slice131 & (~ state.slice8));
        state.slice131 = (state.slice180 ^ state.slice131);
        // slice180 is rebuilt as slice49 ^ slice132 ^ slice8 only after its previous word has been
        // folded into slice131; building it earlier would change slice131.
        state.slice180 = (state.slice49 ^ state.slice132);
        state.slice180 = (state.slice180 ^ state.slice8);
        // slice126 still holds slice64 & ~slice49 from the slice49 block. It is XORed with
        // slice132, kept where slice8 is clear, and XORed with slice74, which now holds slice132 &
        // slice60.
        state.slice126 = (state.slice126 ^ state.slice132);
        state.slice126 = (state.slice8 & (~ state.slice126));
        state.slice126 = (state.slice74 ^ state.slice126);
        state.slice119 = (state.slice132 & (~ state.slice119));
        state.slice119 = (state.slice8 | state.slice119);
        state.slice119 = (state.slice4 ^ state.slice119);
        // slice60 is rebuilt last in this block because slice43, slice138, slice74 and slice125
        // all needed the old slice60, which was slice49 & slice64.
        state.slice60 = (state.slice132 & state.slice60);
        state.slice60 = (state.slice64 ^ state.slice60);
        state.slice60 = (state.slice8 & state.slice60);
        state.slice60 = (state.slice74 ^ state.slice60);
        // slice88, still holding the caller's word, absorbs slice121 and goes into slice96. From
        // the next statement on, slice88 is scratch.
        state.slice88 = (state.slice88 ^ state.slice121);
        state.slice96 = (state.slice88 ^ state.slice96);
        state.slice88 = (state.slice121 | state.slice181);
        state.slice88 = (state.slice22 ^ state.slice88);
        state.slice141 = (state.slice88 ^ state.slice141);
        state.slice141 = (state.slice141 & (~ state.slice83));
        state.slice88 = (state.slice182 & (~ state.slice121));
        state.slice88 = (state.slice184 ^ state.slice88);
        // slice164 takes its updated value here, and slice88 its complement. slice88 is not
        // written again, while slice164 is rewritten from slice21 and slice151 in the slice32
        // block. So slice88 complements only this word. Until that rewrite, this slice164 is the
        // mask read throughout the slice54 and slice32 blocks.
        state.slice164 = (state.slice88 ^ state.slice164);
        state.slice88 = (~ state.slice164);
        state.slice22 = (state.slice87 & state.slice121);
        state.slice22 = (state.slice57 ^ state.slice22);
        // slice34 is updated, and its basic products with slice124 follow: slice22 = slice34 &
        // ~slice124, slice4 = slice124 & ~slice34, slice0 = AND, slice123 = XOR, slice95 = OR, and
        // slice168 = NOT slice34. slice165 reduces to slice124 & ~slice34 and slice177 to slice34
        // & ~slice124, so here they equal slice4 and slice22. For slice34=1 and slice124=0, the
        // results are slice22=1, slice4=0, slice0=0, slice123=1, slice95=1 and slice177=1.
        state.slice34 = (state.slice22 ^ state.slice34);
        state.slice22 = (state.slice34 & (~ state.slice124));
        state.slice4 = (state.slice124 & (~ state.slice34));
        state.slice0 = (state.slice34 & state.slice124);
        state.slice165 = (state.slice124 & (~ state.slice0));
        state.slice123 = (state.slice34 ^ state.slice124);
        state.slice3 = (state.slice123 & state.slice42);
        state.slice168 = (~ state.slice34);
        state.slice95 = (state.slice34 | state.slice124);
        state.slice177 = (state.slice95 & (~ state.slice124));
        state.slice157 = (state.slice121 | state.slice157);
        state.slice157 = (state.slice114 ^ state.slice157);
        state.slice157 = (state.slice157 & state.slice97);
        state.slice182 = (state.slice121 & (~ state.slice182));
        state.slice182 = (state.slice184 ^ state.slice182);
        // slice108 absorbs the slice182 chain. It is then masked into slice182 (ANDed with
        // slice122) and into slice184 (ANDed with ~slice93). slice108 is read again in the
        // slice140 block.
        state.slice108 = (state.slice182 ^ state.slice108);
        state.slice182 = (state.slice108 & state.slice122);
        state.slice184 = (state.slice108 & (~ state.slice93));
        state.slice166 = (state.slice121 | state.slice166);
        state.slice166 = (state.slice162 ^ state.slice166);
        state.slice144 = (state.slice166 ^ state.slice144);
        state.slice141 = (state.slice144 ^ state.slice141);
        // slice23 takes the accumulated slice141 term, and slice135 below takes slice11's. Both
        // are paired with other updated fields later: slice23 with slice15, and slice135 with
        // slice26 and slice2.
        state.slice23 = (state.slice141 ^ state.slice23);
        state.slice11 = (state.slice11 & state.slice121);
        state.slice11 = (state.slice181 ^ state.slice11);
        state.slice11 = (state.slice97 & (~ state.slice11));
        state.slice11 = (state.slice183 ^ state.slice11);
        state.slice11 = (state.slice11 & (~ state.slice83));
        state.slice11 = (state.slice96 ^ state.slice11);
        state.slice135 = (state.slice11 ^ state.slice135);
        // slice11 is rebuilt as slice135 & slice20 right after its previous word enters slice135.
        // It keeps this value until it is XORed into slice101 in the slice2 block.
        state.slice11 = (state.slice135 & state.slice20);
        state.slice162 = (state.slice162 & (~ state.slice121));
        state.slice162 = (state.slice70 ^ state.slice162);
        state.slice157 = (state.slice162 ^ state.slice157);
        state.slice179 = (state.slice157 ^ state.slice179);
        // slice179 combines its chain with slice157's and with slice46, which still holds the word
        // set at the start of the method. It is then split into slice157 (OR with slice44),
        // slice162 (AND with slice44) and slice70 (its complement). slice179 is read as a mask
        // throughout the slice30 and slice54 blocks.
        state.slice179 = (state.slice179 ^ state.slice46);
        state.slice157 = (state.slice179 | state.slice44);
        state.slice162 = (state.slice179 & state.slice44);
        state.slice70 = (~ state.slice179);
        state.slice87 = (state.slice121 | state.slice87);
        state.slice87 = (state.slice57 ^ state.slice87);
        // slice149 absorbs the slice87 chain, and slice87 is left holding the complement of this
        // word. slice149 is rewritten in the slice2 block, after which slice87 no longer matches
        // it.
        state.slice149 = (state.slice87 ^ state.slice149);
        state.slice87 = (~ state.slice149);
        // slice173, still slice46 ^ slice164, is consumed one last time here. Then slice46 is
        // rebuilt from slice38 & ~slice46 and slice28, and the slice33 word saved near the start
        // is folded in. The result reaches slice12 through the slice54 mask and the partial
        // slice58 term.
        state.slice173 = (state.slice38 & state.slice173);
        state.slice173 = (state.slice99 ^ state.slice173);
        state.slice173 = (state.slice76 & state.slice173);
        state.slice46 = (state.slice38 & (~ state.slice46));
        state.slice46 = (state.slice28 ^ state.slice46);
        state.slice173 = (state.slice46 ^ state.slice173);
        state.slice173 = (state.slice30 | state.slice173);
        state.slice33 = (state.slice46 ^ state.slice33);
        state.slice173 = (state.slice33 ^ state.slice173);
        state.slice173 = (state.slice54 & (~ state.slice173));
        state.slice173 = (state.slice58 ^ state.slice173);
        // slice12 is updated and then combined with slice89, slice115, slice112, slice134 and
        // slice63 into the words that build slice26. slice58, slice28 and slice33 are reused as
        // scratch in this block.
        state.slice12 = (state.slice173 ^ state.slice12);
        state.slice173 = (state.slice12 | state.slice89);
        state.slice58 = (state.slice115 | state.slice173);
        state.slice58 = (state.slice12 ^ state.slice58);
        state.slice33 = (state.slice173 & state.slice112);
        state.slice173 = (state.slice112 & (~ state.slice173));
        state.slice173 = (state.slice58 ^ state.slice173);
        // slice58 = slice89 & ~slice12, so slice28 = slice89 & ~slice58 reduces to slice89 &
        // slice12. For slice89=1 and slice12=1, they are 0 and 1.
        state.slice58 = (state.slice89 & (~ state.slice12));
        state.slice28 = (state.slice89 & (~ state.slice58));
        state.slice133 = (state.slice58 ^ state.slice133);
        state.slice133 = (state.slice133 & (~ state.slice112));
        state.slice133 = (state.slice158 ^ state.slice133);
        state.slice118 = (state.slice58 ^ state.slice118);
        // This is the first write to slice38. Every read of slice38 above saw the caller's word,
        // and every read below sees slice12 & ~slice89 or a later replacement. As a result,
        // slice28 a few steps down, slice89 | slice38, equals slice89 | slice12.
        state.slice38 = (state.slice12 & (~ state.slice89));
        state.slice76 = (state.slice112 & (~ state.slice38));
        state.slice76 = (state.slice118 ^ state.slice76);
        state.slice35 = (state.slice76 ^ state.slice35);
        state.slice153 = (state.slice38 ^ state.slice153);
        state.slice153 = (state.slice112 & (~ state.slice153));
        state.slice153 = (state.slice28 ^ state.slice153);
        state.slice153 = (state.slice134 & (~ state.slice153));
        state.slice28 = (state.slice89 | state.slice38);
        state.slice76 = (state.slice12 ^ state.slice89);
        state.slice118 = (state.slice76 & (~ state.slice115));
        state.slice118 = (state.slice76 ^ state.slice118);
        state.slice118 = (state.slice118 & state.slice112);
        state.slice118 = (state.slice158 ^ state.slice118);
        state.slice118 = (state.slice134 & (~ state.slice118));
        state.slice118 = (state.slice173 ^ state.slice118);
        state.slice118 = (state.slice63 | state.slice118);
        state.slice109 = (state.slice76 ^ state.slice109);
        state.slice173 = (state.slice109 & (~ state.slice112));
        state.slice173 = (state.slice109 ^ state.slice173);
        state.slice158 = (state.slice109 & state.slice112);
        state.slice109 = (state.slice112 & (~ state.slice109));
        state.slice109 = (state.slice58 ^ state.slice109);
        state.slice58 = (state.slice115 | state.slice76);
        state.slice58 = (state.slice38 ^ state.slice58);
        state.slice58 = (state.slice112 & (~ state.slice58));
        state.slice38 = (state.slice76 ^ state.slice115);
        state.slice33 = (state.slice38 ^ state.slice33);
        state.slice153 = (state.slice33 ^ state.slice153);
        state.slice118 = (state.slice153 ^ state.slice118);
        // slice26 absorbs the slice118 result. The products that follow mask slice26 with the
        // slice34 and slice124 words formed earlier (slice22, slice95, slice4, slice0, slice165,
        // slice123), often mask again with ~slice42, and XOR them into scratch words that the
        // slice6 block later consumes.
        state.slice26 = (state.slice118 ^ state.slice26);
        state.slice118 = (state.slice135 & (~ state.slice26));
        state.slice33 = (state.slice26 & state.slice95);
        state.slice38 = (state.slice26 & state.slice22);
        state.slice38 = (state.slice177 ^ state.slice38);
        state.slice99 = (state.slice26 & state.slice34);
        state.slice99 = (state.slice123 ^ state.slice99);
        state.slice99 = (state.slice99 & state.slice42);
        state.slice57 = (state.slice26 ^ state.slice135);
        state.slice96 = (state.slice26 & state.slice124);
        state.slice96 = (state.slice34 ^ state.slice96);
        state.slice183 = (state.slice96 & (~ state.slice42));
        state.slice181 = (state.slice26 & (~ state.slice34));
        state.slice181 = (state.slice22 ^ state.slice181);
        state.slice181 = (state.slice181 & (~ state.slice42));
        state.slice177 = (state.slice26 & (~ state.slice177));
        state.slice177 = (state.slice4 ^ state.slice177);
        state.slice177 = (state.slice177 & (~ state.slice42));
        state.slice22 = (state.slice26 & (~ state.slice0));
        state.slice22 = (state.slice95 ^ state.slice22);
        state.slice141 = (state.slice26 & state.slice124);
        state.slice183 = (state.slice141 ^ state.slice183);
        state.slice141 = (state.slice26 & (~ state.slice165));
        state.slice141 = (state.slice123 ^ state.slice141);
        state.slice144 = (state.slice42 | state.slice141);
        state.slice166 = (state.slice26 & (~ state.slice34));
        state.slice166 = (state.slice124 ^ state.slice166);
        // slice114 and slice166 receive the same word, slice42 | slice166, because each is later
        // XORed with a different term: slice114 with slice33 and slice166 with slice96.
        state.slice114 = (state.slice42 | state.slice166);
        state.slice166 = (state.slice42 | state.slice166);
        state.slice4 = (state.slice26 & state.slice4);
        state.slice4 = (state.slice42 | state.slice4);
        // These are the basic products of slice26 and slice135: slice175 = AND, slice127 = OR,
        // slice139 = slice26 & ~slice135. slice71 reduces to slice135 & ~slice26, the word already
        // in slice118. slice101 reduces to slice26 & ~slice135, equal to slice139, so slice147 and
        // slice154 start out equal. For slice26=1 and slice135=0, the results are slice175=0,
        // slice71=0, slice127=1, slice101=1 and slice139=1.
        state.slice175 = (state.slice26 & state.slice135);
        state.slice71 = (state.slice135 & (~ state.slice175));
        state.slice104 = (state.slice105 & state.slice175);
        state.slice127 = (state.slice26 | state.slice135);
        state.slice101 = (state.slice127 & (~ state.slice135));
        state.slice139 = (state.slice26 & (~ state.slice135));
        state.slice147 = (state.slice105 & state.slice139);
        state.slice154 = (state.slice105 & state.slice139);
        state.slice156 = (state.slice26 & (~ state.slice165));
        state.slice156 = (state.slice95 ^ state.slice156);
        state.slice4 = (state.slice156 ^ state.slice4);
        state.slice144 = (state.slice156 ^ state.slice144);
        state.slice156 = (state.slice26 & (~ state.slice95));
        state.slice156 = (state.slice95 ^ state.slice156);
        state.slice156 = (state.slice42 | state.slice156);
        state.slice156 = (state.slice33 ^ state.slice156);
        state.slice33 = (state.slice26 & (~ state.slice165));
        state.slice72 = (state.slice42 | state.slice33);
        state.slice72 = (state.slice141 ^ state.slice72);
        state.slice114 = (state.slice33 ^ state.slice114);
        state.slice33 = (state.slice26 & (~ state.slice123));
        state.slice141 = (state.slice33 & (~ state.slice42));
        state.slice141 = (state.slice22 ^ state.slice141);
        state.slice3 = (state.slice33 ^ state.slice3);
        state.slice33 = (state.slice26 & (~ state.slice124));
        state.slice33 = (state.slice124 ^ state.slice33);
        state.slice33 = (state.slice33 & (~ state.slice42));
        state.slice33 = (state.slice96 ^ state.slice33);
        state.slice96 = (state.slice26 & (~ state.slice34));
        state.slice96 = (state.slice123 ^ state.slice96);
        state.slice166 = (state.slice96 ^ state.slice166);
        // This is the last use of slice42 as a mask. It is replaced by (slice96 & ~slice42) ^
        // slice38, and the slice3 step in the slice6 block reads this new word rather than the
        // complement kept in slice52.
        state.slice42 = (state.slice96 & (~ state.slice42));
        state.slice42 = (state.slice38 ^ state.slice42);
        state.slice177 = (state.slice96 ^ state.slice177);
        // slice95 is combined with slice26 and slice0 and folded into slice146. From the next
        // statement on, slice95 is scratch for the slice30 chain, starting from slice12 &
        // ~slice115.
        state.slice95 = (state.slice26 & state.slice95);
        state.slice95 = (state.slice0 ^ state.slice95);
        state.slice146 = (state.slice95 ^ state.slice146);
        state.slice95 = (state.slice12 & (~ state.slice115));
        state.slice0 = (state.slice95 & state.slice112);
        state.slice0 = (state.slice134 & state.slice0);
        state.slice0 = (state.slice173 ^ state.slice0);
        state.slice0 = (state.slice63 | state.slice0);
        state.slice173 = (state.slice12 & state.slice89);
        state.slice36 = (state.slice173 ^ state.slice36);
        state.slice36 = (state.slice36 & state.slice112);
        state.slice173 = (state.slice12 & (~ state.slice115));
        state.slice173 = (state.slice76 ^ state.slice173);
        state.slice58 = (state.slice173 ^ state.slice58);
        state.slice58 = (state.slice134 & (~ state.slice58));
        state.slice58 = (state.slice109 ^ state.slice58);
        state.slice58 = (state.slice63 & state.slice58);
        state.slice58 = (state.slice153 ^ state.slice58);
        // slice30 is updated once and never written again, so every later read sees this word. Its
        // products with slice44 are slice58 = XOR, slice153 = AND, slice109 = slice44 & ~slice30,
        // slice76 = slice30 & ~slice44, slice22 = OR and slice111 = NOT slice30. slice96 reduces
        // to slice30 & slice44. For slice44=1, slice30=1 and slice179=0, this gives slice58=0,
        // slice153=1, slice109=0, slice76=0, slice96=1, slice38=1, slice123=1 and slice173=1.
        state.slice30 = (state.slice58 ^ state.slice30);
        state.slice58 = (state.slice44 ^ state.slice30);
        state.slice153 = (state.slice44 & state.slice30);
        state.slice109 = (state.slice44 & (~ state.slice30));
        state.slice173 = (state.slice30 | state.slice109);
        state.slice173 = (state.slice173 & (~ state.slice179));
        state.slice76 = (state.slice30 & (~ state.slice44));
        state.slice96 = (state.slice30 & (~ state.slice76));
        state.slice38 = (state.slice96 & (~ state.slice179));
        state.slice123 = (state.slice179 | state.slice96);
        state.slice22 = (state.slice44 | state.slice30);
        state.slice111 = (~ state.slice30);
        state.slice69 = (state.slice115 | state.slice12);
        state.slice69 = (state.slice28 ^ state.slice69);
        state.slice28 = (state.slice112 | state.slice69);
        state.slice28 = (state.slice95 ^ state.slice28);
        state.slice28 = (state.slice134 & state.slice28);
        state.slice28 = (state.slice133 ^ state.slice28);
        state.slice0 = (state.slice28 ^ state.slice0);
        // slice40 absorbs slice0, which carries the slice28 and slice133 chain, and slice0 is then
        // set to its complement. Neither field is written again. slice40 then acts as a mask in
        // the slice2 block.
        state.slice40 = (state.slice0 ^ state.slice40);
        state.slice0 = (~ state.slice40);
        state.slice36 = (state.slice69 ^ state.slice36);
        state.slice36 = (state.slice134 & state.slice36);
        state.slice158 = (state.slice69 ^ state.slice158);
        state.slice36 = (state.slice158 ^ state.slice36);
        state.slice36 = (state.slice36 & (~ state.slice63));
        state.slice36 = (state.slice35 ^ state.slice36);
        // slice15 is updated and paired with slice23: slice36 = slice23 & ~slice15, slice158 =
        // XOR, slice69 = slice15 & ~slice23, slice95 = AND and slice133 = NOT slice15. slice28 =
        // slice69 | slice23 reduces to slice15 | slice23. For slice15=1 and slice23=0, this gives
        // slice36=0, slice158=1, slice69=1, slice28=1 and slice95=0.
        state.slice15 = (state.slice36 ^ state.slice15);
        state.slice36 = (state.slice23 & (~ state.slice15));
        state.slice35 = (state.slice36 & (~ state.slice122));
        state.slice158 = (state.slice15 ^ state.slice23);
        state.slice69 = (state.slice15 & (~ state.slice23));
        state.slice28 = (state.slice69 | state.slice23);
        state.slice133 = (~ state.slice15);
        state.slice95 = (state.slice23 & state.slice15);
        // slice91 and slice94 collect the words saved near the start: slice91 from the slice76 OR,
        // and slice94 from the slice1 chain. They are combined with the rebuilt slice46 and with
        // slice54, and the result updates slice61.
        state.slice91 = (state.slice46 ^ state.slice91);
        state.slice94 = (state.slice91 ^ state.slice94);
        state.slice94 = (state.slice54 & state.slice94);
        state.slice94 = (state.slice73 ^ state.slice94);
        state.slice61 = (state.slice94 ^ state.slice61);
        // The updated slice61 is read by products all the way down to the slice171 step and by the
        // last XOR into slice157. It becomes scratch only in the slice140 block, so those reads
        // must stay above that point.
        state.slice94 = (state.slice61 & (~ state.slice100));
        state.slice94 = (state.slice136 ^ state.slice94);
        state.slice73 = (state.slice61 & (~ state.slice39));
        state.slice73 = (state.slice18 ^ state.slice73);
        state.slice73 = (state.slice73 & (~ state.slice14));
        state.slice73 = (state.slice81 ^ state.slice73);
        state.slice91 = (state.slice61 & (~ state.slice39));
        state.slice91 = (state.slice39 ^ state.slice91);
        state.slice91 = (state.slice31 | state.slice91);
        state.slice46 = (state.slice61 & state.slice136);
        state.slice46 = (state.slice39 ^ state.slice46);
        state.slice98 = (state.slice61 & state.slice171);
        state.slice98 = (state.slice155 ^ state.slice98);
        // slice113 absorbs slice155 XORed with slice61 & slice171. It is then left alone until the
        // slice18 chain reads it, and only after that is it reused as scratch in the slice54
        // block.
        state.slice113 = (state.slice98 ^ state.slice113);
        state.slice98 = (state.slice61 & (~ state.slice136));
        state.slice98 = (state.slice18 ^ state.slice98);
        state.slice68 = (state.slice61 & state.slice171);
        state.slice91 = (state.slice68 ^ state.slice91);
        state.slice91 = (state.slice13 & state.slice91);
        state.slice68 = (state.slice61 & (~ state.slice186));
        state.slice68 = (state.slice14 | state.slice68);
        state.slice68 = (state.slice46 ^ state.slice68);
        state.slice46 = (state.slice61 & (~ state.slice100));
        state.slice46 = (state.slice155 ^ state.slice46);
        state.slice19 = (state.slice61 & state.slice171);
        state.slice19 = (state.slice100 ^ state.slice19);
        state.slice19 = (state.slice31 | state.slice19);
        state.slice151 = (state.slice61 & (~ state.slice151));
        state.slice151 = (state.slice130 ^ state.slice151);
        // slice159 is updated and paired with slice86, slice20 and slice44, the same trio used for
        // slice128 earlier. For slice159=0, slice86=1 and slice20=0, slice130 = slice86 ^ (slice86
        // & ~slice159 & ~slice20) gives 0. slice106 keeps the complement of this word even after
        // slice159 is rebuilt further down.
        state.slice159 = (state.slice151 ^ state.slice159);
        state.slice151 = (state.slice159 & state.slice86);
        state.slice151 = (state.slice151 & (~ state.slice20));
        state.slice151 = (state.slice86 ^ state.slice151);
        // slice1 still holds slice66 & slice44 from the slice20 block and now absorbs slice151.
        // Its next read is when slice137 is built in the slice32 block.
        state.slice1 = (state.slice151 ^ state.slice1);
        state.slice130 = (state.slice86 & (~ state.slice159));
        state.slice130 = (state.slice130 & (~ state.slice20));
        state.slice130 = (state.slice86 ^ state.slice130);
        state.slice137 = (state.slice159 & (~ state.slice86));
        state.slice116 = (state.slice137 & (~ state.slice20));
        state.slice116 = (state.slice137 ^ state.slice116);
        state.slice128 = (state.slice116 ^ state.slice128);
        state.slice116 = (state.slice20 | state.slice137);
        state.slice116 = (state.slice86 ^ state.slice116);
        state.slice137 = (state.slice20 | state.slice137);
        state.slice79 = (state.slice159 | state.slice86);
        state.slice79 = (state.slice79 ^ state.slice20);
        state.slice79 = (state.slice79 & state.slice44);
        state.slice106 = (state.slice159 & (~ state.slice20));
        state.slice106 = (state.slice86 ^ state.slice106);
        state.slice152 = (state.slice44 | state.slice106);
        state.slice152 = (state.slice151 ^ state.slice152);
        state.slice151 = (state.slice106 & (~ state.slice44));
        state.slice151 = (state.slice86 ^ state.slice151);
        state.slice79 = (state.slice106 ^ state.slice79);
        state.slice106 = (~ state.slice159);
        state.slice80 = (state.slice159 ^ state.slice86);
        state.slice185 = (state.slice80 ^ state.slice185);
        state.slice59 = (state.slice44 | state.slice185);
        state.slice59 = (state.slice137 ^ state.slice59);
        state.slice185 = (state.slice185 & (~ state.slice44));
        state.slice137 = (state.slice20 | state.slice80);
        state.slice137 = (state.slice159 ^ state.slice137);
        state.slice21 = (state.slice44 | state.slice137);
        state.slice21 = (state.slice86 ^ state.slice21);
        state.slice137 = (state.slice44 | state.slice137);
        state.slice137 = (state.slice116 ^ state.slice137);
        state.slice116 = (state.slice20 | state.slice80);
        state.slice116 = (state.slice86 ^ state.slice116);
        // This is the caller's slice86 as last updated here; it is reused as slice116 ^ (slice116
        // & ~slice44), which reduces to slice116 & slice44. The slice32 block reads this new word.
        state.slice86 = (state.slice116 & (~ state.slice44));
        state.slice86 = (state.slice116 ^ state.slice86);
        state.slice116 = (state.slice80 ^ state.slice20);
        state.slice17 = (state.slice116 ^ state.slice17);
        state.slice116 = (state.slice80 & (~ state.slice20));
        state.slice116 = (state.slice159 ^ state.slice116);
        state.slice185 = (state.slice116 ^ state.slice185);
        state.slice80 = (state.slice80 & state.slice44);
        state.slice80 = (state.slice66 ^ state.slice80);
        state.slice159 = (state.slice159 & (~ state.slice44));
        state.slice159 = (state.slice130 ^ state.slice159);
        state.slice148 = (state.slice61 & (~ state.slice148));
        state.slice148 = (state.slice172 ^ state.slice148);
        // slice2 is updated and becomes the main operand of the following block, together with
        // slice135, slice20, slice105, slice24, slice149, slice40 and slice34. It keeps this word
        // until it is XORed with slice139 just before slice134 is updated.
        state.slice2 = (state.slice148 ^ state.slice2);
        state.slice148 = (state.slice105 & state.slice2);
        state.slice148 = (state.slice57 ^ state.slice148);
        state.slice172 = (state.slice135 & state.slice2);
        state.slice101 = (state.slice2 | state.slice101);
        state.slice101 = (state.slice118 ^ state.slice101);
        state.slice130 = (state.slice2 & (~ state.slice20));
        state.slice66 = (state.slice130 ^ state.slice135);
        state.slice116 = (state.slice135 & state.slice130);
        state.slice116 = (state.slice130 ^ state.slice116);
        state.slice116 = (state.slice116 & state.slice149);
        state.slice130 = (state.slice127 & (~ state.slice2));
        state.slice130 = (state.slice139 ^ state.slice130);
        state.slice75 = (state.slice2 | state.slice71);
        state.slice75 = (state.slice24 & (~ state.slice75));
        state.slice175 = (state.slice175 ^ state.slice2);
        state.slice104 = (state.slice175 ^ state.slice104);
        state.slice104 = (state.slice24 & (~ state.slice104));
        state.slice104 = (state.slice148 ^ state.slice104);
        state.slice148 = (state.slice2 | state.slice127);
        state.slice148 = (state.slice127 ^ state.slice148);
        state.slice147 = (state.slice148 ^ state.slice147);
        state.slice147 = (state.slice24 & state.slice147);
        state.slice175 = (state.slice2 | state.slice20);
        state.slice169 = (state.slice135 & (~ state.slice175));
        state.slice169 = (state.slice175 ^ state.slice169);
        state.slice169 = (state.slice149 | state.slice169);
        state.slice116 = (state.slice175 ^ state.slice116);
        state.slice120 = (state.slice135 & state.slice175);
        state.slice103 = (state.slice149 | state.slice175);
        state.slice25 = (state.slice135 & state.slice175);
        state.slice25 = (state.slice20 ^ state.slice25);
        state.slice169 = (state.slice25 ^ state.slice169);
        state.slice169 = (state.slice169 & (~ state.slice40));
        // (slice2 | slice20) & ~slice20 reduces to slice2 & ~slice20, the word slice130 held at
        // the start of this block. For slice2=1 and slice20=1, slice175 goes from 1 to 0.
        state.slice175 = (state.slice175 & (~ state.slice20));
        state.slice25 = (state.slice118 & (~ state.slice2));
        state.slice25 = (state.slice57 ^ state.slice25);
        state.slice145 = (state.slice105 & (~ state.slice25));
        state.slice77 = (state.slice105 & state.slice25);
        state.slice107 = (~ state.slice2);
        // slice188 through slice194 are first written in this block, and none is read before its
        // first write, so their incoming values do not affect the result.
        state.slice188 = (state.slice2 | state.slice127);
        state.slice188 = (state.slice71 ^ state.slice188);
        state.slice188 = (state.slice105 & state.slice188);
        state.slice188 = (state.slice101 ^ state.slice188);
        state.slice101 = (state.slice2 | state.slice135);
        state.slice101 = (state.slice127 ^ state.slice101);
        state.slice170 = (state.slice105 & (~ state.slice101));
        // slice62 = slice20 & ~slice2. slice189, slice190 and slice66 are derived from it before
        // slice62 is narrowed to slice62 & slice149, which is why those three come first.
        state.slice62 = (state.slice20 & (~ state.slice2));
        state.slice189 = (state.slice135 & state.slice62);
        state.slice189 = (state.slice189 & (~ state.slice149));
        state.slice190 = (state.slice149 | state.slice62);
        state.slice190 = (state.slice66 ^ state.slice190);
        state.slice66 = (state.slice135 & state.slice62);
        state.slice62 = (state.slice62 & state.slice149);
        state.slice191 = (state.slice139 & (~ state.slice2));
        state.slice191 = (state.slice24 & (~ state.slice191));
        // slice192 = slice2 ^ slice20 is never overwritten. Its reads for slice193, slice194,
        // slice66, slice120 and slice145 all see the same word.
        state.slice192 = (state.slice2 ^ state.slice20);
        state.slice193 = (state.slice192 & (~ state.slice149));
        state.slice194 = (state.slice135 & (~ state.slice192));
        state.slice194 = (state.slice20 ^ state.slice194);
        state.slice62 = (state.slice194 ^ state.slice62);
        state.slice62 = (state.slice40 | state.slice62);
        state.slice62 = (state.slice116 ^ state.slice62);
        state.slice66 = (state.slice192 ^ state.slice66);
        state.slice193 = (state.slice66 ^ state.slice193);
        state.slice193 = (state.slice193 & (~ state.slice40));
        state.slice66 = (state.slice127 & (~ state.slice2));
        state.slice66 = (state.slice57 ^ state.slice66);
        state.slice66 = (state.slice105 & state.slice66);
        state.slice66 = (state.slice25 ^ state.slice66);
        state.slice75 = (state.slice66 ^ state.slice75);
        state.slice75 = (state.slice34 | state.slice75);
        state.slice57 = (state.slice57 & (~ state.slice2));
        state.slice77 = (state.slice57 ^ state.slice77);
        state.slice71 = (state.slice2 | state.slice71);
        state.slice71 = (state.slice135 ^ state.slice71);
        state.slice66 = (state.slice71 | state.slice105);
        state.slice66 = (state.slice25 ^ state.slice66);
        state.slice191 = (state.slice66 ^ state.slice191);
        state.slice75 = (state.slice191 ^ state.slice75);
        state.slice45 = (state.slice75 ^ state.slice45);
        state.slice145 = (state.slice71 ^ state.slice145);
        state.slice127 = (state.slice127 & (~ state.slice2));
        state.slice127 = (state.slice135 ^ state.slice127);
        state.slice170 = (state.slice127 ^ state.slice170);
        state.slice127 = (state.slice127 & (~ state.slice105));
        state.slice127 = (state.slice101 ^ state.slice127);
        state.slice147 = (state.slice127 ^ state.slice147);
        state.slice147 = (state.slice34 | state.slice147);
        // slice127 is rebuilt as slice2 & slice20 and used for slice101, slice120, slice11 and
        // slice172. It is then narrowed to slice20 & ~slice127, which equals slice20 & ~slice2,
        // and masked by slice135.
        state.slice127 = (state.slice2 & state.slice20);
        state.slice101 = (state.slice149 | state.slice127);
        state.slice101 = (state.slice11 ^ state.slice101);
        state.slice101 = (state.slice40 | state.slice101);
        state.slice120 = (state.slice127 ^ state.slice120);
        state.slice11 = (state.slice135 & state.slice127);
        state.slice71 = (state.slice40 | state.slice11);
        state.slice101 = (state.slice11 ^ state.slice101);
        state.slice11 = (state.slice135 & (~ state.slice127));
        state.slice11 = (state.slice2 ^ state.slice11);
        state.slice11 = (state.slice11 & (~ state.slice149));
        state.slice11 = (state.slice120 ^ state.slice11);
        state.slice120 = (state.slice135 & (~ state.slice127));
        state.slice120 = (state.slice149 | state.slice120);
        state.slice120 = (state.slice192 ^ state.slice120);
        state.slice71 = (state.slice120 ^ state.slice71);
        state.slice172 = (state.slice127 ^ state.slice172);
        state.slice120 = (state.slice135 & (~ state.slice127));
        state.slice120 = (state.slice20 ^ state.slice120);
        state.slice189 = (state.slice120 ^ state.slice189);
        state.slice189 = (state.slice189 & (~ state.slice40));
        state.slice189 = (state.slice190 ^ state.slice189);
        state.slice127 = (state.slice20 & (~ state.slice127));
        state.slice127 = (state.slice135 & (~ state.slice127));
        state.slice127 = (state.slice175 ^ state.slice127);
        state.slice127 = (state.slice149 & (~ state.slice127));
        state.slice175 = (state.slice135 & state.slice2);
        state.slice175 = (state.slice2 ^ state.slice175);
        state.slice175 = (state.slice175 & (~ state.slice149));
        state.slice175 = (state.slice172 ^ state.slice175);
        // slice135 ^ (slice135 & ~slice2) reduces to slice135 & slice2. For slice135=1 and
        // slice2=1, the AND-NOT gives 0 and the XOR gives 1. slice20 is then reused as scratch for
        // the slice188 and slice147 terms, so reads of slice20 below this point see that scratch
        // word.
        state.slice172 = (state.slice135 & (~ state.slice2));
        state.slice172 = (state.slice135 ^ state.slice172);
        state.slice20 = (state.slice172 & (~ state.slice105));
        state.slice20 = (state.slice148 ^ state.slice20);
        state.slice20 = (state.slice24 & (~ state.slice20));
        state.slice20 = (state.slice188 ^ state.slice20);
        state.slice147 = (state.slice20 ^ state.slice147);
        state.slice147 = (state.slice147 ^ state.slice39);
        state.slice172 = (state.slice105 & state.slice172);
        state.slice172 = (state.slice130 ^ state.slice172);
        state.slice172 = (state.slice24 & state.slice172);
        state.slice172 = (state.slice170 ^ state.slice172);
        state.slice172 = (state.slice172 & (~ state.slice34));
        state.slice172 = (state.slice104 ^ state.slice172);
        // slice56 takes the slice172 result and is then complemented, so its final bit is 1
        // wherever that XOR is 0.
        state.slice56 = (state.slice172 ^ state.slice56);
        state.slice56 = (~ state.slice56);
        state.slice118 = (state.slice118 & (~ state.slice2));
        state.slice118 = (state.slice26 ^ state.slice118);
        state.slice154 = (state.slice118 ^ state.slice154);
        state.slice154 = (state.slice24 & (~ state.slice154));
        state.slice154 = (state.slice145 ^ state.slice154);
        state.slice145 = (state.slice135 & state.slice2);
        state.slice145 = (state.slice192 ^ state.slice145);
        state.slice127 = (state.slice145 ^ state.slice127);
        state.slice169 = (state.slice127 ^ state.slice169);
        state.slice103 = (state.slice145 ^ state.slice103);
        state.slice103 = (state.slice103 & (~ state.slice40));
        state.slice103 = (state.slice175 ^ state.slice103);
        state.slice149 = (state.slice145 & (~ state.slice149));
        state.slice149 = (state.slice194 ^ state.slice149);
        state.slice149 = (state.slice40 | state.slice149);
        state.slice149 = (state.slice11 ^ state.slice149);
        // slice2 is reused: it absorbs slice139, is masked by slice105, slice24 and slice34, is
        // combined with slice154, and the result goes into slice134. Right after, slice2 is
        // rebuilt from slice98, slice14 and slice61, and that last word is what slice2 holds on
        // return.
        state.slice2 = (state.slice139 ^ state.slice2);
        state.slice2 = (state.slice105 & (~ state.slice2));
        state.slice2 = (state.slice57 ^ state.slice2);
        state.slice2 = (state.slice24 & state.slice2);
        state.slice2 = (state.slice77 ^ state.slice2);
        state.slice2 = (state.slice34 | state.slice2);
        state.slice2 = (state.slice154 ^ state.slice2);
        state.slice134 = (state.slice2 ^ state.slice134);
        // slice136 becomes slice61 & ~slice136 after its caller word has been used in the slice94,
        // slice46 and slice98 products above. The slice186 step reads this new word.
        state.slice136 = (state.slice61 & (~ state.slice136));
        state.slice81 = (state.slice61 & (~ state.slice81));
        state.slice81 = (state.slice5 ^ state.slice81);
        state.slice81 = (state.slice31 | state.slice81);
        state.slice81 = (state.slice98 ^ state.slice81);
        state.slice81 = (state.slice13 & (~ state.slice81));
        state.slice98 = (state.slice61 & (~ state.slice5));
        state.slice2 = (state.slice98 & (~ state.slice14));
        state.slice2 = (state.slice61 ^ state.slice2);
        state.slice19 = (state.slice2 ^ state.slice19);
        state.slice19 = (state.slice13 & (~ state.slice19));
        state.slice98 = (state.slice14 | state.slice98);
        state.slice18 = (state.slice61 & state.slice18);
        state.slice18 = (state.slice39 ^ state.slice18);
        state.slice18 = (state.slice18 & state.slice14);
        state.slice39 = (state.slice61 & (~ state.slice155));
        state.slice39 = (state.slice5 ^ state.slice39);
        state.slice39 = (state.slice14 | state.slice39);
        state.slice39 = (state.slice94 ^ state.slice39);
        state.slice39 = (state.slice31 | state.slice39);
        state.slice39 = (state.slice68 ^ state.slice39);
        state.slice81 = (state.slice39 ^ state.slice81);
        // slice50 is updated and slice81 set to its complement. The updated slice50 masks the
        // slice3, slice114, slice141 and slice183 steps of the slice6 block. slice50 is then
        // rebuilt in the slice54 block, while slice81 keeps the complement of the earlier word.
        state.slice50 = (state.slice81 ^ state.slice50);
        state.slice81 = (~ state.slice50);
        // slice155 absorbs slice61, and slice98 absorbs slice155. slice98 is not written again and
        // is read by the slice183 step before slice32 is updated.
        state.slice155 = (state.slice155 ^ state.slice61);
        state.slice98 = (state.slice155 ^ state.slice98);
        state.slice110 = (state.slice61 & (~ state.slice110));
        state.slice110 = (state.slice78 ^ state.slice110);
        // slice10 is updated and, with slice30 as a second mask, combines the scratch words built
        // in the slice132 block. The outcomes update slice55, slice29, slice112 and slice51;
        // slice55 and slice51 are complemented afterwards.
        state.slice10 = (state.slice110 ^ state.slice10);
        state.slice187 = (state.slice10 & (~ state.slice187));
        state.slice187 = (state.slice142 ^ state.slice187);
        state.slice90 = (state.slice10 & (~ state.slice90));
        state.slice90 = (state.slice92 ^ state.slice90);
        state.slice90 = (state.slice30 & state.slice90);
        state.slice48 = (state.slice10 & state.slice48);
        state.slice48 = (state.slice126 ^ state.slice48);
        state.slice90 = (state.slice48 ^ state.slice90);
        state.slice55 = (state.slice90 ^ state.slice55);
        state.slice55 = (~ state.slice55);
        state.slice125 = (state.slice10 & state.slice125);
        state.slice125 = (state.slice119 ^ state.slice125);
        state.slice85 = (state.slice10 & state.slice85);
        state.slice85 = (state.slice43 ^ state.slice85);
        state.slice85 = (state.slice30 & (~ state.slice85));
        state.slice85 = (state.slice187 ^ state.slice85);
        state.slice29 = (state.slice85 ^ state.slice29);
        state.slice163 = (state.slice10 & (~ state.slice163));
        state.slice163 = (state.slice180 ^ state.slice163);
        state.slice74 = (state.slice10 & (~ state.slice74));
        state.slice74 = (state.slice60 ^ state.slice74);
        state.slice74 = (state.slice74 & state.slice30);
        state.slice74 = (state.slice163 ^ state.slice74);
        state.slice112 = (state.slice74 ^ state.slice112);
        state.slice138 = (state.slice10 & state.slice138);
        state.slice138 = (state.slice131 ^ state.slice138);
        state.slice138 = (state.slice30 & (~ state.slice138));
        state.slice138 = (state.slice125 ^ state.slice138);
        state.slice51 = (state.slice138 ^ state.slice51);
        state.slice51 = (~ state.slice51);
        state.slice102 = (state.slice61 & state.slice102);
        state.slice102 = (state.slice27 ^ state.slice102);
        // slice6 is updated and, with slice50 as a second mask, combines the words left by the
        // slice26 block. The results update slice5, slice161, slice47 and slice9, and slice5 and
        // slice161 are complemented. slice161's mask reads near the top saw its caller word.
        state.slice6 = (state.slice102 ^ state.slice6);
        state.slice156 = (state.slice6 & (~ state.slice156));
        state.slice156 = (state.slice72 ^ state.slice156);
        state.slice3 = (state.slice6 & state.slice3);
        state.slice3 = (state.slice42 ^ state.slice3);
        state.slice3 = (state.slice50 | state.slice3);
        state.slice114 = (state.slice6 & (~ state.slice114));
        state.slice114 = (state.slice146 ^ state.slice114);
        state.slice114 = (state.slice114 & (~ state.slice50));
        state.slice144 = (state.slice6 & (~ state.slice144));
        state.slice144 = (state.slice177 ^ state.slice144);
        state.slice3 = (state.slice144 ^ state.slice3);
        state.slice5 = (state.slice3 ^ state.slice5);
        state.slice5 = (~ state.slice5);
        state.slice99 = (state.slice6 & (~ state.slice99));
        state.slice99 = (state.slice33 ^ state.slice99);
        state.slice141 = (state.slice6 & state.slice141);
        state.slice141 = (state.slice165 ^ state.slice141);
        state.slice141 = (state.slice50 | state.slice141);
        state.slice141 = (state.slice156 ^ state.slice141);
        state.slice161 = (state.slice141 ^ state.slice161);
        state.slice161 = (~ state.slice161);
        state.slice181 = (state.slice6 & (~ state.slice181));
        state.slice181 = (state.slice4 ^ state.slice181);
        state.slice114 = (state.slice181 ^ state.slice114);
        state.slice47 = (state.slice114 ^ state.slice47);
        state.slice183 = (state.slice6 & state.slice183);
        state.slice183 = (state.slice166 ^ state.slice183);
        state.slice183 = (state.slice50 | state.slice183);
        state.slice183 = (state.slice99 ^ state.slice183);
        state.slice9 = (state.slice183 ^ state.slice9);
        // slice183 is reused for slice100 ^ (slice61 & ~slice100), which equals slice61 |
        // slice100, so for slice61=1 and slice100=0 the bit is 1. It feeds slice176 and slice18
        // here and slice183's chain again before slice32 is updated.
        state.slice183 = (state.slice61 & (~ state.slice100));
        state.slice183 = (state.slice100 ^ state.slice183);
        state.slice176 = (state.slice183 ^ state.slice176);
        state.slice176 = (state.slice176 & (~ state.slice31));
        state.slice176 = (state.slice73 ^ state.slice176);
        state.slice176 = (state.slice13 & (~ state.slice176));
        state.slice18 = (state.slice183 ^ state.slice18);
        state.slice18 = (state.slice31 | state.slice18);
        state.slice18 = (state.slice113 ^ state.slice18);
        state.slice176 = (state.slice18 ^ state.slice176);
        // slice54 is updated and never written again. Its earlier mask reads saw the caller word.
        // The products here pair slice54 with slice44, slice30, slice76, slice58, slice109 and
        // slice153 and mask them with slice179 and slice164.
        state.slice54 = (state.slice176 ^ state.slice54);
        state.slice176 = (state.slice44 ^ state.slice54);
        state.slice18 = (state.slice54 | state.slice22);
        state.slice18 = (state.slice58 ^ state.slice18);
        state.slice18 = (state.slice179 | state.slice18);
        state.slice113 = (state.slice54 | state.slice30);
        state.slice113 = (state.slice58 ^ state.slice113);
        state.slice38 = (state.slice113 ^ state.slice38);
        state.slice113 = (state.slice76 & (~ state.slice54));
        state.slice173 = (state.slice113 ^ state.slice173);
        state.slice173 = (state.slice164 | state.slice173);
        state.slice73 = (state.slice54 | state.slice76);
        state.slice73 = (state.slice30 ^ state.slice73);
        state.slice100 = (state.slice58 & (~ state.slice54));
        state.slice22 = (state.slice54 | state.slice22);
        state.slice22 = (state.slice44 ^ state.slice22);
        state.slice99 = (state.slice179 | state.slice22);
        state.slice157 = (state.slice22 ^ state.slice157);
        state.slice157 = (state.slice164 | state.slice157);
        state.slice50 = (state.slice153 & (~ state.slice54));
        state.slice50 = (state.slice50 & (~ state.slice179));
        state.slice50 = (state.slice164 | state.slice50);
        state.slice166 = (state.slice54 | state.slice30);
        state.slice166 = (state.slice96 ^ state.slice166);
        state.slice96 = (state.slice76 & (~ state.slice54));
        state.slice96 = (state.slice76 ^ state.slice96);
        state.slice96 = (state.slice179 | state.slice96);
        state.slice114 = (state.slice30 & (~ state.slice54));
        state.slice96 = (state.slice114 ^ state.slice96);
        // slice30 ^ (slice54 | slice30) reduces to slice54 & ~slice30. For slice54=1 and slice30=0
        // the bit is 1, and wherever slice30=1 it is 0.
        state.slice114 = (state.slice54 | state.slice30);
        state.slice114 = (state.slice30 ^ state.slice114);
        state.slice114 = (state.slice114 & (~ state.slice179));
        state.slice114 = (state.slice100 ^ state.slice114);
        state.slice100 = (state.slice109 & (~ state.slice54));
        state.slice100 = (state.slice109 ^ state.slice100);
        state.slice181 = (state.slice179 | state.slice100);
        state.slice181 = (state.slice176 ^ state.slice181);
        state.slice176 = (state.slice44 & (~ state.slice54));
        state.slice176 = (state.slice30 ^ state.slice176);
        state.slice18 = (state.slice176 ^ state.slice18);
        state.slice50 = (state.slice18 ^ state.slice50);
        state.slice176 = (state.slice179 & state.slice176);
        state.slice176 = (state.slice113 ^ state.slice176);
        state.slice157 = (state.slice176 ^ state.slice157);
        state.slice157 = (state.slice157 & (~ state.slice49));
        // The caller's slice44 is read for the last time here, as slice54 | slice44, and then
        // becomes scratch. The statements that needed it as a mask, for slice176 and slice22, come
        // before this point.
        state.slice44 = (state.slice54 | state.slice44);
        state.slice44 = (state.slice76 ^ state.slice44);
        state.slice99 = (state.slice44 ^ state.slice99);
        state.slice44 = (state.slice54 | state.slice76);
        state.slice44 = (state.slice44 & (~ state.slice179));
        state.slice44 = (state.slice22 ^ state.slice44);
        state.slice44 = (state.slice164 | state.slice44);
        state.slice44 = (state.slice114 ^ state.slice44);
        // slice157 collects the scratch slice44 and slice61, which still holds its updated word,
        // and is complemented. It must be finished before slice61 is reused in the slice140 block.
        state.slice157 = (state.slice44 ^ state.slice157);
        state.slice157 = (state.slice157 ^ state.slice61);
        state.slice157 = (~ state.slice157);
        state.slice44 = (~ state.slice54);
        state.slice114 = (state.slice76 & (~ state.slice54));
        state.slice114 = (state.slice153 ^ state.slice114);
        state.slice153 = (state.slice179 | state.slice114);
        state.slice153 = (state.slice100 ^ state.slice153);
        state.slice153 = (state.slice153 & (~ state.slice164));
        state.slice153 = (state.slice38 ^ state.slice153);
        state.slice114 = (state.slice114 & (~ state.slice179));
        state.slice114 = (state.slice166 ^ state.slice114);
        state.slice114 = (state.slice114 & (~ state.slice164));
        state.slice114 = (state.slice181 ^ state.slice114);
        state.slice181 = (state.slice109 & (~ state.slice54));
        state.slice181 = (state.slice58 ^ state.slice181);
        state.slice162 = (state.slice181 ^ state.slice162);
        state.slice162 = (state.slice164 | state.slice162);
        state.slice162 = (state.slice96 ^ state.slice162);
        state.slice162 = (state.slice49 | state.slice162);
        state.slice162 = (state.slice153 ^ state.slice162);
        // slice12 receives its second XOR, now with the slice162 result. Its first update fed the
        // slice26 block, and nothing reads slice12 after this.
        state.slice12 = (state.slice162 ^ state.slice12);
        state.slice179 = (state.slice181 & (~ state.slice179));
        state.slice179 = (state.slice73 ^ state.slice179);
        state.slice173 = (state.slice179 ^ state.slice173);
        state.slice173 = (state.slice173 & (~ state.slice49));
        state.slice173 = (state.slice114 ^ state.slice173);
        // slice121 receives its second XOR, from the slice173 chain masked by ~slice49. All of
        // slice121's reads as a mask come before this.
        state.slice121 = (state.slice173 ^ state.slice121);
        state.slice76 = (state.slice54 | state.slice76);
        state.slice76 = (state.slice109 ^ state.slice76);
        state.slice123 = (state.slice76 ^ state.slice123);
        state.slice123 = (state.slice123 & (~ state.slice164));
        state.slice123 = (state.slice99 ^ state.slice123);
        state.slice123 = (state.slice49 | state.slice123);
        state.slice123 = (state.slice50 ^ state.slice123);
        // slice129 receives its second XOR, from the slice123 chain, and is then complemented. All
        // its reads as a mask happened between its two updates.
        state.slice129 = (state.slice123 ^ state.slice129);
        state.slice129 = (~ state.slice129);
        state.slice183 = (state.slice14 | state.slice183);
        state.slice183 = (state.slice183 & (~ state.slice31));
        state.slice183 = (state.slice98 ^ state.slice183);
        state.slice19 = (state.slice183 ^ state.slice19);
        // slice32 is updated and masks the words built in the slice159 and slice2 blocks. The
        // results update slice37, slice89, slice83, slice41, slice67 and slice84, and finally
        // slice137 and slice101, which are complemented along with slice83.
        state.slice32 = (state.slice19 ^ state.slice32);
        state.slice193 = (state.slice32 | state.slice193);
        state.slice193 = (state.slice149 ^ state.slice193);
        state.slice37 = (state.slice193 ^ state.slice37);
        state.slice137 = (state.slice32 & (~ state.slice137));
        state.slice137 = (state.slice1 ^ state.slice137);
        state.slice137 = (state.slice164 & (~ state.slice137));
        state.slice152 = (state.slice32 & state.slice152);
        state.slice152 = (state.slice79 ^ state.slice152);
        state.slice152 = (state.slice152 & (~ state.slice164));
        state.slice159 = (state.slice32 & state.slice159);
        state.slice159 = (state.slice164 | state.slice159);
        state.slice103 = (state.slice103 | state.slice32);
        state.slice103 = (state.slice169 ^ state.slice103);
        state.slice89 = (state.slice103 ^ state.slice89);
        state.slice86 = (state.slice32 & (~ state.slice86));
        state.slice86 = (state.slice17 ^ state.slice86);
        state.slice152 = (state.slice86 ^ state.slice152);
        state.slice83 = (state.slice152 ^ state.slice83);
        state.slice83 = (~ state.slice83);
        state.slice137 = (state.slice86 ^ state.slice137);
        // slice137 and slice101 read slice31 and slice14 while those still hold their caller
        // words. Both fields are reused as scratch in the slice171 and slice140 steps below, so
        // these two steps must stay above them.
        state.slice137 = (state.slice137 ^ state.slice31);
        state.slice137 = (~ state.slice137);
        state.slice59 = (state.slice32 & state.slice59);
        state.slice59 = (state.slice185 ^ state.slice59);
        state.slice159 = (state.slice59 ^ state.slice159);
        state.slice41 = (state.slice159 ^ state.slice41);
        state.slice62 = (state.slice62 & (~ state.slice32));
        state.slice62 = (state.slice189 ^ state.slice62);
        state.slice67 = (state.slice62 ^ state.slice67);
        state.slice21 = (state.slice32 & (~ state.slice21));
        state.slice21 = (state.slice128 ^ state.slice21);
        // slice164 is rewritten as slice21 & ~slice164, then XORed with slice151 and folded into
        // slice84. slice164 is reused once more as scratch in the slice140 block.
        state.slice164 = (state.slice21 & (~ state.slice164));
        state.slice151 = (state.slice32 & (~ state.slice151));
        state.slice151 = (state.slice80 ^ state.slice151);
        state.slice164 = (state.slice151 ^ state.slice164);
        state.slice84 = (state.slice164 ^ state.slice84);
        state.slice101 = (state.slice101 & (~ state.slice32));
        state.slice101 = (state.slice71 ^ state.slice101);
        state.slice101 = (state.slice101 ^ state.slice14);
        state.slice101 = (~ state.slice101);
        state.slice171 = (state.slice61 & state.slice171);
        // slice171 reads the caller's slice186 before slice186 is rebuilt from slice171 and
        // slice136. Together they rebuild slice31, which joins slice91 to update slice140.
        state.slice171 = (state.slice186 ^ state.slice171);
        state.slice186 = (state.slice171 & (~ state.slice14));
        state.slice186 = (state.slice136 ^ state.slice186);
        state.slice31 = (state.slice186 & (~ state.slice31));
        state.slice171 = (state.slice14 | state.slice171);
        state.slice171 = (state.slice46 ^ state.slice171);
        state.slice31 = (state.slice171 ^ state.slice31);
        state.slice91 = (state.slice31 ^ state.slice91);
        // slice140 is updated and never written again. The block masks slice140 with slice108,
        // slice93, slice122, slice23, slice15, slice28, slice69, slice36 and slice158, then uses
        // slice6 and slice124 to update slice7 and slice97.
        state.slice140 = (state.slice91 ^ state.slice140);
        state.slice91 = (state.slice108 & (~ state.slice140));
        state.slice95 = (state.slice95 & (~ state.slice140));
        state.slice95 = (state.slice23 ^ state.slice95);
        state.slice95 = (state.slice95 & state.slice122);
        state.slice31 = (state.slice93 & state.slice140);
        state.slice171 = (state.slice31 & (~ state.slice122));
        state.slice171 = (state.slice108 & state.slice171);
        state.slice171 = (state.slice132 & (~ state.slice171));
        state.slice46 = (state.slice28 & (~ state.slice140));
        state.slice46 = (state.slice23 ^ state.slice46);
        // slice14 first holds slice122 | slice140. slice186 takes that word masked by ~slice108
        // before slice14 is widened with slice108. For slice122=0, slice140=1 and slice108=1, this
        // gives slice14=1 and slice186=0, and slice14 stays 1.
        state.slice14 = (state.slice122 | state.slice140);
        state.slice186 = (state.slice14 & (~ state.slice108));
        state.slice14 = (state.slice14 | state.slice108);
        state.slice136 = (state.slice23 & (~ state.slice140));
        state.slice136 = (state.slice69 ^ state.slice136);
        state.slice136 = (state.slice122 & (~ state.slice136));
        state.slice61 = (state.slice15 & (~ state.slice140));
        state.slice61 = (state.slice23 ^ state.slice61);
        state.slice61 = (state.slice122 | state.slice61);
        state.slice61 = (state.slice158 ^ state.slice61);
        state.slice61 = (state.slice6 & (~ state.slice61));
        state.slice71 = (state.slice140 | state.slice23);
        state.slice71 = (state.slice158 ^ state.slice71);
        state.slice164 = (state.slice71 & (~ state.slice122));
        state.slice164 = (state.slice46 ^ state.slice164);
        state.slice95 = (state.slice71 ^ state.slice95);
        state.slice61 = (state.slice95 ^ state.slice61);
        state.slice95 = (state.slice93 & (~ state.slice140));
        state.slice71 = (state.slice95 & (~ state.slice122));
        state.slice71 = (state.slice31 ^ state.slice71);
        state.slice91 = (state.slice71 ^ state.slice91);
        state.slice71 = (state.slice108 & state.slice95);
        state.slice46 = (state.slice95 & (~ state.slice122));
        state.slice184 = (state.slice46 ^ state.slice184);
        state.slice184 = (state.slice132 & state.slice184);
        state.slice184 = (state.slice186 ^ state.slice184);
        state.slice184 = (state.slice184 & (~ state.slice64));
        // slice95 ends as slice93 & ~slice140 XORed with slice122 and then with slice108.
        state.slice95 = (state.slice95 ^ state.slice122);
        state.slice95 = (state.slice95 ^ state.slice108);
        state.slice186 = (state.slice140 | state.slice158);
        state.slice186 = (state.slice23 ^ state.slice186);
        state.slice46 = (state.slice140 | state.slice23);
        state.slice46 = (state.slice36 ^ state.slice46);
        state.slice46 = (state.slice46 & (~ state.slice122));
        state.slice151 = (state.slice140 | state.slice15);
        state.slice151 = (state.slice23 ^ state.slice151);
        state.slice151 = (state.slice122 & (~ state.slice151));
        state.slice151 = (state.slice158 ^ state.slice151);
        state.slice151 = (state.slice6 & state.slice151);
        state.slice80 = (state.slice140 & (~ state.slice122));
        state.slice80 = (state.slice31 ^ state.slice80);
        state.slice36 = (state.slice36 & (~ state.slice140));
        state.slice36 = (state.slice122 | state.slice36);
        state.slice36 = (state.slice186 ^ state.slice36);
        state.slice151 = (state.slice36 ^ state.slice151);
        state.slice158 = (state.slice140 | state.slice158);
        state.slice158 = (state.slice15 ^ state.slice158);
        state.slice46 = (state.slice158 ^ state.slice46);
        state.slice46 = (state.slice6 & state.slice46);
        state.slice46 = (state.slice164 ^ state.slice46);
        // slice164 and slice46 are both reused here. For slice46=1, slice124=0 and slice61=0,
        // slice164 = (1 & 0) ^ 0 = 0, so slice7 is unchanged. slice46 = (0 | 1) ^ 0 = 1, so
        // slice97 flips at that bit.
        state.slice164 = (state.slice46 & state.slice124);
        state.slice164 = (state.slice61 ^ state.slice164);
        state.slice7 = (state.slice164 ^ state.slice7);
        state.slice46 = (state.slice124 | state.slice46);
        state.slice46 = (state.slice61 ^ state.slice46);
        state.slice97 = (state.slice46 ^ state.slice97);
        state.slice136 = (state.slice158 ^ state.slice136);
        state.slice136 = (state.slice6 & (~ state.slice136));
        // slice158 = slice122 | slice140, the same word slice14 held before it was widened with
        // slice108.
        state.slice158 = (state.slice122 | state.slice140);
        // On return, several fields hold the complement of another field that is not written
        // afterwards: slice0 of slice40, slice111 of slice30, slice133 of slice15, slice168 of
        // slice34, slice44 of slice54, and slice46 of slice140, set here last.
        state.slice46 = (~ state.slice140);

    }

    /**
     * Every read and write in transform goes through this one object. Other transforms given the same
     * CipherState see these updates.
     */
    private CipherState state;

}
