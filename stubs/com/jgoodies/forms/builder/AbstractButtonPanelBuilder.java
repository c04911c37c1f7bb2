/*
 * Stand-in for the outside package com.jgoodies.forms (the form layout),
 * written for this project from its callers; it is not part of this project.
 */
package com.jgoodies.forms.builder;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.Sizes;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The base of builders that lay out buttons and gaps in a row of a
 * {@link FormLayout}: each is added in a newly appended column, left to
 * right. The panel is made transparent, so that the background behind
 * the bar shows.
 */
public abstract class AbstractButtonPanelBuilder {

    private static final ColumnSpec GLUE_COLSPEC = ColumnSpec.decode("default:grow");
    private static final ColumnSpec RELATED_GAP_COLSPEC = ColumnSpec.createGap(Sizes.dluX(4));
    private static final ColumnSpec UNRELATED_GAP_COLSPEC = ColumnSpec.createGap(Sizes.dluX(7));

    private final FormLayout layout;
    private final JPanel container;
    private int currentColumn = 1;


    protected AbstractButtonPanelBuilder(FormLayout layout, JPanel container) {
        if (layout == null || container == null) {
            throw new NullPointerException("The layout and panel must not be null.");
        }
        this.layout = layout;
        this.container = container;
        container.setLayout(layout);
        container.setOpaque(false);
    }


    /**
     * Returns the panel with the buttons.
     */
    public final JPanel build() {
        return container;
    }


    protected final JPanel getContainer() {
        return container;
    }


    protected final FormLayout getLayout() {
        return layout;
    }


    /**
     * Moves to the next column.
     *
     * @return this builder
     */
    protected final AbstractButtonPanelBuilder nextColumn() {
        currentColumn++;
        return this;
    }


    protected final void appendGlueColumn() {
        layout.appendColumn(GLUE_COLSPEC);
    }


    protected final void appendRelatedComponentsGapColumn() {
        layout.appendColumn(RELATED_GAP_COLSPEC);
    }


    protected final void appendUnrelatedComponentsGapColumn() {
        layout.appendColumn(UNRELATED_GAP_COLSPEC);
    }


    /**
     * Adds the component at the current column of the first row.
     */
    protected final void add(JComponent component) {
        container.add(component, new CellConstraints(currentColumn, 1));
    }


    /**
     * Appends a button column, adds the button there, and moves to the next column.
     *
     * @return this builder
     */
    protected AbstractButtonPanelBuilder addButton(JComponent button) {
        layout.appendColumn(FormSpecs.BUTTON_COLSPEC);
        add(button);
        nextColumn();
        return this;
    }


    /**
     * Adds the buttons left to right with related gaps between them.
     *
     * @return this builder
     */
    protected AbstractButtonPanelBuilder addButton(JComponent... buttons) {
        for (int i = 0; i < buttons.length; i++) {
            if (i > 0) {
                addRelatedGap();
            }
            addButton(buttons[i]);
        }
        return this;
    }


    /**
     * Appends a related gap column and moves to the next column.
     *
     * @return this builder
     */
    protected AbstractButtonPanelBuilder addRelatedGap() {
        appendRelatedComponentsGapColumn();
        nextColumn();
        return this;
    }


    /**
     * Appends an unrelated gap column and moves to the next column.
     *
     * @return this builder
     */
    protected AbstractButtonPanelBuilder addUnrelatedGap() {
        appendUnrelatedComponentsGapColumn();
        nextColumn();
        return this;
    }

}
