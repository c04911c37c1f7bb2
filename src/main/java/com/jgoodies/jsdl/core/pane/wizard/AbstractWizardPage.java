package com.jgoodies.jsdl.core.pane.wizard;

import com.jgoodies.jsdl.core.MessageType;
import com.jgoodies.jsdl.core.internal.JSDLCoreStyleChecker;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * An abstract base class for wizard pages. Manages the instances of the pages'
 * page model, the wizard page instruction - consisting of an optional icon and
 * an instruction text -, the page content, the additional command content,
 * and the default focus owner.
 * <p>
 * The page content and the additional command content are built lazily
 * by subclasses.
 *
 * @see DefaultWizardPage
 * @see DefaultWizardPageModel
 */
public abstract class AbstractWizardPage<PM extends WizardPageModel> implements WizardPage {

    private final PM pageModel;
    private final Icon mainInstructionIcon;
    private final String mainInstructionText;
    private boolean mainInstructionLabelsContent;
    private JComponent pageContent;
    private JComponent additionalCommandContent;
    private boolean additionalCommandContentBuilt;
    private Component defaultFocusOwner;


    public AbstractWizardPage(PM pageModel) {
        this(pageModel, null);
    }

    public AbstractWizardPage(PM pageModel, String mainInstructionText) {
        this(pageModel, null, mainInstructionText);
    }

    public AbstractWizardPage(PM pageModel, Icon mainInstructionIcon, String mainInstructionText) {
        this.pageModel = pageModel;
        this.mainInstructionIcon = mainInstructionIcon;
        this.mainInstructionText = mainInstructionText;
        JSDLCoreStyleChecker.getCurrent().checkMainInstruction(mainInstructionText, MessageType.PLAIN);
    }

    public final PM getPageModel() {
        return pageModel;
    }

    public final Icon getMainInstructionIcon() {
        return mainInstructionIcon;
    }

    @Override
    public final String getMainInstructionText() {
        return mainInstructionText;
    }

    @Override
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

    public final JComponent getPageContent() {
        if (pageContent == null)
            pageContent = buildPageContent();
        return pageContent;
    }

    public final JComponent getAdditionalCommandContent() {
        // The flag is needed because the built content may be null.
        if (!additionalCommandContentBuilt) {
            additionalCommandContent = buildAdditionalCommandContent();
            additionalCommandContentBuilt = true;
        }
        return additionalCommandContent;
    }

    public final Component getDefaultFocusOwner() {
        return defaultFocusOwner;
    }

    /**
     * Sets the component that should get focus.
     *
     * @param component the component to be focused
     */
    public final void setDefaultFocusOwner(Component component) {
        defaultFocusOwner = component;
    }

    // Subclass Responsibility ************************************************

    protected abstract JComponent buildPageContent();

    protected JComponent buildAdditionalCommandContent() {
        return null;
    }

    public void onPageShowing() {
    }

    public void onPageVisible() {
    }

    public void onPageHiding() {
    }
}
