/*
 * Builds on the classic Windows style by registering distinct normal, pressed and rollover images
 * for the collapsed and expanded controls, and reports the ID "WindowsXP". Because
 * super.initComponentDefaults runs first, the classic resource suffix stays in place and these six
 * icon entries are added after it, replacing any earlier values under the same keys.
 */
package com.jgoodies.jsdl.core.style.windows;

import com.jgoodies.jsdl.core.internal.JSDLCoreResources;

import javax.swing.UIDefaults;

/**
 * A style that fits with the Windows XP look and feel.
 * Has pressed and rollover variants of the collapsed and expanded icons.
 */
public class WindowsXPStyle extends WindowsClassicStyle {


    @Override
    public String getID() {
        return "WindowsXP";
    }

    @Override
    public String getName() {
        return "The Windows XP Style.";
    }

    @Override
    public String getDescription() {
        return "A style for Windows XP with skinning support.";
    }

    // JGoodies Styles API Overriding **********************************************

    @Override
    protected void initComponentDefaults(UIDefaults table) {
        super.initComponentDefaults(table);

        // Each description is looked up once and shared by the three variants of its icon, so
        // assistive tools describe the control the same way in every state.
        String collapsedDescription = JSDLCoreResources.getAccessibilityString("collapsedIcon");
        Object collapsedIcon = getIcon("collapsed.png", collapsedDescription);
        Object pressedCollapsedIcon = getIcon("collapsed-pressed.png", collapsedDescription);
        Object rolloverCollapsedIcon = getIcon("collapsed-rollover.png", collapsedDescription);

        String expandedDescription = JSDLCoreResources.getAccessibilityString("expandedIcon");
        Object expandedIcon = getIcon("expanded.png", expandedDescription);
        Object pressedExpandedIcon = getIcon("expanded-pressed.png", expandedDescription);
        Object rolloverExpandedIcon = getIcon("expanded-rollover.png", expandedDescription);

        // Keys and values alternate; each state key is paired with its own image, unlike the Mac
        // style, which reuses one image for pressed.
        Object[] uiDefaults = {
                "CollapsedControl.icon", collapsedIcon,
                "CollapsedControl.pressedIcon", pressedCollapsedIcon,
                "CollapsedControl.rolloverIcon", rolloverCollapsedIcon,
                "ExpandedControl.icon", expandedIcon,
                "ExpandedControl.pressedIcon", pressedExpandedIcon,
                "ExpandedControl.rolloverIcon", rolloverExpandedIcon,
        };

        table.putDefaults(uiDefaults);
    }


}
