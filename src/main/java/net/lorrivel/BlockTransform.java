package net.lorrivel;

/**
 * One step over a CipherState; the two arrays are the block in and out.
 */
interface BlockTransform {

    void transform(byte[] input, byte[] output);
}
