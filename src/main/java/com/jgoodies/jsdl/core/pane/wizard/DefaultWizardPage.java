package com.jgoodies.jsdl.core.pane.wizard;

import com.jgoodies.jsdl.core.MessageType;
import com.jgoodies.jsdl.core.internal.JSDLCoreStyleChecker;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * Is a generic implementation of the {@link WizardPage} interface.
 * Use arbitrary Swing components to set up the page's content.
 * Is usually created by the {@link WizardPageBuilder}.
 */
public class DefaultWizardPage<PM extends WizardPageModel> implements WizardPage {

    private PM pageModel;
    private Icon mainInstructionIcon;
    private String mainInstructionText;
    private boolean mainInstructionLabelsContent;
    private JComponent pageContent;
    private JComponent additionalCommandContent;
    private Component defaultFocusOwner;


    // WizardPage's Accessors

    public final PM getPageModel() {
        return pageModel;
    }

    /**
     * Sets the page's page model.
     *
     * @param model the page model
     */
    public final void setPageModel(PM model) {
        pageModel = model;
    }

    public final Icon getMainInstructionIcon() {
        return mainInstructionIcon;
    }

    /**
     * Sets the page's main instruction icon.
     * <em>Note:</em> The icon is not explicitly cropped.
     *
     * @param icon the page's main instruction icon
     */
    public final void setMainInstructionIcon(Icon icon) {
        mainInstructionIcon = icon;
    }

    public final String getMainInstructionText() {
        return mainInstructionText;
    }

    /**
     * Checks and sets the page's main instruction text.
     *
     * @param text the page's main instruction text
     */
    public final void setMainInstructionText(String text) {
        JSDLCoreStyleChecker.getCurrent().checkMainInstruction(text, MessageType.PLAIN);
        mainInstructionText = text;
    }

    public final boolean getMainInstructionLabelsContent() {
        return mainInstructionLabelsContent;
    }

    /**
     * Sets if the page's main instruction text labels its content, i.e. the labelFor property.
     *
     * @param newValue if the main instruction text labels the content
     */
    public final void setMainInstructionLabelsContent(boolean newValue) {
        mainInstructionLabelsContent = newValue;
    }

    public JComponent getPageContent() {
        return pageContent;
    }

    /**
     * Sets the page's page content.
     *
     * @param pageContent the page's content panel
     */
    public final void setPageContent(JComponent pageContent) {
        this.pageContent = pageContent;
    }

    public JComponent getAdditionalCommandContent() {
        return additionalCommandContent;
    }

    /**
     * Sets the page's additional command content.
     *
     * @param additionalCommandContent the page's additional command content panel (may be {@code null})
     */
    public final void setAdditionalCommandContent(JComponent additionalCommandContent) {
        this.additionalCommandContent = additionalCommandContent;
    }

    public final Component getDefaultFocusOwner() {
        return defaultFocusOwner;
    }

    /**
     * Sets the focus owner.
     *
     * @param component the component to be focused
     */
    public final void setDefaultFocusOwner(Component component) {
        defaultFocusOwner = component;
    }


    // Event Handling *********************************************************

    public void onPageShowing() {
        // do nothing by default
    }

    public void onPageVisible() {
        // do nothing by default
    }

    public void onPageHiding() {
        // do nothing by default
    }

}
