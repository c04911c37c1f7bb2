/*
 * Stand-in for the outside package com.jgoodies.forms (the form layout),
 * written for this project from its callers; it is not part of this project.
 */
package com.jgoodies.forms.builder;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Fills a panel that has a {@link FormLayout}. A panel created by the
 * builder is transparent, so that the background behind it shows.
 */
public final class PanelBuilder {

    private final JPanel panel;


    /**
     * Constructs a builder that fills a new transparent panel.
     */
    public PanelBuilder(FormLayout layout) {
        this(layout, new JPanel(null));
        panel.setOpaque(false);
    }


    /**
     * Constructs a builder that sets the layout on and fills the given panel.
     */
    public PanelBuilder(FormLayout layout, JPanel panel) {
        if (layout == null || panel == null) {
            throw new NullPointerException("The layout and panel must not be null.");
        }
        this.panel = panel;
        panel.setLayout(layout);
    }


    /**
     * Sets the panel's border.
     *
     * @return this builder
     */
    public PanelBuilder border(Border border) {
        panel.setBorder(border);
        return this;
    }


    /**
     * Adds the component to the panel with the given constraints.
     *
     * @return the added component
     */
    public Component add(Component component, CellConstraints constraints) {
        panel.add(component, constraints);
        return component;
    }


    /**
     * Returns the panel.
     */
    public JPanel build() {
        return panel;
    }

}
