package com.jgoodies.jsdl.core.plaf.basic;

import javax.swing.plaf.ComponentUI;

/**
 * The abstract type of the UI delegates of all styled panes.
 *
 * @see com.jgoodies.jsdl.core.pane.AbstractStyledPane#setUI(StyledPaneUI)
 * @see BasicAbstractStyledPaneUI
 */
public abstract class StyledPaneUI extends ComponentUI
{
}
