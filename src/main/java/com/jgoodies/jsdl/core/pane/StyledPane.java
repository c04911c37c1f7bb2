package com.jgoodies.jsdl.core.pane;

import com.jgoodies.jsdl.core.CloseRequestHandler;
import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.core.MessageType;
import com.jgoodies.jsdl.core.plaf.basic.StyledPaneUI;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * A styled pane with an optional header, a content and commit commands.
 */
public class StyledPane extends AbstractStyledPane {

  public static final String PROPERTY_HEADER = "header";

  // UIDefaults key
  private static final String UI_CLASS_ID = "JSDL.StyledPaneUI";

  // The header component
  private JComponent header;

  // Instance *********************************************************************************

  /**
   * Constructs a styled pane in plain style with a placeholder content and an OK command.
   */
  public StyledPane() {
    this(MessageType.PLAIN, null, new JLabel("Empty StyledPane"), CommandValue.OK);
  }

  /**
   * Constructs a styled pane in plain style with the given content component
   * and commit buttons or values.
   *
   * @param content       the content component
   * @param commitObjects the commit command values or buttons
   * @see CommandValue
   */
  public StyledPane(JComponent content, Object... commitObjects) {
    this(MessageType.PLAIN, null, content, commitObjects);
  }

  public StyledPane(JComponent header, JComponent content, Object... commitObjects) {
    this(MessageType.PLAIN, header, content, commitObjects);
  }

  public StyledPane(MessageType messageType, JComponent content, Object... commitObjects) {
    this(messageType, null, content, commitObjects);
  }

  public StyledPane(MessageType messageType, JComponent header, JComponent content, Object... commitObjects) {
    super(messageType, content, commitObjects);
    setHeader(header);
    updateUI();
  }

  /**
   * Set and configure the message type (plain, error, warning, information, question)
   *
   * @param newType the new message type
   */
  @Override
  public final void setMessageType(MessageType newType) {
    super.setMessageType(newType);
  }

  /**
   * Provide the header component displayed at the top.
   *
   * @return the currently used header or {@code null}
   */
  public JComponent getHeader() {
    return header;
  }

  /**
   * Sets the component used as the header.
   *
   * @param newHeader the header component to be displayed at the top
   */
  public void setHeader(JComponent newHeader) {
    JComponent oldHeader = getHeader();
    header = newHeader; // Also if set to null
    firePropertyChange(PROPERTY_HEADER, oldHeader, newHeader);
  }

  /**
   * Changes the pane's content
   *
   * @param content the object to apply
   */
  @Override
  public void setContent(JComponent content) {
    super.setContent(content);
  }

  /**
   * Sets additional commands at once.
   *
   * @param commandObjects the additional command actions
   */
  @Override
  public final void setAdditionalCommands(Action... commandObjects) {
    super.setAdditionalCommands(commandObjects);
  }

  /**
   * Changes the commit commands for this pane, replacing the existing ones.
   *
   * @param commitObjects the objects to use as commit commands, each is a
   *                      command value, a user object, or an existing button
   * @see CommandValue
   * @see Action
   */
  @Override
  public final void setCommitCommands(Object... commitObjects) {
    super.setCommitCommands(commitObjects);
  }

  /**
   * Sets a new default command.
   *
   * @param buttonOrActionOrCommandValue the object to use as default command, either a
   *                                     command value, an action, or an existing button
   * @see #setCancelCommand(Object)
   * @see CommandValue
   * @see Action
   */
  @Override
  public final void setDefaultCommand(Object buttonOrActionOrCommandValue) {
    super.setDefaultCommand(buttonOrActionOrCommandValue);
  }

  /**
   * Sets a new cancel command.
   *
   * @param cancelObject the object to use as cancel command, either a
   *                     command value, a user object, or an existing button.
   * @see #setDefaultCommand(Object)
   * @see CommandValue
   * @see Action
   */
  @Override
  public final void setCancelCommand(Object cancelObject) {
    super.setCancelCommand(cancelObject);
  }

  /**
   * Delivers the close request handler that can veto closing the pane.
   *
   * @return the close request handler registered for closing the pane
   */
  @Override
  public final CloseRequestHandler getCloseRequestHandler() {
    return super.getCloseRequestHandler();
  }

  /**
   * Configures a close request handler that can veto closing the pane.
   *
   * @param closeRequestHandler the new handler to register for closing the pane
   */
  @Override
  public final void setCloseRequestHandler(CloseRequestHandler closeRequestHandler) {
    super.setCloseRequestHandler(closeRequestHandler);
  }

  // UIManager Key ****************************************************************************

  /**
   * Provides the layout group that specifies the concrete default values to use.
   *
   * @return the UIManager key prefix to determine the group's visual and layout defaults
   */
  @Override
  protected String layoutGroup() {
    return "StyledPane";
  }

  // UI Support *******************************************************************************

  /**
   * Resets the UI property to a value from the current look and feel.
   *
   * @see JComponent#updateUI()
   */
  @Override
  public void updateUI() {
    setUI((StyledPaneUI) UIManager.getUI(this));
  }

  /**
   * Returns a string that specifies the name of the UI class that renders
   * this component.
   *
   * @return the string {@value #UI_CLASS_ID}, which is the name defined in the
   * UIDefaults table.
   * @see JComponent#getUIClassID()
   */
  @Override
  public String getUIClassID() {
    return UI_CLASS_ID;
  }

}
