package com.jgoodies.jsdl.core.pane;

import com.jgoodies.common.base.Preconditions;
import com.jgoodies.jsdl.core.LayoutType;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * Holds the visual and layout settings of a styled pane
 * and fires property changes via the pane.
 */
public class AbstractStyledPaneVisualConfiguration {

  /**
   * Defines possible left side content alignments.
   */
  public enum ContentAlignmentLeft {
    /** Aligns with the outer left border */
    BORDER,
    /** Aligns with the main icon */
    MAIN_ICON,
    /** Aligns with the main instruction */
    MAIN_INSTRUCTION
  }

  /**
   * Defines possible right side content alignments.
   */
  public enum ContentAlignmentRight {
    /** Aligns with the outer right border */
    BORDER,
    /** Aligns with the main instruction */
    MAIN_INSTRUCTION
  }

  public static final String PROPERTY_HEADER_AREA = "headerArea";
  public static final String PROPERTY_CONTENT_AREA = "contentArea";
  public static final String PROPERTY_COMMAND_AREA = "commandArea";
  public static final String PROPERTY_HEADER_FONT = "headerFont";
  public static final String PROPERTY_HEADER_FOREGROUND = "headerForeground";
  public static final String PROPERTY_MARGIN_DIALOG_LEFT = "marginDialogLeft";
  public static final String PROPERTY_MARGIN_DIALOG_RIGHT = "marginDialogRight";
  public static final String PROPERTY_MARGIN_HEADER_TOP = "marginHeaderTop";
  public static final String PROPERTY_MARGIN_HEADER_BOTTOM = "marginHeaderBottom";
  public static final String PROPERTY_MARGIN_CONTENT_TOP = "marginContentTop";
  public static final String PROPERTY_MARGIN_CONTENT_BOTTOM = "marginContentBottom";
  public static final String PROPERTY_MIN_HEIGHT_COMMAND_AREA = "minHeightCommandArea";
  public static final String PROPERTY_CONTENT_ALIGNMENT_LEFT = "contentAlignmentLeft";
  public static final String PROPERTY_CONTENT_ALIGNMENT_RIGHT = "contentAlignmentRight";
  public static final String PROPERTY_COMMAND_CONTENT_VISIBLE = "commandContentVisible";

  private final AbstractStyledPane pane;

  // Visual fields of the dialog
  private JComponent headerArea;
  private JComponent contentArea;
  private JComponent commandArea;
  private Font headerFont;
  private Color headerForeground;

  // Layout
  private int marginDialogLeft;
  private int marginDialogRight;
  private int marginHeaderTop;
  private int marginHeaderBottom;
  private int marginContentTop;
  private int marginContentBottom;
  private int minHeightCommandArea;
  private ContentAlignmentLeft contentAlignmentLeft = ContentAlignmentLeft.MAIN_INSTRUCTION;
  private ContentAlignmentRight contentAlignmentRight = ContentAlignmentRight.MAIN_INSTRUCTION;

  // Visibility flags
  private boolean commandContentVisible = true;

  // Instance *********************************************************************************

  public AbstractStyledPaneVisualConfiguration(AbstractStyledPane pane) {
    this.pane = pane;
  }

  // Dialog concrete content **************************************************************

  /**
   * Provide a UI-specific component to be displayed in the header area
   *
   * @return the currently set component or {@code null}
   */
  public final JComponent getHeaderArea() {
    return headerArea;
  }

  /**
   * Set a UI-specific component to be displayed in the header area
   *
   * @param newValue the new component to be displayed in the header area
   */
  public final void setHeaderArea(JComponent newValue) {
    JComponent oldValue = getHeaderArea();
    this.headerArea = newValue;
    firePropertyChange(PROPERTY_HEADER_AREA, oldValue, newValue);
  }

  /**
   * Provide a UI-specific component to be displayed in the content area
   *
   * @return the currently set component or {@code null}
   */
  public final JComponent getContentArea() {
    return contentArea;
  }

  /**
   * Set a UI-specific component to be displayed in the content area
   *
   * @param newValue the new component to be displayed in the content area
   */
  public final void setContentArea(JComponent newValue) {
    JComponent oldValue = getContentArea();
    this.contentArea = newValue;
    firePropertyChange(PROPERTY_CONTENT_AREA, oldValue, newValue);
  }

  /**
   * Provide a UI-specific component to be displayed in the command area
   *
   * @return the currently set component or {@code null}
   */
  public final JComponent getCommandArea() {
    return commandArea;
  }

