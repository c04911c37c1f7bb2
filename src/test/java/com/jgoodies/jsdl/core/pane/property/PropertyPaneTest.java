/*
 * Tests the property pane's three ways to commit: plain commit objects, commit texts and a commit
 * model. Dialogs are built with the builder, driven by button clicks or a window-closing event,
 * and judged by the builder's return value. A recording model logs OK, Cancel and Apply and sets
 * the commit value for the first two; the tabbed pane test reuses it. The last test lists which
 * argument combinations the constructor and the builder reject with an exception and which one
 * they accept.
 */
package com.jgoodies.jsdl.core.pane.property;

import static com.jgoodies.jsdl.core.SwingTestSupport.button;
import static com.jgoodies.jsdl.core.SwingTestSupport.onEdt;
import static com.jgoodies.jsdl.core.SwingTestSupport.showModal;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.core.SwingTestSupport;
import com.jgoodies.jsdl.core.util.JSDLUtils;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PropertyPaneTest {

    @AfterEach
    void tearDown() {
        SwingTestSupport.disposeWindows();
    }


    /** Records the commands; OK and Cancel commit and close the pane. */
    static final class RecordingModel extends AbstractPropertyPaneModel {

        /**
         * The tests compare the whole list, so it must hold exactly the commands performed, in
         * order.
         */
        final List<String> calls = new ArrayList<>();

        RecordingModel() {
            super(true, false, true);
        }

        @Override
        public void onOKPerformed(ActionEvent e) {
            calls.add("ok");
            // showDialogReturnCommitValue returns the value set here.
            JSDLUtils.setCommitValueFor(e, CommandValue.OK);
        }

        @Override
        public void onCancelPerformed(ActionEvent e) {
            calls.add("cancel");
            // The CANCEL value set here is what the second test expects back after the window is
            // closed.
            JSDLUtils.setCommitValueFor(e, CommandValue.CANCEL);
        }

        @Override
        public void onApplyPerformed(ActionEvent e) {
            // Apply only logs. It sets no commit value, so the dialog stays open for the steps
            // that follow.
            calls.add("apply");
        }
    }


    /**
     * Buttons are looked up by the command value's own text, so the tests match whatever label
     * that value carries.
     */
    static String text(CommandValue value) {
        return value.getText();
    }



    @Test
    void commitObjectsCommitTheirValueAndClosingTheWindowCancels() {
        // Commit objects given as CommandValues: clicking OK commits OK, which the dialog then
        // returns.
        Object value = showModal(() -> PropertyPaneBuilder.create()
                        .title("Properties")
                        .content(new JLabel("Name"))
                        .commitCommands(CommandValue.OK, CommandValue.CANCEL, CommandValue.APPLY)
                        .showDialogReturnCommitValue(),
                dialog -> button(dialog, text(CommandValue.OK)).doClick());
        assertEquals(CommandValue.OK, value);

        // Commit commands given as strings. Sending a window-closing event counts as cancelling,
        // so showDialogReturnCancelled returns true.
        boolean cancelled = showModal(() -> PropertyPaneBuilder.create()
                        .title("Properties")
                        .content(new JLabel("Name"))
                        .commitCommands("Save", "Discard")
                        .showDialogReturnCancelled(),
                dialog -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
        assertTrue(cancelled, "closing the window performs the cancel object");
    }


    @Test
    void commitModelHandlesOkCancelApplyAndUpdatesTheButtons() {
        RecordingModel model = new RecordingModel();
        List<Object> seen = new ArrayList<>();
        Object value = showModal(() -> PropertyPaneBuilder.create()
                        .title("Properties")
                        .content(new JLabel("Name"))
                        .commitModel(model)
                        .showDialogReturnCommitValue(),
                dialog -> {
                    AbstractButton apply = button(dialog, text(CommandValue.APPLY));
                    // Apply starts disabled. Enabling it on the model enables the shown button at
                    // once, giving false and then true.
                    seen.add(apply.isEnabled());
                    model.setApplyEnabled(true);
                    seen.add(apply.isEnabled());
                    apply.doClick();
                    // After this call the cancel button is found by CLOSE's text and carries
                    // mnemonic C, which the next line records.
                    model.setAllChangesAbandonable(false);
                    seen.add(button(dialog, text(CommandValue.CLOSE)).getMnemonic());
                    // Closing the window runs onCancelPerformed, so the log ends with "cancel" and
                    // CANCEL is returned.
                    dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
                });
        assertEquals(List.of(false, true, KeyEvent.VK_C), seen);
        assertEquals(List.of("apply", "cancel"), model.calls);
        assertEquals(CommandValue.CANCEL, value);
    }


    @Test
    void wrongCommitObjectsAreRefused() {
        // All constructions run on the event dispatch thread, and any exception they throw is
        // checked with assertThrows inside it.
        onEdt(() -> {
            JLabel content = new JLabel("Name");
            // YES in place of OK, NO in place of Cancel, and HELP as a third object are each
            // refused with IllegalArgumentException.
            assertThrows(IllegalArgumentException.class,
                    () -> new PropertyPane(content, CommandValue.YES, CommandValue.CANCEL));
            assertThrows(IllegalArgumentException.class,
                    () -> new PropertyPane(content, CommandValue.OK, CommandValue.NO));
            assertThrows(IllegalArgumentException.class,
                    () -> new PropertyPane(content, CommandValue.OK, CommandValue.CANCEL, CommandValue.HELP));
            // A component that is not a command value is refused with IllegalArgumentException,
            // and a null object with NullPointerException.
            assertThrows(IllegalArgumentException.class,
                    () -> PropertyPaneBuilder.create().commitCommands(new JLabel("OK"), CommandValue.CANCEL));
            assertThrows(NullPointerException.class,
                    () -> PropertyPaneBuilder.create().commitCommands(CommandValue.OK, null));
            // OK, CLOSE and APPLY together are accepted. If this construction throws, the test
            // fails.
            new PropertyPane(content, CommandValue.OK, CommandValue.CLOSE, CommandValue.APPLY);
        });
    }

}
