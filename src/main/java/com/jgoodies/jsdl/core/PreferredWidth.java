package com.jgoodies.jsdl.core;

/**
 * Predefined preferred widths for the dialog that wraps a styled pane.
 * The widths are measured in dialog units (DLU).
 *
 * @see com.jgoodies.jsdl.core.pane.AbstractStyledPane#setPreferredWidth(PreferredWidth)
 */
public enum PreferredWidth {

    /**
     * A medium width, for example for short messages.
     */
    MEDIUM(240),

    /**
     * A large width, for example for messages with a longer text.
     */
    LARGE(300);


    private final int value;


    PreferredWidth(int value) {
        this.value = value;
    }


    /**
     * Returns the preferred width in dialog units.
     *
     * @return the width in DLU
     */
    public int value() {
        return value;
    }

}
