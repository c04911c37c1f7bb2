/*
 * Supplies the English marked texts of command labels as a ListResourceBundle keyed by "common."
 * names. A command's plain text is its marked text with the ampersand removed, and the character
 * after the ampersand is its mnemonic: "Save &Anyway" yields "Save Anyway" with the mnemonic A.
 * Texts without an ampersand, such as "OK" and "Cancel", have no mnemonic. The three
 * "common.wizard." rows are reached from the key "common.wizard" plus a resource suffix, as the
 * test does with the suffix "next".
 */
package com.jgoodies.jsdl.core.resources;

import java.util.ListResourceBundle;

/**
 * Holds the English marked texts of the common command labels.
 * The character after the mnemonic marker (&amp;) is the mnemonic.
 * The keys are {@code "common."} followed by the key suffix
 * of a {@code CommandValue}, plus the wizard's navigation labels.
 *
 * @see com.jgoodies.jsdl.core.CommandValue
 * @see com.jgoodies.jsdl.core.internal.JSDLCoreResources#getMarkedCommonLabel(String)
 */
public final class CommonLabels extends ListResourceBundle {

    /**
     * Each row pairs a lookup key with a marked text, and keys must stay unique within the array.
     * CommandValueTest requires every CommandValue's marked text to appear among these values and
     * no two values to share one, so a new command needs its own distinct row. The marker goes
     * before the letter to underline: "Do&n't Save" underlines n.
     */
    private static final Object[][] CONTENTS = {

        // Commit Commands
        {"common.ok",           "OK"},
        {"common.continue",     "&Continue"},
        {"common.save_anyway",  "Save &Anyway"},
        {"common.yes",          "&Yes"},
        {"common.no",           "&No"},
        {"common.ignore",       "&Ignore"},
        {"common.retry",        "&Retry"},
        {"common.accept",       "&Accept"},
        {"common.decline",      "&Decline"},
        {"common.discard",      "&Discard"},
        {"common.dontDelete",   "Do&n't Delete"},
        {"common.dontRemove",   "Do&n't Remove"},
        {"common.dontRun",      "Do&n't Run"},
        {"common.dontSave",     "Do&n't Save"},
        {"common.dontUpload",   "Do&n't Upload"},
        {"common.cancel",       "Cancel"},
        {"common.apply",        "&Apply"},

        // Non-committal Commands
        {"common.run",          "&Run"},
        {"common.save",         "&Save"},
        {"common.upload",       "&Upload"},
        {"common.start",        "&Start"},
        {"common.close",        "&Close"},
        {"common.stop",         "S&top"},
        {"common.help",         "&Help"},
        {"common.about",        "&About"},

        // Grouped UI Commands
        {"common.add",          "&Add"},
        {"common.browse",       "&Browse"},
        {"common.clear",        "C&lear"},
        {"common.copy",         "&Copy"},
        {"common.delete",       "&Delete"},
        {"common.down",         "&Down"},
        {"common.edit",         "&Edit"},
        {"common.exit",         "E&xit"},
        {"common.find",         "&Find"},
        {"common.finish",       "&Finish"},
        {"common.insert",       "&Insert"},
        {"common.install",      "I&nstall"},
        {"common.login",        "&Log In"},
        {"common.logoff",       "Log &Off"},
        {"common.move_down",    "Move &Down"},
        {"common.move_up",      "Move &Up"},
        {"common.new",          "&New"},
        {"common.open",         "&Open"},
        {"common.print",        "&Print"},
        {"common.proceed",      "&Proceed"},
        {"common.properties",   "P&roperties"},
        {"common.redo",         "&Redo"},
        {"common.repeat",       "R&epeat"},
        {"common.replace",      "R&eplace"},
        {"common.restore",      "&Restore"},
        {"common.resume",       "Res&ume"},
        {"common.remove",       "&Remove"},
        {"common.search",       "&Search"},
        {"common.send",         "Se&nd"},
        {"common.show",         "S&how"},
        {"common.skip",         "S&kip"},
        {"common.undo",         "&Undo"},
        {"common.up",           "&Up"},

        // Navigational Commands
        {"common.back",         "&Back"},
        {"common.next",         "&Next"},

        // Multi-media Commands
        {"common.pause",        "P&ause"},

        // Wizard Navigation
        {"common.wizard.back",   "< &Back"},
        {"common.wizard.next",   "&Next >"},
        {"common.wizard.finish", "&Finish"},
    };


    /**
     * ListResourceBundle reads this array to build its key lookup, so these rows are all the keys
     * this bundle answers by itself.
     */
    @Override
    protected Object[][] getContents() {
        // The shared static array is returned as is, so writing into it would change what the
        // bundle reads.
        return CONTENTS;
    }

}
