/*
 * Lays out wizard pages as cards in a card panel and drives four shared Back, Next, Finish and
 * Cancel actions from whichever page the WizardModel currently holds. addPage builds a card for
 * each page, registers it under a sequential id and makes the first added page current. The
 * model's "wizardPage" change reaches WizardPageChangeHandler, which moves the enablement-and-text
 * listener from the old page model to the new one and calls changePage. changePage copies the new
 * page model's texts and enabled states into the actions, rebuilds the visible command buttons and
 * default button, shows the card and then moves focus later on the event queue. While a page is
 * current, its property changes keep the actions in sync, and each action forwards a button press
 * to the current page model.
 */
package com.jgoodies.jsdl.core.pane.wizard;

import com.jgoodies.common.base.Preconditions;
import com.jgoodies.common.base.Strings;
import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.Sizes;
import com.jgoodies.jsdl.common.action.AbstractMnemonicAction;
import com.jgoodies.jsdl.common.builder.FormBuilder;
import com.jgoodies.jsdl.common.focus.JGLayoutFocusTraversalPolicy;
import com.jgoodies.jsdl.component.JGComponentFactory;
import com.jgoodies.jsdl.component.util.TextComponentUtils;
import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.core.MessageType;
import com.jgoodies.jsdl.core.internal.JSDLAccessibleRole;
import com.jgoodies.jsdl.core.internal.JSDLCardPanel;
import com.jgoodies.jsdl.core.internal.JSDLCoreResources;
import com.jgoodies.jsdl.core.pane.AbstractStyledPane;
import com.jgoodies.jsdl.core.util.JSDLUtils;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.EventObject;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.accessibility.AccessibleRole;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * Displays a series of wizard pages as cards and provides the
 * Back, Next, Finish and Cancel commands for the current page.
 * 
 * The behavior of each page is described by its {@link WizardPageModel}.
 * 
 * <B>Properties</B><BR>
 * This bean fires {@link java.beans.PropertyChangeEvent}s
 * when the Back text changes.
 **/

public final class WizardPane extends AbstractStyledPane {
	
	// CONSTANTS ******************************************************************
	
	/**
	 * The name of the <em>Back Text</em> property.
	 * @see #getBackText()
	 * @see #setBackText(String)
	 */
	public static final String PROPERTY_BACK_TEXT = "backText";

    
	/**
	 * Returned by getUIClassID so the look and feel can pick the delegate that renders this pane.
	 */
	private static final String UI_CLASS_ID = "JSDL.WizardPaneUI";
	
	 // INSTANCE VARIABLES *******************************************************
	
	
    private final WizardModel wizardModel;

    /**
     * One action per command, shared by all pages; changePage and the change handler re-point
     * their texts and enabled states to the current page model.
     */
    private final WizardAction backAction;
    private final WizardAction nextAction;
    private final WizardAction finishAction;
    private final WizardAction cancelAction;

    /**
     * Attached only to the current page model at any time. WizardPageChangeHandler removes it from
     * the old page model and adds it to the new one.
     */
    private final PropertyChangeListener actionEnablementHandler;

    private String backText;

    /**
     * Counter that produces card ids "0", "1", "2", … in the order pages are added. It only grows,
     * so each card id is unique.
     */
    private int pageNo;
    /**
     * Maps each added page to its card id so that changePage can show the card for a page.
     */
    private final Map<WizardPage, String> pageMap;


    // INSTANTIATION ***********************************************************
    
    /**
     * Creates a wizard pane with the default Back text.
     * 
     * @param wizardModel the model that holds the current wizard page
     */
    public WizardPane(WizardModel wizardModel) {
        // A null Back text makes the other constructor fall back to the localized common label.
        this(wizardModel, null);
    }

