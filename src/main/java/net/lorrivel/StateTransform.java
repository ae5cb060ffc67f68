package net.lorrivel;

/**
 * This class implements the transform that applies to each block.
 */

final class StateTransform implements BlockTransform {

	/**
	 * Kept by reference. Every call to transform rewrites fields of this object, so any other
	 * holder of the same CipherState sees the new values.
	 */
	private CipherState state;

	/**
	 * This is the package private constructor. It associates this transform
	 * with a state.
	 */
	StateTransform(CipherState state) {

		// A null state is accepted here. The first call to transform then throws
		// NullPointerException on its first field access.
		this.state = state;
	}

	/**
	 * This method advances the bit-sliced words of the associated state.
	 * The given arrays are neither read nor written.
	 *
	 * @param in Not used.
	 * @param out Not used.
	 *
	 */
@Override
public final void transform(byte[] in, byte[] out)
{
// Only &, |, ^ and ~ are used, so each bit position of every word is computed on its own, with no
// carries and no overflow. Many fields are read here before this call writes them, so each call
// continues from what the previous call left. Two calls advance the state twice.
state.x83 = state.x81 ^ state.x83;
// a & ~b keeps the bits of a where b is 0. For example, with a = 1100 and b = 1010 the result is
// 0100.
state.x83 = state.x164 & ~state.x83;
state.x83 = state.x140 ^ state.x83;
state.x31 = state.x83 ^ state.x31;
// From here x83 holds x14 | x31, using the x31 just updated. No line writes x83 again until the
// step that adds x178 into it, which relies on this value.
state.x83 = state.x14 | state.x31;
// x140 is scratch from this point. Its value is read by the x153 and x178 steps below before the
// later x140 = x39 & x31 overwrites it.
state.x140 = state.x63 | state.x31;
state.x81 = state.x31 & state.x63;
// x22 holds this product until x55 is known. The step that ANDs it with x55 is the next write to
// x22.
state.x22 = state.x39 & state.x81;
state.x155 = state.x63 ^ state.x31;
state.x153 = state.x39 & ~state.x155;
state.x153 = state.x140 ^ state.x153;
state.x48 = state.x39 & state.x155;
state.x48 = state.x155 ^ state.x48;
state.x160 = state.x39 & ~state.x155;
state.x95 = state.x155 ^ state.x39;
state.x58 = state.x39 & ~state.x31;
state.x178 = state.x39 & state.x31;
state.x178 = state.x140 ^ state.x178;
state.x140 = state.x39 & state.x31;
state.x140 = state.x81 ^ state.x140;
state.x81 = state.x31 & state.x14;
state.x179 = state.x63 & ~state.x31;
state.x180 = state.x39 & ~state.x179;
state.x181 = state.x179 | state.x31;
state.x182 = state.x39 & state.x181;
state.x182 = state.x179 ^ state.x182;
// x147 is read once from the previous call, then held for the x55 steps. It is not read again as
// incoming state.
state.x147 = state.x181 ^ state.x147;
state.x181 = state.x39 & state.x181;
state.x181 = state.x155 ^ state.x181;
state.x179 = state.x39 & ~state.x179;
state.x155 = state.x39 & state.x31;
state.x155 = state.x63 ^ state.x155;
state.x183 = state.x39 & ~state.x31;
state.x184 = state.x31 & ~state.x63;
state.x185 = state.x31 & ~state.x184;
state.x180 = state.x185 ^ state.x180;
// The incoming x85 is combined here. The result is used with x47 and then with x179.
state.x85 = state.x185 ^ state.x85;
state.x185 = state.x39 & ~state.x184;
state.x185 = state.x184 ^ state.x185;
state.x183 = state.x184 ^ state.x183;
state.x186 = state.x39 & ~state.x184;
state.x186 = state.x31 ^ state.x186;
state.x187 = state.x184 ^ state.x39;
// This reads x20 as it was before this call.
state.x145 = state.x20 ^ state.x145;
state.x188 = state.x145 & state.x149;
state.x188 = state.x62 ^ state.x188;
state.x188 = state.x40 & ~state.x188;
state.x188 = state.x170 ^ state.x188;
state.x107 = state.x188 ^ state.x107;
state.x37 = state.x107 ^ state.x37;
state.x120 = state.x145 ^ state.x120;
state.x120 = state.x40 & ~state.x120;
state.x120 = state.x77 ^ state.x120;
state.x120 = state.x120 & ~state.x32;
state.x25 = state.x145 ^ state.x25;
state.x103 = state.x25 ^ state.x103;
state.x120 = state.x103 ^ state.x120;
// x89 is updated before any of its uses in this call, so every later masking with x89 sees the new
// value.
state.x89 = state.x120 ^ state.x89;
// x4 is read from the previous call and masked with x129 before x129 itself is updated further
// down.
state.x4 = state.x4 & ~state.x129;
state.x169 = state.x4 ^ state.x169;
state.x109 = state.x169 ^ state.x109;
state.x109 = state.x75 & ~state.x109;
state.x109 = state.x21 ^ state.x109;
state.x42 = state.x109 ^ state.x42;
state.x109 = state.x152 ^ state.x42;
state.x80 = state.x42 & ~state.x80;
state.x141 = state.x42 & state.x141;
state.x141 = state.x151 ^ state.x141;
state.x141 = state.x26 & ~state.x141;
state.x151 = state.x42 & ~state.x34;
state.x151 = state.x19 ^ state.x151;
state.x151 = state.x26 & state.x151;
state.x19 = state.x42 & state.x50;
state.x19 = state.x59 ^ state.x19;
state.x144 = state.x42 & state.x144;
state.x144 = state.x26 & state.x144;
state.x144 = state.x80 ^ state.x144;
state.x144 = state.x124 | state.x144;
state.x78 = state.x42 & state.x78;
state.x78 = state.x138 ^ state.x78;
state.x27 = state.x42 & state.x27;
state.x27 = state.x26 & ~state.x27;
state.x165 = state.x42 & ~state.x165;
state.x165 = state.x152 ^ state.x165;
state.x165 = state.x26 & ~state.x165;
state.x165 = state.x78 ^ state.x165;
state.x165 = state.x124 | state.x165;
state.x52 = state.x42 & ~state.x52;
state.x52 = state.x137 ^ state.x52;
state.x141 = state.x52 ^ state.x141;
state.x165 = state.x141 ^ state.x165;
// x5 is updated here. The x81, x165, x141, x52, x137 and x78 steps that follow all read this new
// value.
state.x5 = state.x165 ^ state.x5;
state.x81 = state.x5 & ~state.x81;
state.x165 = state.x5 & ~state.x37;
state.x141 = state.x37 | state.x5;
state.x52 = state.x141 & ~state.x37;
state.x137 = state.x5 & state.x37;
state.x78 = state.x37 & ~state.x5;
state.x79 = state.x42 & state.x79;
state.x79 = state.x106 ^ state.x79;
state.x151 = state.x79 ^ state.x151;
state.x151 = state.x124 | state.x151;
state.x110 = state.x42 & ~state.x110;
state.x110 = state.x116 ^ state.x110;
state.x110 = state.x26 & state.x110;
state.x110 = state.x19 ^ state.x110;
state.x151 = state.x110 ^ state.x151;
state.x47 = state.x151 ^ state.x47;
state.x85 = state.x47 & ~state.x85;
state.x166 = state.x42 & state.x166;
state.x166 = state.x35 ^ state.x166;
state.x166 = state.x26 & state.x166;
state.x166 = state.x109 ^ state.x166;
state.x142 = state.x42 & ~state.x142;
state.x142 = state.x118 ^ state.x142;
state.x73 = state.x42 & ~state.x73;
state.x73 = state.x69 ^ state.x73;
state.x73 = state.x26 & ~state.x73;
state.x73 = state.x142 ^ state.x73;
state.x73 = state.x73 & ~state.x124;
state.x73 = state.x166 ^ state.x73;
state.x161 = state.x73 ^ state.x161;
state.x73 = state.x161 | state.x134;
// The previous x17 is read once here and then replaced. Later writes to x17 do not read it.
state.x17 = state.x17 & ~state.x42;
state.x17 = state.x138 ^ state.x17;
state.x27 = state.x17 ^ state.x27;
state.x144 = state.x27 ^ state.x144;
state.x9 = state.x144 ^ state.x9;
state.x11 = state.x11 & ~state.x4;
state.x11 = state.x117 & ~state.x11;
state.x11 = state.x131 ^ state.x11;
state.x128 = state.x11 ^ state.x128;
// x38 is updated here and again near the end, by adding x173. Everything in between uses this
// value, and reordering the two updates changes the result.
state.x38 = state.x128 ^ state.x38;
state.x128 = state.x38 & ~state.x66;
state.x128 = state.x43 ^ state.x128;
state.x11 = state.x128 & ~state.x54;
state.x128 = state.x54 | state.x128;
state.x131 = state.x157 ^ state.x38;
state.x144 = state.x131 & ~state.x54;
state.x111 = state.x131 ^ state.x111;
state.x27 = state.x125 ^ state.x38;
state.x27 = state.x27 & ~state.x54;
state.x17 = state.x38 & state.x164;
state.x17 = state.x43 ^ state.x17;
state.x88 = state.x88 | state.x38;
state.x88 = state.x3 ^ state.x88;
state.x143 = state.x38 | state.x143;
state.x143 = state.x104 ^ state.x143;
state.x143 = state.x132 | state.x143;
state.x104 = state.x57 ^ state.x38;
state.x100 = state.x104 ^ state.x100;
state.x104 = state.x38 & ~state.x164;
state.x104 = state.x157 ^ state.x104;
state.x90 = state.x90 | state.x38;
state.x90 = state.x96 ^ state.x90;
state.x3 = state.x68 | state.x38;
state.x3 = state.x132 | state.x3;
state.x138 = state.x38 & state.x43;
state.x166 = state.x138 & ~state.x54;
state.x142 = state.x38 & state.x30;
state.x142 = state.x30 ^ state.x142;
state.x144 = state.x142 ^ state.x144;
state.x142 = state.x38 & ~state.x91;
state.x142 = state.x43 ^ state.x142;
state.x11 = state.x142 ^ state.x11;
state.x11 = state.x76 | state.x11;
state.x146 = state.x38 & state.x146;
state.x146 = state.x126 ^ state.x146;
state.x142 = state.x133 & ~state.x38;
state.x142 = state.x92 ^ state.x142;
state.x142 = state.x142 & ~state.x132;
state.x142 = state.x113 ^ state.x142;
state.x142 = state.x56 & ~state.x142;
state.x142 = state.x100 ^ state.x142;
state.x112 = state.x142 ^ state.x112;
state.x142 = state.x38 & state.x30;
state.x142 = state.x142 & ~state.x54;
state.x100 = state.x38 & ~state.x30;
state.x100 = state.x43 ^ state.x100;
state.x100 = state.x100 & ~state.x54;
state.x100 = state.x104 ^ state.x100;
state.x100 = state.x100 & ~state.x76;
state.x100 = state.x17 ^ state.x100;
state.x100 = state.x46 | state.x100;
state.x17 = state.x38 & state.x126;
state.x3 = state.x17 ^ state.x3;
state.x3 = state.x56 & state.x3;
state.x17 = state.x38 & ~state.x164;
state.x17 = state.x139 ^ state.x17;
state.x104 = state.x54 | state.x17;
state.x142 = state.x17 ^ state.x142;
state.x150 = state.x150 | state.x38;
state.x150 = state.x87 ^ state.x150;
state.x150 = state.x150 & ~state.x132;
state.x150 = state.x88 ^ state.x150;
state.x88 = state.x38 & state.x164;
state.x88 = state.x139 ^ state.x88;
state.x27 = state.x88 ^ state.x27;
state.x27 = state.x76 | state.x27;
state.x27 = state.x144 ^ state.x27;
state.x27 = state.x27 | state.x46;
state.x144 = state.x38 & state.x157;
state.x144 = state.x139 ^ state.x144;
state.x65 = state.x38 & state.x65;
state.x65 = state.x70 ^ state.x65;
state.x143 = state.x65 ^ state.x143;
state.x65 = state.x38 & ~state.x139;
state.x65 = state.x157 ^ state.x65;
state.x148 = state.x65 ^ state.x148;
state.x166 = state.x65 ^ state.x166;
state.x166 = state.x166 & ~state.x76;
state.x57 = state.x57 | state.x38;
state.x57 = state.x70 ^ state.x57;
state.x57 = state.x132 | state.x57;
state.x57 = state.x90 ^ state.x57;
state.x57 = state.x56 & state.x57;
state.x57 = state.x143 ^ state.x57;
state.x51 = state.x57 ^ state.x51;
state.x57 = state.x38 & state.x30;
state.x57 = state.x91 ^ state.x57;
state.x91 = state.x54 & ~state.x57;
state.x91 = state.x65 ^ state.x91;
state.x91 = state.x91 & ~state.x76;
state.x91 = state.x142 ^ state.x91;
state.x91 = state.x46 | state.x91;
state.x57 = state.x54 | state.x57;
state.x57 = state.x138 ^ state.x57;
state.x57 = state.x76 | state.x57;
state.x57 = state.x148 ^ state.x57;
state.x57 = state.x57 & ~state.x46;
state.x148 = state.x38 & ~state.x66;
state.x148 = state.x54 | state.x148;
state.x148 = state.x144 ^ state.x148;
state.x11 = state.x148 ^ state.x11;
state.x100 = state.x11 ^ state.x100;
state.x12 = state.x100 ^ state.x12;
state.x100 = state.x12 ^ state.x134;
state.x11 = state.x100 & ~state.x63;
state.x148 = state.x134 & ~state.x12;
state.x144 = state.x148 & state.x63;
state.x138 = state.x134 & ~state.x12;
state.x142 = state.x134 & state.x12;
state.x142 = state.x12 ^ state.x142;
state.x11 = state.x142 ^ state.x11;
state.x11 = state.x89 & ~state.x11;
state.x133 = state.x38 & ~state.x133;
state.x133 = state.x126 ^ state.x133;
state.x133 = state.x132 | state.x133;
state.x133 = state.x146 ^ state.x133;
state.x133 = state.x56 & ~state.x133;
state.x133 = state.x150 ^ state.x133;
// x55 is updated only here. Many values prepared at the top from x31, x39 and x63 (x22, x58, x95,
// x147, x153, x160, x178 to x187) wait for this result. Moving this step later would leave them
// combined with the previous x55.
state.x55 = state.x133 ^ state.x55;
state.x140 = state.x140 & state.x55;
state.x140 = state.x153 ^ state.x140;
state.x140 = state.x47 & ~state.x140;
state.x179 = state.x55 | state.x179;
state.x179 = state.x153 ^ state.x179;
state.x85 = state.x179 ^ state.x85;
state.x58 = state.x58 & ~state.x55;
state.x58 = state.x147 ^ state.x58;
state.x58 = state.x47 & state.x58;
state.x179 = state.x180 & state.x55;
state.x179 = state.x160 ^ state.x179;
state.x140 = state.x179 ^ state.x140;
state.x140 = state.x89 & ~state.x140;
state.x140 = state.x85 ^ state.x140;
state.x86 = state.x140 ^ state.x86;
state.x140 = state.x55 & state.x147;
state.x140 = state.x63 ^ state.x140;
state.x187 = state.x55 & ~state.x187;
state.x187 = state.x0 ^ state.x187;
state.x187 = state.x47 & ~state.x187;
state.x184 = state.x184 & state.x55;
state.x184 = state.x182 ^ state.x184;
state.x184 = state.x47 & ~state.x184;
state.x184 = state.x140 ^ state.x184;
state.x140 = state.x183 & state.x55;
state.x140 = state.x185 ^ state.x140;
state.x140 = state.x47 & state.x140;
state.x185 = state.x55 | state.x63;
state.x185 = state.x95 ^ state.x185;
state.x182 = state.x55 & ~state.x95;
state.x182 = state.x155 ^ state.x182;
state.x182 = state.x47 & state.x182;
state.x182 = state.x185 ^ state.x182;
state.x186 = state.x186 & ~state.x55;
state.x186 = state.x147 ^ state.x186;
state.x180 = state.x55 & ~state.x180;
state.x180 = state.x63 ^ state.x180;
state.x187 = state.x180 ^ state.x187;
state.x187 = state.x89 & ~state.x187;
state.x187 = state.x182 ^ state.x187;
// x56 here is still the incoming value, because x56 is overwritten only further down.
state.x187 = state.x187 ^ state.x56;
state.x178 = state.x55 & ~state.x178;
state.x178 = state.x95 ^ state.x178;
state.x58 = state.x178 ^ state.x58;
state.x22 = state.x22 & state.x55;
state.x22 = state.x48 ^ state.x22;
state.x140 = state.x22 ^ state.x140;
state.x140 = state.x89 & ~state.x140;
state.x140 = state.x184 ^ state.x140;
state.x24 = state.x140 ^ state.x24;
state.x183 = state.x183 & state.x55;
state.x183 = state.x181 ^ state.x183;
state.x183 = state.x47 & ~state.x183;
state.x183 = state.x186 ^ state.x183;
state.x183 = state.x89 & state.x183;
state.x183 = state.x58 ^ state.x183;
// x124 changes here. The x144, x165, x151 and x73 steps above used the value from before this
// call, and the x74, x148, x64, x68 and x174 steps below use this new one. Moving this line
// changes which value each side sees.
state.x124 = state.x183 ^ state.x124;
state.x96 = state.x38 & ~state.x96;
state.x96 = state.x68 ^ state.x96;
state.x96 = state.x96 & ~state.x132;
state.x68 = state.x38 & ~state.x30;
state.x68 = state.x139 ^ state.x68;
state.x68 = state.x68 & state.x54;
state.x68 = state.x131 ^ state.x68;
state.x131 = state.x38 & ~state.x164;
state.x131 = state.x125 ^ state.x131;
state.x104 = state.x131 ^ state.x104;
state.x166 = state.x104 ^ state.x166;
state.x57 = state.x166 ^ state.x57;
// x129 is updated here. The x4 step at the top used its incoming value, and the x18, x72, x168 and
// x119 steps below use this one.
state.x129 = state.x57 ^ state.x129;
state.x125 = state.x38 & state.x125;
state.x125 = state.x30 ^ state.x125;
state.x125 = state.x54 | state.x125;
state.x125 = state.x17 ^ state.x125;
state.x125 = state.x125 & ~state.x76;
state.x125 = state.x68 ^ state.x125;
state.x91 = state.x125 ^ state.x91;
state.x121 = state.x91 ^ state.x121;
state.x91 = state.x121 | state.x33;
state.x125 = state.x154 & ~state.x121;
state.x66 = state.x38 & ~state.x66;
state.x66 = state.x127 ^ state.x66;
state.x128 = state.x66 ^ state.x128;
state.x128 = state.x76 | state.x128;
state.x128 = state.x111 ^ state.x128;
state.x27 = state.x128 ^ state.x27;
state.x61 = state.x27 ^ state.x61;
state.x27 = state.x61 & ~state.x5;
state.x128 = state.x61 & state.x5;
state.x128 = state.x37 ^ state.x128;
state.x111 = state.x61 & state.x137;
state.x66 = state.x61 & state.x5;
state.x66 = state.x141 ^ state.x66;
state.x127 = state.x31 & ~state.x61;
state.x68 = state.x61 & ~state.x14;
state.x17 = state.x61 & state.x78;
state.x17 = state.x137 ^ state.x17;
state.x57 = state.x61 & ~state.x5;
state.x57 = state.x137 ^ state.x57;
state.x166 = state.x61 & ~state.x37;
state.x166 = state.x141 ^ state.x166;
state.x104 = state.x52 ^ state.x61;
state.x131 = state.x61 | state.x31;
state.x139 = state.x131 & ~state.x31;
state.x183 = state.x14 | state.x131;
state.x58 = state.x131 & ~state.x14;
state.x186 = state.x61 & state.x31;
state.x181 = state.x31 & ~state.x186;
state.x140 = state.x181 & ~state.x14;
state.x184 = state.x14 | state.x181;
state.x22 = state.x141 ^ state.x61;
state.x48 = state.x61 & state.x5;
state.x178 = state.x61 ^ state.x31;
state.x95 = state.x61 & ~state.x137;
state.x95 = state.x5 ^ state.x95;
state.x52 = state.x61 & ~state.x52;
state.x52 = state.x37 ^ state.x52;
state.x182 = state.x61 & state.x78;
state.x182 = state.x5 ^ state.x182;
state.x180 = state.x61 & ~state.x31;
state.x180 = state.x180 & ~state.x14;
state.x147 = state.x61 & state.x165;
state.x147 = state.x137 ^ state.x147;
state.x185 = state.x61 & state.x5;
state.x185 = state.x137 ^ state.x185;
state.x137 = state.x38 & ~state.x30;
state.x137 = state.x113 ^ state.x137;
state.x96 = state.x137 ^ state.x96;
state.x3 = state.x96 ^ state.x3;
state.x29 = state.x3 ^ state.x29;
state.x3 = state.x29 & ~state.x5;
state.x3 = state.x128 ^ state.x3;
state.x182 = state.x182 & ~state.x29;
state.x182 = state.x22 ^ state.x182;
state.x22 = state.x111 & ~state.x29;
state.x22 = state.x37 ^ state.x22;
state.x22 = state.x22 & ~state.x53;
state.x147 = state.x147 & ~state.x29;
state.x147 = state.x48 ^ state.x147;
state.x141 = state.x141 | state.x29;
state.x141 = state.x66 ^ state.x141;
state.x141 = state.x141 & ~state.x53;
state.x66 = state.x185 & ~state.x29;
state.x66 = state.x78 ^ state.x66;
state.x66 = state.x66 & ~state.x53;
state.x78 = state.x165 & ~state.x29;
state.x78 = state.x185 ^ state.x78;
state.x78 = state.x78 & ~state.x53;
state.x78 = state.x147 ^ state.x78;
state.x78 = state.x45 & ~state.x78;
state.x147 = state.x29 & ~state.x5;
state.x147 = state.x165 ^ state.x147;
state.x165 = state.x17 & ~state.x29;
state.x165 = state.x52 ^ state.x165;
state.x66 = state.x165 ^ state.x66;
state.x66 = state.x45 & ~state.x66;
state.x165 = state.x9 & ~state.x29;
state.x52 = state.x29 | state.x104;
state.x52 = state.x52 & ~state.x53;
state.x166 = state.x166 | state.x29;
state.x166 = state.x57 ^ state.x166;
state.x166 = state.x53 | state.x166;
state.x166 = state.x3 ^ state.x166;
state.x78 = state.x166 ^ state.x78;
state.x2 = state.x78 ^ state.x2;
state.x78 = state.x29 & state.x27;
state.x78 = state.x78 & ~state.x53;
state.x78 = state.x147 ^ state.x78;
state.x78 = state.x45 & ~state.x78;
state.x147 = state.x95 & ~state.x29;
state.x147 = state.x128 ^ state.x147;
state.x52 = state.x147 ^ state.x52;
state.x66 = state.x52 ^ state.x66;
state.x159 = state.x66 ^ state.x159;
state.x111 = state.x29 & ~state.x111;
state.x111 = state.x95 ^ state.x111;
state.x22 = state.x111 ^ state.x22;
state.x104 = state.x29 & ~state.x104;
state.x104 = state.x128 ^ state.x104;
state.x141 = state.x104 ^ state.x141;
state.x141 = state.x45 & ~state.x141;
state.x141 = state.x22 ^ state.x141;
// x6 is updated here. The x50 pairing and the x26 steps below use this value.
state.x6 = state.x141 ^ state.x6;
state.x27 = state.x29 & state.x27;
state.x27 = state.x17 ^ state.x27;
state.x27 = state.x53 | state.x27;
state.x27 = state.x182 ^ state.x27;
state.x78 = state.x27 ^ state.x78;
state.x10 = state.x78 ^ state.x10;
state.x78 = state.x187 | state.x10;
state.x27 = state.x187 ^ state.x10;
state.x182 = state.x187 & ~state.x10;
// x182 is x187 & ~x10, so OR with x10 gives x187 | x10, the same value as x78. For example, 0100 |
// 1010 = 1110 = 1100 | 1010.
state.x17 = state.x182 | state.x10;
state.x141 = state.x10 & ~state.x187;
// x141 is x10 & ~x187, so this gives x10 & x187, the same value as x104 below. With x10 = 1100 and
// x187 = 1010, x141 = 0100 and x22 = 1000.
state.x22 = state.x10 & ~state.x141;
state.x104 = state.x10 & state.x187;
state.x71 = state.x4 ^ state.x71;
state.x114 = state.x71 ^ state.x114;
state.x114 = state.x117 & ~state.x114;
state.x114 = state.x94 ^ state.x114;
state.x102 = state.x114 ^ state.x102;
state.x44 = state.x102 ^ state.x44;
state.x102 = state.x44 & ~state.x132;
// x114 and x102 get the same value here. Each is then changed along a separate path, so both
// writes are needed.
state.x114 = state.x102 & ~state.x122;
state.x102 = state.x102 & ~state.x122;
state.x94 = state.x132 | state.x44;
state.x71 = state.x122 | state.x94;
state.x71 = state.x94 ^ state.x71;
state.x82 = state.x71 ^ state.x82;
state.x82 = state.x36 | state.x82;
state.x71 = state.x94 & ~state.x132;
state.x71 = state.x122 | state.x71;
state.x102 = state.x94 ^ state.x102;
state.x102 = state.x56 & ~state.x102;
state.x102 = state.x132 ^ state.x102;
state.x162 = state.x102 ^ state.x162;
state.x162 = state.x108 | state.x162;
state.x102 = state.x132 & ~state.x44;
state.x99 = state.x102 ^ state.x99;
state.x99 = state.x56 & state.x99;
state.x82 = state.x99 ^ state.x82;
state.x82 = state.x82 & ~state.x108;
state.x99 = state.x102 & ~state.x122;
state.x99 = state.x99 & ~state.x56;
state.x99 = state.x36 | state.x99;
state.x102 = state.x102 & ~state.x122;
state.x102 = state.x94 ^ state.x102;
state.x101 = state.x102 ^ state.x101;
state.x101 = state.x36 | state.x101;
state.x102 = state.x44 ^ state.x132;
// The old x4 was read by the x169, x11 and x71 steps above. From here it holds x94 ^ (x122 |
// x102).
state.x4 = state.x122 | state.x102;
state.x4 = state.x94 ^ state.x4;
state.x128 = state.x56 & ~state.x4;
state.x114 = state.x102 ^ state.x114;
state.x114 = state.x56 | state.x114;
state.x111 = state.x44 & state.x132;
state.x72 = state.x111 ^ state.x72;
state.x72 = state.x36 | state.x72;
state.x95 = state.x111 & ~state.x122;
state.x95 = state.x94 ^ state.x95;
state.x95 = state.x36 | state.x95;
state.x66 = state.x122 | state.x111;
state.x66 = state.x111 ^ state.x66;
state.x163 = state.x66 ^ state.x163;
state.x163 = state.x36 | state.x163;
state.x66 = state.x111 & state.x56;
state.x52 = state.x122 | state.x111;
state.x52 = state.x102 ^ state.x52;
state.x66 = state.x52 ^ state.x66;
state.x99 = state.x66 ^ state.x99;
state.x66 = state.x132 & ~state.x111;
state.x52 = state.x122 | state.x66;
state.x52 = state.x56 & ~state.x52;
state.x147 = state.x122 | state.x66;
state.x147 = state.x94 ^ state.x147;
state.x52 = state.x147 ^ state.x52;
state.x95 = state.x52 ^ state.x95;
state.x95 = state.x95 & ~state.x108;
state.x71 = state.x66 ^ state.x71;
state.x156 = state.x71 ^ state.x156;
state.x72 = state.x156 ^ state.x72;
state.x162 = state.x72 ^ state.x162;
state.x13 = state.x162 ^ state.x13;
state.x162 = state.x139 ^ state.x13;
state.x72 = state.x14 | state.x162;
state.x156 = state.x162 & state.x14;
state.x156 = state.x162 ^ state.x156;
state.x156 = state.x5 & ~state.x156;
state.x162 = state.x13 & ~state.x186;
state.x162 = state.x131 ^ state.x162;
state.x68 = state.x162 ^ state.x68;
state.x68 = state.x5 & ~state.x68;
state.x66 = state.x13 & state.x178;
state.x66 = state.x131 ^ state.x66;
state.x66 = state.x14 | state.x66;
state.x52 = state.x13 & ~state.x131;
state.x52 = state.x127 ^ state.x52;
state.x72 = state.x52 ^ state.x72;
state.x72 = state.x5 & ~state.x72;
state.x52 = state.x13 & state.x61;
state.x66 = state.x52 ^ state.x66;
state.x72 = state.x66 ^ state.x72;
state.x72 = state.x39 & state.x72;
state.x66 = state.x13 & ~state.x186;
state.x66 = state.x127 ^ state.x66;
state.x180 = state.x66 ^ state.x180;
state.x68 = state.x180 ^ state.x68;
state.x68 = state.x39 & state.x68;
state.x180 = state.x13 & state.x61;
state.x180 = state.x31 ^ state.x180;
state.x140 = state.x180 ^ state.x140;
state.x140 = state.x5 & state.x140;
state.x180 = state.x13 & ~state.x131;
state.x180 = state.x139 ^ state.x180;
state.x140 = state.x180 ^ state.x140;
state.x140 = state.x39 & ~state.x140;
state.x178 = state.x13 & ~state.x178;
state.x178 = state.x186 ^ state.x178;
state.x58 = state.x178 ^ state.x58;
state.x178 = state.x13 & state.x131;
state.x178 = state.x181 ^ state.x178;
state.x184 = state.x178 ^ state.x184;
state.x184 = state.x5 & state.x184;
state.x83 = state.x178 ^ state.x83;
state.x81 = state.x83 ^ state.x81;
state.x140 = state.x81 ^ state.x140;
// x122 still holds its incoming value here. It is replaced near the x115 steps below.
state.x140 = state.x140 ^ state.x122;
// These two steps give x61 ^ (x13 & x61), which is x61 & ~x13. With x61 = 1100 and x13 = 1010 the
// result is 0100.
state.x81 = state.x13 & state.x61;
state.x81 = state.x61 ^ state.x81;
state.x81 = state.x81 & state.x14;
state.x81 = state.x5 & ~state.x81;
state.x81 = state.x58 ^ state.x81;
state.x58 = state.x13 & ~state.x131;
state.x58 = state.x131 ^ state.x58;
state.x183 = state.x58 ^ state.x183;
state.x183 = state.x5 & state.x183;
state.x183 = state.x39 & ~state.x183;
state.x183 = state.x81 ^ state.x183;
// x32 changes here. The x120 step near the top used the previous x32.
state.x32 = state.x183 ^ state.x32;
// Three fields start with the same value x32 & ~x159. Each is then combined differently, x183 with
// x172, x81 with x20 and x58 with x177, so they cannot be merged without changing those results.
state.x183 = state.x32 & ~state.x159;
state.x81 = state.x32 & ~state.x159;
state.x58 = state.x32 & ~state.x159;
// The two steps give (x159 | x32) ^ x32, which equals x159 & ~x32. With x159 = 1100 and x32 = 1010
// the OR is 1110, and XOR with 1010 gives 0100.
state.x131 = state.x159 | state.x32;
state.x131 = state.x32 ^ state.x131;
state.x83 = state.x159 | state.x32;
state.x178 = state.x13 & ~state.x61;
state.x178 = state.x139 ^ state.x178;
state.x139 = state.x178 ^ state.x14;
state.x184 = state.x139 ^ state.x184;
state.x68 = state.x184 ^ state.x68;
// x50 is updated here. The x19 step near the top used the incoming value.
state.x50 = state.x68 ^ state.x50;
state.x68 = state.x6 | state.x50;
state.x184 = state.x50 & state.x6;
state.x139 = state.x50 ^ state.x6;
// x181 is x6 & ~x50, so the next line gives x6 & x50, equal to x184.
state.x181 = state.x6 & ~state.x50;
state.x186 = state.x6 & ~state.x181;
state.x180 = state.x50 & ~state.x6;
state.x66 = state.x6 | state.x180;
state.x178 = state.x14 | state.x178;
state.x178 = state.x162 ^ state.x178;
state.x156 = state.x178 ^ state.x156;
state.x72 = state.x156 ^ state.x72;
// x54 is updated only here. All the x54 masks in the x38 section above used the incoming value.
state.x54 = state.x72 ^ state.x54;
state.x71 = state.x56 | state.x71;
state.x71 = state.x4 ^ state.x71;
state.x71 = state.x71 & ~state.x36;
state.x111 = state.x56 | state.x111;
state.x163 = state.x111 ^ state.x163;
state.x163 = state.x108 | state.x163;
state.x163 = state.x99 ^ state.x163;
// x117 is updated here. The x11 and x114 steps above read the previous value, and every step from
// here on reads this one.
state.x117 = state.x163 ^ state.x117;
state.x163 = state.x117 & ~state.x134;
state.x99 = state.x163 & ~state.x7;
state.x99 = state.x117 ^ state.x99;
state.x111 = state.x161 | state.x99;
state.x111 = state.x117 ^ state.x111;
state.x111 = state.x41 | state.x111;
// The incoming x56 has already been read by the x3, x57, x102, x133, x142, x187, x71 and x111
// steps. From this point x56 is only scratch, and it ends the call holding x32 | x177 plus the x20
// term.
state.x56 = state.x163 & ~state.x161;
state.x4 = state.x163 & ~state.x161;
state.x158 = state.x117 & ~state.x158;
state.x158 = state.x18 ^ state.x158;
state.x18 = state.x129 & state.x158;
state.x72 = state.x117 | state.x67;
state.x72 = state.x72 & ~state.x129;
state.x72 = state.x158 ^ state.x72;
state.x158 = state.x134 & ~state.x117;
state.x156 = state.x158 & ~state.x7;
state.x178 = state.x156 & ~state.x161;
state.x156 = state.x161 | state.x156;
state.x130 = state.x117 | state.x130;
state.x130 = state.x64 ^ state.x130;
state.x18 = state.x130 ^ state.x18;
state.x130 = state.x134 | state.x117;
state.x162 = state.x7 | state.x130;
state.x127 = state.x161 | state.x130;
state.x127 = state.x130 ^ state.x127;
state.x52 = state.x130 & ~state.x7;
state.x52 = state.x134 ^ state.x52;
state.x4 = state.x52 ^ state.x4;
state.x4 = state.x41 | state.x4;
state.x52 = state.x130 & ~state.x7;
state.x147 = state.x130 & ~state.x7;
state.x94 = state.x130 & ~state.x117;
state.x166 = state.x7 | state.x94;
state.x166 = state.x163 ^ state.x166;
state.x3 = state.x130 & ~state.x7;
state.x3 = state.x161 | state.x3;
state.x168 = state.x117 & state.x168;
state.x168 = state.x129 & ~state.x168;
state.x57 = state.x134 & state.x117;
state.x185 = state.x57 & ~state.x7;
state.x185 = state.x117 ^ state.x185;
state.x48 = state.x161 | state.x185;
state.x185 = state.x185 & state.x161;
state.x185 = state.x117 ^ state.x185;
state.x185 = state.x41 | state.x185;
state.x96 = state.x117 & ~state.x57;
state.x137 = state.x7 | state.x96;
state.x137 = state.x130 ^ state.x137;
state.x156 = state.x137 ^ state.x156;
state.x111 = state.x156 ^ state.x111;
state.x147 = state.x96 ^ state.x147;
state.x73 = state.x147 ^ state.x73;
state.x73 = state.x73 & ~state.x41;
state.x73 = state.x127 ^ state.x73;
state.x73 = state.x112 & ~state.x73;
state.x178 = state.x57 ^ state.x178;
state.x127 = state.x57 & ~state.x7;
state.x127 = state.x158 ^ state.x127;
state.x158 = state.x7 | state.x117;
state.x158 = state.x130 ^ state.x158;
state.x158 = state.x161 & ~state.x158;
state.x158 = state.x117 ^ state.x158;
state.x158 = state.x158 & ~state.x41;
state.x1 = state.x1 & ~state.x117;
state.x74 = state.x117 & state.x74;
state.x74 = state.x98 ^ state.x74;
state.x74 = state.x129 & state.x74;
state.x74 = state.x176 ^ state.x74;
state.x74 = state.x161 | state.x74;
state.x74 = state.x18 ^ state.x74;
// Second update of x42 in this call. The x74, x18 and x148 to x177 steps that follow depend on
// this value, not on the one from the x109 step.
state.x42 = state.x74 ^ state.x42;
state.x74 = state.x42 & ~state.x186;
state.x74 = state.x50 ^ state.x74;
state.x74 = state.x124 | state.x74;
state.x18 = state.x42 & ~state.x180;
state.x176 = state.x134 ^ state.x117;
state.x98 = state.x176 & ~state.x7;
state.x98 = state.x57 ^ state.x98;
state.x48 = state.x98 ^ state.x48;
state.x185 = state.x48 ^ state.x185;
state.x162 = state.x176 ^ state.x162;
state.x3 = state.x162 ^ state.x3;
state.x4 = state.x3 ^ state.x4;
state.x73 = state.x4 ^ state.x73;
state.x8 = state.x73 ^ state.x8;
state.x73 = state.x8 & state.x187;
state.x73 = state.x187 ^ state.x73;
state.x4 = state.x78 ^ state.x8;
state.x3 = state.x8 & state.x187;
state.x3 = state.x10 ^ state.x3;
state.x162 = state.x8 & state.x141;
state.x48 = state.x8 & ~state.x187;
state.x48 = state.x187 ^ state.x48;
state.x98 = state.x8 & state.x10;
state.x98 = state.x141 ^ state.x98;
state.x57 = state.x8 & state.x182;
state.x57 = state.x17 ^ state.x57;
state.x17 = state.x8 & state.x17;
state.x17 = state.x104 ^ state.x17;
state.x130 = state.x8 & ~state.x27;
state.x130 = state.x141 ^ state.x130;
state.x147 = state.x8 & ~state.x187;
state.x147 = state.x10 ^ state.x147;
state.x96 = state.x8 & ~state.x187;
state.x96 = state.x182 ^ state.x96;
state.x156 = state.x8 & state.x27;
state.x156 = state.x27 ^ state.x156;
state.x137 = state.x8 & ~state.x78;
state.x137 = state.x104 ^ state.x137;
state.x104 = state.x8 & state.x187;
state.x104 = state.x182 ^ state.x104;
state.x182 = state.x176 & ~state.x7;
state.x182 = state.x163 ^ state.x182;
state.x56 = state.x182 ^ state.x56;
state.x56 = state.x56 & ~state.x41;
state.x56 = state.x112 & ~state.x56;
state.x182 = state.x161 | state.x176;
state.x182 = state.x99 ^ state.x182;
state.x182 = state.x182 & ~state.x41;
state.x182 = state.x178 ^ state.x182;
state.x182 = state.x112 & state.x182;
state.x182 = state.x111 ^ state.x182;
state.x105 = state.x182 ^ state.x105;
state.x52 = state.x176 ^ state.x52;
state.x52 = state.x161 | state.x52;
state.x52 = state.x166 ^ state.x52;
state.x158 = state.x52 ^ state.x158;
state.x56 = state.x158 ^ state.x56;
// x36 is updated here, after the x82, x99, x101, x72, x95, x163 and x71 steps read its incoming
// value.
state.x36 = state.x56 ^ state.x36;
state.x172 = state.x172 & ~state.x117;
state.x93 = state.x117 & state.x93;
state.x93 = state.x129 & state.x93;
state.x119 = state.x117 & ~state.x119;
state.x119 = state.x177 ^ state.x119;
state.x119 = state.x129 & state.x119;
state.x119 = state.x1 ^ state.x119;
state.x119 = state.x161 | state.x119;
state.x173 = state.x117 & state.x173;
state.x173 = state.x97 ^ state.x173;
state.x173 = state.x129 & state.x173;
state.x173 = state.x172 ^ state.x173;
state.x173 = state.x161 | state.x173;
state.x173 = state.x72 ^ state.x173;
state.x38 = state.x173 ^ state.x38;
state.x173 = state.x161 | state.x117;
state.x173 = state.x127 ^ state.x173;
state.x173 = state.x41 | state.x173;
state.x174 = state.x117 & ~state.x174;
state.x174 = state.x60 ^ state.x174;
state.x60 = state.x7 | state.x117;
state.x60 = state.x161 | state.x60;
state.x60 = state.x94 ^ state.x60;
state.x173 = state.x60 ^ state.x173;
state.x173 = state.x112 & ~state.x173;
state.x173 = state.x185 ^ state.x173;
// x76 changes here. The earlier x11, x27, x100, x91, x57, x166, x125 and x128 steps used the
// incoming x76.
state.x76 = state.x173 ^ state.x76;
state.x173 = state.x32 | state.x76;
state.x185 = state.x159 | state.x173;
state.x173 = state.x159 | state.x173;
state.x173 = state.x76 ^ state.x173;
state.x60 = state.x76 ^ state.x32;
state.x94 = state.x159 | state.x60;
state.x127 = state.x60 & ~state.x159;
state.x72 = state.x60 ^ state.x159;
state.x172 = state.x32 & ~state.x76;
// x172 is x32 & ~x76, so this step yields x32 & x76 before x159 is ORed in.
state.x97 = state.x32 & ~state.x172;
state.x97 = state.x159 | state.x97;
state.x97 = state.x172 ^ state.x97;
state.x183 = state.x172 ^ state.x183;
state.x127 = state.x172 ^ state.x127;
state.x1 = state.x76 & state.x32;
state.x1 = state.x1 ^ state.x159;
state.x177 = state.x76 & ~state.x32;
state.x56 = state.x32 | state.x177;
state.x94 = state.x56 ^ state.x94;
state.x56 = state.x56 & ~state.x159;
state.x56 = state.x76 ^ state.x56;
state.x158 = state.x159 | state.x177;
state.x158 = state.x60 ^ state.x158;
state.x60 = state.x177 & ~state.x159;
state.x58 = state.x177 ^ state.x58;
state.x171 = state.x117 & ~state.x171;
state.x171 = state.x154 ^ state.x171;
state.x171 = state.x129 & ~state.x171;
state.x171 = state.x174 ^ state.x171;
state.x119 = state.x171 ^ state.x119;
// x20 is updated here. The x145 step at the top read its earlier value.
state.x20 = state.x119 ^ state.x20;
state.x173 = state.x173 & ~state.x20;
state.x173 = state.x72 ^ state.x173;
state.x119 = state.x131 & state.x20;
state.x119 = state.x83 ^ state.x119;
state.x119 = state.x86 & ~state.x119;
state.x56 = state.x20 | state.x56;
state.x81 = state.x20 & ~state.x81;
state.x81 = state.x94 ^ state.x81;
state.x131 = state.x131 & state.x20;
state.x131 = state.x185 ^ state.x131;
state.x119 = state.x131 ^ state.x119;
state.x131 = state.x172 & ~state.x20;
state.x131 = state.x172 ^ state.x131;
state.x131 = state.x86 & ~state.x131;
state.x131 = state.x81 ^ state.x131;
state.x158 = state.x20 & ~state.x158;
state.x158 = state.x72 ^ state.x158;
state.x83 = state.x20 & ~state.x83;
state.x83 = state.x127 ^ state.x83;
state.x83 = state.x86 & ~state.x83;
state.x83 = state.x56 ^ state.x83;
state.x172 = state.x20 & ~state.x172;
state.x172 = state.x76 ^ state.x172;
state.x172 = state.x86 & ~state.x172;
state.x172 = state.x173 ^ state.x172;
// XORing x20 into x97 here makes the x173 result below depend on the updated x20.
state.x97 = state.x97 ^ state.x20;
state.x173 = state.x20 & ~state.x1;
state.x173 = state.x76 ^ state.x173;
state.x173 = state.x173 & state.x86;
state.x173 = state.x97 ^ state.x173;
state.x1 = state.x20 | state.x1;
state.x1 = state.x72 ^ state.x1;
state.x1 = state.x86 & ~state.x1;
state.x72 = state.x32 | state.x20;
state.x58 = state.x58 & state.x20;
state.x58 = state.x183 ^ state.x58;
state.x58 = state.x86 & ~state.x58;
state.x58 = state.x158 ^ state.x58;
state.x158 = state.x20 & ~state.x32;
state.x60 = state.x60 & state.x20;
state.x60 = state.x32 ^ state.x60;
state.x1 = state.x60 ^ state.x1;
state.x60 = state.x20 & ~state.x32;
state.x175 = state.x117 & state.x175;
state.x175 = state.x136 ^ state.x175;
state.x93 = state.x175 ^ state.x93;
state.x93 = state.x93 & ~state.x161;
state.x64 = state.x117 & ~state.x64;
state.x64 = state.x167 ^ state.x64;
state.x168 = state.x64 ^ state.x168;
state.x93 = state.x168 ^ state.x93;
state.x93 = state.x93 ^ state.x44;
state.x122 = state.x44 & ~state.x122;
state.x122 = state.x102 ^ state.x122;
state.x114 = state.x122 ^ state.x114;
state.x71 = state.x114 ^ state.x71;
state.x95 = state.x71 ^ state.x95;
// x115 is updated here from the x95 chain. The following x12, x134 and x63 combinations read the
// new value.
state.x115 = state.x95 ^ state.x115;
state.x95 = state.x12 & ~state.x115;
state.x71 = state.x134 & state.x95;
state.x114 = state.x115 & state.x12;
state.x102 = state.x134 & state.x114;
state.x102 = state.x95 ^ state.x102;
state.x102 = state.x63 | state.x102;
state.x95 = state.x12 | state.x115;
state.x95 = state.x134 & ~state.x95;
state.x95 = state.x95 & state.x63;
state.x95 = state.x100 ^ state.x95;
state.x100 = state.x115 & ~state.x12;
// The x93 and x122 steps above are the last to read x44 as updated from x102. From here x44 is
// scratch.
state.x44 = state.x134 & state.x100;
state.x44 = state.x100 ^ state.x44;
state.x44 = state.x44 & state.x63;
state.x71 = state.x100 ^ state.x71;
state.x168 = state.x63 | state.x71;
state.x71 = state.x71 & state.x63;
state.x100 = state.x12 | state.x100;
state.x64 = state.x134 & state.x100;
state.x64 = state.x114 ^ state.x64;
state.x71 = state.x64 ^ state.x71;
state.x100 = state.x100 ^ state.x134;
state.x100 = state.x63 & state.x100;
state.x100 = state.x142 ^ state.x100;
state.x100 = state.x89 & ~state.x100;
state.x142 = state.x115 & ~state.x63;
state.x142 = state.x148 ^ state.x142;
state.x142 = state.x89 & ~state.x142;
state.x142 = state.x71 ^ state.x142;
state.x142 = state.x142 & ~state.x112;
state.x71 = state.x115 ^ state.x12;
state.x144 = state.x71 ^ state.x144;
state.x144 = state.x89 & state.x144;
state.x144 = state.x95 ^ state.x144;
state.x95 = state.x134 & ~state.x71;
state.x95 = state.x12 ^ state.x95;
state.x148 = state.x63 | state.x95;
state.x95 = state.x63 | state.x95;
state.x64 = state.x134 & ~state.x71;
state.x64 = state.x115 ^ state.x64;
state.x95 = state.x64 ^ state.x95;
state.x95 = state.x89 & ~state.x95;
state.x95 = state.x168 ^ state.x95;
state.x95 = state.x95 & ~state.x112;
state.x168 = state.x134 & ~state.x71;
state.x168 = state.x63 | state.x168;
state.x114 = state.x134 & ~state.x115;
state.x114 = state.x71 ^ state.x114;
state.x114 = state.x114 ^ state.x63;
state.x138 = state.x115 ^ state.x138;
state.x102 = state.x138 ^ state.x102;
state.x11 = state.x102 ^ state.x11;
state.x95 = state.x11 ^ state.x95;
// x30 is updated here. The x142, x100, x57, x68, x125 and x137 steps above used the earlier x30.
// The next line uses this one.
state.x30 = state.x95 ^ state.x30;
state.x3 = state.x3 & ~state.x30;
state.x95 = state.x89 & state.x138;
state.x95 = state.x114 ^ state.x95;
state.x142 = state.x95 ^ state.x142;
// x40 is updated after the x188 and x120 steps at the top read the incoming value. The steps right
// below use the new x40.
state.x40 = state.x142 ^ state.x40;
state.x142 = state.x40 ^ state.x20;
state.x95 = state.x32 | state.x40;
state.x95 = state.x142 ^ state.x95;
state.x114 = state.x40 & ~state.x20;
state.x11 = state.x114 & ~state.x32;
state.x102 = state.x114 & ~state.x32;
state.x167 = state.x20 | state.x114;
state.x175 = state.x167 & ~state.x32;
state.x136 = state.x167 & ~state.x32;
state.x136 = state.x20 ^ state.x136;
state.x60 = state.x114 ^ state.x60;
state.x183 = state.x114 & ~state.x32;
state.x183 = state.x20 ^ state.x183;
state.x97 = state.x40 | state.x20;
state.x72 = state.x97 ^ state.x72;
state.x97 = state.x40 & ~state.x32;
state.x56 = state.x20 & ~state.x40;
state.x102 = state.x56 ^ state.x102;
state.x127 = state.x20 & ~state.x56;
state.x175 = state.x127 ^ state.x175;
state.x81 = state.x32 | state.x127;
state.x81 = state.x56 ^ state.x81;
state.x185 = state.x56 & ~state.x32;
state.x185 = state.x167 ^ state.x185;
state.x167 = state.x56 ^ state.x32;
state.x94 = state.x40 & ~state.x32;
state.x94 = state.x40 ^ state.x94;
state.x171 = state.x40 & state.x20;
state.x171 = state.x171 & ~state.x32;
state.x171 = state.x127 ^ state.x171;
state.x148 = state.x138 ^ state.x148;
state.x148 = state.x89 & state.x148;
state.x168 = state.x138 ^ state.x168;
state.x148 = state.x168 ^ state.x148;
state.x148 = state.x148 | state.x112;
state.x148 = state.x144 ^ state.x148;
state.x15 = state.x148 ^ state.x15;
state.x148 = state.x134 & state.x115;
state.x148 = state.x71 ^ state.x148;
state.x71 = state.x63 & state.x148;
state.x71 = state.x138 ^ state.x71;
state.x100 = state.x71 ^ state.x100;
state.x148 = state.x63 & ~state.x148;
state.x148 = state.x64 ^ state.x148;
state.x148 = state.x89 & state.x148;
state.x148 = state.x44 ^ state.x148;
state.x148 = state.x112 | state.x148;
state.x148 = state.x100 ^ state.x148;
// x26 changes here. The steps after it use the new x26 with x6, x42, x50, x180, x181 and x186.
state.x26 = state.x148 ^ state.x26;
state.x148 = state.x26 & state.x6;
state.x148 = state.x6 ^ state.x148;
state.x148 = state.x42 & ~state.x148;
state.x100 = state.x26 & state.x180;
state.x100 = state.x6 ^ state.x100;
state.x44 = state.x42 & ~state.x100;
state.x100 = state.x42 & ~state.x100;
state.x64 = state.x6 ^ state.x26;
state.x64 = state.x42 & ~state.x64;
state.x71 = state.x26 & state.x139;
state.x71 = state.x139 ^ state.x71;
state.x138 = state.x42 & ~state.x26;
state.x144 = state.x26 & state.x6;
state.x144 = state.x186 ^ state.x144;
state.x144 = state.x42 & ~state.x144;
state.x168 = state.x26 & ~state.x180;
state.x168 = state.x181 ^ state.x168;
state.x138 = state.x168 ^ state.x138;
state.x148 = state.x168 ^ state.x148;
state.x148 = state.x148 & ~state.x124;
state.x168 = state.x26 & ~state.x6;
state.x168 = state.x181 ^ state.x168;
state.x168 = state.x42 & state.x168;
// x26 & x181 followed by XOR with x181 leaves x181 & ~x26.
state.x127 = state.x26 & state.x181;
state.x127 = state.x181 ^ state.x127;
state.x174 = state.x26 & ~state.x181;
state.x174 = state.x50 ^ state.x174;
state.x64 = state.x174 ^ state.x64;
state.x64 = state.x64 & ~state.x124;
state.x68 = state.x26 & ~state.x68;
state.x68 = state.x68 & ~state.x42;
state.x68 = state.x124 | state.x68;
state.x68 = state.x138 ^ state.x68;
state.x138 = state.x26 & state.x50;
state.x138 = state.x186 ^ state.x138;
state.x138 = state.x42 & ~state.x138;
state.x174 = state.x26 & state.x6;
state.x174 = state.x42 & ~state.x174;
state.x174 = state.x71 ^ state.x174;
state.x174 = state.x174 & ~state.x124;
state.x177 = state.x26 & ~state.x181;
state.x177 = state.x6 ^ state.x177;
state.x18 = state.x177 ^ state.x18;
state.x74 = state.x18 ^ state.x74;
	}
}
