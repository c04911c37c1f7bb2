package com.jgoodies.jsdl.core.pane.wizard;

import com.jgoodies.common.bean.ObservableBean2;

import java.awt.event.ActionEvent;

/**
 * An interface for page-based wizard models. A wizard
 * model holds a reference to the current wizard page.
 * Whenever the wizard page is changed, the method
 * <code>setWizardPage(WizardPage)</code> must be used;
 * it sends events to the previous page model that it is
 * being deactivated, and to the new page model that it
 * will be activated.
 * <p>
 * Developers may decide whether they want to define a
 * specific wizard model for each wizard or if they
 * reuse one wizard model implementation.
 * <p>
 * A wizard model also handles events that are emitted
 * by the wizard's {@code Finish} and {@code Cancel}
 * buttons and forwarded from the wizard page models.
 * Handling of the {@code Finish} command requires that
 * the validated data - usually provided by wizard page
 * models - is being actually applied, for example by
 * executing one or more application commands, by storing
 * data etc.
 */
public interface WizardModel extends ObservableBean2 {

    /**
     * The name of the property that identifies a wizard's
     * current page.
     */
    String PROPERTY_WIZARD_PAGE = "wizardPage";


    // Accessing and Modifying the Current Page *******************************

    /**
     * Returns the currently active wizard page.
     *
     * @return the active wizard page
     */
    WizardPage getWizardPage();

    /**
     * Changes the currently active wizard page and notifies listeners.
     * In particular sends events to the previous's page model that it is
     * being deactivated, and to the new page model that it will be activated.
     *
     * @param newPage the new currently active wizard page
     */
    void setWizardPage(WizardPage newPage);


    // Event Handling *********************************************************

    /**
     * Handles <em>Finish</em> actions forwarded from the wizard.
     * Gathers validated data, such as bean properties in a page model,
     * and initiates application or specific domain commands, such as
     * storing the data.
     *
     * @param evt the event that snaps the button
     */
    void onFinishPerformed(ActionEvent evt);

    /**
     * Handles <em>Cancel</em> actions forwarded from the wizard.
     * May ask the user to confirm cancellation if data input
     * has already started.
     *
     * @param evt the event that snaps the button
     */
    void onCancelPerformed(ActionEvent evt);

}
