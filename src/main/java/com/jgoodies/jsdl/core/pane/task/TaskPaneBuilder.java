/*
 * Builds and configures a TaskPane through chained calls, each of which writes straight into the
 * pane held by the superclass and returns this builder. Text setters format their text with the
 * given arguments. Key variants first resolve the text or icon from resources and then pass it to
 * the plain setter. Icon setters can crop the icon by insets first. Layout values such as
 * alignment and content margins go to the pane's visual configuration instead of the pane itself.
 * The finished pane is taken with build(), or shown alongside a started worker with
 * showDialogAndExecute.
 */
package com.jgoodies.jsdl.core.pane.task;

import com.jgoodies.common.base.Strings;
import com.jgoodies.jsdl.common.util.IconUtils;
import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.core.MessageType;
import com.jgoodies.jsdl.core.Verification;
import com.jgoodies.jsdl.core.pane.AbstractStyledPaneBuilder;

import java.awt.Insets;
import java.util.List;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * A builder for task panes.
 */
public final class TaskPaneBuilder extends AbstractStyledPaneBuilder<TaskPane, TaskPaneBuilder> {

    // Creating an instance **********************************************

    private TaskPaneBuilder(TaskPane pane) {
	super(pane);
    }

    /**
     * Creates a new TaskPaneBuilder.
     * 
     * @return the created TaskPaneBuilder
     */
    public static TaskPaneBuilder create() {
	// Passes null instead of a pane, unlike on(pane), which configures a pane the caller already
	// has.
	return new TaskPaneBuilder(null);
    }

    /**
     * Creates a new TaskPaneBuilder that configures the given pane.
     * 
     * @param pane the pane to be configured
     * @return the created TaskPaneBuilder
     */
    public static TaskPaneBuilder on(TaskPane pane) {
	return new TaskPaneBuilder(pane);
    }

    // Configuring *******************************************************

    public TaskPaneBuilder mainInstructionIcon(Icon icon) {
	pane.setMainInstructionIcon(icon);
	return this;
    }

    public TaskPaneBuilder mainInstructionIcon(Icon icon, Insets cropInsets) {
	// The icon is cropped by the given insets before it is stored, so the pane only ever holds the
	// cropped icon.
	pane.setMainInstructionIcon(IconUtils.crop(icon, cropInsets));
	return this;
    }

    public TaskPaneBuilder mainInstructionIconKey(String key) {
	// The icon is looked up by resource key; the variant below also crops it by the given insets.
	pane.setMainInstructionIcon(getResourceIcon(key));
	return this;
    }

    public TaskPaneBuilder mainInstructionIconKey(String key, Insets cropInsets) {
	pane.setMainInstructionIcon(getResourceIcon(key, cropInsets));
	return this;
    }

    public TaskPaneBuilder mainInstructionIconVerticalAlignment(TaskPaneVisualConfiguration.MainInstructionIconVerticalAlignment alignment) {
	// Stored in the visual configuration rather than the pane, which fires that configuration's
	// alignment property change.
	pane.getVisualConfiguration().setMainInstructionIconVerticalAlignment(alignment);
	return this;
    }

    public TaskPaneBuilder mainInstructionText(String text, Object... args) {
	// The text is formatted with args via Strings.get before the pane sees it.
	pane.setMainInstructionText(Strings.get(text, args));
	return this;
    }

    public TaskPaneBuilder mainInstructionTextKey(String key, Object... args) {
	// The arguments are applied once, when the resource string is resolved. The result then goes
	// through mainInstructionText with no further arguments.
	return mainInstructionText(getResourceString(key, args));
    }

    public TaskPaneBuilder mainInstructionLabelsContent(boolean b) {
	pane.setMainInstructionLabelsContent(b);
	return this;
    }

    public TaskPaneBuilder content(JComponent c) {
	pane.setContent(c);
	return this;
    }

    public TaskPaneBuilder contentText(String text, Object... args) {
	pane.setContentText(Strings.get(text, args));
	return this;
    }

    public TaskPaneBuilder contentTextKey(String key, Object... args) {
	return contentText(getResourceString(key, args));
    }

    public TaskPaneBuilder expandedText(String text, Object... args) {
	pane.setExpandedText(Strings.get(text, args));
	return this;
    }

    public TaskPaneBuilder expandedTextKey(String key, Object... args) {
	return expandedText(getResourceString(key, args));
    }

    public TaskPaneBuilder progressVisible(boolean b) {
	pane.setProgressVisible(b);
	return this;
    }

    public TaskPaneBuilder progressIndeterminate(boolean b) {
	pane.setProgressIndeterminate(b);
	return this;
    }

    public TaskPaneBuilder addRadioButton(Object choice, String markedText) {
	pane.addRadioButton(choice, markedText);
	return this;
    }

    public TaskPaneBuilder radioValue(Object value) {
	pane.setRadioValue(value);
	return this;
    }

    public TaskPaneBuilder addCommandLink(Object value, String markedText) {
	// Delegates with a null description, so it matches the three-argument overload called with
	// null.
	pane.addCommandLink(value, markedText, null);
	return this;
    }

    public TaskPaneBuilder addCommandLink(Object value, String markedText, String description) {
	pane.addCommandLink(value, markedText, description);
	return this;
    }

    public TaskPaneBuilder addCommandLink(CommandValue value, String description) {
	pane.addCommandLink(value, description);
	return this;
    }

