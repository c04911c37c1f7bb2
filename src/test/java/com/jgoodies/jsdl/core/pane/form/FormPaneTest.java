/*
 * Tests that form panes send their commands to a model and follow the model's state. A recording
 * model subclass logs each command into a shared list. Each test opens the pane as a modal dialog,
 * drives its buttons, and afterwards compares the log, the commit value and whether the pane still
 * shows. Windows are disposed after every test, whether it passed or failed, so a dialog left open
 * cannot affect the next test's button lookups.
 */
package com.jgoodies.jsdl.core.pane.form;

import static com.jgoodies.jsdl.core.SwingTestSupport.button;
import static com.jgoodies.jsdl.core.SwingTestSupport.showModal;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.core.SwingTestSupport;
import com.jgoodies.jsdl.core.util.JSDLUtils;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class FormPaneTest {

    @AfterEach
    void tearDown() {
        SwingTestSupport.disposeWindows();
    }


    /** Records the commands; accept commits and closes, a closing request is only recorded. */
    static final class RecordingModel extends AbstractFormPaneModel {

        /**
         * Entries are added in call order, and the tests compare the whole list, so an extra,
         * missing or reordered command fails them.
         */
        final List<String> calls = new ArrayList<>();

        RecordingModel(String markedAcceptText, boolean applyVisible) {
            // The tests show that the first argument becomes the accept button's text, with '&'
            // marking the mnemonic, and that the second decides whether Apply is shown. The third
            // argument is always false here.
            super(markedAcceptText, applyVisible, false);
        }

        @Override
        public void onAcceptPerformed(ActionEvent e) {
            calls.add("accept");
            // The commit value set here is what getCommitValue later returns, so the first test
            // sees OK once accept has closed the dialog.
            JSDLUtils.setCommitValueFor(e, CommandValue.OK);
        }

        @Override
        public void onApplyPerformed(ActionEvent e) {
            calls.add("apply");
        }

        @Override
        public void onPaneClosing(EventObject e, Runnable postOperation) {
            calls.add("closing");
            // postOperation runs at once, yet after a Cancel click the dialog is still showing, as
            // the first test asserts. Only accept closes the dialog in these tests.
            postOperation.run();
        }
    }


    @Test
    void formPaneCommandsCallTheModelAndFollowIt() {
        RecordingModel model = new RecordingModel("&Save", true);
        // Swing components are created on the event dispatch thread through onEdt, which returns
        // the built pane to the test thread.
        FormPane pane = SwingTestSupport.onEdt(() -> new FormPane(new JLabel("Name"), model));
        List<Boolean> applyEnabled = new ArrayList<>();
        showModal(() -> { pane.showDialog("Form"); return null; }, dialog -> {
            AbstractButton apply = button(dialog, "Apply");
            // Apply starts disabled. Enabling it on the model updates the shown button, so the
            // list becomes [false, true].
            applyEnabled.add(apply.isEnabled());
            model.setApplyEnabled(true);
            applyEnabled.add(apply.isEnabled());
            // The Apply click logs "apply" and sets no commit value, so the dialog stays open.
            apply.doClick();
            // Cancel reaches onPaneClosing and logs "closing". The assertion that follows requires
            // the dialog to stay open.
            button(dialog, "Cancel").doClick();
            assertTrue(dialog.isShowing(), "a recorded closing request keeps the dialog");
            // The new text relabels the accept button: "S&tore" shows as "Store" with mnemonic T,
            // so the button is looked up by "Store".
            model.setAcceptText("S&tore");
            AbstractButton accept = button(dialog, "Store");
            assertEquals(KeyEvent.VK_T, accept.getMnemonic());
            accept.doClick();
        });
        // Apply was disabled before setApplyEnabled(true) and enabled after it.
        assertEquals(List.of(false, true), applyEnabled);
        assertEquals(List.of("apply", "closing", "accept"), model.calls);
        assertEquals(CommandValue.OK, pane.getCommitValue());
        assertFalse(pane.isShowing());
    }


    @Test
    void tabbedFormPaneCommitsThroughTheModel() {
        RecordingModel model = new RecordingModel("&Send", false);
        TabbedFormPane pane = SwingTestSupport.onEdt(() -> {
            TabbedFormPane p = new TabbedFormPane(model);
            p.addTab("General", new JLabel("General settings"));
            p.addTab("Advanced", new JLabel("Advanced settings"));
            return p;
        });
        showModal(() -> { pane.showDialog("Tabbed Form"); return null; }, dialog -> {
            assertEquals(0, SwingTestSupport.findAll(dialog, AbstractButton.class,
                    b -> "Apply".equals(b.getText())).size(), "Apply is hidden");
            // Each addTab call added exactly one tab to the tabbed pane.
            assertEquals(2, pane.getTabbedPane().getTabCount());
            // The window-closing event logs the first "closing" but leaves the dialog open, so
            // Send can still be clicked afterwards.
            dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
            button(dialog, "Send").doClick();
        });
        assertFalse(pane.isShowing());
        // The direct call logs a second "closing", and its postOperation appends "closed". The log
        // therefore reads closing, accept, closing, closed.
        SwingTestSupport.onEdt(() -> pane.onPaneClosing(new EventObject(pane), () -> model.calls.add("closed")));
        assertEquals(List.of("closing", "accept", "closing", "closed"), model.calls);
    }

}
