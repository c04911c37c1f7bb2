package com.jgoodies.jsdl.core.plaf.basic;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.jsdl.common.builder.FormBuilder;
import com.jgoodies.jsdl.core.MessageType;
import com.jgoodies.jsdl.core.pane.AbstractStyledPane;
import com.jgoodies.jsdl.core.pane.AbstractStyledPaneVisualConfiguration;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.LayoutManager;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JSeparator;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;

/**
 * Basic styled dialog pane UI.
 */
public class BasicAbstractStyledPaneUI extends StyledPaneUI
{

	// Fields ////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * The pane that we service. We'll keep a reference as we need to access the
	 * model frequently.
	 */
	protected AbstractStyledPane abstractStyledPane;

	/**
	 * Listens for changes in the model and updates the view accordingly. This
	 * should be created in installListeners and removed in uninstallListeners.
	 */
	protected PropertyChangeListener propertyChangeListener;

	// Public Methods ////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Returns a new instance of <code>BasicAbstractStyledPaneUI</code>.
	 * 
	 * @param x
	 *            the {@code StyledPane} to render
	 * @return pane ui
	 */
	public static ComponentUI createUI(JComponent x)
	{
		return new BasicAbstractStyledPaneUI();
	}

	/**
	 * Installs this User Interface for the abstract dialog pane.
	 * 
	 * @param component
	 *            The pane to install the UI on
	 */
	public void installUI(JComponent component)
	{
		abstractStyledPane = (AbstractStyledPane) component;
		installDefaults();
		abstractStyledPane.setLayout(createLayoutManager());
		installComponents();
		installListeners();
		installKeyboardActions();
	}

	/**
	 * Uninstalls this User Interface for the abstract dialog pane.
	 * 
	 * @param c
	 *            The pane to uninstall the UI on
	 */
	public void uninstallUI(JComponent c)
	{
		uninstallComponents();
		abstractStyledPane.setLayout(null); // AWT.
		uninstallKeyboardActions();
		uninstallListeners();
		uninstallDefaults();
		abstractStyledPane = null;
	}
	
	
	// ============================================================================
	// Installation
	// ============================================================================
	
	/**
	 * Install defaults, set the abstract pane styles
	 */
	protected void installDefaults() 
	{
		AbstractStyledPaneVisualConfiguration visualConfiguration = abstractStyledPane.getVisualConfiguration();
		
		if (visualConfiguration.getHeaderFont() == null || visualConfiguration.getHeaderFont() instanceof UIResource) {
			visualConfiguration.setHeaderFont(UIManager.getFont("AbstractStyledPane.header.font"));
		}
		
		if (visualConfiguration.getHeaderForeground() == null || visualConfiguration.getHeaderForeground() instanceof UIResource) {
			visualConfiguration.setHeaderForeground(UIManager.getColor("AbstractStyledPane.header.foreground"));
		}
		
		if (abstractStyledPane.getBackground() == null || abstractStyledPane.getBackground() instanceof UIResource) {
			abstractStyledPane.setBackground(UIManager.getColor("StyledPane.background"));
		}
		
		boolean headerEnabled = UIManager.getBoolean("StyledPane.HeaderArea.enabled");
		if (headerEnabled) {
			visualConfiguration.setHeaderArea(buildDefaultHeaderArea());
		}
		
		visualConfiguration.setContentArea(buildDefaultContentArea());
		visualConfiguration.setCommandArea(buildDefaultCommandArea());
	}

	/**
	 * Uninstalls default settings
	 */
	protected void uninstallDefaults() 		{	}

