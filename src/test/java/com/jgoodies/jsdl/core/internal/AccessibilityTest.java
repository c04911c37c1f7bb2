/*
 * Tests that the accessible roles of the task and property panes take their display text from the
 * Accessibility resource bundle. It also tests that dialogs for alerting message types put the
 * type's description in front of their accessible name. Both tests build their Swing components
 * inside onEdt, and tearDown disposes the windows they leave open so that each test starts without
 * dialogs.
 */
package com.jgoodies.jsdl.core.internal;

import static com.jgoodies.jsdl.core.SwingTestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.core.MessageType;
import com.jgoodies.jsdl.core.SwingTestSupport;
import com.jgoodies.jsdl.core.pane.StyledPaneBuilder;
import com.jgoodies.jsdl.core.pane.property.PropertyPaneBuilder;
import com.jgoodies.jsdl.core.pane.task.TaskPaneBuilder;
import com.jgoodies.jsdl.core.resources.Accessibility;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.accessibility.AccessibleRole;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AccessibilityTest {

    @AfterEach
    void tearDown() {
        SwingTestSupport.disposeWindows();
    }

    /**
     * Builds a task pane with a fixed main instruction and a single Close command, so only the
     * message type changes the role that is returned.
     */
    private static AccessibleRole taskPaneRole(MessageType type) {
        return TaskPaneBuilder.create().messageType(type).mainInstructionText("The file has been copied.")
                .commitCommands(CommandValue.CLOSE).build().getAccessibleContext().getAccessibleRole();
    }

    @Test
    void paneRolesReadTheirNamesFromTheAccessibilityBundle() {
        ResourceBundle bundle = ResourceBundle.getBundle(Accessibility.class.getName());
        assertEquals(bundle.getString("taskpane"), JSDLAccessibleRole.TASK_PANE.toDisplayString());
        // The German lookup is expected to give the same text as the bundle loaded for the default
        // locale.
        assertEquals(bundle.getString("propertypane"), JSDLAccessibleRole.PROPERTY_PANE.toDisplayString(Locale.GERMAN));
        // toString must give the same bundle text as toDisplayString.
        assertEquals(bundle.getString("wizardpane"), JSDLAccessibleRole.WIZARD_PANE.toString());
        onEdt(() -> {
            AccessibleRole taskRole = taskPaneRole(MessageType.INFORMATION);
            assertSame(JSDLAccessibleRole.TASK_PANE, taskRole);
            // The literal pins the bundle's "taskpane" entry for the default locale.
            assertEquals("task pane", taskRole.toDisplayString());
            // An error task pane reports the standard ALERT role rather than TASK_PANE, while the
            // information pane above reports TASK_PANE.
            assertSame(AccessibleRole.ALERT, taskPaneRole(MessageType.ERROR));
            assertSame(JSDLAccessibleRole.PROPERTY_PANE, PropertyPaneBuilder.create().content(new JLabel("Name"))
                    .build().getAccessibleContext().getAccessibleRole());
        });
    }

    @Test
    void dialogNameStartsWithTheDescriptionOfErrorsAndWarnings() {
        onEdt(() -> {
            for (MessageType type : MessageType.values()) {
                String name = StyledPaneBuilder.create().title("Copy Files").messageType(type)
                        .contentText("The file could not be copied.").commitCommands(CommandValue.CLOSE)
                        .createDialog().getAccessibleContext().getAccessibleName();
                // ERROR, WARNING and QUESTION_CRITICAL are the alerting types; every other type
                // keeps the bare title.
                boolean alerting = type == MessageType.ERROR || type == MessageType.WARNING
                        || type == MessageType.QUESTION_CRITICAL;
                // For example, ERROR gives "Error: Copy Files" and PLAIN gives "Copy Files"; the
                // type's name is the failure message, so a failing loop step shows which type
                // broke.
                assertEquals(alerting ? type.getDescription() + ": Copy Files" : "Copy Files", name, type.toString());
            }
            assertEquals("Error", MessageType.ERROR.getDescription());
        });
    }

}
