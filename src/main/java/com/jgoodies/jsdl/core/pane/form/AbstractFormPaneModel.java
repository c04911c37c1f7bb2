package com.jgoodies.jsdl.core.pane.form;

import com.jgoodies.common.base.Preconditions;
import com.jgoodies.common.bean.Bean;
import com.jgoodies.jsdl.core.CloseRequestHandler;
import com.jgoodies.jsdl.core.CommandValue;

import java.awt.event.ActionEvent;

/**
 * An abstract base class for several form pane models,
 * implements the Cancel handling
 * and {@link CloseRequestHandler} support,
 * provides default values for accept text, apply visibility,
 * and the apply enablement,
 * and allows full JavaBeans property change support.
 */

public abstract class AbstractFormPaneModel extends Bean implements FormPaneModel {

    private String markedAcceptText;
    private final boolean applyVisible;
    private boolean applyEnabled;


    public AbstractFormPaneModel() {
        this(CommandValue.SAVE);
    }


    public AbstractFormPaneModel(CommandValue acceptValue) {
        this(Preconditions.checkNotNull(acceptValue,
                "The accept value must not be null.").getMarkedText());
    }


    public AbstractFormPaneModel(String markedAcceptText) {
        this(markedAcceptText, false, false);
    }


    /**
     * Constructs and initializes an {@code FormPaneModel} with the
     * given accept value, apply visibility and enablement.
     *
     * @param acceptValue          the accept value
     * @param applyVisible         indicates whether the Apply button is shown
     * @param applyEnabled         determines the enablement of the Apply button
     * @throws NullPointerException if the {@code acceptValue} is {@code null}
     */
    public AbstractFormPaneModel(
            CommandValue acceptValue,
            boolean applyVisible,
            boolean applyEnabled) {
        this(Preconditions.checkNotNull(acceptValue,
                "The accept value must not be null.").getMarkedText(),
                applyVisible,
                applyEnabled);
    }


    /**
     * Constructs and initializes an {@code FormPaneModel} with the
     * given accept text, apply visibility and enablement.
     *
     * @param markedAcceptText     the accept text; may use mnemonic marker
     * @param applyVisible         indicates whether the Apply button is shown
     * @param applyEnabled         determines the enablement of the Apply button
     * @throws NullPointerException if the {@code markedAcceptText} is {@code null}
     */
    public AbstractFormPaneModel(
            String markedAcceptText,
            boolean applyVisible,
            boolean applyEnabled) {
        this.markedAcceptText = Preconditions.checkNotBlank(markedAcceptText,
                "The accept text must not be null, empty or whitespace.");
        this.applyVisible = applyVisible;
        this.applyEnabled = applyEnabled;
    }


    /**
     * The default implementation returns the accept text given at
     * construction time. To change the value set by the constructor,
     * use {@link #setAcceptText}.
     */
    @Override
    public final String getAcceptText() {
        return markedAcceptText;
    }


    /**
     * Changes the accept text, which is the text used for the OK button.
     * The text may be a plain text or marked with a mnemonic marker.
     *
     * @param newMarkedAcceptText  the new accept text; may use mnemonic marker
     * @throws NullPointerException if the given {@code newMarkedAcceptText} is {@code null}
     */
    public void setAcceptText(String newMarkedAcceptText) {
        Preconditions.checkNotBlank(newMarkedAcceptText, "The accept text must not be null, empty or whitespace.");
        String oldText = getAcceptText();
        markedAcceptText = newMarkedAcceptText;
        firePropertyChange(PROPERTY_ACCEPT_TEXT, oldText, newMarkedAcceptText);
    }


    /**
     * The default implementation returns the apply visibility given at
     * construction time.
     */
    @Override
    public final boolean isApplyVisible() {
        return applyVisible;
    }


    /**
     * The default implementation uses the apply enablement as defined
     * at construction time. To change the value set by the constructor,
     * use {@link #setApplyEnabled(boolean)}.
     */
    @Override
    public boolean isApplyEnabled() {
        return applyEnabled;
    }


    /**
     * Changes whether the Apply button shall be enabled. This is a bound property.
     *
     * @param enabled true for enabled, false for disabled
     */
    public void setApplyEnabled(boolean enabled) {
        boolean oldValue = isApplyEnabled();
        applyEnabled = enabled;
        firePropertyChange(PROPERTY_APPLY_ENABLED, oldValue, enabled);
    }


    /**
     * The default implementation treats a cancel like a pane closing
     * request and passes a no-op post operation.
     *
     * @param e the event object that originated the command
     */
    @Override
    public void onCancelPerformed(ActionEvent e) {
        onPaneClosing(e, NO_OPERATION);
    }

}
