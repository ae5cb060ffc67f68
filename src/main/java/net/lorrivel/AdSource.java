/*
 * Supplies ads one at a time, each paired with its own config map.
 */
package net.lorrivel;

import android.util.Pair;

import java.util.Map;

public interface AdSource<T> {
    Pair<T, Map<String, Object>> next();
}
