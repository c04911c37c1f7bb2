/*
 * Stand-in for the outside package com.jgoodies.jsdl.component, written for this
 * project from its callers; it is not part of this project.
 */
package com.jgoodies.jsdl.component.renderer;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * A default list cell renderer that lets subclasses set what a cell shows
 * by overriding {@link #setValue(Object)}.
 *
 * @param <T> the type of the list's elements
 */
public class JGDefaultListCellRenderer<T> extends DefaultListCellRenderer {

    @Override
    @SuppressWarnings("unchecked")
    public Component getListCellRendererComponent(JList<?> list, Object value,
            int index, boolean isSelected, boolean cellHasFocus) {
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        if (value != null) {
            setValue((T) value);
        }
        return this;
    }


    /**
     * Sets what the cell shows for the given non-null value;
     * shows the value's string by default.
     *
     * @param value the list element to render
     */
    protected void setValue(T value) {
        setText(value.toString());
    }

}
