package com.jgoodies.jsdl.core.internal;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.accessibility.AccessibleRole;

/**
 * Maintains JSDL-specific accessible roles.
 *
 */
public final class JSDLAccessibleRole extends AccessibleRole {


    // Predefined JSDL accessible roles **************************

    public static final AccessibleRole PROPERTY_PANE = new JSDLAccessibleRole("propertypane");  // NON-NLS
    public static final AccessibleRole TASK_PANE     = new JSDLAccessibleRole("taskpane");      // NON-NLS
    public static final AccessibleRole WIZARD_PANE   = new JSDLAccessibleRole("wizardpane");    // NON-NLS


    private static final String RESOURCE_BUNDLE_NAME = "com.jgoodies.jsdl.core.resources.Accessibility";


    /**
     * Creates a JSDL-specific accessible role with a given key
     * that is looked up in the accessibility resource bundle.
     *
     * @param key the resource key of the role's description
     */
    protected JSDLAccessibleRole(String key) {
        super(key);
    }


    @Override
    public String toDisplayString(Locale locale) {
        return ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME, locale).getString(key);
    }


}
