/*
 * Stand-in for the outside package com.jgoodies.forms (the form layout),
 * written for this project from its callers; it is not part of this project.
 */
package com.jgoodies.forms.layout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The shared part of column and row specs: the default alignment of the
 * components in the column or row, its size, and whether it grows.
 * Encoded as {@code [alignment:]size[:resize]}, e.g. {@code fill:pref:grow}.
 */
abstract class FormSpec {

    private final CellConstraints.Alignment defaultAlignment;
    private final Size size;
    private final boolean growing;


    FormSpec(CellConstraints.Alignment defaultAlignment, Size size, boolean growing) {
        if (defaultAlignment == null || size == null) {
            throw new NullPointerException("The alignment and size must not be null.");
        }
        this.defaultAlignment = defaultAlignment;
        this.size = size;
        this.growing = growing;
    }


    /**
     * Decodes a single spec like {@code "fill:[75dlu,pref]:grow"}.
     *
     * @param encodedSpec the encoded spec
     * @param horizontal  {@code true} for a column, {@code false} for a row
     */
    FormSpec(String encodedSpec, boolean horizontal) {
        String[] tokens = encodedSpec.trim().split(":", -1);
        if (tokens.length > 3) {
            throw new IllegalArgumentException("Invalid spec \"" + encodedSpec
                    + "\"; expected [alignment:]size[:resize].");
        }
        CellConstraints.Alignment alignment = tokens.length > 1
                ? CellConstraints.Alignment.decode(tokens[0], horizontal)
                : null;
        int index = alignment == null ? 0 : 1;
        if (tokens.length == 3 && alignment == null) {
            throw new IllegalArgumentException("Invalid alignment \"" + tokens[0].trim()
                    + "\" in spec \"" + encodedSpec + "\".");
        }
        this.defaultAlignment = alignment != null
                ? alignment
                : horizontal ? CellConstraints.FILL : CellConstraints.CENTER;
        this.size = Size.decode(tokens[index], horizontal);
        this.growing = index + 1 < tokens.length && decodeGrowing(tokens[index + 1], encodedSpec);
    }


    final CellConstraints.Alignment getDefaultAlignment() {
        return defaultAlignment;
    }


    final Size getSize() {
        return size;
    }


    final boolean isGrowing() {
        return growing;
    }


    /**
     * Splits a comma-separated list of specs, keeping the commas
     * inside bounded sizes like {@code [75dlu,pref]}.
     */
    static List<String> split(String encodedSpecs) {
        List<String> specs = new ArrayList<>();
        if (encodedSpecs.trim().isEmpty()) {
            return specs;
        }
        int depth = 0;
        int start = 0;
        for (int i = 0; i < encodedSpecs.length(); i++) {
            char c = encodedSpecs.charAt(i);
            if (c == '[') {
                depth++;
            } else if (c == ']') {
                depth--;
            } else if (c == ',' && depth == 0) {
                specs.add(encodedSpecs.substring(start, i));
                start = i + 1;
            }
        }
        specs.add(encodedSpecs.substring(start));
        return specs;
    }


    private static boolean decodeGrowing(String token, String encodedSpec) {
        switch (token.trim().toLowerCase(Locale.ENGLISH)) {
            case "g":
            case "grow":
                return true;
            default:
                throw new IllegalArgumentException("Invalid resize \"" + token.trim()
                        + "\" in spec \"" + encodedSpec + "\"; expected grow.");
        }
    }


    @Override
    public String toString() {
        return defaultAlignment + ":" + size + (growing ? ":grow" : "");
    }

}
