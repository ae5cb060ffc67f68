package net.lorrivel;

/**
 * The ad SDK's entry point.
 */
public interface AdSdk {
}
