/*
 * Stand-in for the outside package com.jgoodies.jsdl.common, written for this
 * project from its callers; it is not part of this project.
 */
package com.jgoodies.jsdl.common.focus;

import java.awt.Component;

import javax.swing.LayoutFocusTraversalPolicy;
import javax.swing.text.JTextComponent;

/**
 * A layout focus traversal policy that passes over static texts,
 * i.e. non-editable text components. Used by the command bars.
 */
public class JGLayoutFocusTraversalPolicy extends LayoutFocusTraversalPolicy {

    public JGLayoutFocusTraversalPolicy() {
    }


    @Override
    protected boolean accept(Component c) {
        if (c instanceof JTextComponent && !((JTextComponent) c).isEditable()) {
            return false;
        }
        return super.accept(c);
    }

}
