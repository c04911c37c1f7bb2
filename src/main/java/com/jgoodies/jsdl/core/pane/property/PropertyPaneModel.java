package com.jgoodies.jsdl.core.pane.property;

import com.jgoodies.common.bean.ObservableBean;

import java.awt.event.ActionEvent;

/**
 * Defines the API to represent a {@link PropertyPane} state
 * and handles the property pane's OK, Cancel, and Apply commands.
 * <p>
 * Implementations fire property changes for the properties
 * {@code "applyEnabled"} and {@code "allChangesAbandonable"},
 * so that the pane can update its Apply and Cancel buttons.
 *
 * @see AbstractPropertyPaneModel
 */
public interface PropertyPaneModel extends ObservableBean {


    //  ********************* PROPERTIES ********************************************************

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
     *
     * @return true to enable the Apply button, false to disable it.
     */
    boolean isApplyEnabled();


    /**
     * Returns whether all changes made in the pane can be abandoned.
     * If so, the cancel command is labeled <em>Cancel</em>, otherwise
     * - for example after changes have been applied - <em>Close</em>.
     * <p>
     * To enable observing this property register a {@link java.beans.PropertyChangeListener}.
     *
     * @return true if all changes can be abandoned, false otherwise
     */
    boolean getAllChangesAbandonable();


    // ********************* EVENT HANDLING ***********************************************************

    /**
     * Handles an OK command issued by a user.
     *
     * @param e the event object that originated the command
     */
    void onOKPerformed(ActionEvent e);


    /**
     * Handles a CANCEL command issued by a user.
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
