/*
 * Stand-in for the outside package com.jgoodies.forms (the form layout),
 * written for this project from its callers; it is not part of this project.
 */
package com.jgoodies.forms.layout;

import java.awt.Component;

/**
 * A measured size kept at or above a lower bound, as in {@code [75dlu,pref]}.
 */
final class BoundedSize extends Size {

    private final Size basis;
    private final ConstantSize lowerBound;


    BoundedSize(Size basis, ConstantSize lowerBound) {
        this.basis = basis;
        this.lowerBound = lowerBound;
    }


    @Override
    int pixelSize(Component container, int minimum, int preferred, boolean preferredMode) {
        return Math.max(basis.pixelSize(container, minimum, preferred, preferredMode),
                lowerBound.getPixelSize(container));
    }


    @Override
    public String toString() {
        return "[" + lowerBound + "," + basis + "]";
    }

}
