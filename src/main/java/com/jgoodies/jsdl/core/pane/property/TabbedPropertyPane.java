package com.jgoodies.jsdl.core.pane.property;

import com.jgoodies.common.base.Preconditions;
import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.core.internal.PropertyPaneAction;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.SingleSelectionModel;
import javax.swing.UIManager;

/**
 * A PropertyPane with a <i>Tab Panel</i> for arranging multiple
 * modification forms; it supports one or multiple commit, cancel, or apply
 * actions at its button area.
 *
 * @see TabbedPropertyPaneBuilder
 */
public final class TabbedPropertyPane extends PropertyPane {

    // Instance Creation ****************************************************

    /**
     * Creates a {@code TabbedPropertyPane} with default labels for
     * the transactional OK and Cancel actions.
     */
    public TabbedPropertyPane() {
        this(CommandValue.OK, CommandValue.CANCEL);
    }

    /**
     * Creates a tab-based {@code PropertyPane} with the given labels for
     * the OK and Cancel actions.
     *
     * @param okObject     typically {@code String} or {@code Control}
     * @param cancelObject typically {@code String} or {@code Control}
     */
    public TabbedPropertyPane(Object okObject, Object cancelObject) {
        this(new Object[]{okObject, cancelObject});
    }

    /**
     * Creates a tab-based {@code PropertyPane} with the given labels for
     * the OK, Cancel, and Apply actions.
     *
     * @param okObject     typically {@code String} or {@code Control}
     * @param cancelObject typically {@code String} or {@code Control}
     * @param applyObject  typically {@code String} or {@code Control}
     */
    public TabbedPropertyPane(Object okObject, Object cancelObject, Object applyObject) {
        this(new Object[]{okObject, cancelObject, applyObject});
    }

    /**
     * Creates a tab-based {@code PropertyPane} with default action bindings
     * and using the given PropertyPaneModel for requesting commit and cancel.
     *
     * @param model the PropertyPaneModel used to request actions
     * @throws NullPointerException if the given model is {@code null}
     */
    public TabbedPropertyPane(PropertyPaneModel model) {
        this(PropertyPaneAction.createOKCancelApplyActionsFor(model));
    }

    /**
     * Creates a tab-based {@code PropertyPane} with the given commit objects.
     *
     * @param commitObjects typically {@code String} or {@code Control} objects
     */
    private TabbedPropertyPane(Object[] commitObjects) {
        super(new JTabbedPane(), commitObjects);
        setBackground(UIManager.getColor("TabbedPropertyPane.background"));
        getVisualConfiguration().setCommandArea(null);
    }

    // Public API ***********************************************************

    /**
     * Adds a tab with the given title and component to the {@code TabbedPropertyPane}.
     *
     * @param tabTitle     the tab title
     * @param tabComponent the component to be displayed when this tab is selected
     * @throws NullPointerException if either {@code tabTitle} or {@code tabComponent} is {@code null}
     */
    public void addTab(String tabTitle, JComponent tabComponent) {
        Preconditions.checkNotNull(tabTitle, "The tab title must not be null.");
        Preconditions.checkNotNull(tabComponent, "The tab component must not be null.");
        getTabbedPane().addTab(tabTitle, tabComponent);
    }

    /**
     * Returns the {@code SingleSelectionModel} that is used by this {@code TabbedPropertyPane}.
     *
     * @return the {@code SingleSelectionModel} used by this pane
     */
    public SingleSelectionModel getTabModel() {
        return getTabbedPane().getModel();
    }

    /**
     * Returns the internal {@code JTabbedPane} this PropertyPane is built on.
     *
     * @return the component that is used in this pane for the Tab Panel
     */
    protected JTabbedPane getTabbedPane() {
        return (JTabbedPane) getContent();
    }

    // Overriding Superclass Behavior ***************************************

    @Override
    protected String layoutGroup() {
        return "TabbedPropertyPane";
    }

    /**
     * Returns the name of the UI class; here {@code "JSDL.TabbedPropertyPaneUI"}.
     *
     * @return the name of the UI class
     */
    @Override
    public String getUIClassID() {
        return UI_CLASS_ID;
    }

    /**
     * The UI class ID of this pane.
     */
    private static final String UI_CLASS_ID = "JSDL.TabbedPropertyPaneUI";

}
