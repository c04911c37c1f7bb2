/*
 * Stand-in for the outside package com.jgoodies.common.swing, written for this
 * project from its callers; it is not part of this project.
 */
package com.jgoodies.common.swing;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

/**
 * Reads texts with a mnemonic marker: the character after the marker
 * {@code '&'} is the mnemonic, for example {@code "&Save"}.
 */
public final class MnemonicUtils {

    private static final char MARKER = '&';


    private MnemonicUtils() {
        // Override default constructor; prevents instantiation.
    }


    /**
     * Returns the text without the mnemonic marker, {@code null} for {@code null}.
     */
    public static String plainText(String markedText) {
        int index = mnemonicIndex(markedText);
        return index == -1
                ? markedText
                : markedText.substring(0, index) + markedText.substring(index + 1);
    }


    /**
     * Sets the button's text, mnemonic and displayed mnemonic index.
     */
    public static void configure(AbstractButton target, String markedText) {
        int index = mnemonicIndex(markedText);
        target.setText(plainText(markedText));
        target.setMnemonic(index == -1 ? 0 : mnemonic(markedText, index));
        target.setDisplayedMnemonicIndex(index);
    }


    /**
     * Sets the label's text, mnemonic and displayed mnemonic index.
     */
    public static void configure(JLabel target, String markedText) {
        int index = mnemonicIndex(markedText);
        target.setText(plainText(markedText));
        target.setDisplayedMnemonic(index == -1 ? 0 : mnemonic(markedText, index));
        target.setDisplayedMnemonicIndex(index);
    }


    /**
     * Returns the index of the mnemonic character in the plain text, or -1.
     */
    private static int mnemonicIndex(String markedText) {
        if (markedText == null) {
            return -1;
        }
        int index = markedText.indexOf(MARKER);
        return index == -1 || index == markedText.length() - 1 ? -1 : index;
    }


    private static int mnemonic(String markedText, int index) {
        return Character.toUpperCase(markedText.charAt(index + 1));
    }

}
