/*
 * Tests that the command bar puts the additional buttons left of the commit buttons and pushes the
 * whole group to the right edge. It also tests that the gap between the two groups is wider than
 * the gap between commit buttons. leftToRight gives a bar more room than it needs, lays it out and
 * returns its components sorted by x, checking that the free space ends up on the left. texts
 * turns that order into button labels. Both tests run on the EDT.
 */
package com.jgoodies.jsdl.core.internal;

import static com.jgoodies.jsdl.core.SwingTestSupport.button;
import static com.jgoodies.jsdl.core.SwingTestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JPanel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.core.SwingTestSupport;
import com.jgoodies.jsdl.core.pane.task.TaskPane;
import com.jgoodies.jsdl.core.pane.task.TaskPaneBuilder;

class JSDLCommandBarBuilderTest {

    @AfterEach
    void tearDown() {
        SwingTestSupport.disposeWindows();
    }

    /** Lays out the bar wider than needed; returns its components from left to right. */
    private static List<Component> leftToRight(JPanel bar) {
        // Adding 300 pixels forces glue to take up the slack: a bar that prefers 250 pixels
        // becomes 550 wide, so its first button must start at x 300 or later.
        bar.setSize(bar.getPreferredSize().width + 300, bar.getPreferredSize().height);
        bar.doLayout();
        List<Component> components = new ArrayList<>(List.of(bar.getComponents()));
        // Sorting by x checks the visual order, whatever order the components were added in.
        components.sort(Comparator.comparingInt(Component::getX));
        Component last = components.get(components.size() - 1);
        assertTrue(components.get(0).getX() >= 300, "glue first");
        // The last button's right edge must touch the bar's right edge.
        assertEquals(bar.getWidth(), last.getX() + last.getWidth(), "buttons at the right");
        return components;
    }

    private static List<String> texts(List<Component> buttons) {
        List<String> texts = new ArrayList<>();
        // Each component is cast to JButton, so the bar may hold only buttons.
        buttons.forEach(b -> texts.add(((JButton) b).getText()));
        return texts;
    }

    @Test
    void taskPaneShowsAdditionalCommandsLeftOfTheCommitCommands() {
        onEdt(() -> {
            TaskPane pane = TaskPaneBuilder.create()
                    .title("Save Document")
                    .mainInstructionText("Do you want to save the changes?")
                    .additionalCommands(new AbstractAction("Preview") {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                        }
                    })
                    .commitCommands(CommandValue.YES, CommandValue.NO, CommandValue.CANCEL)
                    .modal(false)
                    .showDialog();
            // The command bar is found as the parent of the "Yes" button.
            JPanel bar = (JPanel) button(pane, "Yes").getParent();
            assertEquals(List.of("Preview", "Yes", "No", "Cancel"), texts(leftToRight(bar)));
        });
    }

    @Test
    void laysOutGlueAdditionalButtonsUnrelatedGapAndCommitButtons() {
        onEdt(() -> {
            JButton help = new JButton("Help");
            JButton extra = new JButton("Extra");
            JButton ok = new JButton("OK");
            JButton cancel = new JButton("Cancel");
            JSDLCommandBarBuilder builder = new JSDLCommandBarBuilder();
            // Commit buttons come first, then the additional buttons, then the cancel button.
            builder.setButtons(new JButton[] {ok, cancel}, new JButton[] {help, extra}, cancel);
            List<Component> order = leftToRight(builder.build());
            assertEquals(List.of(help, extra, ok, cancel), order);
            // The related gap is the space between OK's right edge and Cancel's left edge; the
            // unrelated gap is measured the same way between Extra and OK.
            int relatedGap = cancel.getX() - ok.getX() - ok.getWidth();
            int unrelatedGap = ok.getX() - extra.getX() - extra.getWidth();
            assertTrue(unrelatedGap > relatedGap && relatedGap > 0, unrelatedGap + " > " + relatedGap);

            // Without additional buttons
            JSDLCommandBarBuilder commitOnly = new JSDLCommandBarBuilder();
            // A null array of additional buttons is accepted and leaves only the commit buttons.
            commitOnly.setButtons(new JButton[] {ok, cancel}, null, cancel);
            assertEquals(List.of(ok, cancel), leftToRight(commitOnly.build()));
        });
    }
}