	/**
	 * Installs components, set content abstract pane
	 */
	protected void installComponents()
	{
		AbstractStyledPaneVisualConfiguration visualConfiguration = abstractStyledPane.getVisualConfiguration();
		FormBuilder builder = FormBuilder.create()
				.columns(getHorizontalLayoutSpec())
				.rows(getVerticalLayoutSpec());
		
		// set background
		Color dialogBackground = abstractStyledPane.getBackground();
		if (dialogBackground != null) builder.background(dialogBackground);
		
		// only the header area, the abstract pane has no header
		builder.add(visualConfiguration.getHeaderArea())
			.xywh(1, 1, 4, 3, "fill, fill");
		
		// single column for the content
		int contentXStart = getContentXStart();
		int contentWidth  = getContentXEnd() - contentXStart;
		builder.add(abstractStyledPane.getContent())
			.xyw(contentXStart, 5, contentWidth);
		
		builder.add(visualConfiguration.getContentArea())
			.xywh(1, 4, 4, 3);
		
		// 	Background across the command bar:
		if (visualConfiguration.isCommandContentVisible()) {
			JComponent commandContent = buildCommandContent();
			builder.add	(commandContent)
				.xyw(2, 7, 2, CellConstraints.FILL, CellConstraints.CENTER);
			
			builder.add(visualConfiguration.getCommandArea())
					.xyw(1, 7, 4);
		}
		
		
		// Finally add the abstract pane
		abstractStyledPane.add(builder.build(), new CellConstraints(1, 1));
		
	}

	/**
	 * Uninstalls components, including the children of a single child container.
	 */
	protected void uninstallComponents()
	{
		if (abstractStyledPane.getComponentCount() == 1) 
		{
			Component child = abstractStyledPane.getComponent(0);
			if (child instanceof Container)
			{
				((Container) child).removeAll();
			}
		}

		abstractStyledPane.removeAll();
	}

	/**
	 * Installs listeners.
	 * 
	 */
	protected void installListeners()
	{
		propertyChangeListener = createPropertyChangeListener();
		if (propertyChangeListener != null) 
		{
			abstractStyledPane.addPropertyChangeListener(propertyChangeListener);
		}
	}

	/**
	 * Uninstalls listeners
	 * 
	 */
	protected void uninstallListeners()
	{
		if (propertyChangeListener != null)
		{
			abstractStyledPane.removePropertyChangeListener(propertyChangeListener);
			propertyChangeListener = null;
		}
	}

	/**
	 * Installs keyboard actions; none by default.
	 * 
	 */
	protected void installKeyboardActions()
	{
	}

	/**
	 * Uninstalls keyboard actions; none by default.
	 * 
	 */
	protected void uninstallKeyboardActions()
	{
	}

	/**
	 * Creates the layout manager with a minimum width derived from the preferred width.
	 * 
	 * @return FormLayout
	 */
	protected LayoutManager createLayoutManager()
	{
		int minWidth = Math.max(abstractStyledPane.getPreferredWidth(), 100);
		minWidth -= 10;
		return new FormLayout("fill:[" + minWidth + "dlu,default]:grow", "fill:default:grow");
	}
	
	
	protected final int getContentXStart()
	{
		AbstractStyledPaneVisualConfiguration.ContentAlignmentLeft alignLeft = abstractStyledPane.getVisualConfiguration().getContentAlignmentLeft();

		switch (alignLeft)
		{
			case BORDER:
				return 1; // regardless of the icon

			case MAIN_ICON:
				return 2; // relies on the main icon's column position

			case MAIN_INSTRUCTION:

				return 3; // relies on the main instruction's column position

			default:
				throw new IllegalStateException("Unknown content alignment left: " + alignLeft);
		}
	}
	
	protected final int getContentXEnd()
	{
		AbstractStyledPaneVisualConfiguration.ContentAlignmentRight alignRight = abstractStyledPane.getVisualConfiguration().getContentAlignmentRight();

		switch (alignRight)
		{
			case BORDER:
				return 5; // regardless of the icon

			case MAIN_INSTRUCTION:

				return 4; // relies on the main instruction's column position

			default:
				throw new IllegalStateException("Unknown content alignment right: " + alignRight);
		}
	}

	/**
	 * Creates a new property change listener.
	 * 
	 * @return the property change listener
	 */
	protected PropertyChangeListener createPropertyChangeListener()
	{
		return new BasicPropertyChangeHandler();
	}
	
