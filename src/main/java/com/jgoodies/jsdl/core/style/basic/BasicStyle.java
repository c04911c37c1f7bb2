/*
 * Writes three groups of Swing defaults into a UIDefaults table: the UI delegate class names for
 * the JSDL panes, their look (backgrounds, title colors, fonts, expand and collapse icons), and
 * integer margins, gaps and minimum heights for each pane type in a "default" and a "wide"
 * variant. install runs the three protected init methods in a fixed order, and each one builds a
 * flat key/value array and hands it to putDefaults. A subclass can override one init method, call
 * super, and then put its own values over the inherited ones. Fonts are derived from the table's
 * button font, and icons are loaded from an "icons/" resource folder relative to a base class and
 * wrapped as UIResource values.
 */
package com.jgoodies.jsdl.core.style.basic;

import com.jgoodies.common.base.SystemUtils;
import com.jgoodies.jsdl.common.util.IconUtils;
import com.jgoodies.jsdl.core.internal.JSDLCoreResources;
import com.jgoodies.jsdl.core.style.Style;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.IconUIResource;

/**
 * An abstract {@code Style} that installs the Basic UI delegates.
 * Subclasses may collect common settings for all installed UI delegates
 * into the component and layout defaults collections. 
 * The {@code Style} subclasses are configured for a specific {@code LookAndFeel}.
 * 
 * @see Style
 */
public abstract class BasicStyle extends Style {
	
	/**
	 * The white color.
	 * Same as Color.WHITE, just enforces a typesafe UIResource.
	 */
	protected static final Color WHITE = new ColorUIResource(Color.WHITE);
	
	/**
	 * The lightest gray color.
	 */
	protected static final Color LIGHTEST_GRAY = new ColorUIResource(251, 251, 251);
	
	/**
	 * A very light gray color.
	 */
	protected static final Color VERY_LIGHT_GRAY = new ColorUIResource(240, 240, 240);
	
	/**
	 * A light gray color.
	 */
	protected static final Color LIGHT_GRAY = new ColorUIResource(223, 223, 223);
	
	/**
	 * The gray color used for the header separator and, if the control text
	 * isn't black, for titles.
	 */
	protected static final Color GRAY = new ColorUIResource(200, 200, 200);

	/**
	 * The blue color used for titles if the control text is black.
	 */
	protected static final Color TITLE_BLUE = new ColorUIResource(0, 43, 130);
	
	
	// Installing the Style to UIDefaults ***************************************
	
	/**
	 * Installs all class, component, and layout defaults.
	 * Overriding classes should call super first to enable subclasses
	 * to overwrite some or all values.
	 * 
	 * @param table the UIDefaults table to write to
	 * @see com.jgoodies.jsdl.core.style.Style#install(javax.swing.UIDefaults)
	 */
	@Override
	public void install(UIDefaults table) {
		// Class defaults go in first, then component defaults, then layout defaults; within each
		// overridden method, entries put after the super call replace the inherited ones for the
		// same key.
		initClassDefaults(table);
		initComponentDefaults(table);
		initLayoutDefaults(table);
	}
	
	
	// Class Defaults ***********************************************************

	/**
	 * Register the UI delegate classes of all customized components.
	 * 
	 * @param table the central {@code UIDefaults} values 
	 * every component references to. 
	 */
	protected void initClassDefaults(UIDefaults table) {
		
		// Each value is this prefix plus a suffix, giving a fully qualified class name; for
		// example, prefix + "TaskPaneUI" yields
		// "com.jgoodies.jsdl.core.plaf.basic.BasicTaskPaneUI".
		final String prefix	= "com.jgoodies.jsdl.core.plaf.basic.Basic";

		// The array alternates key and value, so its length must stay even. Several keys share one
		// delegate: both styled-pane keys map to BasicStyledPaneUI, and all form and property pane
		// keys map to BasicAbstractStyledPaneUI.
		final Object[] uiDefaults = {
				"JSDL.StyledPaneUI",			prefix + "StyledPaneUI",
				"JSDL.TabbedStyledPaneUI",		prefix + "StyledPaneUI",
				
				"JSDL.TaskPaneUI",				prefix + "TaskPaneUI",
				
				"JSDL.FormPaneUI",				prefix + "AbstractStyledPaneUI",
				"JSDL.TabbedFormPaneUI", 		prefix + "AbstractStyledPaneUI",

				"JSDL.PropertyPaneUI",			prefix + "AbstractStyledPaneUI",
				"JSDL.TabbedPropertyPaneUI",	prefix + "AbstractStyledPaneUI",
				"JSDL.ListPropertyPaneUI",		prefix + "AbstractStyledPaneUI",
				"JSDL.TreePropertyPaneUI",		prefix + "AbstractStyledPaneUI",

				"JSDL.WizardPaneUI",			prefix + "WizardPaneUI",
			};

		// UIDefaults.putDefaults stores each pair and removes a key whose value is null.
		table.putDefaults(uiDefaults);
	}	

	
	// Component Defaults *******************************************************
	
