package com.jgoodies.jsdl.core;

/**
 * Describes the standard icons that can be shown left of a
 * main instruction. The icons are looked up in the {@code UIManager}
 * with the key {@code "OptionPane."} followed by the type's key.
 *
 * @see MessageType#iconType()
 * @see com.jgoodies.jsdl.core.pane.task.TaskPane#setMainInstructionIconType(IconType)
 */
public enum IconType {

    /**
     * No icon.
     */
    NONE(null),

    /**
     * The standard information icon.
     */
    INFORMATION("informationIcon"),

    /**
     * The standard question icon.
     */
    QUESTION("questionIcon"),

    /**
     * The standard warning icon.
     */
    WARNING("warningIcon"),

    /**
     * The standard error icon.
     */
    ERROR("errorIcon");


    private final String key;


    IconType(String key) {
        this.key = key;
    }


    /**
     * Returns the UIManager key suffix of this icon type's icon,
     * the part that follows {@code "OptionPane."}.
     *
     * @return the key suffix, {@code null} for no icon
     */
    public String getKey() {
        return key;
    }

}
