package net.lorrivel;

/**
 * Reports an ad's events to analytics.
 */
public interface EventReporter<T> extends AdUnitCallback<T> {
}
