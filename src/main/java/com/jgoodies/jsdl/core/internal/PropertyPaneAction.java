/*
 * Builds Swing actions for the OK, Cancel and Apply buttons of a property pane and sends each
 * action event to the matching model callback. The factory returns plain CommandValues when there
 * is no model. Otherwise it returns OK and Cancel actions, plus an Apply action when the model
 * shows Apply. Cancel and Apply register a listener on the model, so Cancel becomes Close while
 * changes cannot be abandoned, and Apply's enablement follows the model.
 */
package com.jgoodies.jsdl.core.internal;

import com.jgoodies.jsdl.common.action.AbstractMnemonicAction;
import com.jgoodies.jsdl.component.util.TextComponentUtils;
import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.core.pane.property.PropertyPaneModel;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;

/**
 * An action that performs OK, Cancel, and Apply on behalf of a {@link PropertyPaneModel}.
 */
public final class PropertyPaneAction extends AbstractMnemonicAction
{

	private final CommandValue commitValue;
	private final PropertyPaneModel model;

	// Instantiation ********************************************************************

	private PropertyPaneAction(CommandValue commitValue, PropertyPaneModel model)
	{
		// Starts with the commit value's marked text, and Cancel may be renamed right after.
		super(commitValue.getMarkedText());
		this.commitValue = commitValue;
		this.model = model;
		// Only Cancel and Apply listen to the model, so OK keeps its name and enabled state.
		if (commitValue == CommandValue.CANCEL)
        {
			// Syncs with the model before any event arrives, so the initial name is right even if
			// no property ever changes.
			updateCancelName();
			model.addPropertyChangeListener(new Handler());
        }
		if (commitValue == CommandValue.APPLY)
        {
			updateApplyEnablement();
			model.addPropertyChangeListener(new Handler());
        }
	}

	public static Object[] createOKCancelApplyActionsFor(PropertyPaneModel model)
	{
		if (model == null)
        {
			// Without a model the caller gets CommandValue constants instead of actions, which is
			// why the return type is Object[]. No Apply option is offered in this case.
			return new CommandValue[]{CommandValue.OK, CommandValue.CANCEL};
        }
		Action okAction = new PropertyPaneAction(CommandValue.OK, model);
		Action cancelAction = new PropertyPaneAction(CommandValue.CANCEL, model);
		return model.isApplyVisible()
			? new Action[]{okAction, cancelAction, new PropertyPaneAction(CommandValue.APPLY, model)}
			: new Action[]{okAction, cancelAction};
	}


	// Overriding ************************************************************************

	@Override
	public void actionPerformed(ActionEvent e)
	{
		TextComponentUtils.commitImmediately();
		if (commitValue == CommandValue.OK)
        {
			model.onOKPerformed(e);
        }
		else if (commitValue == CommandValue.CANCEL)
        {
			model.onCancelPerformed(e);
        }
		else if (commitValue == CommandValue.APPLY)
        {
			model.onApplyPerformed(e);
        }
		else
        {
			// The factory only creates OK, CANCEL and APPLY actions, so this branch is reached
			// only if the constructor is given another value.
			throw new IllegalStateException("unknown case");
        }
	}


	// Helping for Cancel ***************************************************************

	private void updateCancelName()
	{
		// If allChangesAbandonable is true the name is "Cancel"; if false it is "Close".
		CommandValue value = model.getAllChangesAbandonable()
			? CommandValue.CANCEL
			: CommandValue.CLOSE;
		setName(value.getMarkedText());
	}


	// Helping for Apply ****************************************************************

	private void updateApplyEnablement()
	{
		setEnabled(model.isApplyEnabled());
	}


	// Inner Classes ********************************************************************

	/**
	 * Listens to changes made to either the allChangesAbandonable property or
	 * the applyEnabled property.
	 */
	private final class Handler implements PropertyChangeListener
	{

		/**
		 * Handles changes of properties that affect either
		 * the name of the Cancel action or the enablement of the Apply action.
		 *
		 * @param evt the property that has been changed
		 */
		@Override
		public void propertyChange(PropertyChangeEvent evt)
		{
			String propertyName = evt.getPropertyName();
			// Under the JavaBeans convention a null property name means any properties may have
			// changed, so both handlers also refresh on null.
			if (commitValue == CommandValue.CANCEL
				&& (propertyName == null || propertyName.equals("allChangesAbandonable")))
            {
				updateCancelName();
            }
			if (commitValue == CommandValue.APPLY
				&& (propertyName == null || propertyName.equals("applyEnabled")))
            {
				updateApplyEnablement();
            }
		}

	}
}
