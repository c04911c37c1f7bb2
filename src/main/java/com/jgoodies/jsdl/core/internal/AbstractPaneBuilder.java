package com.jgoodies.jsdl.core.internal;

import com.jgoodies.common.base.Preconditions;
import com.jgoodies.jsdl.common.internal.AbstractResourceBuilder;
import com.jgoodies.jsdl.core.pane.AbstractStyledPane;
import com.jgoodies.jsdl.core.util.JSDLUtils;

import java.awt.Component;
import java.awt.Dialog;
import java.util.EventObject;

import javax.swing.JDialog;

/**
 * Abstract base class for builders to pane with dialog-style, i.e. they
 * have a parent window and dialog title.
 *
 */
public abstract class AbstractPaneBuilder<P extends AbstractStyledPane, B extends AbstractPaneBuilder<P, B>>
extends AbstractResourceBuilder<B> {

    private Component parent = null;
    protected String title = null;

    private Dialog.ModalityType modalityType = Dialog.DEFAULT_MODALITY_TYPE;
    private boolean resizable = true;


    /**
     * Constructs the <code>AbstractPaneBuilder</code> with no parent,
     * no title, the default modality and resizable dialogs.
     */
    protected AbstractPaneBuilder() {
    }


    /**
     * Sets the parent of the pane - derived from the
     * specified event. The dialog presented by the
     * <code>show</code> method will be positioned relative to the
     * the window of the event's source.
     *
     * @param source the event that was responsible for launching the pane
     *
     * @return this builder
     */
    public final B parent(EventObject source) {
        parent = JSDLUtils.getParent(source);
        return (B) this;
    }

    /**
     * Sets the parent of the pane. The dialog presented by the
     * <code>show</code> method will be positioned relative to the
     * the given parent.
     *
     * @param parent the visual component that is the parent of the pane's dialog
     *
     * @return this builder
     */
     public final B parent(Component parent) {
        this.parent = parent;
        return (B) this;
    }

    /**
     * Sets the dialog title. The title may contain arguments
     * specified by {@code String.format}. The text will be formatted using
     * the given arguments.
     *
     * @param title the title used for all dialogs
     * @param args the formatting arguments
     *
     * @return this builder
     */
    public final B title(String title, Object... args) {
        this.title = (args.length == 0)
                ? title :
                    String.format(title, args);
        return (B) this;
    }

    /**
     * Sets the dialog title by a given resource key. The title may contain
     * arguments specified by {@code String.format}. If the resource text
     * identified by the resource key contains arguments, they will
     * be formatted using the given arguments.
     *
     * @param resourceKey the resource key to identify the text for the dialog title
     * @param args the formatting arguments
     *
     * @return this builder
     */
    public final B titleKey(String resourceKey, Object... args) {
        return title(getResourceString(resourceKey, args));
    }

    /**
     * Sets whether this pane is a modal or modeless dialog.
     *
     * @param modal <code>true</code> for a modal dialog pane,
     *     <code>false</code> for a modeless dialog pane
     *
     * @return this builder
     *
     * @see java.awt.Dialog#getModalityType()
     */
    protected B modal(boolean modal) {
        this.modalityType = modal ? Dialog.DEFAULT_MODALITY_TYPE : Dialog.ModalityType.MODELESS;
        return (B) this;
    }

    /**
     * Sets the modality type of this pane's dialog.
     *
     * @param modalityType the {@code Dialog.ModalityType} used to specify
     *     the behavior of blocking windows
     *
     * @return this builder
     */
    protected B modal(Dialog.ModalityType modalityType) {
        this.modalityType = modalityType;
        return (B) this;
    }

    /**
     * Sets whether this pane is resizable. The default value
     * is <code>true</code>.
     *
     * @param resizable <code>true</code> if the pane is resizable
     *
     * @return this builder
     */
    protected B resizable(boolean resizable) {
        this.resizable = resizable;
        return (B) this;
    }

    protected final JDialog createDialog(P pane) {
        checkWindowParent();
        checkWindowTitle();
        JDialog dialog = pane.createDialog(getParent(), getTitle(), modalityType);
        dialog.setResizable(resizable);
        return dialog;
    }

    protected final void showDialog(P pane) {
        createDialog(pane).setVisible(true);
    }

    protected final Object showDialogReturnCommitValue(P pane) {
        showDialog(pane);
        return pane.getCommitValue();
    }

    protected final Object showDialogReturnCommitValueOrNullIfCancelled(P pane) {
        showDialog(pane);
        return pane.isCancelled() ? null : pane.getCommitValue();
    }

    protected final boolean showDialogReturnCancelled(P pane) {
        showDialog(pane);
        return pane.isCancelled();
    }

    protected final boolean showDialogReturnProceed(P pane) {
        showDialog(pane);
        return ! pane.isCancelled();
    }

    protected final boolean hasTitle() {
        return title != null;
    }

    protected Component getParent() {
        return parent;
    }

    protected String getTitle() {
        Preconditions.checkNotNull(title, "The dialog title must be set.");
        return title;
    }

    private void checkWindowParent() {
    }

    private void checkWindowTitle() {
    }


}
