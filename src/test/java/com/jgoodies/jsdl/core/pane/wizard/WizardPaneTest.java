/*
 * Tests the wizard pane: how page models decide which navigation buttons show, with what text,
 * enablement and default button; how Next, Back, Finish and Cancel move between pages or end the
 * wizard; when closing the window is rejected; and the wizard model's confirmation dialogs.
 * Buttons are described and looked up among showing JButtons only, so hidden ones are ignored.
 * Each test records strings while driving a modal dialog and compares them afterwards.
 */
package com.jgoodies.jsdl.core.pane.wizard;

import static com.jgoodies.jsdl.core.SwingTestSupport.findAll;
import static com.jgoodies.jsdl.core.SwingTestSupport.onEdt;
import static com.jgoodies.jsdl.core.SwingTestSupport.showModal;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.core.SwingTestSupport;
import com.jgoodies.jsdl.core.pane.wizard.AbstractWizardPageModel.Buttons;
import com.jgoodies.jsdl.core.pane.wizard.AbstractWizardPageModel.WizardButton;

import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class WizardPaneTest {

    @AfterEach
    void tearDown() {
        SwingTestSupport.disposeWindows();
    }


    /** Describes the showing commit buttons: text, and "-" if disabled. */
    static String buttons(JDialog dialog) {
        // A disabled button gets '-' and the root pane's default button gets '*'. For example,
        // "Continue-*" is a disabled default button labeled Continue.
        JButton defaultButton = dialog.getRootPane().getDefaultButton();
        return findAll(dialog, JButton.class, AbstractButton::isShowing).stream()
                .map(b -> b.getText() + (b.isEnabled() ? "" : "-") + (b == defaultButton ? "*" : ""))
                .collect(Collectors.joining(","));
    }


    static AbstractButton button(JDialog dialog, String text) {
        // Only showing buttons with exactly this text match, and the first match is used. If none
        // matches, get(0) throws IndexOutOfBoundsException.
        return findAll(dialog, JButton.class, b -> b.isShowing() && text.equals(b.getText())).get(0);
    }


    static WizardPage page(WizardPageModel model, JLabel content) {
        // Each page's main instruction repeats its content label's text through "Choose the %s".
        return WizardPageBuilder.create()
                .model(model)
                .mainInstructionText("Choose the %s", content.getText())
                .content(content)
                .build();
    }


    @Test
    void nextBackAndFinishFollowThePageModels() {
        DefaultWizardModel wizardModel = new DefaultWizardModel();
        DefaultWizardPageModel<DefaultWizardModel> m1 =
                new DefaultWizardPageModel<>(wizardModel, WizardButton.NEXT, WizardButton.CANCEL);
        // Next and Finish start disabled, and nextText relabels Next as "Continue".
        DefaultWizardPageModel<DefaultWizardModel> m2 = new DefaultWizardPageModel<>(wizardModel,
                new Buttons(WizardButton.BACK, WizardButton.NEXT_DISABLED, WizardButton.FINISH_DISABLED,
                        WizardButton.CANCEL).nextText("&Continue"));
        // The last page offers only Back and Finish, and has no next page.
        DefaultWizardPageModel<DefaultWizardModel> m3 =
                new DefaultWizardPageModel<>(wizardModel, WizardButton.BACK, WizardButton.FINISH);
        JLabel c1 = new JLabel("source folder");
        JLabel c2 = new JLabel("target folder");
        JLabel c3 = new JLabel("file names");
        WizardPane pane = onEdt(() -> {
            WizardPage p1 = page(m1, c1);
            WizardPage p2 = page(m2, c2);
            WizardPage p3 = page(m3, c3);
            // setNextPage links the pages that the Next button moves through.
            m1.setNextPage(p2);
            m2.setNextPage(p3);
            WizardPane p = new WizardPane(wizardModel);
            p.addPage(p1);
            p.addPage(p2);
            p.addPage(p3);
            return p;
        });
        List<String> seen = new ArrayList<>();
        showModal(() -> { pane.showDialog("Copy Files"); return null; }, dialog -> {
            // First page: "Next >" is the default button, Cancel shows, and c1 is visible.
            seen.add(buttons(dialog) + "|" + c1.isShowing());
            button(dialog, "Next >").doClick();
            seen.add(buttons(dialog) + "|" + c2.isShowing());
            // Changes on the page model show at once: Next and Finish become enabled, and Cancel
            // is disabled and relabeled "Stop", as the third string records.
            m2.setNextEnabled(true);
            m2.setFinishEnabled(true);
            m2.setCancelEnabled(false);
            m2.setFinishText("&Done");
            m2.setCancelText("&Stop");
            seen.add(buttons(dialog));
            // Back rebuilds the buttons from the first page's model: "Next >" as default, and
            // Cancel.
            button(dialog, "< Back").doClick();
            seen.add(buttons(dialog) + "|" + c1.isShowing());
            button(dialog, "Next >").doClick();
            // The rename must come before the click, because the button is looked up by its new
            // text "Proceed".
            m2.setNextText("&Proceed");
            button(dialog, "Proceed").doClick();
            seen.add(buttons(dialog) + "|" + c3.isShowing());
            // A back text set on the pane relabels Back on the showing page as "Previous".
            pane.setBackText("&Previous");
            seen.add(buttons(dialog));
            // Finish commits CommandValue.FINISH and closes the dialog.
            button(dialog, "Finish").doClick();
        });
        assertEquals(List.of(
                "Next >*,Cancel|true",
                "< Back,Continue-*,Finish-,Cancel|true",
                "< Back,Continue*,Done,Stop-",
                "Next >*,Cancel|true",
                "< Back,Finish*|true",
                "Previous,Finish*"), seen);
        assertEquals(CommandValue.FINISH, pane.getCommitValue());
        assertFalse(pane.isShowing());
    }


    @Test
    void cancelCancelsAndClosingIsRejectedUnlessCancelIsPossible() {
        DefaultWizardModel wizardModel = new DefaultWizardModel();
        DefaultWizardPageModel<DefaultWizardModel> m1 =
                new DefaultWizardPageModel<>(wizardModel, WizardButton.NEXT, WizardButton.CANCEL);
        // cancelAllowed(false) leaves page 2 without Cancel, so closing the window there is
        // rejected with a message dialog.
        DefaultWizardPageModel<DefaultWizardModel> m2 = new DefaultWizardPageModel<>(wizardModel,
                new Buttons(WizardButton.BACK, WizardButton.FINISH).cancelAllowed(false));
        WizardPane pane = onEdt(() -> {
            WizardPage p1 = page(m1, new JLabel("source folder"));
            m1.setNextPage(page(m2, new JLabel("target folder")));
            WizardPane p = new WizardPane(wizardModel);
            p.addPage(p1);
            p.addPage(m1.getNextPage());
            return p;
        });
        List<String> rejections = new ArrayList<>();
        showModal(() -> { pane.showDialog("Copy Files"); return null; }, dialog -> {
            button(dialog, "Next >").doClick();
            // The rejection is itself a modal dialog, so a nested showModal catches it. Closing
            // that dialog returns to the wizard, which stays open.
            showModal(() -> {
                dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
                return null;
            }, reject -> {
                rejections.add(reject.getTitle());
                reject.dispatchEvent(new WindowEvent(reject, WindowEvent.WINDOW_CLOSING));
            });
            assertTrue(dialog.isShowing(), "the rejected closing keeps the wizard");
            // Page 1 has Cancel again, so the Cancel click cancels and closes the wizard.
            button(dialog, "< Back").doClick();
            button(dialog, "Cancel").doClick();
        });
        assertEquals(List.of("Wizard Cannot Be Closed"), rejections);
        assertTrue(pane.isCancelled());
        assertFalse(pane.isShowing());

        // The same pane is shown again. This time closing the window cancels instead of being
        // rejected, and isCancelled is read right after showDialog returns.
        boolean cancelled = showModal(() -> {
            pane.showDialog("Copy Files");
            return pane.isCancelled();
        }, dialog -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
        assertTrue(cancelled, "closing the window cancels while Cancel is visible");
    }


    @Test
    void confirmReturnsWhetherTheUserAgrees() {
        DefaultWizardModel wizardModel = new DefaultWizardModel();
        List<String> titles = new ArrayList<>();
        // With a null parent, confirm opens a dialog titled with the given title, and clicking Yes
        // returns true.
        boolean yes = showModal(() -> wizardModel.confirm(null, "Overwrite Files",
                "Do you want to overwrite the files?"), dialog -> {
            titles.add(dialog.getTitle());
            button(dialog, CommandValue.YES.getText()).doClick();
        });
        // confirmCancel opens a dialog titled "Cancel Wizard", and clicking No returns false.
        boolean no = showModal(() -> wizardModel.confirmCancel(null), dialog -> {
            titles.add(dialog.getTitle());
            button(dialog, CommandValue.NO.getText()).doClick();
        });
        assertTrue(yes);
        assertFalse(no);
        assertEquals(List.of("Overwrite Files", "Cancel Wizard"), titles);
    }

}
