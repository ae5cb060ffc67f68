package net.lorrivel;

/**
 * What a load reports its events to, taken from its params.
 */
public class AdConfig {

    final EventReporter reporter;

    AdConfig(EventReporter reporter) {
        this.reporter = reporter;
    }
}
