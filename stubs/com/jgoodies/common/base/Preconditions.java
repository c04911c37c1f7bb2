/*
 * Stand-in for the outside package com.jgoodies.common.base, written for this
 * project from its callers; it is not part of this project.
 */
package com.jgoodies.common.base;

/**
 * Checks arguments and states and throws the matching exception
 * with a message that is formatted when arguments are given.
 */
public final class Preconditions {

    private Preconditions() {
        // Override default constructor; prevents instantiation.
    }


    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }


    public static void checkArgument(boolean expression, String messageFormat, Object... messageArgs) {
        if (!expression) {
            throw new IllegalArgumentException(Strings.get(messageFormat, messageArgs));
        }
    }


    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }


    public static <T> T checkNotNull(T reference, String messageFormat, Object... messageArgs) {
        if (reference == null) {
            throw new NullPointerException(Strings.get(messageFormat, messageArgs));
        }
        return reference;
    }


    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }


    public static void checkState(boolean expression, String messageFormat, Object... messageArgs) {
        if (!expression) {
            throw new IllegalStateException(Strings.get(messageFormat, messageArgs));
        }
    }


    /**
     * Checks that the given string is neither {@code null}, nor empty,
     * nor whitespace.
     *
     * @throws NullPointerException     if {@code str} is {@code null}
     * @throws IllegalArgumentException if {@code str} is empty or whitespace
     */
    public static String checkNotBlank(String str, String messageFormat, Object... messageArgs) {
        checkNotNull(str, messageFormat, messageArgs);
        checkArgument(Strings.isNotBlank(str), messageFormat, messageArgs);
        return str;
    }

}
