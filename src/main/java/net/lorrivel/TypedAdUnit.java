package net.lorrivel;

/**
 * Marker interface over AdUnit with no members of its own.
 */
public interface TypedAdUnit extends AdUnit<CachedAdLoader> {
}
