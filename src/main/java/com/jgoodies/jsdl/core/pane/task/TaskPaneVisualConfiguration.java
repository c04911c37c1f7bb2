/*
 * Holds task-pane layout settings: optional footnote components, gaps and margins in dialog units,
 * and the main instruction icon's vertical alignment. Each setter saves the old value, stores the
 * new one and fires a property change under its constant name, so listeners receive both values.
 * configureLayout loads the numeric defaults from UIManager under a key prefix, after the
 * superclass has loaded its own.
 */
package com.jgoodies.jsdl.core.pane.task;

import com.jgoodies.jsdl.core.pane.AbstractStyledPaneVisualConfiguration;

import javax.swing.JComponent;
import javax.swing.UIManager;

public class TaskPaneVisualConfiguration extends AbstractStyledPaneVisualConfiguration {

    /**
     * Property names passed to firePropertyChange; listeners must match these exact strings.
     */
    public static final String PROPERTY_FOOTNOTE_AREA = "footnoteArea";
    public static final String PROPERTY_EXPANDED_FOOTNOTE_AREA = "expandedFootnoteArea";

    public static final String PROPERTY_GAP_MAIN_INSTRUCTION_ICON_TEXT = "gapMainInstructionIconText";
    public static final String PROPERTY_GAP_FOOTNOTE_ICON_TEXT = "gapFootnoteIconText";

    public static final String PROPERTY_MARGIN_FOOTNOTE_TOP = "marginFootnoteTop";
    public static final String PROPERTY_MARGIN_FOOTNOTE_BOTTOM = "marginFootnoteBottom";

    public static final String PROPERTY_MAIN_INSTRUCTION_ICON_VERTICAL_ALIGNMENT = "mainInstructionIconVerticalAlignment";

    /**
     * Unset footnote areas stay null.
     */
    private JComponent footnoteArea;
    private JComponent expandedFootnoteArea;
    /**
     * Gaps and margins are ints in dialog units; they start at 0 until configureLayout or a setter
     * assigns them.
     */
    private int gapMainInstructionIconText;
    private int gapFootnoteIconText;
    private int marginFootnoteTop;
    private int marginFootnoteBottom;

    public enum MainInstructionIconVerticalAlignment {
	/**
	 * Two alignments: the icon aligns with the main instruction alone, or with the main
	 * instruction together with the content.
	 */
	MAIN_INSTRUCTION, MAIN_INSTRUCTION_AND_CONTENT
    };

    /**
     * Defaults to MAIN_INSTRUCTION; configureLayout never changes it, so only
     * setMainInstructionIconVerticalAlignment does.
     */
    private MainInstructionIconVerticalAlignment mainInstructionIconVerticalAlignment = MainInstructionIconVerticalAlignment.MAIN_INSTRUCTION;

    public TaskPaneVisualConfiguration(TaskPane pane) {
	super(pane);
    }

    /**
     * Sets the visibility of the command area; delegates to the superclass implementation.
     * 
     * @param newValue the bound value
     */
    @Override
    public void setCommandContentVisible(boolean newValue) {
	super.setCommandContentVisible(newValue);
    }

    public JComponent getFootnoteArea() {
	return footnoteArea;
    }

    public void setFootnoteArea(JComponent newValue) {
	// The old value is read before the field is overwritten so the change event carries both
	// values; every setter here follows this order.
	JComponent oldValue = getFootnoteArea();
	footnoteArea = newValue;
	firePropertyChange(PROPERTY_FOOTNOTE_AREA, oldValue, newValue);
    }

    public JComponent getExpandedFootnoteArea() {
	return expandedFootnoteArea;
    }

    public void setExpandedFootnoteArea(JComponent newValue) {
	JComponent oldValue = getExpandedFootnoteArea();
	expandedFootnoteArea = newValue;
	firePropertyChange(PROPERTY_EXPANDED_FOOTNOTE_AREA, oldValue, newValue);
    }

    public int getGapMainInstructionIconText() {
	return gapMainInstructionIconText;
    }

    public void setGapMainInstructionIconText(int dlu) {
	int oldValue = getGapMainInstructionIconText();
	gapMainInstructionIconText = dlu;
	firePropertyChange(PROPERTY_GAP_MAIN_INSTRUCTION_ICON_TEXT, oldValue, dlu);
    }

    public MainInstructionIconVerticalAlignment getMainInstructionIconVerticalAlignment() {
	return mainInstructionIconVerticalAlignment;
    }

    public void setMainInstructionIconVerticalAlignment(MainInstructionIconVerticalAlignment newValue) {
	MainInstructionIconVerticalAlignment oldValue = getMainInstructionIconVerticalAlignment();
	mainInstructionIconVerticalAlignment = newValue;
	firePropertyChange(PROPERTY_MAIN_INSTRUCTION_ICON_VERTICAL_ALIGNMENT, oldValue, newValue);
    }

    public int getMarginFootnoteTop() {
	return marginFootnoteTop;
    }

    public void setMarginFootnoteTop(int dlu) {
	int oldValue = getMarginFootnoteTop();
	marginFootnoteTop = dlu;
	firePropertyChange(PROPERTY_MARGIN_FOOTNOTE_TOP, oldValue, dlu);
    }

    public int getMarginFootnoteBottom() {
	return marginFootnoteBottom;
    }

    public void setMarginFootnoteBottom(int dlu) {
	int oldValue = getMarginFootnoteBottom();
	marginFootnoteBottom = dlu;
	firePropertyChange(PROPERTY_MARGIN_FOOTNOTE_BOTTOM, oldValue, dlu);
    }

    public int getGapFootnoteIconText() {
	return gapFootnoteIconText;
    }

    public void setGapFootnoteIconText(int dlu) {
	int oldValue = getGapFootnoteIconText();
	gapFootnoteIconText = dlu;
	firePropertyChange(PROPERTY_GAP_FOOTNOTE_ICON_TEXT, oldValue, dlu);
    }

    @Override
    protected void configureLayout(String prefix) {
	// The superclass runs first, then the task-pane keys are read. For example, the prefix
	// "TaskPane." gives the key "TaskPane.gap.mainInstruction.iconText".
	super.configureLayout(prefix);

	// UIManager.getInt returns 0 for a missing or non-Integer key, so an absent default yields a
	// zero gap or margin rather than an error.
	setGapMainInstructionIconText(UIManager.getInt(prefix + "gap.mainInstruction.iconText"));

	setMarginFootnoteTop(UIManager.getInt(prefix + "margin.footnote.top"));
	setMarginFootnoteBottom(UIManager.getInt(prefix + "margin.footnote.bottom"));

	setGapFootnoteIconText(UIManager.getInt(prefix + "gap.footnote.iconText"));
    }
}
