/*
 * Tests the JSDLUtils helpers that close or commit the pane owning an action event's source,
 * dispose a dialog when it is hidden, and decide which component gets focus first when a pane is
 * shown. Modal dialogs are driven through showModal, which shows a dialog and clicks one of its
 * buttons. Non-modal dialogs are shown on the event dispatch thread and polled with await until
 * the expected focus owner appears or five seconds pass. The close-handler test also covers panes
 * that have no dialog and the global default close handler. Tear-down resets the global
 * screen-reader flag and disposes all windows so that neither leaks into the next test.
 */
package com.jgoodies.jsdl.core.util;

import static com.jgoodies.jsdl.core.SwingTestSupport.button;
import static com.jgoodies.jsdl.core.SwingTestSupport.onEdt;
import static com.jgoodies.jsdl.core.SwingTestSupport.showModal;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.jgoodies.jsdl.common.JSDLCommonSetup;
import com.jgoodies.jsdl.component.JGCommandLink;
import com.jgoodies.jsdl.core.CloseHandler;
import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.core.JSDLCoreSetup;
import com.jgoodies.jsdl.core.SwingTestSupport;
import com.jgoodies.jsdl.core.pane.AbstractStyledPane;
import com.jgoodies.jsdl.core.pane.task.TaskPane;
import com.jgoodies.jsdl.core.pane.task.TaskPaneBuilder;

class JSDLUtilsTest {

    @AfterEach
    void tearDown() {
        // The screen-reader flag is global, and a test that sets it to true must not change focus
        // behavior in later tests.
        JSDLCommonSetup.setOptimizedForScreenReader(false);
        SwingTestSupport.disposeWindows();
    }

    /**
     * Shared starting point; each test adds the commands, content or handlers it needs.
     */
    private static TaskPaneBuilder builder() {
        return TaskPaneBuilder.create().title("Print Report").mainInstructionText("Print the monthly report");
    }

    @Test
    void closesOrCommitsThePaneOfTheEventsButton() {
        AbstractAction closing = new AbstractAction("Close Now") {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Finds the pane from the event's source button and closes it without setting a
                // commit value.
                JSDLUtils.closePaneFor(e);
            }
        };
        AbstractAction printing = new AbstractAction("Print") {
            @Override
            public void actionPerformed(ActionEvent e) {
                JSDLUtils.setCommitValueFor(e, "printed");
            }
        };
        // Builds and shows a fresh dialog on each call, so the same supplier serves both runs
        // below.
        Supplier<Object> show = () -> builder()
                .commitCommands(printing, CommandValue.CANCEL).additionalCommands(closing)
                .showDialogReturnCommitValue();
        // Closing without a commit leaves the pane's UNINITIALIZED_VALUE as the dialog's result.
        assertSame(AbstractStyledPane.UNINITIALIZED_VALUE,
                showModal(show::get, dialog -> button(dialog, "Close Now").doClick()));
        // The value set by setCommitValueFor becomes the dialog's result, which shows that the
        // dialog closed as well.
        assertEquals("printed", showModal(show::get, dialog -> button(dialog, "Print").doClick()));

