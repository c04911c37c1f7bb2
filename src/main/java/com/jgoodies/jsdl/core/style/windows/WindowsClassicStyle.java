package com.jgoodies.jsdl.core.style.windows;

import com.jgoodies.jsdl.core.style.basic.BasicStyle;

import javax.swing.UIDefaults;

/**
 * 内容为windows下默认样式
 * The classic Windows style is a traditional Windows style.
 * It is intended to look good with the classic Windows 98/Me/2000/2003
 * and XP/Vista/Server 2008/7's classic mode for the look-and-feel.
 */
public class WindowsClassicStyle extends BasicStyle {

    @Override
    public String getID() {
        return "ClassicWindows";
    }

    @Override
    public String getName() {
        return "The Classic Windows Style.";
    }

    @Override
    public String getDescription() {
        return "The style for Windows 98/Me/2000/2003 and XP/Vista/Server 2008/7 in classic mode.";
    }

    // JGoodies Styles API Overriding **********************************************

    @Override
    protected void initComponentDefaults(UIDefaults table) {
        super.initComponentDefaults(table);

        Object[] uiDefaults = {
                "JSDL.resourceSuffix", "classic",
        };

        table.putDefaults(uiDefaults);
    }

}
