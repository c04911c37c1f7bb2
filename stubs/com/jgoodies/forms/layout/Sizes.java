/*
 * Stand-in for the outside package com.jgoodies.forms (the form layout),
 * written for this project from its callers; it is not part of this project.
 */
package com.jgoodies.forms.layout;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.UIManager;

/**
 * Frequently used constant sizes and the conversion of dialog units to
 * pixels. A horizontal dialog unit is a quarter of the average character
 * width of a component's font, a vertical one an eighth of its height.
 * Components without a font use the UIManager's panel font.
 */
public final class Sizes {

    public static final ConstantSize ZERO = new ConstantSize(0, ConstantSize.Unit.PIXEL);

    public static final ConstantSize DLUX9 = dluX(9);

    public static final ConstantSize DLUX14 = dluX(14);

    public static final ConstantSize DLUY3 = new ConstantSize(3, ConstantSize.Unit.DIALOG_UNITS_Y);

    public static final ConstantSize DLUY5 = new ConstantSize(5, ConstantSize.Unit.DIALOG_UNITS_Y);

    private static final String AVERAGE_CHARACTERS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";


    private Sizes() {
        // Override default constructor; prevents instantiation.
    }


    /**
     * Creates a size of the given horizontal dialog units.
     *
     * @param dlu the number of horizontal dialog units
     * @return the size
     */
    public static ConstantSize dluX(int dlu) {
        return new ConstantSize(dlu, ConstantSize.Unit.DIALOG_UNITS_X);
    }


    /**
     * Converts horizontal dialog units to pixels for the given component's font.
     *
     * @param dluX      the horizontal dialog units
     * @param component the component whose font is used, may be {@code null}
     * @return the pixels
     */
    public static int dialogUnitXAsPixel(int dluX, Component component) {
        FontMetrics metrics = getFontMetrics(component);
        double averageCharWidth =
                metrics.stringWidth(AVERAGE_CHARACTERS) / (double) AVERAGE_CHARACTERS.length();
        return (int) Math.round(dluX * averageCharWidth / 4.0);
    }


    /**
     * Converts vertical dialog units to pixels for the given component's font.
     *
     * @param dluY      the vertical dialog units
     * @param component the component whose font is used, may be {@code null}
     * @return the pixels
     */
    public static int dialogUnitYAsPixel(int dluY, Component component) {
        FontMetrics metrics = getFontMetrics(component);
        int fontHeight = metrics.getAscent() + metrics.getDescent();
        return (int) Math.round(dluY * fontHeight / 8.0);
    }


    private static FontMetrics getFontMetrics(Component component) {
        Font font = component == null ? null : component.getFont();
        if (font == null) {
            font = UIManager.getFont("Panel.font");
        }
        if (font == null) {
            font = new Font(Font.DIALOG, Font.PLAIN, 12);
        }
        if (component != null) {
            return component.getFontMetrics(font);
        }
        Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        try {
            return g.getFontMetrics(font);
        } finally {
            g.dispose();
        }
    }

}
