/*
 * Tests the tree property pane: tabs become tree nodes, nested under a parent node when one is
 * passed, and choosing a node shows its card and sets a title label. The test builds a two-level
 * tree, selects rows through both the pane and the JTree, and records the title, card visibility,
 * mnemonic and row counts as strings. It then cancels and checks the pane's cancelled state.
 */
package com.jgoodies.jsdl.core.pane.property;

import static com.jgoodies.jsdl.core.SwingTestSupport.button;
import static com.jgoodies.jsdl.core.SwingTestSupport.findAll;
import static com.jgoodies.jsdl.core.SwingTestSupport.onEdt;
import static com.jgoodies.jsdl.core.SwingTestSupport.showModal;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.core.SwingTestSupport;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TreePropertyPaneTest {

    @AfterEach
    void tearDown() {
        SwingTestSupport.disposeWindows();
    }


    @Test
    void choosingANodeShowsItsCardAndTitle() {
        JLabel general = new JLabel("general card");
        JLabel fonts = new JLabel("fonts card");
        JLabel colors = new JLabel("colors card");
        JLabel network = new JLabel("network card");
        TreePropertyPane pane = onEdt(() -> {
            TreePropertyPane p = new TreePropertyPane();
            p.addTab("General", general);
            // addTab returns the created node, which the later calls use as the parent. "&Display
            // Settings" is the title shown for the node, with mnemonic D.
            DefaultMutableTreeNode display = p.addTab("Display", "&Display Settings", new JLabel("display card"));
            p.addTab(display, "Fonts", "&Font Settings", fonts);
            // No title text is given here, so selecting Colors shows its tab name "Colors" as the
            // title.
            p.addTab(display, "Colors", colors);
            DefaultMutableTreeNode connection = p.addTab("Connection", new JLabel("connection card"));
            p.addTab(connection, "Network", network);
            return p;
        });
        List<String> seen = new ArrayList<>();
        showModal(() -> { pane.showDialog("Options"); return null; }, dialog -> {
            JTree tree = findAll(dialog, JTree.class, t -> true).get(0);
            // The title label is the label that shares its parent with the card's container.
            JLabel title = findAll(dialog, JLabel.class,
                    l -> l.getParent() == general.getParent().getParent()).get(0);
            // the first nested tab is chosen when added
            seen.add(title.getText() + "|" + fonts.isVisible() + "|" + (title.getDisplayedMnemonic() == KeyEvent.VK_F));
            // Row 0 is General: the title "General" has no mnemonic, so the label reports 0 and
            // index -1.
            pane.setSelectionRow(0);
            seen.add(title.getText() + "|" + general.isVisible() + "|" + fonts.isVisible()
                    + "|" + title.getDisplayedMnemonic() + "|" + title.getDisplayedMnemonicIndex());
            // Five rows show at first: General, Display, Fonts, Colors and Connection. Display is
            // already open while Connection is not.
            seen.add(String.valueOf(tree.getRowCount()));
            // Expanding the top level opens Connection and adds Network, for six rows.
            pane.expandTopLevel();
            seen.add(String.valueOf(tree.getRowCount()));
            // With every node open, rows run General 0, Display 1, Fonts 2, Colors 3, Connection 4
            // and Network 5.
            tree.setSelectionRow(3);
            seen.add(title.getText() + "|" + colors.isVisible());
            tree.setSelectionRow(5);
            seen.add(title.getText() + "|" + network.isVisible());
            // Cancel is looked up by CANCEL's text, and clicking it leaves isCancelled true.
            button(dialog, CommandValue.CANCEL.getText()).doClick();
        });
        assertEquals(List.of(
                "Font Settings|true|true",
                "General|true|false|0|-1",
                "5",
                "6",
                "Colors|true",
                "Network|true"), seen);
        assertTrue(pane.isCancelled());
    }

}
