/*
 * Stand-in for the outside package com.jgoodies.jsdl.component, written for this
 * project from its callers; it is not part of this project.
 */
package com.jgoodies.jsdl.component.util;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.text.ParseException;

import javax.swing.JFormattedTextField;

/**
 * Provides text component helpers.
 */
public final class TextComponentUtils {

    private TextComponentUtils() {
        // Override default constructor; prevents instantiation.
    }


    /**
     * Commits the pending edit of the focused formatted text field, if any,
     * so that an action that follows reads the edited value.
     * An invalid edit is left as it is.
     */
    public static void commitImmediately() {
        Component focusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        if (!(focusOwner instanceof JFormattedTextField)) {
            return;
        }
        JFormattedTextField field = (JFormattedTextField) focusOwner;
        if (!field.isEditValid()) {
            return;
        }
        try {
            field.commitEdit();
        } catch (ParseException e) {
            // Invalid edit; the field keeps its last valid value.
        }
    }

}
