/*
 * Stand-in for the outside package com.jgoodies.forms (the form layout),
 * written for this project from its callers; it is not part of this project.
 */
package com.jgoodies.forms.layout;

import java.awt.Component;

/**
 * The size of a column or row: a constant, one measured from the
 * components in it, or a measured size bounded by constants.
 */
abstract class Size {

    /**
     * Computes this size in pixels.
     *
     * @param container     the laid out container, its font converts dialog units
     * @param minimum       the largest minimum size of the components in the column or row
     * @param preferred     the largest preferred size of the components in the column or row
     * @param preferredMode {@code true} when computing the preferred layout,
     *     {@code false} for the minimum layout
     * @return the size in pixels
     */
    abstract int pixelSize(Component container, int minimum, int preferred, boolean preferredMode);

    /**
     * Decodes a size: {@code pref}/{@code p}, {@code default}/{@code d},
     * a constant, or a bounded size like
     * {@code [75dlu,pref]}.
     */
    static Size decode(String encodedSize, boolean horizontal) {
        String token = encodedSize.trim();
        if (token.startsWith("[") && token.endsWith("]")) {
            String[] parts = token.substring(1, token.length() - 1).split(",", -1);
            if (parts.length != 2) {
                throw new IllegalArgumentException("Invalid bounded size \"" + encodedSize
                        + "\"; expected [constant,size].");
            }
            Size first = decode(parts[0], horizontal);
            Size second = decode(parts[1], horizontal);
            if (first instanceof ConstantSize && second instanceof ComponentSize) {
                return new BoundedSize(second, (ConstantSize) first);
            }
            throw new IllegalArgumentException("Invalid bounded size \"" + encodedSize
                    + "\"; expected [constant,pref] or [constant,default].");
        }
        ComponentSize componentSize = ComponentSize.decode(token);
        return componentSize != null ? componentSize : ConstantSize.decode(token, horizontal);
    }

}
