/*
 * Rewrites the fields of one shared CipherState through a fixed chain of bitwise steps: each
 * statement in transform replaces one numbered field with the XOR, AND, OR or AND-NOT of two fields,
 * with no branches, loops or lookups. A SboxLayer is bound to a single state object when it is
 * built, and each transform call reads and rewrites that object in place. Because only bitwise
 * operators are used, each bit position of the fields is computed independently of the others.
 * Fields serve both as inputs and as reused temporaries, so a field's meaning changes along the
 * method and the statement order is part of the result.
 */
package net.lorrivel;

/**
 * Final and package-private, so only code in net.lorrivel can construct it and no subclass can
 * change what transform does.
 */
final class SboxLayer implements BlockTransform {

	/**
	 * The only data this object holds; transform reads and writes these fields directly, so every
	 * other holder of the same CipherState sees the changes, and nothing here synchronizes two
	 * calls that share one state.
	 */
	private CipherState state;
	
	// Constructor; class instances are associated with a cipher state
	SboxLayer(CipherState state) {
		// The reference is stored as given, with no null check; a null state fails only later,
		// with a NullPointerException on the first field access in transform.
		this.state = state;
	}

	// Updates the bitsliced state in place; the buffers are not touched.
	@Override
	public final void transform(byte[] input, byte[] output) {
		// Order matters from the first statement: slice0 is replaced here and the next line
		// already reads the new value, so slice2 becomes slice2 ^ slice1 ^ slice0 of the entry
		// values before the OR with slice3.
		state.slice0 = state.slice1 ^ state.slice0;
		state.slice2 = state.slice0 ^ state.slice2;
		// slice3 keeps its entry value for this read and for its later reads, until it is
		// reassigned near the end to slice113 ^ slice152.
		state.slice2 = state.slice3 | state.slice2;
		state.slice4 = state.slice5 | state.slice4;
		state.slice4 = state.slice6 ^ state.slice4;
		state.slice7 = state.slice4 ^ state.slice7;
		// slice8 becomes its entry value XOR slice7 XOR slice6 XOR (slice5 | slice4), all entry
		// values, and keeps it until a second XOR in the last block.
		state.slice8 = state.slice7 ^ state.slice8;
		// From here slice7 no longer holds the accumulated value just passed to slice8; it is
		// reused for slice9 & slice8, which the next line folds into slice4.
		state.slice7 = state.slice9 & state.slice8;
		state.slice4 = state.slice7 ^ state.slice10;
		state.slice6 = state.slice8 ^ state.slice9;
		state.slice0 = state.slice6 ^ state.slice10;
		// Java's ~ flips every bit, so x & ~y keeps the bits of x where y is 0: slice6 = 0b1100
		// and slice11 = 0b1010 give slice1 = 0b0100.
		state.slice1 = state.slice6 & ~ state.slice11;
		state.slice1 = state.slice0 ^ state.slice1;
		// slice12 ends as slice11 & ~(slice10 & slice6); for example slice11 = 0b111, slice10 =
		// 0b110 and slice6 = 0b011 give 0b111 & ~0b010 = 0b101.
		state.slice12 = state.slice10 & state.slice6;
		state.slice12 = state.slice11 & ~ state.slice12;
		state.slice13 = state.slice8 | state.slice9;
		// A line of the form x = term ^ x folds a computed term into the value x already held
		// instead of overwriting it; slice15 then takes the result on the next line.
		state.slice14 = state.slice13 ^ state.slice14;
		state.slice15 = state.slice14 ^ state.slice15;
		state.slice16 = state.slice8 ^ state.slice16;
		// slice14 is overwritten only after its accumulated value was copied into slice15, so that
		// value survives only through slice15.
		state.slice14 = state.slice11 & ~ state.slice16;
		// slice13 is reused: its slice8 | slice9 value was consumed by slice14 above, and it now
		// holds the bits of slice9 outside slice8.
		state.slice13 = state.slice9 & ~ state.slice8;
		state.slice17 = state.slice13 ^ state.slice17;
		state.slice18 = state.slice17 & state.slice11;
		state.slice18 = state.slice0 ^ state.slice18;
		// With slice13 = slice9 & ~slice8 this gives slice9 & slice8; slice9 = 0b1100 and slice8 =
		// 0b1010 yield slice13 = 0b0100 and slice19 = 0b1000.
		state.slice19 = state.slice9 & ~ state.slice13;
		state.slice20 = state.slice10 & ~ state.slice19;
		state.slice20 = state.slice7 ^ state.slice20;
		state.slice21 = state.slice19 ^ state.slice21;
		state.slice22 = state.slice21 ^ state.slice22;
		// slice21 is reused after its accumulated value moved into slice22; the next line makes it
		// slice10 | slice13, because x ^ (y & ~x) equals x | y: slice13 = 0b0011 and slice10 =
		// 0b0110 give 0b0011 ^ 0b0100 = 0b0111.
		state.slice21 = state.slice10 & ~ state.slice13;
		state.slice21 = state.slice13 ^ state.slice21;
		state.slice21 = state.slice21 & state.slice11;
		state.slice21 = state.slice0 ^ state.slice21;
		state.slice7 = state.slice10 & state.slice13;
		state.slice14 = state.slice7 ^ state.slice14;
		// slice7 is rebuilt as slice20 ^ (slice11 & ~(slice8 ^ (slice10 & ~slice13))); slice20
		// must still hold its value from a few lines above, so it is overwritten only after this.
		state.slice7 = state.slice10 & ~ state.slice13;
		state.slice7 = state.slice8 ^ state.slice7;
		state.slice7 = state.slice11 & ~ state.slice7;
		state.slice7 = state.slice20 ^ state.slice7;
		// slice23 starts as slice20 | slice9, which equals slice8 | slice9, because the bits
		// slice20 drops from slice8 are exactly the bits slice9 restores.
		state.slice20 = state.slice8 & ~ state.slice9;
		state.slice23 = state.slice20 | state.slice9;
		state.slice23 = state.slice10 & state.slice23;
		state.slice23 = state.slice6 ^ state.slice23;
		state.slice23 = state.slice11 & state.slice23;
		state.slice23 = state.slice4 ^ state.slice23;
		// slice4's previous value was just XORed into slice23, so it is free to hold slice8 ^
		// (slice10 & slice20).
		state.slice4 = state.slice10 & state.slice20;
		state.slice4 = state.slice8 ^ state.slice4;
		state.slice12 = state.slice4 ^ state.slice12;
		state.slice6 = state.slice11 & ~ state.slice4;
		state.slice6 = state.slice0 ^ state.slice6;
		// slice0 becomes slice10 & slice20 & slice11, with slice20 = slice8 & ~slice9; its
		// previous value was consumed by slice6 on the line before.
		state.slice0 = state.slice10 & state.slice20;
		state.slice0 = state.slice0 & state.slice11;
		state.slice24 = state.slice20 ^ state.slice24;
		state.slice25 = state.slice24 & ~ state.slice11;
		state.slice25 = state.slice16 ^ state.slice25;
		state.slice24 = state.slice11 | state.slice24;
		state.slice24 = state.slice17 ^ state.slice24;
		state.slice16 = state.slice10 & state.slice20;
		state.slice16 = state.slice13 ^ state.slice16;
		state.slice16 = state.slice11 | state.slice16;
		state.slice16 = state.slice4 ^ state.slice16;
		// slice4 becomes slice8 ^ (slice11 & (slice10 | slice20)); the first two steps give
		// slice10 | slice20 by the x ^ (y & ~x) = x | y rule.
		state.slice4 = state.slice10 & ~ state.slice20;
		state.slice4 = state.slice20 ^ state.slice4;
		state.slice4 = state.slice11 & state.slice4;
		state.slice4 = state.slice8 ^ state.slice4;
		// slice20 is narrowed only after slice4 has read it, and grows into slice17 ^ (slice11 |
		// (slice9 ^ (slice10 & slice20))), with slice17 still its value from the start of the
		// method.
		state.slice20 = state.slice10 & state.slice20;
		state.slice20 = state.slice9 ^ state.slice20;
		state.slice20 = state.slice11 | state.slice20;
		state.slice20 = state.slice17 ^ state.slice20;
		// slice17 is reused only after slice24 and slice20 have read its earlier value; it now
		// carries slice19 ^ (slice10 & slice8) into slice0.
		state.slice17 = state.slice10 & state.slice8;
		state.slice17 = state.slice19 ^ state.slice17;
		state.slice0 = state.slice17 ^ state.slice0;
		// slice17 is reset to slice26 & slice5, both entry values, and read by the following
		// statements before slice17 is overwritten again, so these reads must stay ahead of that
		// assignment.
		state.slice17 = state.slice26 & state.slice5;
		state.slice27 = state.slice17 ^ state.slice27;
		state.slice27 = state.slice28 & state.slice27;
		state.slice27 = state.slice29 ^ state.slice27;
		state.slice30 = state.slice27 ^ state.slice30;
		// slice27 is reused after its earlier value went into slice30; slice31 still holds its
		// entry value here.
		state.slice27 = state.slice17 & ~ state.slice31;
		state.slice27 = state.slice32 ^ state.slice27;
		state.slice27 = state.slice28 & ~ state.slice27;
		state.slice27 = state.slice33 ^ state.slice27;
		state.slice27 = state.slice34 | state.slice27;
		state.slice27 = state.slice35 ^ state.slice27;
		state.slice36 = state.slice27 ^ state.slice36;
		// slice37 is assigned only here, so every later read of it, and the value it keeps in the
		// state, is this one.
		state.slice37 = state.slice36 ^ state.slice37;
		// Lines like this keep or drop bits of one operand according to slice37: slice37 = 0b1010
		// and slice22 = 0b0110 give slice37 & ~slice22 = 0b1000.
		state.slice22 = state.slice37 & ~ state.slice22;
		state.slice22 = state.slice16 ^ state.slice22;
		state.slice22 = state.slice22 & state.slice38;
		state.slice14 = state.slice37 & ~ state.slice14;
		state.slice14 = state.slice12 ^ state.slice14;
		// slice12 is reused after its value from the first block was XORed into slice14 on the
		// line above.
		state.slice12 = state.slice39 | state.slice37;
		state.slice12 = state.slice40 ^ state.slice12;
		state.slice12 = state.slice41 | state.slice12;
		state.slice16 = state.slice37 & state.slice42;
		state.slice16 = state.slice39 ^ state.slice16;
		state.slice16 = state.slice41 | state.slice16;
		state.slice39 = state.slice43 & ~ state.slice37;
		state.slice39 = state.slice44 ^ state.slice39;
		state.slice16 = state.slice39 ^ state.slice16;
		// slice45 is never assigned in this method, so every & ~slice45 and | slice45 here and
		// below sees its entry value.
		state.slice16 = state.slice16 & ~ state.slice45;
		state.slice46 = state.slice46 | state.slice37;
		state.slice46 = state.slice47 ^ state.slice46;
		state.slice46 = state.slice41 | state.slice46;
		state.slice7 = state.slice37 & state.slice7;
		state.slice7 = state.slice24 ^ state.slice7;
		// Here the field's own entry value, not a computed term, is masked by slice37; slice50,
		// slice51, slice56 and slice61 are handled the same way below.
		state.slice48 = state.slice48 & ~ state.slice37;
		state.slice48 = state.slice44 ^ state.slice48;
		state.slice49 = state.slice48 ^ state.slice49;
		state.slice50 = state.slice50 & ~ state.slice37;
		state.slice50 = state.slice11 ^ state.slice50;
		state.slice50 = state.slice50 & ~ state.slice41;
		state.slice51 = state.slice51 & ~ state.slice37;
		state.slice51 = state.slice41 | state.slice51;
		state.slice15 = state.slice37 & ~ state.slice15;
		state.slice15 = state.slice0 ^ state.slice15;
		state.slice15 = state.slice38 & ~ state.slice15;
		state.slice15 = state.slice14 ^ state.slice15;
		state.slice52 = state.slice15 ^ state.slice52;
		// slice53 flips its entry bits wherever slice37 is 1: entry 0b0011 and slice37 = 0b0101
		// give 0b0110.
		state.slice53 = state.slice53 ^ state.slice37;
		state.slice54 = state.slice53 ^ state.slice54;
		state.slice4 = state.slice37 & ~ state.slice4;
		state.slice4 = state.slice6 ^ state.slice4;
		state.slice22 = state.slice4 ^ state.slice22;
		state.slice55 = state.slice22 ^ state.slice55;
		state.slice56 = state.slice56 & ~ state.slice37;
		state.slice56 = state.slice40 ^ state.slice56;
		state.slice12 = state.slice56 ^ state.slice12;
		state.slice12 = state.slice12 & ~ state.slice45;
		state.slice12 = state.slice54 ^ state.slice12;
		state.slice57 = state.slice12 ^ state.slice57;
		// slice12 is reused again after being folded into slice57; slice58, like slice45, is only
		// read in this method.
		state.slice12 = state.slice58 | state.slice57;
		state.slice18 = state.slice37 & state.slice18;
		state.slice18 = state.slice21 ^ state.slice18;
		state.slice18 = state.slice38 & ~ state.slice18;
		state.slice59 = state.slice37 & state.slice59;
		state.slice59 = state.slice41 | state.slice59;
		state.slice25 = state.slice37 & ~ state.slice25;
		state.slice25 = state.slice23 ^ state.slice25;
		state.slice25 = state.slice38 & state.slice25;
		state.slice25 = state.slice7 ^ state.slice25;
		state.slice60 = state.slice25 ^ state.slice60;
		state.slice20 = state.slice37 & ~ state.slice20;
		state.slice20 = state.slice1 ^ state.slice20;
		state.slice18 = state.slice20 ^ state.slice18;
		// The XOR with slice3 uses its entry value; this is the last write to slice18, so it is
		// the value the state keeps.
		state.slice18 = state.slice18 ^ state.slice3;
		state.slice61 = state.slice61 & ~ state.slice37;
		state.slice61 = state.slice11 ^ state.slice61;
		state.slice50 = state.slice61 ^ state.slice50;
		state.slice50 = state.slice45 | state.slice50;
		state.slice50 = state.slice49 ^ state.slice50;
		state.slice62 = state.slice50 ^ state.slice62;
		state.slice50 = state.slice52 | state.slice62;
		// slice49 starts as slice52 | slice62 and becomes slice52 & ~slice62, since y ^ (x | y)
		// drops the bits of y: slice52 = 0b0110 and slice62 = 0b0011 give 0b0111 ^ 0b0011 =
		// 0b0100.
		state.slice49 = state.slice52 | state.slice62;
		state.slice49 = state.slice62 ^ state.slice49;
		// slice61, slice20 and slice1 all get slice62 & ~slice52 because each is later combined
		// with a different field (slice4, slice17 and slice139); their old values have already
		// been consumed.
		state.slice61 = state.slice62 & ~ state.slice52;
		state.slice20 = state.slice62 & ~ state.slice52;
		state.slice1 = state.slice62 & ~ state.slice52;
		state.slice63 = state.slice63 | state.slice37;
		state.slice63 = state.slice43 ^ state.slice63;
		state.slice46 = state.slice63 ^ state.slice46;
		state.slice64 = state.slice64 | state.slice37;
		state.slice59 = state.slice64 ^ state.slice59;
		state.slice59 = state.slice45 | state.slice59;
		state.slice59 = state.slice46 ^ state.slice59;
		state.slice65 = state.slice59 ^ state.slice65;
		// slice59 is reused after being folded into slice65; it now keeps the bits of slice65
		// where the never-assigned slice66 is 0.
		state.slice59 = state.slice65 & ~ state.slice66;
		state.slice67 = state.slice67 | state.slice37;
		state.slice67 = state.slice47 ^ state.slice67;
		state.slice51 = state.slice67 ^ state.slice51;
		state.slice16 = state.slice51 ^ state.slice16;
		state.slice68 = state.slice16 ^ state.slice68;
		// slice16 is overwritten right after its value was folded into slice68.
		state.slice16 = state.slice60 & ~ state.slice68;
		// slice17 & ~slice31 is taken twice, first into slice51 (then masked by slice28) and then
		// back into slice17 (then XORed with slice69); slice51 is computed first so that slice17
		// is still unchanged when it is read.
		state.slice51 = state.slice17 & ~ state.slice31;
		state.slice51 = state.slice28 & state.slice51;
		state.slice17 = state.slice17 & ~ state.slice31;
		state.slice17 = state.slice69 ^ state.slice17;
		state.slice51 = state.slice17 ^ state.slice51;
		state.slice51 = state.slice34 | state.slice51;
		state.slice51 = state.slice70 ^ state.slice51;
		state.slice2 = state.slice51 ^ state.slice2;
		// slice71 is assigned only here and is read by most statements down to the slice26 update.
		state.slice71 = state.slice2 ^ state.slice71;
		state.slice2 = state.slice72 | state.slice71;
		// slice51 = slice73 | slice71 must stay unchanged until slice70, slice17, slice69,
		// slice67, slice47 and slice23 have read it; it is reassigned only in the slice84 block.
		state.slice51 = state.slice73 | state.slice71;
		state.slice70 = state.slice51 & ~ state.slice74;
		state.slice17 = state.slice72 | state.slice51;
		state.slice69 = state.slice51 & ~ state.slice74;
		state.slice67 = state.slice51 & ~ state.slice73;
		state.slice47 = state.slice74 | state.slice51;
		state.slice46 = state.slice71 ^ state.slice73;
		state.slice64 = state.slice74 | state.slice46;
		state.slice64 = state.slice71 ^ state.slice64;
		state.slice63 = state.slice46 & ~ state.slice72;
		state.slice75 = state.slice46 ^ state.slice75;
		state.slice75 = state.slice75 & ~ state.slice72;
		state.slice75 = state.slice64 ^ state.slice75;
		// slice64 becomes slice74 & ~slice46 through y ^ (x | y): slice74 = 0b1100 and slice46 =
		// 0b0101 give 0b1101 ^ 0b0101 = 0b1000.
		state.slice64 = state.slice74 | state.slice46;
		state.slice64 = state.slice46 ^ state.slice64;
		state.slice17 = state.slice64 ^ state.slice17;
		state.slice17 = state.slice76 | state.slice17;
		state.slice17 = state.slice75 ^ state.slice17;
		// The & ~slice77 clears slice17 wherever slice77 is 1; slice77 is never assigned in this
		// method.
		state.slice17 = state.slice17 & ~ state.slice77;
		state.slice75 = state.slice46 ^ state.slice74;
		state.slice64 = state.slice78 & state.slice71;
		state.slice43 = state.slice71 ^ state.slice76;
		state.slice25 = state.slice43 ^ state.slice78;
		state.slice7 = state.slice76 | state.slice71;
		// slice23 and the next value of slice7 are both slice78 & ~(slice76 | slice71); slice23
		// goes into slice79 at once, while slice7 keeps its copy untouched until the slice7 =
		// slice36 ^ slice7 step.
		state.slice23 = state.slice78 & ~ state.slice7;
		state.slice79 = state.slice23 ^ state.slice79;
		state.slice79 = state.slice80 & ~ state.slice79;
		state.slice7 = state.slice78 & ~ state.slice7;
		// slice23 holds slice71 & ~slice73 until four statements have read it, and is then
		// replaced by slice46 ^ (slice23 & ~slice74).
		state.slice23 = state.slice71 & ~ state.slice73;
		state.slice21 = state.slice23 & ~ state.slice74;
		state.slice21 = state.slice67 ^ state.slice21;
		state.slice21 = state.slice72 | state.slice21;
		state.slice69 = state.slice23 ^ state.slice69;
		state.slice69 = state.slice69 & ~ state.slice72;
		state.slice54 = state.slice23 & ~ state.slice74;
		state.slice54 = state.slice71 ^ state.slice54;
		state.slice21 = state.slice54 ^ state.slice21;
		state.slice23 = state.slice23 & ~ state.slice74;
		state.slice23 = state.slice46 ^ state.slice23;
		state.slice81 = state.slice23 ^ state.slice81;
		state.slice81 = state.slice81 & ~ state.slice76;
		state.slice81 = state.slice21 ^ state.slice81;
		state.slice81 = state.slice81 | state.slice77;
		// With slice21 = slice71 & slice73, slice23 becomes slice73 & ~slice71: slice71 = 0b1100
		// and slice73 = 0b1010 give slice21 = 0b1000 and slice23 = 0b0010.
		state.slice21 = state.slice71 & state.slice73;
		state.slice23 = state.slice73 & ~ state.slice21;
		state.slice46 = state.slice74 | state.slice23;
		state.slice46 = state.slice67 ^ state.slice46;
		state.slice46 = state.slice46 & ~ state.slice72;
		state.slice67 = state.slice74 | state.slice23;
		state.slice2 = state.slice67 ^ state.slice2;
		state.slice2 = state.slice2 & ~ state.slice76;
		state.slice67 = state.slice72 | state.slice67;
		state.slice67 = state.slice75 ^ state.slice67;
		state.slice47 = state.slice23 ^ state.slice47;
		state.slice63 = state.slice47 ^ state.slice63;
		state.slice63 = state.slice63 & ~ state.slice76;
		state.slice47 = state.slice47 & ~ state.slice72;
		state.slice47 = state.slice71 ^ state.slice47;
		state.slice63 = state.slice47 ^ state.slice63;
		state.slice63 = state.slice77 | state.slice63;
		// slice47 = slice21 ^ (slice21 & ~slice74) equals slice21 & slice74, keeping the bits of
		// slice21 only where slice74 is set.
		state.slice47 = state.slice21 & ~ state.slice74;
		state.slice47 = state.slice21 ^ state.slice47;
		state.slice47 = state.slice47 & ~ state.slice72;
		state.slice70 = state.slice21 ^ state.slice70;
		state.slice70 = state.slice70 ^ state.slice72;
		state.slice23 = state.slice74 | state.slice21;
		state.slice23 = state.slice51 ^ state.slice23;
		state.slice69 = state.slice23 ^ state.slice69;
		state.slice21 = state.slice21 & ~ state.slice74;
		state.slice21 = state.slice71 ^ state.slice21;
		state.slice47 = state.slice21 ^ state.slice47;
		state.slice47 = state.slice47 & ~ state.slice76;
		state.slice47 = state.slice70 ^ state.slice47;
		state.slice63 = state.slice47 ^ state.slice63;
		// slice26 is assigned only here; its entry value was read once, at the start, and this new
		// value is the mask for the slice108 and slice28 block.
		state.slice26 = state.slice63 ^ state.slice26;
		// slice63 is reused for slice73 & ~slice71, the value slice23 held before it was rebuilt
		// from slice74 and slice51.
		state.slice63 = state.slice73 & ~ state.slice71;
		state.slice82 = state.slice63 ^ state.slice82;
		state.slice83 = state.slice82 ^ state.slice83;
		state.slice83 = state.slice76 | state.slice83;
		state.slice83 = state.slice69 ^ state.slice83;
		state.slice81 = state.slice83 ^ state.slice81;
		// slice84 is assigned only here; slice81, slice69, slice21, slice23 and slice51 all start
		// from the same slice84 | slice57 so each can be reshaped on its own.
		state.slice84 = state.slice81 ^ state.slice84;
		state.slice81 = state.slice84 | state.slice57;
		state.slice83 = state.slice57 & ~ state.slice84;
		state.slice69 = state.slice84 | state.slice57;
		state.slice47 = state.slice58 & state.slice69;
		state.slice47 = state.slice83 ^ state.slice47;
		state.slice47 = state.slice55 | state.slice47;
		state.slice69 = state.slice69 & ~ state.slice55;
		state.slice70 = state.slice57 & ~ state.slice84;
		state.slice21 = state.slice84 | state.slice57;
		state.slice23 = state.slice84 | state.slice57;
		// slice51 becomes slice84 & ~slice57: slice84 = 0b1010 and slice57 = 0b0110 give 0b1110 ^
		// 0b0110 = 0b1000.
		state.slice51 = state.slice84 | state.slice57;
		state.slice51 = state.slice57 ^ state.slice51;
		state.slice46 = state.slice82 ^ state.slice46;
		state.slice46 = state.slice46 ^ state.slice76;
		state.slice17 = state.slice46 ^ state.slice17;
		// slice85 is assigned only here and is combined with slice62 and slice52 to fill many
		// fields before slice139 exists.
		state.slice85 = state.slice17 ^ state.slice85;
		state.slice17 = state.slice85 ^ state.slice62;
		state.slice20 = state.slice17 ^ state.slice20;
		state.slice46 = state.slice17 & ~ state.slice52;
		state.slice46 = state.slice85 ^ state.slice46;
		state.slice82 = state.slice17 ^ state.slice52;
		// slice75 is first slice85 & slice62 for slice50, then reused as slice62 & ~slice85, which
		// makes slice54 = slice62 & ~slice75 equal to slice62 & slice85 again.
		state.slice75 = state.slice85 & state.slice62;
		state.slice50 = state.slice75 ^ state.slice50;
		state.slice75 = state.slice62 & ~ state.slice85;
		state.slice54 = state.slice62 & ~ state.slice75;
		state.slice56 = state.slice75 & ~ state.slice52;
		state.slice56 = state.slice62 ^ state.slice56;
		state.slice40 = state.slice75 ^ state.slice52;
		state.slice22 = state.slice75 & ~ state.slice52;
		state.slice22 = state.slice85 ^ state.slice22;
		// slice4 = slice85 & ~slice62 and slice6 reduces to slice52 & ~slice4: slice85 = 0b1100,
		// slice62 = 0b0100 and slice52 = 0b1010 give slice4 = 0b1000 and slice6 = 0b0010.
		state.slice4 = state.slice85 & ~ state.slice62;
		state.slice61 = state.slice4 ^ state.slice61;
		state.slice6 = state.slice52 | state.slice4;
		state.slice6 = state.slice4 ^ state.slice6;
		state.slice53 = state.slice52 | state.slice4;
		state.slice15 = state.slice4 & ~ state.slice52;
		// slice14 and the next slice4 both get (slice62 | slice4) & ~slice52; slice14 is then
		// XORed with slice0 and slice4 with slice54, so the two copies diverge.
		state.slice4 = state.slice62 | state.slice4;
		state.slice14 = state.slice4 & ~ state.slice52;
		state.slice4 = state.slice4 & ~ state.slice52;
		state.slice4 = state.slice54 ^ state.slice4;
		state.slice0 = state.slice62 | state.slice85;
		state.slice14 = state.slice0 ^ state.slice14;
		state.slice48 = state.slice52 | state.slice0;
		state.slice48 = state.slice17 ^ state.slice48;
		// slice63 still holds slice73 & ~slice71 here; it is masked with slice72, slice77 and
		// slice76 and folded into slice86.
		state.slice63 = state.slice63 & ~ state.slice72;
		state.slice2 = state.slice63 ^ state.slice2;
		state.slice2 = state.slice77 | state.slice2;
		state.slice63 = state.slice76 | state.slice63;
		state.slice63 = state.slice67 ^ state.slice63;
		state.slice2 = state.slice63 ^ state.slice2;
		state.slice86 = state.slice2 ^ state.slice86;
		// slice2 is reused three times in a row; the last value, slice78 & slice71 & slice76,
		// stays untouched until the slice63 ^ slice2 step further down.
		state.slice2 = state.slice71 & state.slice76;
		state.slice64 = state.slice2 ^ state.slice64;
		state.slice2 = state.slice78 & state.slice2;
		// With slice63 = slice76 & ~slice71, slice64 becomes slice76 & slice71: slice76 = 0b0110
		// and slice71 = 0b0011 give slice63 = 0b0100 and slice64 = 0b0010.
		state.slice63 = state.slice76 & ~ state.slice71;
		state.slice67 = state.slice63 | state.slice9;
		state.slice67 = state.slice64 ^ state.slice67;
		state.slice67 = state.slice80 & ~ state.slice67;
		state.slice64 = state.slice76 & ~ state.slice63;
		// slice9 is never assigned in this method, so it keeps its entry value for every mask it
		// appears in.
		state.slice44 = state.slice64 & ~ state.slice9;
		state.slice24 = state.slice78 & ~ state.slice64;
		state.slice24 = state.slice71 ^ state.slice24;
		state.slice64 = state.slice9 | state.slice64;
		state.slice64 = state.slice71 ^ state.slice64;
		state.slice64 = state.slice80 & ~ state.slice64;
		// slice39 gets slice78 & slice63 now and is read only when slice36 is finished; slice24
		// gets the same value after its current one goes into slice87.
		state.slice39 = state.slice78 & state.slice63;
		state.slice87 = state.slice63 ^ state.slice87;
		state.slice87 = state.slice87 | state.slice9;
		state.slice87 = state.slice24 ^ state.slice87;
		state.slice24 = state.slice78 & state.slice63;
		state.slice2 = state.slice63 ^ state.slice2;
		// slice36 = slice71 & ~slice76 is read by slice27, slice24 and slice7 before it is widened
		// to slice76 | slice36, which equals slice76 | slice71.
		state.slice36 = state.slice71 & ~ state.slice76;
		state.slice27 = state.slice78 & state.slice36;
		state.slice27 = state.slice63 ^ state.slice27;
		// slice27 | slice9 is computed into both slice63 and slice27 so each can be XORed with a
		// different field, slice88 and slice2.
		state.slice63 = state.slice27 | state.slice9;
		state.slice63 = state.slice88 ^ state.slice63;
		state.slice27 = state.slice27 | state.slice9;
		state.slice27 = state.slice2 ^ state.slice27;
		state.slice67 = state.slice27 ^ state.slice67;
		state.slice67 = state.slice67 & ~ state.slice38;
		state.slice24 = state.slice36 ^ state.slice24;
		state.slice7 = state.slice36 ^ state.slice7;
		state.slice27 = state.slice9 | state.slice7;
		state.slice27 = state.slice25 ^ state.slice27;
		state.slice64 = state.slice27 ^ state.slice64;
		state.slice44 = state.slice7 ^ state.slice44;
		state.slice44 = state.slice80 & ~ state.slice44;
		state.slice44 = state.slice87 ^ state.slice44;
		// slice7 is reused after its value went into slice44; slice89 and slice38 still hold their
		// entry values here.
		state.slice7 = state.slice80 & state.slice7;
		state.slice7 = state.slice89 ^ state.slice7;
		state.slice7 = state.slice38 | state.slice7;
		state.slice7 = state.slice44 ^ state.slice7;
		state.slice90 = state.slice7 ^ state.slice90;
		state.slice36 = state.slice76 | state.slice36;
		state.slice7 = state.slice36 & ~ state.slice9;
		state.slice7 = state.slice24 ^ state.slice7;
		state.slice7 = state.slice80 & ~ state.slice7;
		state.slice7 = state.slice63 ^ state.slice7;
		state.slice7 = state.slice38 & ~ state.slice7;
		state.slice7 = state.slice64 ^ state.slice7;
		// slice91 is assigned only here, and the statements that follow build masks of slice65,
		// slice66 and slice52 against it.
		state.slice91 = state.slice7 ^ state.slice91;
		// slice63 = slice91 ^ slice66 and slice7 = (slice65 & slice91) ^ slice63: slice65 =
		// 0b1100, slice91 = 0b1010 and slice66 = 0b0110 give slice63 = 0b1100 and slice7 = 0b0100.
		state.slice7 = state.slice65 & state.slice91;
		state.slice63 = state.slice91 ^ state.slice66;
		state.slice7 = state.slice63 ^ state.slice7;
		state.slice24 = state.slice65 & ~ state.slice63;
		state.slice24 = state.slice91 ^ state.slice24;
		// slice44 and slice89 both get slice65 & ~slice91 because slice44 is later XORed with
		// slice101 and slice89 with slice19.
		state.slice44 = state.slice65 & ~ state.slice91;
		state.slice89 = state.slice65 & ~ state.slice91;
		// slice27 = slice91 & ~(slice91 & ~slice52) works out to slice91 & slice52, the value
		// slice2 gets on the next line.
		state.slice87 = state.slice91 & ~ state.slice52;
		state.slice27 = state.slice91 & ~ state.slice87;
		state.slice2 = state.slice52 & state.slice91;
		state.slice88 = state.slice91 & ~ state.slice66;
		state.slice35 = state.slice65 & state.slice88;
		state.slice33 = state.slice65 & state.slice88;
		// slice88 | slice66 equals slice91 | slice66, because slice88 = slice91 & ~slice66 loses
		// exactly the bits slice66 adds back.
		state.slice32 = state.slice88 | state.slice66;
		state.slice29 = state.slice65 & state.slice32;
		state.slice29 = state.slice88 ^ state.slice29;
		state.slice32 = state.slice65 & state.slice32;
		// slice19 holds slice66 & slice91 only long enough to feed slice35, slice13 and slice89,
		// then becomes slice63 ^ (slice65 & ~slice91).
		state.slice19 = state.slice66 & state.slice91;
		state.slice35 = state.slice19 ^ state.slice35;
		state.slice13 = state.slice65 & state.slice19;
		state.slice89 = state.slice19 ^ state.slice89;
		state.slice19 = state.slice65 & ~ state.slice91;
		state.slice19 = state.slice63 ^ state.slice19;
		state.slice92 = state.slice52 & ~ state.slice91;
		state.slice93 = state.slice91 | state.slice92;
		state.slice94 = state.slice66 & ~ state.slice91;
		state.slice95 = state.slice65 & state.slice94;
		state.slice95 = state.slice63 ^ state.slice95;
		state.slice96 = state.slice65 & state.slice94;
		// Because slice94 = slice66 & ~slice91, slice97 works out to slice66 & slice91: slice66 =
		// 0b0110 and slice91 = 0b0011 give slice94 = 0b0100 and slice97 = 0b0010.
		state.slice97 = state.slice66 & ~ state.slice94;
		state.slice59 = state.slice97 ^ state.slice59;
		state.slice98 = state.slice65 & ~ state.slice97;
		state.slice98 = state.slice66 ^ state.slice98;
		state.slice13 = state.slice97 ^ state.slice13;
		state.slice94 = state.slice65 & state.slice94;
		state.slice94 = state.slice66 ^ state.slice94;
		state.slice99 = state.slice52 ^ state.slice91;
		// slice100 ends as slice91 | slice65 by the x ^ (y & ~x) = x | y rule.
		state.slice100 = state.slice65 & ~ state.slice91;
		state.slice100 = state.slice91 ^ state.slice100;
		state.slice101 = state.slice91 | state.slice66;
		state.slice44 = state.slice101 ^ state.slice44;
		state.slice102 = state.slice65 & ~ state.slice101;
		state.slice102 = state.slice63 ^ state.slice102;
		state.slice96 = state.slice101 ^ state.slice96;
		state.slice33 = state.slice101 ^ state.slice33;
		// slice101 = slice91 | slice66 has now been read by slice44, slice102, slice96 and
		// slice33, so it can be rebuilt.
		state.slice101 = state.slice65 & ~ state.slice91;
		state.slice101 = state.slice66 ^ state.slice101;
		state.slice63 = state.slice78 & state.slice36;
		state.slice63 = state.slice9 & state.slice63;
		state.slice63 = state.slice25 ^ state.slice63;
		state.slice103 = state.slice63 ^ state.slice103;
		state.slice67 = state.slice103 ^ state.slice67;
		state.slice104 = state.slice67 ^ state.slice104;
		// slice36, still slice76 | slice71, is narrowed only after the slice63 steps read it, then
		// absorbs slice43, slice9 and the slice39 value saved earlier.
		state.slice36 = state.slice78 & state.slice36;
		state.slice36 = state.slice43 ^ state.slice36;
		state.slice36 = state.slice36 | state.slice9;
		state.slice36 = state.slice39 ^ state.slice36;
		state.slice79 = state.slice36 ^ state.slice79;
		state.slice79 = state.slice38 | state.slice79;
		state.slice79 = state.slice64 ^ state.slice79;
		// slice31 still holds its entry value at this XOR; it is first reassigned after the
		// slice108 step.
		state.slice79 = state.slice79 ^ state.slice31;
		// slice5 is read here with its entry value, as in every read until it is reassigned in the
		// slice28 block.
		state.slice105 = state.slice105 & ~ state.slice5;
		state.slice105 = state.slice106 ^ state.slice105;
		state.slice105 = state.slice107 & ~ state.slice105;
		state.slice105 = state.slice108 ^ state.slice105;
		state.slice109 = state.slice105 ^ state.slice109;
		// slice109 has just taken the accumulated slice105 term, and slice105 is reused for
		// slice109 & slice110.
		state.slice105 = state.slice109 & state.slice110;
		// slice108 = slice110 & ~(slice109 & slice110) equals slice110 & ~slice109: slice110 =
		// 0b1100 and slice109 = 0b1010 give slice105 = 0b1000 and slice108 = 0b0100.
		state.slice108 = state.slice110 & ~ state.slice105;
		// slice107 reduces to slice105 & ~slice111 and, two lines down, slice106 to slice105 |
		// slice111.
		state.slice107 = state.slice111 & state.slice105;
		state.slice107 = state.slice105 ^ state.slice107;
		state.slice106 = state.slice111 & ~ state.slice105;
		state.slice106 = state.slice105 ^ state.slice106;
		state.slice106 = state.slice112 & state.slice106;
		state.slice64 = state.slice111 & ~ state.slice105;
		state.slice64 = state.slice108 ^ state.slice64;
		state.slice64 = state.slice112 & ~ state.slice64;
		// slice108 and slice105 are both reset to slice111 & ~slice105 while slice105 still holds
		// slice109 & slice110; slice105's own update comes last because it overwrites that
		// operand.
		state.slice108 = state.slice111 & ~ state.slice105;
		state.slice36 = state.slice111 & state.slice105;
		state.slice105 = state.slice111 & ~ state.slice105;
		state.slice39 = state.slice109 ^ state.slice110;
		state.slice43 = state.slice112 & ~ state.slice39;
		state.slice43 = state.slice107 ^ state.slice43;
		state.slice43 = state.slice113 | state.slice43;
		state.slice36 = state.slice39 ^ state.slice36;
		state.slice106 = state.slice36 ^ state.slice106;
		state.slice36 = state.slice112 & ~ state.slice39;
		state.slice107 = state.slice111 & state.slice39;
		state.slice107 = state.slice110 ^ state.slice107;
		state.slice64 = state.slice107 ^ state.slice64;
		state.slice107 = state.slice111 & state.slice39;
		state.slice107 = state.slice109 ^ state.slice107;
		state.slice67 = state.slice112 & ~ state.slice107;
		state.slice67 = state.slice109 ^ state.slice67;
		state.slice67 = state.slice67 & ~ state.slice113;
		state.slice103 = state.slice112 & ~ state.slice107;
		state.slice103 = state.slice108 ^ state.slice103;
		state.slice103 = state.slice113 | state.slice103;
		state.slice103 = state.slice106 ^ state.slice103;
		// slice106 is reused as slice109 | slice110 after its previous value was folded into
		// slice103.
		state.slice106 = state.slice109 | state.slice110;
		state.slice108 = state.slice111 & state.slice106;
		state.slice108 = state.slice110 ^ state.slice108;
		state.slice108 = state.slice112 | state.slice108;
		state.slice108 = state.slice107 ^ state.slice108;
		state.slice43 = state.slice108 ^ state.slice43;
		// slice108 takes slice114 & slice43 before slice43 is widened with slice114, so the two
		// keep the AND and the OR of the same pair.
		state.slice108 = state.slice114 & state.slice43;
		state.slice43 = state.slice43 | state.slice114;
		state.slice107 = state.slice111 & ~ state.slice106;
		state.slice107 = state.slice39 ^ state.slice107;
		state.slice36 = state.slice107 ^ state.slice36;
		state.slice36 = state.slice36 & ~ state.slice113;
		state.slice36 = state.slice64 ^ state.slice36;
		state.slice64 = state.slice36 & ~ state.slice114;
		state.slice64 = state.slice103 ^ state.slice64;
		// slice115 is assigned only here and, with slice84, masks the terms built from slice91.
		state.slice115 = state.slice64 ^ state.slice115;
		// slice64 = slice84 | (slice24 ^ (slice115 & ~slice19)), so any bit set in slice84 is set
		// in slice64 whatever the other fields hold.
		state.slice64 = state.slice115 & ~ state.slice19;
		state.slice64 = state.slice24 ^ state.slice64;
		state.slice64 = state.slice84 | state.slice64;
		state.slice97 = state.slice115 & ~ state.slice97;
		state.slice97 = state.slice32 ^ state.slice97;
		state.slice29 = state.slice29 | state.slice115;
		state.slice29 = state.slice98 ^ state.slice29;
		state.slice32 = state.slice115 & state.slice33;
		state.slice32 = state.slice59 ^ state.slice32;
		state.slice101 = state.slice115 & state.slice101;
		state.slice101 = state.slice102 ^ state.slice101;
		state.slice101 = state.slice84 | state.slice101;
		state.slice24 = state.slice66 & ~ state.slice115;
		state.slice24 = state.slice35 ^ state.slice24;
		state.slice107 = state.slice115 & ~ state.slice33;
		state.slice107 = state.slice19 ^ state.slice107;
		state.slice107 = state.slice107 & ~ state.slice84;
		state.slice107 = state.slice32 ^ state.slice107;
		// slice32 = slice35 ^ (slice115 & slice35) is slice35 & ~slice115: slice35 = 0b0111 and
		// slice115 = 0b0101 give 0b0010.
		state.slice32 = state.slice115 & state.slice35;
		state.slice32 = state.slice35 ^ state.slice32;
		state.slice32 = state.slice84 | state.slice32;
		state.slice32 = state.slice97 ^ state.slice32;
		state.slice96 = state.slice115 & ~ state.slice96;
		state.slice96 = state.slice91 ^ state.slice96;
		state.slice96 = state.slice96 & ~ state.slice84;
		state.slice96 = state.slice29 ^ state.slice96;
		state.slice89 = state.slice115 & state.slice89;
		state.slice89 = state.slice98 ^ state.slice89;
		state.slice89 = state.slice89 & ~ state.slice84;
		// slice98 reads slice44 before slice44 is narrowed to slice115 & ~slice44.
		state.slice98 = state.slice44 | state.slice115;
		state.slice98 = state.slice33 ^ state.slice98;
		state.slice98 = state.slice98 & ~ state.slice84;
		state.slice98 = state.slice24 ^ state.slice98;
		state.slice44 = state.slice115 & ~ state.slice44;
		state.slice44 = state.slice100 ^ state.slice44;
		state.slice89 = state.slice44 ^ state.slice89;
		state.slice7 = state.slice115 & ~ state.slice7;
		state.slice7 = state.slice88 ^ state.slice7;
		state.slice64 = state.slice7 ^ state.slice64;
		state.slice100 = state.slice115 & state.slice100;
		state.slice100 = state.slice102 ^ state.slice100;
		state.slice101 = state.slice100 ^ state.slice101;
		state.slice94 = state.slice94 & ~ state.slice115;
		state.slice94 = state.slice59 ^ state.slice94;
		state.slice94 = state.slice84 | state.slice94;
		state.slice13 = state.slice115 & ~ state.slice13;
		state.slice13 = state.slice95 ^ state.slice13;
		state.slice94 = state.slice13 ^ state.slice94;
		// slice114 keeps its entry value for this read and every other read in the method; it is
		// assigned only once, after its last read.
		state.slice36 = state.slice114 & ~ state.slice36;
		state.slice36 = state.slice103 ^ state.slice36;
		state.slice116 = state.slice36 ^ state.slice116;
		// slice105, now slice111 & ~(slice109 & slice110), is XORed with slice106 and passed
		// through slice117, slice67 and slice43 into slice118.
		state.slice105 = state.slice106 ^ state.slice105;
		state.slice117 = state.slice105 ^ state.slice117;
		state.slice67 = state.slice117 ^ state.slice67;
		state.slice43 = state.slice67 ^ state.slice43;
		state.slice118 = state.slice43 ^ state.slice118;
		state.slice108 = state.slice67 ^ state.slice108;
		state.slice108 = state.slice108 ^ state.slice5;
		// slice67 reduces to slice108 & ~slice26, slice43 keeps slice26 & slice108 and slice117
		// keeps slice26 & ~slice108: slice26 = 0b1100 and slice108 = 0b1010 give 0b0010, 0b1000
		// and 0b0100.
		state.slice67 = state.slice26 & state.slice108;
		state.slice67 = state.slice108 ^ state.slice67;
		state.slice43 = state.slice26 & state.slice108;
		state.slice117 = state.slice26 & ~ state.slice108;
		// slice31 becomes slice31 & ~slice5 from their entry values: slice31 = 0b0110 and slice5 =
		// 0b0011 give 0b0111 ^ 0b0011 = 0b0100.
		state.slice31 = state.slice31 | state.slice5;
		state.slice31 = state.slice5 ^ state.slice31;
		state.slice119 = state.slice31 ^ state.slice119;
		state.slice119 = state.slice119 & ~ state.slice34;
		state.slice119 = state.slice120 ^ state.slice119;
		state.slice119 = state.slice119 & ~ state.slice3;
		state.slice119 = state.slice30 ^ state.slice119;
		// slice121 is assigned only here; the next statements mask the entry values of fields such
		// as slice122, slice125, slice127 and slice131 with it before slice114 and slice135 are
		// applied.
		state.slice121 = state.slice119 ^ state.slice121;
		state.slice122 = state.slice122 & ~ state.slice121;
		state.slice122 = state.slice114 & ~ state.slice122;
		state.slice119 = state.slice121 & state.slice123;
		state.slice119 = state.slice124 ^ state.slice119;
		state.slice122 = state.slice119 ^ state.slice122;
		state.slice125 = state.slice121 & state.slice125;
		state.slice125 = state.slice126 ^ state.slice125;
		state.slice125 = state.slice114 & state.slice125;
		state.slice119 = state.slice121 & ~ state.slice127;
		state.slice119 = state.slice128 ^ state.slice119;
		state.slice119 = state.slice114 & ~ state.slice119;
		state.slice128 = state.slice121 & ~ state.slice129;
		state.slice128 = state.slice130 ^ state.slice128;
		state.slice131 = state.slice121 & ~ state.slice131;
		state.slice131 = state.slice132 ^ state.slice131;
		state.slice133 = state.slice121 & ~ state.slice133;
		state.slice133 = state.slice134 ^ state.slice133;
		state.slice133 = state.slice114 & ~ state.slice133;
		// slice123 is widened with slice121 only after its entry value was read into slice119
		// above.
		state.slice123 = state.slice123 | state.slice121;
		state.slice123 = state.slice129 ^ state.slice123;
		state.slice119 = state.slice123 ^ state.slice119;
		state.slice119 = state.slice119 & ~ state.slice135;
		state.slice119 = state.slice122 ^ state.slice119;
		// slice28 is assigned only here; its earlier reads saw the entry value, and from here
		// slice26, slice28 and slice108 are paired to fill many fields.
		state.slice28 = state.slice119 ^ state.slice28;
		state.slice119 = state.slice26 & state.slice28;
		state.slice122 = state.slice28 & ~ state.slice108;
		state.slice123 = state.slice122 ^ state.slice26;
		state.slice122 = state.slice26 & state.slice122;
		state.slice134 = state.slice108 & ~ state.slice28;
		state.slice117 = state.slice134 ^ state.slice117;
		state.slice132 = state.slice26 & state.slice134;
		state.slice132 = state.slice134 ^ state.slice132;
		state.slice43 = state.slice28 ^ state.slice43;
		// slice30 = (slice28 | slice108) & ~slice108 equals slice28 & ~slice108, and slice5
		// becomes slice124 | slice26 by the x ^ (y & ~x) rule.
		state.slice124 = state.slice28 | state.slice108;
		state.slice30 = state.slice124 & ~ state.slice108;
		state.slice120 = state.slice26 & ~ state.slice30;
		state.slice5 = state.slice26 & ~ state.slice124;
		state.slice5 = state.slice124 ^ state.slice5;
		state.slice105 = state.slice28 & state.slice108;
		state.slice106 = state.slice26 & ~ state.slice105;
		state.slice36 = state.slice26 & state.slice105;
		state.slice36 = state.slice105 ^ state.slice36;
		state.slice103 = state.slice108 & ~ state.slice105;
		state.slice106 = state.slice103 ^ state.slice106;
		// slice13, slice95 and slice103 all start from slice26 & ~slice103; slice103 is rewritten
		// last because the other two still need its previous value.
		state.slice13 = state.slice26 & ~ state.slice103;
		state.slice13 = state.slice134 ^ state.slice13;
		state.slice95 = state.slice26 & ~ state.slice103;
		state.slice95 = state.slice124 ^ state.slice95;
		state.slice103 = state.slice26 & ~ state.slice103;
		state.slice103 = state.slice79 & ~ state.slice103;
		state.slice59 = state.slice26 & state.slice105;
		state.slice59 = state.slice124 ^ state.slice59;
		state.slice100 = state.slice28 ^ state.slice108;
		state.slice102 = state.slice26 & state.slice28;
		state.slice102 = state.slice134 ^ state.slice102;
		state.slice127 = state.slice127 | state.slice121;
		state.slice127 = state.slice138 ^ state.slice127;
		state.slice133 = state.slice127 ^ state.slice133;
		state.slice136 = state.slice136 & ~ state.slice121;
		state.slice136 = state.slice114 & ~ state.slice136;
		state.slice136 = state.slice131 ^ state.slice136;
		state.slice137 = state.slice121 | state.slice137;
		state.slice137 = state.slice130 ^ state.slice137;
		state.slice125 = state.slice137 ^ state.slice125;
		state.slice125 = state.slice125 & ~ state.slice135;
		state.slice125 = state.slice133 ^ state.slice125;
		// slice139 is assigned only here and is combined with the slice52, slice62 and slice85
		// masks and with slice116.
		state.slice139 = state.slice125 ^ state.slice139;
		state.slice125 = state.slice52 & ~ state.slice139;
		state.slice125 = state.slice2 ^ state.slice125;
		state.slice125 = state.slice125 & ~ state.slice86;
		state.slice133 = state.slice93 & ~ state.slice139;
		state.slice133 = state.slice86 | state.slice133;
		// slice0 still holds slice62 | slice85 from the earlier block; this OR with slice139
		// reshapes it before slice116 masks it.
		state.slice0 = state.slice0 | state.slice139;
		state.slice0 = state.slice49 ^ state.slice0;
		state.slice0 = state.slice116 & state.slice0;
		state.slice22 = state.slice22 & ~ state.slice139;
		state.slice22 = state.slice53 ^ state.slice22;
		// slice53 = slice93 ^ (slice139 & ~slice93) is slice93 | slice139, then OR'd with slice86.
		state.slice53 = state.slice139 & ~ state.slice93;
		state.slice53 = state.slice93 ^ state.slice53;
		state.slice53 = state.slice86 | state.slice53;
		state.slice15 = state.slice15 & ~ state.slice139;
		state.slice15 = state.slice85 ^ state.slice15;
		state.slice15 = state.slice15 & state.slice116;
		state.slice50 = state.slice50 | state.slice139;
		state.slice50 = state.slice85 ^ state.slice50;
		state.slice50 = state.slice116 & ~ state.slice50;
		state.slice50 = state.slice22 ^ state.slice50;
		state.slice50 = state.slice140 & state.slice50;
		state.slice22 = state.slice40 & ~ state.slice139;
		state.slice22 = state.slice22 & state.slice116;
		state.slice54 = state.slice139 | state.slice54;
		state.slice54 = state.slice4 ^ state.slice54;
		state.slice4 = state.slice139 & ~ state.slice91;
		state.slice4 = state.slice86 | state.slice4;
		state.slice46 = state.slice139 & state.slice46;
		state.slice46 = state.slice85 ^ state.slice46;
		state.slice46 = state.slice116 & ~ state.slice46;
		// slice49 starts from the same slice40 & ~slice139 as slice22 because slice40 is
		// overwritten later in this block.
		state.slice49 = state.slice40 & ~ state.slice139;
		state.slice49 = state.slice14 ^ state.slice49;
		state.slice49 = state.slice116 & ~ state.slice49;
		state.slice49 = state.slice54 ^ state.slice49;
		state.slice1 = state.slice139 & state.slice1;
		state.slice1 = state.slice1 & state.slice116;
		state.slice54 = state.slice87 & ~ state.slice139;
		state.slice54 = state.slice54 & ~ state.slice86;
		state.slice48 = state.slice48 & ~ state.slice139;
		state.slice22 = state.slice48 ^ state.slice22;
		state.slice22 = state.slice140 & ~ state.slice22;
		state.slice22 = state.slice49 ^ state.slice22;
		// slice73 and, a few lines down, slice78 are assigned only here; all their earlier reads
		// saw entry values.
		state.slice73 = state.slice22 ^ state.slice73;
		state.slice6 = state.slice6 | state.slice139;
		state.slice6 = state.slice17 ^ state.slice6;
		state.slice0 = state.slice6 ^ state.slice0;
		state.slice50 = state.slice0 ^ state.slice50;
		state.slice78 = state.slice50 ^ state.slice78;
		state.slice20 = state.slice139 & ~ state.slice20;
		state.slice20 = state.slice85 ^ state.slice20;
		state.slice1 = state.slice20 ^ state.slice1;
		state.slice1 = state.slice140 & state.slice1;
		state.slice40 = state.slice139 | state.slice40;
		state.slice40 = state.slice75 ^ state.slice40;
		state.slice40 = state.slice116 & ~ state.slice40;
		state.slice40 = state.slice61 ^ state.slice40;
		state.slice40 = state.slice140 & ~ state.slice40;
		state.slice56 = state.slice139 & state.slice56;
		state.slice56 = state.slice82 ^ state.slice56;
		state.slice46 = state.slice56 ^ state.slice46;
		state.slice1 = state.slice46 ^ state.slice1;
		state.slice141 = state.slice1 ^ state.slice141;
		// slice82 is XORed with slice139 in place and passed through slice15 and slice40 into
		// slice110, whose earlier reads saw its entry value.
		state.slice82 = state.slice82 ^ state.slice139;
		state.slice15 = state.slice82 ^ state.slice15;
		state.slice40 = state.slice15 ^ state.slice40;
		state.slice110 = state.slice40 ^ state.slice110;
		state.slice142 = state.slice121 & state.slice142;
		state.slice142 = state.slice129 ^ state.slice142;
		state.slice142 = state.slice114 & state.slice142;
		state.slice142 = state.slice128 ^ state.slice142;
		state.slice143 = state.slice121 & ~ state.slice143;
		state.slice143 = state.slice144 ^ state.slice143;
		state.slice143 = state.slice114 & state.slice143;
		state.slice145 = state.slice121 & ~ state.slice145;
		state.slice145 = state.slice138 ^ state.slice145;
		state.slice143 = state.slice145 ^ state.slice143;
		state.slice143 = state.slice143 | state.slice135;
		state.slice143 = state.slice142 ^ state.slice143;
		// slice146 is assigned only here; each pair of lines below masks one term from the
		// slice115 block with it and XORs another, writing into slice64, slice80, slice114 and
		// slice147.
		state.slice146 = state.slice143 ^ state.slice146;
		state.slice64 = state.slice146 & state.slice64;
		state.slice64 = state.slice107 ^ state.slice64;
		state.slice64 = state.slice64 ^ state.slice42;
		state.slice101 = state.slice146 & ~ state.slice101;
		state.slice101 = state.slice32 ^ state.slice101;
		state.slice80 = state.slice101 ^ state.slice80;
		state.slice89 = state.slice146 & state.slice89;
		state.slice89 = state.slice96 ^ state.slice89;
		// This is slice114's only assignment, and no statement after it reads slice114, so it is
		// the value the state keeps.
		state.slice114 = state.slice89 ^ state.slice114;
		state.slice98 = state.slice146 & ~ state.slice98;
		state.slice98 = state.slice94 ^ state.slice98;
		state.slice147 = state.slice98 ^ state.slice147;
		state.slice148 = state.slice121 & state.slice148;
		state.slice148 = state.slice126 ^ state.slice148;
		state.slice148 = state.slice135 | state.slice148;
		state.slice148 = state.slice136 ^ state.slice148;
		state.slice149 = state.slice148 ^ state.slice149;
		// slice148 = slice104 & ~slice149 and slice136 = slice149 & ~slice104: slice104 = 0b1100
		// and slice149 = 0b1010 give 0b0100 and 0b0010.
		state.slice148 = state.slice104 & ~ state.slice149;
		state.slice136 = state.slice104 & state.slice149;
		state.slice136 = state.slice149 ^ state.slice136;
		state.slice136 = state.slice62 | state.slice136;
		// slice31 here is still slice31 & ~slice5 from the block above.
		state.slice150 = state.slice31 ^ state.slice150;
		state.slice31 = state.slice150 & ~ state.slice34;
		state.slice31 = state.slice150 ^ state.slice31;
		state.slice31 = state.slice3 | state.slice31;
		state.slice31 = state.slice151 ^ state.slice31;
		// slice152 is assigned only here and is combined with slice113, slice45 and slice42 before
		// masking by slice153 and slice111.
		state.slice152 = state.slice31 ^ state.slice152;
		state.slice31 = state.slice152 & ~ state.slice45;
		state.slice151 = state.slice113 | state.slice152;
		// slice3 takes its new value only here, and slice150 becomes slice45 & ~slice3 on the next
		// line.
		state.slice3 = state.slice113 ^ state.slice152;
		state.slice150 = state.slice45 | state.slice3;
		state.slice150 = state.slice3 ^ state.slice150;
		state.slice150 = state.slice150 & ~ state.slice42;
		state.slice150 = state.slice153 & ~ state.slice150;
		state.slice126 = state.slice45 | state.slice3;
		state.slice98 = state.slice152 & ~ state.slice113;
		state.slice94 = state.slice98 & ~ state.slice45;
		state.slice94 = state.slice151 ^ state.slice94;
		state.slice94 = state.slice42 & ~ state.slice94;
		state.slice94 = state.slice31 ^ state.slice94;
		state.slice94 = state.slice153 & ~ state.slice94;
		// slice31 = slice98 ^ (slice98 & ~slice45) keeps the bits of slice98 shared with slice45,
		// then is masked by slice42.
		state.slice31 = state.slice98 & ~ state.slice45;
		state.slice31 = state.slice98 ^ state.slice31;
		state.slice31 = state.slice31 & state.slice42;
		state.slice89 = state.slice113 & ~ state.slice152;
		state.slice96 = state.slice89 ^ state.slice45;
		state.slice101 = state.slice45 | state.slice89;
		state.slice101 = state.slice113 ^ state.slice101;
		state.slice154 = state.slice101 ^ state.slice154;
		state.slice154 = state.slice153 & ~ state.slice154;
		state.slice101 = state.slice45 | state.slice89;
		state.slice101 = state.slice98 ^ state.slice101;
		state.slice98 = state.slice152 | state.slice89;
		state.slice32 = state.slice98 & ~ state.slice45;
		state.slice32 = state.slice152 ^ state.slice32;
		state.slice32 = state.slice42 & ~ state.slice32;
		state.slice32 = state.slice96 ^ state.slice32;
		state.slice94 = state.slice32 ^ state.slice94;
		state.slice126 = state.slice98 ^ state.slice126;
		state.slice98 = state.slice42 | state.slice126;
		state.slice98 = state.slice96 ^ state.slice98;
		state.slice150 = state.slice98 ^ state.slice150;
		state.slice98 = state.slice89 & ~ state.slice45;
		state.slice98 = state.slice89 ^ state.slice98;
		state.slice156 = state.slice98 ^ state.slice156;
		state.slice156 = state.slice153 & state.slice156;
		state.slice156 = state.slice31 ^ state.slice156;
		state.slice156 = state.slice111 | state.slice156;
		state.slice31 = state.slice45 | state.slice89;
		state.slice31 = state.slice42 | state.slice31;
		state.slice31 = state.slice45 ^ state.slice31;
		state.slice31 = state.slice153 & state.slice31;
		state.slice98 = state.slice45 | state.slice89;
		state.slice98 = state.slice151 ^ state.slice98;
		state.slice155 = state.slice98 ^ state.slice155;
		state.slice154 = state.slice155 ^ state.slice154;
		state.slice154 = state.slice154 & ~ state.slice111;
		state.slice154 = state.slice150 ^ state.slice154;
		// slice159 is assigned only here; slice154 and many masks with slice104, slice60 and
		// slice68 follow, and slice154 is reused later.
		state.slice159 = state.slice154 ^ state.slice159;
		state.slice154 = state.slice159 ^ state.slice149;
		state.slice150 = state.slice104 & ~ state.slice154;
		state.slice150 = state.slice62 | state.slice150;
		state.slice155 = state.slice104 & state.slice154;
		state.slice151 = state.slice104 & ~ state.slice154;
		state.slice96 = state.slice104 & ~ state.slice159;
		state.slice32 = state.slice159 ^ state.slice60;
		state.slice32 = state.slice79 | state.slice32;
		state.slice107 = state.slice68 ^ state.slice159;
		state.slice143 = state.slice107 & ~ state.slice79;
		state.slice142 = state.slice107 ^ state.slice60;
		state.slice145 = state.slice159 & ~ state.slice149;
		state.slice145 = state.slice104 & state.slice145;
		// slice138 = slice68 & slice159, slice144 reduces to slice138 & ~slice60, and slice128
		// below to slice159 & ~slice68.
		state.slice138 = state.slice68 & state.slice159;
		state.slice144 = state.slice60 & state.slice138;
		state.slice144 = state.slice138 ^ state.slice144;
		state.slice144 = state.slice79 | state.slice144;
		state.slice128 = state.slice159 & ~ state.slice138;
		state.slice40 = state.slice60 & ~ state.slice128;
		state.slice40 = state.slice107 ^ state.slice40;
		state.slice15 = state.slice128 ^ state.slice60;
		state.slice82 = state.slice79 & ~ state.slice15;
		state.slice15 = state.slice15 ^ state.slice79;
		state.slice1 = state.slice138 ^ state.slice60;
		state.slice46 = state.slice60 & state.slice138;
		state.slice46 = state.slice46 & ~ state.slice79;
		state.slice56 = state.slice60 & ~ state.slice138;
		state.slice61 = state.slice60 & ~ state.slice159;
		state.slice61 = state.slice107 ^ state.slice61;
		state.slice61 = state.slice61 & state.slice79;
		// slice107 = slice159 & slice149 feeds slice75, slice96, slice151 and slice155 before it
		// is narrowed by ~slice62, so that narrowing must come after those reads.
		state.slice107 = state.slice159 & state.slice149;
		state.slice75 = state.slice104 & ~ state.slice107;
		state.slice75 = state.slice107 ^ state.slice75;
		state.slice96 = state.slice107 ^ state.slice96;
		state.slice96 = state.slice96 & ~ state.slice62;
		state.slice151 = state.slice107 ^ state.slice151;
		state.slice151 = state.slice62 | state.slice151;
		state.slice155 = state.slice107 ^ state.slice155;
		state.slice20 = state.slice62 & ~ state.slice155;
		state.slice20 = state.slice75 ^ state.slice20;
		state.slice20 = state.slice20 & ~ state.slice85;
		state.slice155 = state.slice62 & state.slice155;
		state.slice107 = state.slice107 & ~ state.slice62;
		state.slice50 = state.slice104 & state.slice159;
		state.slice50 = state.slice154 ^ state.slice50;
		state.slice96 = state.slice50 ^ state.slice96;
		state.slice20 = state.slice96 ^ state.slice20;
		// slice96 is reused as slice159 & ~slice68 once its previous value has gone into slice20.
		state.slice96 = state.slice159 & ~ state.slice68;
		state.slice50 = state.slice96 & state.slice79;
		state.slice50 = state.slice142 ^ state.slice50;
		state.slice142 = state.slice60 & state.slice96;
		state.slice143 = state.slice96 ^ state.slice143;
		state.slice143 = state.slice143 & state.slice108;
		state.slice56 = state.slice96 ^ state.slice56;
		state.slice56 = state.slice56 & state.slice79;
		state.slice96 = state.slice60 & state.slice159;
		state.slice96 = state.slice128 ^ state.slice96;
		state.slice154 = state.slice60 & state.slice159;
		state.slice154 = state.slice138 ^ state.slice154;
		state.slice61 = state.slice154 ^ state.slice61;
		state.slice61 = state.slice108 & ~ state.slice61;
		// slice154 = slice159 | slice149, and slice145 becomes slice104 & ~(slice159 & ~slice149),
		// since (x | y) & ~y is x & ~y.
		state.slice154 = state.slice159 | state.slice149;
		state.slice145 = state.slice154 ^ state.slice145;
		state.slice150 = state.slice145 ^ state.slice150;
		state.slice145 = state.slice154 & ~ state.slice149;
		state.slice145 = state.slice104 & ~ state.slice145;
		state.slice0 = state.slice62 | state.slice154;
		state.slice0 = state.slice75 ^ state.slice0;
		state.slice0 = state.slice0 & ~ state.slice85;
		state.slice154 = state.slice104 & state.slice154;
		state.slice155 = state.slice154 ^ state.slice155;
		state.slice155 = state.slice155 | state.slice85;
		state.slice107 = state.slice154 ^ state.slice107;
		state.slice107 = state.slice107 & ~ state.slice85;
		state.slice107 = state.slice150 ^ state.slice107;
		// slice150 keeps slice107 & ~slice60 and slice107 then keeps slice60 & ~slice107; slice150
		// comes first because the second line overwrites slice107.
		state.slice150 = state.slice107 & ~ state.slice60;
		state.slice107 = state.slice60 & ~ state.slice107;
		// slice75 = (slice68 | slice159) & ~slice159 is slice68 & ~slice159: slice68 = 0b0110 and
		// slice159 = 0b0011 give 0b0100.
		state.slice154 = state.slice68 | state.slice159;
		state.slice75 = state.slice154 & ~ state.slice159;
		state.slice16 = state.slice75 ^ state.slice16;
		state.slice16 = state.slice79 & ~ state.slice16;
		state.slice16 = state.slice96 ^ state.slice16;
		state.slice16 = state.slice108 & ~ state.slice16;
		state.slice96 = state.slice60 & ~ state.slice75;
		state.slice96 = state.slice138 ^ state.slice96;
		state.slice96 = state.slice79 & ~ state.slice96;
		state.slice6 = state.slice79 & ~ state.slice75;
		state.slice17 = state.slice108 & ~ state.slice75;
		state.slice17 = state.slice15 ^ state.slice17;
		state.slice142 = state.slice154 ^ state.slice142;
		state.slice6 = state.slice142 ^ state.slice6;
		state.slice142 = state.slice60 & state.slice154;
		state.slice142 = state.slice75 ^ state.slice142;
		state.slice96 = state.slice142 ^ state.slice96;
		state.slice16 = state.slice96 ^ state.slice16;
		state.slice96 = state.slice60 & state.slice154;
		state.slice96 = state.slice159 ^ state.slice96;
		state.slice56 = state.slice96 ^ state.slice56;
		state.slice143 = state.slice56 ^ state.slice143;
		state.slice143 = state.slice157 & ~ state.slice143;
		state.slice143 = state.slice17 ^ state.slice143;
		// slice109 gets its second and last update here, from slice143.
		state.slice109 = state.slice143 ^ state.slice109;
		// slice143 and slice75 both end as slice109 & ~slice110, while slice56 and slice15 both
		// end as slice110 & ~slice109.
		state.slice143 = state.slice110 & state.slice109;
		state.slice143 = state.slice109 & ~ state.slice143;
		state.slice17 = state.slice110 | state.slice109;
		state.slice56 = state.slice17 & ~ state.slice109;
		state.slice142 = state.slice110 ^ state.slice109;
		state.slice75 = state.slice109 & ~ state.slice110;
		state.slice15 = state.slice110 & ~ state.slice109;
		state.slice32 = state.slice96 ^ state.slice32;
		state.slice61 = state.slice32 ^ state.slice61;
		state.slice61 = state.slice157 & ~ state.slice61;
		state.slice61 = state.slice16 ^ state.slice61;
		// slice61 is XORed with slice45's entry value and split by slice64 into slice61 & ~slice64
		// and slice61 & slice64.
		state.slice61 = state.slice61 ^ state.slice45;
		state.slice16 = state.slice61 & ~ state.slice64;
		state.slice32 = state.slice61 & state.slice64;
		state.slice154 = state.slice60 & state.slice154;
		state.slice154 = state.slice68 ^ state.slice154;
		state.slice46 = state.slice154 ^ state.slice46;
		state.slice46 = state.slice108 & ~ state.slice46;
		state.slice46 = state.slice50 ^ state.slice46;
		state.slice50 = state.slice68 & ~ state.slice159;
		state.slice50 = state.slice60 & state.slice50;
		state.slice50 = state.slice159 ^ state.slice50;
		state.slice50 = state.slice79 & state.slice50;
		state.slice50 = state.slice40 ^ state.slice50;
		state.slice50 = state.slice108 & state.slice50;
		state.slice50 = state.slice6 ^ state.slice50;
		state.slice6 = state.slice149 & ~ state.slice159;
		state.slice148 = state.slice6 ^ state.slice148;
		state.slice151 = state.slice148 ^ state.slice151;
		state.slice0 = state.slice151 ^ state.slice0;
		// slice151 reads slice0 | slice60 before slice0 is narrowed to slice60 & slice0, so the OR
		// and the AND of the same pair feed slice151 and slice38.
		state.slice151 = state.slice0 | state.slice60;
		state.slice151 = state.slice20 ^ state.slice151;
		state.slice151 = state.slice151 ^ state.slice153;
		state.slice148 = state.slice64 & ~ state.slice151;
		state.slice0 = state.slice60 & state.slice0;
		state.slice0 = state.slice20 ^ state.slice0;
		state.slice38 = state.slice0 ^ state.slice38;
		state.slice145 = state.slice6 ^ state.slice145;
		state.slice136 = state.slice145 ^ state.slice136;
		state.slice155 = state.slice136 ^ state.slice155;
		state.slice107 = state.slice155 ^ state.slice107;
		// slice135 is assigned only here, after its entry value was read in the slice121 block;
		// slice145 and slice6 then both get slice147 & ~slice135.
		state.slice135 = state.slice107 ^ state.slice135;
		state.slice107 = state.slice147 & ~ state.slice135;
		state.slice107 = state.slice107 & state.slice73;
		state.slice136 = state.slice147 & state.slice135;
		state.slice145 = state.slice147 & ~ state.slice135;
		state.slice6 = state.slice147 & ~ state.slice135;
		state.slice150 = state.slice155 ^ state.slice150;
		// slice74 and slice72 are each assigned only once, here, after all reads of their entry
		// values; slice150 is built from the new values.
		state.slice74 = state.slice150 ^ state.slice74;
		state.slice150 = state.slice60 & ~ state.slice159;
		state.slice150 = state.slice138 ^ state.slice150;
		state.slice150 = state.slice79 & ~ state.slice150;
		state.slice150 = state.slice1 ^ state.slice150;
		state.slice150 = state.slice108 & ~ state.slice150;
		state.slice150 = state.slice144 ^ state.slice150;
		state.slice150 = state.slice157 & state.slice150;
		state.slice150 = state.slice46 ^ state.slice150;
		state.slice72 = state.slice150 ^ state.slice72;
		state.slice150 = state.slice74 | state.slice72;
		state.slice46 = state.slice60 & ~ state.slice159;
		state.slice46 = state.slice128 ^ state.slice46;
		state.slice82 = state.slice46 ^ state.slice82;
		state.slice82 = state.slice108 & ~ state.slice82;
		state.slice82 = state.slice154 ^ state.slice82;
		state.slice82 = state.slice157 & ~ state.slice82;
		state.slice82 = state.slice50 ^ state.slice82;
		// slice8 receives its second XOR here, adding slice82 to the value set at the start.
		state.slice8 = state.slice82 ^ state.slice8;
		state.slice98 = state.slice153 & state.slice98;
		// slice89 still holds slice113 & ~slice152; the OR with slice45 and XOR with slice3
		// reshape it before slice3 is reused for slice42 & slice89.
		state.slice89 = state.slice45 | state.slice89;
		state.slice89 = state.slice3 ^ state.slice89;
		state.slice3 = state.slice42 & state.slice89;
		state.slice3 = state.slice126 ^ state.slice3;
		state.slice98 = state.slice3 ^ state.slice98;
		state.slice98 = state.slice98 | state.slice111;
		state.slice98 = state.slice94 ^ state.slice98;
		// slice158 is assigned only here and drives the last block with slice57, slice84 and
		// slice58.
		state.slice158 = state.slice98 ^ state.slice158;
		// With slice98 = slice158 & ~slice57, slice3 reduces to slice158 & slice57: slice158 =
		// 0b1100 and slice57 = 0b1010 give slice98 = 0b0100 and slice3 = 0b1000.
		state.slice98 = state.slice158 & ~ state.slice57;
		state.slice94 = state.slice84 | state.slice98;
		state.slice3 = state.slice158 & ~ state.slice98;
		state.slice126 = state.slice84 | state.slice3;
		state.slice82 = state.slice84 | state.slice3;
		state.slice82 = state.slice98 ^ state.slice82;
		state.slice50 = state.slice58 & ~ state.slice82;
		// slice81 still holds slice84 | slice57 from the slice84 block.
		state.slice81 = state.slice98 ^ state.slice81;
		state.slice98 = state.slice81 & state.slice58;
		state.slice154 = state.slice158 & ~ state.slice84;
		state.slice154 = state.slice57 ^ state.slice154;
		state.slice46 = state.slice57 ^ state.slice158;
		state.slice23 = state.slice46 ^ state.slice23;
		state.slice128 = state.slice23 & ~ state.slice58;
		state.slice128 = state.slice83 ^ state.slice128;
		state.slice128 = state.slice128 & ~ state.slice55;
		state.slice46 = state.slice84 | state.slice46;
		state.slice50 = state.slice46 ^ state.slice50;
		// slice144 = slice57 & ~slice158 is read several more times before being widened to
		// slice158 | slice144, which equals slice83.
		state.slice83 = state.slice158 | state.slice57;
		state.slice144 = state.slice57 & ~ state.slice158;
		state.slice1 = state.slice144 & state.slice58;
		state.slice1 = state.slice57 ^ state.slice1;
		state.slice1 = state.slice1 & ~ state.slice55;
		state.slice138 = state.slice144 & ~ state.slice84;
		state.slice138 = state.slice58 & ~ state.slice138;
		state.slice138 = state.slice23 ^ state.slice138;
		state.slice47 = state.slice138 ^ state.slice47;
		state.slice21 = state.slice144 ^ state.slice21;
		state.slice21 = state.slice58 & ~ state.slice21;
		state.slice21 = state.slice51 ^ state.slice21;
		state.slice21 = state.slice21 & ~ state.slice55;
		state.slice126 = state.slice144 ^ state.slice126;
		state.slice51 = state.slice84 | state.slice144;
		state.slice51 = state.slice83 ^ state.slice51;
		state.slice51 = state.slice51 & state.slice58;
		state.slice51 = state.slice82 ^ state.slice51;
		state.slice128 = state.slice51 ^ state.slice128;
		// The & ~slice115 here and & slice115 at the end use slice115's single value, so slice128
		// is cleared wherever slice115 is 1 and slice70 wherever it is 0.
		state.slice128 = state.slice128 & ~ state.slice115;
		// slice51 is recomputed as slice84 | slice144 after its previous value went into slice128,
		// giving the term slice70 uses next.
		state.slice51 = state.slice84 | state.slice144;
		state.slice51 = state.slice58 & ~ state.slice51;
		state.slice51 = state.slice126 ^ state.slice51;
		state.slice144 = state.slice158 | state.slice144;
		state.slice70 = state.slice144 ^ state.slice70;
		state.slice70 = state.slice70 & ~ state.slice58;
		state.slice70 = state.slice81 ^ state.slice70;
		state.slice70 = state.slice70 & ~ state.slice55;
		state.slice70 = state.slice51 ^ state.slice70;
		// The last statement leaves slice70 as slice115 & slice70: slice115 = 0b0110 and slice70 =
		// 0b0011 give 0b0010.
		state.slice70 = state.slice115 & state.slice70;
	}
}
