package com.jgoodies.jsdl.core.pane.form;

import com.jgoodies.common.base.Preconditions;
import com.jgoodies.jsdl.common.action.AbstractMnemonicAction;
import com.jgoodies.jsdl.component.util.TextComponentUtils;
import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.core.MessageType;
import com.jgoodies.jsdl.core.pane.AbstractStyledPane;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.EventObject;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * A pane that offers a content area and a command area where the OK
 * Apply, and Cancel actions are shown as buttons. This pane is intended
 * for tasks where the user shall commit or abort his changes.
 * <p>
 * To observe the state of the pane, use a {@link FormPaneModel}
 * and pass it to one of the {@code FormPane(...)} constructors.
 */
public class FormPane extends AbstractStyledPane {

    private static final String UI_CLASS_ID = "JSDL.FormPaneUI";


    public FormPane() {
        this(new JLabel("A FormPane"), new DefaultFormPaneModel());
    }


    /**
     * Constructs a {@code FormPane} with the given interactive component.
     *
     * @param content the interactive form content
     */
    public FormPane(
            JComponent content,
            FormPaneModel model) {
        this(content, createFormPaneActions(model));
        setCloseRequestHandler(model);
    }


    /**
     * Constructs a form pane with the given interactive component,
     * the given OK command and the CANCEL command.
     *
     * @param content      the interactive form content
     * @param commitObjects an OK and CANCEL command object
     * @throws NullPointerException if the {@code commitObjects} array is {@code null}
     */
    protected FormPane(JComponent content, Object[] commitObjects) {
        super(MessageType.PLAIN, content,
                Preconditions.checkNotNull(commitObjects,
                        "The commitObjects must not be null."));
        setCancelCommand(commitObjects[1]);
        updateUI();
    }


    protected static Object[] createFormPaneActions(FormPaneModel model) {
        if (model == null) return new CommandValue[]{CommandValue.OK, CommandValue.CANCEL};
        Action acceptAction = new FormPaneAction(CommandValue.OK, model);
        Action cancelAction = new FormPaneAction(CommandValue.CANCEL, model);
        return model.isApplyVisible()
                ? new Action[]{acceptAction, cancelAction, new FormPaneAction(CommandValue.APPLY, model)}
                : new Action[]{acceptAction, cancelAction};
    }


    @Override
    protected String layoutGroup() {
        return "FormPane";
    }


    @Override
    public String getUIClassID() {
        return UI_CLASS_ID;
    }


    // Helper Class *********************************************************

    /**
     * A text-aware action that forwards events to a {@link FormPaneModel}.
     * Provides customizable names for the Accept command.
     */
    static final class FormPaneAction extends AbstractMnemonicAction {


        private final CommandValue commandValue;
        private final FormPaneModel model;


        FormPaneAction(CommandValue commitValue, FormPaneModel model) {
            super(commitValue == CommandValue.OK
                    ? model.getAcceptText()
                    : commitValue.getMarkedText());
            this.commandValue = commitValue;
            this.model = model;
            if (commitValue == CommandValue.OK) {
                model.addPropertyChangeListener(new Handler());
            } else if (commitValue == CommandValue.APPLY) {
                updateApplyEnablement();
                model.addPropertyChangeListener(new Handler());
            }
        }


        @Override
        public void actionPerformed(ActionEvent e) {
            TextComponentUtils.commitImmediately();

            if (commandValue == CommandValue.OK) {
                model.onAcceptPerformed(e);
            } else if (commandValue == CommandValue.CANCEL) {
                model.onCancelPerformed(e);
            } else if (commandValue == CommandValue.APPLY) {
                model.onApplyPerformed(e);
            } else {
                throw new IllegalStateException("unknown case");
            }
        }


        private void updateAcceptTextAndMnemonic() {
            setName(model.getAcceptText());
        }


        private void updateApplyEnablement() {
            setEnabled(model.isApplyEnabled());
        }


        // Listens to model changes and updates the action's text or enablement
        private final class Handler implements PropertyChangeListener {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                String propertyName = evt.getPropertyName();
                if (commandValue == CommandValue.OK && (propertyName == null
                        || propertyName.equals(FormPaneModel.PROPERTY_ACCEPT_TEXT))) {
                    updateAcceptTextAndMnemonic();
                }
                if (commandValue == CommandValue.APPLY && (propertyName == null
                        || propertyName.equals(FormPaneModel.PROPERTY_APPLY_ENABLED))) {
                    updateApplyEnablement();
                }
            }

        }

    }


    /**
     * Provides default behavior for the Accept and Cancel commands.
     */
    protected static final class DefaultFormPaneModel extends AbstractFormPaneModel {

        protected DefaultFormPaneModel() {
            super(CommandValue.OK);
        }


        @Override
        public void onAcceptPerformed(ActionEvent e) {
        }


        @Override
        public void onApplyPerformed(ActionEvent e) {
        }


        @Override
        public void onPaneClosing(EventObject e, Runnable postOperation) {
            postOperation.run();
        }

    }

}
