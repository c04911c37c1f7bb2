package com.jgoodies.jsdl.core.resources;

import java.util.ListResourceBundle;

/**
 * Holds the English accessibility texts of the JSDL Core:
 * icon descriptions, the accessible names and descriptions of
 * the property panes' category selectors, and the display strings
 * of the JSDL accessible roles.
 *
 * @see com.jgoodies.jsdl.core.internal.JSDLCoreResources#getAccessibilityString(String)
 * @see com.jgoodies.jsdl.core.internal.JSDLAccessibleRole
 */
public final class Accessibility extends ListResourceBundle {

    private static final Object[][] CONTENTS = {

        // Icons of the Expansion Control
        {"collapsedIcon", "Collapsed"},
        {"expandedIcon",  "Expanded"},

        // Category Selectors
        {"ListPropertyPane.tabList.accessibleName",
            "Categories"},
        {"ListPropertyPane.tabList.accessibleDescription",
            "Selects the category of properties shown beside the list"},
        {"TreePropertyPane.tabTree.accessibleName",
            "Categories"},
        {"TreePropertyPane.tabTree.accessibleDescription",
            "Selects the category of properties shown beside the tree"},

        // Accessible Roles
        {"propertypane", "property pane"},
        {"taskpane",     "task pane"},
        {"wizardpane",   "wizard pane"},
    };


    @Override
    protected Object[][] getContents() {
        return CONTENTS;
    }

}
