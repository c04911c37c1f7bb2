package com.jgoodies.jsdl.core;

import java.util.EventObject;

/**
 * Implemented by JGoodies Swing Dialogs components that need to override
 * the default {@link CloseHandler} behavior for a particular object.
 *
 * @see CloseHandler
 */
public interface CloseRequestHandler {


    /**
     * An instance that never takes any action.
     */
    final Runnable NO_OPERATION = new Runnable() {
        @Override
        public void run() {
            // No operation.
        }
    };


    /**
     * Called before the pane is in the process of closing and allows the
     * class to potentially cancel the closing, specify an alternative
     * close target (Runnable) or finish cleanup.
     * <p>
     * The implementer can use the given <code>closingEvent</code>
     * to determine what triggered this method, for example
     * if the closing process was triggered through an <code>ActionEvent</code>.<br>
     * An implementer cannot cancel the close operation by consuming
     * the event, but has to invoke the <code>closeTarget</code>
     * to proceed with the closing, or - if appropriate - not invoke
     * the close target if the closing should be canceled.
     *
     * @param closingEvent the event that triggered the closing process
     *
     * @param closeTarget the runnable to be run as soon as the closing
     *   process may be continued, e.g. as soon as the user or an application
     *   logic has decided that the pane may be closed.
     */
    void onPaneClosing(EventObject closingEvent, Runnable closeTarget);
}
