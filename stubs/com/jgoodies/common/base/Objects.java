/*
 * Stand-in for the outside package com.jgoodies.common.base, written for this
 * project from its callers; it is not part of this project.
 */
package com.jgoodies.common.base;

/**
 * Object helpers.
 */
public final class Objects {

    private Objects() {
        // Override default constructor; prevents instantiation.
    }


    /**
     * Checks and answers if the two objects are both {@code null} or equal.
     */
    public static boolean equals(Object o1, Object o2) {
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

}