	/**
	 * Initializes common properties used by the above defined
	 * custom panes and UI delegates. Initializes background, colors, 
	 * fonts, and shared icons.
	 * 
	 * @param table the UIDefaults table to write to
	 */
	protected void initComponentDefaults(UIDefaults table) {
		// The localized accessibility text becomes the ImageIcon description of the collapsed
		// icon.
		final String collapsedDesc = JSDLCoreResources.getAccessibilityString("collapsedIcon");
		// Passing BasicStyle.class resolves the icon against this class's package even when a
		// subclass in another package runs this code; the two-argument getIcon overload would use
		// the subclass instead.
		final Object collapseIcon = getIcon("collapsed.png", collapsedDesc, BasicStyle.class);
		final String expandedDesc = JSDLCoreResources.getAccessibilityString("expandedIcon");
		final Object expandIcon   = getIcon("expanded.png",  expandedDesc, BasicStyle.class);
				
		// Read once and reused for every background key below. If the table has no
		// Panel.background, this is null, and putDefaults then removes those background keys.
		final Object background = table.getColor("Panel.background");
		
		// Both fonts come from overridable helpers, so a subclass can change them without
		// rewriting this array.
		final Object headerFont = getHeaderFont(table);
		final Object mainInstructionFont = getMainInstructionFont(table);
		
		// Color.equals compares RGB values, so any black color, including a ColorUIResource,
		// matches. A missing controlText yields null, which does not match.
		final boolean ctrlTextIsBlack = Color.BLACK.equals(table.getColor("controlText"));
		// With black control text, titles use TITLE_BLUE (0, 43, 130); any other control text
		// color, or none, gives GRAY (200, 200, 200).
		final Object  titleForeground = ctrlTextIsBlack ? TITLE_BLUE : GRAY;

		// The same title foreground is shared by pane headers, task and wizard main instructions,
		// and list property tab titles. The same icon is used for the normal, pressed and rollover
		// states.
		final Object[] uiDefaults = {
			"StyledPane.background",					background,
			"PropertyPane.background",					background,
			"TabbedStyledPane.background",				background,
			"TabbedPropertyPane.background",			background,
		
			"StyledPane.HeaderArea.enabled",			Boolean.FALSE,
			"StyledPane.HeaderArea.background",			background,
			"StyledPane.HeaderArea.separator", 			GRAY,
			
			"StyledPane.CommandArea.type",  			"bevel",
			"StyledPane.CommandArea.background",		background,
	
			"TaskPane.FootnoteArea.background",			background,
			"TaskPane.ExpandedFootnoteArea.background",	background,
			
			"CollapsedControl.icon", 			collapseIcon,
			"CollapsedControl.pressedIcon", 	collapseIcon,
			"CollapsedControl.rolloverIcon", 	collapseIcon,

			"ExpandedControl.icon", 			expandIcon,
			"ExpandedControl.pressedIcon", 		expandIcon,
			"ExpandedControl.rolloverIcon", 	expandIcon,

			"AbstractStyledPane.header.font",			headerFont,
			"AbstractStyledPane.header.foreground",		titleForeground,

			"TaskPane.mainInstruction.font",			mainInstructionFont,
            "TaskPane.mainInstruction.foreground",		titleForeground,
			
			"WizardPane.mainInstruction.font",			mainInstructionFont,
            "WizardPane.mainInstruction.foreground",	titleForeground,
			
            "ListPropertyPane.tabTitle.font",			headerFont,
			"ListPropertyPane.tabTitle.foreground",		titleForeground,

			"JSDL.resourceSuffix", 						"",
		};

		// Writes all component entries in one call, replacing any earlier values under the same
		// keys.
		table.putDefaults(uiDefaults);
	}
	
	
	// Layout Defaults **********************************************************
	
