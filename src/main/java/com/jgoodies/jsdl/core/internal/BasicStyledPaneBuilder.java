package com.jgoodies.jsdl.core.internal;

import com.jgoodies.jsdl.core.pane.AbstractStyledPaneBuilder;
import com.jgoodies.jsdl.core.pane.StyledPane;

import java.util.List;

import javax.swing.Action;
import javax.swing.JComponent;

/**
 * Base class for builders of a StyledPane.
 *
 */
public abstract class BasicStyledPaneBuilder<P extends StyledPane, B extends BasicStyledPaneBuilder<P, B>>
extends AbstractStyledPaneBuilder<P, B> {

    protected BasicStyledPaneBuilder() {
        super(null);
    }

    public final B header(JComponent header) {
        ((StyledPane) pane).setHeader(header);
        return (B) this;
    }

    public final B headerArea(JComponent headerArea) {
        ((StyledPane) pane).getVisualConfiguration().setHeaderArea(headerArea);
        return (B) this;
    }

    public final B additionalCommands(Action... actions) {
        ((StyledPane) pane).setAdditionalCommands(actions);
        return (B) this;
    }

    public final B additionalCommands(List<Action> actions) {
        ((StyledPane) pane).setAdditionalCommands(actions.toArray(new Action[actions.size()]));
        return (B) this;
    }

    @Override
    public final B commitCommands(Object... commitCommands) {
        return (B) super.commitCommands(commitCommands);
    }

    @Override
    public final B commitCommands(List<Object> commitCommands) {
        return (B) super.commitCommands(commitCommands);
    }

    @Override
    public final B defaultCommand(Object defaultCommand) {
        return (B) super.defaultCommand(defaultCommand);
    }

    @Override
    public final B cancelCommand(Object cancelCommand) {
        return (B) super.cancelCommand(cancelCommand);
    }

    @Override
    public final B cancelAllowed(boolean b) {
        return (B) super.cancelAllowed(b);
    }

    @Override
    public final B commandContentVisible(boolean b) {
        return (B) super.commandContentVisible(b);
    }

    public final B marginHeaderTop(int dlu) {
        ((StyledPane) pane).getVisualConfiguration().setMarginHeaderTop(dlu);
        return (B) this;
    }

    public final B marginHeaderBottom(int dlu) {
        ((StyledPane) pane).getVisualConfiguration().setMarginHeaderBottom(dlu);
        return (B) this;
    }

    public final B marginContentTop(int dlu) {
        ((StyledPane) pane).getVisualConfiguration().setMarginContentTop(dlu);
        return (B) this;
    }

    public final B marginContentBottom(int dlu) {
        ((StyledPane) pane).getVisualConfiguration().setMarginContentBottom(dlu);
        return (B) this;
    }

    public final P build() {
        return (P) pane;
    }


}
