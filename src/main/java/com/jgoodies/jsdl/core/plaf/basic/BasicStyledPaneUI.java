package com.jgoodies.jsdl.core.plaf.basic;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.jsdl.common.builder.FormBuilder;
import com.jgoodies.jsdl.core.pane.AbstractStyledPaneVisualConfiguration;
import com.jgoodies.jsdl.core.pane.StyledPane;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

/**
 * Basic styled dialog pane UI.
 *
 * @see StyledPane
 */
public class BasicStyledPaneUI extends BasicAbstractStyledPaneUI 
{

	// Fields ////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * The pane that we service. We'll keep a reference as we need to access the
	 * model frequently.
	 */
	protected StyledPane styledPane;

	//Public Methods ////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Returns a new instance of <code>BasicStyledPaneUI</code>.
	 * 
	 * @param x
	 *            the {@code StyledPane} to render
	 * @return pane ui
	 */
	public static ComponentUI createUI(JComponent x)
	{
		return new BasicStyledPaneUI();
	}

	/**
	 * Installs this User Interface for the dialog pane. Calls all the install parts
	 * defined by this UI class.
	 * 
	 * @param component
	 *            The pane to install the UI on
	 */
	public void installUI(JComponent component)
	{
		styledPane = (StyledPane) component;
		super.installUI(component);
	}

	/**
	 * Uninstalls this User Interface for the dialog pane. Calls all the uninstall
	 * parts defined by this UI class.
	 * 
	 * @param c
	 *            The component to uninstall the UI on
	 */
	public void uninstallUI(JComponent c)
	{
		super.uninstallUI(c);
		styledPane = null;
	}

	/**
	 * Installs components: header, header area, content, content area and,
	 * if visible, the command content with its command area.
	 */
	protected void installComponents()
	{
		AbstractStyledPaneVisualConfiguration visualConfiguration = styledPane.getVisualConfiguration();
		
		FormBuilder builder = FormBuilder.create()
				.columns(getHorizontalLayoutSpec())
				.rows(getVerticalLayoutSpec());
		
		// set background
		Color dialogBackground = styledPane.getBackground();
		if (dialogBackground != null) builder.background(dialogBackground);
		
		builder.add(styledPane.getHeader())
			.xywh(2, 2, 2, 1);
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
		if (abstractStyledPane.isCommandContentVisible()) {
			JComponent commandContent = buildCommandContent();
			builder.add(commandContent)
				.xyw(2, 7, 2, CellConstraints.FILL, CellConstraints.CENTER);
			
			builder.add(visualConfiguration.getCommandArea())
					.xyw(1, 7, 4);
		}

		// Add region
		styledPane.add(builder.build(), new CellConstraints(1, 1));
		
	}
	
	/**
	 * Builds the default header area.
	 * @return header area
	 */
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
	
	// Helper Code //////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Checks and answers whether the styled pane has a header or a header area.
	 * 
	 * @return {@code true} if the header or the header area exists
	 */
	protected boolean hasHeader()
	{
		return styledPane.getHeader() != null
				|| styledPane.getVisualConfiguration().getHeaderArea() != null;
	}
}