  /**
   * Set a UI-specific component to be displayed in the command area
   *
   * @param newValue the new component to be displayed in the command area
   */
  public final void setCommandArea(JComponent newValue) {
    JComponent oldValue = getCommandArea();
    this.commandArea = newValue;
    firePropertyChange(PROPERTY_COMMAND_AREA, oldValue, newValue);
  }

  /**
   * Provide the font used to render the header.
   *
   * @return the currently set header font or {@code null}
   */
  public final Font getHeaderFont() {
    return headerFont;
  }

  /**
   * Set the font used to render the header
   *
   * @param newValue the new header font
   */
  public final void setHeaderFont(Font newValue) {
    Font oldValue = getHeaderFont();
    this.headerFont = newValue;
    firePropertyChange(PROPERTY_HEADER_FONT, oldValue, newValue);
  }

  /**
   * Provide the foreground color used to render the header.
   *
   * @return the currently set header foreground color or {@code null}
   */
  public final Color getHeaderForeground() {
    return headerForeground;
  }

  /**
   * Set the foreground color used to render the header
   *
   * @param newValue the new header foreground color
   */
  public final void setHeaderForeground(Color newValue) {
    Color oldValue = getHeaderForeground();
    this.headerForeground = newValue;
    firePropertyChange(PROPERTY_HEADER_FOREGROUND, oldValue, newValue);
  }

  /**
   * Provide the left alignment of the content.
   *
   * @return the currently set alignment value
   */
  public final ContentAlignmentLeft getContentAlignmentLeft() {
    return contentAlignmentLeft;
  }

  /**
   * Set the left alignment of the content.
   *
   * @param newValue the new left alignment value
   */
  public final void setContentAlignmentLeft(ContentAlignmentLeft newValue) {
    ContentAlignmentLeft oldValue = getContentAlignmentLeft();
    this.contentAlignmentLeft = newValue;
    firePropertyChange(PROPERTY_CONTENT_ALIGNMENT_LEFT, oldValue, newValue);
  }

  /**
   * Provide the right alignment of the content.
   *
   * @return the currently set alignment value
   */
  public final ContentAlignmentRight getContentAlignmentRight() {
    return contentAlignmentRight;
  }

  /**
   * Set the right alignment of the content.
   *
   * @param newValue the new right alignment value
   */
  public final void setContentAlignmentRight(ContentAlignmentRight newValue) {
    ContentAlignmentRight oldValue = getContentAlignmentRight();
    this.contentAlignmentRight = newValue;
    firePropertyChange(PROPERTY_CONTENT_ALIGNMENT_RIGHT, oldValue, newValue);
  }

  /**
   * Describes whether the command content is visible.
   *
   * @return {@code true} if visible
   */
  public final boolean isCommandContentVisible() {
    return commandContentVisible;
  }

  // Layout ***********************************************************************************

  /**
   * Set the command content to be visible according to the parameter.
   *
   * @param newValue the new command content visibility value, {@code true} for visible
   */
  protected void setCommandContentVisible(boolean newValue) {
    Boolean oldValue = isCommandContentVisible();
    this.commandContentVisible = newValue;
    firePropertyChange(PROPERTY_COMMAND_CONTENT_VISIBLE, oldValue, newValue);
  }

  /**
   * Provide the widget margin to the dialog border on top of the header area
   *
   * @return the top margin between dialog and header
   */
  public final int getMarginHeaderTop() {
    return marginHeaderTop;
  }

  /**
   * Set the widget margin to the dialog border on top of the header area
   *
   * @param dlu the top margin parameterized by layout units
   */
  public final void setMarginHeaderTop(int dlu) {
    int oldValue = getMarginHeaderTop();
    this.marginHeaderTop = dlu;
    firePropertyChange(PROPERTY_MARGIN_HEADER_TOP, oldValue, dlu);
  }

  /**
   * Provide the margin below the header area
   *
   * @return the bottom margin of the header
   */
  public final int getMarginHeaderBottom() {
    return marginHeaderBottom;
  }

  /**
   * Set the margin below the header area
   *
   * @param dlu the bottom margin parameterized by layout units
   */
  public final void setMarginHeaderBottom(int dlu) {
    int oldValue = getMarginHeaderBottom();
    this.marginHeaderBottom = dlu;
    firePropertyChange(PROPERTY_MARGIN_HEADER_BOTTOM, oldValue, dlu);
  }

