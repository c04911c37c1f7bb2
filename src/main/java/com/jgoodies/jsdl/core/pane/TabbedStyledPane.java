package com.jgoodies.jsdl.core.pane;

import com.jgoodies.common.base.Preconditions;
import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.core.MessageType;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.SingleSelectionModel;
import javax.swing.UIManager;

/**
 * A styled pane whose content is a tabbed pane.
 */
public final class TabbedStyledPane extends StyledPane {

  // UIDefaults key
  private static final String UI_CLASS_ID = "JSDL.TabbedStyledPaneUI";

  // Instance *********************************************************************************

  /**
   * Constructs a tabbed pane in plain style with an OK command.
   */
  public TabbedStyledPane() {
    this(MessageType.PLAIN, null, CommandValue.OK);
  }

  /**
   * Constructs a tabbed pane in plain style with the given commit buttons or values.
   *
   * @param commitObjects the commit command values or buttons
   * @see CommandValue
   */
  public TabbedStyledPane(Object... commitObjects) {
    this(MessageType.PLAIN, null, commitObjects);
  }

  public TabbedStyledPane(JComponent header, Object... commitObjects) {
    this(MessageType.PLAIN, header, commitObjects);
  }

  public TabbedStyledPane(MessageType messageType, Object... commitObjects) {
    this(messageType, null, commitObjects);
  }

  public TabbedStyledPane(MessageType messageType, JComponent header, Object... commitObjects) {
    super(messageType, header, new JTabbedPane(), commitObjects);
    setBackground(UIManager.getColor("TabbedStyledPane.background"));
    getVisualConfiguration().setCommandArea(null);
  }

  public void addTab(String tabTitle, JComponent tabComponent) {
    Preconditions.checkNotNull(tabTitle, "The tab title must not be null.");
    Preconditions.checkNotNull(tabComponent, "The tab component must not be null.");
    getTabbedPane().addTab(tabTitle, tabComponent);
  }

  /**
   * Delivers the tab model.
   *
   * @return the tabbed pane model, used e.g. to observe a tab selection
   */
  public SingleSelectionModel getTabModel() {
    return getTabbedPane().getModel();
  }

  protected JTabbedPane getTabbedPane() {
    return (JTabbedPane) getContent();
  }

  // Layout Support ***************************************************************************

  /**
   * Provides the layout group that specifies the concrete default values to use.
   *
   * @return the UIManager key prefix to determine the group's visual and layout defaults
   */
  @Override
  protected String layoutGroup() {
    return "TabbedStyledPane";
  }

  // UI Support *******************************************************************************

  /**
   * Returns a string that specifies the name of the UI class that renders
   * this component.
   *
   * @return the string {@value #UI_CLASS_ID}, which is the name defined
   * in the UIDefaults table.
   * @see JComponent#getUIClassID()
   */
  @Override
  public String getUIClassID() {
    return UI_CLASS_ID;
  }

}
