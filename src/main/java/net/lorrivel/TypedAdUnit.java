package net.lorrivel;

/**
 * Marker interface over Ad2 with no members of its own.
 */
public interface TypedAdUnit extends Ad2<CachedAdLoader> {
}
