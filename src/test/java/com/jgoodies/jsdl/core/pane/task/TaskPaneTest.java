/*
 * Tests the task pane built with its builder. The first test checks that every configured part
 * appears in the component tree and that user input on those parts reaches the pane. It shows a
 * non-modal dialog, finds the parts by component name, and works the expansion control, radio
 * buttons, verification check box, progress bar and content area in turn, all on the event
 * dispatch thread. The second test opens a modal dialog with command links and checks that
 * clicking one returns that link's value.
 */
package com.jgoodies.jsdl.core.pane.task;

import static com.jgoodies.jsdl.core.SwingTestSupport.button;
import static com.jgoodies.jsdl.core.SwingTestSupport.findAll;
import static com.jgoodies.jsdl.core.SwingTestSupport.onEdt;
import static com.jgoodies.jsdl.core.SwingTestSupport.showModal;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.core.MessageType;
import com.jgoodies.jsdl.core.SwingTestSupport;
import com.jgoodies.jsdl.core.Verification;

class TaskPaneTest {

    @AfterEach
    void tearDown() {
        SwingTestSupport.disposeWindows();
    }

    /**
     * Returns the one component of the given type with the given name. The assertion fails the
     * test, with the name as message, when none or several match, so a renamed or duplicated part
     * is reported clearly.
     */
    private static <C extends Component> C named(Container root, Class<C> type, String name) {
        List<C> found = findAll(root, type, c -> name.equals(c.getName()));
        assertEquals(1, found.size(), name);
        return found.get(0);
    }

    /**
     * Looks for the text inside any text component. contains is used rather than equals, so a
     * component may hold more text around the fragment.
     */
    private static boolean hasText(Container root, String text) {
        return !findAll(root, JTextComponent.class, t -> t.getText().contains(text)).isEmpty();
    }

    @Test
    void showsAllPartsAndPassesUserInputToThePane() {
        // Starts unselected. Later the test checks that clicking the pane's check box also selects
        // this object.
        Verification verification = new Verification("&Don't ask me again", false);
        TaskPane pane = onEdt(() -> TaskPaneBuilder.create()
                .title("Restore Backup")
                .messageType(MessageType.WARNING)
                .mainInstructionText("The backup is older than a week")
                .contentText("Files changed since then are lost.")
                .expandedText("Last backup: Monday")
                .collapsedControlText("&More details")
                .expandedControlText("&Fewer details")
                .addRadioButton("all", "Restore &all files")
                .addRadioButton("some", "Restore &some files")
                .radioValue("all")
                .verification(verification)
                .footnoteText("Backups run every night.")
                .progressVisible(true)
                .commitCommands(CommandValue.OK, CommandValue.CANCEL)
                .modal(false)
                .showDialog());
        onEdt(() -> {
            // MessageType.WARNING is shown with the look and feel's warning icon.
            assertSame(UIManager.getIcon("OptionPane.warningIcon"),
                    named(pane, JLabel.class, "mainIcon").getIcon());
            assertTrue(hasText(pane, "The backup is older than a week"));
            assertTrue(hasText(pane, "Files changed since then are lost."));
            assertTrue(named(pane, JTextComponent.class, "footnote").getText().contains("Backups run every night."));

            // More/less control shows and hides the expanded text
            JTextComponent expanded = named(pane, JTextComponent.class, "expandedText");
            AbstractButton expansion = named(pane, AbstractButton.class, "expansion");
            assertFalse(expanded.isVisible());
            // The '&' in "&More details" marks a mnemonic and does not appear in the control's
            // text.
            assertEquals("More details", expansion.getText());
            expansion.doClick();
            assertTrue(pane.isExpanded());
            assertTrue(expanded.isVisible());
            assertEquals("Fewer details", expansion.getText());
            // The second click collapses the pane again and hides the expanded text.
            expansion.doClick();
            assertFalse(expanded.isVisible());

            // Radio buttons follow and set the radio value
            JRadioButton all = (JRadioButton) button(pane, "Restore all files");
            JRadioButton some = (JRadioButton) button(pane, "Restore some files");
            // radioValue("all") preselects that button. Clicking "some" then changes both the
            // radio value and the selection, and the buttons act as one group.
            assertTrue(all.isSelected());
            some.doClick();
            assertEquals("some", pane.getRadioValue());
            assertTrue(some.isSelected());
            assertFalse(all.isSelected());

            // The verification check box reaches the pane and the verification
            AbstractButton check = named(pane, AbstractButton.class, "verification");
            // The "&Don't ask me again" text shows without its '&'.
            assertEquals("Don't ask me again", check.getText());
            assertFalse(check.isSelected());
            check.doClick();
            assertTrue(pane.isVerificationSelected());
            assertTrue(verification.isSelected());

            // The progress bar follows the progress value
            pane.setProgressValue(40);
            assertEquals(40, named(pane, JProgressBar.class, "progressBar").getValue());
            // A float is read as a fraction: 0.75f shows as 75.
            pane.setProgressValue(0.75f);
            assertEquals(75, named(pane, JProgressBar.class, "progressBar").getValue());

            // A content area lies behind the content down to the radio buttons and below
            JPanel area = new JPanel();
            // The content area must cover the radio panel. The two have different parents, so the
            // radio bounds are converted into the area parent's coordinates before the containment
            // check.
            pane.setContentArea(area);
            JPanel radios = pane.getRadioButtonPanel();
            assertTrue(area.getBounds().contains(
                    SwingUtilities.convertRectangle(radios.getParent(), radios.getBounds(), area.getParent())));
        });
    }

    @Test
    void commandLinkCommitsItsValueAndClosesTheDialog() {
        // Link values can be any object, such as a string or a CommandValue. Clicking the first
        // link closes the dialog and commits "files".
        Object result = showModal(() -> TaskPaneBuilder.create()
                .title("Restore Backup")
                .mainInstructionText("What do you want to restore?")
                .addCommandLink("files", "Restore my files", "Only the documents")
                .addCommandLink(CommandValue.SKIP, "Don't restore anything")
                .commitCommands(CommandValue.CANCEL)
                .showDialogReturnCommitValue(),
                dialog -> findAll(dialog, AbstractButton.class,
                        b -> b.getText().contains("Restore my files")).get(0).doClick());
        assertEquals("files", result);
    }
}
