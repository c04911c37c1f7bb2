package com.jgoodies.jsdl.core.pane.property;

import com.jgoodies.application.listener.Listeners;
import com.jgoodies.application.listener.TreeSelectionListener;
import com.jgoodies.common.base.Preconditions;
import com.jgoodies.common.swing.MnemonicUtils;
import com.jgoodies.forms.layout.Sizes;
import com.jgoodies.jsdl.common.builder.FormBuilder;
import com.jgoodies.jsdl.component.JGComponentFactory;
import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.core.internal.JSDLCardPanel;
import com.jgoodies.jsdl.core.internal.JSDLCoreResources;
import com.jgoodies.jsdl.core.internal.PropertyPaneAction;
import com.jgoodies.jsdl.core.internal.TabInfo;

import java.util.Enumeration;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * {@code TreePropertyPane} is a master/detail controller with a tree of
 * modification tabs. It supports a selection panel and a modification
 * panel, and multiple commit, cancel, or apply actions at its button area.
 * The modification tabs can be selected at a tree of tabs with
 * one or more levels.<br>
 * The title label shows the title of the selected tab.
 *
 * @see JTree
 * @see DefaultMutableTreeNode
 * @see DefaultTreeModel
 */
public final class TreePropertyPane
		extends PropertyPane {

	private final DefaultMutableTreeNode rootNode;
	private final DefaultTreeModel treeModel;
	private JTree tabTree;
	private JLabel titleLabel;
	private JSDLCardPanel cardPanel;

	// Instance Creation ****************************************************

	/**
	 * Creates a {@code TreePropertyPane} with default labels for
	 * the transactional OK and Cancel actions.
	 */
	public TreePropertyPane() {
		this(CommandValue.OK, CommandValue.CANCEL);
	}

	/**
	 * Creates a tree-based {@code PropertyPane} with the given labels for
	 * the OK and Cancel actions.
	 *
	 * @param okObject     typically {@code String} or {@code Control}
	 * @param cancelObject typically {@code String} or {@code Control}
	 */
	public TreePropertyPane(Object okObject, Object cancelObject) {
		this(new Object[]{okObject, cancelObject});
	}

	/**
	 * Creates a tree-based {@code PropertyPane} with the given labels for
	 * the OK, Cancel, and Apply actions.
	 *
	 * @param okObject     typically {@code String} or {@code Control}
	 * @param cancelObject typically {@code String} or {@code Control}
	 * @param applyObject  typically {@code String} or {@code Control}
	 */
	public TreePropertyPane(Object okObject, Object cancelObject, Object applyObject) {
		this(new Object[]{okObject, cancelObject, applyObject});
	}

	/**
	 * Creates a TreePropertyPane with default action bindings
	 * and using the given PropertyPaneModel for requesting commit and cancel.
	 *
	 * @param model the PropertyPaneModel used to request actions
	 * @throws NullPointerException if the given model is {@code null}
	 */
	public TreePropertyPane(PropertyPaneModel model) {
		this(PropertyPaneAction.createOKCancelApplyActionsFor(model));
	}

	/**
	 * Creates the TreePropertyPane with the given commit objects.
	 *
	 * @param commitObjects typically {@code String} or {@code Control} objects
	 */
	private TreePropertyPane(Object[] commitObjects) {
		super(null, commitObjects);
		this.rootNode = new DefaultMutableTreeNode(new TabInfo("Root", null));
		this.treeModel = new DefaultTreeModel(rootNode);
		this.setContent(buildContent());
	}

	/**
	 * Adds the given form component as a tab
	 * to the TreePropertyPane's root node.
	 *
	 * @param plainTabText text to be used as tree label text and as tab name
	 * @param tabComponent the modification form of the tab
	 * @return the added tree node, never {@code null}
	 */
	public DefaultMutableTreeNode addTab(String plainTabText, JComponent tabComponent) {
		return addTabImpl(rootNode, plainTabText, null, tabComponent);
	}

	/**
	 * Adds a tab with the given texts and component to the TreePropertyPane's
	 * root node.
	 *
	 * @param plainTabText    text to be used as tree label text and as tab name
	 * @param markedTitleText the title text, possibly marked with a mnemonic
	 * @param tabComponent    the component to be displayed when this tab is selected
	 * @return the added tree node, never {@code null}
	 */
	public DefaultMutableTreeNode addTab(String plainTabText, String markedTitleText,
	                                     JComponent tabComponent) {
		Preconditions.checkNotBlank(markedTitleText, "The %1$s must not be null, empty, or whitespace.", "title text");
		return addTabImpl(rootNode, plainTabText, markedTitleText, tabComponent);
	}

	/**
	 * Adds a tab with the given text and component to the given parent node.
	 *
	 * @param parent       the parent tree node
	 * @param plainTabText text to be used as tree label text and as tab name
	 * @param tabComponent the component to be displayed when this tab is selected
	 * @return the added tree node, never {@code null}
	 */
	public DefaultMutableTreeNode addTab(DefaultMutableTreeNode parent, String plainTabText,
	                                     JComponent tabComponent) {
		return addTabImpl(parent, plainTabText, null, tabComponent);
	}

	/**
	 * Adds a tab with the given texts and component to the given parent node.
	 * The title text supports mnemonics, the text within the tree does not.
	 *
	 * @param parent          the parent tree node
	 * @param plainTabText    text to be used as tree label text and as tab name
	 * @param markedTitleText the title text, possibly marked with a mnemonic
	 * @param tabComponent    the component to be displayed when this tab is selected
	 * @return the added tree node, never {@code null}
	 */
	public DefaultMutableTreeNode addTab(DefaultMutableTreeNode parent, String plainTabText,
	                                     String markedTitleText, JComponent tabComponent) {
		Preconditions.checkNotBlank(markedTitleText, "The %1$s must not be null, empty, or whitespace.", "title text");
		return addTabImpl(parent, plainTabText, markedTitleText, tabComponent);
	}

	/**
	 * Adds a TabInfo node to the given parent node and the tab component
	 * to the card panel.
	 *
	 * @param parent          the parent tree node
	 * @param plainTabText    text to be used as tree label text and as tab name
	 * @param markedTitleText the title text, possibly marked with a mnemonic, or {@code null}
	 * @param tabComponent    the component to be displayed when this tab is selected
	 * @return the added tree node, never {@code null}
	 */
	private DefaultMutableTreeNode addTabImpl(DefaultMutableTreeNode parent, String plainTabText,
	                                          String markedTitleText, JComponent tabComponent) {
		Preconditions.checkNotNull(parent, "The %1$s must not be null.", "parent");
		Preconditions.checkNotNull(tabComponent, "The %1$s must not be null.", "tab component");
		Preconditions.checkNotBlank(plainTabText, "The %1$s must not be null, empty, or whitespace.", "tab text");

		cardPanel.add(plainTabText, tabComponent);

		DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(new TabInfo(plainTabText, markedTitleText));
		parent.add(newNode);
		treeModel.nodesWereInserted(parent, new int[]{parent.getChildCount() - 1});

		// check if this is the first nested tab while nothing is selected
		if (parent != rootNode && tabTree.getSelectionCount() == 0) {
			// and select it
			tabTree.expandPath(new TreePath(parent.getPath()));
			tabTree.setSelectionPath(new TreePath(newNode.getPath()));
		}

		tabTree.setVisibleRowCount(tabTree.getRowCount());

		return newNode;
	}

	/**
	 * Expands the top-level tree entries. 
	 */
	public void expandTopLevel() {
		Enumeration<?> e = rootNode.children();
		while (e.hasMoreElements()) {
			DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) e.nextElement();
			tabTree.expandPath(new TreePath(treeNode.getPath()));
		}
	}


	/**
	 * Sets whether the tree shows handles for its top-level nodes.
	 * 
	 * @param show whether to show or hide the tree's root handles 
	 */
	public void setShowRootHandles(boolean show) {
		tabTree.setShowsRootHandles(show);
	}

	public void setSelectionRow(int rowIndex) {
		tabTree.setSelectionRow(rowIndex);
	}

	// Overriding Superclass Behavior ***************************************

	@Override
	protected String layoutGroup() {
		return "ListPropertyPane";
	}

	// Initializing *********************************************************

	/**
	 * Initializes the components used in this PropertyPane.
	 */
	private void initComponents() {
		tabTree = new TabTree(treeModel);
		tabTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		tabTree.setRootVisible(false);
		tabTree.setBorder(new EmptyBorder(2, 2, 2, 2));
		tabTree.setShowsRootHandles(true);
		tabTree.setRowHeight(Sizes.dialogUnitYAsPixel(12, tabTree));
		tabTree.setCellRenderer(new TabTreeCellRenderer());
		tabTree.getAccessibleContext().setAccessibleName(
				JSDLCoreResources.getAccessibilityString("TreePropertyPane.tabTree.accessibleName"));
		tabTree.getAccessibleContext().setAccessibleDescription(
				JSDLCoreResources.getAccessibilityString("TreePropertyPane.tabTree.accessibleDescription"));

		titleLabel = JGComponentFactory.getCurrent().createAntiAliasedLabel("Tab Title");
		titleLabel.setFont(UIManager.getFont("ListPropertyPane.tabTitle.font"));
		titleLabel.setForeground(UIManager.getColor("ListPropertyPane.tabTitle.foreground"));

		cardPanel = new JSDLCardPanel();
		cardPanel.setOpaque(false);
	}

	/**
	 * Initializes the event handling using the Listeners library.
	 */
	private void initEventHandling() {
		Listeners.addTreeSelectionListener(tabTree.getSelectionModel(), this);
	}

	// Building *************************************************************

	/**
	 * Builds the content panel.
	 *
	 * @return the built content panel of this PropertyPane
	 */
	private JComponent buildContent() {
		initComponents();
		initEventHandling();
		int gapListTabs = UIManager.getInt("ListPropertyPane.default.gap.listTabs");
		int gapTitleTabs = UIManager.getInt("ListPropertyPane.default.gap.titleTabs");
		return FormBuilder.create()
				.columns("[75dlu,pref], %sdlu, pref:grow", gapListTabs)
				.rows("p, %sdlu, fill:[180dlu,p]:grow", gapTitleTabs)
				.add(tabTree).xywh(1, 1, 1, 3)
				.add(titleLabel).xy(3, 1)
				.add(cardPanel).xy(3, 3)
				.build();
	}

	// Overriding Superclass Behavior ***************************************

	/**
	 * Returns the name of the UI class; here {@code "JSDL.TreePropertyPaneUI"}.
	 *
	 * @return the name of the UI class
	 */
	@Override
	public String getUIClassID() {
		return UI_CLASS_ID;
	}

	/**
	 * The UI class ID of this pane.
	 */
	private static final String UI_CLASS_ID = "JSDL.TreePropertyPaneUI";

	// Event Handling *******************************************************

	/**
	 * Called by the tab tree when the tab selection changes.
	 *
	 * @param evt the event that characterizes the selection change
	 */
	@TreeSelectionListener
	public void onTreeSelectionChanged(TreeSelectionEvent evt) {
		TabInfo tab = getSelectedTab();
		if (tab != null) {
			setTabTitle(tab);
			setTab(tab);
		}
	}

	// Event Handling Helper Code *******************************************

	/**
	 * Looks up and returns the selected tab.
	 *
	 * @return the currently selected tab or {@code null} if no tab is selected
	 */
	private TabInfo getSelectedTab() {
		TreePath selectionPath = tabTree.getSelectionPath();
		if (selectionPath == null) {
			return null;
		}
		Object selection = selectionPath.getLastPathComponent();
		if (selection == null) {
			return null;
		}
		DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) selection;
		return (TabInfo) selectedNode.getUserObject();
	}

	/**
	 * Sets the title of the currently selected tab.
	 *
	 * @param info the currently selected tab
	 */
	private void setTabTitle(TabInfo info) {
		if (info.getMarkedTitleText() != null) {
			MnemonicUtils.configure(titleLabel, info.getMarkedTitleText()); // supports mnemonics
		} else {
			titleLabel.setText(info.getTabText());
			titleLabel.setDisplayedMnemonic(0);
		}
	}

	/**
	 * Shows the card of the currently selected tab.
	 *
	 * @param info the currently selected tab
	 */
	private void setTab(TabInfo info) {
		cardPanel.showCard(info.getTabText());
	}


	// Tab Tree Class ***************************************

	/**
	 * A JTree that presents the TabInfo's tab text rather than the TabInfo itself.
	 */
	static final class TabTree extends JTree {

		/**
		 * Creates a JTree with the specified model.
		 *
		 * @param model the model this JTree is build on
		 */
		TabTree(TreeModel model) {
			super(model);
		}

		/**
		 * Returns the <code>String</code> to display for the passed in model element,
		 * the tab text of the node's <code>TabInfo</code>.
		 *
		 * @param value    the tree node being displayed
		 * @param selected true if the node is selected
		 * @param expanded true if the node is expanded
		 * @param leaf     true if the node has no children
		 * @param row      an integer specifying the node's display row, where 0 is the first row in the display
		 * @param hasFocus true if the node has the focus
		 * @return the <code>String</code> to display for the passed in model element
		 */
		@Override
		public String convertValueToText(Object value, boolean selected, boolean expanded,
		                                 boolean leaf, int row, boolean hasFocus) {

			DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
			TabInfo info = (TabInfo) node.getUserObject();

			return super.convertValueToText(info.getTabText(), selected, expanded, leaf, row, hasFocus);
		}

	}

	// Tab Tree Cell Renderer Class ***************************************

	/**
	 * A tree cell renderer without open, closed, and leaf icons.
	 *
	 * @see TabTree
	 */
	static final class TabTreeCellRenderer extends DefaultTreeCellRenderer {

		TabTreeCellRenderer() {
			setOpenIcon(null);
			setClosedIcon(null);
			setLeafIcon(null);
		}
	}

}  // TreePropertyPane