	/**
	 * Initializes shared margins and insets.
	 * 
	 * @param table the UIDefaults table to write to
	 */
	protected void initLayoutDefaults(UIDefaults table) {
		
		// These locals only name recurring values in the array below. They are autoboxed to
		// Integer, as are the literal sums such as 7 + 7, which the compiler folds to 14.
		final Integer NO_INSET          	= 0;
		final Integer CHECKBOX_INSET		= 4;
		final Integer LABEL_TOP_INSET       = 6;
		final Integer LABEL_IN_PROPERTY_CARD_TOP_INSET = 7;
		// NORMAL and SMALL are both 25, so only TALL (30) gives a different minimum height. It is
		// used by ListPropertyPane default, TaskPane wide and WizardPane wide.
		final Integer COMMAND_AREA_MIN_HEIGHT_NORMAL = 25;		
		final Integer COMMAND_AREA_MIN_HEIGHT_SMALL = 25;		
		final Integer COMMAND_AREA_MIN_HEIGHT_TALL = 30;
		
		// Keys follow the pattern Type.variant.margin.area.side, with extra gap, indent and
		// commandArea keys. For example, TabbedStyledPane.wide.margin.pane.left unboxes
		// LABEL_IN_PROPERTY_CARD_TOP_INSET and adds 7, giving 14.
		final Object[] uiDefaults = {
	
			"StyledPane.default.margin.pane.left",		LABEL_TOP_INSET,
			"StyledPane.default.margin.pane.right",		5,
			"StyledPane.default.margin.header.top",		8,
			"StyledPane.default.margin.header.bottom",	NO_INSET,
			"StyledPane.default.margin.content.top",	6 + 1,
			"StyledPane.default.margin.content.bottom",	7 + 7,
			"StyledPane.default.commandArea.minHeight",	COMMAND_AREA_MIN_HEIGHT_NORMAL,
			
			"StyledPane.wide.margin.pane.left",			7 + 7,
			"StyledPane.wide.margin.pane.right",		7 + 7,
			"StyledPane.wide.margin.header.top",		7 + 7,
			"StyledPane.wide.margin.header.bottom",		NO_INSET,
			"StyledPane.wide.margin.content.top",		6 + 1,
			"StyledPane.wide.margin.content.bottom",	7 + 7,
			"StyledPane.wide.commandArea.minHeight",	COMMAND_AREA_MIN_HEIGHT_NORMAL,
			
			"TabbedStyledPane.default.margin.pane.left",		4,
			"TabbedStyledPane.default.margin.pane.right",		4,
			"TabbedStyledPane.default.margin.header.top",		NO_INSET,
			"TabbedStyledPane.default.margin.header.bottom",	NO_INSET,
			"TabbedStyledPane.default.margin.content.top",		4,
			"TabbedStyledPane.default.margin.content.bottom",	NO_INSET,
			"TabbedStyledPane.default.commandArea.minHeight",	COMMAND_AREA_MIN_HEIGHT_SMALL,
			
			"TabbedStyledPane.wide.margin.pane.left",			LABEL_IN_PROPERTY_CARD_TOP_INSET + 7,
			"TabbedStyledPane.wide.margin.pane.right",			LABEL_IN_PROPERTY_CARD_TOP_INSET + 7,
			"TabbedStyledPane.wide.margin.header.top",			LABEL_IN_PROPERTY_CARD_TOP_INSET,
			"TabbedStyledPane.wide.margin.header.bottom",		NO_INSET,
			"TabbedStyledPane.wide.margin.content.top",			LABEL_IN_PROPERTY_CARD_TOP_INSET + 7,
			"TabbedStyledPane.wide.margin.content.bottom",		NO_INSET,
			"TabbedStyledPane.wide.commandArea.minHeight",		COMMAND_AREA_MIN_HEIGHT_SMALL,
			
			"FormPane.default.margin.pane.left",		6,
			"FormPane.default.margin.pane.right",		5,
			"FormPane.default.margin.header.top",		8,
			"FormPane.default.margin.header.bottom",	NO_INSET,
			"FormPane.default.margin.content.top",		6 + 1,
			"FormPane.default.margin.content.bottom",	7 + 7,
			"FormPane.default.commandArea.minHeight",	COMMAND_AREA_MIN_HEIGHT_NORMAL,
			
			"FormPane.wide.margin.pane.left",			7 + 7,
			"FormPane.wide.margin.pane.right",			7 + 7,
			"FormPane.wide.margin.header.top",			7 + 7,
			"FormPane.wide.margin.header.bottom",		NO_INSET,
			"FormPane.wide.margin.content.top",			6 + 1,
			"FormPane.wide.margin.content.bottom",		7 + 7,
			"FormPane.wide.commandArea.minHeight",		COMMAND_AREA_MIN_HEIGHT_NORMAL,
			
			"TabbedFormPane.default.margin.pane.left",		4,
			"TabbedFormPane.default.margin.pane.right",		4,
			"TabbedFormPane.default.margin.header.top",		NO_INSET,
			"TabbedFormPane.default.margin.header.bottom",	NO_INSET,
			"TabbedFormPane.default.margin.content.top",	4,
			"TabbedFormPane.default.margin.content.bottom",	NO_INSET,
			"TabbedFormPane.default.commandArea.minHeight",	COMMAND_AREA_MIN_HEIGHT_SMALL,
			
			"TabbedFormPane.wide.margin.pane.left",		LABEL_IN_PROPERTY_CARD_TOP_INSET + 7,
			"TabbedFormPane.wide.margin.pane.right",	LABEL_IN_PROPERTY_CARD_TOP_INSET + 7,
			"TabbedFormPane.wide.margin.header.top",	LABEL_IN_PROPERTY_CARD_TOP_INSET,
			"TabbedFormPane.wide.margin.header.bottom",	NO_INSET,
			"TabbedFormPane.wide.margin.content.top",	LABEL_IN_PROPERTY_CARD_TOP_INSET + 7,
			"TabbedFormPane.wide.margin.content.bottom",NO_INSET,
			"TabbedFormPane.wide.commandArea.minHeight",	COMMAND_AREA_MIN_HEIGHT_SMALL,
			
			"PropertyPane.default.margin.pane.left",	7,
			"PropertyPane.default.margin.pane.right",	7,
			"PropertyPane.default.margin.header.top",	NO_INSET,
			"PropertyPane.default.margin.header.bottom",NO_INSET,
			"PropertyPane.default.margin.content.top",	7,
			"PropertyPane.default.margin.content.bottom",7 + 2,
			"PropertyPane.default.commandArea.minHeight",COMMAND_AREA_MIN_HEIGHT_NORMAL,
			
			"PropertyPane.wide.margin.pane.left",		7 + 7,
			"PropertyPane.wide.margin.pane.right",		7 + 7,
			"PropertyPane.wide.margin.header.top",		NO_INSET,
			"PropertyPane.wide.margin.header.bottom",	NO_INSET,
			"PropertyPane.wide.margin.content.top",		7 + 7,
			"PropertyPane.wide.margin.content.bottom",	8 + 8,
			"PropertyPane.wide.commandArea.minHeight",	COMMAND_AREA_MIN_HEIGHT_NORMAL,
			
			"TabbedPropertyPane.default.margin.pane.left",		4,
			"TabbedPropertyPane.default.margin.pane.right",		4,
			"TabbedPropertyPane.default.margin.header.top",		NO_INSET,
			"TabbedPropertyPane.default.margin.header.bottom",	NO_INSET,
			"TabbedPropertyPane.default.margin.content.top",	4,
			"TabbedPropertyPane.default.margin.content.bottom",	NO_INSET,
			"TabbedPropertyPane.default.commandArea.minHeight",	COMMAND_AREA_MIN_HEIGHT_SMALL,
			
			"TabbedPropertyPane.wide.margin.pane.left",			7 + LABEL_IN_PROPERTY_CARD_TOP_INSET,
			"TabbedPropertyPane.wide.margin.pane.right",		7 + LABEL_IN_PROPERTY_CARD_TOP_INSET,
			"TabbedPropertyPane.wide.margin.header.top",		LABEL_IN_PROPERTY_CARD_TOP_INSET,
			"TabbedPropertyPane.wide.margin.header.bottom",		NO_INSET,
			"TabbedPropertyPane.wide.margin.content.top",		7 + LABEL_IN_PROPERTY_CARD_TOP_INSET,
			"TabbedPropertyPane.wide.margin.content.bottom",	NO_INSET,
			"TabbedPropertyPane.wide.commandArea.minHeight",	COMMAND_AREA_MIN_HEIGHT_SMALL,

			"ListPropertyPane.default.margin.pane.left",		7 + 7,
			"ListPropertyPane.default.margin.pane.right",		7 + 7,
			"ListPropertyPane.default.margin.header.top",		NO_INSET,
			"ListPropertyPane.default.margin.header.bottom",	NO_INSET,
			"ListPropertyPane.default.margin.content.top",		7 + 7,
			"ListPropertyPane.default.margin.content.bottom",	8 + 8,
			"ListPropertyPane.default.commandArea.minHeight",	COMMAND_AREA_MIN_HEIGHT_TALL,
			"ListPropertyPane.default.gap.listTabs", 			7 + 7,
			"ListPropertyPane.default.gap.titleTabs", 			4 + 2,
			
			"TaskPane.default.margin.pane.left",		LABEL_TOP_INSET,
			"TaskPane.default.margin.pane.right",		5,
			"TaskPane.default.margin.header.top",		8,
			"TaskPane.default.margin.header.bottom",	NO_INSET,
			"TaskPane.default.margin.content.top",		CHECKBOX_INSET,
			"TaskPane.default.margin.content.bottom",	7 + 7,
			"TaskPane.default.commandArea.minHeight",	COMMAND_AREA_MIN_HEIGHT_NORMAL,
			
			"TaskPane.default.gap.mainInstruction.iconText", 	LABEL_TOP_INSET,
			"TaskPane.default.margin.contentText.bottom", 		3,
			"TaskPane.default.margin.contentExpansion.top", 	3,
			"TaskPane.default.margin.contentExpansion.bottom", 	3,
			"TaskPane.default.margin.progress.top", 			3,
			"TaskPane.default.margin.progress.bottom", 			3,
			"TaskPane.default.margin.radioButtons.top", 		3,
			"TaskPane.default.margin.radioButtons.bottom", 		3,
			"TaskPane.default.margin.commandLinks.top", 		3,
			
			"TaskPane.default.gap.footnote.iconText", 				3,
			"TaskPane.default.margin.footnote.top", 				3 + 3,
			"TaskPane.default.margin.footnote.bottom", 				3 + 3,
			"TaskPane.default.margin.footnoteExpansion.top", 		3 + 3,
			"TaskPane.default.margin.footnoteExpansion.bottom", 	3 + 3,

			"TaskPane.wide.margin.pane.left",		7 + 7,
			"TaskPane.wide.margin.pane.right",		7 + 7,
			"TaskPane.wide.margin.header.top",		7 + 7,
			"TaskPane.wide.margin.header.bottom",	NO_INSET,
			"TaskPane.wide.margin.content.top",		6 + 1,
			"TaskPane.wide.margin.content.bottom",	7 + 7 + 7,
			"TaskPane.wide.commandArea.minHeight",	COMMAND_AREA_MIN_HEIGHT_TALL,
			
			"TaskPane.wide.gap.mainInstruction.iconText", 	LABEL_TOP_INSET,
			"TaskPane.wide.margin.contentText.bottom", 		3,
			"TaskPane.wide.margin.contentExpansion.top", 	3,
			"TaskPane.wide.margin.contentExpansion.bottom", 	3,
			"TaskPane.wide.margin.progress.top", 			3,
			"TaskPane.wide.margin.progress.bottom", 			3,
			"TaskPane.wide.margin.radioButtons.top", 		3,
			"TaskPane.wide.margin.radioButtons.bottom", 	3,
			"TaskPane.wide.margin.commandLinks.top", 		3,
			
			"TaskPane.wide.gap.footnote.iconText", 				3,
			"TaskPane.wide.margin.footnote.top", 				3 + 3,
			"TaskPane.wide.margin.footnote.bottom", 			3 + 3,
			"TaskPane.wide.margin.footnoteExpansion.top", 		3 + 3,
			"TaskPane.wide.margin.footnoteExpansion.bottom", 	3 + 3,
			
			"WizardPane.default.margin.pane.left",		7 + 7,
			"WizardPane.default.margin.pane.right",		7 + 7,
			"WizardPane.default.margin.header.top",		9,
			"WizardPane.default.margin.header.bottom",	NO_INSET,
			"WizardPane.default.gap.mainInstruction.iconText", 	6,
			"WizardPane.default.margin.content.top",	6 - 2,
			"WizardPane.default.margin.content.bottom",	7 + 7,
			"WizardPane.default.commandArea.minHeight",	COMMAND_AREA_MIN_HEIGHT_NORMAL,
			"WizardPane.default.indent.content.left",	9 + 3,
			
			"WizardPane.wide.margin.pane.left",		7 + 14,
			"WizardPane.wide.margin.pane.right",	      7 + 7,
			"WizardPane.wide.margin.header.top",	      7 + 7,
			"WizardPane.wide.margin.header.bottom", 	NO_INSET,
			"WizardPane.wide.margin.content.top",		6 + 1,
			"WizardPane.wide.margin.content.bottom",	7 + 7 + 7,
			"WizardPane.wide.commandArea.minHeight",	COMMAND_AREA_MIN_HEIGHT_TALL,
			};

		// Every layout entry is stored in one call; the consuming UI delegates look the values up
		// by these exact key strings.
		table.putDefaults(uiDefaults);		
	}	

	
	// Helper Code **************************************************************

