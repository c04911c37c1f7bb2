/*
 * Stand-in for the outside package com.jgoodies.jsdl.component, written for this
 * project from its callers; it is not part of this project.
 */
package com.jgoodies.jsdl.component;

import com.jgoodies.common.swing.MnemonicUtils;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.event.HyperlinkListener;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.text.JTextComponent;

/**
 * Creates the buttons, labels and static texts of the panes.
 * Marked texts carry a mnemonic marker: the character after {@code '&'}
 * is the mnemonic, for example {@code "&Save"}.
 */
public class JGComponentFactory {

    private static JGComponentFactory current;


    protected JGComponentFactory() {
    }


    /**
     * Returns the shared factory, created on first use.
     *
     * @return the current factory
     */
    public static synchronized JGComponentFactory getCurrent() {
        if (current == null) {
            current = new JGComponentFactory();
        }
        return current;
    }


    // Buttons ****************************************************************

    /**
     * Creates a button that is configured from the given action.
     *
     * @param action the button's action
     * @return the new button
     */
    public JButton createButton(Action action) {
        return new JButton(action);
    }


    /**
     * Creates a check box with text and mnemonic from the marked text.
     *
     * @param markedText the text with an optional mnemonic marker
     * @return the new check box
     */
    public JCheckBox createCheckBox(String markedText) {
        JCheckBox checkBox = new JCheckBox();
        MnemonicUtils.configure(checkBox, markedText);
        return checkBox;
    }


    /**
     * Creates a radio button with text and mnemonic from the marked text.
     *
     * @param markedText the text with an optional mnemonic marker
     * @return the new radio button
     */
    public JRadioButton createRadioButton(String markedText) {
        JRadioButton radioButton = new JRadioButton();
        MnemonicUtils.configure(radioButton, markedText);
        return radioButton;
    }


    // Labels and Texts ********************************************************

    /**
     * Creates a label that paints its text anti-aliased, with text and
     * mnemonic from the marked text.
     *
     * @param markedText the text with an optional mnemonic marker
     * @return the new label
     */
    public JLabel createAntiAliasedLabel(String markedText) {
        JLabel label = new AntiAliasedLabel();
        MnemonicUtils.configure(label, markedText);
        return label;
    }


    /**
     * Creates a static text: a read-only, transparent, non-focusable text
     * component that wraps its lines to its width and shows HTML if the text
     * is HTML (starts with {@code <html>}).
     *
     * @param plainOrHTMLText the plain or HTML text
     * @param args            optional arguments the text is formatted with
     * @return the new static text
     */
    public JTextComponent createStaticText(String plainOrHTMLText, Object... args) {
        String text = args == null || args.length == 0
                ? plainOrHTMLText
                : String.format(plainOrHTMLText, args);
        return createStaticText(text, (HyperlinkListener) null);
    }


    /**
     * Creates a static text like {@link #createStaticText(String, Object...)}
     * that tells the given listener about the hyperlinks of an HTML text.
     *
     * @param plainOrHTMLText   the plain or HTML text
     * @param hyperlinkListener informed about hyperlink events, may be {@code null}
     * @return the new static text
     */
    public JTextComponent createStaticText(String plainOrHTMLText, HyperlinkListener hyperlinkListener) {
        String text = plainOrHTMLText == null ? "" : plainOrHTMLText;
        JTextComponent c;
        if (BasicHTML.isHTMLString(text)) {
            JEditorPane editorPane = new JEditorPane();
            editorPane.setContentType("text/html");
            editorPane.putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
            editorPane.setText(text);
            if (hyperlinkListener != null) {
                editorPane.addHyperlinkListener(hyperlinkListener);
            }
            c = editorPane;
        } else {
            JTextArea textArea = new JTextArea(text);
            textArea.setLineWrap(true);
            textArea.setWrapStyleWord(true);
            c = textArea;
        }
        c.setEditable(false);
        c.setFocusable(false);
        c.setOpaque(false);
        c.setBorder(BorderFactory.createEmptyBorder());
        c.setFont(UIManager.getFont("Label.font"));
        c.setForeground(UIManager.getColor("Label.foreground"));
        c.setCaretPosition(0);
        return c;
    }


    // Helper Class ***********************************************************

    /**
     * A label that switches on text anti-aliasing when it paints.
     */
    private static final class AntiAliasedLabel extends JLabel {

        @Override
        protected void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D) g.create();
            try {
                g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                        RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                super.paintComponent(g2);
            } finally {
                g2.dispose();
            }
        }

    }

}
