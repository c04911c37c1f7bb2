package com.jgoodies.jsdl.core.pane.property;

import com.jgoodies.common.base.Preconditions;
import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.core.MessageType;
import com.jgoodies.jsdl.core.internal.JSDLAccessibleRole;
import com.jgoodies.jsdl.core.internal.PropertyPaneAction;
import com.jgoodies.jsdl.core.pane.AbstractStyledPane;

import javax.accessibility.AccessibleRole;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * A property pane that displays its content in the main area and
 * provides an OK, Cancel, and optional Apply button in the command area.
 * Use this pane for tasks where the user opens a dialog to change properties.
 * The user can confirm a successful change or he can discard the property
 * changes.
 * <p>
 * To observe the state of a property pane, use a {@link PropertyPaneModel}
 * and pass it to one of the {@code PropertyPane(...)} constructors.
 *
 * @see PropertyPaneBuilder
 * @see ListPropertyPane
 */
public class PropertyPane extends AbstractStyledPane {

    private static final String UI_CLASS_ID = "JSDL.PropertyPaneUI";


    /**
     * Constructs a {@code PropertyPane} with an {@code JLabel}
     * as interactive property form content.
     */
    public PropertyPane() {
        this(new JLabel("A PropertyPane"), CommandValue.OK, CommandValue.CANCEL);
    }


    /**
     * Constructs a {@code PropertyPane} with the given interactive component.
     *
     * @param content the interactive form content
     */
    public PropertyPane(JComponent content) {
        this(content, CommandValue.OK, CommandValue.CANCEL);
    }


    /**
     * Constructs a {@code PropertyPane} with the given interactive component.
     *
     * @param content      the interactive form content
     * @param okObject     the object shall be used to issue an OK command
     * @param cancelObject the object shall be used to issue a CANCEL command
     */
    public PropertyPane(
            JComponent content,
            Object okObject,
            Object cancelObject) {
        this(content, new Object[]{okObject, cancelObject});
    }


    /**
     * Constructs a {@code PropertyPane} with the given interactive component.
     *
     * @param content      the interactive form content
     * @param okObject     the object shall be used to issue an OK command
     * @param cancelObject the object shall be used to issue a CANCEL command
     * @param applyObject  the object shall be used to issue an APPLY command
     */
    public PropertyPane(
            JComponent content,
            Object okObject,
            Object cancelObject,
            Object applyObject) {
        this(content, new Object[]{okObject, cancelObject, applyObject});
    }


    /**
     * Constructs and initializes a {@code PropertyPane} with the
     * given interactive component and the given {@code PropertyPaneModel}.
     *
     * @param content the interactive property form content
     * @param model   the model that handles the pane's commands
     */
    public PropertyPane(JComponent content, PropertyPaneModel model) {
        this(content, PropertyPaneAction.createOKCancelApplyActionsFor(model));
    }


    /**
     * Constructs and initializes a {@code PropertyPane} with the
     * given interactive component, and the given command objects
     * that shall be associated with OK, Cancel, and Apply commands.
     *
     * @param content       the interactive form content
     * @param commitObjects objects for OK, Cancel and optionally Apply commands
     * @throws NullPointerException if the {@code commitObjects} array is {@code null}
     */
    protected PropertyPane(JComponent content, Object[] commitObjects) {
        super(MessageType.PLAIN, content,
                Preconditions.checkNotNull(commitObjects,
                        "The commitObjects must not be null."));
        Preconditions.checkArgument(commitObjects.length >= 2,
                "Missing property pane commit object.\n"
                        + "You must provide an OK object, a Cancel object,"
                        + " and may provide an optional Apply object.");
        Preconditions.checkArgument(commitObjects.length <= 3,
                "Too many property pane commit objects.\n"
                        + "You must provide an OK object, a Cancel object,"
                        + " and may provide an optional Apply object.");
        Preconditions.checkArgument(
                !(commitObjects[0] instanceof CommandValue) ||
                        commitObjects[0] == CommandValue.OK,
                "If the okObject is a CommandValue it must be CommandValue.OK.");
        Preconditions.checkArgument(
                !(commitObjects[1] instanceof CommandValue) ||
                        commitObjects[1] == CommandValue.CANCEL || commitObjects[1] == CommandValue.CLOSE,
                "If the cancelObject is a CommandValue it must be"
                        + " CommandValue.CANCEL or CommandValue.CLOSE.");
        Preconditions.checkArgument(
                commitObjects.length <= 2
                        || !(commitObjects[2] instanceof CommandValue) ||
                        commitObjects[2] == CommandValue.APPLY,
                "If the applyObject is a CommandValue it must be CommandValue.APPLY.");

        setCancelCommand(commitObjects[1]);
        updateUI();
    }


    // API ******************************************************************

    @Override
    protected void setContent(JComponent content) {
        super.setContent(content);
    }


    // Overriding superclass methods ****************************************

    /**
     * Returns the String used in the LayoutStyle to identify which gaps to use.
     */
    @Override
    protected String layoutGroup() {
        return "PropertyPane";
    }


    @Override
    public String getUIClassID() {
        return UI_CLASS_ID;
    }


    @Override
    protected AccessibleRole getAccessibleRole() {
        return JSDLAccessibleRole.PROPERTY_PANE;
    }

}
