package net.lorrivel;

/**
 * A targeting rule: isMet answers it, commit records that its answer was acted on.
 */
public interface Condition {

	boolean isMet();

	void commit();
}
