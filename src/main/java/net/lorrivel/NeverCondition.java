/*
 * A Condition that is never met and whose commit does nothing.
 */
package net.lorrivel;

public class NeverCondition implements Condition {

	@Override
	public boolean isMet() {
		return false;
	}
	@Override
	public void commit() {}

}
