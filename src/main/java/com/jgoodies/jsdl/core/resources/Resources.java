package com.jgoodies.jsdl.core.resources;

import java.util.ListResourceBundle;

/**
 * Holds the English texts of the JSDL Core: the titles and instructions
 * of the panes that the library shows itself, and the descriptions
 * of the message types. The texts follow the rules that the
 * {@code JSDLCoreStyleChecker} checks.
 *
 * @see com.jgoodies.jsdl.core.internal.JSDLCoreResources#getResourceString(String)
 */
public final class Resources extends ListResourceBundle {

    private static final Object[][] CONTENTS = {

        // Rejected Closing of a Pane
        {"rejectPaneClosing.title",
            "Closing Not Possible"},
        {"rejectPaneClosing.mainInstruction",
            "This view cannot be closed now"},
        {"rejectPaneClosing.supplementalInstruction",
            "Use one of its buttons to complete or leave the current task."},

        // Rejected Closing of a Window
        {"rejectWindowClosing.title",
            "Window Cannot Be Closed"},
        {"rejectWindowClosing.mainInstruction",
            "This window cannot be closed now"},
        {"rejectWindowClosing.supplementalInstruction",
            "Use one of the buttons at the bottom of the window to complete or leave the current task."},

        // Rejected Closing of a Wizard
        {"wizard.rejectWindowClosing.title",
            "Wizard Cannot Be Closed"},
        {"wizard.rejectWindowClosing.mainInstruction",
            "The wizard cannot be closed at this step"},
        {"wizard.rejectWindowClosing.supplementalInstruction",
            "Use the wizard's buttons to go on to the next step or to finish the wizard."},

        // Confirming the Cancellation of a Wizard
        {"wizard.confirmCancel.title",
            "Cancel Wizard"},
        {"wizard.confirmCancel.mainInstruction",
            "Do you want to cancel the wizard?"},

        // Message Type Descriptions
        {"messageType.plain",            "Message"},
        {"messageType.information",      "Information"},
        {"messageType.question",         "Question"},
        {"messageType.questionCritical", "Critical Question"},
        {"messageType.warning",          "Warning"},
        {"messageType.error",            "Error"},
    };


    @Override
    protected Object[][] getContents() {
        return CONTENTS;
    }

}
