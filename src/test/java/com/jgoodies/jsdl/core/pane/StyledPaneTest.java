/*
 * Tests the behavior of styled dialogs. A commit button closes the dialog and returns its value,
 * and Enter presses the default button. Escape and the close box cancel only when a cancel command
 * is set or cancel is allowed; otherwise a nested explanatory pane keeps the dialog open. A link
 * click in the content text reaches the hyperlink listener. show runs a blocking show call through
 * SwingTestSupport.showModal and acts on the dialog while it is visible. press fires key bindings
 * through the input and action maps instead of sending real key events.
 */
package com.jgoodies.jsdl.core.pane;

import static com.jgoodies.jsdl.core.SwingTestSupport.button;
import static com.jgoodies.jsdl.core.SwingTestSupport.findAll;
import static com.jgoodies.jsdl.core.SwingTestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.component.util.HyperlinkAdapter;
import com.jgoodies.jsdl.core.SwingTestSupport;
import com.jgoodies.jsdl.core.internal.JSDLCoreResources;

import java.awt.Rectangle;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class StyledPaneTest {

    @AfterEach
    void tearDown() {
        SwingTestSupport.disposeWindows();
    }

    /**
     * Shows the modal dialog and disposes it after {@code whileShown}.
     */
    static <T> T show(Callable<T> show, Consumer<JDialog> whileShown) {
        return SwingTestSupport.showModal(show, d -> {
            try {
                whileShown.accept(d);
            } finally {
                d.dispose();
            }
        });
    }

    /**
     * Every dialog has the same title, a header label and the formatted content "The report has 3
     * pages."
     */
    private static StyledPaneBuilder builder(Object... commits) {
        return StyledPaneBuilder.create()
                .title("Print Report")
                .header(new JLabel("Report Header"))
                .contentText("The report has %d pages.", 3)
                .commitCommands(commits);
    }

    /** Performs the action that the key is bound to, as a key event would. */
    private static Object press(JComponent c, int condition, int keyCode) {
        // Looks up the binding for the key with no modifiers under the given condition; if nothing
        // is bound, the next line fails with a NullPointerException.
        Object key = c.getInputMap(condition).get(KeyStroke.getKeyStroke(keyCode, 0));
        c.getActionMap().get(key).actionPerformed(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, null));
        // Returns null so that the method can serve as a Callable for show.
        return null;
    }

    private static Object pressEscape(JDialog d) {
        // Escape is bound on the content pane for the condition
        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT.
        return press((JComponent) d.getContentPane(), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, KeyEvent.VK_ESCAPE);
    }

    private static Object closeWindow(JDialog d) {
        // A WINDOW_CLOSING event acts like a click on the close box.
        d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING));
        return null;
    }

    @Test
    void commitButtonClosesDialogAndReturnsItsValue() {
        Object value = show(
                () -> builder(CommandValue.YES, CommandValue.NO).showDialogReturnCommitValue(),
                d -> {
                    assertEquals("Print Report", d.getTitle());
                    assertEquals(1, findAll(d, JLabel.class, l -> "Report Header".equals(l.getText())).size());
                    assertEquals(1, findAll(d, JTextComponent.class,
                            t -> "The report has 3 pages.".equals(t.getText())).size());
                    button(d, "No").doClick();
                    // Clicking "No" hides the dialog at once, before showDialogReturnCommitValue
                    // returns NO.
                    assertFalse(d.isShowing());
                });
        assertSame(CommandValue.NO, value);
    }

    @Test
    void enterPressesTheDefaultButtonTheFirstUnlessSet() {
        Object value = show(
                () -> builder(CommandValue.YES, CommandValue.NO).showDialogReturnCommitValue(),
                d -> {
                    // Without defaultCommand, the first commit command, Yes, becomes the root
                    // pane's default button.
                    assertSame(button(d, "Yes"), d.getRootPane().getDefaultButton());
                    press(d.getRootPane(), JComponent.WHEN_IN_FOCUSED_WINDOW, KeyEvent.VK_ENTER);
                });
        assertSame(CommandValue.YES, value);
        assertSame(CommandValue.NO, show(
                builder(CommandValue.YES, CommandValue.NO).defaultCommand(CommandValue.NO)::showDialogReturnCommitValue,
                d -> press(d.getRootPane(), JComponent.WHEN_IN_FOCUSED_WINDOW, KeyEvent.VK_ENTER)));
    }

    @Test
    void escapeAndCloseBoxCancelWhenACancelCommandIsSetOrCancelIsAllowed() {
        // Escape with a Cancel command makes showDialogReturnCancelled return true, and closing
        // the window makes the null-if-cancelled variant return null.
        assertTrue(show(builder(CommandValue.OK, CommandValue.CANCEL)::showDialogReturnCancelled,
                StyledPaneTest::pressEscape));
        assertNull(show(builder(CommandValue.OK, CommandValue.CANCEL)::showDialogReturnCommitValueOrNullIfCancelled,
                StyledPaneTest::closeWindow));
        // cancelCommand(NO) makes Escape return NO even though there is no Cancel button.
        assertSame(CommandValue.NO, show(
                builder(CommandValue.YES, CommandValue.NO).cancelCommand(CommandValue.NO)::showDialogReturnCommitValue,
                StyledPaneTest::pressEscape));
        // With cancelAllowed(true) and only OK, closing the window still returns CANCEL.
        assertSame(CommandValue.CANCEL, show(
                builder(CommandValue.OK).cancelAllowed(true)::showDialogReturnCommitValue,
                StyledPaneTest::closeWindow));
    }

    @Test
    void closingWithoutCancelKeepsThePaneOpenAndExplainsWhy() {
        List<String> texts = new ArrayList<>();
        // Each explanatory pane adds its title and then every text component's text, and is then
        // closed with its own "Close" button.
        Consumer<JDialog> explaining = d -> {
            texts.add(d.getTitle());
            findAll(d, JTextComponent.class, t -> true).forEach(t -> texts.add(t.getText()));
            button(d, "Close").doClick();
        };
        Object value = show(builder(CommandValue.OK)::showDialogReturnCommitValue, d -> {
            // Both the close box and Escape open a nested modal pane; each is handled by the inner
            // show before the outer dialog continues.
            show(() -> closeWindow(d), explaining);
            show(() -> pressEscape(d), explaining);
            // After both rejected attempts, the original dialog must still be showing.
            assertTrue(d.isShowing());
            button(d, "OK").doClick();
        });
        assertSame(CommandValue.OK, value);
        List<String> expected = List.of(
                JSDLCoreResources.getResourceString("rejectWindowClosing.title"),
                JSDLCoreResources.getResourceString("rejectWindowClosing.mainInstruction"),
                JSDLCoreResources.getResourceString("rejectWindowClosing.supplementalInstruction"));
        // The first three entries come from the close box; comparing the rest against the same
        // list requires the Escape pane to produce exactly three texts as well.
        assertEquals(expected, texts.subList(0, 3));
        assertEquals(expected, texts.subList(3, texts.size()));
    }

    @Test
    void clickedLinkInTheContentTextReachesTheHyperlinkListener() throws Exception {
        List<String> links = new ArrayList<>();
        JDialog dialog = onEdt(() -> StyledPaneBuilder.create().title("Terms")
                .contentText("<html>Read <a href=\"terms-v2\">the terms</a> first.</html>")
                .hyperlinkListener(new HyperlinkAdapter() {
                    @Override
                    public void hyperlinkActivated(HyperlinkEvent e) {
                        links.add(e.getDescription());
                    }
                })
                .commitCommands(CommandValue.OK).createDialog());
        onEdt(() -> {
            JEditorPane text = findAll(dialog, JEditorPane.class, t -> true).get(0);
            String plain = text.getDocument().getText(0, text.getDocument().getLength());
            // An offset two characters into "the terms" puts the click inside the link, and the
            // vertical centre of that character's box is used.
            Rectangle link = text.modelToView2D(plain.indexOf("the terms") + 2).getBounds();
            // A single left-button MOUSE_CLICKED event is sent straight to the editor pane.
            text.dispatchEvent(new MouseEvent(text, MouseEvent.MOUSE_CLICKED, 0, 0,
                    link.x, link.y + link.height / 2, 1, false, MouseEvent.BUTTON1));
            return null;
        });
        // The listener receives the href value as the event's description.
        assertEquals(List.of("terms-v2"), links);
    }

}
