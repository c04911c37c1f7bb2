/*
 * Checks that a list-driven property pane built with its builder shows one card per list entry,
 * with a title label that follows the selection. The test selects rows in the list and records the
 * title text, its mnemonic and the visibility of both cards as strings. It then commits with OK
 * and compares the recorded strings and the returned commit value.
 */
package com.jgoodies.jsdl.core.pane.property;

import static com.jgoodies.jsdl.core.SwingTestSupport.button;
import static com.jgoodies.jsdl.core.SwingTestSupport.findAll;
import static com.jgoodies.jsdl.core.SwingTestSupport.showModal;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.core.SwingTestSupport;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ListPropertyPaneTest {

    @AfterEach
    void tearDown() {
        SwingTestSupport.disposeWindows();
    }


    @Test
    void choosingATabShowsItsCardAndTitle() {
        JLabel general = new JLabel("general card");
        JLabel colors = new JLabel("colors card");
        List<String> seen = new ArrayList<>();
        Object value = showModal(() -> ListPropertyPaneBuilder.create()
                        .title("Properties")
                        .addTab("General").content(general)
                        .addTab("Colors").title("&Color %s", "Settings").content(colors)
                        .commitOKCancel()
                        .showDialogReturnCommitValue(),
                dialog -> {
                    // The dialog holds a single JList, so the first match is the tab list.
                    JList<?> list = findAll(dialog, JList.class, l -> true).get(0);
                    // The title label is the label whose parent is the parent of the card's own
                    // container, so it sits beside the cards rather than inside them.
                    JLabel title = findAll(dialog, JLabel.class,
                            l -> l.getParent() == general.getParent().getParent()).get(0);
                    // Row 0 starts selected: the title reads "General", and only the general card
                    // is visible.
                    seen.add(title.getText() + "|" + general.isVisible() + "|" + colors.isVisible());
                    // The Colors tab title "&Color %s" is formatted with "Settings" into "Color
                    // Settings", with displayed mnemonic C.
                    list.setSelectedIndex(1);
                    seen.add(title.getText() + "|" + general.isVisible() + "|" + colors.isVisible()
                            + "|" + (title.getDisplayedMnemonic() == KeyEvent.VK_C));
                    // Returning to General clears the mnemonic. Its title has no '&', so the label
                    // reports mnemonic 0 and index -1.
                    list.setSelectedIndex(0);
                    seen.add(title.getText() + "|" + general.isVisible() + "|" + colors.isVisible()
                            + "|" + title.getDisplayedMnemonic() + "|" + title.getDisplayedMnemonicIndex());
                    button(dialog, CommandValue.OK.getText()).doClick();
                });
        assertEquals(List.of(
                "General|true|false",
                "Color Settings|false|true|true",
                "General|true|false|0|-1"), seen);
        // The OK click makes showDialogReturnCommitValue return CommandValue.OK.
        assertEquals(CommandValue.OK, value);
    }

}
