package com.jgoodies.jsdl.core.pane.wizard;

import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.core.MessageType;
import com.jgoodies.jsdl.core.PreferredWidth;
import com.jgoodies.jsdl.core.internal.CommandValueCommitAction;
import com.jgoodies.jsdl.core.internal.JSDLCoreResources;
import com.jgoodies.jsdl.core.pane.task.TaskPaneBuilder;

import java.awt.event.ActionEvent;
import java.util.EventObject;

import javax.swing.Action;

/**
 * Is a default implementation of <code>WizardModel</code>. Forwards the
 * events emitted from the wizard's finish and cancel buttons to specified
 * <code>finishAction</code> and <code>cancelAction</code>. Implements
 * stubs for resource-handled and predefined confirmations.
 * <p>
 * The finish action is invoked when the user chooses the <em>Finish</em> button.
 * The cancel action is invoked when the user triggers the <em>Cancel</em> button.
 * <p>
 * A Yes/No confirmation shown by this model's <code>confirm()</code> method uses the
 * passed in title and instruction.
 * <p>
 * The <code>{@link #confirmCancel(EventObject)}</code> method shows a Yes/No
 * confirmation with predefined, resource-driven title and instruction.
 *
 * @see WizardModel
 */
public class DefaultWizardModel extends AbstractWizardModel {

    private final Action finishAction;
    private final Action cancelAction;


    /**
     * Instantiates a default wizard model with default finish and cancel actions,
     * which are labeled "Finish" / "Cancel".
     */
    public DefaultWizardModel() {
        this(
                new CommandValueCommitAction(CommandValue.FINISH),
                new CommandValueCommitAction(CommandValue.CANCEL)
        );
    }

    /**
     * Instantiates a default wizard model with the specified finish and
     * cancel actions.
     *
     * @param finishAction the action to be invoked when the user triggers the wizard's Finish button.
     * @param cancelAction the action to be invoked when the user triggers the wizard's Cancel button.
     */
    public DefaultWizardModel(Action finishAction, Action cancelAction) {
        this.finishAction = finishAction;
        this.cancelAction = cancelAction;
    }


    // Event Handling  ********************************************************

    /**
     * Forwards the <em>Finish</em> event to the finish action's
     * <code>actionPerformed(Event)</code> method.<p>
     * A subclass can override this method to do pre processing
     * stuff; to cancel or execute the finish action they invoke the
     * super method.
     *
     * @param evt the event emitted by the wizard
     */
    public void onFinishPerformed(ActionEvent evt) {
        finishAction.actionPerformed(new ActionEvent(evt.getSource(), ActionEvent.ACTION_PERFORMED, "finish"));
    }

    /**
     * Forwards the <em>Cancel</em> event to the cancel action's
     * <code>actionPerformed(Event)</code> method.
     * A subclass can override this method to do pre processing stuff; for example a
     * confirmation check.
     * To cancel or execute the cancel action subclass invoke the super method.
     *
     * @param evt the event emitted by the wizard
     */
    public void onCancelPerformed(ActionEvent evt) {
        cancelAction.actionPerformed(new ActionEvent(evt.getSource(), ActionEvent.ACTION_PERFORMED, "cancel"));
    }


    // Confirmation ***********************************************************

    /**
     * Prompts the user to confirm the specified title and instruction text.
     * The user has to choose between a <em>Yes</em> and <em>No</em> command.
     * The <em>Yes</em> button labels commit the confirmation.
     * The <em>No</em> button labels cancel the confirmation.
     *
     * @param evt         the object that triggered the confirmation
     * @param title       the <em>title</em> of the confirmation dialog, e.g. "Confirm Overwriting Data"
     * @param instruction the question to be answered, e.g. "Do you want to overwrite the data?"
     * @return <code>true</code> if the user agreed, <code>false</code> otherwise
     */
    public boolean confirm(
            EventObject evt,
            String title,
            String instruction) {
        return TaskPaneBuilder.create()
                .parent(evt)
                .title(title)
                .messageType(MessageType.QUESTION)
                .mainInstructionText(instruction)
                .commitCommands(CommandValue.YES, CommandValue.NO)
                .cancelCommand(CommandValue.NO)
                .preferredWidth(PreferredWidth.LARGE)
                .showDialogReturnProceed();
    }

    /**
     * Prompts the user to confirm wizard cancellation. The title and
     * the instruction are read from the JSDL core resources.
     * <p>
     * If you need a title and instruction that fits better to your
     * wizard, preferably define them in the wizard model's subclass
     * and make use of the <code>confirm</code> method with these
     * dedicated title and instruction.
     *
     * @param parent the object that triggered the cancel confirmation, e.g. a button
     * @return <code>true</code> if the user agrees to cancel the wizard, <code>false</code>
     * to continue working with the wizard
     */
    public boolean confirmCancel(EventObject parent) {
        return confirm(
                parent,
                JSDLCoreResources.getResourceString("wizard.confirmCancel.title"),
                JSDLCoreResources.getResourceString("wizard.confirmCancel.mainInstruction")
        );
    }

}
