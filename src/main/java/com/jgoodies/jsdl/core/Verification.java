package com.jgoodies.jsdl.core;

/**
 * Describes a verification check box of a task pane, for example
 * a "Don't show this message again" check box: a marked text,
 * where the character after the mnemonic marker (&amp;) is the mnemonic,
 * and the check box's selected state.
 * <p>
 * A task pane keeps the selected state of its verification
 * in sync with its check box.
 *
 * @see com.jgoodies.jsdl.core.pane.task.TaskPane#setVerification(Verification)
 */
public final class Verification {

    private final String markedText;
    private boolean selected;


    /**
     * Constructs a verification with the given marked text and selected state.
     *
     * @param markedText the check box text, may contain a mnemonic marker
     * @param selected   the initial selected state
     */
    public Verification(String markedText, boolean selected) {
        this.markedText = markedText;
        this.selected = selected;
    }


    /**
     * Returns the check box text; may contain a mnemonic marker.
     *
     * @return the marked text
     */
    public String getMarkedText() {
        return markedText;
    }


    /**
     * Returns whether the check box is selected.
     *
     * @return true if selected, false otherwise
     */
    public boolean isSelected() {
        return selected;
    }


    /**
     * Sets whether the check box is selected.
     *
     * @param newValue true for selected, false for unselected
     */
    public void setSelected(boolean newValue) {
        selected = newValue;
    }

}
