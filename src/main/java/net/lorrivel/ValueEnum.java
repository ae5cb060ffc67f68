/*
 * Implementers expose one int value each through getValue.
 */
package net.lorrivel;

public interface ValueEnum {

    int getValue();
}
