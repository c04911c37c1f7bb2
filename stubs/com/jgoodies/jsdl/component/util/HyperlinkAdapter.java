/*
 * Stand-in for the outside package com.jgoodies.jsdl.component, written for this
 * project from its callers; it is not part of this project.
 */
package com.jgoodies.jsdl.component.util;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * A hyperlink listener that forwards activated hyperlinks, i.e. clicked
 * links, to {@link #hyperlinkActivated(HyperlinkEvent)}; subclasses override
 * that method. Entered and exited events are ignored.
 */
public abstract class HyperlinkAdapter implements HyperlinkListener {

    @Override
    public void hyperlinkUpdate(HyperlinkEvent e) {
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            hyperlinkActivated(e);
        }
    }


    /**
     * Called when a hyperlink has been activated. Does nothing by default.
     *
     * @param e the hyperlink event, with the link's URL or description
     */
    public void hyperlinkActivated(HyperlinkEvent e) {
        // Does nothing by default.
    }

}
