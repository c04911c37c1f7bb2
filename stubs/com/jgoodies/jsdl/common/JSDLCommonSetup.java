/*
 * Stand-in for the outside package com.jgoodies.jsdl.common, written for this
 * project from its callers; it is not part of this project.
 */
package com.jgoodies.jsdl.common;

/**
 * Holds global settings shared by the dialog panes.
 */
public final class JSDLCommonSetup {

    private static boolean optimizedForScreenReader = false;


    private JSDLCommonSetup() {
        // Override default constructor; prevents instantiation.
    }


    /**
     * Returns whether the panes move the initial focus in a way that suits
     * screen readers, for example to a single command button. Off by default.
     *
     * @return {@code true} if optimized for screen readers
     */
    public static boolean isOptimizedForScreenReader() {
        return optimizedForScreenReader;
    }


    /**
     * Sets whether the panes are optimized for screen readers.
     *
     * @param b {@code true} to optimize for screen readers
     */
    public static void setOptimizedForScreenReader(boolean b) {
        optimizedForScreenReader = b;
    }

}