    public WizardPane(
        WizardModel wizardModel,
        String backText) {
        // The content must be a JSDLCardPanel, because getCardPanel casts getContent() to that
        // type.
        super(MessageType.PLAIN, new JSDLCardPanel());
        getContent().setOpaque(false);

        this.wizardModel = wizardModel;
        // setBackText runs while backAction is still null, which is why setBackText guards its
        // call to backAction.setName. The old value fired here is null.
        this.setBackText(
            backText != null ? backText : JSDLCoreResources.getMarkedCommonLabel("common.wizard.back"));
        // Only Back gets a text at construction. Next, Finish and Cancel get their texts from the
        // page model in changePage.
        this.backAction =
            new WizardAction(CommandValue.BACK, wizardModel, this.getBackText());
        this.nextAction =
            new WizardAction(CommandValue.NEXT, wizardModel, null);
        this.finishAction =
            new WizardAction(CommandValue.FINISH, wizardModel, null);
        this.cancelAction =
            new WizardAction(CommandValue.CANCEL, wizardModel, null);

        this.pageNo = 0;
        this.pageMap = new HashMap<WizardPage, String>();
        // Created before the page listener is registered, so it already exists when the first page
        // change needs to attach it.
        this.actionEnablementHandler = new EnablementAndTextChangeHandler();
        // Only "wizardPage" changes trigger a page switch. Other WizardModel properties are not
        // observed here.
        wizardModel.addPropertyChangeListener(
            "wizardPage",
            new WizardPageChangeHandler());

        updateUI();
    }

    
    // CORE LOGIC ***********************************************************
    
    /** 
     * A new wizard page has to be added before showing it.
     * The first added page becomes the current page.
     * 
     * @param page the wizard page to add
     */
    public void addPage(WizardPage page) {
   	
    		Preconditions.checkNotNull(
    			page, 
    			"The wizard page to add must not be null.");
    		
        // For example, the third page added gets id "2". If the same page is added twice, the map
        // entry points to the newer card and the older card stays in the card panel.
        String pageId = String.valueOf(pageNo++);
        getCardPanel().add(pageId, buildCard(page));
        // The id is stored before the page becomes current. If the order were reversed, the
        // model's page change would reach changePage while pageMap had no entry for the page, and
        // the checkState there would throw.
        pageMap.put(page, pageId);
        // Only the first added page becomes current. Later pages are shown only when the model is
        // switched to them.
        if (getWizardPage() == null) {
            getWizardModel().setWizardPage(page);
        }
    }
    /**
     * Returns the text used on the <em>Back</em> button.
     *
     * @return the text used on the the Back button
     * @see #setBackText(String)
     */
    public String getBackText() {
        return backText;
    }    

    /**
     * Sets the text to be used on the <em>Back</em> button.
     *
     * @param newText the text used on the the Back button
     * @see #getBackText()
     */
    public void setBackText(String newText) {
    		
    		// Rejects null, empty and whitespace-only text, so the Back button never shows an
    		// empty label.
    		Preconditions.checkNotBlank(
    			newText, 
    			"The Back text must not be null, empty or whitespace.");
    	
        String oldText = getBackText();
        backText = newText;
        // This check is needed because the constructor calls this method before backAction is
        // assigned.
        if (backAction != null) {
            backAction.setName(newText);
        }
        firePropertyChange(PROPERTY_BACK_TEXT, oldText, newText);
    }
    
    public WizardModel getWizardModel() {
        return wizardModel;
    }

    public WizardPage getWizardPage() {
        return getWizardModel().getWizardPage();
    }

    public WizardPageModel getWizardPageModel() {
        // Null until the first page has been added and made current.
        return (getWizardPage() == null)
            ? null
            : getWizardPage().getPageModel();
    }
    
    @Override
	protected void windowClosing(EventObject e) {
    		 // Before any page is current, closing the window is ignored here.
    		 WizardPageModel pageModel = getWizardPageModel();
    		 // Let the current page model react to the closing
		    if (pageModel != null) {
		        pageModel.onWindowClosing(e);
		        }
		    	}
    
    
    // ABSTRACT STYLED PANE **************************************************//
    
