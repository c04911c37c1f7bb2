/*
 * Supplies Mac-specific UI defaults on top of BasicStyle and reports the identifier and name
 * "Mac". Its component defaults add collapsed and expanded control icons, black foregrounds for
 * command links, headers and main instructions, a command area type of "none" and a "mac" resource
 * suffix. Its layout defaults set minimum command-area heights for the styled, property and task
 * pane variants, and its header font is the control font made bold. Both init methods call super
 * first, so entries with the same key replace what BasicStyle put there.
 */
package com.jgoodies.jsdl.core.style.mac;

import com.jgoodies.jsdl.core.internal.JSDLCoreResources;
import com.jgoodies.jsdl.core.style.basic.BasicStyle;

import java.awt.Color;
import java.awt.Font;

import javax.swing.UIDefaults;
import javax.swing.plaf.FontUIResource;

/**
 * 内容为mac下的默认显示样式
 * A style for the Macintosh platform. Has an emphasized header font.
 * <p/>
 * Section headers use bold text in the control font.
 * Headers and instructions use a black foreground.
 */
public class AquaStyle extends BasicStyle {

    @Override
    public String getID() {
        return "Mac";
    }


    @Override
    public String getName() {
        return "Mac";
    }


    @Override
    public String getDescription() {
        return "A style for Mac OS X.";
    }


    // JGoodies Styles API Overriding ********************************************


    @Override
    protected void initComponentDefaults(UIDefaults table) {
        super.initComponentDefaults(table);

        // The same icon serves as both the normal and the pressed icon, so pressing the control
        // shows no change; this style sets no rollover icon key.
        Object collapsedIcon = getIcon(
                "collapsed.png",
                JSDLCoreResources.getAccessibilityString("collapsedIcon"));
        Object expandedIcon = getIcon(
                "expanded.png",
                JSDLCoreResources.getAccessibilityString("expandedIcon"));

        // One shared colour object backs every foreground entry below, so changing it here changes
        // all of them together.
        Object defaultForeground = Color.BLACK;

        // Keys and values alternate, so the array must keep an even length or putDefaults will
        // pair keys with the wrong values.
        Object[] uiDefaults = {
                "CollapsedControl.icon", collapsedIcon,
                "CollapsedControl.pressedIcon", collapsedIcon,
                "ExpandedControl.icon", expandedIcon,
                "ExpandedControl.pressedIcon", expandedIcon,

                "CommandLink.foreground", defaultForeground,
                "StyledPane.CommandArea.type", "none",

                "AbstractStyledPane.header.foreground", defaultForeground,
                "TaskPane.mainInstruction.foreground", defaultForeground,
                "WizardPane.mainInstruction.foreground", defaultForeground,
                "ListPropertyPane.tabTitle.foreground", defaultForeground,

                "JSDL.resourceSuffix", "mac",
        };

        table.putDefaults(uiDefaults);
    }


    @Override
    protected void initLayoutDefaults(UIDefaults table) {
        super.initLayoutDefaults(table);

        // The small height equals the default, 35, so tabbed panes get the same minimum as plain
        // ones; the tall height, 45, is used only by the ListPropertyPane default and the TaskPane
        // wide variant.
        final Integer commandAreaHeightDefault = 35;
        final Integer commandAreaHeightSmall = 35;
        final Integer commandAreaHeightTall = 45;

        Object[] uiDefaults = {
                "StyledPane.default.commandArea.minHeight", commandAreaHeightDefault,
                "StyledPane.wide.commandArea.minHeight", commandAreaHeightDefault,
                "TabbedStyledPane.default.commandArea.minHeight", commandAreaHeightSmall,
                "TabbedStyledPane.wide.commandArea.minHeight", commandAreaHeightSmall,

                "PropertyPane.default.commandArea.minHeight", commandAreaHeightDefault,
                "PropertyPane.wide.commandArea.minHeight", commandAreaHeightDefault,
                "TabbedPropertyPane.default.commandArea.minHeight", commandAreaHeightSmall,
                "TabbedPropertyPane.wide.commandArea.minHeight", commandAreaHeightSmall,
                "ListPropertyPane.default.commandArea.minHeight", commandAreaHeightTall,

                "TaskPane.default.commandArea.minHeight", commandAreaHeightDefault,
                "TaskPane.wide.commandArea.minHeight", commandAreaHeightTall,
        };

        table.putDefaults(uiDefaults);
    }


    @Override
    protected FontUIResource getHeaderFont(UIDefaults table) {
        // deriveFont with a style argument keeps the family and size and changes only the style,
        // so the header tracks any control font change.
        Font boldControlFont = getControlFont(table).deriveFont(Font.BOLD);
        // Wrapping in FontUIResource marks the font as coming from the UI defaults, so Swing may
        // replace it when the look and feel is reinstalled.
        return new FontUIResource(boldControlFont);
    }

}
