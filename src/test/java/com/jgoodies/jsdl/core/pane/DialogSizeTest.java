/*
 * Tests how styled dialogs are sized. The preferred width, given in dialog units, sets the width,
 * and the aspect ratio sets the height to width divided by ratio. A dialog whose content is too
 * tall is widened until the ratio holds. The content's left inset matches the margin of each
 * layout type. awaitSize polls the size from outside the EDT because the window system may report
 * the new size late.
 */
package com.jgoodies.jsdl.core.pane;

import static com.jgoodies.jsdl.core.SwingTestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jgoodies.forms.layout.Sizes;
import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.core.LayoutType;
import com.jgoodies.jsdl.core.SwingTestSupport;

import java.awt.Dimension;
import java.util.function.Predicate;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class DialogSizeTest {

    /**
     * Eight copies of the sentence make a text long enough to wrap into many lines at 100 dialog
     * units.
     */
    private static final String LONG_TEXT =
            "A text long enough to wrap into many lines at a narrow width. ".repeat(8);

    @AfterEach
    void tearDown() {
        SwingTestSupport.disposeWindows();
    }

    private static StyledPaneBuilder builder(String text) {
        return StyledPaneBuilder.create().title("Size").contentText(text).commitCommands(CommandValue.OK);
    }

    /**
     * Waits until the dialog's size fulfills the condition; the X server may
     * report an earlier size once more after the dialog has been resized.
     */
    private static Dimension awaitSize(JDialog dialog, Predicate<Dimension> condition) throws InterruptedException {
        Dimension size = null;
        // The dialog is polled up to 40 times, 50 ms apart (about two seconds); the last size is
        // returned even if the condition never held, so the assertion shows the actual size.
        for (int i = 0; i < 40; i++) {
            size = onEdt(() -> dialog.getSize());
            if (condition.test(size)) {
                break;
            }
            Thread.sleep(50);
        }
        return size;
    }

    @Test
    void preferredWidthSetsTheWidthAndAspectRatioTheHeight() throws InterruptedException {
        JDialog dialog = onEdt(() -> builder("Short text").preferredWidth(200).aspectRatio(1.5).createDialog());
        // Dialog units are turned into pixels using the dialog's own font.
        int width = onEdt(() -> Sizes.dialogUnitXAsPixel(200, dialog));
        // For example, 300 pixels at ratio 1.5 give a height of 200.
        Dimension expected = new Dimension(width, (int) Math.round(width / 1.5));
        assertEquals(expected, awaitSize(dialog, expected::equals));
    }

    @Test
    void tooHighDialogIsWidenedToMeetItsAspectRatio() throws InterruptedException {
        JDialog dialog = onEdt(() -> builder(LONG_TEXT).preferredWidth(100).aspectRatio(3).createDialog());
        int preferredWidth = onEdt(() -> Sizes.dialogUnitXAsPixel(100, dialog));
        // The test waits until the height is the rounded width divided by 3, e.g. width 601 gives
        // height 200.
        Dimension size = awaitSize(dialog, s -> s.height == Math.round(s.width / 3.0));
        assertTrue(size.width > preferredWidth, size + " is wider than " + preferredWidth);
        assertEquals(Math.round(size.width / 3.0), size.height, size.toString());
    }

    @Test
    void wideLayoutTakesTheWideMargins() {
        onEdt(() -> {
            for (LayoutType type : LayoutType.values()) {
                JLabel content = new JLabel("Content");
                JDialog dialog = StyledPaneBuilder.create().title("Margins").content(content)
                        .commitCommands(CommandValue.OK).layoutType(type).createDialog();
                // The margin is read in dialog units from a key built from the layout type's
                // prefix, then turned into pixels relative to the content's parent.
                int margin = UIManager.getInt("StyledPane." + type.getPrefix() + ".margin.pane.left");
                assertEquals(Sizes.dialogUnitXAsPixel(margin, content.getParent()),
                        SwingUtilities.convertPoint(content, 0, 0, dialog.getContentPane()).x, type.toString());
            }
            // Pins the wide layout's left margin at 14 dialog units.
            assertEquals(14, UIManager.getInt("StyledPane.wide.margin.pane.left"));
        });
    }

}
