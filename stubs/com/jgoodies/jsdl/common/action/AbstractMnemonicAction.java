/*
 * Stand-in for the outside package com.jgoodies.jsdl.common, written for this
 * project from its callers; it is not part of this project.
 */
package com.jgoodies.jsdl.common.action;

import com.jgoodies.common.swing.MnemonicUtils;

import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;

/**
 * An action whose name and mnemonic come from a marked text: the character
 * after the marker {@code '&'} is the mnemonic, for example {@code "&Save"}.
 * The constructor does not call {@code #setEnabled}, so subclasses may refuse it.
 */
public abstract class AbstractMnemonicAction extends AbstractAction {

    private static final char MARKER = '&';


    /**
     * Constructs an action with the plain text as name and the marked
     * character as mnemonic.
     *
     * @param markedText the name with an optional mnemonic marker
     */
    protected AbstractMnemonicAction(String markedText) {
        setName(markedText);
    }


    /**
     * Sets the action's name and mnemonic from the given marked text.
     * Buttons that use this action update their text and mnemonic.
     *
     * @param markedText the name with an optional mnemonic marker
     */
    public final void setName(String markedText) {
        int index = mnemonicIndex(markedText);
        putValue(NAME, MnemonicUtils.plainText(markedText));
        if (index == -1) {
            putValue(MNEMONIC_KEY, null);
            putValue(DISPLAYED_MNEMONIC_INDEX_KEY, null);
        } else {
            char mnemonicChar = markedText.charAt(index + 1);
            putValue(MNEMONIC_KEY, KeyEvent.getExtendedKeyCodeForChar(mnemonicChar));
            putValue(DISPLAYED_MNEMONIC_INDEX_KEY, index);
        }
    }


    /**
     * Returns the index of the marker, which is the index of the mnemonic
     * in the plain text, or -1 if there is none.
     */
    private static int mnemonicIndex(String markedText) {
        if (markedText == null) {
            return -1;
        }
        int index = markedText.indexOf(MARKER);
        return index == markedText.length() - 1 ? -1 : index;
    }

}
