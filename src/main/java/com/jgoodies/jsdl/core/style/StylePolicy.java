package com.jgoodies.jsdl.core.style;

import javax.swing.LookAndFeel;

/**
 * Chooses the {@code Style} to install for a {@code LookAndFeel}.
 * 
 * @see StylePolicies
 * @see StyleManager#setStylePolicy(StylePolicy)
 */
public interface StylePolicy {

	/**
	 * Returns the style to install for the given {@code LookAndFeel}.
	 * 
	 * @param lookAndFeel	the current {@code LookAndFeel}
	 * @return the {@code Style} to install
	 */
	Style getStyle(LookAndFeel lookAndFeel);
	
}
