package com.jgoodies.jsdl.core.util;

import com.jgoodies.jsdl.common.JSDLCommonSetup;
import com.jgoodies.jsdl.common.focus.FocusTraversalUtils;
import com.jgoodies.jsdl.component.JGCommandLink;
import com.jgoodies.jsdl.core.pane.AbstractStyledPane;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.MenuComponent;
import java.awt.MenuContainer;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

/**
 * Provides convenient methods commonly used by actions for JSDL Panes and Dialogs.
 *
 * @see com.jgoodies.jsdl.core.pane.AbstractStyledPane
 */
public final class JSDLUtils {

    private JSDLUtils() {
        // Overrides default constructor; prevents instantiation.
    }


    // Convenience Methods related to AbstractStyledPane ***************************

    /**
     * 提供了一个松散耦合的机制来关闭操作所特有的JSDL图标。
     * 查找触发给定的事件源(通常是一个{@code JButton}的样式面板操作组件)与{@code close()}
     * 它。如果该事件的组件不嵌套在一块,{@code IllegalArgumentException}是扔。
     * <p/>
     * Provides a loosely coupled mechanism to close a particular JSDL pane
     * for actions. The method finds the styled pane that triggers the given
     * event source (commonly a {@code JButton} in the panes command area)
     * and calls {@code close()} on it. If the event's component is not
     * nested in a styled pane, an {@code IllegalArgumentException} is thrown.
     *
     * @param evt the event that was trigger the action
     * @throws IllegalArgumentException if no styled pane was found
     * @see AbstractStyledPane#close()
     */
    public static void closePaneFor(EventObject evt) {
        AbstractStyledPane pane = getPaneFor(evt);
        if (pane == null) {
            throwNoAssociatedPane();
        }
        pane.close();
    }

    /**
     * 提供了一个松散耦合的机制来设置一个对一个给定的操作组件提交值。
     * 查找触发给定的事件源(通常是一个{@code JButton}的样式面板操作组件)和属性的设置
     * {@code CommitValue}与给定值。如果找不到合适的样式面板,一个{@code IllegalArgumentException}
     * 被抛出的。
     * <p/>
     * Provides a loosely coupled mechanism to set a commit value for
     * a particular pane to an action. The method finds the styled pane that
     * triggers the given event source (commonly a {@code JButton} in the
     * panes command area) and sets its property {@code CommitValue}
     * with the given value. If no appropriate pane was found,
     * an {@code IllegalArgumentException} is thrown.
     *
     * @param evt         the event that was trigger the action
     * @param commitValue the value to be committed when closing the pane
     * @throws IllegalArgumentException if no styled pane was found
     * @see AbstractStyledPane#setCommitValue(Object)
     */
    public static void setCommitValueFor(EventObject evt, Object commitValue) {
        AbstractStyledPane pane = getPaneFor(evt);
        if (pane == null) {
            throwNoAssociatedPane();
        }
        pane.setCommitValue(commitValue);
    }

    /**
     * Adds a component listener to the given dialog that disposes
     * the dialog when it is hidden. The listener is shared by all dialogs.
     *
     * @param dialog the dialog to be disposed on hide
     */
    public static void disposeOnHide(Dialog dialog) {
        if (disposeOnHideAdapter == null) {
            disposeOnHideAdapter = new DisposeOnHideAdapter();
        }
        dialog.addComponentListener(disposeOnHideAdapter);
    }

    // Returns the window ancestor of the event's source, or null
    public static Window getParent(EventObject evt) {
        if (evt == null) {
            return null;
        }
        return getWindowAncestor(evt.getSource());
    }

    public static Window getWindowForComponent(Component parentComponent) {
        if (parentComponent == null) {
            return JOptionPane.getRootFrame();
        }
        if ((parentComponent instanceof Frame)
                || (parentComponent instanceof Dialog)) {
            return (Window) parentComponent;
        }
        return getWindowForComponent(parentComponent.getParent());
    }


