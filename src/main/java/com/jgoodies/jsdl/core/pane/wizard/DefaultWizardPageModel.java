package com.jgoodies.jsdl.core.pane.wizard;

/**
 * A default implementation of the <code>WizardPageModel</code> interface.
 * Gets and sets the next and back pages, and allows to specify if the
 * wizard's <em>Next</em>, <em>Finish</em> and <em>Cancel</em> buttons
 * shall be visible and enabled.
 */
public class DefaultWizardPageModel<WM extends WizardModel> extends AbstractWizardPageModel<WM> {


    private WizardPage previousPage;
    private WizardPage backPage;
    private WizardPage nextPage;


    // Instance Creation *****************************************************

    /**
     * Instantiates a default wizard page model, which is within the context
     * of the specified wizard and visible function buttons. The function buttons
     * are set up as follows:
     * <ul>
     * <li>The buttons in <code>visibleButtons</code> become visible and
     * are initially enabled or disabled as described by their constants.</li>
     * <li>The <em>Next/Finish/Cancel</em> buttons use the default labels.</li>
     * </ul>
     *
     * @param wizardModel    the wizard that owns this <em>WizardPageModel</em>
     * @param visibleButtons the collection of optional visible buttons
     * @throws NullPointerException if <code>visibleButtons</code> is {@code null}
     */
    public DefaultWizardPageModel(WM wizardModel, WizardButton... visibleButtons) {
        this(wizardModel, new Buttons(visibleButtons));
    }

    /**
     * Constructs a default wizard page model with the specified wizard
     * model as parent and button setup.
     *
     * @param wizardModel the parent wizard model that controls this page
     * @param buttons     the buttons setup
     */
    public DefaultWizardPageModel(WM wizardModel, Buttons buttons) {
        super(wizardModel, buttons);
    }


    public PageCommand getDefaultCommand() {
        if (isNextVisible()) {
            return PageCommand.NEXT;
        } else if (isFinishVisible()) {
            return PageCommand.FINISH;
        }
        return null;
    }

    /**
     * Returns this page's previous page, which is significant when the page
     * is shared. Used as back page if no back page has been set explicitly.
     *
     * @return this page's previous page
     */
    public final WizardPage getPreviousPage() {
        return previousPage;
    }

    /**
     * Sets this page's previous page, which is significant when shared
     * by multiple pages, such as a summary page.
     * Invoked by <code>goNext</code>.
     *
     * @param previousPage the page to be previous when going next
     */
    void setPreviousPage(WizardPage previousPage) {
        this.previousPage = previousPage;
    }

    /**
     * Returns the back page, which has been explicitly set or the previous page.
     *
     * @return the non-{@code null} or {@code null} back page
     */
    public WizardPage getBackPage() {
        return backPage != null ? backPage : getPreviousPage();
    }

    /**
     * Sets the page to activate when the user triggers the <em>Back</em> navigation button.
     *
     * @param backPage the page to activate when going to the previous page
     */
    public final void setBackPage(WizardPage backPage) {
        this.backPage = backPage;
    }

    public WizardPage getNextPage() {
        return nextPage;
    }

    public final void setNextPage(WizardPage nextPage) {
        this.nextPage = nextPage;
    }

}
