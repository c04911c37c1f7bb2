package com.jgoodies.jsdl.core.pane.wizard;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * Describes a single page of a {@link WizardPane}: its page model,
 * its main instruction - an optional icon and an instruction text -,
 * the page content, an optional additional command content,
 * and the default focus owner. The wizard model notifies the page
 * when it is shown and hidden.
 *
 * @see AbstractWizardPage
 * @see DefaultWizardPage
 * @see WizardPageBuilder
 */
public interface WizardPage {

    /**
     * Returns the model that describes this page's commands
     * and handles them.
     *
     * @return this page's model
     */
    WizardPageModel getPageModel();


    // Main Instruction *******************************************************

    /**
     * Returns the optional icon left of the main instruction.
     *
     * @return the main instruction icon, may be {@code null}
     */
    Icon getMainInstructionIcon();


    /**
     * Returns the main instruction text.
     *
     * @return the main instruction text
     */
    String getMainInstructionText();


    /**
     * Returns whether the main instruction labels the page content.
     *
     * @return true if the main instruction labels the content
     */
    boolean getMainInstructionLabelsContent();


    // Content ****************************************************************

    /**
     * Returns the page content.
     *
     * @return the page content
     */
    JComponent getPageContent();


    /**
     * Returns the optional content that is shown in the command area
     * left of the wizard's commit buttons.
     *
     * @return the additional command content, may be {@code null}
     */
    JComponent getAdditionalCommandContent();


    /**
     * Returns the component that shall get the focus
     * when the page becomes visible.
     *
     * @return the default focus owner, may be {@code null}
     */
    Component getDefaultFocusOwner();


    // Event Handling *********************************************************

    /**
     * Called when this page is about to be shown.
     */
    void onPageShowing();


    /**
     * Called after this page has become the current page.
     */
    void onPageVisible();


    /**
     * Called when this page is about to be hidden.
     */
    void onPageHiding();

}
