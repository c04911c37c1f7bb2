package com.jgoodies.jsdl.core.style.windows;

import javax.swing.UIDefaults;

/**
 * A style for the Windows Aero platform.
 * Uses a flat command area with light gray separators.
 */
public class AeroStyle extends WindowsModernStyle {

    @Override
    public String getName() {
        return "The Windows Aero Style.";
    }


    @Override
    public String getDescription() {
        return "A style for Windows Vista/Server 2008/7/8.";
    }


    // JGoodies Styles API Overriding **********************************************

    @Override
    protected void initComponentDefaults(UIDefaults table) {
        super.initComponentDefaults(table);

        Object[] uiDefaults = {
                "StyledPane.CommandArea.type", "flat",
                "StyledPane.CommandArea.separator", LIGHT_GRAY,
                "TaskPane.FootnoteArea.separator", LIGHT_GRAY,
                "TaskPane.ExpandedFootnoteArea.separator", LIGHT_GRAY
        };

        table.putDefaults(uiDefaults);
    }


}
