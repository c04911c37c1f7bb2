package com.jgoodies.jsdl.core;

/**
 * Describes the layout types of styled panes. The default layout type
 * uses the margins and gaps of the platform's standard dialogs,
 * the wide layout type uses larger margins and gaps.
 *
 * @see com.jgoodies.jsdl.core.pane.AbstractStyledPane#setLayoutType(LayoutType)
 */
public enum LayoutType {

    /**
     * The standard layout.
     */
    DEFAULT("default"),

    /**
     * A layout with wider margins and gaps.
     */
    WIDE("wide");


    private final String prefix;


    LayoutType(String prefix) {
        this.prefix = prefix;
    }


    /**
     * Returns the part of the UIManager layout keys that identifies
     * this layout type, for example {@code "default"} in
     * {@code "StyledPane.default.margin.pane.left"}.
     *
     * @return this layout type's key prefix
     */
    public String getPrefix() {
        return prefix;
    }

}