  /**
   * Provide the widget margin to the dialog border left of the content area
   *
   * @return the left margin between dialog and content
   */
  public final int getMarginDialogLeft() {
    return marginDialogLeft;
  }

  /**
   * Set the widget margin to the dialog border left of the content area
   *
   * @param dlu the left margin parameterized by layout units
   */
  public final void setMarginDialogLeft(int dlu) {
    int oldValue = getMarginDialogLeft();
    this.marginDialogLeft = dlu;
    firePropertyChange(PROPERTY_MARGIN_DIALOG_LEFT, oldValue, dlu);
  }

  /**
   * Provide the widget margin to the dialog border right of the content area
   *
   * @return the right margin between dialog and content
   */
  public final int getMarginDialogRight() {
    return marginDialogRight;
  }

  /**
   * Set the widget margin to the dialog border right of the content area
   *
   * @param dlu the right margin parameterized by layout units
   */
  public final void setMarginDialogRight(int dlu) {
    int oldValue = getMarginDialogRight();
    this.marginDialogRight = dlu;
    firePropertyChange(PROPERTY_MARGIN_DIALOG_RIGHT, oldValue, dlu);
  }

  /**
   * Provide a vertical margin between header and the content area
   *
   * @return the vertical margin between header and content
   */
  public final int getMarginContentTop() {
    return marginContentTop;
  }

  /**
   * Set a vertical margin between header and the content area
   *
   * @param dlu the vertical top margin parameterized by layout units
   */
  public final void setMarginContentTop(int dlu) {
    int oldValue = getMarginContentTop();
    this.marginContentTop = dlu;
    firePropertyChange(PROPERTY_MARGIN_CONTENT_TOP, oldValue, dlu);
  }

  /**
   * Provide a vertical margin between content area and the command area
   *
   * @return the vertical margin between content and command area
   */
  public final int getMarginContentBottom() {
    return marginContentBottom;
  }

  /**
   * Set a vertical margin between content and the command area
   *
   * @param dlu the vertical bottom margin parameterized by layout units
   */
  public final void setMarginContentBottom(int dlu) {
    int oldValue = getMarginContentBottom();
    this.marginContentBottom = dlu;
    firePropertyChange(PROPERTY_MARGIN_CONTENT_BOTTOM, oldValue, dlu);
  }

  /**
   * Provide a minimum height in DLU for the command area
   *
   * @return the minimum height for the command area
   */
  public final int getMinHeightCommandArea() {
    return minHeightCommandArea;
  }

  /**
   * Set a minimum height in DLU for the command area
   *
   * @param dlu the minimum height parameterized by layout units
   */
  public final void setMinHeightCommandArea(int dlu) {
    int oldValue = getMinHeightCommandArea();
    this.minHeightCommandArea = dlu;
    firePropertyChange(PROPERTY_MIN_HEIGHT_COMMAND_AREA, oldValue, dlu);
  }

  /**
   * Configures the pane's layout for the given layout type.
   *
   * @param layoutType the given layout type
   */
  public final void setLayoutType(LayoutType layoutType) {
    Preconditions.checkNotNull(layoutType, "The %1$s must not be null.", "layout type");
    configureLayout(layoutPrefix(layoutType));
  }

  /**
   * Configures the pane's layout for the given UIDefaults key prefix.
   * Reads the layout settings from the current {@code UIManager}.
   *
   * @param prefix the UIDefaults key prefix
   */
  protected void configureLayout(String prefix) {
    setMarginDialogLeft(UIManager.getInt(prefix + "margin.pane.left"));
    setMarginDialogRight(UIManager.getInt(prefix + "margin.pane.right"));
    setMarginHeaderTop(UIManager.getInt(prefix + "margin.header.top"));
    setMarginHeaderBottom(UIManager.getInt(prefix + "margin.header.bottom"));
    setMarginContentTop(UIManager.getInt(prefix + "margin.content.top"));
    setMarginContentBottom(UIManager.getInt(prefix + "margin.content.bottom"));
    setMinHeightCommandArea(UIManager.getInt(prefix + "commandArea.minHeight"));
  }

  private String layoutPrefix(LayoutType layoutType) {
    return pane.layoutGroup() + '.' + layoutType.getPrefix() + '.';
  }

  // Convenience: Fire events, delegating to the pane ******************************************************************

  protected final void firePropertyChange(String propertyName, int oldValue, int newValue) {
    pane.firePropertyChange(propertyName, oldValue, newValue);
  }

  protected final void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
    pane.firePropertyChange(propertyName, oldValue, newValue);
  }

}
