package com.jgoodies.jsdl.core.internal;

/**
 * Information about texts that shall be used for a particular tab.
 */
public final class TabInfo
{
	private final String tabText;
	private final String markedTitleText;

	public TabInfo(
		String plainTabText,
		String markedTitleText)
	{
		this.tabText = plainTabText;
		this.markedTitleText = markedTitleText;
	}

	public String getTabText()
	{
		return tabText;
	}

	public String getMarkedTitleText()
	{
		return markedTitleText;
	}
}