	protected Font getControlFont(UIDefaults table) {
		// The header and main instruction fonts are derived from the table's Button.font, so the
		// table must hold that font before install runs, or getHeaderFont fails when it reads the
		// size.
		return table.getFont("Button.font");
	}
	
	protected FontUIResource getHeaderFont(UIDefaults table) {
		Font controlFont = getControlFont(table);
		// The fractional size is kept so that adding 3.5 does not lose precision.
		float fontSize = controlFont.getSize2D();
		// Bold is chosen only when the system has no modern rasterizer and the resolution is low;
		// otherwise the title font is plain.
		int   fontStyle = !SystemUtils.HAS_MODERN_RASTERIZER && SystemUtils.IS_LOW_RESOLUTION
				? Font.BOLD
				: Font.PLAIN;
		// deriveFont(int, float) sets style and size together; for example, a 12-point button font
		// gives a 15.5-point title.
		Font titleFont = controlFont.deriveFont(fontStyle, fontSize + 3.5f);
		// Wrapped as a FontUIResource, so the value is marked as installed by the UI rather than
		// set by the application.
		return new FontUIResource(titleFont);
    }

	/**
	 * By default the main instruction font equals the header font; a subclass may override this
	 * separately.
	 */
	protected FontUIResource getMainInstructionFont(UIDefaults table) {
		return getHeaderFont(table);
	}
	
