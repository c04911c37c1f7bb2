/*
 * Stand-in for the outside package com.jgoodies.forms (the form layout),
 * written for this project from its callers; it is not part of this project.
 */
package com.jgoodies.forms.layout;

import java.awt.Component;
import java.util.Locale;

/**
 * A size measured from the components in a column or row: their preferred,
 * or the default size (preferred for the preferred layout, minimum for the
 * minimum layout).
 */
final class ComponentSize extends Size {

    static final ComponentSize PREFERRED = new ComponentSize("pref");
    static final ComponentSize DEFAULT = new ComponentSize("default");

    private final String name;


    private ComponentSize(String name) {
        this.name = name;
    }


    /**
     * Returns the size for the given name, or {@code null} if it names none.
     */
    static ComponentSize decode(String encodedSize) {
        switch (encodedSize.trim().toLowerCase(Locale.ENGLISH)) {
            case "p":
            case "pref":
                return PREFERRED;
            case "d":
            case "default":
                return DEFAULT;
            default:
                return null;
        }
    }


    @Override
    int pixelSize(Component container, int minimum, int preferred, boolean preferredMode) {
        if (this == PREFERRED) {
            return preferred;
        }
        return preferredMode ? preferred : minimum;
    }


    @Override
    public String toString() {
        return name;
    }

}
