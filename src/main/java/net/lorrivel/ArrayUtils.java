/*
 * Helpers for sizing a Vector and finding a string in a String array.
 */
package net.lorrivel;

import java.util.Vector;

public class ArrayUtils {

    /**
     * 0 for null.
     */
    public static int size(Vector vector) {
        return vector == null ? 0 : vector.size();
    }

    /**
     * The first equal index wins: {"a","b","a"} with "a" gives 0, and no match gives -1. The array
     * and its entries must be non-null.
     */
    public static int indexOf(String[] array, String value) {
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }
}