	protected JComponent buildDefaultHeaderArea()
	{
		JPanel area = new JPanel(new BorderLayout());

		JPanel separator = new JPanel(null);
		separator.setBackground(UIManager.getColor("StyledPane.HeaderArea.separator"));

		JPanel filler = new JPanel(null);
		filler.setBackground(UIManager.getColor("StyledPane.HeaderArea.background"));

		area.add(filler, BorderLayout.CENTER);
		area.add(separator, BorderLayout.SOUTH);

		return area;
	}
	
	/**
	 * Builds the default content area; there is none by default.
	 * 
	 * @return {@code null}
	 */
	protected JComponent buildDefaultContentArea()		{		return null;		}

	/**
	 * Builds default command area
	 * 
	 * @return command area
	 */
	protected JComponent buildDefaultCommandArea()
	{
		String type = UIManager.getString("StyledPane.CommandArea.type");

		if ("none".equalsIgnoreCase(type))
		{
			return null;
		}

		JComponent separator;
		if ("flat".equalsIgnoreCase(type))
		{
			separator = new JPanel(null);
			separator.setBackground(UIManager.getColor("StyledPane.CommandArea.separator"));
		}
		else
		{
			separator = buildSeparator("StyledPane.CommandArea.separator");
		}

		JPanel filler = new JPanel(null);
		filler.setBackground(UIManager.getColor("StyledPane.CommandArea.background"));

		JPanel area = new JPanel(new BorderLayout());
		area.add(separator, BorderLayout.NORTH);
		area.add(filler, BorderLayout.CENTER);

		return area;
	}
	
	/**
	 * Builds command content (command bar)
	 * 
	 * @return command content
	 */
	protected JComponent buildCommandContent()
	{
		JComponent commitBar = abstractStyledPane.getCommandBar();
		return FormBuilder.create()
				.columns("pref:grow")
				.rows("pref")
				
				.add(commitBar != null, commitBar).xy(1, 1)
				.build();
	}

	/**
	 * Builds a separator.
	 * 
	 * @param foregroundColorKey
	 *            the separator foreground color key
	 * @return a separator
	 */
	protected JComponent buildSeparator(String foregroundColorKey)
	{
		JSeparator separator = new JSeparator();
		Color separatorColor = UIManager.getColor(foregroundColorKey);
		
		if (separatorColor != null) {
			separator.setForeground(separatorColor);
		}
		return separator;
	}

	/**
	 * Checks and answers whether a valid preferred dialog width is specified.
	 * Valid means greater than zero.
	 * 
	 * @return {@code true} if a preferred dialog width greater than zero is set
	 */
	protected boolean hasPreferredWidth()
	{
		return abstractStyledPane.getPreferredWidth() > 0;
	}

	/**
	 * Returns the horizontal layout specification string depending on the
	 * preferred width.
	 * <p>
	 * Note that we have to account for the margins in columns 1 and 4.
	 * 
	 * @return the horizontal layout spec
	 */
	protected String getHorizontalLayoutSpec()
	{
		return String.format("%1$sdlu, pref, fill:%2$s:grow, %3$sdlu", 
				abstractStyledPane.getVisualConfiguration().getMarginDialogLeft(),
				 hasPreferredWidth() ? "0" : "default",
				abstractStyledPane.getVisualConfiguration().getMarginDialogRight()
		);
	}

	/**
	 * Returns the vertical layout specification string.
	 * 
	 * @return the vertical layout spec
	 */
	protected String getVerticalLayoutSpec()
	{
		AbstractStyledPaneVisualConfiguration visualConfiguration = abstractStyledPane.getVisualConfiguration();
		
		return String.format(
				"%1$sdlu, p, %2$sdlu, %3$sdlu, f:d:g, %4$sdlu, f:[%5$sdlu,p]",
				visualConfiguration.getMarginHeaderTop(),
				visualConfiguration.getMarginHeaderBottom(),
				visualConfiguration.getMarginContentTop(),
				visualConfiguration.getMarginContentBottom(),
				visualConfiguration.getMinHeightCommandArea());
	}