    /**
     * Wizard panes do not support a header area.
     * 
     * @throws UnsupportedOperationException always
     */
    @Override
    public void setHeaderArea(JComponent newArea) {
    	
    	throw new UnsupportedOperationException("WizardPanes don't support a "
		+ "header area. Use a content area or pane background instead.");
    }
    
    @Override
    protected void setCommitButtons(JButton... commitButtons) {
        // The first button starts as the default. updateCommitButtons then sets the page's real
        // default command.
        this.commitButtons = commitButtons;
        this.defaultButton = commitButtons.length == 0 ? null : commitButtons[0]; // initial default
		// The whole command bar is rebuilt each time, so it reflects the current buttons and the
		// page's additional command content.
		setCommandBar(buildDefaultCommandBar());
    }

    /**
     * Builds and answers the default command bar: the current page's
     * additional command content, if any, followed by the commit buttons.
     */
    @Override
    protected JComponent buildDefaultCommandBar() {
        
    	checkValidButtons();
        ButtonBarBuilder builder = ButtonBarBuilder.create();
        
        // Page-specific content goes at the left, followed by a 9 dlu strut. The glue then pushes
        // the commit buttons to the right edge.
        if (getWizardModel() != null
            && getWizardPage().getAdditionalCommandContent() != null) {
            builder.addFixed(getWizardPage().getAdditionalCommandContent());
            builder.addStrut(Sizes.DLUX9);
        }

        builder.addGlue();
        // A related gap goes between neighbouring buttons only, so n buttons get n - 1 gaps.
        for (int i = 0; i < commitButtons.length; i++) {
            if (i > 0) {
                builder.addRelatedGap();
            }
            builder.addButton(commitButtons[i]);
        }

        // Focus moves through the bar in layout order and is handled by the bar's own policy.
        builder.build().setFocusTraversalPolicy(new JGLayoutFocusTraversalPolicy());
        builder.build().setFocusTraversalPolicyProvider(true);
        return builder.build();
    }    

    /**
     * Answers the component that should have initial focus.
     *
     * @return the initial focus owner
     */
    @Override
    public Component getInitialFocusOwner() {
        // Delegates to the current page. The result may be null when the page names no focus
        // owner.
        return getWizardPage().getDefaultFocusOwner();
    }

    /**
     * Answers the layout group of this pane.
     */
    @Override
    protected String layoutGroup() {
    		// Identifies this pane's group by name, separate from other styled panes.
    		return "WizardPane";
	}
    /**
     * Returns the name of the L&amp;F class that renders this component.
     *
     * @return  the string "JSDL.WizardPaneUI"
     * @see javax.swing.JComponent#getUIClassID
     * @see javax.swing.UIDefaults#getUI
     */
    @Override
    public String getUIClassID() {
        return UI_CLASS_ID;
    }
    
    @Override
    protected AccessibleRole getAccessibleRole() {
        // Exposes the pane to accessibility tools with the wizard-pane role rather than a generic
        // one.
        return JSDLAccessibleRole.WIZARD_PANE;
    }
    

    private JSDLCardPanel getCardPanel() {
        return (JSDLCardPanel)getContent();
    }    

    
    // INTERNAL ***************************************************************
    
    private JComponent buildCard(WizardPage page) {
        return new WizardPageBuilder(this, page).build();
    }    
    
    /**
     * Prefers the page's own focus owner. Otherwise the focus choice is handed to JSDLUtils
     * together with the command buttons and the current default button.
     */
    private void transferFocusToPage() {
        if (getWizardPage().getDefaultFocusOwner() != null) {
            getWizardPage().getDefaultFocusOwner().requestFocusInWindow();
        } else {
            JSDLUtils.transferFocusToDefaultOwner(
            	this, commandButtons(), defaultButton);
        }
    }

