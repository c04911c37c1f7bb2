/*
 * Checks that the tabbed property pane builder turns each addTab call into one tab with the given
 * title, content and optional border, and commits through the recording model shared with the
 * property pane test. Inside the dialog the tab titles are read, the second tab is selected, and
 * Apply and then OK are clicked. Afterwards the titles, the borders, the model's log and the
 * returned commit value are checked.
 */
package com.jgoodies.jsdl.core.pane.property;

import static com.jgoodies.jsdl.core.SwingTestSupport.button;
import static com.jgoodies.jsdl.core.SwingTestSupport.findAll;
import static com.jgoodies.jsdl.core.SwingTestSupport.showModal;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.core.SwingTestSupport;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TabbedPropertyPaneTest {

    @AfterEach
    void tearDown() {
        SwingTestSupport.disposeWindows();
    }


    @Test
    void builderAddsTabsAndCommitsThroughTheModel() {
        PropertyPaneTest.RecordingModel model = new PropertyPaneTest.RecordingModel();
        // Enabled before the dialog opens, so the Apply click below reaches the model and logs
        // "apply".
        model.setApplyEnabled(true);
        JLabel general = new JLabel("General settings");
        JLabel advanced = new JLabel("Advanced settings");
        Border border = new EmptyBorder(4, 4, 4, 4);
        List<String> titles = new ArrayList<>();
        Object value = showModal(() -> TabbedPropertyPaneBuilder.create()
                        .title("Properties")
                        .addTab("General").content(general)
                        .addTab("%s Options", "Advanced").border(border).content(advanced)
                        .commitModel(model)
                        .showDialogReturnCommitValue(),
                dialog -> {
                    // The dialog holds a single tabbed pane, so the first match is it.
                    JTabbedPane tabs = findAll(dialog, JTabbedPane.class, t -> true).get(0);
                    for (int i = 0; i < tabs.getTabCount(); i++) {
                        titles.add(tabs.getTitleAt(i));
                    }
                    // The given component is itself the tab component at index 1, not a wrapper
                    // around it.
                    assertSame(advanced, tabs.getComponentAt(1));
                    tabs.setSelectedIndex(1);
                    button(dialog, CommandValue.APPLY.getText()).doClick();
                    button(dialog, CommandValue.OK.getText()).doClick();
                });
        assertEquals(List.of("General", "Advanced Options"), titles);
        assertSame(border, advanced.getBorder());
        // General's border is only checked not to be an EmptyBorder, which shows that the border
        // passed for the second tab did not reach it.
        assertFalse(general.getBorder() instanceof EmptyBorder);
        // Apply leaves the dialog open and OK commits, giving ["apply", "ok"] and the OK commit
        // value.
        assertEquals(List.of("apply", "ok"), model.calls);
        assertEquals(CommandValue.OK, value);
    }

}
