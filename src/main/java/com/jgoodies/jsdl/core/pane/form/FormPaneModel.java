package com.jgoodies.jsdl.core.pane.form;

import com.jgoodies.common.bean.ObservableBean;
import com.jgoodies.jsdl.core.CloseRequestHandler;

import java.awt.event.ActionEvent;

/**
 * Defines the API to show and represent a {@link FormPane} state.
 * Also handles the {@link FormPane} commands.
 */

public interface FormPaneModel extends CloseRequestHandler, ObservableBean {


    //  ********************* CONSTANTS ***********************************************************
    String PROPERTY_ACCEPT_TEXT = "acceptText";

    String PROPERTY_APPLY_ENABLED = "applyEnabled";


    //  ********************* PROPERTIES ********************************************************

    /**
     * Returns the text to be shown on the Accept button. You may use a
     * mnemonic marker as defined in {@link com.jgoodies.common.swing.MnemonicUtils}.
     * <p>
     * To enable observing this property register a {@link java.beans.PropertyChangeListener}.
     * To change the accept text value, use {@link AbstractFormPaneModel#setAcceptText(String)}.
     *
     * @return the marked text to be shown on the Accept button
     */
    String getAcceptText();


    /**
     * Determines if the Apply button shall be shown.
     * The visibility value cannot be changed. Compare
     * {@link #isApplyEnabled()}.
     *
     * @return true to show the Apply button, false to hide it.
     */
    boolean isApplyVisible();


    /**
     * Returns if the Apply button shall be enabled.
     * <p>
     * To enable observing this property register a {@link java.beans.PropertyChangeListener}.
     * To change the enable value, use {@link AbstractFormPaneModel#setApplyEnabled(boolean)}.
     *
     * @return true to enable the Apply button, false to disable it.
     */
    boolean isApplyEnabled();


    // ********************* EVENT HANDLING ***********************************************************

    /**
     * Handles an OK command issued by a user.
     *
     * @param e the event object that originated the command
     */
    void onAcceptPerformed(ActionEvent e);


    /**
     * Handles a CANCEL command issued by a user.
     * In addition to {@link CloseRequestHandler#onPaneClosing(java.util.EventObject, Runnable)}
     * this model differentiates a cancel command from closing a dialog by the
     * system menu.
     *
     * @param e the event object that originated the command
     */
    void onCancelPerformed(ActionEvent e);


    /**
     * Handles an APPLY command issued by a user.
     *
     * @param e the event object that originated the command
     */
    void onApplyPerformed(ActionEvent e);

}
