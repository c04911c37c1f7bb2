/*
 * Stand-in for the outside package com.jgoodies.jsdl.component, written for this
 * project from its callers; it is not part of this project.
 */
package com.jgoodies.jsdl.component.util;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * Provides component helpers.
 */
public final class ComponentUtils {

    private ComponentUtils() {
        // Override default constructor; prevents instantiation.
    }


    /**
     * Binds the given action to the key stroke in the component's input map
     * for the given condition; replaces an action bound before to the same
     * key stroke with this method.
     *
     * @param c         the component that holds the binding
     * @param action    the action to perform
     * @param keyStroke the key stroke that performs the action
     * @param condition one of {@code JComponent.WHEN_FOCUSED},
     *                  {@code WHEN_ANCESTOR_OF_FOCUSED_COMPONENT}, {@code WHEN_IN_FOCUSED_WINDOW}
     */
    public static void registerKeyboardAction(JComponent c, Action action, KeyStroke keyStroke, int condition) {
        String key = "ComponentUtils.registeredAction." + keyStroke;
        c.getInputMap(condition).put(keyStroke, key);
        c.getActionMap().put(key, action);
    }

}
