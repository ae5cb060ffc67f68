/*
 * Fixed cache-mode constants carrying the int values 0, 1 and 2 that a config's cache type is
 * compared against.
 */
package net.lorrivel;

public class CacheType implements ValueEnum {

    public static final CacheType NONE = new CacheType(0);
    public static final CacheType ONCE = new CacheType(1);
    public static final CacheType ALWAYS = new CacheType(2);

    private final int value;

    private CacheType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