	/**
	 * Also returns the header font unless a subclass overrides it.
	 */
	protected FontUIResource getPropertyCardTitleFont(UIDefaults table) {
		return getHeaderFont(table);
	}
	
	/**
	 * The short overloads all delegate to the four-argument getIcon, filling in getClass() as the
	 * base class or null as the crop insets.
	 */
	protected Icon getIcon(String fileName, String desc) {
		// getClass() is the runtime subclass, so the icon is looked up in that subclass's package.
		return getIcon(fileName, desc, getClass(), null);
	}
	
	/**
	 * Same as the two-argument form, but the loaded image is cropped by the given insets.
	 */
	protected Icon getIcon(String fileName, String desc, Insets crop) {
		return getIcon(fileName, desc, getClass(), crop);
	}
	
	/**
	 * The caller fixes the lookup package; no cropping is applied.
	 */
	protected Icon getIcon(String fileName, String desc, Class<?> baseClass) {
		return getIcon(fileName, desc, baseClass, null);
	}
	
	/**
	 * All icon lookups end here, where the loaded icon is wrapped as an IconUIResource.
	 */
	protected Icon getIcon(String fileName, String desc, Class<?> baseClass, Insets crop) {
		// readIcon finds, loads and optionally crops the icon; this method only adds the
		// UIResource wrapper.
		return new IconUIResource(readIcon(fileName, desc, baseClass, crop));
	}
	
	/**
	 * Loads an icon without cropping; its result is null when the resource is not found.
	 */
	private static Icon readIcon(String fileName, String desc, Class<?> baseClass) {
		// A relative path given to Class.getResource resolves against baseClass's package. For
		// BasicStyle, "icons/collapsed.png" becomes
		// com/jgoodies/jsdl/core/style/basic/icons/collapsed.png.
		URL url = baseClass.getResource("icons/" + fileName);
		// A found resource becomes an ImageIcon carrying the accessibility description; a missing
		// one yields null.
		return url == null ? null : new ImageIcon(url, desc);
	}
	
	/**
	 * Adds optional cropping on top of the plain readIcon.
	 */
	private static Icon readIcon(String fileName, String desc, Class<?> baseClass, Insets crop) {
		Icon icon = readIcon(fileName, desc, baseClass);
		// Null insets leave the icon unchanged; otherwise IconUtils.crop trims it by the given
		// insets.
		return crop == null ? icon : IconUtils.crop(icon, crop);
	}
	
}
