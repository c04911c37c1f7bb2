package com.jgoodies.jsdl.core.style.basic;

/**
 * A style for every look and feel that has no specific style,
 * for example Metal, Nimbus, or the GTK look and feel.
 * Uses the defaults of the {@code BasicStyle}.
 * 
 * @see com.jgoodies.jsdl.core.style.StylePolicies#getDefaultPolicy()
 */
public class GenericStyle extends BasicStyle {

	@Override
	public String getID() {
		return "Generic";
	}

	@Override
	public String getName() {
		return "The Generic Style.";
	}

	@Override
	public String getDescription() {
		return "A style for all look and feels without a specific style.";
	}

}
