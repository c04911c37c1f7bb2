package com.jgoodies.jsdl.core;

import com.jgoodies.common.base.Preconditions;

/**
 * Maintains global configuration properties for the JGoodies Swing Dialogs Core.
 *
 */
public final class JSDLCoreSetup {


    private JSDLCoreSetup() {
        // This class is not meant to be instantiated.
    }


    // Wiring **************************************************************************

    private static CloseHandler defaultCloseHandler = null;


    /**
     * Returns the default <code>CloseHandler</code>.
     *
     * @return the default CloseHandler
     */
    public static CloseHandler getDefaultCloseHandler() {
        return defaultCloseHandler;
    }


    /**
     * Sets the default <code>CloseHandler</code>.
     *
     * @param closeHandler the new default CloseHandler
     *
     * @throws NullPointerException if the <code>closeHandler</code> is null.
     */
    public static void setDefaultCloseHandler(CloseHandler closeHandler) {
        Preconditions.checkNotNull(closeHandler, "The default CloseHandler must not be null.");
        defaultCloseHandler = closeHandler;
    }


}
