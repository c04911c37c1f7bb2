package com.jgoodies.jsdl.core.pane.wizard;

import com.jgoodies.common.bean.ObservableBean2;

import java.awt.event.ActionEvent;
import java.util.EventObject;

/**
 * Describes the user interface of a single page, e.g. the command buttons'
 * visibility and text and the reaction on commands.
 * 
 * 
 * <B>Properties</B><BR>
 * Implementations fire {@link java.beans.PropertyChangeEvent}s
 * with a suitable property name like
 * WizardPageModel.PROPERTY_NEXT_ENABLED, when any wizard page model property changes.
 **/

public interface WizardPageModel extends ObservableBean2 {
	
	// Contants ****************************************************************

	/**
	 * The property changed if isBackEnabled() changes.
	 **/
	String PROPERTY_BACK_ENABLED = "backEnabled";
	
	/**
	 * The property changed if isBackVisible() changes.
	 **/
	String PROPERTY_BACK_VISIBLE = "backVisible";
	
	/**
	 * The property changed if isNextEnabled() changes.
	 **/
	String PROPERTY_NEXT_ENABLED = "nextEnabled";
	
	/**
	 * The property changed if isNextVisible() changes.
	 **/
	String PROPERTY_NEXT_VISIBLE = "nextVisible";
	
	/**
	 * The property changed if getNextText() changes.
	 **/
	String PROPERTY_NEXT_TEXT = "nextText";
	
	/**
	 * The property changed if isFinishEnabled() changes.
	 **/
	String PROPERTY_FINISH_ENABLED = "finishEnabled";
	
	/**
	 * The property changed if isFinishVisible() changes.
	 **/
	String PROPERTY_FINISH_VISIBLE = "finishVisible";
	
	/**
	 * The property changed if getFinishText() changes.
	 **/
	String PROPERTY_FINISH_TEXT = "finishText";
	
	/**
	 * The property changed if isCancelEnabled() changes.
	 **/
	String PROPERTY_CANCEL_ENABLED = "cancelEnabled";
	
	/**
	 * The property changed if isCancelVisible() changes.
	 **/
	String PROPERTY_CANCEL_VISIBLE = "cancelVisible";
	
	/**
	 * The property changed if getCancelText() changes.
	 **/
	String PROPERTY_CANCEL_TEXT = "cancelText";
	
	/**
	 * The property changed if isCancelAllowed() changes.
	 **/
	String PROPERTY_CANCEL_ALLOWED = "cancelAllowed";

	
	/**
	 * Gives access to the WizardModel.
	 *  
	 * @return the wizard model of the wizard pane where this wizard
	 *         page model belongs to.
	 */	
	WizardModel getWizardModel();
	
	// PROPERTY CHANGES ********************************************************
	
	/**
	 * Checks if the back button is enabled.
	 * 
	 * @return <code>true</code> if the back button is enabled, otherwise
	 *         <code>false</code>
	 * @see #isBackVisible()
	 */
	boolean isBackEnabled();
    
    /**
     * Checks if the back button is visible.
     * 
     * @return <code>true</code> if the back button is visible, otherwise
     *         <code>false</code>
     */
    boolean isBackVisible();
    
    
	/**
	 * Checks if the next button is enabled.
	 * 
	 * @return <code>true</code> if the next button is enabled, otherwise
	 *         <code>false</code>
	 * @see #isNextVisible()
	 */
	public boolean isNextEnabled();
	

	/**
	 * Checks if the next button is visible.
	 * 
	 * @return <code>true</code> if the next button is visible, otherwise
	 *         <code>false</code>
	 */    
    boolean isNextVisible();
    
    
    /**
     * Provides the next button label. 
     * 
     * @return the text of the next button
     */
    String getNextText();

    
	/**
	 * Checks if the finish button is enabled.
	 * 
	 * @return <code>true</code> if the finish button is enabled, otherwise
	 *         <code>false</code>
	 * @see #isFinishVisible()
	 */
	boolean isFinishEnabled();
    
    /**
     * Checks if the finish button is visible.
     * 
     * @return <code>true</code> if the finish button is visible, otherwise
     *         <code>false</code>
     */
    boolean isFinishVisible();
    
    /**
     * Provides the finish button label. 
     * 
     * @return the text of the finish button
     */
    String getFinishText();
        
    
    /**
	 * Checks if the cancel button is enabled.
	 * 
	 * @return <code>true</code> if the cancel button is enabled, otherwise
	 *         <code>false</code>
	 * @see #isCancelVisible()
	 */
	public boolean isCancelEnabled();
    
    
    /**
     * Checks if the cancel button is visible.
     * 
     * @return <code>true</code> if the cancel button is visible, otherwise
     *         <code>false</code>
     */
    boolean isCancelVisible();
    
    /**
     * Provides the cancel button label. 
     * 
     * @return the text of the cancel button
     */
    String getCancelText();

    /**
     * Answers whether the user is allowed to cancel the wizard.
     *
     * @return <code>true</code> if the wizard can be canceled.
     */
    boolean isCancelAllowed();


    /**
     * Answers the default wizard page command. The default is used when the user
     * hits the ENTER key. The button of the returned command must be visible,
     * otherwise an IllegalStateException is thrown. If <code>null</code> is
     * returned, the page has no default button.
     *
     * @return the default wizard page command.
     */
    PageCommand getDefaultCommand();

    
	/**
	 * Called when this page is about to become active.
	 */ 
    public abstract void onPageActivating();
	
	
	/**
	 * Called after this page has become active.
	 */
	public abstract void onPageActivated();
	
	
	/**
	 * Called when this page is about to become inactive.
     */ 
    public abstract void onPageDeactivating();
    
    
    // USER INTERACTIONS **********************************************************
    
    /**
     * Handles the action when the user hits the back button.
     * 
     * @param e The ActionEvent object.
     */
    public abstract void onBackPerformed(ActionEvent e);
    
    
    /**
     * Handles the action when the user hits the next button.
     * 
     * @param e The ActionEvent object.
     */
    public abstract void onNextPerformed(ActionEvent e);
    
    
    /**
     * Handles the action when the user hits the finish button.
     * 
     * @param e The ActionEvent object.
     */
    public abstract void onFinishPerformed(ActionEvent e);
    
    
    /**
     * Handles the action when the user hits the cancel button.
     * 
     * @param e The ActionEvent object.
     */
    public abstract void onCancelPerformed(ActionEvent e);
    
    
    /**
     * Handler when the user closes the wizard's window.
     * 
     * @param e the event that describes the closing
     */
    public abstract void onWindowClosing(EventObject e);
    
    // HELPER TYPES *********************************************************
    
    /**
     * Identifies the default commands by name; used for <em>page default commands</em>.
     *
     * @see #getDefaultCommand()
     */
    enum PageCommand {
    	BACK, NEXT, FINISH, CANCEL
    }

}
