/*
 * Applies a fixed, straight-line network of bitwise AND, OR, XOR and AND-NOT steps to numbered
 * word fields of one CipherState, writing every result back into a field of that same object. The
 * constructor only stores the state reference; transform does all the work and has no branches,
 * loops, shifts or arithmetic, so each bit position is combined only with the same position of
 * other fields. Fields serve as both inputs and scratch space, so every step sees what the steps
 * before it left behind, and the statement order is part of the result. Many updates fold a value
 * into a field with XOR rather than replacing it.
 */
package net.lorrivel;

/**
 * Bitsliced Boolean network that updates the shared cipher state words in place.
 * The byte array arguments are not read or written.
 */
final class BitslicedSbox implements BlockTransform {
    
    /**
     * The only reference the transform holds. Every read and write in transform goes through it, so
     * all effects land in the CipherState given to the constructor and are visible to anything
     * else holding that object.
     */
    private CipherState state;
    
    /**
     * The reference is stored as given, with no null check. A null CipherState is accepted here
     * and fails with NullPointerException at the first field access in transform.
     */
    BitslicedSbox(CipherState csm) {
        this.state = csm;
    }
    
    /**
     * Returns nothing; its result is the set of CipherState fields it leaves changed. Inputs are
     * overwritten as the network runs, so a second call starts from the values the first call
     * left, not from the originals. The pre-call values of overwritten fields are not kept
     * anywhere.
     */
    @Override
    public final void transform(
        final byte[] in, final byte[] out
    ) {
        // slice166 becomes slice62 AND NOT (slice133 XOR slice166), reading its own incoming value
        // first. Example with four bits: slice133 = 1100 and slice166 = 1010 give 0110; with
        // slice62 = 1111 the result is 1001. Positions where the two inputs agree survive, and
        // positions where they differ are cleared.
        state.slice166 = state.slice133 ^ state.slice166;
        state.slice166 = state.slice62 & ~state.slice166;
        
        // slice98 is read here with its entry value. It is next overwritten by the step slice98
        // AND NOT slice0, which also reads that entry value, so both uses see the same input.
        state.slice96 = state.slice98 ^ state.slice96;
        
        // A running XOR chain in which each step reuses the field just written, so slice164,
        // slice68, slice166, slice84 and slice150 each absorb everything before them. A flipped
        // bit in slice96 flips that same position in all five fields, because XOR passes every
        // flip through.
        state.slice164 = state.slice96 ^ state.slice164;
        state.slice68 = state.slice164 ^ state.slice68;
        state.slice166 = state.slice68 ^ state.slice166;
        state.slice84 = state.slice166 ^ state.slice84;
        state.slice150 = state.slice84 ^ state.slice150;
        
        // slice166 and slice68 are reused as scratch. Their previous values were already consumed
        // by the chain above, so nothing later needs them. Moving these two lines above the chain
        // would change every field the chain feeds.
        state.slice166 = state.slice29 | state.slice150;
        state.slice68 = state.slice37 ^ state.slice84;
        
        // slice151 takes (slice68 XOR slice151) AND NOT slice29, using the slice68 just formed
        // from slice37 and the updated slice84, not the value from the chain.
        state.slice151 = state.slice68 ^ state.slice151;
        state.slice151 = state.slice151 & ~state.slice29;
        
        // These three steps compute slice29 OR (slice9 AND NOT slice68), using the identity (a OR
        // b) XOR b = a AND NOT b. Example: slice9 = 1010 and slice68 = 0110 give OR 1110; XOR with
        // 0110 gives 1000, which equals 1010 AND 1001.
        state.slice164 = state.slice9 | state.slice68;
        state.slice164 = state.slice68 ^ state.slice164;
        state.slice164 = state.slice29 | state.slice164;
        
        // slice96 is set to slice37 AND NOT slice84. ORing slice84 back in gives slice37 OR
        // slice84, since the two parts share no set bits. That is masked by NOT slice9 and XORed
        // with slice84.
        state.slice96 = state.slice37 & ~state.slice84;
        state.slice133 = state.slice96 | state.slice84;
        state.slice133 = state.slice133 & ~state.slice9;
        state.slice133 = state.slice84 ^ state.slice133;
        
        // slice125 absorbs the new slice96 into its incoming value. The result is consumed by
        // slice164 in the next step, before slice125 is rebuilt, so swapping these two lines would
        // feed the wrong slice125 into slice164.
        state.slice125 = state.slice96 ^ state.slice125;
        
        state.slice164 = state.slice125 ^ state.slice164;
        // slice125 is rebuilt as slice29 AND (slice84 XOR (slice9 OR slice96)). Its earlier value
        // now survives only inside slice164.
        state.slice125 = state.slice9 | state.slice96;
        state.slice125 = state.slice84 ^ state.slice125;
        state.slice125 = state.slice29 & state.slice125;
        // slice43 starts as slice96 AND NOT slice9 and is XORed with slice68. slice68 is then
        // replaced by slice29 OR slice43, so the XOR must read slice68 before that overwrite.
        state.slice43 = state.slice96 & ~state.slice9;
        
        state.slice43 = state.slice68 ^ state.slice43;
        state.slice68 = state.slice29 | state.slice43;
        
        // slice43 feeds two fields: slice125 and slice151 both XOR it in. slice151 is then
        // narrowed to the positions that are set in slice16 and clear in that XOR.
        state.slice125 = state.slice43 ^ state.slice125;
        state.slice151 = state.slice43 ^ state.slice151;
        state.slice151 = state.slice16 & ~state.slice151;
        
        // slice164 and slice151 split the same slice151 value into AND and OR with slice121. The
        // AND has to come first. If slice151 were ORed first, the AND would give slice121 AND
        // (slice121 OR x), which is just slice121.
        state.slice151 = state.slice164 ^ state.slice151;
        state.slice164 = state.slice121 & state.slice151;
        state.slice151 = state.slice121 | state.slice151;
        // slice17 is built as slice125 XOR (slice16 AND NOT (slice150 XOR (slice29 OR slice37 OR
        // slice84))), since slice43 here holds slice37 OR slice84.
        state.slice43 = state.slice37 | state.slice84;
        state.slice17 = state.slice29 | state.slice43;
        
        state.slice17 = state.slice150 ^ state.slice17;
        state.slice17 = state.slice16 & ~state.slice17;
        state.slice17 = state.slice125 ^ state.slice17;
        
        // slice43 still holds slice37 OR slice84. slice68, set above from slice29 OR the earlier
        // slice43, now gets slice43 XOR slice9. slice90 folds slice43 into its entry value before
        // slice29 is masked out.
        state.slice125 = state.slice43 ^ state.slice9;
        state.slice68 = state.slice125 ^ state.slice68;
        state.slice90 = state.slice43 ^ state.slice90;
        state.slice90 = state.slice90 & ~state.slice29;
        
        // slice43 is reused for slice84 AND NOT slice37, the mirror of slice96. Later in this
        // group, slice43 becomes slice84 AND NOT (slice84 AND NOT slice37), which is slice84 AND
        // slice37. Example: slice84 = 1100 and slice37 = 1010 give 1100 AND NOT 0100 = 1000.
        state.slice43 = state.slice84 & ~state.slice37;
        state.slice125 = state.slice43 & ~state.slice9;
        state.slice125 = state.slice96 ^ state.slice125;
        state.slice166 = state.slice125 ^ state.slice166;
        state.slice166 = state.slice16 & state.slice166;
        state.slice43 = state.slice84 & ~state.slice43;
        
        // slice9 OR (slice84 AND slice37) is XORed into slice90, kept only where slice16 is set,
        // then XORed with slice68.
        state.slice43 = state.slice9 | state.slice43;
        
        state.slice90 = state.slice43 ^ state.slice90;
        state.slice90 = state.slice16 & state.slice90;
        state.slice90 = state.slice68 ^ state.slice90;
        
        // slice90 is folded into both slice164 and slice151. slice164 then takes slice62, which
        // still holds its entry value because slice62 is not assigned until much later. The
        // slice151 result is folded into slice108, the one place in transform where slice108
        // changes.
        state.slice164 = state.slice90 ^ state.slice164;
        state.slice164 = state.slice164 ^ state.slice62;
        state.slice151 = state.slice90 ^ state.slice151;
        state.slice108 = state.slice151 ^ state.slice108;
        // slice151 is rebuilt as slice29 OR (slice9 AND NOT slice84), using the same (a OR b) XOR
        // b identity, and is then XORed with slice133.
        state.slice151 = state.slice9 | state.slice84;
        
        
        state.slice151 = state.slice84 ^ state.slice151;
        state.slice151 = state.slice29 | state.slice151;
        state.slice151 = state.slice133 ^ state.slice151;
        
        // This is another AND/OR split on slice121, this time of slice166. Since (a AND b) XOR (a
        // OR b) = a XOR b, the values folded into slice149 and slice34 always differ by exactly
        // slice121 XOR slice166. The AND must again be taken before slice166 is overwritten with
        // the OR.
        state.slice166 = state.slice151 ^ state.slice166;
        state.slice151 = state.slice121 & state.slice166;
        state.slice151 = state.slice17 ^ state.slice151;
        state.slice149 = state.slice151 ^ state.slice149;
        state.slice166 = state.slice121 | state.slice166;
        state.slice166 = state.slice17 ^ state.slice166;
        state.slice34 = state.slice166 ^ state.slice34;
        
        // A second group starts from entry values. slice98, slice0 and slice128 have not been
        // written earlier in transform, so slice98 becomes slice128 XOR (slice98 AND NOT slice0)
        // from pure inputs.
        state.slice98 = state.slice98 & ~state.slice0;
        state.slice98 = state.slice128 ^ state.slice98;
        
        // slice128's entry value has just been consumed, so the field is reused for slice4 AND
        // slice32. That value is folded into slice165, then through slice144, slice20 and slice98,
        // and finally masked by slice62.
        state.slice128 = state.slice4 & state.slice32;
        state.slice165 = state.slice128 ^ state.slice165;
        
        state.slice144 = state.slice165 ^ state.slice144;
        state.slice144 = state.slice20 & state.slice144;
        state.slice144 = state.slice98 ^ state.slice144;
        
        state.slice144 = state.slice144 & state.slice62;
        
        // slice0 is masked against the new slice128 three ways: AND NOT here, AND next, and AND
        // NOT again further down. With slice20 as a mask, the first two build slice57, which is
        // folded into slice92 and then slice41.
        state.slice98 = state.slice0 & ~state.slice128;
        state.slice98 = state.slice57 ^ state.slice98;
        state.slice57 = state.slice0 & state.slice128;
        state.slice57 = state.slice86 ^ state.slice57;
        state.slice57 = state.slice20 & ~state.slice57;
        state.slice57 = state.slice98 ^ state.slice57;
        
        // slice41 is the pivot for the next four fields. slice49, slice79, slice159 and slice76
        // each combine slice41 with their own entry value by AND or AND NOT, then XOR with a
        // different partner. For example, slice49 becomes slice91 XOR (slice41 AND NOT slice49)
        // and is folded into slice36.
        state.slice92 = state.slice57 ^ state.slice92;
        state.slice41 = state.slice92 ^ state.slice41;
        state.slice49 = state.slice41 & ~state.slice49;
        
        state.slice49 = state.slice91 ^ state.slice49;
        state.slice36 = state.slice49 ^ state.slice36;
        state.slice79 = state.slice41 & state.slice79;
        state.slice79 = state.slice163 ^ state.slice79;
        // slice105 and slice8 are each written only once in transform, by XOR with one of these
        // results, so their entry content stays mixed into them.
        state.slice105 = state.slice79 ^ state.slice105;
        state.slice159 = state.slice41 & ~state.slice159;
        state.slice159 = state.slice59 ^ state.slice159;
        state.slice8 = state.slice159 ^ state.slice8;
        
        state.slice76 = state.slice41 & ~state.slice76;
        state.slice76 = state.slice142 ^ state.slice76;
        // slice76 also takes slice4 while slice4 still holds its entry value; slice4 is not
        // assigned until late in the method.
        state.slice76 = state.slice76 ^ state.slice4;
        
        // slice128 takes slice0 AND NOT slice128, where slice128 is the slice4 AND slice32 value.
        // It is then passed through slice147, slice20 and slice152, all read here with entry
        // values, before feeding slice144 and slice31.
        state.slice128 = state.slice0 & ~state.slice128;
        state.slice128 = state.slice147 ^ state.slice128;
        state.slice128 = state.slice20 & ~state.slice128;
        state.slice128 = state.slice152 ^ state.slice128;
        
        state.slice144 = state.slice128 ^ state.slice144;
        state.slice31 = state.slice144 ^ state.slice31;
        
        // slice144 is reused as slice39 XOR slice31 once its previous value has gone into slice31.
        // Two identities follow: slice144 XOR (slice47 AND slice144) equals slice144 AND NOT
        // slice47, and slice144 XOR (slice47 AND NOT slice144) equals slice144 OR slice47.
        // Example: slice144 = 1100 and slice47 = 1010 give 0100 and 1110.
        state.slice144 = state.slice39 ^ state.slice31;
        
        state.slice152 = state.slice47 & ~state.slice144;
        state.slice147 = state.slice47 & state.slice144;
        state.slice147 = state.slice144 ^ state.slice147;
        
        
        state.slice142 = state.slice47 & ~state.slice144;
        state.slice142 = state.slice144 ^ state.slice142;
        
        // slice144 takes slice55 AND NOT slice142 before slice55 is XORed into slice142. Swapping
        // the two lines would mask with the XORed value instead.
        state.slice144 = state.slice55 & ~state.slice142;
        state.slice142 = state.slice142 ^ state.slice55;
        
        // slice159 = slice31 AND NOT slice39, and slice79 = slice31 AND NOT slice159, which is
        // slice31 AND slice39. The next slice163 and slice79 both mask slice47 by NOT of that AND.
        state.slice159 = state.slice31 & ~state.slice39;
        state.slice116 = state.slice159 ^ state.slice116;
        state.slice59 = state.slice55 & ~state.slice116;
        
        state.slice79 = state.slice31 & ~state.slice159;
        state.slice163 = state.slice47 & ~state.slice79;
        
        state.slice163 = state.slice31 ^ state.slice163;
        state.slice79 = state.slice47 & ~state.slice79;
        
        // slice49, slice91 and slice92 each start from the same value, slice47 AND NOT slice31,
        // computed separately into each field. Each is then taken down a different path.
        state.slice49 = state.slice47 & ~state.slice31;
        
        state.slice91 = state.slice47 & ~state.slice31;
        state.slice91 = state.slice39 ^ state.slice91;
        state.slice91 = state.slice55 | state.slice91;
        
        state.slice92 = state.slice47 & ~state.slice31;
        
        // slice57 = slice39 AND slice31 is the common term for several results. It goes into
        // slice98 masked by NOT slice55, into slice49, and later into slice59 and slice57 itself.
        // slice63 and slice89 are applied by OR, AND or AND NOT to set how much of each term
        // reaches the result.
        state.slice57 = state.slice39 & state.slice31;
        state.slice98 = state.slice57 & ~state.slice55;
        state.slice98 = state.slice152 ^ state.slice98;
        state.slice98 = state.slice63 | state.slice98;
        
        // slice49 is XORed with slice57 and then split by slice55. The AND NOT part builds slice86
        // and the AND part builds the new slice49. slice86 must be formed first, because the AND
        // overwrites slice49.
        state.slice49 = state.slice57 ^ state.slice49;
        state.slice86 = state.slice49 & ~state.slice55;
        state.slice86 = state.slice116 ^ state.slice86;
        state.slice86 = state.slice86 & ~state.slice63;
        
        state.slice49 = state.slice49 & state.slice55;
        state.slice49 = state.slice69 ^ state.slice49;
        
        // This step reads slice59 while it still holds slice55 AND NOT slice116 from earlier;
        // slice59 is replaced right after.
        state.slice49 = state.slice49 & ~state.slice63;
        state.slice49 = state.slice59 ^ state.slice49;
        state.slice49 = state.slice89 & state.slice49;
        state.slice59 = state.slice47 & state.slice57;
        state.slice59 = state.slice39 ^ state.slice59;
        
        // slice69 and slice59 receive the same value, slice59 AND slice55. They diverge later:
        // slice69 gains slice79 and slice59 gains slice104.
        state.slice69 = state.slice59 & state.slice55;
        state.slice59 = state.slice59 & state.slice55;
        state.slice57 = state.slice47 & state.slice57;
        
        // slice116 is reused for slice39 AND NOT slice31, and slice165 for two masked forms of it.
        // The second slice165 feeds slice144, which is folded into slice110. The new slice110 is
        // folded into slice49, and that into slice56.
        state.slice116 = state.slice39 & ~state.slice31;
        state.slice165 = state.slice55 & ~state.slice116;
        state.slice165 = state.slice147 ^ state.slice165;
        state.slice98 = state.slice165 ^ state.slice98;
        
        state.slice165 = state.slice47 & ~state.slice116;
        state.slice165 = state.slice159 ^ state.slice165;
        state.slice144 = state.slice165 ^ state.slice144;
        state.slice110 = state.slice144 ^ state.slice110;
        state.slice49 = state.slice110 ^ state.slice49;
        state.slice56 = state.slice49 ^ state.slice56;
        
        // slice116 becomes slice47 AND (slice39 AND NOT slice31). slice49 is reused for slice31 OR
        // slice39 and XORed into slice79, which currently holds slice47 AND NOT (slice31 AND
        // slice39).
        state.slice116 = state.slice47 & state.slice116;
        
        state.slice49 = state.slice31 | state.slice39;
        state.slice79 = state.slice49 ^ state.slice79;
        
        // slice91 accumulates the new slice79, then is ORed with slice63 and XORed with slice142.
        // slice69 reads slice79 before slice79 is replaced, so those two steps must stay in this
        // order.
        state.slice91 = state.slice79 ^ state.slice91;
        state.slice91 = state.slice63 | state.slice91;
        state.slice91 = state.slice142 ^ state.slice91;
        
        state.slice69 = state.slice79 ^ state.slice69;
        // slice79 becomes slice116 XOR (slice47 AND slice55 AND NOT (slice31 OR slice39)).
        state.slice79 = state.slice47 & ~state.slice49;
        state.slice79 = state.slice79 & state.slice55;
        state.slice79 = state.slice116 ^ state.slice79;
        
        // This completes slice86: XOR with slice79, masking by slice89, XOR with slice98, and a
        // final XOR with the entry value of slice0, which is first assigned further down. slice98
        // is then reused for slice86 AND NOT slice76.
        state.slice86 = state.slice79 ^ state.slice86;
        state.slice86 = state.slice89 & ~state.slice86;
        state.slice86 = state.slice98 ^ state.slice86;
       
        state.slice86 = state.slice86 ^ state.slice0;
        state.slice98 = state.slice86 & ~state.slice76;
        
        // slice104 is folded with slice49 (slice31 OR slice39) and read into slice59. Only then is
        // slice104 rebuilt as slice159 XOR (slice47 AND NOT slice49), so slice104's entry value
        // survives only through slice59.
        state.slice104 = state.slice49 ^ state.slice104;
        state.slice59 = state.slice104 ^ state.slice59;
        state.slice104 = state.slice47 & ~state.slice49;
        state.slice104 = state.slice159 ^ state.slice104;
        // slice57 and slice92 are both XORed with slice49 and masked by NOT slice55. The masked
        // slice92 is read twice, once for the new slice49 and once for its own update, so slice92
        // must not change between those uses.
        state.slice57 = state.slice49 ^ state.slice57;
        state.slice57 = state.slice55 & ~state.slice57;
        state.slice57 = state.slice152 ^ state.slice57;
        state.slice92 = state.slice49 ^ state.slice92;
        state.slice49 = state.slice55 & ~state.slice92;
        state.slice49 = state.slice163 ^ state.slice49;
        state.slice49 = state.slice63 | state.slice49;
        state.slice49 = state.slice57 ^ state.slice49;
        // slice89 masks both results. slice49 keeps only its bits where slice89 is set, and
        // slice92 becomes slice89 AND NOT its previous value before being XORed with slice91 and
        // folded into slice24.
        state.slice49 = state.slice89 & state.slice49;
        state.slice92 = state.slice55 & ~state.slice92;
        state.slice92 = state.slice104 ^ state.slice92;
        state.slice92 = state.slice92 & ~state.slice63;
        state.slice92 = state.slice59 ^ state.slice92;
        state.slice92 = state.slice89 & ~state.slice92;
        state.slice92 = state.slice91 ^ state.slice92;
        // slice24 is written only here in transform.
        state.slice24 = state.slice92 ^ state.slice24;
        // slice92 is reused again for slice69 XOR (slice63 OR (slice147 XOR (slice55 AND
        // slice31))), then XORed into slice49, which is folded into slice124, written only here.
        // slice147 still holds the value formed from slice144 and slice47 above.
        state.slice92 = state.slice55 & state.slice31;
        state.slice92 = state.slice147 ^ state.slice92;
        state.slice92 = state.slice63 | state.slice92;
        state.slice92 = state.slice69 ^ state.slice92;
        
        state.slice49 = state.slice92 ^ state.slice49;
        state.slice124 = state.slice49 ^ state.slice124;
        // A third group begins. slice35 becomes slice52 XOR (slice4 OR slice35) from entry values,
        // and the chain through slice118 ends in slice61. slice61 is written only here, and the
        // many steps below that read it all see this value.
        state.slice35 = state.slice4 | state.slice35;
        state.slice35 = state.slice52 ^ state.slice35;
        state.slice118 = state.slice35 ^ state.slice118;
        state.slice61 = state.slice118 ^ state.slice61;
        
        // (slice61 OR slice5) XOR slice5 is slice61 AND NOT slice5. Masking by slice14 and XORing
        // back with slice61 gives slice61 AND NOT (slice14 AND NOT slice5). Example: slice61 =
        // 1111, slice5 = 1010 and slice14 = 1100 give 0101, then 0100, then 1011.
        state.slice118 = state.slice61 | state.slice5;
        state.slice118 = state.slice5 ^ state.slice118;
        state.slice118 = state.slice14 & state.slice118;
        state.slice118 = state.slice61 ^ state.slice118;
        
        // Many steps below start by masking a field with NOT slice61 (slice64, slice29, slice39,
        // slice65, slice19 and others). Where slice61 is set, those terms drop out and only the
        // XORed partner remains.
        state.slice35 = state.slice64 & ~state.slice61;
        state.slice35 = state.slice19 ^ state.slice35;
        
        state.slice52 = state.slice29 & ~state.slice61;
        state.slice52 = state.slice64 ^ state.slice52;
        
        // slice49 and slice92 split slice52 by slice53 into AND and AND NOT parts. Their union is
        // slice53, and they never share a set bit.
        state.slice49 = state.slice53 & state.slice52;
        state.slice92 = state.slice53 & ~state.slice52;
        
        // slice69 = slice5 AND NOT (slice64 AND NOT slice61 AND NOT slice53).
        state.slice69 = state.slice64 & ~state.slice61;
        state.slice69 = state.slice69 & ~state.slice53;
        state.slice69 = state.slice5 & ~state.slice69;
        
        state.slice147 = state.slice39 & ~state.slice61;
        
        state.slice147 = state.slice147 & ~state.slice31;
        
        // slice91 is (slice61 OR slice138) XOR slice126. It uses slice138's entry value, which is
        // only later masked by NOT slice61 in slice138's own update.
        state.slice91 = state.slice61 | state.slice138;
        state.slice91 = state.slice126 ^ state.slice91;
        
        // slice59 = slice14 AND NOT (slice137 XOR (slice65 AND NOT slice61)). It reads slice65 and
        // slice137 before either is overwritten further down.
        state.slice59 = state.slice65 & ~state.slice61;
        state.slice59 = state.slice137 ^ state.slice59;
        state.slice59 = state.slice14 & ~state.slice59;
        
        // slice104 = slice5 AND (slice35 XOR (slice53 AND NOT (slice37 XOR (slice19 AND NOT
        // slice61)))), with slice35 still holding slice19 XOR (slice64 AND NOT slice61).
        state.slice104 = state.slice19 & ~state.slice61;
        state.slice104 = state.slice37 ^ state.slice104;
        state.slice104 = state.slice53 & ~state.slice104;
        state.slice104 = state.slice35 ^ state.slice104;
        state.slice104 = state.slice5 & state.slice104;
        
        
        // slice35 is reused for slice18 XOR (slice61 OR slice37), which is folded into slice49. It
        // is then reused again for slice53 AND NOT (slice37 XOR (slice64 AND NOT slice61)).
        state.slice35 = state.slice61 | state.slice37;
        state.slice35 = state.slice18 ^ state.slice35;
        state.slice49 = state.slice35 ^ state.slice49;
        
        state.slice35 = state.slice64 & ~state.slice61;
        state.slice35 = state.slice37 ^ state.slice35;
        state.slice35 = state.slice53 & ~state.slice35;
        
        // slice57 reads slice39, slice65, slice14 and slice141 while each still holds its entry
        // value.
        state.slice57 = state.slice39 & ~state.slice61;
        state.slice57 = state.slice65 ^ state.slice57;
        state.slice57 = state.slice57 & state.slice14;
        state.slice57 = state.slice141 ^ state.slice57;
        
        // slice65 is replaced by slice5 XOR (slice61 OR slice126). slice163 becomes slice14 OR
        // that, XOR slice141, masked by NOT slice31. Only afterwards is slice65 itself masked by
        // NOT slice14, so slice163 sees the unmasked form.
        state.slice65 = state.slice61 | state.slice126;
        state.slice65 = state.slice5 ^ state.slice65;
        state.slice163 = state.slice14 | state.slice65;
        state.slice163 = state.slice141 ^ state.slice163;
        state.slice163 = state.slice163 & ~state.slice31;
        
        state.slice65 = state.slice65 & ~state.slice14;
        
        // slice138's entry value is masked by NOT slice61, passed through slice39 and slice14,
        // combined with slice91, and ORed with slice31.
        state.slice138 = state.slice138 & ~state.slice61;
        state.slice138 = state.slice39 ^ state.slice138;
        state.slice138 = state.slice14 & ~state.slice138;
        state.slice138 = state.slice91 ^ state.slice138;
        state.slice138 = state.slice31 | state.slice138;
        
        // slice143's entry value is used in two forms. First, slice61 OR slice143 goes to slice91.
        // Then slice143 is overwritten with the same OR XOR slice19, which is folded into slice92.
        state.slice91 = state.slice61 | state.slice143;
        state.slice91 = state.slice64 ^ state.slice91;
        
        // slice152 = slice37 XOR slice61 is kept for the slice106 chain below, and slice48 becomes
        // slice5 XOR (slice61 OR slice48).
        state.slice152 = state.slice37 ^ state.slice61;
        state.slice48 = state.slice61 | state.slice48;
        state.slice48 = state.slice5 ^ state.slice48;
        state.slice143 = state.slice61 | state.slice143;
        state.slice143 = state.slice19 ^ state.slice143;
        state.slice92 = state.slice143 ^ state.slice92;
        
        // slice141 XOR (slice141 AND NOT slice61) equals slice141 AND slice61. Example: slice141 =
        // 1100 and slice61 = 1010 give 1100 XOR 0100 = 1000. That result is masked by NOT slice14
        // and ORed with slice31.
        state.slice143 = state.slice141 & ~state.slice61;
        state.slice143 = state.slice141 ^ state.slice143;
        state.slice143 = state.slice143 & ~state.slice14;
        state.slice143 = state.slice31 | state.slice143;
        
        // slice159 becomes slice53 AND NOT (slice27 XOR (slice29 AND NOT slice61)). slice27 is
        // read with its entry value and replaced right after by slice29 XOR slice61, which feeds
        // slice80 and slice104.
        state.slice159 = state.slice29 & ~state.slice61;
        state.slice159 = state.slice27 ^ state.slice159;
        state.slice159 = state.slice53 & ~state.slice159;
        
        state.slice27 = state.slice29 ^ state.slice61;
        state.slice80 = state.slice27 ^ state.slice80;
        state.slice104 = state.slice80 ^ state.slice104;
        
        // slice141's entry value is used once more, in slice61 OR slice141, before slice141
        // becomes slice13 OR (slice48 XOR (slice31 OR (slice73 XOR that))).
        state.slice141 = state.slice61 | state.slice141;
        state.slice141 = state.slice73 ^ state.slice141;
        state.slice141 = state.slice31 | state.slice141;
        state.slice141 = state.slice48 ^ state.slice141;
        state.slice141 = state.slice13 | state.slice141;
        
        // slice106 = slice152 XOR (slice53 AND NOT (slice37 XOR (slice106 AND NOT slice61))),
        // where slice152 is still slice37 XOR slice61.
        state.slice106 = state.slice106 & ~state.slice61;
        state.slice106 = state.slice37 ^ state.slice106;
        state.slice106 = state.slice53 & ~state.slice106;
        state.slice106 = state.slice152 ^ state.slice106;
        
        // slice137 takes slice61. Then slice59, slice138, slice141 and slice50 form an XOR chain,
        // so slice50, written only here, collects the chain with its entry value mixed in.
        state.slice137 = state.slice137 ^ state.slice61;
        state.slice59 = state.slice137 ^ state.slice59;
        state.slice138 = state.slice59 ^ state.slice138;
        state.slice141 = state.slice138 ^ state.slice141;
        state.slice50 = state.slice141 ^ state.slice50;
        
        // The same value, slice50 OR slice34, is written to slice141, slice138 and slice59, and
        // slice137 gets slice34 AND NOT slice50. Each copy is later combined with a different term
        // derived from slice6.
        state.slice141 = state.slice50 | state.slice34;
        state.slice138 = state.slice50 | state.slice34;
        state.slice59 = state.slice50 | state.slice34;
        state.slice137 = state.slice34 & ~state.slice50;
        
        // slice78 gets slice61 XORed in. slice53 AND slice78 is computed twice, once XORed with
        // slice91 and once with slice27, because slice152 is overwritten in between.
        state.slice78 = state.slice78 ^ state.slice61;
        
        state.slice152 = state.slice53 & state.slice78;
        state.slice152 = state.slice91 ^ state.slice152;
        // slice152 XOR (slice5 AND NOT slice152) is slice152 OR slice5, which is then masked by
        // NOT slice45.
        state.slice91 = state.slice5 & ~state.slice152;
        state.slice91 = state.slice152 ^ state.slice91;
        state.slice91 = state.slice91 & ~state.slice45;
        
        // slice152 becomes slice106 XOR (slice5 AND (slice27 XOR (slice53 AND slice78))). It is
        // combined with slice91 and folded into slice2.
        state.slice152 = state.slice53 & state.slice78;
        state.slice152 = state.slice27 ^ state.slice152;
        state.slice152 = state.slice5 & state.slice152;
        state.slice152 = state.slice106 ^ state.slice152;
        state.slice91 = state.slice152 ^ state.slice91;
        state.slice2 = state.slice91 ^ state.slice2;
        // slice78 is reduced to slice5 AND NOT (slice78 OR slice53) and is next read when combined
        // with the new slice19.
        state.slice78 = state.slice78 | state.slice53;
        state.slice78 = state.slice5 & ~state.slice78;
        
        // slice91 is rebuilt from slice61 OR slice126, masked by NOT slice31 and NOT slice13
        // around slice118. slice118 is then replaced by slice29 XOR (slice61 OR slice64) and feeds
        // slice35, slice69 and slice93 in that order.
        state.slice91 = state.slice61 | state.slice126;
        state.slice91 = state.slice91 & ~state.slice31;
        state.slice91 = state.slice118 ^ state.slice91;
        state.slice91 = state.slice91 & ~state.slice13;
        state.slice118 = state.slice61 | state.slice64;
        state.slice118 = state.slice29 ^ state.slice118;
        state.slice35 = state.slice118 ^ state.slice35;
        state.slice69 = state.slice35 ^ state.slice69;
        state.slice93 = state.slice118 ^ state.slice93;
        state.slice93 = state.slice5 & ~state.slice93;
        state.slice93 = state.slice92 ^ state.slice93;
        
        // (slice61 OR slice126) XOR slice126 is slice61 AND NOT slice126. It is XORed into
        // slice147, which currently holds slice39 AND NOT slice61 AND NOT slice31.
        state.slice92 = state.slice61 | state.slice126;
        state.slice92 = state.slice126 ^ state.slice92;
        state.slice147 = state.slice92 ^ state.slice147;
        state.slice147 = state.slice147 | state.slice13;
        
        // slice92 is rebuilt over seven steps and folded into slice10, written only here. slice8
        // AND NOT slice10 and slice10 XOR slice8 are then taken from that result.
        state.slice92 = state.slice61 | state.slice29;
        state.slice92 = state.slice53 & ~state.slice92;
        state.slice92 = state.slice19 ^ state.slice92;
        state.slice92 = state.slice5 & ~state.slice92;
        state.slice92 = state.slice37 ^ state.slice92;
        state.slice92 = state.slice92 | state.slice45;
        state.slice92 = state.slice104 ^ state.slice92;
        state.slice10 = state.slice92 ^ state.slice10;
        
        state.slice92 = state.slice8 & ~state.slice10;
        state.slice104 = state.slice10 ^ state.slice8;
        // slice19 = slice52 XOR (slice53 AND NOT slice61). It is combined with the reduced slice78
        // and ORed with slice45, then slice69 is XORed in and the whole is folded into slice6,
        // written only here.
        state.slice19 = state.slice53 & ~state.slice61;
        state.slice19 = state.slice52 ^ state.slice19;
        state.slice78 = state.slice19 ^ state.slice78;
        state.slice78 = state.slice45 | state.slice78;
        state.slice78 = state.slice69 ^ state.slice78;
        
        // slice6 drives a dense block of products with slice34 and slice50. slice19, slice52 and
        // slice118 all receive slice69 AND NOT slice50, where slice69 = slice6 AND NOT slice34.
        // slice52 and slice118 then diverge by what is XORed into each.
        state.slice6 = state.slice78 ^ state.slice6;
        state.slice78 = state.slice6 & ~state.slice50;
        state.slice69 = state.slice6 & ~state.slice34;
        
        state.slice19 = state.slice69 & ~state.slice50;
        state.slice52 = state.slice69 & ~state.slice50;
        state.slice118 = state.slice69 & ~state.slice50;
        // (slice50 OR slice6) XOR slice6 is slice50 AND NOT slice6. slice152 = slice34 XOR slice6
        // is masked and XORed into several fields, and finally becomes slice34 XOR (slice50 OR
        // (slice34 XOR slice6)).
        state.slice35 = state.slice50 | state.slice6;
        state.slice35 = state.slice6 ^ state.slice35;
        state.slice152 = state.slice34 ^ state.slice6;
        state.slice106 = state.slice152 & ~state.slice50;
        state.slice78 = state.slice152 ^ state.slice78;
        state.slice27 = state.slice152 & ~state.slice50;
        state.slice152 = state.slice50 | state.slice152;
        state.slice152 = state.slice34 ^ state.slice152;
        state.slice59 = state.slice6 ^ state.slice59;
        state.slice73 = state.slice50 | state.slice6;
        state.slice73 = state.slice69 ^ state.slice73;
        state.slice80 = state.slice6 ^ state.slice50;
        state.slice79 = state.slice6 & ~state.slice50;
        state.slice116 = state.slice6 & ~state.slice50;
        // slice142 = slice34 OR slice6 is read by several steps before slice142 AND NOT slice6,
        // which is slice34 AND NOT slice6, is taken. slice69 is then reused twice in a row, so the
        // XOR into slice141 must read it before it becomes slice50 OR slice142.
        state.slice142 = state.slice34 | state.slice6;
        state.slice137 = state.slice142 ^ state.slice137;
        state.slice110 = state.slice50 | state.slice142;
        state.slice110 = state.slice69 ^ state.slice110;
        state.slice118 = state.slice142 ^ state.slice118;
        state.slice116 = state.slice142 ^ state.slice116;
        state.slice69 = state.slice142 & ~state.slice6;
        state.slice141 = state.slice69 ^ state.slice141;
        state.slice69 = state.slice50 | state.slice142;
        state.slice144 = state.slice50 | state.slice6;
        // slice165 starts as slice34 AND NOT slice6 and is read four times before being replaced
        // by slice34 AND slice6. That value goes into slice106, slice138, slice52 and slice151.
        // slice165 then becomes slice6 AND NOT (slice34 AND slice6), which is slice6 AND NOT
        // slice34.
        state.slice165 = state.slice34 & ~state.slice6;
        state.slice166 = state.slice165 & ~state.slice50;
        state.slice166 = state.slice34 ^ state.slice166;
        state.slice79 = state.slice165 ^ state.slice79;
        state.slice17 = state.slice165 & ~state.slice50;
        state.slice17 = state.slice142 ^ state.slice17;
        state.slice27 = state.slice165 ^ state.slice27;
        state.slice165 = state.slice34 & state.slice6;
        state.slice106 = state.slice165 ^ state.slice106;
        state.slice138 = state.slice165 ^ state.slice138;
        state.slice52 = state.slice165 ^ state.slice52;
        state.slice151 = state.slice50 | state.slice165;
        state.slice151 = state.slice34 ^ state.slice151;
        state.slice165 = state.slice6 & ~state.slice165;
        // slice133 = slice39 XOR (slice126 AND NOT slice61) feeds two chains: through slice111
        // (masked by NOT slice31, XOR slice57, OR slice13), and through slice65, slice163 and
        // slice147 into slice122.
        state.slice133 = state.slice126 & ~state.slice61;
        state.slice133 = state.slice39 ^ state.slice133;
        state.slice111 = state.slice133 ^ state.slice111;
        state.slice111 = state.slice111 & ~state.slice31;
        state.slice111 = state.slice57 ^ state.slice111;
        state.slice111 = state.slice13 | state.slice111;
        state.slice65 = state.slice133 ^ state.slice65;
        state.slice163 = state.slice65 ^ state.slice163;
        state.slice147 = state.slice163 ^ state.slice147;
        state.slice122 = state.slice147 ^ state.slice122;
        
        // slice122 is written only once, above. It is read through NOT in many masks below,
        // including slice147, slice163 and much of the slice23 block.
        state.slice147 = state.slice6 & ~state.slice122;
        state.slice163 = state.slice56 & ~state.slice122;
        // slice18 masks its entry value by NOT slice61, takes slice64 and feeds slice159. slice159
        // gathers slice5, slice49, slice45, slice93 and finally the entry value of slice21, and is
        // then read by slice93, slice49 and slice18.
        state.slice18 = state.slice18 & ~state.slice61;
        state.slice18 = state.slice64 ^ state.slice18;
        state.slice159 = state.slice18 ^ state.slice159;
        state.slice159 = state.slice5 & state.slice159;
        state.slice159 = state.slice49 ^ state.slice159;
        state.slice159 = state.slice45 | state.slice159;
        state.slice159 = state.slice93 ^ state.slice159;
        state.slice159 = state.slice159 ^ state.slice21;
        state.slice93 = state.slice76 | state.slice159;
        
        state.slice49 = state.slice159 & ~state.slice76;
        state.slice18 = state.slice86 | state.slice159;
        
        // slice126 = slice103 XOR (slice31 OR (slice61 XOR (slice126 AND NOT slice61 AND NOT
        // slice14))). slice61 and the masked term never share a set bit, so the inner XOR equals
        // their OR.
        state.slice126 = state.slice126 & ~state.slice61;
        state.slice126 = state.slice126 & ~state.slice14;
        state.slice126 = state.slice61 ^ state.slice126;
        state.slice126 = state.slice31 | state.slice126;
        state.slice126 = state.slice103 ^ state.slice126;
        
        // slice32 is folded with slice91 once here, and later reads of slice32 see this new value.
        // slice91 is then reused for slice48 XOR ((slice5 XOR (slice39 AND NOT slice61)) AND NOT
        // slice14).
        state.slice91 = state.slice126 ^ state.slice91;
        state.slice32 = state.slice91 ^ state.slice32;
        state.slice91 = state.slice39 & ~state.slice61;
        state.slice91 = state.slice5 ^ state.slice91;
        state.slice91 = state.slice91 & ~state.slice14;
        state.slice91 = state.slice48 ^ state.slice91;
        // slice54 collects slice111 after slice143 is folded in. slice111 is then reused for
        // slice54 OR slice164, where slice164 is the value finished in the first group.
        state.slice143 = state.slice91 ^ state.slice143;
        state.slice111 = state.slice143 ^ state.slice111;
        state.slice54 = state.slice111 ^ state.slice54;
        state.slice111 = state.slice54 | state.slice164;
        // slice155, slice3 and slice66 are read with entry values to build a term masked by
        // slice62, still at its entry value. That term is folded into slice12, which is written
        // only here and drives the next block.
        state.slice155 = state.slice155 & ~state.slice4;
        state.slice155 = state.slice3 ^ state.slice155;
        state.slice155 = state.slice62 & state.slice155;
        state.slice155 = state.slice66 ^ state.slice155;
        state.slice12 = state.slice155 ^ state.slice12;
        // slice12 is split by slice134, slice115 and slice157, and the results are masked by
        // slice89, slice112 and slice63. First slice3 takes slice89 AND (slice12 AND NOT
        // slice134); then slice66 is overwritten with slice89 AND NOT that term, so the slice3
        // line must come first.
        state.slice155 = state.slice148 ^ state.slice12;
        state.slice66 = state.slice12 & ~state.slice134;
        state.slice3 = state.slice89 & state.slice66;
        state.slice66 = state.slice89 & ~state.slice66;
        state.slice66 = state.slice157 ^ state.slice66;
        state.slice66 = state.slice112 & state.slice66;
        state.slice143 = state.slice12 & ~state.slice115;
        state.slice143 = state.slice134 ^ state.slice143;
        state.slice143 = state.slice89 & state.slice143;
        state.slice91 = state.slice12 & ~state.slice134;
        state.slice91 = state.slice115 ^ state.slice91;
        state.slice48 = state.slice89 & state.slice91;
        state.slice48 = state.slice155 ^ state.slice48;
        state.slice66 = state.slice48 ^ state.slice66;
        state.slice48 = state.slice89 | state.slice91;
        state.slice48 = state.slice112 & state.slice48;
        state.slice155 = state.slice12 & state.slice134;
        state.slice155 = state.slice81 ^ state.slice155;
        // slice126 and slice155 receive the same product, slice89 AND (slice81 XOR (slice12 AND
        // slice134)). slice155 later gains slice64, and slice126 gains slice148.
        state.slice126 = state.slice89 & state.slice155;
        state.slice155 = state.slice89 & state.slice155;
        state.slice103 = state.slice12 & state.slice134;
        state.slice103 = state.slice115 ^ state.slice103;
        state.slice103 = state.slice89 & ~state.slice103;
        state.slice64 = state.slice12 & ~state.slice134;
        state.slice64 = state.slice81 ^ state.slice64;
        state.slice155 = state.slice64 ^ state.slice155;
        state.slice155 = state.slice112 & ~state.slice155;
        state.slice64 = state.slice12 & ~state.slice134;
        state.slice64 = state.slice157 ^ state.slice64;
        state.slice64 = state.slice89 & state.slice64;
        state.slice64 = state.slice112 & ~state.slice64;
        // slice81's entry value has already been used in slice155 and slice64, so the field is
        // reused for slice157 XOR slice12. slice88 masks its entry value the same way, slice12 AND
        // NOT slice88, before being XORed with slice157.
        state.slice81 = state.slice157 ^ state.slice12;
        state.slice143 = state.slice81 ^ state.slice143;
        state.slice81 = state.slice81 & ~state.slice89;
        state.slice88 = state.slice12 & ~state.slice88;
        state.slice88 = state.slice157 ^ state.slice88;
        state.slice81 = state.slice88 ^ state.slice81;
        state.slice81 = state.slice112 & state.slice81;
        state.slice81 = state.slice143 ^ state.slice81;
        // slice63 is applied by OR to slice81 here, but by AND to slice155 and slice126 below.
        state.slice81 = state.slice63 | state.slice81;
        state.slice143 = state.slice134 ^ state.slice12;
        state.slice143 = state.slice89 & state.slice143;
        state.slice143 = state.slice88 ^ state.slice143;
        // slice70's entry value appears in two places, slice12 AND NOT slice70 and slice70 XOR
        // (slice12 AND NOT slice148), before slice70 is reused in the slice30 block.
        state.slice88 = state.slice12 & ~state.slice70;
        state.slice3 = state.slice88 ^ state.slice3;
        state.slice155 = state.slice3 ^ state.slice155;
        state.slice155 = state.slice155 & state.slice63;
        state.slice148 = state.slice12 & ~state.slice148;
        state.slice148 = state.slice70 ^ state.slice148;
        // slice139 folds the new slice148, is masked by slice112 and slice63, is XORed with
        // slice66, and is folded into slice40.
        state.slice139 = state.slice148 ^ state.slice139;
        state.slice139 = state.slice112 & ~state.slice139;
        state.slice139 = state.slice63 & ~state.slice139;
        state.slice139 = state.slice66 ^ state.slice139;
        state.slice40 = state.slice139 ^ state.slice40;
        state.slice126 = state.slice148 ^ state.slice126;
        state.slice126 = state.slice112 & state.slice126;
        state.slice126 = state.slice143 ^ state.slice126;
        state.slice126 = state.slice126 & state.slice63;
        state.slice143 = state.slice12 & state.slice134;
        state.slice143 = state.slice134 ^ state.slice143;
        state.slice143 = state.slice89 & ~state.slice143;
        state.slice143 = state.slice91 ^ state.slice143;
        state.slice64 = state.slice143 ^ state.slice64;
        state.slice126 = state.slice64 ^ state.slice126;
        // slice30, written only here, collects slice126. It then anchors a block of masks with
        // slice10, slice8 and slice164.
        state.slice30 = state.slice126 ^ state.slice30;
        // slice126 = slice30 AND NOT slice10, so slice30 AND NOT slice126 is slice30 AND slice10.
        // Example: slice30 = 1100 and slice10 = 1010 give slice126 = 0100 and slice143 = 1000,
        // which is then XORed with slice8.
        state.slice126 = state.slice30 & ~state.slice10;
        state.slice143 = state.slice30 & ~state.slice126;
        state.slice143 = state.slice143 ^ state.slice8;
        state.slice91 = state.slice164 | state.slice30;
        state.slice148 = state.slice54 | state.slice91;
        // By the same rule, slice66 = slice30 AND NOT (slice30 AND NOT slice164) is slice30 AND
        // slice164.
        state.slice139 = state.slice30 & ~state.slice164;
        state.slice66 = state.slice30 & ~state.slice139;
        state.slice70 = state.slice8 & ~state.slice30;
        // slice3 holds slice30 AND slice10 only while it feeds slice70, slice88 and slice133. It
        // is then replaced by slice10 AND NOT slice30, and later by slice126 XOR (slice8 AND NOT
        // slice30), so each reader depends on its position.
        state.slice3 = state.slice30 & state.slice10;
        state.slice70 = state.slice3 ^ state.slice70;
        state.slice88 = state.slice8 & state.slice3;
        state.slice157 = state.slice164 ^ state.slice30;
        state.slice65 = state.slice8 & state.slice30;
        state.slice65 = state.slice126 ^ state.slice65;
        state.slice133 = state.slice8 & state.slice30;
        state.slice133 = state.slice3 ^ state.slice133;
        state.slice3 = state.slice10 & ~state.slice30;
        state.slice57 = state.slice3 | state.slice30;
        state.slice57 = state.slice57 ^ state.slice8;
        state.slice88 = state.slice3 ^ state.slice88;
        state.slice90 = state.slice8 & state.slice30;
        state.slice90 = state.slice3 ^ state.slice90;
        state.slice3 = state.slice8 & ~state.slice30;
        state.slice3 = state.slice126 ^ state.slice3;
        state.slice68 = state.slice8 & ~state.slice30;
        state.slice43 = state.slice164 & ~state.slice30;
        state.slice125 = state.slice30 | state.slice43;
        // slice96 = slice10 XOR slice30. slice150 = slice96 XOR (slice8 AND NOT slice96) is
        // slice96 OR slice8, while slice87 = slice96 XOR (slice8 AND slice96) is slice96 AND NOT
        // slice8.
        state.slice96 = state.slice10 ^ state.slice30;
        state.slice150 = state.slice8 & ~state.slice96;
        state.slice150 = state.slice96 ^ state.slice150;
        state.slice87 = state.slice8 & state.slice96;
        state.slice87 = state.slice96 ^ state.slice87;
        state.slice68 = state.slice96 ^ state.slice68;
        state.slice146 = state.slice8 & state.slice96;
        state.slice146 = state.slice30 ^ state.slice146;
        state.slice113 = state.slice8 & state.slice30;
        state.slice113 = state.slice10 ^ state.slice113;
        state.slice127 = state.slice164 & state.slice30;
        // slice81 takes slice64 and is folded into slice26. slice85's entry value is masked by
        // slice12 and passed through slice103 and slice48 into slice155, which is folded into
        // slice15.
        state.slice81 = state.slice64 ^ state.slice81;
        state.slice26 = state.slice81 ^ state.slice26;
        state.slice85 = state.slice12 & state.slice85;
        state.slice85 = state.slice134 ^ state.slice85;
        state.slice103 = state.slice85 ^ state.slice103;
        state.slice48 = state.slice103 ^ state.slice48;
        state.slice155 = state.slice48 ^ state.slice155;
        state.slice15 = state.slice155 ^ state.slice15;
        // slice147 becomes slice15 AND NOT (slice6 AND NOT slice122).
        state.slice147 = state.slice15 & ~state.slice147;
        // slice21's entry value, already XORed into slice159, is read once more. (slice21 AND
        // slice4) XOR slice67, ORed with slice0 (all still entry values), is folded into slice102.
        state.slice21 = state.slice21 & state.slice4;
        state.slice21 = state.slice67 ^ state.slice21;
        state.slice21 = state.slice0 | state.slice21;
        state.slice102 = state.slice21 ^ state.slice102;
        // slice102 is masked by NOT slice62, still at its entry value, and XORed with slice128. It
        // is then folded into slice154, which anchors the block below.
        state.slice102 = state.slice102 & ~state.slice62;
        state.slice102 = state.slice128 ^ state.slice102;
        state.slice154 = state.slice102 ^ state.slice154;
        // slice102 is reused for slice154 AND NOT slice161, and both slice128 and slice102 take
        // slice11 OR that value. slice128 later gains slice103 and slice102 gains slice58, so the
        // two copies diverge.
        state.slice102 = state.slice154 & ~state.slice161;
        state.slice128 = state.slice11 | state.slice102;
        state.slice102 = state.slice11 | state.slice102;
        // Several fields here combine slice154 with their own entry value by AND or AND NOT
        // (slice94, slice160, slice100, slice28, slice99, slice130) and then XOR with a partner,
        // with slice75 masking several of them. slice153 is the reverse: slice153 AND NOT
        // slice154.
        state.slice94 = state.slice154 & state.slice94;
        state.slice94 = state.slice167 ^ state.slice94;
        state.slice94 = state.slice75 & ~state.slice94;
        state.slice160 = state.slice154 & ~state.slice160;
        state.slice160 = state.slice169 ^ state.slice160;
        // slice169 is read with its entry value for slice160. It is then replaced by slice11 AND
        // (slice161 XOR (slice154 AND NOT slice161)), which is slice11 AND (slice154 OR slice161).
        state.slice169 = state.slice154 & ~state.slice161;
        state.slice169 = state.slice161 ^ state.slice169;
        state.slice169 = state.slice11 & state.slice169;
        state.slice100 = state.slice154 & ~state.slice100;
        state.slice100 = state.slice114 ^ state.slice100;
        state.slice100 = state.slice75 & ~state.slice100;
        state.slice153 = state.slice153 & ~state.slice154;
        state.slice114 = state.slice154 & ~state.slice11;
        state.slice167 = state.slice154 & state.slice161;
        state.slice21 = state.slice154 & ~state.slice77;
        state.slice21 = state.slice101 ^ state.slice21;
        state.slice0 = state.slice154 & state.slice156;
        state.slice0 = state.slice145 ^ state.slice0;
        state.slice0 = state.slice75 & ~state.slice0;
        state.slice28 = state.slice154 & ~state.slice28;
        state.slice28 = state.slice72 ^ state.slice28;
        state.slice28 = state.slice75 & ~state.slice28;
        state.slice28 = state.slice160 ^ state.slice28;
        // slice160 = slice161 XOR (slice154 AND slice161) is slice161 AND NOT slice154, which is
        // then masked by NOT slice11.
        state.slice160 = state.slice154 & state.slice161;
        state.slice160 = state.slice161 ^ state.slice160;
        state.slice160 = state.slice160 & ~state.slice11;
        // slice72 takes (slice58 OR slice154) XOR slice101 and is XORed into slice0. It is then
        // reused for a chain through slice162, slice75, slice123, slice121 and slice28 that ends
        // in slice46, written only here.
        state.slice72 = state.slice58 | state.slice154;
        state.slice72 = state.slice101 ^ state.slice72;
        state.slice0 = state.slice72 ^ state.slice0;
        state.slice72 = state.slice154 & state.slice101;
        state.slice72 = state.slice162 ^ state.slice72;
        state.slice72 = state.slice75 & state.slice72;
        state.slice72 = state.slice123 ^ state.slice72;
        state.slice72 = state.slice121 & ~state.slice72;
        state.slice72 = state.slice28 ^ state.slice72;
        state.slice46 = state.slice72 ^ state.slice46;
        state.slice99 = state.slice154 & ~state.slice99;
        state.slice99 = state.slice58 ^ state.slice99;
        state.slice99 = state.slice75 & state.slice99;
        state.slice99 = state.slice21 ^ state.slice99;
        state.slice130 = state.slice154 & ~state.slice130;
        state.slice130 = state.slice162 ^ state.slice130;
        state.slice94 = state.slice130 ^ state.slice94;
        // slice156's entry value is masked by slice154 and XORed with slice158. slice121 AND NOT
        // that result is combined with slice94 and folded into slice23, which frees slice156 for
        // the slice23 block.
        state.slice156 = state.slice154 & state.slice156;
        state.slice156 = state.slice158 ^ state.slice156;
        state.slice156 = state.slice121 & ~state.slice156;
        state.slice156 = state.slice94 ^ state.slice156;
        state.slice23 = state.slice156 ^ state.slice23;
        
        // slice23, slice6 and slice122 form the next products, and slice158 = slice23 XOR slice6
        // is the common term. slice156 is rewritten several times in this stretch, and each reader
        // takes the value set just before it.
        state.slice156 = state.slice23 | state.slice6;
        state.slice94 = state.slice23 & ~state.slice122;
        
        state.slice158 = state.slice23 ^ state.slice6;
        state.slice130 = state.slice158 & ~state.slice122;
        state.slice130 = state.slice23 ^ state.slice130;
        state.slice130 = state.slice15 & ~state.slice130;
        
        // slice158 AND NOT slice122 is computed three times, for slice130, slice162 and slice156,
        // rather than stored once.
        state.slice162 = state.slice158 & ~state.slice122;
        state.slice162 = state.slice156 ^ state.slice162;
        state.slice162 = state.slice15 & ~state.slice162;
        state.slice156 = state.slice158 & ~state.slice122;
        state.slice156 = state.slice6 ^ state.slice156;
        state.slice147 = state.slice156 ^ state.slice147;
        state.slice94 = state.slice158 ^ state.slice94;
        state.slice94 = state.slice15 & state.slice94;
        // (slice122 OR slice158) XOR slice158 is slice122 AND NOT slice158. That value is split by
        // slice15 into slice158 (AND) and slice156 (AND NOT), and slice158 must be set first
        // because the second line overwrites slice156.
        state.slice156 = state.slice122 | state.slice158;
        state.slice156 = state.slice23 ^ state.slice156;
        state.slice162 = state.slice156 ^ state.slice162;
        state.slice156 = state.slice122 | state.slice158;
        state.slice156 = state.slice158 ^ state.slice156;
        state.slice158 = state.slice156 & state.slice15;
        state.slice156 = state.slice156 & ~state.slice15;
        // slice21 = slice6 AND NOT slice23 feeds slice58, slice72, slice158 and slice28. slice145
        // = slice6 AND slice23 goes into slice123 together with slice122 OR slice23.
        state.slice21 = state.slice6 & ~state.slice23;
        state.slice58 = state.slice122 | state.slice21;
        state.slice72 = state.slice15 & ~state.slice21;
        state.slice158 = state.slice21 ^ state.slice158;
        state.slice158 = state.slice36 | state.slice158;
        state.slice28 = state.slice21 & ~state.slice122;
        state.slice123 = state.slice122 | state.slice23;
        state.slice145 = state.slice6 & state.slice23;
        state.slice123 = state.slice145 ^ state.slice123;
        state.slice94 = state.slice123 ^ state.slice94;
        state.slice158 = state.slice94 ^ state.slice158;
        state.slice94 = state.slice23 & ~state.slice6;
        state.slice123 = state.slice94 & ~state.slice122;
        state.slice123 = state.slice21 ^ state.slice123;
        state.slice72 = state.slice123 ^ state.slice72;
        state.slice72 = state.slice36 | state.slice72;
        state.slice72 = state.slice162 ^ state.slice72;
        // slice72 is split by slice124 into slice124 AND NOT slice72, stored in slice162, and
        // slice72 AND NOT slice124. The first must be taken before slice72 is overwritten.
        state.slice162 = state.slice124 & ~state.slice72;
        state.slice72 = state.slice72 & ~state.slice124;
        state.slice123 = state.slice15 & ~state.slice94;
        state.slice123 = state.slice28 ^ state.slice123;
        state.slice123 = state.slice123 & ~state.slice36;
        state.slice58 = state.slice94 ^ state.slice58;
        state.slice130 = state.slice58 ^ state.slice130;
        state.slice123 = state.slice130 ^ state.slice123;
        // slice123 is also split by slice124. The OR, XORed with slice158, goes into slice7.
        // slice123 AND slice124, XORed with slice158 and slice75, becomes the final slice123 that
        // the later slice67 block reads.
        state.slice130 = state.slice124 | state.slice123;
        state.slice130 = state.slice158 ^ state.slice130;
        state.slice7 = state.slice130 ^ state.slice7;
        state.slice123 = state.slice123 & state.slice124;
        state.slice123 = state.slice158 ^ state.slice123;
        state.slice123 = state.slice123 ^ state.slice75;
        // slice156 is completed and folded into both slice72 and slice162, which are folded into
        // slice53 and slice63. Each of those two is written only here, so later reads of slice63
        // see this value.
        state.slice156 = state.slice94 ^ state.slice156;
        state.slice156 = state.slice36 | state.slice156;
        state.slice156 = state.slice147 ^ state.slice156;
        state.slice72 = state.slice156 ^ state.slice72;
        state.slice53 = state.slice72 ^ state.slice53;
        state.slice162 = state.slice156 ^ state.slice162;
        state.slice63 = state.slice162 ^ state.slice63;
        // slice101's entry value was read above and is masked once more by slice154 here. It is
        // then XORed with slice82 and chained through slice100 and slice99 into slice132.
        state.slice101 = state.slice154 & ~state.slice101;
        state.slice101 = state.slice82 ^ state.slice101;
        state.slice100 = state.slice101 ^ state.slice100;
        state.slice100 = state.slice121 & ~state.slice100;
        state.slice100 = state.slice99 ^ state.slice100;
        state.slice132 = state.slice100 ^ state.slice132;
        // slice132 AND NOT slice122 goes into both slice99 and slice101. Both slice82 and slice101
        // then end as slice56 AND slice132 AND NOT slice122.
        state.slice100 = state.slice132 | state.slice92;
        state.slice99 = state.slice132 & ~state.slice122;
        state.slice101 = state.slice132 & ~state.slice122;
        state.slice82 = state.slice101 & state.slice56;
        state.slice101 = state.slice101 & state.slice56;
        state.slice162 = state.slice56 | state.slice132;
        state.slice162 = state.slice162 & ~state.slice36;
        state.slice156 = state.slice122 | state.slice132;
        state.slice72 = state.slice56 & ~state.slice156;
        state.slice156 = state.slice56 & state.slice156;
        // slice77's entry value is masked by slice154, chained with slice107, slice75, slice153,
        // slice121 and slice0, and folded into slice135. slice135, written only here, is the pivot
        // with slice2, slice26, slice34 and slice149 for the block that follows.
        state.slice77 = state.slice154 & state.slice77;
        state.slice77 = state.slice107 ^ state.slice77;
        state.slice77 = state.slice75 & ~state.slice77;
        state.slice77 = state.slice153 ^ state.slice77;
        state.slice77 = state.slice121 & ~state.slice77;
        state.slice77 = state.slice0 ^ state.slice77;
        state.slice135 = state.slice77 ^ state.slice135;
        // slice0 is now slice135 OR slice26, and (slice2 OR slice0) XOR slice0 is slice2 AND NOT
        // slice0, which is then masked by slice34.
        state.slice77 = state.slice135 & ~state.slice2;
        state.slice77 = state.slice77 & ~state.slice149;
        state.slice0 = state.slice135 | state.slice26;
        state.slice153 = state.slice2 | state.slice0;
        state.slice153 = state.slice0 ^ state.slice153;
        state.slice153 = state.slice34 & state.slice153;
        
        // slice0 AND NOT slice2 is formed three times, into slice107, slice94 and slice158, and
        // each copy is then combined differently. slice107 is split by slice34 into an AND copy in
        // slice147 and an AND NOT copy kept in slice107.
        state.slice107 = state.slice0 & ~state.slice2;
        state.slice107 = state.slice135 ^ state.slice107;
        state.slice147 = state.slice34 & state.slice107;
        state.slice107 = state.slice107 & ~state.slice34;
        state.slice94 = state.slice0 & ~state.slice2;
        state.slice158 = state.slice0 & ~state.slice2;
        // slice130 = slice0 AND NOT slice26 is read into slice58 before slice130 is ORed with
        // slice2 and slice34.
        state.slice130 = state.slice0 & ~state.slice26;
        state.slice58 = state.slice2 | state.slice130;
        state.slice58 = state.slice135 ^ state.slice58;
        state.slice130 = state.slice2 | state.slice130;
        state.slice130 = state.slice130 | state.slice34;
        // slice28 takes slice135 AND NOT slice26. slice21 masks it by NOT slice2 before slice28
        // itself is masked the same way, so both carry slice135 AND NOT slice26 AND NOT slice2,
        // but slice21 also has slice26 XORed in.
        state.slice28 = state.slice135 & ~state.slice26;
        state.slice21 = state.slice28 & ~state.slice2;
        state.slice21 = state.slice26 ^ state.slice21;
        state.slice28 = state.slice28 & ~state.slice2;
        state.slice145 = state.slice135 & ~state.slice2;
        // slice67 = slice135 XOR slice26 is the common term for slice155, slice158, slice107 and
        // slice28 below. It is read again for slice0 near the end of this block.
        state.slice67 = state.slice135 ^ state.slice26;
        state.slice155 = state.slice67 & ~state.slice2;
        state.slice48 = state.slice34 | state.slice155;
        state.slice48 = state.slice58 ^ state.slice48;
        state.slice155 = state.slice155 & ~state.slice34;
        state.slice155 = state.slice21 ^ state.slice155;
        state.slice158 = state.slice67 ^ state.slice158;
        state.slice158 = state.slice158 & ~state.slice34;
        state.slice158 = state.slice58 ^ state.slice158;
        // slice105 is applied by OR or AND NOT to several terms, and slice24 masks the final
        // combinations by AND or AND NOT. slice21, slice158, slice85 and slice107 are each built
        // as one masked term XORed with another.
        state.slice158 = state.slice158 | state.slice105;
        state.slice107 = state.slice67 ^ state.slice107;
        state.slice28 = state.slice67 ^ state.slice28;
        state.slice21 = state.slice34 & state.slice28;
        state.slice21 = state.slice105 | state.slice21;
        state.slice21 = state.slice48 ^ state.slice21;
        state.slice28 = state.slice34 & ~state.slice28;
        state.slice28 = state.slice58 ^ state.slice28;
        state.slice158 = state.slice28 ^ state.slice158;
        // slice28 = slice135 XOR (slice135 AND NOT slice2) is slice135 AND slice2.
        state.slice28 = state.slice135 & ~state.slice2;
        state.slice28 = state.slice135 ^ state.slice28;
        state.slice58 = state.slice28 & ~state.slice34;
        state.slice153 = state.slice28 ^ state.slice153;
        state.slice48 = state.slice2 | state.slice135;
        state.slice48 = state.slice0 ^ state.slice48;
        state.slice48 = state.slice48 | state.slice34;
        state.slice48 = state.slice2 ^ state.slice48;
        state.slice48 = state.slice105 | state.slice48;
        state.slice48 = state.slice107 ^ state.slice48;
        // slice107 becomes slice135 AND slice26, so slice0 = slice26 AND NOT slice107 is slice26
        // AND NOT slice135, which is then ORed with slice2.
        state.slice107 = state.slice135 & state.slice26;
        state.slice0 = state.slice26 & ~state.slice107;
        state.slice0 = state.slice2 | state.slice0;
        state.slice103 = state.slice107 ^ state.slice2;
        state.slice147 = state.slice103 ^ state.slice147;
        state.slice147 = state.slice147 & ~state.slice105;
        state.slice58 = state.slice107 ^ state.slice58;
        state.slice58 = state.slice58 & ~state.slice105;
        // slice107 is reused for slice26 AND NOT slice135, which feeds slice85 and slice153.
        // slice153's previous value is read into slice85 before it is replaced.
        state.slice107 = state.slice26 & ~state.slice135;
        state.slice85 = state.slice107 & ~state.slice34;
        state.slice85 = state.slice28 ^ state.slice85;
        state.slice85 = state.slice85 & ~state.slice105;
        state.slice85 = state.slice153 ^ state.slice85;
        state.slice85 = state.slice24 & ~state.slice85;
        state.slice153 = state.slice107 & ~state.slice2;
        state.slice130 = state.slice153 ^ state.slice130;
        state.slice130 = state.slice24 & state.slice130;
        state.slice130 = state.slice158 ^ state.slice130;
        // slice45 is written only here, by folding in slice130; the earlier steps that used
        // slice45 saw its entry value.
        state.slice45 = state.slice130 ^ state.slice45;
        state.slice0 = state.slice107 ^ state.slice0;
        state.slice0 = state.slice34 & ~state.slice0;
        state.slice0 = state.slice67 ^ state.slice0;
        state.slice147 = state.slice0 ^ state.slice147;
        state.slice85 = state.slice147 ^ state.slice85;
        // slice39 is written only here, so every use of slice39 above saw its entry value. It is
        // split by slice63: slice85 gets the AND, slice147 and slice0 get the AND NOT, and slice0
        // XORed with slice63 becomes slice39 OR slice63.
        state.slice39 = state.slice85 ^ state.slice39;
        state.slice85 = state.slice39 & state.slice63;
        state.slice147 = state.slice39 & ~state.slice63;
        state.slice0 = state.slice39 & ~state.slice63;
        state.slice0 = state.slice63 ^ state.slice0;
        // slice94 and slice58 are combined into slice33. slice107 is passed through slice2,
        // slice34, slice105, slice155, slice24 and slice21 into slice134, and each of those two
        // targets is written only once in transform.
        state.slice94 = state.slice107 ^ state.slice94;
        state.slice94 = state.slice94 & ~state.slice34;
        state.slice94 = state.slice103 ^ state.slice94;
        state.slice58 = state.slice94 ^ state.slice58;
        state.slice58 = state.slice24 & ~state.slice58;
        state.slice58 = state.slice48 ^ state.slice58;
        state.slice33 = state.slice58 ^ state.slice33;
        state.slice107 = state.slice107 ^ state.slice2;
        state.slice107 = state.slice34 & ~state.slice107;
        state.slice107 = state.slice2 ^ state.slice107;
        state.slice107 = state.slice107 | state.slice105;
        state.slice107 = state.slice155 ^ state.slice107;
        state.slice107 = state.slice24 & state.slice107;
        state.slice107 = state.slice21 ^ state.slice107;
        state.slice134 = state.slice107 ^ state.slice134;
        // slice4 is first assigned here, from slice109 AND NOT its entry value, and is passed
        // through slice131, slice62 and slice71 into slice129. slice62 still holds its entry value
        // for this mask and is reused right after.
        state.slice4 = state.slice109 & ~state.slice4;
        state.slice4 = state.slice131 ^ state.slice4;
        state.slice4 = state.slice62 & ~state.slice4;
        state.slice4 = state.slice71 ^ state.slice4;
        state.slice129 = state.slice4 ^ state.slice129;
        state.slice167 = state.slice129 ^ state.slice167;
        state.slice167 = state.slice167 | state.slice11;
        // slice129, written only once, drives this block together with slice154, slice161 and
        // slice11. slice71 = slice161 AND slice129, so slice62 = slice129 AND NOT slice71 is
        // slice129 AND NOT slice161.
        state.slice4 = state.slice154 & state.slice129;
        state.slice71 = state.slice161 & state.slice129;
        state.slice62 = state.slice129 & ~state.slice71;
        state.slice131 = state.slice154 & ~state.slice62;
        state.slice131 = state.slice62 ^ state.slice131;
        state.slice131 = state.slice131 | state.slice11;
        // slice62 = slice71 XOR (slice154 AND NOT slice71) is slice71 OR slice154, which is then
        // masked by NOT slice11.
        state.slice62 = state.slice154 & ~state.slice71;
        state.slice62 = state.slice71 ^ state.slice62;
        state.slice62 = state.slice62 & ~state.slice11;
        state.slice109 = state.slice11 & ~state.slice71;
        state.slice107 = state.slice154 & ~state.slice71;
        state.slice21 = state.slice11 & state.slice71;
        state.slice155 = state.slice154 & ~state.slice71;
        state.slice58 = state.slice154 & state.slice71;
        state.slice58 = state.slice129 ^ state.slice58;
        state.slice102 = state.slice58 ^ state.slice102;
        state.slice102 = state.slice117 & state.slice102;
        state.slice62 = state.slice58 ^ state.slice62;
        // slice48 = slice129 AND NOT slice161. The new slice94 and slice103 both start from
        // slice154 AND slice48, and slice117 and slice75 mask the outcomes.
        state.slice48 = state.slice129 & ~state.slice161;
        state.slice94 = state.slice154 & state.slice48;
        state.slice94 = state.slice48 ^ state.slice94;
        state.slice109 = state.slice94 ^ state.slice109;
        state.slice109 = state.slice117 & ~state.slice109;
        state.slice94 = state.slice94 & ~state.slice11;
        state.slice103 = state.slice154 & state.slice48;
        state.slice103 = state.slice161 ^ state.slice103;
        state.slice128 = state.slice103 ^ state.slice128;
        state.slice128 = state.slice117 & ~state.slice128;
        state.slice128 = state.slice94 ^ state.slice128;
        state.slice128 = state.slice75 & ~state.slice128;
        // slice4 is reused several times: first slice48 XOR (slice154 AND slice129), then slice71
        // XOR (slice154 AND slice48), then slice129 OR slice161. slice21 and slice62 each read the
        // value in force at their step.
        state.slice4 = state.slice48 ^ state.slice4;
        state.slice167 = state.slice4 ^ state.slice167;
        state.slice167 = state.slice117 & ~state.slice167;
        state.slice4 = state.slice154 & state.slice48;
        state.slice4 = state.slice71 ^ state.slice4;
        state.slice21 = state.slice4 ^ state.slice21;
        state.slice21 = state.slice117 & ~state.slice21;
        state.slice21 = state.slice62 ^ state.slice21;
        state.slice62 = state.slice11 & ~state.slice4;
        state.slice62 = state.slice58 ^ state.slice62;
        state.slice167 = state.slice62 ^ state.slice167;
        state.slice167 = state.slice75 & state.slice167;
        state.slice62 = state.slice129 & ~state.slice11;
        // slice58 = slice161 XOR slice129. slice71 becomes slice154 AND NOT slice58 and slice94
        // becomes slice58 XOR slice154. slice94 is then recomputed from the AND NOT form and ends
        // with slice11 XORed in.
        state.slice58 = state.slice161 ^ state.slice129;
        state.slice71 = state.slice154 & ~state.slice58;
        state.slice94 = state.slice58 ^ state.slice154;
        state.slice131 = state.slice94 ^ state.slice131;
        state.slice94 = state.slice154 & ~state.slice58;
        state.slice94 = state.slice48 ^ state.slice94;
        state.slice94 = state.slice94 ^ state.slice11;
        state.slice107 = state.slice58 ^ state.slice107;
        state.slice160 = state.slice107 ^ state.slice160;
        state.slice102 = state.slice160 ^ state.slice102;
        state.slice102 = state.slice75 & ~state.slice102;
        state.slice160 = state.slice11 & ~state.slice129;
        state.slice160 = state.slice4 ^ state.slice160;
        state.slice160 = state.slice117 & state.slice160;
        state.slice4 = state.slice129 | state.slice161;
        state.slice155 = state.slice4 ^ state.slice155;
        state.slice62 = state.slice155 ^ state.slice62;
        state.slice160 = state.slice62 ^ state.slice160;
        // slice167 collects slice160 and is folded into slice20, which is written only here. The
        // next block splits slice20 against slice86, slice2, slice135, slice149 and slice159.
        state.slice167 = state.slice160 ^ state.slice167;
        state.slice20 = state.slice167 ^ state.slice20;
        // slice167 = slice20 XOR (slice20 AND NOT slice86) is slice20 AND slice86, which is then
        // ORed with slice76.
        state.slice167 = state.slice20 & ~state.slice86;
        state.slice167 = state.slice20 ^ state.slice167;
        state.slice167 = state.slice76 | state.slice167;
        // slice160 = slice20 XOR slice2, and slice62 = slice2 XOR (slice135 AND slice160).
        // slice155 = slice160 XOR slice135 and slice58 = slice135 AND slice160 come from the same
        // slice160.
        state.slice160 = state.slice20 ^ state.slice2;
        state.slice62 = state.slice135 & state.slice160;
        state.slice62 = state.slice2 ^ state.slice62;
        state.slice155 = state.slice160 ^ state.slice135;
        state.slice107 = state.slice149 | state.slice160;
        state.slice58 = state.slice135 & state.slice160;
        state.slice48 = state.slice135 & state.slice20;
        // slice103 = slice135 AND NOT (slice2 OR slice20) AND NOT slice149.
        state.slice103 = state.slice2 | state.slice20;
        state.slice103 = state.slice135 & ~state.slice103;
        state.slice103 = state.slice103 & ~state.slice149;
        // slice67 = slice20 AND slice2, and slice130 = slice67 XOR (slice135 AND slice67) is
        // slice67 AND NOT slice135. That value goes into slice107 before it is masked by NOT
        // slice149.
        state.slice67 = state.slice20 & state.slice2;
        state.slice130 = state.slice135 & state.slice67;
        state.slice130 = state.slice67 ^ state.slice130;
        state.slice107 = state.slice130 ^ state.slice107;
        state.slice107 = state.slice40 & ~state.slice107;
        state.slice107 = state.slice32 | state.slice107;
        state.slice130 = state.slice130 & ~state.slice149;
        state.slice158 = state.slice149 | state.slice67;
        state.slice158 = state.slice155 ^ state.slice158;
        state.slice67 = state.slice67 & ~state.slice149;
        state.slice67 = state.slice62 ^ state.slice67;
        state.slice67 = state.slice40 & ~state.slice67;
        // slice155 = slice20 AND NOT slice159 is the base for slice153, slice28 and slice81.
        // (slice86 OR slice155) XOR slice155 is slice86 AND NOT slice155.
        state.slice155 = state.slice20 & ~state.slice159;
        state.slice153 = state.slice155 ^ state.slice86;
        state.slice153 = state.slice153 & ~state.slice76;
        state.slice28 = state.slice86 | state.slice155;
        state.slice28 = state.slice155 ^ state.slice28;
        state.slice153 = state.slice28 ^ state.slice153;
        state.slice28 = state.slice155 & ~state.slice86;
        // slice81 = slice159 OR slice155 gives slice64 and slice22. slice22 is written only here
        // and is read again in the method's final step.
        state.slice81 = state.slice159 | state.slice155;
        state.slice64 = state.slice81 & ~state.slice86;
        state.slice22 = state.slice81 ^ state.slice86;
        state.slice119 = state.slice76 | state.slice22;
        state.slice119 = state.slice64 ^ state.slice119;
        state.slice119 = state.slice119 & ~state.slice32;
        state.slice81 = state.slice81 & ~state.slice86;
        // slice140, slice95 and slice97 are three forms of slice20 against slice86: AND NOT, OR,
        // and AND NOT again. slice140 and slice97 later diverge through different XORs.
        state.slice140 = state.slice20 & ~state.slice86;
        state.slice95 = state.slice86 | state.slice20;
        state.slice97 = state.slice20 & ~state.slice86;
        // slice74 = slice2 AND NOT slice20 is read for slice103 and slice120. It then becomes
        // slice2 AND NOT slice74, which is slice2 AND slice20.
        state.slice74 = state.slice2 & ~state.slice20;
        state.slice103 = state.slice74 ^ state.slice103;
        state.slice67 = state.slice103 ^ state.slice67;
        state.slice67 = state.slice67 & ~state.slice32;
        state.slice103 = state.slice135 & state.slice74;
        state.slice103 = state.slice103 & ~state.slice149;
        state.slice120 = state.slice149 & state.slice74;
        state.slice74 = state.slice2 & ~state.slice74;
        state.slice58 = state.slice74 ^ state.slice58;
        state.slice25 = state.slice135 & ~state.slice74;
        state.slice25 = state.slice160 ^ state.slice25;
        state.slice25 = state.slice149 | state.slice25;
        state.slice48 = state.slice74 ^ state.slice48;
        // slice74 is reused for slice135 AND NOT slice20, which builds slice130 together with
        // slice40 and slice158. The resulting slice67 has slice11 XORed in and is paired with the
        // final slice123.
        state.slice74 = state.slice135 & ~state.slice20;
        state.slice130 = state.slice74 ^ state.slice130;
        state.slice130 = state.slice40 & ~state.slice130;
        state.slice130 = state.slice158 ^ state.slice130;
        state.slice67 = state.slice130 ^ state.slice67;
        state.slice67 = state.slice67 ^ state.slice11;
        // With slice67 = a and slice123 = b: slice130 = a AND NOT b; slice158 = b XOR (a AND b) =
        // b AND NOT a; slice74 and slice171 = a AND b; slice136 = b XOR (a AND NOT b) = a OR b.
        // Example: a = 1100 and b = 1010 give 0100, 0010, 1000 and 1110.
        state.slice130 = state.slice67 & ~state.slice123;
        state.slice158 = state.slice67 & state.slice123;
        state.slice158 = state.slice123 ^ state.slice158;
        state.slice74 = state.slice67 & state.slice123;
        state.slice136 = state.slice67 & ~state.slice123;
        state.slice136 = state.slice123 ^ state.slice136;
        state.slice171 = state.slice67 & state.slice123;
        // slice83 = slice20 XOR slice159 is XORed into slice97 and then, with slice86 added, into
        // slice49. slice83 is then reused for slice159 AND NOT slice20.
        state.slice83 = state.slice20 ^ state.slice159;
        state.slice97 = state.slice83 ^ state.slice97;
        state.slice170 = state.slice97 & ~state.slice76;
        state.slice170 = state.slice32 | state.slice170;
        state.slice83 = state.slice83 ^ state.slice86;
        state.slice49 = state.slice83 ^ state.slice49;
        state.slice83 = state.slice159 & ~state.slice20;
        // slice93 takes slice86 OR slice83. (slice93 AND NOT slice32) XOR slice93 is slice93 AND
        // slice32, and slice164 AND NOT that goes into slice168.
        state.slice168 = state.slice86 | state.slice83;
        state.slice93 = state.slice168 ^ state.slice93;
        state.slice168 = state.slice93 & ~state.slice32;
        state.slice168 = state.slice93 ^ state.slice168;
        state.slice168 = state.slice164 & ~state.slice168;
        state.slice140 = state.slice83 ^ state.slice140;
        state.slice167 = state.slice140 ^ state.slice167;
        state.slice167 = state.slice32 | state.slice167;
        state.slice167 = state.slice49 ^ state.slice167;
        state.slice168 = state.slice167 ^ state.slice168;
        // This is slice41's second and last update. Its earlier value set the slice49, slice79,
        // slice159 and slice76 updates above.
        state.slice41 = state.slice168 ^ state.slice41;
        state.slice140 = state.slice76 & ~state.slice140;
        state.slice140 = state.slice32 | state.slice140;
        state.slice81 = state.slice83 ^ state.slice81;
        state.slice168 = state.slice83 ^ state.slice86;
        state.slice168 = state.slice76 & ~state.slice168;
        state.slice168 = state.slice97 ^ state.slice168;
        state.slice140 = state.slice168 ^ state.slice140;
        state.slice28 = state.slice83 ^ state.slice28;
        state.slice98 = state.slice28 ^ state.slice98;
        state.slice170 = state.slice98 ^ state.slice170;
        // slice83 = slice159 AND NOT (slice159 AND NOT slice20) is slice159 AND slice20. It feeds
        // slice18 and, through slice119, the second update of slice154.
        state.slice83 = state.slice159 & ~state.slice83;
        state.slice18 = state.slice83 ^ state.slice18;
        state.slice18 = state.slice76 & state.slice18;
        state.slice18 = state.slice64 ^ state.slice18;
        state.slice119 = state.slice18 ^ state.slice119;
        state.slice119 = state.slice119 & ~state.slice164;
        state.slice119 = state.slice140 ^ state.slice119;
        // slice154 changes a second time here. Every step between its first update and this line
        // used the earlier value, and the steps after use this one, so moving a reader across this
        // line changes its result.
        state.slice154 = state.slice119 ^ state.slice154;
        // slice119 = slice154 XOR slice123 feeds slice18, slice64 and slice98 through slice67 AND
        // slice119. slice93 = slice154 OR slice123 and slice168 = slice154 AND slice123 feed the
        // remaining products, including slice171 to slice177.
        state.slice119 = state.slice123 & ~state.slice154;
        state.slice74 = state.slice119 ^ state.slice74;
        state.slice119 = state.slice154 ^ state.slice123;
        state.slice18 = state.slice67 & state.slice119;
        state.slice18 = state.slice154 ^ state.slice18;
        state.slice64 = state.slice67 & state.slice119;
        state.slice64 = state.slice123 ^ state.slice64;
        state.slice98 = state.slice67 & state.slice119;
        state.slice28 = state.slice33 & ~state.slice154;
        state.slice168 = state.slice154 & state.slice123;
        state.slice97 = state.slice67 & ~state.slice168;
        // slice167 = slice67 AND NOT (slice123 AND NOT slice168). With slice168 = slice154 AND
        // slice123, the inner term is slice123 AND NOT slice154.
        state.slice167 = state.slice123 & ~state.slice168;
        state.slice167 = state.slice67 & ~state.slice167;
        state.slice49 = state.slice33 & state.slice154;
        state.slice93 = state.slice154 | state.slice123;
        state.slice60 = state.slice67 & state.slice93;
        state.slice60 = state.slice119 ^ state.slice60;
        state.slice171 = state.slice93 ^ state.slice171;
        state.slice1 = state.slice67 & ~state.slice93;
        state.slice172 = state.slice67 & state.slice93;
        state.slice172 = state.slice123 ^ state.slice172;
        state.slice173 = state.slice93 ^ state.slice67;
        state.slice97 = state.slice93 ^ state.slice97;
        state.slice174 = state.slice93 & ~state.slice123;
        state.slice174 = state.slice67 & ~state.slice174;
        state.slice175 = state.slice67 & ~state.slice93;
        state.slice175 = state.slice154 ^ state.slice175;
        // slice176 = slice154 AND NOT slice123 is read for slice98, slice177 and slice167. It is
        // then replaced by slice93 XOR (slice67 AND that value).
        state.slice176 = state.slice154 & ~state.slice123;
        state.slice98 = state.slice176 ^ state.slice98;
        state.slice177 = state.slice67 & state.slice176;
        state.slice167 = state.slice176 ^ state.slice167;
        state.slice176 = state.slice67 & state.slice176;
        state.slice176 = state.slice93 ^ state.slice176;
        // slice95 = slice83 XOR (slice86 OR slice20) is masked by NOT slice76 twice: once with
        // slice81 for slice83, and once with slice86 for the slice95 chain that ends in slice84.
        state.slice95 = state.slice83 ^ state.slice95;
        state.slice83 = state.slice95 & ~state.slice76;
        state.slice83 = state.slice81 ^ state.slice83;
        state.slice83 = state.slice32 | state.slice83;
        state.slice95 = state.slice95 & ~state.slice76;
        state.slice95 = state.slice86 ^ state.slice95;
        state.slice95 = state.slice32 | state.slice95;
        state.slice95 = state.slice153 ^ state.slice95;
        state.slice95 = state.slice164 & state.slice95;
        state.slice95 = state.slice170 ^ state.slice95;
        // This is slice84's second update; its first came from the opening XOR chain.
        state.slice84 = state.slice95 ^ state.slice84;
        // slice95 is reused for slice20 AND NOT slice2, and slice170 = slice95 XOR (slice135 AND
        // slice95) is slice95 AND NOT slice135.
        state.slice95 = state.slice20 & ~state.slice2;
        state.slice170 = state.slice135 & state.slice95;
        state.slice170 = state.slice95 ^ state.slice170;
        state.slice153 = state.slice40 & ~state.slice170;
        state.slice81 = state.slice149 | state.slice95;
        state.slice81 = state.slice48 ^ state.slice81;
        state.slice81 = state.slice40 & state.slice81;
        state.slice81 = state.slice170 ^ state.slice81;
        state.slice81 = state.slice32 | state.slice81;
        // slice48 = slice2 OR slice95 feeds slice178, slice170 and slice77. slice178 = slice48 XOR
        // slice135 is read only once, into slice103.
        state.slice170 = state.slice135 & ~state.slice95;
        state.slice48 = state.slice2 | state.slice95;
        state.slice178 = state.slice48 ^ state.slice135;
        state.slice103 = state.slice178 ^ state.slice103;
        state.slice103 = state.slice40 & state.slice103;
        state.slice170 = state.slice48 ^ state.slice170;
        state.slice170 = state.slice170 & ~state.slice149;
        state.slice170 = state.slice58 ^ state.slice170;
        state.slice77 = state.slice48 ^ state.slice77;
        // slice48 = slice95 XOR (slice135 AND NOT slice95) is slice95 OR slice135. It is ANDed
        // with slice149 and XORed with slice160, then collected through slice153 and slice81 into
        // slice14, which is written only here.
        state.slice48 = state.slice135 & ~state.slice95;
        state.slice48 = state.slice95 ^ state.slice48;
        state.slice48 = state.slice48 & state.slice149;
        state.slice48 = state.slice160 ^ state.slice48;
        state.slice153 = state.slice48 ^ state.slice153;
        state.slice81 = state.slice153 ^ state.slice81;
        state.slice14 = state.slice81 ^ state.slice14;
        // slice81 is reused for the last result, slice22 XOR (slice76 OR (slice155 XOR (slice20
        // AND NOT slice86))). Here slice155 is slice20 AND NOT slice159 and slice22 is (slice159
        // OR slice155) XOR slice86. The previous slice81 was consumed by slice14 just before, so
        // the order must stay.
        state.slice81 = state.slice20 & ~state.slice86;
        state.slice81 = state.slice155 ^ state.slice81;
        state.slice81 = state.slice76 | state.slice81;
        state.slice81 = state.slice22 ^ state.slice81;
    }
}
