/*
 * Configures a StyledPane in place through the inherited pane field, returning this builder from
 * each setter for chaining. Header and command setters write straight to the pane. Margin and
 * header-area setters write to the pane's visual configuration. The final overrides only delegate
 * to the superclass, so subclasses cannot change them, and build hands back the same pane the
 * setters modified.
 */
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
        pane.setHeader(header);
        return (B) this;
    }

    /**
     * Unlike header, this goes to the visual configuration rather than to the pane itself.
     */
    public final B headerArea(JComponent headerArea) {
        pane.getVisualConfiguration().setHeaderArea(headerArea);
        return (B) this;
    }

    public final B additionalCommands(Action... actions) {
        pane.setAdditionalCommands(actions);
        return (B) this;
    }

    public final B additionalCommands(List<Action> actions) {
        // The list is copied into a correctly sized array; an empty list yields an empty array
        // passed to the same pane setter as the varargs overload.
        pane.setAdditionalCommands(actions.toArray(new Action[actions.size()]));
        return (B) this;
    }

    /**
     * Covers both the varargs and the List form, so each commit-command entry point is fixed at
     * this level.
     */
    @Override
    public final B commitCommands(Object... commitCommands) {
        return super.commitCommands(commitCommands);
    }

    @Override
    public final B commitCommands(List<Object> commitCommands) {
        return super.commitCommands(commitCommands);
    }

    @Override
    public final B defaultCommand(Object defaultCommand) {
        return super.defaultCommand(defaultCommand);
    }

    @Override
    public final B cancelCommand(Object cancelCommand) {
        return super.cancelCommand(cancelCommand);
    }

    @Override
    public final B cancelAllowed(boolean b) {
        return super.cancelAllowed(b);
    }

    @Override
    public final B commandContentVisible(boolean b) {
        return super.commandContentVisible(b);
    }

    /**
     * Each margin method stores its value unchanged in the visual configuration, with no range
     * check here.
     */
    public final B marginHeaderTop(int dlu) {
        pane.getVisualConfiguration().setMarginHeaderTop(dlu);
        return (B) this;
    }

    public final B marginHeaderBottom(int dlu) {
        pane.getVisualConfiguration().setMarginHeaderBottom(dlu);
        return (B) this;
    }

    public final B marginContentTop(int dlu) {
        pane.getVisualConfiguration().setMarginContentTop(dlu);
        return (B) this;
    }

    public final B marginContentBottom(int dlu) {
        pane.getVisualConfiguration().setMarginContentBottom(dlu);
        return (B) this;
    }

    /**
     * Returns the same pane instance each time, so later builder calls still change a pane that
     * was already built.
     */
    public final P build() {
        return pane;
    }


}
