/*
 * Shows a property editor with a list of categories on the left and, on the right, a title label
 * above a card panel holding the selected category's component. Construction builds the list,
 * label and card panel and registers the selection listener before any tab exists. Each addTab
 * call then appends a TabInfo to the list model and a card keyed by its plain text. When the list
 * selection settles, the handler reads the selected TabInfo, updates the title label and shows the
 * card with the same key, so list entries and cards stay paired by that text.
 */
package com.jgoodies.jsdl.core.pane.property;

import com.jgoodies.application.listener.ListSelectionListener;
import com.jgoodies.application.listener.Listeners;
import com.jgoodies.common.base.Preconditions;
import com.jgoodies.common.swing.MnemonicUtils;
import com.jgoodies.forms.layout.Sizes;
import com.jgoodies.jsdl.common.builder.FormBuilder;
import com.jgoodies.jsdl.component.JGComponentFactory;
import com.jgoodies.jsdl.component.renderer.JGDefaultListCellRenderer;
import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.core.internal.JSDLCardPanel;
import com.jgoodies.jsdl.core.internal.JSDLCoreResources;
import com.jgoodies.jsdl.core.internal.PropertyPaneAction;
import com.jgoodies.jsdl.core.internal.TabInfo;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;

/**
 * A property pane that displays a list of categories on the left side 
 * and the selected category's content to the right. Category selection
 * performed on the left is reflected on the right side.
 * 
 * @see ListPropertyPaneBuilder
 * @see PropertyPaneModel
 */
public final class ListPropertyPane extends PropertyPane {

    private static final String UI_CLASS_ID = "JSDL.ListPropertyPaneUI";
    
    
    /**
     * Holds one TabInfo per added tab in insertion order; the list displays it and its entries
     * name the cards in cardPanel.
     */
    private final DefaultListModel listModel = new DefaultListModel();
    /**
     * These three are created in initComponents during construction; addTabImpl and the selection
     * handler rely on that having run first.
     */
    private JList   tabList;
    private JLabel     titleLabel;
    private JSDLCardPanel cardPanel;
    
    
    public ListPropertyPane() {
        // Uses the plain OK and Cancel command values, without an Apply command.
        this(CommandValue.OK, CommandValue.CANCEL);
    }

    
    public ListPropertyPane(Object okObject, Object cancelObject) {
        this(new Object[] {okObject, cancelObject });
    }

    
    public ListPropertyPane(Object okObject, Object cancelObject, Object applyObject) {
        this(new Object[] {okObject, cancelObject, applyObject });
    }


    /**
     * Constructs and initializes a {@code ListPropertyPane} with
     * the given {@code PropertyPaneModel}.
     * 
     * @param model   the model that handles this pane's commands
     */
    public ListPropertyPane(PropertyPaneModel model) {
        this(PropertyPaneAction.createOKCancelApplyActionsFor(model));
    }
    

    private ListPropertyPane(Object[] commitObjects) {
        // Passes null content first because the content needs the list, label and card panel,
        // which buildContent creates and which are installed right after.
        super(null, commitObjects);
        setContent(buildContent());
    }

    
    // API **************************************************************
    
    public void addTab(String plainTabText, JComponent tabComponent) {
        // A null marked title makes the title label show the plain tab text without a mnemonic.
        addTabImpl(plainTabText, null, tabComponent);
    }
    
    
    public void addTab(String plainTabText, String markedTitleText, JComponent tabComponent) {
        // Unlike the two-argument variant, an explicit title must be non-blank and is rejected
        // before anything is added.
        Preconditions.checkNotBlank(markedTitleText, 
                "The %1$s must not be null, empty, or whitespace.", "marked title text");
        addTabImpl(plainTabText, markedTitleText, tabComponent);
    }
    
    
    /**
     * Package-private so ListPropertyPaneBuilder can pass a null title straight through without
     * the title check.
     */
    void addTabImpl(String plainTabText, String markedTitleText, JComponent tabComponent) {
        Preconditions.checkNotBlank(plainTabText, 
                "The %1$s must not be null, empty, or whitespace.", "tab text");
        Preconditions.checkNotNull(tabComponent, 
                "The %1$s must not be null.", "tab component");
        
        listModel.addElement(new TabInfo(plainTabText, markedTitleText));
        // The plain tab text is the card key; onListSelectionChanged later shows the card using
        // the same text taken from the TabInfo.
        cardPanel.add(plainTabText, tabComponent);
        // Selecting when the first tab arrives fires the selection handler, which fills the title
        // label and shows that tab's card; later tabs keep the current selection.
        if (listModel.getSize() == 1) {
            tabList.setSelectedIndex(0);
        }
    }

    
    // Overriding superclass method ****************************************
    