    /**
     * Builds the button list in a fixed order: Back, Next, Finish, Cancel, skipping hidden ones.
     * For example, a page with Back and Finish hidden gets Next and Cancel.
     */
    private void updateCommitButtons() {
        List<Action> commitActions = new LinkedList<Action>();
        WizardPageModel model = getWizardPageModel();
        if (model.isBackVisible()) {
            commitActions.add(backAction);
        }
        if (model.isNextVisible()) {
            commitActions.add(nextAction);
        }
        if (model.isFinishVisible()) {
            commitActions.add(finishAction);
        }
        if (model.isCancelVisible()) {
            commitActions.add(cancelAction);
        }
        setCommitCommands(commitActions.toArray());
        // The Cancel command is registered only when its button is shown.
        if (model.isCancelVisible()) {
            setCancelCommand(cancelAction);
        }
        WizardPageModel.PageCommand defaultCommand = model.getDefaultCommand();
        // A null default command leaves the page with no default button, so ENTER triggers no
        // command.
        if (defaultCommand == null) {
            setDefaultButton(null);
            return;
        }
        // Each case first checks that the chosen button is visible. A NEXT default on a page with
        // Next hidden throws IllegalStateException through checkVisibleDefaultButton.
        switch (defaultCommand) {
            case BACK:
                checkVisibleDefaultButton(model.isBackVisible(), "Back");
                setDefaultCommand(backAction);
                break;
            case NEXT:
                checkVisibleDefaultButton(model.isNextVisible(), "Next");
                setDefaultCommand(nextAction);
                break;
            case FINISH:
                checkVisibleDefaultButton(model.isFinishVisible(), "Finish");
                setDefaultCommand(finishAction);
                break;
            case CANCEL:
                checkVisibleDefaultButton(model.isCancelVisible(), "Cancel");
                setDefaultCommand(cancelAction);
                break;
            default:
                throw new IllegalStateException("Unknown default command: " + defaultCommand);
        }
        setDefaultButton(defaultButton);
    }
    
    private static void checkVisibleDefaultButton(
    		boolean expression, 
    		String buttonName) {
    	
    	// checkState throws IllegalStateException with the button name filled into the message
    	// when the button is invisible.
    	Preconditions.checkState(
    			expression, 
		"The wizard page's default button %s is invisible.", 
		buttonName);
	}

	/**
	 * The order matters. Actions get texts and enabled states first, then the button bar is
	 * rebuilt from them, and only then is the card shown. Back keeps the pane-wide Back text, so
	 * its name is not rebound.
	 */
	private void changePage(WizardPage oldPage, WizardPage newPage) {
        WizardPageModel newPageModel = newPage.getPageModel();

        // Rebind button properties to those of the new page
        nextAction.setName(newPageModel.getNextText());
        finishAction.setName(newPageModel.getFinishText());
        cancelAction.setName(newPageModel.getCancelText());

        // Update the enabled state.
        backAction.setEnabled(newPageModel.isBackEnabled());
        nextAction.setEnabled(newPageModel.isNextEnabled());
        finishAction.setEnabled(newPageModel.isFinishEnabled());
        cancelAction.setEnabled(newPageModel.isCancelEnabled());

        // Let the action button panel appear/disappear
        updateCommitButtons();

        // Let the content card appear
        String pageId = pageMap.get(newPage);
        // This runs after the buttons have already been switched to the new page. An unregistered
        // page therefore fails after the command bar has been updated.
        Preconditions.checkState(pageId != null, 
        	"A wizard page shall become visible that has not been added to the wizard. \nWizard page=%s", 
        	newPage);
        // Switching the visible card is the only change made to the content area on a page switch.
        getCardPanel().showCard(pageId);

        // Transfer focus to the new page
        EventQueue.invokeLater(
        	new Runnable() {
		            // The focus request runs on a later event-queue turn, so it comes after the
		            // card switch and the command bar rebuild.
		            public void run() {
		                transferFocusToPage();
		            }
		        });
    }    

    
    // ACTIONS ****************************************************************
    
    static final class WizardAction extends AbstractMnemonicAction {
        /**
         * Selects which page-model callback actionPerformed invokes.
         */
        private final CommandValue commandValue;
        /**
         * Used to look up the current page each time the action fires, so one action instance
         * serves every page.
         */
        private final WizardModel wizardModel;

