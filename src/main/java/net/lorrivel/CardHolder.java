package net.lorrivel;

/**
 * The card a net.z.dr implementation draws for.
 */
public interface CardHolder {
}