    public TaskPaneBuilder addCommandLink(Action action, boolean forceStandardIcon) {
	pane.addCommandLink(action, forceStandardIcon);
	return this;
    }

    public TaskPaneBuilder collapsedControlText(String text, Object... args) {
	pane.setCollapsedControlText(Strings.get(text, args));
	return this;
    }

    public TaskPaneBuilder collapsedControlTextKey(String key, Object... args) {
	return collapsedControlText(getResourceString(key, args));
    }

    public TaskPaneBuilder expandedControlText(String text, Object... args) {
	pane.setExpandedControlText(Strings.get(text, args));
	return this;
    }

    public TaskPaneBuilder expandedControlTextKey(String key, Object... args) {
	return expandedControlText(getResourceString(key, args));
    }

    public TaskPaneBuilder collapse() {
	// Both collapse and expand route through expanded(boolean), so the pane's expanded state has a
	// single setter.
	expanded(false);
	return this;
    }

    public TaskPaneBuilder expand() {
	expanded(true);
	return this;
    }

    public TaskPaneBuilder expanded(boolean expanded) {
	pane.setExpanded(expanded);
	return this;
    }

    public TaskPaneBuilder expandFooter(boolean b) {
	pane.setExpandFooter(b);
	return this;
    }

    public TaskPaneBuilder verificationText(String text, Object... args) {
	pane.setVerificationText(Strings.get(text, args));
	return this;
    }

    public TaskPaneBuilder verificationTextKey(String key, Object... args) {
	return verificationText(getResourceString(key, args));
    }

    public TaskPaneBuilder verificationSelected(boolean b) {
	pane.setVerificationSelected(b);
	return this;
    }

    public TaskPaneBuilder verification(Verification verification) {
	pane.setVerification(verification);
	return this;
    }

    public TaskPaneBuilder additionalCommands(Action... actions) {
	pane.setAdditionalCommands(actions);
	return this;
    }

    public TaskPaneBuilder additionalCommands(List<Action> actions) {
	// Copies the list into an array for the pane's array setter; a null list throws
	// NullPointerException at actions.size().
	pane.setAdditionalCommands(actions.toArray(new Action[actions.size()]));
	return this;
    }

    @Override
    public TaskPaneBuilder commitCommands(Object... commitCommands) {
	// Delegates unchanged to the superclass, whose generic self type already yields this builder
	// type; the same holds for the other overrides here.
	return super.commitCommands(commitCommands);
    }

    @Override
    public TaskPaneBuilder commitCommands(List<Object> commitCommands) {
	return super.commitCommands(commitCommands);
    }

    @Override
    public TaskPaneBuilder defaultCommand(Object defaultCommand) {
	return super.defaultCommand(defaultCommand);
    }

    @Override
    public TaskPaneBuilder cancelCommand(Object cancelCommand) {
	return super.cancelCommand(cancelCommand);
    }

    @Override
    public TaskPaneBuilder cancelAllowed(boolean b) {
	return super.cancelAllowed(b);
    }

    public TaskPaneBuilder footnoteIcon(Icon icon) {
	pane.setFootnoteIcon(icon);
	return this;
    }

    public TaskPaneBuilder footnoteIcon(Icon icon, Insets cropInsets) {
	// Crops by insets before storing, as the main instruction icon does.
	pane.setFootnoteIcon(IconUtils.crop(icon, cropInsets));
	return this;
    }

    public TaskPaneBuilder footnoteIconKey(String key) {
	pane.setFootnoteIcon(getResourceIcon(key));
	return this;
    }

    public TaskPaneBuilder footnoteIconKey(String key, Insets cropInsets) {
	pane.setFootnoteIcon(getResourceIcon(key, cropInsets));
	return this;
    }

    public TaskPaneBuilder footnoteText(String text, Object... args) {
	pane.setFootnoteText(Strings.get(text, args));
	return this;
    }

    public TaskPaneBuilder footnoteTextKey(String key, Object... args) {
	return footnoteText(getResourceString(key, args));
    }

    @Override
    public TaskPaneBuilder commandContentVisible(boolean b) {
	return super.commandContentVisible(b);
    }

    public TaskPaneBuilder marginContentTop(int dlu) {
	// Margins are in dialog units and are stored in the visual configuration, not the pane.
	pane.getVisualConfiguration().setMarginContentTop(dlu);
	return this;
    }

    public TaskPaneBuilder marginContentBottom(int dlu) {
	pane.getVisualConfiguration().setMarginContentBottom(dlu);
	return this;
    }

    // Creating the Panel ************************************************

    /**
     * Returns the created task pane.
     */
    public TaskPane build() {
	// Returns the configured pane as is, with no checks on which parts were set.
	return pane;
    }

    /**
     * Attaches the given worker to the pane, starts it and shows the dialog.
     * 
     * @param worker the worker to execute
     * @return the pane returned by {@code showDialog()}
     */
    public TaskPane showDialogAndExecute(TaskPaneWorker<?, ?> worker) {
	// The worker gets the pane before execute, so it can update the pane from the moment it
	// starts.
	worker.setTaskPane(pane);
	// The worker is started before showDialog is called, so it is already running while the dialog
	// is shown.
	worker.execute();

	return showDialog();
    }

    @Override
    protected TaskPane createPane() {
	// A plain-message pane with CLOSE as its command, for the superclass to use when it creates a
	// pane itself.
	return new TaskPane(MessageType.PLAIN, null, CommandValue.CLOSE);
    }
}
