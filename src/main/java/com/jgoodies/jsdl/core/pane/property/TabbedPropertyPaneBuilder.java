package com.jgoodies.jsdl.core.pane.property;

import com.jgoodies.common.base.Strings;
import com.jgoodies.jsdl.core.internal.BasicPropertyPaneBuilder;

import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * A TabbedPropertyPaneBuilder builds a tab-based TabbedPropertyPane
 * using the fluent API pattern.
 * You can call the various methods by chaining them.
 *
 * @see TabbedPropertyPane
 */
public final class TabbedPropertyPaneBuilder
        extends BasicPropertyPaneBuilder<TabbedPropertyPane, TabbedPropertyPaneBuilder> {

    // Instance Creation ****************************************************

    /**
     * Creates and returns a TabbedPropertyPaneBuilder.
     *
     * @return a new TabbedPropertyPaneBuilder
     */
    public static TabbedPropertyPaneBuilder create() {
        return new TabbedPropertyPaneBuilder();
    }

    // Adding Tabs ***********************************************************

    /**
     * Adds a tab with the given title.
     *
     * @param tabTitle the tab title, possibly a format string
     * @param args     zero, one, or more arguments used to format the tab title
     * @return a TabAdder to configure and commit the added tab
     */
    public TabAdder addTab(String tabTitle, Object... args) {
        return new TabAdder(this, Strings.get(tabTitle, args));
    }

    /**
     * Adds a tab with the text looked up in the ResourceBundle.
     *
     * @param tabTitleKey the resource key for the tab title
     * @param args        zero, one, or more arguments used to format the tab title
     * @return a TabAdder to configure and commit the added tab
     * @see #addTab(String, Object...)
     */
    public TabAdder addTabKey(String tabTitleKey, Object... args) {
        return addTab(getResourceString(tabTitleKey, args));
    }

    // Overriding Superclass Behavior ***************************************

    @Override
    protected TabbedPropertyPane createPane() {
        return new TabbedPropertyPane();
    }

    // Helper Code **********************************************************

    private void addTab(String tabTitle, JComponent tabComponent) {
        pane.addTab(tabTitle, tabComponent);
    }

    /**
     * Supports configuring and adding a tab to the TabbedPropertyPaneBuilder.
     */
    public static final class TabAdder {

        private final TabbedPropertyPaneBuilder builder;
        private final String tabTitle;
        private Border border;
        private boolean borderSet;

        // Instance Creation ------------------------------------------------

        TabAdder(TabbedPropertyPaneBuilder builder, String tabTitle) {
            this.builder = builder;
            this.tabTitle = tabTitle;
        }

        // Public API -------------------------------------------------------

        /**
         * Specifies the border to be applied to the tab content.
         *
         * @param border the border to be applied to the tab content
         * @return this configured TabAdder
         */
        public TabAdder border(Border border) {
            this.border = border;
            borderSet = true;
            return this;
        }

        /**
         * Sets the tab content, applies the border if one has been set,
         * and adds the tab to the builder's pane.
         *
         * @param tabContent the tab content to be added
         * @return the TabbedPropertyPaneBuilder with the tab having added
         */
        public TabbedPropertyPaneBuilder content(JComponent tabContent) {
            if (borderSet) {
                tabContent.setBorder(border);
            }
            builder.addTab(tabTitle, tabContent);
            return builder;
        }
    }

}
