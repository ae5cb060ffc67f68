package net.lorrivel;

/**
 * Lookup with no entries: hasEntry is always false, getEntry null.
 */
public class NoopLookup implements LongKeyLookup {

	@Override
	public boolean hasEntry(long key) {
		return false;
	}

	@Override
	public String getEntry(long key) {
		return null;
	}

}
