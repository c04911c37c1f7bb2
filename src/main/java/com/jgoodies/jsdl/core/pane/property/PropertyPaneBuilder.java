package com.jgoodies.jsdl.core.pane.property;

import com.jgoodies.jsdl.core.internal.BasicPropertyPaneBuilder;

import javax.swing.JComponent;

/**
 * This class configures and creates basic property panes 
 * that use Accept and Cancel buttons 
 * using the {@link BasicPropertyPaneBuilder}.
 * 
 * @see BasicPropertyPaneBuilder
 */
public final class PropertyPaneBuilder 
        extends BasicPropertyPaneBuilder<PropertyPane, PropertyPaneBuilder> {


    // Instance Creation ****************************************************
    
    public static PropertyPaneBuilder create() {
         return new PropertyPaneBuilder();
    }

    public final PropertyPaneBuilder content(JComponent content) {
        pane.setContent(content);
        return this;
    }

    
    @Override
    protected PropertyPane createPane() {
        return new PropertyPane();
    }
    
}
