package com.jgoodies.jsdl.core.pane.wizard;

import com.jgoodies.jsdl.common.action.ActionBean;

/**
 * An abstract implementation of the <code>WizardModel</code>  interface.
 * Declares an observable property <em>wizardPage</em>  that allows to get and
 * set the current page, and notifies the involved pages and page models
 * when the current page changes.
 *
 * @see DefaultWizardModel
 */
public abstract class AbstractWizardModel extends ActionBean
        implements WizardModel {

    private WizardPage wizardPage;


    public final WizardPage getWizardPage() {
        return wizardPage;
    }

    /**
     * Sets a new current wizard page and takes care of all hide / close and show /
     * activate events of the involved wizard pages and page models.
     *
     * @param newPage the page to activate
     */
    public final void setWizardPage(WizardPage newPage) {
        WizardPage oldPage = getWizardPage();
        if (oldPage != null) {
            oldPage.onPageHiding();
            oldPage.getPageModel().onPageDeactivating();
        }
        wizardPage = newPage;
        if (newPage != null) {
            newPage.getPageModel().onPageActivating();
            newPage.onPageShowing();
        }
        firePropertyChange(PROPERTY_WIZARD_PAGE, oldPage, newPage);
        if (newPage != null) {
            newPage.getPageModel().onPageActivated();
            newPage.onPageVisible();
        }
    }

}
