package com.jgoodies.jsdl.core.pane;

import com.jgoodies.jsdl.component.util.HyperlinkAdapter;
import com.jgoodies.jsdl.core.AspectRatio;
import com.jgoodies.jsdl.core.CloseHandler;
import com.jgoodies.jsdl.core.LayoutType;
import com.jgoodies.jsdl.core.MessageType;
import com.jgoodies.jsdl.core.PreferredWidth;
import com.jgoodies.jsdl.core.internal.AbstractPaneBuilder;

import java.awt.Dialog;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JDialog;

/**
 * Provides a basic builder for panes that are styled
 * and can be shown in a dialog.
 *
 * @param <P>  the type of the built pane
 * @param <B>  the type of the builder, used for return values
 */
public abstract class AbstractStyledPaneBuilder<P extends AbstractStyledPane, B extends AbstractStyledPaneBuilder<P, B>>
    extends AbstractPaneBuilder<P, B> {

  // Holds the pane to be built
  protected final P pane;

  // Instance *********************************************************************************

  protected AbstractStyledPaneBuilder(P pane) {
    this.pane = pane != null
        ? pane
        : createPane();
  }

  // Configuring the StyledPane ***************************************************************

  /**
   * Sets the message type, an enum value that defines a set of
   * different icons that visually indicate the relevance of the scene.
   *
   * @param messageType the enum value that defines the message type
   */
  public final B messageType(MessageType messageType) {
    pane.setMessageType(messageType);
    return (B) this;
  }

  /**
   * Sets the command values or wrapping buttons at once.
   *
   * @param commitCommands the command values or buttons for commit
   */
  protected B commitCommands(Object... commitCommands) {
    pane.setCommitCommands(commitCommands);
    return (B) this;
  }

  /**
   * Sets the commit command values or wrapping buttons at once.
   *
   * @param commitCommands the command values or buttons for commit
   */
  protected B commitCommands(List<Object> commitCommands) {
    pane.setCommitCommands(commitCommands.toArray(new Object[commitCommands.size()]));
    return (B) this;
  }

  /**
   * Makes the given command or button the default one.
   *
   * @param defaultCommand the button or command value to designate as default
   */
  protected B defaultCommand(Object defaultCommand) {
    pane.setDefaultCommand(defaultCommand);
    return (B) this;
  }

  /**
   * Makes the given command or button the cancel one.
   *
   * @param cancelCommand the button or command value to designate as cancel
   */
  protected B cancelCommand(Object cancelCommand) {
    pane.setCancelCommand(cancelCommand);
    return (B) this;
  }

  /**
   * Configures whether this pane will provide a cancel mechanism.
   *
   * @param cancelAllowed {@code true} for providing a cancel mechanism, {@code false} else
   */
  protected B cancelAllowed(boolean cancelAllowed) {
    pane.setCancelAllowed(cancelAllowed);
    return (B) this;
  }

  /**
   * Sets the preferred dialog width parameterized by layout units.
   *
   * @param customPreferredWidthDLU the width parameterized by layout units
   * @see #aspectRatio(double)
   */
  public final B preferredWidth(int customPreferredWidthDLU) {
    pane.setPreferredWidth(customPreferredWidthDLU);
    return (B) this;
  }

  /**
   * Sets the preferred dialog width.
   *
   * @param preferredWidth the preferred width enum
   * @see #preferredWidth(int)
   */
  public final B preferredWidth(PreferredWidth preferredWidth) {
    pane.setPreferredWidth(preferredWidth);
    return (B) this;
  }

  /**
   * Sets a custom ratio of the pane's width to its height.
   * The value should use expressions like {@code 1.618} (for the golden cut)
   * or {@code 5/(double) 4}.
   *
   * @param customAspectRatio the preferred absolute aspect ratio value
   * @see #preferredWidth(int)
   * @see #aspectRatio(AspectRatio)
   */
  public final B aspectRatio(double customAspectRatio) {
    pane.setAspectRatio(customAspectRatio);
    return (B) this;
  }

  /**
   * Sets the ratio of the width to height.
   *
   * @param aspectRatio the aspect ratio enum
   * @see #preferredWidth(int)
   * @see #aspectRatio(double)
   */
  public final B aspectRatio(AspectRatio aspectRatio) {
    pane.setAspectRatio(aspectRatio);
    return (B) this;
  }

  /**
   * Sets the pane's layout type.
   *
   * @param layoutType an enum value that determines the layout type
   * @see #preferredWidth(int)
   * @see #aspectRatio(double)
   */
  public final B layoutType(LayoutType layoutType) {
    pane.setLayoutType(layoutType);
    return (B) this;
  }

  /**
   * Configures the left alignment of the content.
   *
   * @param alignment an enum value that determines the content alignment on the left side
   */
  public final B contentAlignmentLeft(AbstractStyledPaneVisualConfiguration.ContentAlignmentLeft alignment) {
    pane.getVisualConfiguration().setContentAlignmentLeft(alignment);
    return (B) this;
  }

  /**
   * Configures the right alignment of the content.
   *
   * @param alignment an enum value that determines the content alignment on the right side
   */
  public final B contentAlignmentRight(AbstractStyledPaneVisualConfiguration.ContentAlignmentRight alignment) {
    pane.getVisualConfiguration().setContentAlignmentRight(alignment);
    return (B) this;
  }

  /**
   * Configures whether to show or hide the command content.
   *
   * @param commandContentVisible {@code true} for a visible command content, {@code false} for hidden
   */
  protected B commandContentVisible(boolean commandContentVisible) {
    pane.setCommandContentVisible(commandContentVisible);
    return (B) this;
  }

  /**
   * Sets the "initial" focus owner.
   * This is usually the topmost input component in the content area.
   *
   * @param initialFocusOwner focusable component to focus on initially
   */
  public final B initialFocusOwner(JComponent initialFocusOwner) {
    pane.setInitialFocusOwner(initialFocusOwner);
    return (B) this;
  }

  /**
   * Sets whether the initial focus shall be visible.
   *
   * @param initialFocusVisible {@code true} for a visible initial focus, {@code false} to not
   */
  public final B initialFocusVisible(boolean initialFocusVisible) {
    pane.setInitialFocusVisible(initialFocusVisible);
    return (B) this;
  }

  /**
   * Sets whether the pane shall request the initial focus.
   *
   * @param initialFocusRequested {@code true} to request the initial focus, {@code false} to not
   */
  public final B initialFocusRequested(boolean initialFocusRequested) {
    pane.setInitialFocusRequested(initialFocusRequested);
    return (B) this;
  }

  /**
   * Sets the hyperlink listener of the pane.
   *
   * @param hyperlinkListener the hyperlink listener to use
   */
  public final B hyperlinkListener(HyperlinkAdapter hyperlinkListener) {
    pane.setHyperlinkListener(hyperlinkListener);
    return (B) this;
  }

  /**
   * Sets the close handler that consults whether the user is allowed
   * to close the containing frame or dialog where this pane is displayed.
   *
   * @param closeHandler an instance that controls closing the pane
   */
  public final B closeHandler(CloseHandler closeHandler) {
    pane.setCloseHandler(closeHandler);
    return (B) this;
  }

  /**
   * Adds a PropertyChangeListener to the pane's listener list.
   * The listener is registered for all properties.
   *
   * @param listener the PropertyChangeListener to be added
   */
  public final B addPropertyChangeListener(PropertyChangeListener listener) {
    pane.addPropertyChangeListener(listener);
    return (B) this;
  }

  /**
   * Adds a PropertyChangeListener to the pane's listener list for a specific property.
   *
   * @param propertyName the name of the property to listen on
   * @param listener     the PropertyChangeListener to be added
   */
  public final B addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
    pane.addPropertyChangeListener(propertyName, listener);
    return (B) this;
  }

  // Overriding the AbstractPaneBuilder methods, just to change the output type ***************

  @Override
  public final B modal(boolean modal) {
    return super.modal(modal);
  }

  @Override
  public final B modal(Dialog.ModalityType modalityType) {
    return super.modal(modalityType);
  }

  @Override
  public final B resizable(boolean resizable) {
    return super.resizable(resizable);
  }

  // Building the dialog **********************************************************************

  public final JDialog createDialog() {
    return createDialog(pane);
  }

  public final P showDialog() {
    showDialog(pane);
    return pane;
  }

  public final boolean showDialogReturnCancelled() {
    return showDialogReturnCancelled(pane);
  }

  public final boolean showDialogReturnProceed() {
    return showDialogReturnProceed(pane);
  }

  public final Object showDialogReturnCommitValue() {
    return showDialogReturnCommitValue(pane);
  }

  public final Object showDialogReturnCommitValueOrNullIfCancelled() {
    return showDialogReturnCommitValueOrNullIfCancelled(pane);
  }

  // Instantiating the specific pane **********************************************************

  protected abstract P createPane();

}
