package com.jgoodies.jsdl.core;

import com.jgoodies.common.swing.MnemonicUtils;
import com.jgoodies.jsdl.core.internal.JSDLCoreResources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Predefined values for common command menu items, toolbar and command bar
 * buttons to enable a consistent wording and appearance of commands across
 * all applications and dialogs.
 */
public class CommandValue {

    private static final List<CommandValue> VALUES = new ArrayList<CommandValue>();

    // Commit Commands ********************************************************

    public static final CommandValue OK       = create("ok",       1, true);
    public static final CommandValue CONTINUE = create("continue", 1, true);
    public static final CommandValue SAVE_ANYWAY =create("save_anyway",1,true);

    public static final CommandValue YES      = create("yes",      1, true);
    public static final CommandValue NO       = create("no",       2, true);

    public static final CommandValue IGNORE   = create("ignore",   1, true);
    public static final CommandValue RETRY    = create("retry",    2, true);

    public static final CommandValue ACCEPT     = create("accept",     1, true);
    public static final CommandValue DECLINE    = create("decline",    2, true);

    public static final CommandValue DISCARD  = create("discard",  2, true);
    public static final CommandValue DONT_DELETE = create("dontDelete", 2, true);
    public static final CommandValue DONT_REMOVE = create("dontRemove", 2, true);
    public static final CommandValue DONT_RUN = create("dontRun", 2, true);
    public static final CommandValue DONT_SAVE = create("dontSave",2, true);
    public static final CommandValue DONT_UPLOAD = create("dontUpload", 2, true);

    public static final CommandValue CANCEL = create("cancel",    3, true);

    public static final CommandValue APPLY = create("apply", 4, true);

    // Non-committal Commands *************************************************

    public static final CommandValue RUN = create("run", 1);

    public static final CommandValue SAVE   = create("save",   1);
    public static final CommandValue UPLOAD = create("upload", 1);

    public static final CommandValue START = create("start",  2);
    public static final CommandValue CLOSE = create("close",  3);
    public static final CommandValue STOP  = create("stop",   3);

    public static final CommandValue HELP           = create("help",          5);
    public static final CommandValue ABOUT          = create("about");

    // Grouped UI Commands **********************************************************

    public static final CommandValue ADD = create("add");
    public static final CommandValue BROWSE = create("browse");
    public static final CommandValue CLEAR = create("clear");
    public static final CommandValue COPY = create("copy");
    public static final CommandValue DELETE = create("delete");


    @Deprecated
    public static final CommandValue DOWN = create("down");         // use MOVE_DOWN instead
    public static final CommandValue EDIT = create("edit");
    public static final CommandValue EXIT = create("exit");
    public static final CommandValue FIND = create("find");

    public static final CommandValue FINISH = create("finish");
    public static final CommandValue INSERT = create("insert");
    public static final CommandValue INSTALL= create("install");
    public static final CommandValue LOGIN = create("login");
    public static final CommandValue LOGOFF = create("logoff");
    public static final CommandValue MOVE_DOWN = create("move_down");
    public static final CommandValue MOVE_UP = create("move_up");
    public static final CommandValue NEW = create("new");
    public static final CommandValue OPEN = create("open");
    public static final CommandValue PRINT = create("print");

    public static final CommandValue PROCEED = create("proceed");

    public static final CommandValue PROPERTIES = create("properties");
    public static final CommandValue REDO = create("redo");

    public static final CommandValue REPEAT = create("repeat");
    public static final CommandValue REPLACE = create("replace");
    public static final CommandValue RESTORE = create("restore");
    public static final CommandValue RESUME = create("resume");
    public static final CommandValue REMOVE = create("remove");
    public static final CommandValue SEARCH = create("search");
    public static final CommandValue SEND = create("send");

    public static final CommandValue SHOW = create("show");

    public static final CommandValue SKIP = create("skip");
    public static final CommandValue UNDO = create("undo");


    @Deprecated
    public static final CommandValue UP = create("up");             // use MOVE_UP instead



    // NAVIGATIONAL COMMANDS ********************************************

    public static final CommandValue BACK = create("back");
    public static final CommandValue NEXT = create("next");



    // MULTI-MEDIA COMMANDS **************************************************

    public static final CommandValue PAUSE = create("pause");




    private final String textKey;
    private final int group;
    private final boolean commitOnly;


    protected CommandValue(String textKey) {
        this(textKey, -1);
    }

    protected CommandValue(String textKey, int group) {
        this(textKey, group, false);
    }

    protected CommandValue(String textKey, int group, boolean commitOnly) {
        this.textKey = textKey;
        this.group = group;
        this.commitOnly = commitOnly;
    }

    private static CommandValue create(String keySuffix) {
        CommandValue value = new CommandValue("common." + keySuffix);
        VALUES.add(value);
        return value;
    }

    private static CommandValue create(String keySuffix, int group) {
        CommandValue value = new CommandValue("common." + keySuffix, group);
        VALUES.add(value);
        return value;
    }

    private static CommandValue create(String keySuffix, int group, boolean commitOnly) {
        CommandValue value = new CommandValue("common." + keySuffix, group, commitOnly);
        VALUES.add(value);
        return value;
    }

    /**
     * Returns an unmodifiable java.util.List of all predefined values.
     * 
     * @return an unmodifiable List of all predefined values
     */
    public static List<CommandValue> values() {
        return Collections.unmodifiableList(VALUES);
    }

    // Delegating Getters ****************************************************

    /**
     * Returns the not marked text, i.e. with markers removed.
     *
     * @return the not marked text
     * @see #getMarkedText()
     */
    public final String getText() {
        return getText(Locale.getDefault());
    }

    /**
     * Returns for the given locale the human readable and not marked text,
     * i.e. with markers removed.
     *
     * @param locale the {@code Locale} for which the text shall be returned
     * @return the not marked text for the given locale
     * @see #getMarkedText()
     */
    public final String getText(Locale locale) {
        return MnemonicUtils.plainText(getMarkedText(locale));
    }

    /**
     * Returns the marked text for a button label or menu item
     * for the default locale.
     *
     * @return the marked text for the default locale
     * @see #getText()
     */
    public final String getMarkedText() {
        return getMarkedText(Locale.getDefault());
    }

    /**
     * Returns for the given {@code Locale} the human readable and marked text
     * for a button label or menu item.
     *
     * @param locale the {@code Locale} for which the marked text shall be returned
     * @return the marked text for the given locale
     * @see #getText(Locale)
     */
    public final String getMarkedText(Locale locale) {
        return toDisplayString(textKey, locale);
    }

    // High-level Queries  *******************************************************

    /**
     * Returns the group this value belongs to, or -1 if none is set.
     *
     * @return the group
     */
    public final int getGroup() {
        return group;
    }

    public final boolean isCommitOnly() {
        return commitOnly;
    }

    protected String toDisplayString(String key, Locale locale) {
        return JSDLCoreResources.getMarkedCommonLabel(key, locale);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(getClass().getName());
        builder.append("[");
        buildParamString(builder);
        builder.append("]");
        return builder.toString();
    }

    protected void buildParamString(StringBuilder builder) {
        builder.append("textKey=");
        builder.append(textKey);
        builder.append("; group=");
        builder.append(group);
        builder.append("; commit only=");
        builder.append(commitOnly);
    }

}
