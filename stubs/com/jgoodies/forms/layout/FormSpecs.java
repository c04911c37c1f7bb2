/*
 * Stand-in for the outside package com.jgoodies.forms (the form layout),
 * written for this project from its callers; it is not part of this project.
 */
package com.jgoodies.forms.layout;

/**
 * Frequently used column and row specs.
 */
public final class FormSpecs {

    /**
     * A column for a button: at least 50 horizontal dialog units wide,
     * wider if the button's preferred width is larger.
     */
    public static final ColumnSpec BUTTON_COLSPEC = new ColumnSpec(CellConstraints.FILL,
            new BoundedSize(ComponentSize.PREFERRED, Sizes.dluX(50)), false);

    /**
     * A row as high as the preferred height of its components, centered.
     */
    public static final RowSpec PREF_ROWSPEC =
            new RowSpec(CellConstraints.CENTER, ComponentSize.PREFERRED, false);


    private FormSpecs() {
        // Override default constructor; prevents instantiation.
    }

}
