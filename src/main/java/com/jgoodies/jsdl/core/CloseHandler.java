package com.jgoodies.jsdl.core;

import com.jgoodies.jsdl.core.pane.AbstractStyledPane;

/**
 * Closes styled panes that have no dialog of their own, for example
 * panes that are embedded in another dialog or frame.
 * A pane that has been created with one of its {@code createDialog}
 * or {@code showDialog} methods closes its dialog itself.
 *
 * @see JSDLCoreSetup#setDefaultCloseHandler(CloseHandler)
 * @see AbstractStyledPane#setCloseHandler(CloseHandler)
 * @see AbstractStyledPane#close()
 */
public interface CloseHandler {


    /**
     * Closes the given pane that has no associated dialog,
     * for example by removing it from its container.
     *
     * @param pane the pane to be closed
     */
    void closePane(AbstractStyledPane<?> pane);


}
