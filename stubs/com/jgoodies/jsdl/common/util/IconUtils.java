/*
 * Stand-in for the outside package com.jgoodies.jsdl.common, written for this
 * project from its callers; it is not part of this project.
 */
package com.jgoodies.jsdl.common.util;

import com.jgoodies.common.base.Preconditions;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.Icon;

/**
 * Provides icon helpers.
 */
public final class IconUtils {

    private IconUtils() {
        // Override default constructor; prevents instantiation.
    }


    /**
     * Returns an icon that paints the given icon with the insets cut off its
     * edges, for example to remove transparent borders.
     *
     * @param icon   the icon to crop
     * @param insets the top, left, bottom and right amount to cut off
     * @return the cropped icon
     */
    public static Icon crop(Icon icon, Insets insets) {
        Preconditions.checkNotNull(icon, "The %s must not be null.", "icon");
        Preconditions.checkNotNull(insets, "The %s must not be null.", "crop insets");
        return new CroppedIcon(icon, insets);
    }


    private static final class CroppedIcon implements Icon {

        private final Icon icon;
        private final Insets insets;


        CroppedIcon(Icon icon, Insets insets) {
            this.icon = icon;
            this.insets = (Insets) insets.clone();
        }


        @Override
        public int getIconWidth() {
            return Math.max(0, icon.getIconWidth() - insets.left - insets.right);
        }


        @Override
        public int getIconHeight() {
            return Math.max(0, icon.getIconHeight() - insets.top - insets.bottom);
        }


        @Override
        public void paintIcon(Component c, Graphics g, int x, int y) {
            Graphics clipped = g.create(x, y, getIconWidth(), getIconHeight());
            try {
                icon.paintIcon(c, clipped, -insets.left, -insets.top);
            } finally {
                clipped.dispose();
            }
        }

    }

}
