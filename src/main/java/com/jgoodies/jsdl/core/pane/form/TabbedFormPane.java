package com.jgoodies.jsdl.core.pane.form;

import com.jgoodies.common.base.Preconditions;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.SingleSelectionModel;
import javax.swing.UIManager;

/**
 * A {@code FormPane} implementation with tabbed content area.
 */
public final class TabbedFormPane extends FormPane {

    private static final String UI_CLASS_ID = "JSDL.TabbedFormPaneUI";


    /**
     * Constructs and initializes a {@code TabbedFormPane} that
     * uses a default form pane model.
     *
     * @see DefaultFormPaneModel
     */
    public TabbedFormPane() {
        this(new DefaultFormPaneModel());
    }


    /**
     * Constructs and initializes a {@code TabbedFormPane} with
     * the given {@code FormPaneModel} that handles the OK and CANCEL commands.
     *
     * @param model the form model that handles commands and provides
     *              the visualization state
     */
    public TabbedFormPane(FormPaneModel model) {
        this(createFormPaneActions(model));
        setCloseRequestHandler(model);
    }


    /**
     * Constructs and initializes a {@code TabbedFormPane} with
     * the given OK and CANCEL command objects.
     *
     * @param commitObjects an OK command and a CANCEL command
     */
    private TabbedFormPane(Object[] commitObjects) {
        super(new JTabbedPane(), commitObjects);
        setBackground(UIManager.getColor("TabbedFormPane.background"));
        getVisualConfiguration().setCommandArea(null);

    }


    /**
     * Adds the given component as a new tab to this pane.
     *
     * @param tabTitle     the title to be displayed on the tab for this component
     * @param tabComponent the component to be added
     * @throws NullPointerException if {@code tabTitle} or {@code tabComponent} is {@code null}
     */
    public void addTab(String tabTitle, JComponent tabComponent) {
        Preconditions.checkNotNull(tabTitle, "The tab title must not be null.");
        Preconditions.checkNotNull(tabComponent, "The tab component must not be null.");

        getTabbedPane().addTab(tabTitle, tabComponent);
    }


    /**
     * Returns the tab model that controls the tab selection.
     * See {@link JTabbedPane#getModel()} for details.
     */
    public SingleSelectionModel getTabModel() {
        return getTabbedPane().getModel();
    }


    protected JTabbedPane getTabbedPane() {
        return (JTabbedPane) getContent();
    }


    /**
     * Returns the String used in the LayoutStyle to identify which gaps to use.
     */
    @Override
    protected String layoutGroup() {
        return "TabbedFormPane";
    }


    @Override
    public String getUIClassID() {
        return UI_CLASS_ID;
    }

}
