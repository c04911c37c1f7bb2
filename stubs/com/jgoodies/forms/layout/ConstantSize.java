/*
 * Stand-in for the outside package com.jgoodies.forms (the form layout),
 * written for this project from its callers; it is not part of this project.
 */
package com.jgoodies.forms.layout;

import java.awt.Component;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A fixed size, given in pixels or in horizontal or vertical dialog units.
 * Dialog units are converted to pixels from the font of the component
 * at hand, see {@link Sizes}.
 */
public final class ConstantSize extends Size {

    /**
     * The units a constant size can be given in.
     */
    public enum Unit {
        PIXEL, DIALOG_UNITS_X, DIALOG_UNITS_Y
    }

    private static final Pattern ENCODED = Pattern.compile("(\\d+)\\s*(dlu)?");

    private final int value;
    private final Unit unit;


    public ConstantSize(int value, Unit unit) {
        if (value < 0) {
            throw new IllegalArgumentException("The size must not be negative: " + value);
        }
        if (unit == null) {
            throw new NullPointerException("The unit must not be null.");
        }
        this.value = value;
        this.unit = unit;
    }


    /**
     * Decodes a size like {@code "7dlu"} or a bare {@code "0"}.
     *
     * @param encodedSize the encoded size
     * @param horizontal  {@code true} if {@code dlu} means horizontal dialog
     *     units, {@code false} for vertical ones
     * @return the decoded size
     * @throws IllegalArgumentException if the size cannot be decoded
     */
    public static ConstantSize decode(String encodedSize, boolean horizontal) {
        String trimmed = encodedSize.trim().toLowerCase(Locale.ENGLISH);
        Matcher matcher = ENCODED.matcher(trimmed);
        if (!matcher.matches()) {
            throw new IllegalArgumentException("Invalid size \"" + encodedSize
                    + "\"; expected a number with unit dlu.");
        }
        int value = Integer.parseInt(matcher.group(1));
        String unitName = matcher.group(2);
        if (unitName == null) {
            if (value != 0) {
                throw new IllegalArgumentException("Missing unit (dlu) in size \""
                        + encodedSize + "\".");
            }
            return new ConstantSize(0, Unit.PIXEL);
        }
        return new ConstantSize(value, horizontal ? Unit.DIALOG_UNITS_X : Unit.DIALOG_UNITS_Y);
    }


    /**
     * Converts this size to pixels, using the font of the given component
     * for dialog units.
     *
     * @param component the component whose font is used, may be {@code null}
     * @return this size in pixels
     */
    public int getPixelSize(Component component) {
        switch (unit) {
            case DIALOG_UNITS_X:
                return Sizes.dialogUnitXAsPixel(value, component);
            case DIALOG_UNITS_Y:
                return Sizes.dialogUnitYAsPixel(value, component);
            default:
                return value;
        }
    }


    @Override
    int pixelSize(Component container, int minimum, int preferred, boolean preferredMode) {
        return getPixelSize(container);
    }


    @Override
    public String toString() {
        return value + (unit == Unit.PIXEL ? "" : "dlu");
    }

}