    @Override
    protected String layoutGroup() {
        return "ListPropertyPane";
    }


    
    // Init GUI components **************************************************
    
    private void initComponents() {
        tabList = new JList(listModel);
        tabList.setCellRenderer(new TabListCellRenderer());
        tabList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tabList.setSelectedIndex(0);
        tabList.setBorder(new EmptyBorder(2, 2, 2, 2));
        // A fixed height of 12 vertical dialog units, converted to pixels for this list, gives
        // every row the same height.
        tabList.setFixedCellHeight(Sizes.dialogUnitYAsPixel(12, tabList));
        tabList.getAccessibleContext().setAccessibleName(
                JSDLCoreResources.getAccessibilityString(
                        "ListPropertyPane.tabList.accessibleName"));
        tabList.getAccessibleContext().setAccessibleDescription(
                JSDLCoreResources.getAccessibilityString(
                        "ListPropertyPane.tabList.accessibleDescription"));
        
        titleLabel = JGComponentFactory.getCurrent().createAntiAliasedLabel("Tab Title");
        titleLabel.setFont(UIManager.getFont("ListPropertyPane.tabTitle.font"));
        titleLabel.setForeground(UIManager.getColor("ListPropertyPane.tabTitle.foreground"));

        cardPanel = new JSDLCardPanel();
        cardPanel.setOpaque(false);
    }

    
    
    // Add Listener *********************************************************
    
    private void initEventHandling() {
        // Registers this pane with the list's selection model so the annotated
        // onListSelectionChanged receives selection events; tabList must already exist here.
        Listeners.addListSelectionListener(tabList.getSelectionModel(), this);
    }
    

    // Build the Panel ******************************************************
    
    private JComponent buildContent() {
        initComponents();
        initEventHandling();
        
        // Gap sizes are read from UIManager as integers and inserted as dlu values into the column
        // and row specs below.
        int gapListTabs  = UIManager.getInt("ListPropertyPane.default.gap.listTabs");
        int gapTitleTabs = UIManager.getInt("ListPropertyPane.default.gap.titleTabs");
        
        // Column 1 holds the list, at least 75dlu wide, spanning all three rows. Column 3 grows,
        // with the title in row 1 and the card panel in row 3, which is at least 180dlu high and
        // fills the extra space.
        return FormBuilder.create()
            .columns("[75dlu,pref], %sdlu, pref:grow", gapListTabs)
            .rows(  "p, %sdlu, fill:[180dlu,p]:grow", gapTitleTabs)
            .add(tabList).xywh(1, 1, 1, 3)
            .add(titleLabel).xy(3, 1)
            .add(cardPanel).xy(3, 3)
            .build();
    }

    
    @Override
    public String getUIClassID() {
        return UI_CLASS_ID;
    }
    
    
    // Event Handling ******************************************************
    
    @ListSelectionListener
    public void onListSelectionChanged(ListSelectionEvent evt) {
        // Skips intermediate events while the selection is still adjusting, so the title and card
        // update once per final selection.
        if (evt.getValueIsAdjusting()) {
            return;
        }
        TabInfo tabInfo = getSelectedTab();
        // The value is null when nothing is selected, for example on an empty list; then the label
        // and card stay as they were.
        if (tabInfo != null) {
            setTabTitle(tabInfo);
            setTab(tabInfo);
        }
    }
    
    
    private TabInfo getSelectedTab() {
        return (TabInfo) tabList.getSelectedValue();
    }
    
    
    private void setTabTitle(TabInfo info) {
        // A marked title sets the text and mnemonic through MnemonicUtils. Otherwise the plain
        // text is shown and the mnemonic is reset to 0, so one left by a previously selected
        // marked title does not linger.
        if (info.getMarkedTitleText() != null) {
            MnemonicUtils.configure(titleLabel, info.getMarkedTitleText());
        } else {
            titleLabel.setText(info.getTabText());
            titleLabel.setDisplayedMnemonic(0);
        }
    }
    
    
    private void setTab(TabInfo info) {
        cardPanel.showCard(info.getTabText());
    }
    
    
    
    // Helper Classes ******************************************************
    
    static final class TabListCellRenderer extends JGDefaultListCellRenderer<TabInfo> {
        
        @Override
        protected void setValue(TabInfo value) {
            // The list always shows the plain tab text, even when a separate marked title exists
            // for the label.
            setText(value.getTabText());
        }
        
    }

    
    
}