        WizardAction(CommandValue commandValue, WizardModel wizardModel,
            String markedText) {
            super(markedText);
            this.commandValue = commandValue;
            this.wizardModel = wizardModel;
        }

        /**
         * Pending text edits are committed first, so the page model sees the values the user typed
         * before it reacts.
         */
        public void actionPerformed(ActionEvent e) {
            // Commit pending text edits before the page model reacts.
            TextComponentUtils.commitImmediately();
            // Resolved on each press rather than stored, so the press always goes to the page that
            // is current at that moment.
            WizardPageModel pageModel = wizardModel.getWizardPage().getPageModel();
            if (commandValue == CommandValue.BACK) {
                pageModel.onBackPerformed(e);
            } else if (commandValue == CommandValue.NEXT) {
                pageModel.onNextPerformed(e);
            } else if (commandValue == CommandValue.FINISH) {
                pageModel.onFinishPerformed(e);
            } else if (commandValue == CommandValue.CANCEL) {
                pageModel.onCancelPerformed(e);
            } else {
                throw new IllegalStateException("unknown case:" + commandValue);
            }
        }

        @Override
		public String toString() {
            return this.getClass().getName() + "[" + commandValue + "]";
        }
    }    

    
    // HELPER CLASS **********************************************************
    
    private static class WizardPageBuilder {

        /**
         * Builder that lays out one page card: an optional icon in column 1, and the main
         * instruction and page content in the growing column 2.
         */
        private final WizardPane wizardPane;
        private final WizardPage page;

        WizardPageBuilder(WizardPane wizardPane, WizardPage page) {
            this.wizardPane = wizardPane;
            this.page = page;
        }
        
        JComponent build() {
            // When the main instruction acts as the content's label, the top content margin is
            // dropped to 0 dlu so the label sits close to what it labels.
            int marginContentTop = page
                .getMainInstructionLabelsContent() ? 0 : wizardPane
                .getVisualConfiguration()
                .getMarginContentTop();
            // Rows are the header, a gap of getMarginHeaderBottom dlu, a gap of marginContentTop
            // dlu, and the content row that fills and grows. The %1$s and %2$s placeholders take
            // those two margins.
            FormBuilder builder =
                FormBuilder
                    .create()
                    .columns("pref, fill:0:grow")
                    .rows(
                        "p, %1$sdlu, %2$sdlu, f:d:g",
                        wizardPane.getVisualConfiguration().getMarginHeaderBottom(),
                        marginContentTop);

            Component mainInstructionComponent = null;
            // With a blank instruction, row 1 stays empty. The icon is then left out as well, even
            // if the page defines one.
            if (hasMainInstructionText()) {
                Component mainIcon = null;
                if (page.getMainInstructionIcon() != null) {
                    mainIcon = buildMainIcon();
                    builder.add(mainIcon).xy(1, 1, "right, top");
                }
                mainInstructionComponent = buildMainInstruction();

                FontMetrics fontMetrics =
                    mainInstructionComponent.getFontMetrics(mainInstructionComponent.getFont());
                int descent = fontMetrics.getDescent();
                // The top inset shifts the text upward by the font descent. With a descent of 4
                // the inset is (4 - 1) * -2 = -6, moving the text up 6 pixels; a descent of 1
                // gives 0.
                int yOffset = (descent - 1) * (-2);
                if (mainIcon != null) {
                    int mainIconHeight = mainIcon.getPreferredSize().height;
                    int mainInstructionHeight =
                        mainInstructionComponent.getPreferredSize().height;
                    // When the icon is taller than the text, the shift is dropped and the text
                    // stays centered against the icon.
                    if (mainIconHeight > mainInstructionHeight) {
                        yOffset = 0;
                    }
                }
                Insets mainOffset = new Insets(yOffset, 0, 0, 0);
                // Places the text in cell (2, 1) with default horizontal and centered vertical
                // alignment, plus the computed top offset.
                CellConstraints mainConstraints = new CellConstraints(2, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.CENTER, mainOffset);
                
                builder.add(mainInstructionComponent).at(mainConstraints);
            }
            // The content goes in column 2, so it lines up with the instruction text and not with
            // the icon.
            builder.add(page.getPageContent()).xy(2, 4);
            return builder.build();
        }

