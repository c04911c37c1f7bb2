package com.jgoodies.jsdl.core;

import com.jgoodies.jsdl.core.internal.JSDLCoreResources;

import javax.swing.JRootPane;

/**
 * Describes the type of message that a pane communicates.
 * The message type determines the main instruction icon,
 * the dialog's window decoration style, and the description
 * that screen readers announce for errors, warnings and critical questions.
 *
 * @see com.jgoodies.jsdl.core.pane.AbstractStyledPane#getMessageType()
 */
public enum MessageType {

    /**
     * A message without a specific type; has no icon.
     */
    PLAIN("messageType.plain", JRootPane.PLAIN_DIALOG, IconType.NONE),

    /**
     * An informational message.
     */
    INFORMATION("messageType.information", JRootPane.INFORMATION_DIALOG, IconType.INFORMATION),

    /**
     * A question.
     */
    QUESTION("messageType.question", JRootPane.QUESTION_DIALOG, IconType.QUESTION),

    /**
     * A question whose answer may have critical consequences,
     * for example a loss of data.
     */
    QUESTION_CRITICAL("messageType.questionCritical", JRootPane.WARNING_DIALOG, IconType.WARNING),

    /**
     * A warning.
     */
    WARNING("messageType.warning", JRootPane.WARNING_DIALOG, IconType.WARNING),

    /**
     * An error message.
     */
    ERROR("messageType.error", JRootPane.ERROR_DIALOG, IconType.ERROR);


    private final String descriptionKey;
    private final int windowDecorationStyle;
    private final IconType iconType;


    MessageType(String descriptionKey, int windowDecorationStyle, IconType iconType) {
        this.descriptionKey = descriptionKey;
        this.windowDecorationStyle = windowDecorationStyle;
        this.iconType = iconType;
    }


    /**
     * Returns the window decoration style for dialogs that show
     * a message of this type, one of the {@code JRootPane} dialog
     * decoration constants.
     *
     * @return the matching {@code JRootPane} window decoration style
     * @see JRootPane#setWindowDecorationStyle(int)
     */
    public int windowDecorationStyle() {
        return windowDecorationStyle;
    }


    /**
     * Returns the type of the standard icon for messages of this type.
     *
     * @return this message type's icon type
     */
    public IconType iconType() {
        return iconType;
    }


    /**
     * Returns a localized description of this message type
     * for the default locale, for example "Error".
     *
     * @return the localized description
     */
    public String getDescription() {
        return JSDLCoreResources.getResourceString(descriptionKey);
    }

}
