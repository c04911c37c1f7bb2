package com.jgoodies.jsdl.core.style;

import com.jgoodies.common.base.Preconditions;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;

/**
 * Accessor for installing, maintaining, and changing the {@code Style} 
 * on the shared {@code UIDefaults} depending on the current L&F. 
 * The style to be installed is determined by the current style policy.<p>
 * 
 * By default the policy returned by {@link StylePolicies#getDefaultPolicy()}
 * is set. You can change the policy, 
 * to install an alternative or a specific {@code Style}.
 * You can also change the installed {@code Style}; however, 
 * this change will be overridden if the L&F is changed.
 * 
 * @see Style
 * @see StylePolicy
 * @see StylePolicies
 */
public final class StyleManager {

	/**
	 * Holds the current {@code StylePolicy}. As default the policy
	 * returned by {@link StylePolicies#getDefaultPolicy()} is set, but you can change the
	 * policy, to install another {@code Style} or a specific {@code Style}.
	 * 
	 * @see #setStyle(Style)
	 * @see #setStylePolicy(StylePolicy)
	 */
	static private StylePolicy stylePolicy;
    		    		
	/**
	 * Holds the current {@code Style}. 
	 * 
	 * @see #getStyle()
	 * @see #updateStyle(Style, Style)
	 */
	static private Style style;
	
	/**
	 * Holds the {@code LookAndFeel} that has been set when installing
	 * the current {@code Style} on the shared UI defaults.
	 */
	static private LookAndFeel cachedLookAndFeel;

	
	// Instantiation ********************************************************

	/**
	 * Not intended for instantiation. There are only static properties and methods.
	 */
	private StyleManager() {
	}
	
	
	// Main Initializer *****************************************************
	
	static {
	    setStylePolicy(StylePolicies.getDefaultPolicy());
	}	
	
	
	// Accessing the Style Policy *******************************************
	
	/**
	 * Returns the current {@code StylePolicy} that determines the {@code Style}
	 * for the current L&F.
	 * 
	 * @return the current {@code StylePolicy}
	 */
	public static StylePolicy getStylePolicy() {
		return stylePolicy;
	}

	/**
	 * Sets the given {@code StylePolicy} to determine the current {@code Style}.
	 * The previous {@code Style} will be uninstalled, and the {@code Style}
	 * determined by the new policy will be installed.<p>
	 * 
	 * @param newStylePolicy the new {@code StylePolicy} 
	 */
	public static void setStylePolicy(StylePolicy newStylePolicy) {
		StyleManager.stylePolicy = Preconditions.checkNotNull(newStylePolicy, 
				"The style policy must not be null.");
		updateStyle(getStyle());
	}
	
	
	// Accessing the Current Style ******************************************
	
	/**
	 * Returns the current {@code Style}. Updates the current {@code Style}
	 * if the current L&F has changed. Otherwise this method is a fast 
	 * accessor, just returns the current {@code Style} property value.
	 * 
	 * @return the current {@code Style}
	 */
	public static Style getStyle() {
		final LookAndFeel currentLookAndFeel = UIManager.getLookAndFeel();
		if (cachedLookAndFeel != currentLookAndFeel) {
			updateStyle(style);
	        cachedLookAndFeel = currentLookAndFeel;
		}
		return style;
	}


	/**
	 * Installs the given {@code Style} and uninstalls the previous one.
	 * Sets the given style as the static current {@code Style}.
	 * Note that changing the style may be overriden if the L&F changes.
	 * 
	 * @param newStyle		the new {@code Style} to set
	 * 
	 * @see #setStylePolicy(StylePolicy)
	 */
	public static void setStyle(Style newStyle) {
		updateStyle(getStyle(), newStyle);
	}
	
	/**
	 * Updates the current {@code Style} by uninstalling the 
	 * specified previous one and installing a {@code Style} that 
	 * is provided by the current {@code StylePolicy} for the 
	 * current {@code LookAndFeel}.
	 *
	 * @param oldStyle	the {@code Style} to uninstall
	 * 
	 * @see #updateStyle(Style, Style)
	 * @see #setStylePolicy(StylePolicy)
	 * @see #setStyle(Style)
	 */
	private static void updateStyle(Style oldStyle) {
		final Style newStyle = getStylePolicy().getStyle(UIManager.getLookAndFeel());
		updateStyle(oldStyle, newStyle);
	}

	/**
	 * Updates the current {@code Style} by uninstalling the specified 
	 * previous one and installing the new {@code Style}:
	 * <ol>
	 * <li>Uninstalls the {@code oldStyle}, if not {@code null}</li>
	 * <li>Installs the {@code newStyle}, if not {@code null}</li>
	 * <li>Stores the given {@code newStyle} in the static <code>style</code> field</li>
	 * </ol>
	 * Does nothing if both styles are the same.
	 * 
	 * @param oldStyle	the {@code Style} to uninstall
	 * @param newStyle	the {@code Style} to install
	 * 
	 * @see #updateStyle(Style)
	 */
	private static void updateStyle(Style oldStyle, Style newStyle) {
		if (oldStyle == newStyle)
			return;
		if (oldStyle != null) {
			oldStyle.uninitialize();
		};
		if (newStyle != null) {
			newStyle.initialize();
			newStyle.install(UIManager.getDefaults());
		}
		style = newStyle;
	}

}
