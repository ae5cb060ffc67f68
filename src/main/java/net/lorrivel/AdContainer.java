package net.lorrivel;

/**
 * A loaded ad that can be shown.
 */
public interface AdContainer {

    AdInfo getAdInfo();
}
