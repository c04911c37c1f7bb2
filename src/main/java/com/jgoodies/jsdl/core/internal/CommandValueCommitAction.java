package com.jgoodies.jsdl.core.internal;

import com.jgoodies.jsdl.common.action.AbstractMnemonicAction;
import com.jgoodies.jsdl.component.util.TextComponentUtils;
import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.core.util.JSDLUtils;

import java.awt.event.ActionEvent;

/**
 * Commit Actions that close the pane and return the <code>commitValue</code>.
 */
public final class CommandValueCommitAction extends AbstractMnemonicAction {


    private final Object commitValue;


    /**
     * Constructs a new <code>CommandValueCommitAction</code> with the given
     * <code>CommandValue</code> that provides the marked text
     * and is returned by this action.
     *
     * @param commitValue the <code>CommandValue</code> to be committed
     */
    public CommandValueCommitAction(CommandValue commitValue) {
        super(commitValue.getMarkedText());
        this.commitValue = commitValue;
    }


    /**
     * Constructs a new <code>CommandValueCommitAction</code> with the given
     * <code>commitValue</code> and human-readable name.
     *
     * @param commitValue the <code>Object</code> to be committed
     * @param markedText the human-readable label for the <code>commitValue</code>
     */
    public CommandValueCommitAction(Object commitValue, String markedText) {
        super(markedText);
        this.commitValue = commitValue;
    }


    /**
     * Forces editors to commit immediately - in particular formatted text fields.
     * Sets the commit value for the given {@code ActionEvent}.
     *
     * @param evt the {@code ActionEvent}
     */
    @Override
    public void actionPerformed(ActionEvent evt) {
        TextComponentUtils.commitImmediately();
        JSDLUtils.setCommitValueFor(evt, commitValue);
    }


    /**
     * Returns the <code>commitValue</code>.
     *
     * @return the commitValue
     */
    public Object getCommitValue() {
        return commitValue;
    }

    @Override
    public void setEnabled(boolean b) {
        throw new UnsupportedOperationException("A CommitAction must not be enabled or disabled.");
    }


}
