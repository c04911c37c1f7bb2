package com.jgoodies.jsdl.core.internal;

import java.awt.CardLayout;

import javax.swing.JPanel;

/**
 * A panel that shows one of its components, the cards, at a time.
 * Cards are added with a name via {@code add(String, Component)}
 * and shown by that name.
 *
 * @see CardLayout
 */
public final class JSDLCardPanel extends JPanel {


    /**
     * Constructs an empty card panel.
     */
    public JSDLCardPanel() {
        super(new CardLayout());
    }


    /**
     * Shows the card that has been added with the given name.
     *
     * @param name the name of the card to show
     */
    public void showCard(String name) {
        ((CardLayout) getLayout()).show(this, name);
    }


}
