/*
 * Stand-in for the outside package com.jgoodies.forms (the form layout),
 * written for this project from its callers; it is not part of this project.
 */
package com.jgoodies.forms.builder;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.ConstantSize;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Builds a one-row bar of buttons, other components, gaps and glue,
 * left to right. {@link #build()} returns the same panel each time.
 */
public final class ButtonBarBuilder extends AbstractButtonPanelBuilder {

    private static final ColumnSpec FIXED_COLSPEC = ColumnSpec.decode("pref");
    private static final ColumnSpec GROWING_COLSPEC = ColumnSpec.decode("fill:default:grow");


    private ButtonBarBuilder(JPanel panel) {
        super(new FormLayout(new ColumnSpec[0], new RowSpec[] {RowSpec.decode("center:pref")}), panel);
    }


    /**
     * Creates a builder for a new, empty bar.
     */
    public static ButtonBarBuilder create() {
        return new ButtonBarBuilder(new JPanel(null));
    }


    /**
     * Adds a button at least as wide as the minimum button width.
     *
     * @return this builder
     */
    @Override
    public ButtonBarBuilder addButton(JComponent button) {
        super.addButton(button);
        return this;
    }


    /**
     * Adds a component at its preferred width.
     *
     * @return this builder
     */
    public ButtonBarBuilder addFixed(JComponent component) {
        getLayout().appendColumn(FIXED_COLSPEC);
        add(component);
        nextColumn();
        return this;
    }


    /**
     * Adds a component in a column that takes the bar's extra width.
     *
     * @return this builder
     */
    public ButtonBarBuilder addGrowing(JComponent component) {
        getLayout().appendColumn(GROWING_COLSPEC);
        add(component);
        nextColumn();
        return this;
    }


    /**
     * Adds an empty column that takes the bar's extra width.
     *
     * @return this builder
     */
    public ButtonBarBuilder addGlue() {
        appendGlueColumn();
        nextColumn();
        return this;
    }


    /**
     * Adds an empty column of the given width.
     *
     * @return this builder
     */
    public ButtonBarBuilder addStrut(ConstantSize width) {
        getLayout().appendColumn(ColumnSpec.createGap(width));
        nextColumn();
        return this;
    }


    @Override
    public ButtonBarBuilder addRelatedGap() {
        super.addRelatedGap();
        return this;
    }

}
