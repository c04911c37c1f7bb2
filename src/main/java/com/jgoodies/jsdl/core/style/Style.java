package com.jgoodies.jsdl.core.style;

import javax.swing.UIDefaults;

/**
 * Describes the visual appearance of the JSDL panes: installs the
 * UI delegates, colors, fonts, icons, margins and gaps on the
 * {@code UIDefaults}. Styles are installed by the {@link StyleManager}
 * that uses a {@link StylePolicy} to choose a style for the current
 * {@code LookAndFeel}.
 * 
 * @see StyleManager
 * @see StylePolicy
 * @see com.jgoodies.jsdl.core.style.basic.BasicStyle
 */
public abstract class Style {

	
	// Describing the Style *************************************************
	
	/**
	 * Returns a short string that identifies this style.
	 * 
	 * @return this style's identifier
	 */
	public abstract String getID();
	
	/**
	 * Returns a short human-readable name of this style.
	 * 
	 * @return this style's name
	 */
	public abstract String getName();
	
	/**
	 * Returns a one-line description of this style.
	 * 
	 * @return this style's description
	 */
	public abstract String getDescription();
	
	
	// Life Cycle ***********************************************************
	
	/**
	 * Called by the {@code StyleManager} before this style 
	 * is installed. Does nothing by default.
	 */
	public void initialize() {
		// Do nothing by default.
	}
	
	/**
	 * Called by the {@code StyleManager} when this style 
	 * is replaced by another style. Does nothing by default.
	 */
	public void uninitialize() {
		// Do nothing by default.
	}
	
	/**
	 * Installs this style's class, component, and layout defaults 
	 * on the given {@code UIDefaults}.
	 * 
	 * @param table the UIDefaults table to write to
	 */
	public abstract void install(UIDefaults table);
	
}
