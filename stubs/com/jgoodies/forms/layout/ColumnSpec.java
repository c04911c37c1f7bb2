/*
 * Stand-in for the outside package com.jgoodies.forms (the form layout),
 * written for this project from its callers; it is not part of this project.
 */
package com.jgoodies.forms.layout;

import java.util.List;

/**
 * Describes a column of a {@link FormLayout}: the default horizontal
 * alignment of its components ({@code left}, {@code center}, {@code right}
 * or {@code fill}, the default), its width and whether it grows.
 */
public final class ColumnSpec extends FormSpec {

    ColumnSpec(CellConstraints.Alignment defaultAlignment, Size size, boolean growing) {
        super(defaultAlignment, size, growing);
    }


    private ColumnSpec(String encodedSpec) {
        super(encodedSpec, true);
    }


    /**
     * Creates a non-growing column of the given constant width.
     *
     * @param gapWidth the column width
     * @return the gap column spec
     */
    public static ColumnSpec createGap(ConstantSize gapWidth) {
        return new ColumnSpec(CellConstraints.FILL, gapWidth, false);
    }


    /**
     * Decodes a single column spec like {@code "fill:pref:grow"}.
     *
     * @param encodedColumnSpec the encoded column spec
     * @return the decoded column spec
     */
    public static ColumnSpec decode(String encodedColumnSpec) {
        return new ColumnSpec(encodedColumnSpec);
    }


    static ColumnSpec[] decodeSpecs(String encodedColumnSpecs) {
        List<String> specs = split(encodedColumnSpecs);
        ColumnSpec[] result = new ColumnSpec[specs.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = decode(specs.get(i));
        }
        return result;
    }

}
