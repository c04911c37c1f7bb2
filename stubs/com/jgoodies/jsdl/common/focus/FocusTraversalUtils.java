/*
 * Stand-in for the outside package com.jgoodies.jsdl.common, written for this
 * project from its callers; it is not part of this project.
 */
package com.jgoodies.jsdl.common.focus;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Finds the component that gets the initial focus, and groups buttons so that
 * the arrow keys move the focus among them.
 */
public final class FocusTraversalUtils {

    private static final String POOR_DEFAULT_FOCUS_OWNER_KEY = "FocusTraversalUtils.poorDefaultFocusOwner";
    private static final String GROUP_KEY = "FocusTraversalUtils.group";
    private static final String PREVIOUS_ACTION_KEY = "FocusTraversalUtils.focusPreviousInGroup";
    private static final String NEXT_ACTION_KEY = "FocusTraversalUtils.focusNextInGroup";

    private static final Action FOCUS_PREVIOUS = new GroupFocusAction(-1);
    private static final Action FOCUS_NEXT = new GroupFocusAction(+1);


    private FocusTraversalUtils() {
        // Override default constructor; prevents instantiation.
    }


    /**
     * Marks the given component as a poor default focus owner, i.e. one that
     * {@link #getDefaultNonStaticTextFocusOwner(Container, Component)} passes over.
     *
     * @param c the component to mark
     */
    public static void markAsPoorDefaultFocusOwner(JComponent c) {
        c.putClientProperty(POOR_DEFAULT_FOCUS_OWNER_KEY, Boolean.TRUE);
    }


    /**
     * Returns the first component inside {@code pane} in the focus traversal
     * order of {@code root} that is neither a static text (a non-editable text
     * component) nor marked as poor default focus owner.
     *
     * @param root the focus cycle root whose policy sets the order
     * @param pane the container that holds the candidates
     * @return the default focus owner, or {@code null} if there is none
     */
    public static Component getDefaultNonStaticTextFocusOwner(Container root, Component pane) {
        FocusTraversalPolicy policy = root.getFocusTraversalPolicy();
        if (policy == null) {
            return null;
        }
        Map<Component, Boolean> visited = new IdentityHashMap<>();
        Component c = policy.getFirstComponent(root);
        while (c != null && visited.put(c, Boolean.TRUE) == null) {
            if (SwingUtilities.isDescendingFrom(c, pane) && !isStaticText(c) && !isPoorDefaultFocusOwner(c)) {
                return c;
            }
            c = policy.getComponentAfter(root, c);
        }
        return null;
    }


    /**
     * Makes the given buttons one focus group: the arrow keys Up and Left
     * move the focus to the previous enabled button, Down and Right
     * to the next one, wrapping around at the ends. Can be called again
     * with a longer list when buttons are added.
     *
     * @param buttons the buttons of the group
     */
    public static void group(List<? extends AbstractButton> buttons) {
        List<AbstractButton> group = Collections.unmodifiableList(new ArrayList<AbstractButton>(buttons));
        for (AbstractButton button : group) {
            button.putClientProperty(GROUP_KEY, group);
            InputMap inputMap = button.getInputMap(JComponent.WHEN_FOCUSED);
            inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), PREVIOUS_ACTION_KEY);
            inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0), PREVIOUS_ACTION_KEY);
            inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), NEXT_ACTION_KEY);
            inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0), NEXT_ACTION_KEY);
            button.getActionMap().put(PREVIOUS_ACTION_KEY, FOCUS_PREVIOUS);
            button.getActionMap().put(NEXT_ACTION_KEY, FOCUS_NEXT);
        }
    }


    // Helper Code ************************************************************

    private static boolean isStaticText(Component c) {
        return c instanceof JTextComponent && !((JTextComponent) c).isEditable();
    }


    private static boolean isPoorDefaultFocusOwner(Component c) {
        return c instanceof JComponent
                && Boolean.TRUE.equals(((JComponent) c).getClientProperty(POOR_DEFAULT_FOCUS_OWNER_KEY));
    }


    /**
     * Moves the focus from the event's source to the previous or next
     * button of its group that can take the focus.
     */
    private static final class GroupFocusAction extends AbstractAction {

        private final int step;


        GroupFocusAction(int step) {
            this.step = step;
        }


        @Override
        public void actionPerformed(ActionEvent e) {
            if (!(e.getSource() instanceof JComponent)) {
                return;
            }
            JComponent source = (JComponent) e.getSource();
            Object property = source.getClientProperty(GROUP_KEY);
            if (!(property instanceof List)) {
                return;
            }
            List<?> group = (List<?>) property;
            int size = group.size();
            int index = group.indexOf(source);
            for (int i = 1; index != -1 && i < size; i++) {
                Component candidate = (Component) group.get(Math.floorMod(index + step * i, size));
                if (candidate.isShowing() && candidate.isEnabled() && candidate.isFocusable()) {
                    candidate.requestFocusInWindow();
                    return;
                }
            }
        }

    }

}
