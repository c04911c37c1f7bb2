package com.jgoodies.jsdl.core.pane;

import com.jgoodies.common.base.Strings;
import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.core.MessageType;
import com.jgoodies.jsdl.core.internal.BasicStyledPaneBuilder;

import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * A builder that helps to configure, build, and show a {@link TabbedStyledPane},
 * e.g. in a modal dialog that knows if the user has cancelled or proceeded.
 */
public final class TabbedStyledPaneBuilder
    extends BasicStyledPaneBuilder<TabbedStyledPane, TabbedStyledPaneBuilder> {

  /**
   * Creates a builder that holds a {@link TabbedStyledPane}.
   *
   * @return the builder that can create a {@link TabbedStyledPane}
   */
  public static TabbedStyledPaneBuilder create() {
    return new TabbedStyledPaneBuilder();
  }

  /**
   * Adds a tab to the {@code TabbedStyledPane}, allows to specify a border.
   *
   * @param tabTitle the tab's title, format string
   * @param args     optional format arguments
   * @return a {@link TabAdder} to configure a border and finally add the new tab
   */
  public TabAdder addTab(String tabTitle, Object... args) {
    return new TabAdder(this, Strings.get(tabTitle, args));
  }

  /**
   * Adds a tab to the {@code TabbedStyledPane}, allows to specify a border.
   *
   * @param tabTitleKey the ResourceBundle key referring to the tab title
   * @param args        optional format arguments
   * @return a {@link TabAdder} to configure a border and finally add the new tab
   */
  public TabAdder addTabKey(String tabTitleKey, Object... args) {
    return addTab(getResourceString(tabTitleKey, args));
  }

  // Instance Creation ************************************************************************

  @Override
  protected TabbedStyledPane createPane() {
    return new TabbedStyledPane(MessageType.PLAIN, null, CommandValue.CLOSE);
  }

  private void addTab(String tabTitle, JComponent tabComponent) {
    pane.addTab(tabTitle, tabComponent);
  }

  // Tab Content Builder **********************************************************************

  public static final class TabAdder {

    private final TabbedStyledPaneBuilder builder;
    private final String tabTitle;
    private Border border;
    private boolean borderSet;

    TabAdder(TabbedStyledPaneBuilder builder, String tabTitle) {
      this.builder = builder;
      this.tabTitle = tabTitle;
    }

    public TabAdder border(Border border) {
      this.border = border;
      borderSet = true;
      return this;
    }

    public TabbedStyledPaneBuilder content(JComponent tabContent) {
      if (borderSet) {
        tabContent.setBorder(border);
      }
      builder.addTab(tabTitle, tabContent);
      return builder;
    }
  }

}
