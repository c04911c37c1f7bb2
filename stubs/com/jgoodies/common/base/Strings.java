/*
 * Stand-in for the outside package com.jgoodies.common.base, written for this
 * project from its callers; it is not part of this project.
 */
package com.jgoodies.common.base;

/**
 * String helpers: blank tests and optional formatting.
 */
public final class Strings {

    private Strings() {
        // Override default constructor; prevents instantiation.
    }


    /**
     * Returns {@code true} if {@code str} is {@code null},
     * empty, or consists of whitespace only.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }


    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }


    /**
     * Returns {@code str} formatted with {@code args} if any are given,
     * otherwise {@code str} unchanged.
     */
    public static String get(String str, Object... args) {
        return str == null || args == null || args.length == 0
                ? str
                : String.format(str, args);
    }

}