	/**
	 * Checks and answers whether a change of the given property requires no
	 * handling by the UI, neither a revalidate nor a rebuild.
	 * 
	 * @param propertyName
	 *            the property name
	 * @return {@code true} if the property requires no UI handling,
	 *         {@code false} otherwise
	 */
	protected boolean propertyRequiresNoUIHandling(String propertyName)
	{
		return "aspectRatio".equals(propertyName) ||
		// no revalidation on commit
				"commitValue".equals(propertyName) ||
				// no revalidation on setSize()
				"preferredSize".equals(propertyName) ||
				// no revalidation on UI change
				"UI".equals(propertyName);
	}

	/**
	 * Checks and answers whether the given property of the model produces change
	 * events that require a new layout to show the new state of the dialog.
	 * 
	 * @param propertyName
	 *            the property name
	 * @return {@code true} if the property requires a new layout,
	 *         {@code false} if the property requires no new layout
	 */
	protected boolean propertyRequiresRevalidation(String propertyName)
	{
		return "marginDialogLeft".equals(propertyName) || "marginDialogRight".equals(propertyName) ||

		"marginHeaderTop".equals(propertyName) || "marginHeaderBottom".equals(propertyName) ||

		"marginContentTop".equals(propertyName) || "marginContentBottom".equals(propertyName) ||

		"minHeightCommandArea".equals(propertyName);
	}


	// Inner Class ///////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Listens to property changes of the pane and either ignores them
	 * or rebuilds its components. A rebuild keeps the
	 * focus owner and the default button.
	 */
	protected class BasicPropertyChangeHandler
			implements
				PropertyChangeListener
	{

		/**
		 * Handles a change of one of the pane's properties by rebuilding
		 * its components, unless it needs no UI handling.
		 * 
		 * @param evt
		 *            the event that characterizes the property change
		 */
		public void propertyChange(PropertyChangeEvent evt)
		{
			if (evt.getSource() != abstractStyledPane)
			{
				return;
			}

			AbstractStyledPane sp = (AbstractStyledPane) evt.getSource();
			String propertyName = evt.getPropertyName();

			if ("ancestor".equals(propertyName))
			{
				boolean comingUp = evt.getOldValue() == null;
				if (comingUp)
				{
					playSound(sp, sp.getMessageType());
				}
			}
			else if ("componentOrientation".equals(propertyName))
			{
				ComponentOrientation o = (ComponentOrientation) evt.getNewValue();
				if (o != evt.getOldValue())
				{
					sp.applyComponentOrientation(o);
				}
			}
			else if (propertyRequiresNoUIHandling(propertyName))
			{
				// Nothing to do.
			}
			else if (propertyRequiresRevalidation(propertyName))
			{
				reinstall();
			}
			else
			{
				reinstall();
			}
		}

		/**
		 * Validates and repaints the pane, keeps components' position.
		 * 
		 */
		protected void revalidate()
		{
			abstractStyledPane.validate();
			abstractStyledPane.repaint();
		}

		/**
		 * When reinstalling components, keep focus and default button 
		 * 
		 */
		protected void reinstall()
		{
			Component focusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager()
					.getFocusOwner();
			JRootPane rootPane = abstractStyledPane.getRootPane();
			JButton defaultButton = (rootPane != null) ? rootPane.getDefaultButton() : null;

			uninstallComponents();
			installComponents();
			/*
			 * Restore the previous focus owner
			 */
			if (focusOwner != null)
			{
				focusOwner.requestFocusInWindow();
			}
			/*
			 * Restore the default button if it is still in the root pane
			 */
			if ((defaultButton != null) && rootPane.isAncestorOf(defaultButton))
			{
				rootPane.setDefaultButton(defaultButton);
			}
			abstractStyledPane.validate();
		}

		/**
		 * Hook for an audio alert for the given message type; does nothing
		 * here.
		 * 
		 * @param sp
		 *            the styled pane
		 * @param mt
		 *            the message type that determines the alert
		 */
		protected void playSound(AbstractStyledPane sp, MessageType mt)
		{
		}

	}
}
