package com.jgoodies.jsdl.core.style;

import com.jgoodies.common.base.SystemUtils;
import com.jgoodies.jsdl.core.style.basic.GenericStyle;
import com.jgoodies.jsdl.core.style.mac.AquaStyle;
import com.jgoodies.jsdl.core.style.windows.AeroStyle;
import com.jgoodies.jsdl.core.style.windows.WindowsClassicStyle;
import com.jgoodies.jsdl.core.style.windows.WindowsModernStyle;

import javax.swing.LookAndFeel;

/**
 * Provides means to choose a style depending on the active 
 * {@link LookAndFeel} and the operating system.<p>
 * 
 * The {@link #getDefaultPolicy()} provides means to choose the
 * recommended style for a L&F. 
 * You can install an alternative {@code StylePolicy}
 * that smartens or changes this behavior; you may for example
 * want to configure a {@code GenericStyle} ignoring the current
 * L&F or prompt the user to choose between Aero, WindowsClassic,
 * or Aqua.
 */
public final class StylePolicies {

	
	// Instantiation **********************************************************
	
	/**
	 * This class provides only static factory methods and hence
	 * is not intended for instantiation.
	 */
	private StylePolicies() {
	}
	
	
	// Static Factory Methods *************************************************

	/**
	 * Creates and returns a fixed {@code StylePolicy} that ignores
	 * the current {@code LookAndFeel} and returns always the given {@code Style}.
	 * 
	 * @param style	holds the style to install
	 * @return a {@code StylePolicy} that installs the given {@code Style}
	 */
	public static StylePolicy createFixedPolicy(Style style) {
		return new FixedPolicy(style);
	}

	/**
	 * Returns an instance of the default policy that chooses 
	 * the recommended style depending on the LAF.
	 * 
	 * @return an instance of the default policy
	 * 
	 * @see DefaultPolicy
	 */
	public static StylePolicy getDefaultPolicy() {
		return new DefaultPolicy();
	}
	
	
	// Style Policy Implementation ********************************************
	
	/**
	 * Provides a fixed style which is specified when creating
	 * the {@code FixedPolicy}. Especially the 
	 * static method {@link StylePolicies#createFixedPolicy(Style) createFixedPolicy}
	 * creates a policy for this implementation.<p>
	 * 
	 * This class is immutable and thread-safe.
	 */
	private static final class FixedPolicy implements StylePolicy {

		private final Style style;
		
		FixedPolicy(Style style) {
			this.style = style;
		}
		
		/** 
		 * The passed {@code LookAndFeel} is ignored, while this policy 
		 * returns always the configured style.
		 * 
		 * @param lookAndFeel	the {@code LookAndFeel}, ignored
		 * @return the configured style
		 * 
		 * @see StylePolicy#getStyle(LookAndFeel) 
		 */
		@Override
		public Style getStyle(LookAndFeel lookAndFeel) {
			return this.style;
		}
	
	}
	
	/**
	 * Choose the recommended style depending on the current
	 * Look&Feel. If the Windows or Plastic XP L&F is used, chooses the
	 * appropriate style depending on the OS version and, for Windows,
	 * the XP visual style attribute.
	 */
	private static final class DefaultPolicy implements StylePolicy {

		/**
		 * Chooses the {@code Style} depending on the LAF and 
		 * under Windows depending on the OS version and XP visual 
		 * style setting.
		 */
		@Override
		public Style getStyle(LookAndFeel lookAndFeel) {
			if (lookAndFeel.getID().equals("Aqua")) {
				return new AquaStyle();
			} else {
				if (lookAndFeel.getID().startsWith("JGoodies Plastic XP")) {
					return SystemUtils.IS_OS_WINDOWS_XP
						? new WindowsModernStyle()
						: new AeroStyle();
				} else {
					if (!lookAndFeel.getID().equals("Windows")) {
						return new GenericStyle();
					} else {
						if (!SystemUtils.IS_LAF_WINDOWS_XP_ENABLED)
							return new WindowsClassicStyle();
						return SystemUtils.IS_OS_WINDOWS_XP
							? new WindowsModernStyle()
							: new AeroStyle();	
					}
				}
			}
		}
		
	}

}