    /**
     * Transfers the focus to a default owner of the given pane.
     * Command links are not treated as command buttons.
     * <p/>
     * If no default focus owner is found, the pane requests the focus.
     * If the default focus owner is not a command button, it receives the focus.
     * If it is the only command button, it receives the focus when optimized
     * for screen readers, otherwise the pane does. Otherwise the default button
     * receives the focus, if set, else the default focus owner.
     *
     * @param pane           the pane where to transfer the focus
     * @param commandButtons buttons from the pane's command area
     * @param defaultButton  the default of the pane or {@code null} is not set
     */
    public static void transferFocusToDefaultOwner(
            Container pane,
            List<JButton> commandButtons,
            JButton defaultButton) {
        Container rootAncestor = pane.getFocusCycleRootAncestor();

        // Skip focus cycle roots that can't take part in focus traversal
        while (rootAncestor != null
                && (!rootAncestor.isShowing() || !rootAncestor.isFocusable() || !rootAncestor.isEnabled())) {
            rootAncestor = rootAncestor.getFocusCycleRootAncestor();
        }

        if (rootAncestor != null) {
            Component defaultFocusOwner = FocusTraversalUtils.getDefaultNonStaticTextFocusOwner(rootAncestor, pane);
            if (defaultFocusOwner == null) {
                pane.requestFocusInWindow();
                return;
            }
            List<JButton> nonCommandLinkCommandButtons = filterCommandLinks(commandButtons);
            boolean defaultOwnerIsCommand = nonCommandLinkCommandButtons.contains(defaultFocusOwner);
            if (!defaultOwnerIsCommand) {
                defaultFocusOwner.requestFocusInWindow();
                return;
            }

            // At this point, the default owner is one of the command buttons

            boolean singleCommand = nonCommandLinkCommandButtons.size() == 1;
            if (singleCommand) {
                // There's only one command button.
                if (JSDLCommonSetup.isOptimizedForScreenReader()) {
                    defaultFocusOwner.requestFocusInWindow();
                } else {
                    pane.requestFocusInWindow();
                }
                return;
            }

            if (defaultButton != null) {
                defaultButton.requestFocusInWindow();
                return;
            }

            defaultFocusOwner.requestFocusInWindow();
        }
    }

    private static List<JButton> filterCommandLinks(List<JButton> commandButtons) {
        List<JButton> result = new ArrayList<JButton>();
        for (JButton button : commandButtons) {
            if (!(button instanceof JGCommandLink)) {
                result.add(button);
            }
        }
        return result;
    }


    // Helper Code *****************************************************************

    private static Window getWindowAncestor(Object eventSource) {
        if (eventSource instanceof Component) {
            return getWindowAncestor((Component) eventSource);
        } else if (eventSource == null) {
            return null;
        } else if (eventSource instanceof MenuComponent) {
            MenuContainer mParent = ((MenuComponent) eventSource).getParent();
            return (mParent instanceof Component) ? getWindowAncestor((Component) mParent) : null;
        } else if (eventSource.getClass().getName().equals("com.apple.eawt.Application")) {
            // The Mac application has no window; return the root frame.
            return JOptionPane.getRootFrame();
        } else {
            return null;
        }
    }

    private static Window getWindowAncestor(Component c) {
        Component p = c;
        while (p != null) {
            if (p instanceof JPopupMenu) {
                p = ((JPopupMenu) p).getInvoker();
            } else if (p instanceof Window) {
                return (Window) p;
            } else {
                p = p.getParent();
            }
        }
        return null;
    }

    public static AbstractStyledPane getPaneFor(EventObject evt) {
        Object source = evt.getSource();
        Component comp = source instanceof Component ? (Component) source : getWindowAncestor(source);

        while (comp != null) {
            if (comp instanceof AbstractStyledPane) {
                return (AbstractStyledPane) comp;

            } else if (comp instanceof JDialog) {
                JDialog dialog = (JDialog) comp;
                Container contentPane = dialog.getContentPane();

                // The styled pane may be the content pane or its only child.
                if (contentPane instanceof AbstractStyledPane) {
                    return (AbstractStyledPane) contentPane;
                } else if (contentPane.getComponentCount() == 1) {
                    Component child = contentPane.getComponent(0);
                    if (child instanceof AbstractStyledPane) {
                        return (AbstractStyledPane) child;
                    }
                }
            }

            comp = comp.getParent();
        }

        return null;
    }


    private static void throwNoAssociatedPane() {
        throw new IllegalArgumentException("Can't find an associated pane, "
                + "because the event source component is not contained in a styled pane.");
    }

    // Listener to dispose dialogs when they are hidden
    private static ComponentListener disposeOnHideAdapter;

    /**
     * When a dialog is hidden it will dispose itself.
     */
    private static final class DisposeOnHideAdapter extends ComponentAdapter {

        @Override
        public void componentHidden(ComponentEvent e) {
            ((Dialog) e.getSource()).dispose();
        }

    }

}
