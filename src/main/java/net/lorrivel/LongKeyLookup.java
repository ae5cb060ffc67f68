/*
 * Declares a string lookup keyed by a long id, with a check for whether an entry exists.
 */
package net.lorrivel;

public interface LongKeyLookup {
	public boolean hasEntry(long id);
	public String getEntry(long id);
}