        private Component buildMainIcon() {
            JLabel label = new JLabel(page.getMainInstructionIcon());
            // UIManager.getInt returns 0 when the key holds no Integer, in which case there is no
            // gap between icon and text.
            int gap = UIManager.getInt("WizardPane.default.gap.mainInstruction.iconText");
            label.setBorder(Borders.createEmptyBorder("0, 0, 0, " + gap + "dlu"));
            return label;
        }

        private JComponent buildMainInstruction() {
            JGComponentFactory factory = JGComponentFactory.getCurrent();
            // An instruction that labels the content becomes an anti-aliased label. Otherwise it
            // becomes static text. Both get the header font and color below.
            JComponent c = page
                .getMainInstructionLabelsContent()
                    ? factory.createAntiAliasedLabel(
                        page.getMainInstructionText())
                    : factory.createStaticText(
                    page.getMainInstructionText());
            c.setFont(wizardPane.getVisualConfiguration().getHeaderFont());
            c.setForeground(wizardPane
                .getVisualConfiguration()
                .getHeaderForeground());
            return c;
        }

        private boolean hasMainInstructionText() {
            // Null, empty and whitespace-only texts all count as having no main instruction.
            return Strings.isNotBlank(page.getMainInstructionText());
        }
    }    
    
    // EVENT HANDLING *********************************************************
    
    private final class WizardPageChangeHandler implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent evt) {
            WizardPage oldPage = (WizardPage) evt.getOldValue();
            WizardPage newPage = (WizardPage) evt.getNewValue();
            // The old page is null on the first page change, which happens in addPage.
            if (oldPage != null) {
                WizardPageModel oldPageModel = oldPage.getPageModel();
                oldPageModel.removePropertyChangeListener(
                    actionEnablementHandler);
            }
            // The listener is attached to the new page model in finally, so it is attached even if
            // changePage throws, for example for an unregistered page or an invisible default
            // button.
            try {
                changePage(oldPage, newPage);
            } finally {
                WizardPageModel newPageModel = newPage.getPageModel();
                newPageModel.addPropertyChangeListener(actionEnablementHandler);
            }
        }
    }    
    
    private final class EnablementAndTextChangeHandler 
    	implements PropertyChangeListener {
        
    	public void propertyChange(PropertyChangeEvent evt) {
           
    		// The event source is the page model that fired it. Since only the current page model
    		// carries this listener, updates reach the actions only for the current page.
    		WizardPageModel pageModel = (WizardPageModel) evt.getSource();
            String propertyName = evt.getPropertyName();
            // Update the wizard actions' enabled state and text.
            if (WizardPageModel.PROPERTY_BACK_ENABLED.equals(propertyName)) {
                backAction.setEnabled(pageModel.isBackEnabled());
                    }
            else if (WizardPageModel.PROPERTY_NEXT_ENABLED.equals(propertyName)) {
                nextAction.setEnabled(pageModel.isNextEnabled());
               }
            else if (WizardPageModel.PROPERTY_FINISH_ENABLED.equals(propertyName)) {
                finishAction.setEnabled(pageModel.isFinishEnabled());
            	}
            else if (WizardPageModel.PROPERTY_CANCEL_ENABLED.equals(propertyName)) {
                cancelAction.setEnabled(pageModel.isCancelEnabled());
            	}
            else if (WizardPageModel.PROPERTY_NEXT_TEXT.equals(propertyName)) {
                nextAction.setName(pageModel.getNextText());
            }
            else if (WizardPageModel.PROPERTY_FINISH_TEXT.equals(propertyName)) {
                finishAction.setName(pageModel.getFinishText());
            	}
            else if (WizardPageModel.PROPERTY_CANCEL_TEXT.equals(propertyName)) {
                cancelAction.setName(pageModel.getCancelText());
           }
       }
    }
}
