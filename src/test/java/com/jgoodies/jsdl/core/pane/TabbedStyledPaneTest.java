/*
 * Tests the tabbed styled pane. Its tabs get the given titles, including formatted ones, and each
 * tab can take its own border and content. Its tab model stays in step with the shown JTabbedPane
 * in both directions. Its background is read from the "TabbedStyledPane.background" UIManager key.
 */
package com.jgoodies.jsdl.core.pane;

import static com.jgoodies.jsdl.core.SwingTestSupport.button;
import static com.jgoodies.jsdl.core.SwingTestSupport.findAll;
import static com.jgoodies.jsdl.core.SwingTestSupport.onEdt;
import static com.jgoodies.jsdl.core.pane.StyledPaneTest.show;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.core.SwingTestSupport;

import java.awt.Color;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.ColorUIResource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TabbedStyledPaneTest {

    @AfterEach
    void tearDown() {
        SwingTestSupport.disposeWindows();
    }

    @Test
    void tabsAreShownAndSelectable() {
        JLabel general = new JLabel("General settings");
        JLabel advanced = new JLabel("Advanced settings");
        Border border = BorderFactory.createEmptyBorder(4, 4, 4, 4);
        // border and content apply to the tab most recently added; "Tab %d" with 2 gives "Tab 2".
        TabbedStyledPaneBuilder builder = TabbedStyledPaneBuilder.create()
                .title("Settings")
                .addTab("General").content(general)
                .addTab("Tab %d", 2).border(border).content(advanced)
                .commitCommands(CommandValue.OK, CommandValue.CANCEL);
        // The test expects the pane from build to be the one that the later dialog shows, since
        // its tab model drives the visible tabbed pane.
        TabbedStyledPane pane = builder.build();
        Object value = show(builder::showDialogReturnCommitValue, d -> {
            List<JTabbedPane> tabs = findAll(d, JTabbedPane.class, t -> true);
            assertEquals(1, tabs.size());
            JTabbedPane tabbedPane = tabs.get(0);
            assertEquals(2, tabbedPane.getTabCount());
            assertEquals("General", tabbedPane.getTitleAt(0));
            assertEquals("Tab 2", tabbedPane.getTitleAt(1));
            assertSame(border, advanced.getBorder());
            // The first tab is selected when the dialog opens.
            assertTrue(general.isShowing());
            // Selecting through the tab model changes the JTabbedPane, and selecting through the
            // JTabbedPane changes the tab model.
            pane.getTabModel().setSelectedIndex(1);
            assertSame(advanced, tabbedPane.getSelectedComponent());
            tabbedPane.setSelectedIndex(0);
            assertEquals(0, pane.getTabModel().getSelectedIndex());
            button(d, "OK").doClick();
        });
        assertSame(CommandValue.OK, value);
    }

    @Test
    void backgroundComesFromTheTabbedStyledPaneKey() {
        String key = "TabbedStyledPane.background";
        Object old = UIManager.get(key);
        // The value is a ColorUIResource built from the components 1, 2 and 3, so the assertion
        // checks the value taken from the key.
        Color color = new ColorUIResource(1, 2, 3);
        try {
            UIManager.put(key, color);
            assertEquals(color, onEdt(() -> TabbedStyledPaneBuilder.create().build().getBackground()));
        } finally {
            // The earlier value is put back even when it was null, so later tests see the original
            // defaults.
            UIManager.put(key, old);
        }
    }

}
