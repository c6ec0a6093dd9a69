/*
 * Static helpers that run a function only when its first argument is non-null, and otherwise
 * return a fallback.
 */
package com.dranoza.dranoza.helpers;

import java8.util.function.BiFunction;
import java8.util.function.Function;

public class NullSafeOperations {

    private NullSafeOperations() {
        // prevent instantiation
    }

    /**
     * Only t is checked; u is passed to f even when it is null. If t is null, f is never called
     * and defaultValue is returned.
     */
    public static <T, U, R > R nullSafe(final T t, final U u, final BiFunction<T, U, R> f, final R defaultValue) {
        if (t == null) {
            return defaultValue;
        }
        return f.apply(t, u);
    }

    private static <T, R> R nullSafe(final T t, final Function<T,R> f, final R defaultValue) {
        if (t == null) {
            return defaultValue;
        }
        return f.apply(t);
    }

    /**
     * Returns null when t is null and also when f itself returns null, so the caller cannot tell
     * these two cases apart.
     */
    public static <T,R> R nullSafe(final T t, final Function<T,R> f) {
        return nullSafe(t, f, null);
    }
}
