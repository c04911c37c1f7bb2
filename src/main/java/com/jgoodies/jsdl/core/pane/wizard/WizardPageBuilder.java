package com.jgoodies.jsdl.core.pane.wizard;

import com.jgoodies.common.base.Preconditions;
import com.jgoodies.common.base.Strings;
import com.jgoodies.jsdl.common.internal.AbstractResourceBuilder;
import com.jgoodies.jsdl.common.util.IconUtils;
import com.jgoodies.jsdl.component.JGComponentFactory;

import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * A fluent builder that creates wizard pages.
 * Use arbitrary Swing components to set up the page's content.
 *
 * @see WizardPage
 * @see WizardPageModel
 */
public final class WizardPageBuilder extends AbstractResourceBuilder<WizardPageBuilder> {

    private final DefaultWizardPage<WizardPageModel> page =
            new DefaultWizardPage<>();


    // Instance Creation ******************************************************

    private WizardPageBuilder() {
    }

    /**
     * Creates and returns a new <code>WizardPageBuilder</code>.
     *
     * @return the new <code>WizardPageBuilder</code>
     */
    public static WizardPageBuilder create() {
        return new WizardPageBuilder();
    }


    // Page Model *************************************************************

    /**
     * Sets the wizard page model.
     *
     * @param model the page's model
     * @return the builder itself
     */
    public WizardPageBuilder model(WizardPageModel model) {
        page.setPageModel(model);
        return this;
    }


    // Page Action, Description and Content *************************************

    /**
     * Sets the main instruction icon.
     *
     * @param icon the page's main instruction icon
     * @return the builder itself
     */
    public WizardPageBuilder mainInstructionIcon(Icon icon) {
        page.setMainInstructionIcon(icon);
        return this;
    }

    /**
     * Sets the main instruction icon after cropping
     * the specified icon; see {@link com.jgoodies.jsdl.common.util.IconUtils#crop(Icon, Insets)}.
     *
     * @param icon        the page's main instruction icon
     * @param cropInsets  the icon insets were most rows/columns are completely
     *                    transparent pixel values
     * @return the builder itself
     */
    public WizardPageBuilder mainInstructionIcon(Icon icon, Insets cropInsets) {
        page.setMainInstructionIcon(IconUtils.crop(icon, cropInsets));
        return this;
    }

    /**
     * Sets the main instruction icon from a resource that is
     * accessed by the given key.
     *
     * @param key the resource key for the page's main instruction icon
     * @return the builder itself
     */
    public WizardPageBuilder mainInstructionIconKey(String key) {
        page.setMainInstructionIcon(getResourceIcon(key));
        return this;
    }

    /**
     * Sets the main instruction icon from a resource that is
     * accessed by the given key and get cropped by the given insets.
     *
     * @param key        the resource key for the page's main instruction icon
     * @param cropInsets the icon insets were most rows/columns are completely
     *                   transparent pixel values
     * @return the builder itself
     */
    public WizardPageBuilder mainInstructionIconKey(String key, Insets cropInsets) {
        page.setMainInstructionIcon(getResourceIcon(key, cropInsets));
        return this;
    }

    /**
     * Sets the page's main instruction text.
     * The text is formatted with the passed-in {@code args}.
     *
     * @param text the page's instruction text, should be localized
     * @param args zero or more arguments used to format the text
     * @return the builder itself
     */
    public WizardPageBuilder mainInstructionText(String text, Object... args) {
        page.setMainInstructionText(Strings.get(text, args));
        return this;
    }

    /**
     * Sets the page's main instruction text from a resource that is
     * accessed by the given key and formatted with the passed-in {@code args}.
     *
     * @param key  resource key for the page's instruction text, should be localized
     * @param args zero or more arguments used to format the text
     * @return the builder itself
     */
    public WizardPageBuilder mainInstructionTextKey(String key, Object... args) {
        page.setMainInstructionText(getResourceString(key, args));
        return this;
    }

    /**
     * Sets if the page's main instruction text labels its content, i.e. the labelFor property.
     *
     * @param b if the main instruction text labels the wizard page's content
     * @return the builder itself
     */
    public WizardPageBuilder mainInstructionLabelContent(boolean b) {
        page.setMainInstructionLabelsContent(b);
        return this;
    }

    /**
     * Sets the page's content component.
     *
     * @param c the page's content component
     * @return the builder itself
     */
    public WizardPageBuilder content(JComponent c) {
        page.setPageContent(c);
        return this;
    }

    /**
     * Sets the content component to a static text created by the current
     * component factory. In addition to
     * {@link #content(JComponent)} this method creates internally an appropriate
     * text component.
     * See {@link JGComponentFactory#createStaticText(String, Object...)}.
     *
     * @param plainOrHTMLText either plain text or html text that gets formatted
     *                        with the specified {@code args}
     * @param args            zero or more arguments used to format the text
     * @return the builder itself
     */
    public WizardPageBuilder contentText(String plainOrHTMLText, Object... args) {
        JComponent c = JGComponentFactory.getCurrent().createStaticText(Strings.get(plainOrHTMLText, args));
        page.setPageContent(c);
        return this;
    }

    /**
     * Sets the content component to a static text created by the current
     * component factory from a resource text. In addition to
     * {@link #content(JComponent)} this method creates internally an appropriate
     * text component.
     * See {@link JGComponentFactory#createStaticText(String, Object...)}.
     *
     * @param key  the resource key of the instruction text
     * @param args zero or more arguments used to format the text
     * @return the builder itself
     */
    public WizardPageBuilder contentTextKey(String key, Object... args) {
        String plainOrHTMLText = getResourceString(key, args);
        JComponent c = JGComponentFactory.getCurrent().createStaticText(plainOrHTMLText);
        page.setPageContent(c);
        return this;
    }

    /**
     * Sets the panel containing additional command buttons, for
     * example fetured by {@link javax.swing.JButton} objects.
     * <p/>
     * If you set an additional command area it is up to you to handle
     * empty space and right alignment of the buttons.
     *
     * @param c the page's additional command content component
     * @return the builder itself
     */
    public WizardPageBuilder additionalCommandContent(JComponent c) {
        page.setAdditionalCommandContent(c);
        return this;
    }


    // Other Properties **********************************************************

    /**
     * Sets the focus owner of the page that should be focused.
     *
     * @param c the focus owner
     * @return the builder itself
     */
    public WizardPageBuilder defaultFocusOwner(JComponent c) {
        page.setDefaultFocusOwner(c);
        return this;
    }


    // Building ****************************************************************

    /**
     * Checks and returns the configured {@link WizardPage}
     * with the specified model, main instruction text and content.
     *
     * @return the built {@code WizardPage}
     */
    public WizardPage build() {
        Preconditions.checkNotNull(page.getPageModel(), "The %1$s must not be null.", "page model");
        Preconditions.checkNotBlank(page.getMainInstructionText(), "The %1$s must not be null, empty, or whitespace.", "main instruction text");
        Preconditions.checkNotNull(page.getPageContent(), "The %1$s must not be null.", "page content");
        return page;
    }

}
