/*
 * Builds a PropertyPane by changing the inherited pane field. Each two- or three-object commit
 * method passes its objects to the superclass, then also registers the second object as the cancel
 * command. build enables cancelling before it returns the pane.
 */
package com.jgoodies.jsdl.core.internal;

import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.core.pane.AbstractStyledPaneBuilder;
import com.jgoodies.jsdl.core.pane.property.PropertyPane;
import com.jgoodies.jsdl.core.pane.property.PropertyPaneModel;

/**
 * Base class for builders of a PropertyPane.
 *
 */
public abstract class BasicPropertyPaneBuilder<P extends PropertyPane, B extends BasicPropertyPaneBuilder<P, B>>
extends AbstractStyledPaneBuilder<P, B> {

    protected BasicPropertyPaneBuilder() {
        super(null);
    }

    public final B commitOKCancel() {
        return super.commitCommands(CommandValue.OK, CommandValue.CANCEL);
    }

    public final B commitCommands(Object okObject, Object cancelObject) {
        super.commitCommands(okObject, cancelObject);
        cancelCommand(cancelObject);
        return (B) this;
    }

    /**
     * The apply object is only handed to the superclass; the cancel registration matches the
     * two-object overload.
     */
    public final B commitCommands(Object okObject, Object cancelObject, Object applyObject) {
        super.commitCommands(okObject, cancelObject, applyObject);
        cancelCommand(cancelObject);
        return (B) this;
    }

    public final B commitModel(PropertyPaneModel model) {
        // The second action (index 1) of this array is treated as the cancel action.
        Object[] commitActions = PropertyPaneAction.createOKCancelApplyActionsFor(model);
        super.commitCommands(commitActions);
        cancelCommand(commitActions[1]);
        return (B) this;
    }

    public final P build() {
        // This runs on every build call and overrides any earlier cancel setting.
        pane.setCancelAllowed(true);
        return pane;
    }


}
