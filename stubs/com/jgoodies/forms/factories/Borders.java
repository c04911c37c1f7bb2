/*
 * Stand-in for the outside package com.jgoodies.forms (the form layout),
 * written for this project from its callers; it is not part of this project.
 */
package com.jgoodies.forms.factories;

import com.jgoodies.forms.layout.ConstantSize;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;

/**
 * Creates empty borders whose sizes may be given in dialog units; they are
 * converted to pixels with the font of the component that has the border.
 */
public final class Borders {

    private Borders() {
        // Override default constructor; prevents instantiation.
    }


    /**
     * Creates an empty border with the given top, left, bottom and right sizes.
     */
    public static Border createEmptyBorder(ConstantSize top, ConstantSize left,
            ConstantSize bottom, ConstantSize right) {
        return new DialogUnitEmptyBorder(top, left, bottom, right);
    }


    /**
     * Creates an empty border from encoded top, left, bottom and right sizes,
     * e.g. {@code "0, 0, 0, 6dlu"}; {@code dlu} are vertical for top and
     * bottom, horizontal for left and right.
     */
    public static Border createEmptyBorder(String encodedSizes) {
        String[] sizes = encodedSizes.split(",", -1);
        if (sizes.length != 4) {
            throw new IllegalArgumentException("Invalid border \"" + encodedSizes
                    + "\"; expected top, left, bottom and right sizes.");
        }
        return createEmptyBorder(
                ConstantSize.decode(sizes[0], false),
                ConstantSize.decode(sizes[1], true),
                ConstantSize.decode(sizes[2], false),
                ConstantSize.decode(sizes[3], true));
    }


    /**
     * An empty border whose insets are computed for the bordered component.
     */
    private static final class DialogUnitEmptyBorder extends AbstractBorder {

        private static final long serialVersionUID = 1L;

        private final ConstantSize top;
        private final ConstantSize left;
        private final ConstantSize bottom;
        private final ConstantSize right;


        DialogUnitEmptyBorder(ConstantSize top, ConstantSize left,
                ConstantSize bottom, ConstantSize right) {
            if (top == null || left == null || bottom == null || right == null) {
                throw new NullPointerException("The border sizes must not be null.");
            }
            this.top = top;
            this.left = left;
            this.bottom = bottom;
            this.right = right;
        }


        @Override
        public Insets getBorderInsets(Component c, Insets insets) {
            insets.top = top.getPixelSize(c);
            insets.left = left.getPixelSize(c);
            insets.bottom = bottom.getPixelSize(c);
            insets.right = right.getPixelSize(c);
            return insets;
        }

    }

}
