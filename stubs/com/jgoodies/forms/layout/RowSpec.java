/*
 * Stand-in for the outside package com.jgoodies.forms (the form layout),
 * written for this project from its callers; it is not part of this project.
 */
package com.jgoodies.forms.layout;

import java.util.List;

/**
 * Describes a row of a {@link FormLayout}: the default vertical alignment
 * of its components ({@code top}, {@code center}, the default,
 * {@code bottom} or {@code fill}), its height and whether it grows.
 */
public final class RowSpec extends FormSpec {

    RowSpec(CellConstraints.Alignment defaultAlignment, Size size, boolean growing) {
        super(defaultAlignment, size, growing);
    }


    private RowSpec(String encodedSpec) {
        super(encodedSpec, false);
    }


    /**
     * Decodes a single row spec like {@code "center:pref"}.
     *
     * @param encodedRowSpec the encoded row spec
     * @return the decoded row spec
     */
    public static RowSpec decode(String encodedRowSpec) {
        return new RowSpec(encodedRowSpec);
    }


    static RowSpec[] decodeSpecs(String encodedRowSpecs) {
        List<String> specs = split(encodedRowSpecs);
        RowSpec[] result = new RowSpec[specs.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = decode(specs.get(i));
        }
        return result;
    }

}
