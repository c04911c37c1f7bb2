package com.jgoodies.jsdl.core.pane.wizard;

import com.jgoodies.common.base.Preconditions;
import com.jgoodies.jsdl.common.action.ActionBean;
import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.core.PreferredWidth;
import com.jgoodies.jsdl.core.internal.JSDLCoreResources;
import com.jgoodies.jsdl.core.pane.task.TaskPaneBuilder;

import java.awt.event.ActionEvent;
import java.util.EventObject;

/**
 * An abstract implementation of the <code>WizardPageModel</code> interface.
 * Manages visibility, enablement, customized labels, and cancellation behavior
 * of wizard navigation buttons, such as {@code Back}, {@code Next}, {@code Finish},
 * and {@code Cancel}.
 * To build a wizard with this class you need to specify all required buttons at construction
 * time and also define the pages to navigate to.
 * <p>
 * This class does not define whether the page model is associated with a
 * single page or if it is reusable for different pages. Both solutions are possible.
 * <p>
 * <em>Note:</em>
 * To programmatically navigate to other wizard pages use one of the following methods:
 * <ul>
 *   <li><code>goBack()</code> goes back to the wizard's back page</li>
 *   <li><code>goNext()</code> goes foward to the wizard's next page</li>
 * </ul>
 */
public abstract class AbstractWizardPageModel<WM extends WizardModel> extends ActionBean
        implements WizardPageModel {


    private final WM wizardModel;

    private final boolean backVisible;
    private boolean backEnabled;

    private final boolean nextVisible;
    private boolean nextEnabled;
    private String nextText;

    private final boolean finishVisible;
    private boolean finishEnabled;
    private String finishText;

    private final boolean cancelVisible;
    private boolean cancelEnabled;
    private String cancelText;
    private boolean cancelAllowed;


    // Inner Types ************************************************************

    /**
     * Describes several enablement and visibility options for
     * navigation buttons.
     */
    public static enum WizardButton {
        /**
         * Implies that the <em>Back</em> button is visible and enabled.
         */
        BACK,
        /**
         * Implies that the <em>Back</em> button is visible and disabled.
         */
        BACK_DISABLED,
        /**
         * Implies that the <em>Next</em> button is visible and enabled.
         */
        NEXT,
        /**
         * Implies that the <em>Next</em> button is visible and disabled.
         */
        NEXT_DISABLED,
        /**
         * Implies that the <em>Finish</em> button is visible and enabled.
         */
        FINISH,
        /**
         * Implies that the <em>Finish</em> button is visible and disabled.
         */
        FINISH_DISABLED,
        /**
         * Implies that the <em>Cancel</em> button is visible and enabled.
         */
        CANCEL,
        /**
         * Implies that the <em>Cancel</em> button is visible and disabled.
         */
        CANCEL_DISABLED
    }


    public static final class Buttons {
        /**
         * Specifies visibility of the <em>Back</em> button and its default enablement.
         * The default is invisible and enabled.
         */
        private boolean backVisible = false;
        private boolean backEnabled = true;

        /**
         * Specifies visibility of the <em>Next</em> button and its default enablement and text.
         * The default is invisible, enabled and "Next".
         */
        private boolean nextVisible = false;
        private boolean nextEnabled = true;
        private String nextText;

        /**
         * Specifies visibility of the <em>Finish</em> button and its default enablement and text.
         * The default is invisible, enabled and "Finish".
         */
        private boolean finishVisible = false;
        private boolean finishEnabled = true;
        private String finishText;

        /**
         * Specifies visibility of the <em>Cancel</em> button and its default enablement and text.
         * The default is invisible, enabled and "Cancel".
         */
        private boolean cancelVisible = false;
        private boolean cancelEnabled = true;
        private String cancelText;

        /**
         * Specifies if cancellation is possible. The default is allowed.
         */
        private boolean cancelAllowed = true;

        /**
         * Build a button setup with some default values is returned.
         * The default button text values <em>Next</em>, <em>Finish</em> and <em>Cancel</em>
         * are localized labels in the current locale.
         * All buttons are initially invisible and enabled.
         *
         * @param visibleButtons zero (0) to four (4) {@link WizardButton} elements, which
         *                       define which buttons are made visible and what initial enablement they have.
         */
        public Buttons(WizardButton... visibleButtons) {
            Preconditions.checkNotNull(visibleButtons, "The set of visible buttons must not be null.");
            nextText = JSDLCoreResources.getMarkedCommonLabel("common.wizard.next");
            finishText = JSDLCoreResources.getMarkedCommonLabel("common.wizard.finish");
            cancelText = CommandValue.CANCEL.getMarkedText();
            configureVisibilityAndInitialEnablement(visibleButtons);
        }


        /**
         * Sets the initial visibility of the <em>Back</em> button.
         * Default is <em>false</em>.
         *
         * @param visible the initial visibility of the <em>Back</em> button
         * @return this <code>Buttons</code> instance
         */
        public Buttons backVisible(boolean visible) {
            this.backVisible = visible;
            return this;
        }

        /**
         * Sets the initial enablement of the <em>Back</em> button.
         * Default is <em>true</em>.
         *
         * @param enabled the initial enablement of the <em>Back</em> button
         * @return this <code>Buttons</code> instance
         */
        public Buttons backEnabled(boolean enabled) {
            this.backEnabled = enabled;
            return this;
        }

        /**
         * Sets the initial visibility of the <em>Next</em> button.
         * Default is <em>false</em>.
         *
         * @param visible the initial visibility of the <em>Next</em> button
         * @return this <code>Buttons</code> instance
         */
        public Buttons nextVisible(boolean visible) {
            this.nextVisible = visible;
            return this;
        }

        /**
         * Sets the initial enablement of the <em>Next</em> button.
         * Default is <em>true</em>.
         *
         * @param enabled the initial enablement of the <em>Next</em> button
         * @return this <code>Buttons</code> instance
         */
        public Buttons nextEnabled(boolean enabled) {
            this.nextEnabled = enabled;
            return this;
        }

        /**
         * Sets the label text of the "Next" button. The text may contain
         * a mnemonic index specifier "&" before the mnemonic character.
         *
         * @param text the label text of the "Next" button
         * @return this <code>Buttons</code> instance
         */
        public Buttons nextText(String text) {
            this.nextText = text;
            return this;
        }

        /**
         * Sets the label text of the "Next" button. The text may contain
         * a mnemonic index specifier "&" before the mnemonic character.
         * In contrast to <code>{@link #nextText(String)}</code>, this builder
         * method allows to use <code>CommandValue</code> constants to get
         * localized standard command labels.
         * <p>
         * <em>Note:</em> If the given command value marks the mnemonic character,
         * the marking is retained here.
         *
         * @param value the command value used to get the "Next" label text.
         * @return this <code>Buttons</code> instance
         */
        public Buttons nextText(CommandValue value) {
            return nextText(value.getMarkedText());
        }

        /**
         * Sets the initial visibility of the <em>Finish</em> button.
         * Default is <em>false</em>.
         *
         * @param visible the initial visibility of the <em>Finish</em> button
         * @return this <code>Buttons</code> instance
         */
        public Buttons finishVisible(boolean visible) {
            this.finishVisible = visible;
            return this;
        }

        /**
         * Sets the initial enablement of the <em>Finish</em> button.
         * Default is <em>true</em>.
         *
         * @param enabled the initial enablement of the <em>Finish</em> button
         * @return this <code>Buttons</code> instance
         */
        public Buttons finishEnabled(boolean enabled) {
            this.finishEnabled = enabled;
            return this;
        }

        /**
         * Sets the label text of the "Finish" button. The text may contain
         * a mnemonic index specifier "&" before the mnemonic character.
         *
         * @param text the label text of the "Finish" button
         * @return this <code>Buttons</code> instance
         */
        public Buttons finishText(String text) {
            this.finishText = text;
            return this;
        }

        /**
         * Sets the label text of the "Finish" button. The text may contain
         * a mnemonic index specifier "&" before the mnemonic character.
         * In contrast to <code>{@link #finishText(String)}</code>, this builder
         * method allows to use <code>CommandValue</code> constants to get
         * localized standard command labels.
         * <p>
         * <em>Note:</em> If the given command value marks the mnemonic character,
         * the marking is retained here.
         *
         * @param value the command value used to get the "Finish" label text.
         * @return this <code>Buttons</code> instance
         */
        public Buttons finishText(CommandValue value) {
            return finishText(value.getMarkedText());
        }

        /**
         * Sets the initial visibility of the <em>Cancel</em> button.
         * Default is <em>false</em>.
         *
         * @param visible the initial visibility of the <em>Cancel</em> button
         * @return this <code>Buttons</code> instance
         */
        public Buttons cancelVisible(boolean visible) {
            this.cancelVisible = visible;
            return this;
        }

        /**
         * Sets the initial enablement of the <em>Cancel</em> button.
         * Default is <em>true</em>.
         *
         * @param enabled the initial enablement of the <em>Cancel</em> button
         * @return this <code>Buttons</code> instance
         */
        public Buttons cancelEnabled(boolean enabled) {
            this.cancelEnabled = enabled;
            return this;
        }

        /**
         * Sets the label text of the "Cancel" button. The text may contain
         * a mnemonic index specifier "&" before the mnemonic character.
         *
         * @param text the label text of the "Cancel" button
         * @return this <code>Buttons</code> instance
         */
        public Buttons cancelText(String text) {
            this.cancelText = text;
            return this;
        }

        /**
         * Sets the label text of the "Cancel" button. The text may contain
         * a mnemonic index specifier "&" before the mnemonic character.
         * In contrast to <code>{@link #cancelText(String)}</code>, this builder
         * method allows to use <code>CommandValue</code> constants to get
         * localized standard command labels.
         * <p>
         * <em>Note:</em> If the given command value marks the mnemonic character,
         * the marking is retained here.
         *
         * @param value the command value used to get the "Cancel" label text.
         * @return this <code>Buttons</code> instance
         */
        public Buttons cancelText(CommandValue value) {
            return cancelText(value.getMarkedText());
        }

        /**
         * Defines if cancellation is possible some how, for example by applying the
         * "Cancel" button, the window's close box, the ESCAPE key, and others.
         *
         * @param allowed the cancellation possibility
         * @return this <code>Buttons</code> instance
         */
        public Buttons cancelAllowed(boolean allowed) {
            this.cancelAllowed = allowed;
            return this;
        }

        /**
         * Builds the visibility and initial enablement of the	possible buttons.
         *
         * @param visibleButtons describes visibility and initial enablement of the desired buttons
         */
        private void configureVisibilityAndInitialEnablement(WizardButton... visibleButtons) {
            for (WizardButton wizardButton : visibleButtons) {
                switch (wizardButton) {
                    case BACK:
                        backVisible = true;
                        break;
                    case BACK_DISABLED:
                        backVisible = true;
                        backEnabled = false;
                        break;
                    case NEXT:
                        nextVisible = true;
                        break;
                    case NEXT_DISABLED:
                        nextVisible = true;
                        nextEnabled = false;
                        break;
                    case FINISH:
                        finishVisible = true;
                        break;
                    case FINISH_DISABLED:
                        finishVisible = true;
                        finishEnabled = false;
                        break;
                    case CANCEL:
                        cancelVisible = true;
                        break;
                    case CANCEL_DISABLED:
                        cancelVisible = true;
                        cancelEnabled = false;
                        break;
                    default:
                        throw new IllegalStateException("Unknown button type: " + wizardButton);
                }
            }
        }

    }


    // Instance Creation ******************************************************

    /**
     * <p>Constructs an abstract wizard page model with the specified wizard model
     * as parent and button setup.
     * <p>This class does not define whether the page model is associated with a
     * single page or if it is reusable for different pages. Both solutions are
     * possible; subclass responsibility.
     *
     * @param wizardModel the parent wizard model  that controls this page
     * @param buttons     the buttons setup.
     * @throws NullPointerException if the parent wizard model or the buttons setup are {@code null}.
     */
    public AbstractWizardPageModel(WM wizardModel, Buttons buttons) {
        this.wizardModel = Preconditions.checkNotNull(wizardModel, "The wizard model must not be null.");
        Preconditions.checkNotNull(buttons, "The button setup must not be null.");
        this.backVisible = buttons.backVisible;
        this.backEnabled = buttons.backEnabled;
        this.nextVisible = buttons.nextVisible;
        this.nextEnabled = buttons.nextEnabled;
        this.nextText = buttons.nextText;
        this.finishVisible = buttons.finishVisible;
        this.finishEnabled = buttons.finishEnabled;
        this.finishText = buttons.finishText;
        this.cancelVisible = buttons.cancelVisible;
        this.cancelEnabled = buttons.cancelEnabled;
        this.cancelText = buttons.cancelText;
        this.cancelAllowed = buttons.cancelAllowed;
    }


    // Event Handling *********************************************************

    /**
     * Invoked by the parent wizard model to notify this wizard page about
     * activation of this wizard page. This may happen before the dialog
     * is visible; if required, respect the visibility via <code>onPageVisible</code>.
     */
    public void onPageActivating() {
    }

    /**
     * Invoked by the parent wizard model to notify this wizard page about
     * activation of this wizard page, which may happen before the dialog
     * is visible; if required, respect the visibility via <code>onPageVisible</code>.
     */
    public void onPageActivated() {
    }

    /**
     * Invoked by the parent wizard model to notify this wizard page about
     * this page being deactivated. This occurs for example before the
     * next page is activated.
     */
    public void onPageDeactivating() {
    }

    /**
     * Invoked when the user triggers the wizard's <em>Back</em> button.
     *
     * @param evt the event that snapped the button
     */
    public void onBackPerformed(ActionEvent evt) {
        goBack();
    }

    /**
     * Invoked when the user triggers the wizard's <em>Next</em> button.
     *
     * @param evt the event that snapped the button
     */
    public void onNextPerformed(ActionEvent evt) {
        goNext();
    }

    /**
     * Invoked when the user triggers the wizard's <em>Finish</em> button.
     * Delegates to the parent wizard model's <code>onFinishPerformed()</code>
     * method to apply the wizard.
     *
     * @param evt the event that snapped the button
     */
    public void onFinishPerformed(ActionEvent evt) {
        getWizardModel().onFinishPerformed(evt);
    }

    /**
     * Invoked when the user triggers the wizard's <em>Cancel</em> button.
     * Delegates to the parent wizard model's <code>onCancelPerformed()</code>
     * method to cancel the wizard.
     *
     * @param evt the event that snapped the button
     */
    public void onCancelPerformed(ActionEvent evt) {
        getWizardModel().onCancelPerformed(evt);
    }

    /**
     * Invoked when the user attempts to close the wizard window by clicking
     * the window's close decoration.
     * <p>
     * The implementation in <code>AbstractWizardPageModel</code> operates as follows:
     * If the <em>Cancel</em> button is visible and enabled or if
     * the cancellation is allowed, this method delegates to
     * <code>onCancelPerformed</code> with a "window closing" action event.
     * Otherwise the window closing attempt is rejected - performed
     * by <code>rejectWindowClosing(EventObject)</code>.
     *
     * @param evt the event that fired the window closing attempt
     * @see #rejectWindowClosing(EventObject)
     */
    public void onWindowClosing(EventObject evt) {
        if ((isCancelVisible() && isCancelEnabled()) || isCancelAllowed()) {
            onCancelPerformed(new ActionEvent(evt.getSource(),
                    ActionEvent.ACTION_PERFORMED,
                    "window closing"));
        } else {
            rejectWindowClosing(evt);
        }
    }

    /**
     * Rejects an attempt to close the wizard window by the user.
     * The default implementation uses a <code>TaskPaneBuilder</code>
     * to show an instructional dialog. Subclasses can override this
     * method, for example to play a sound instead or to open a hint.
     *
     * @param evt the event that fired the window closing attempt
     * @see #onWindowClosing(EventObject)
     */
    protected void rejectWindowClosing(EventObject evt) {
        TaskPaneBuilder.create()
                .resources(JSDLCoreResources.getResourceStringsBundle())
                .parent(evt)
                .titleKey("wizard.rejectWindowClosing.title")
                .mainInstructionTextKey("wizard.rejectWindowClosing.mainInstruction")
                .contentTextKey("wizard.rejectWindowClosing.supplementalInstruction")
                .commitCommands(CommandValue.CLOSE)
                .cancelAllowed(true)
                .preferredWidth(PreferredWidth.MEDIUM)
                .showDialog();
    }

    /**
     * Activates this page's back page.
     *
     * @throws IllegalStateException if the back page is {@code null}
     * @see #getBackPage()
     */
    public void goBack() {
        WizardPage backPage = getBackPage();
        Preconditions.checkState(backPage != null, "Cannot go back to a null page; previous page must not be null.");
        getWizardModel().setWizardPage(backPage);
    }

    /**
     * Is invoked to go forward to the wizard's next page.
     *
     * @throws IllegalStateException if the next page is {@code null}
     * @see #getNextPage()
     */
    public void goNext() {
        WizardPage newPage = getNextPage();
        Preconditions.checkState(newPage != null, "Cannot go forward to a null page; next page must not be null.");
        WizardPage oldPage = getWizardModel().getWizardPage();
        if (newPage.getPageModel() instanceof DefaultWizardPageModel) {
            ((DefaultWizardPageModel) newPage.getPageModel())
                    .setPreviousPage(oldPage);
        }
        getWizardModel().setWizardPage(newPage);
    }


    // Abstract Behavior ****************************************************

    /**
     * Returns the page to be activated when the user triggers the wizard's <em>Back</em> button.
     * Invoked by {@link #goBack()}.
     *
     * @return the wizard page used by <code>goBack</code>
     * @see #goBack()
     */
    protected abstract WizardPage getBackPage();

    /**
     * Returns the page to be activated when the user triggers the wizard's <em>Next</em> button.
     * Invoked by {@link #goNext()}.
     *
     * @return the wizard page used by <code>goNext</code>
     * @see #goNext()
     */
    protected abstract WizardPage getNextPage();


    // WizardPageModel's Accessors and Mutators ****************************** ***********************

    public final WM getWizardModel() {
        return wizardModel;
    }

    public final boolean isBackEnabled() {
        return backEnabled;
    }

    /**
     * Sets if the "Back" button is enabled if this wizard page is active.
     *
     * @param newValue true for enabling the "Back" button, false for disabling it
     */
    public final void setBackEnabled(boolean newValue) {
        boolean oldValue = isBackEnabled();
        backEnabled = newValue;
        firePropertyChange("backEnabled", oldValue, newValue);
    }

    public final boolean isBackVisible() {
        return backVisible;
    }

    public final boolean isNextEnabled() {
        return nextEnabled;
    }

    /**
     * Sets if the "Next" button is enabled if this wizard page is active.
     *
     * @param newValue true for enabling the "Next" button, false for disabling it
     */
    public final void setNextEnabled(boolean newValue) {
        boolean oldValue = isNextEnabled();
        nextEnabled = newValue;
        firePropertyChange("nextEnabled", oldValue, newValue);
    }

    public final boolean isNextVisible() {
        return nextVisible;
    }

    public final String getNextText() {
        return nextText;
    }

    /**
     * Sets the label text of the "Next" navigation button. The text may contain
     * a mnemonic index specifier "&" before the mnemonic character.
     *
     * @param newText the label text of the "Next" button
     * @throws NullPointerException if the new text is {@code null}
     * @throws IllegalArgumentException when the new text is empty or whitespace
     */
    public final void setNextText(String newText) {
        Preconditions.checkNotBlank(newText, "The Next text must not be null, empty or whitespace.");
        String oldText = getNextText();
        nextText = newText;
        firePropertyChange("nextText", oldText, newText);
    }

    /**
     * Sets the label text of the "Next" navigation button in terms
     * of a command value, which may also contain mnemonic decoration.
     *
     * @param nextValue the value by which the next text is derived.
     * @throws NullPointerException if the mnemonic text label is {@code null}
     */
    public final void setNextText(CommandValue nextValue) {
        setNextText(nextValue.getMarkedText());
    }

    public final boolean isFinishEnabled() {
        return finishEnabled;
    }

    /**
     * Sets if the "Finish" navigation button is enabled if this wizard page is active.
     *
     * @param newValue true for enabling the "Finish" button, false for disabling it
     */
    public final void setFinishEnabled(boolean newValue) {
        boolean oldValue = isFinishEnabled();
        finishEnabled = newValue;
        firePropertyChange("finishEnabled", oldValue, newValue);
    }

    public final boolean isFinishVisible() {
        return finishVisible;
    }

    public final String getFinishText() {
        return finishText;
    }

    /**
     * Sets the label text of the "Finish" navigation button. The text may contain
     * a mnemonic index specifier "&" before the mnemonic character.
     *
     * @param newText the label text of the "Finish" button
     * @throws NullPointerException if the new text is {@code null}
     * @throws IllegalArgumentException when the new text is empty or whitespace
     */
    public final void setFinishText(String newText) {
        Preconditions.checkNotBlank(newText, "The Finish text must not be null, empty or whitespace.");
        String oldText = getFinishText();
        finishText = newText;
        firePropertyChange("finishText", oldText, newText);
    }

    /**
     * Sets the label text of the "Finish" navigation button in terms
     * of a command value, which may also contain mnemonic decoration.
     *
     * @param finishValue the value by which the finish text is derived.
     * @throws NullPointerException if the mnemonic text label is {@code null}
     */
    public final void setFinishText(CommandValue finishValue) {
        setFinishText(finishValue.getMarkedText());
    }

    public final boolean isCancelEnabled() {
        return cancelEnabled;
    }

    /**
     * Sets if the "Cancel" button is enabled if this wizard page is active.
     *
     * @param newValue true for enabling the "Cancel" button, false for disabling it
     */
    public final void setCancelEnabled(boolean newValue) {
        boolean oldValue = isCancelEnabled();
        cancelEnabled = newValue;
        firePropertyChange("cancelEnabled", oldValue, newValue);
    }

    public final boolean isCancelVisible() {
        return cancelVisible;
    }

    public final String getCancelText() {
        return cancelText;
    }

    /**
     * Sets the label text of the "Cancel" navigation button. The text may contain
     * a mnemonic index specifier "&" before the mnemonic character.
     *
     * @param newText the label text of the "Cancel" navigation button
     * @throws NullPointerException if the new text is {@code null}
     * @throws IllegalArgumentException when the new text is empty or whitespace
     */
    public final void setCancelText(String newText) {
        Preconditions.checkNotBlank(newText, "The Cancel text must not be null, empty or whitespace.");
        String oldText = getCancelText();
        cancelText = newText;
        firePropertyChange("cancelText", oldText, newText);
    }

    /**
     * Sets the label text of the "Cancel" navigation button in terms
     * of a command value, which may also contain mnemonic decoration.
     *
     * @param cancelValue the value by which the cancel text is derived.
     * @throws NullPointerException if the mnemonic text label is {@code null}
     */
    public final void setCancelText(CommandValue cancelValue) {
        setCancelText(cancelValue.getMarkedText());
    }

    public final boolean isCancelAllowed() {
        return cancelAllowed;
    }

    /**
     * Sets if cancellation is possible in some way, triggered by the
     * "Cancel" button, window's close box, and other ways.
     *
     * @param newValue the cancellation possibility
     */
    public final void setCancelAllowed(boolean newValue) {
        boolean oldValue = isCancelAllowed();
        cancelAllowed = newValue;
        firePropertyChange("cancelAllowed", oldValue, newValue);
    }


}
