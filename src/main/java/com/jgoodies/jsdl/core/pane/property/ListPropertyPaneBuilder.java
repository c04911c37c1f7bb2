/*
 * Builds a ListPropertyPane fluently: addTab or addTabKey start a TabAdder for one tab, and
 * optional title, titleKey and border calls configure it. Calling content then adds the tab to the
 * pane and returns the builder for the next tab. Tab texts and titles are formatted with their
 * arguments, or looked up as resource strings, before use.
 */
package com.jgoodies.jsdl.core.pane.property;

import com.jgoodies.common.base.Strings;
import com.jgoodies.jsdl.core.internal.BasicPropertyPaneBuilder;

import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * This class configures and creates list property panes that use Accept
 * and Cancel buttons and that display the tabs added with this builder.
 *
 * @see BasicPropertyPaneBuilder
 * @see PropertyPane
 * @see ListPropertyPane
 */
public final class ListPropertyPaneBuilder
        extends BasicPropertyPaneBuilder<ListPropertyPane, ListPropertyPaneBuilder> {

    // Instance Creation ****************************************************

    public static ListPropertyPaneBuilder create() {
        return new ListPropertyPaneBuilder();
    }


    // API for using a ListPropertyPane *******************************************

    public TabAdder addTab(String tabText, Object... args) {
        // The text is formatted with args when the adder is created; the tab itself is added only
        // once content is called on the returned adder.
        return new TabAdder(this, Strings.get(tabText, args));
    }


    public TabAdder addTabKey(String tabTextKey, Object... args) {
        return addTab(getResourceString(tabTextKey, args));
    }


    // Implementation *******************************************************

    @Override
    protected ListPropertyPane createPane() {
        return new ListPropertyPane();
    }


    /**
     * Private, yet reachable from the nested TabAdder; it forwards a possibly null title to the
     * pane's package-private addTabImpl.
     */
    private void addTab(String tabText, String tabTitle, JComponent tabComponent) {
        pane.addTabImpl(tabText, tabTitle, tabComponent);
    }


    // Builds Tab related parts of the property pane ************************

    public static final class TabAdder {

        private final ListPropertyPaneBuilder builder;
        private final String tabText;
        private String tabTitle;
        private Border border;
        /**
         * A separate flag lets border(null) explicitly clear the content's border, while never
         * calling border leaves the component's own border untouched.
         */
        private boolean borderSet;


        TabAdder(ListPropertyPaneBuilder builder, String tabText) {
            this.builder = builder;
            this.tabText = tabText;
        }


        public TabAdder title(String title, Object... args) {
            tabTitle = Strings.get(title, args);
            return this;
        }


        public TabAdder titleKey(String titleKey, Object... args) {
            // The arguments are applied during the resource lookup, so title receives the finished
            // string.
            title(builder.getResourceString(titleKey, args));
            return this;
        }


        public TabAdder border(Border border) {
            this.border = border;
            borderSet = true;
            return this;
        }


        public ListPropertyPaneBuilder content(JComponent tabContent) {
            if (borderSet) {
                tabContent.setBorder(border);
            }
            // Java picks this non-varargs three-argument private addTab over the public
            // addTab(String, Object...). The title stays null if title was never called, and the
            // pane then shows the plain tab text.
            builder.addTab(tabText, tabTitle, tabContent);
            return builder;
        }
    }

}
