/*
 * A mutable box for one value; get returns null until set is called.
 */
package net.lorrivel;

public class ValueHolder<T> {

    private T value;

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