        // The source button is not inside any pane, so both helpers reject the event with
        // IllegalArgumentException.
        ActionEvent outside = new ActionEvent(new JButton(), ActionEvent.ACTION_PERFORMED, null);
        assertThrows(IllegalArgumentException.class, () -> JSDLUtils.closePaneFor(outside));
        assertThrows(IllegalArgumentException.class, () -> JSDLUtils.setCommitValueFor(outside, "x"));
    }

    @Test
    void paneWithoutDialogClosesThroughItsCloseHandler() throws Exception {
        // Records each pane handed to a close handler: index 0 comes from the OK click and index 1
        // from the default handler.
        List<AbstractStyledPane<?>> closed = new ArrayList<>();
        onEdt(() -> {
            // Built without showDialog, the pane has no dialog, so clicking OK commits and closes
            // through its close handler.
            TaskPane pane = builder().commitCommands(CommandValue.OK).closeHandler(closed::add).build();
            button(pane, "OK").doClick();
            assertEquals(CommandValue.OK, pane.getCommitValue());
            assertEquals(List.of(pane), closed);

            pane.setCloseHandler(null);
            // With its own close handler cleared, closing this pane fails with
            // IllegalStateException.
            assertThrows(IllegalStateException.class, pane::close);
        });
        CloseHandler oldDefault = JSDLCoreSetup.getDefaultCloseHandler();
        // Panes built after this point without a handler of their own are closed by this default.
        JSDLCoreSetup.setDefaultCloseHandler(closed::add);
        try {
            TaskPane pane = onEdt(() -> builder().commitCommands(CommandValue.OK).build());
            onEdt(pane::close);
            assertSame(pane, closed.get(1));
        } finally {
            // Writes the static field through reflection to put back the earlier default, so later
            // tests see the same handler.
            Field field = JSDLCoreSetup.class.getDeclaredField("defaultCloseHandler");
            field.setAccessible(true);
            field.set(null, oldDefault);
        }
    }

    @Test
    void disposesDialogOnHide() {
        JDialog dialog = onEdt(() -> {
            JDialog d = new JDialog();
            JSDLUtils.disposeOnHide(d);
            d.setVisible(true);
            d.setVisible(false);
            return d;
        });
        // Polls until the dialog is no longer displayable, since the disposal may come after
        // setVisible(false) has returned.
        await(() -> !onEdt(dialog::isDisplayable));
    }

    @Test
    void initialFocusGoesToTheDefaultOwner() {
        // A non-command component
        JTextField field = new JTextField(10);
        // Non-modal, so showDialog returns and focus can be observed; the text field gets focus
        // ahead of the command buttons.
        onEdt(() -> builder().content(field).commitCommands(CommandValue.OK, CommandValue.CANCEL).modal(false).showDialog());
        awaitFocus(field);
        SwingTestSupport.disposeWindows();

        // A single command: the pane, or the button when optimized for screen readers
        TaskPane single = onEdt(() -> builder().commitCommands(CommandValue.CLOSE).modal(false).showDialog());
        // With only one command, the pane itself gets focus rather than its Close button.
        awaitFocus(single);
        SwingTestSupport.disposeWindows();
        JSDLCommonSetup.setOptimizedForScreenReader(true);
        TaskPane reader = onEdt(() -> builder().commitCommands(CommandValue.CLOSE).modal(false).showDialog());
        // With screen-reader optimization on, focus goes to the Close button instead.
        awaitFocus(button(reader, "Close"));
        SwingTestSupport.disposeWindows();
        JSDLCommonSetup.setOptimizedForScreenReader(false);

        // Command links are no command buttons
        TaskPane links = onEdt(() -> builder().addCommandLink("now", "Print now")
                .commitCommands(CommandValue.CANCEL).modal(false).showDialog());
        // The command link gets focus, not the Cancel button, because command links do not count
        // as command buttons.
        awaitFocus(SwingTestSupport.findAll(links, JGCommandLink.class, b -> true).get(0));
        SwingTestSupport.disposeWindows();

        // Several commands: the default button
        TaskPane several = onEdt(() -> builder().commitCommands(CommandValue.YES, CommandValue.NO)
                .defaultCommand(CommandValue.NO).modal(false).showDialog());
        // Focus goes to the default command No, even though Yes comes first.
        awaitFocus(button(several, "No"));
    }

    private static void awaitFocus(Component expected) {
        // Reads the focus owner on the event dispatch thread and compares it by identity.
        await(() -> onEdt(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner()) == expected);
    }

    private static void await(Supplier<Boolean> condition) {
        // The deadline is five seconds from now, and on timeout the error message names the
        // current focus owner.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.get()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out: "
                        + onEdt(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner()));
            }
            // Runs an empty task on the event dispatch thread between checks, so that events
            // queued before it are handled before the next check.
            onEdt(() -> { });
        }
    }
}
