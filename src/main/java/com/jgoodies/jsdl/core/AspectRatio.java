package com.jgoodies.jsdl.core;

/**
 * Predefined aspect ratios for the dialog that wraps a styled pane:
 * the ratio of the dialog's default width to its height.
 * A ratio of 0 disables the feature.
 *
 * @see com.jgoodies.jsdl.core.pane.AbstractStyledPane#setAspectRatio(AspectRatio)
 */
public enum AspectRatio {

    /**
     * No aspect ratio; the dialog keeps its preferred height.
     */
    NONE(0.0);


    private final double value;


    AspectRatio(double value) {
        this.value = value;
    }


    /**
     * Returns the ratio of the dialog's width to its height.
     *
     * @return the width-to-height ratio, 0 if disabled
     */
    public double value() {
        return value;
    }

}
