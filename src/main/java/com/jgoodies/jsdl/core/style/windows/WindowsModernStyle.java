package com.jgoodies.jsdl.core.style.windows;

import javax.swing.UIDefaults;

/**
 * A basic filled style that provides a plain fresh look on Windows XP.
 * <p/>
 * The Windows Modern Style changes the background color of styled panes
 * from the background color to the white color to emphasise the
 * clean and modern look.
 */
public class WindowsModernStyle extends WindowsXPStyle {


    @Override
    public String getID() {
        return "Windows";
    }

    @Override
    public String getName() {
        return "The Windows XP Modern Style.";
    }

    @Override
    public String getDescription() {
        return "A style for Windows XP with a fresh look.";
    }

    // JGoodies Styles API Overriding **********************************************


    @Override
    protected void initComponentDefaults(UIDefaults table) {
        super.initComponentDefaults(table);

        Object[] uiDefaults = {
                "StyledPane.background", WHITE,
                "PropertyPane.background", WHITE,

                "StyledPane.HeaderArea.enabled", Boolean.FALSE,
                "StyledPane.HeaderArea.background", WHITE,
                "StyledPane.HeaderArea.separator", GRAY,

                "JSDL.resourceSuffix", "",
        };

        table.putDefaults(uiDefaults);
    }

}
