/*
 * Stand-in for the outside package com.jgoodies.forms (the form layout),
 * written for this project from its callers; it is not part of this project.
 */
package com.jgoodies.forms.layout;

import java.awt.Component;

/**
 * A measured size kept at or above a lower bound and/or at or below
 * an upper bound, as in {@code [75dlu,pref]}.
 */
final class BoundedSize extends Size {

    private final Size basis;
    private final ConstantSize lowerBound;
    private final ConstantSize upperBound;


    BoundedSize(Size basis, ConstantSize lowerBound, ConstantSize upperBound) {
        this.basis = basis;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }


    @Override
    int pixelSize(Component container, int minimum, int preferred, boolean preferredMode) {
        int size = basis.pixelSize(container, minimum, preferred, preferredMode);
        if (lowerBound != null) {
            size = Math.max(size, lowerBound.getPixelSize(container));
        }
        if (upperBound != null) {
            size = Math.min(size, upperBound.getPixelSize(container));
        }
        return size;
    }


    @Override
    public String toString() {
        return lowerBound != null
                ? "[" + lowerBound + "," + basis + "]"
                : "[" + basis + "," + upperBound + "]";
    }

}
