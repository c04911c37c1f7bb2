/*
 * Stand-in for the outside package com.jgoodies.jsdl.common, written for this
 * project from its callers; it is not part of this project.
 */
package com.jgoodies.jsdl.common.builder;

import com.jgoodies.common.base.Preconditions;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JPanel;

/**
 * A fluent front over {@link FormLayout}, {@link CellConstraints} and
 * {@link PanelBuilder}: set the columns and rows, add components
 * each followed by its cell, then build the panel.
 * <pre>
 * JPanel panel = FormBuilder.create()
 *     .columns("pref, %sdlu, pref:grow", gap)
 *     .rows("p, 3dlu, p")
 *     .add(label).xy(1, 1)
 *     .add(field).xy(3, 1)
 *     .build();
 * </pre>
 */
public final class FormBuilder {

    private final JPanel panel = new JPanel();

    private String encodedColumnSpecs;
    private String encodedRowSpecs;
    private PanelBuilder panelBuilder;


    private FormBuilder() {
    }


    /**
     * Creates and returns a new builder.
     *
     * @return the new builder
     */
    public static FormBuilder create() {
        return new FormBuilder();
    }


    // Layout ****************************************************************

    /**
     * Sets the encoded column specifications, formatted with the given
     * arguments if any.
     *
     * @param encodedColumnSpecs the column specifications
     * @param args               optional format arguments
     * @return this builder
     */
    public FormBuilder columns(String encodedColumnSpecs, Object... args) {
        checkLayoutNotCreated();
        this.encodedColumnSpecs = format(encodedColumnSpecs, args);
        return this;
    }


    /**
     * Sets the encoded row specifications, formatted with the given
     * arguments if any.
     *
     * @param encodedRowSpecs the row specifications
     * @param args            optional format arguments
     * @return this builder
     */
    public FormBuilder rows(String encodedRowSpecs, Object... args) {
        checkLayoutNotCreated();
        this.encodedRowSpecs = format(encodedRowSpecs, args);
        return this;
    }


    /**
     * Sets the background of the built panel.
     *
     * @param background the panel's background color
     * @return this builder
     */
    public FormBuilder background(Color background) {
        panel.setBackground(background);
        return this;
    }


    // Adding Components *******************************************************

    /**
     * Adds the given component at the cell that the next call sets;
     * adds nothing for {@code null}.
     *
     * @param component the component to add, may be {@code null}
     * @return the object that sets the component's cell
     */
    public ComponentAdder add(Component component) {
        return add(true, component);
    }


    /**
     * Adds the given component at the cell that the next call sets
     * if the expression is {@code true} and the component is not {@code null}.
     *
     * @param expression whether to add the component
     * @param component  the component to add, may be {@code null}
     * @return the object that sets the component's cell
     */
    public ComponentAdder add(boolean expression, Component component) {
        return new ComponentAdder(expression ? component : null);
    }


    /**
     * Returns the panel laid out with the components added so far.
     *
     * @return the built panel
     */
    public JPanel build() {
        return getPanelBuilder().build();
    }


    // Helper Code ************************************************************

    private PanelBuilder getPanelBuilder() {
        if (panelBuilder == null) {
            Preconditions.checkState(encodedColumnSpecs != null, "The columns must be set before components are added or the panel is built.");
            Preconditions.checkState(encodedRowSpecs != null, "The rows must be set before components are added or the panel is built.");
            FormLayout layout = new FormLayout(encodedColumnSpecs, encodedRowSpecs);
            panelBuilder = new PanelBuilder(layout, panel);
        }
        return panelBuilder;
    }


    private void checkLayoutNotCreated() {
        Preconditions.checkState(panelBuilder == null, "The columns and rows must be set before components are added.");
    }


    private static String format(String str, Object... args) {
        return args == null || args.length == 0 ? str : String.format(str, args);
    }


    // Helper Class ***********************************************************

    /**
     * Sets the cell of a component and adds it; each method returns the builder.
     */
    public final class ComponentAdder {

        private final Component component;


        private ComponentAdder(Component component) {
            this.component = component;
        }


        public FormBuilder xy(int col, int row) {
            return at(new CellConstraints(col, row));
        }


        public FormBuilder xy(int col, int row, String encodedAlignments) {
            return at(new CellConstraints(col, row, 1, 1, encodedAlignments));
        }


        public FormBuilder xyw(int col, int row, int colSpan) {
            return at(new CellConstraints(col, row, colSpan, 1));
        }


        public FormBuilder xyw(int col, int row, int colSpan,
                CellConstraints.Alignment hAlign, CellConstraints.Alignment vAlign) {
            return at(new CellConstraints(col, row, colSpan, 1, hAlign, vAlign));
        }


        public FormBuilder xywh(int col, int row, int colSpan, int rowSpan) {
            return at(new CellConstraints(col, row, colSpan, rowSpan));
        }


        public FormBuilder xywh(int col, int row, int colSpan, int rowSpan, String encodedAlignments) {
            return at(new CellConstraints(col, row, colSpan, rowSpan, encodedAlignments));
        }


        /**
         * Adds the component with the given constraints.
         *
         * @param constraints the component's cell and alignment
         * @return the builder
         */
        public FormBuilder at(CellConstraints constraints) {
            if (component != null) {
                getPanelBuilder().add(component, constraints);
            }
            return FormBuilder.this;
        }

    }

}
