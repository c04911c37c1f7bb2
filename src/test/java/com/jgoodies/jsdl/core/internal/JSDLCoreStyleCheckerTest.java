/*
 * Tests which rules the style checker reports for a shown pane, window titles, main instructions
 * and buttons. A Handler attached to the StyleChecker logger records the check name from each log
 * message. reported(Runnable) clears that set, runs one check and returns a copy, so each
 * assertion sees only its own reports. setUp fixes the default locale to English, because the
 * language rules depend on it, and attaches the handler. tearDown detaches the handler, restores
 * the locale, resets the two severities that tests change and disposes windows.
 */
package com.jgoodies.jsdl.core.internal;

import static com.jgoodies.jsdl.core.SwingTestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.JButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.jgoodies.jsdl.common.check.SeverityLevel;
import com.jgoodies.jsdl.common.check.StyleChecker;
import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.core.MessageType;
import com.jgoodies.jsdl.core.SwingTestSupport;
import com.jgoodies.jsdl.core.pane.task.TaskPaneBuilder;

class JSDLCoreStyleCheckerTest {

    /**
     * Records logged under the StyleChecker class name reach the handler added in setUp.
     */
    private static final Logger LOGGER = Logger.getLogger(StyleChecker.class.getName());

    private final Set<String> reported = new HashSet<>();
    private final Handler handler = new Handler() {
        @Override
        public void publish(LogRecord record) {
            String message = record.getMessage();
            // The check name is taken as the text from index 1 up to the first ']', so
            // "[ERRORS_ARE_NEVER_OK] ..." yields "ERRORS_ARE_NEVER_OK"; a message without ']'
            // makes substring throw.
            reported.add(message.substring(1, message.indexOf(']')));
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };
    /**
     * One checker instance is fetched per test instance and used for the direct check calls.
     */
    private final JSDLCoreStyleChecker checker = JSDLCoreStyleChecker.getCurrent();
    private Locale oldLocale;

    @BeforeEach
    void setUp() {
        oldLocale = Locale.getDefault();
        Locale.setDefault(Locale.ENGLISH);
        LOGGER.addHandler(handler);
    }

    @AfterEach
    void tearDown() {
        LOGGER.removeHandler(handler);
        Locale.setDefault(oldLocale);
        // Setting these two checks to null undoes the IGNORE levels set in checksWindowTitles and
        // checksButtonOrderAndErrorsAreNeverOK, so other tests see them again.
        StyleChecker.getCurrent().getConfiguration().set(JSDLCoreStyleChecks.ERRORS_ARE_NEVER_OK, null);
        StyleChecker.getCurrent().getConfiguration().set(JSDLCoreStyleChecks.WINDOW_TITLE_TRIMMED, null);
        SwingTestSupport.disposeWindows();
    }

    private Set<String> reported(Runnable check) {
        reported.clear();
        check.run();
        // A copy is returned so that the next clear does not empty a result that is still being
        // asserted.
        return new HashSet<>(reported);
    }

    private static JButton[] buttons(String... texts) {
        JButton[] buttons = new JButton[texts.length];
        for (int i = 0; i < texts.length; i++) {
            buttons[i] = new JButton(texts[i]);
        }
        return buttons;
    }

    @Test
    void reportsBrokenRulesOfAShownPane() {
        Set<String> checks = reported(() -> onEdt(() -> TaskPaneBuilder.create()
                .title("Save Failed.")
                .messageType(MessageType.ERROR)
                .mainInstructionText("The file could not be saved")
                .commitCommands(CommandValue.OK)
                .modal(false)
                .showDialog()));
        // The dialog is shown without a parent, so any WINDOW_PARENT_NOT_NULL report is dropped
        // and does not affect the assertion.
        checks.remove("WINDOW_PARENT_NOT_NULL");
        // The ERROR pane with an OK command breaks ERRORS_ARE_NEVER_OK, and the title ending in
        // "." breaks the punctuation rule; no other check may report.
        assertEquals(Set.of("ERRORS_ARE_NEVER_OK", "WINDOW_TITLE_HAS_NO_ENDING_PUNCTUATION"), checks);
    }

    @Test
    void checksWindowTitles() {
        // null and a blank title both count as blank.
        assertEquals(Set.of("WINDOW_TITLE_NOT_BLANK"), reported(() -> checker.checkWindowTitle(null)));
        assertEquals(Set.of("WINDOW_TITLE_NOT_BLANK"), reported(() -> checker.checkWindowTitle(" ")));
        // " Print." breaks two rules at once: a leading space and ending punctuation.
        assertEquals(Set.of("WINDOW_TITLE_TRIMMED", "WINDOW_TITLE_HAS_NO_ENDING_PUNCTUATION"),
                reported(() -> checker.checkWindowTitle(" Print.")));
        assertEquals(Set.of(), reported(() -> checker.checkWindowTitle("Print Report")));
        assertEquals(Set.of("WINDOW_PARENT_NOT_NULL"), reported(() -> checker.checkWindowParentNotNull(null)));

        // With the trimmed check at IGNORE, a title with a trailing space reports nothing.
        StyleChecker.getCurrent().getConfiguration().set(JSDLCoreStyleChecks.WINDOW_TITLE_TRIMMED, SeverityLevel.IGNORE);
        assertEquals(Set.of(), reported(() -> checker.checkWindowTitle("Print Report ")));
    }

    @Test
    void checksMainInstructions() {
        // A null main instruction is allowed, but a blank one is reported.
        assertEquals(Set.of(), reported(() -> checker.checkMainInstruction(null, MessageType.PLAIN)));
        assertEquals(Set.of("MAIN_INSTRUCTION_NULL_OR_NOT_BLANK"),
                reported(() -> checker.checkMainInstruction(" ", MessageType.PLAIN)));
        assertEquals(Set.of("MAIN_INSTRUCTION_TRIMMED"),
                reported(() -> checker.checkMainInstruction("Print the report ", MessageType.PLAIN)));
        // QUESTION_CRITICAL needs the main instruction to be a question; a plain QUESTION that
        // ends in "?" passes.
        assertEquals(Set.of("MAIN_INSTRUCTION_IS_QUESTION_IN_QUESTION_MESSAGES"),
                reported(() -> checker.checkMainInstruction("Print the report", MessageType.QUESTION_CRITICAL)));
        assertEquals(Set.of(), reported(() -> checker.checkMainInstruction("Print the report?", MessageType.QUESTION)));
        // Three dots give two reports, while the single ellipsis character U+2026 below gives
        // none.
        assertEquals(Set.of("MAIN_INSTRUCTION_ELLIPSIS_SUFFIX_IS_CHARACTER_NOT_THREE_DOTS",
                "MAIN_INSTRUCTION_HAS_NO_ENDING_PUNCTUATION"),
                reported(() -> checker.checkMainInstruction("Printing the report...", MessageType.PLAIN)));
        assertEquals(Set.of(), reported(() -> checker.checkMainInstruction("Printing\u2026", MessageType.PLAIN)));
        // A single word is not accepted as a sentence.
        assertEquals(Set.of("MAIN_INSTRUCTION_IS_SENTENCE"),
                reported(() -> checker.checkMainInstruction("Print", MessageType.PLAIN)));
        // A labeling main instruction needs the '&' mnemonic marker.
        assertEquals(Set.of("LABELING_MAIN_INSTRUCTION_HAS_MNEMONIC"),
                reported(() -> checker.checkLabelingMainInstructionHasMnemonic("Enter your address")));
        assertEquals(Set.of(), reported(() -> checker.checkLabelingMainInstructionHasMnemonic("&Enter your address")));

        // Other languages: no rules on punctuation, questions and sentences
        Locale.setDefault(Locale.JAPANESE);
        // Under Japanese the same text that breaks the English punctuation and question rules
        // reports nothing.
        assertEquals(Set.of(), reported(() -> checker.checkMainInstruction("Print.", MessageType.QUESTION)));
    }

    @Test
    void checksButtonTexts() {
        // Called with no buttons, the check reports that the commit buttons are empty.
        assertEquals(Set.of("COMMIT_BUTTONS_NOT_EMPTY"), reported(() -> checker.checkCommitButtonsNotEmpty()));
        assertEquals(Set.of("BUTTON_TEXTS_NOT_BLANK"), reported(() -> checker.checkButtonTextsNotBlank(buttons("OK", " "))));
        // "Print" and "print" collide, so uniqueness ignores case.
        assertEquals(Set.of("BUTTON_TEXTS_UNIQUE"),
                reported(() -> checker.checkButtonTextsAreUnique(new HashSet<>(), buttons("Print", "Help", "print"))));
        // Comparing with the passing set below shows that the lower-case "cancel" triggers the
        // spelling report, while "Don't save" passes.
        assertEquals(Set.of("BUTTON_TEXT_SPELLING"),
                reported(() -> checker.checkButtonTextSpelling(buttons("Print Now", "cancel"))));
        assertEquals(Set.of("BUTTON_TEXT_SPELLING"),
                reported(() -> checker.checkButtonTextSpelling(buttons("Don't save", "cancel"))));
        assertEquals(Set.of(), reported(() -> checker.checkButtonTextSpelling(buttons("Don't save", "Cancel"))));
        // "Cancel" may not be an additional button, but "Close" may.
        assertEquals(Set.of("ADDITIONAL_BUTTON_IS_NOT_COMMIT"),
                reported(() -> checker.checkAdditionalButtonIsNotCommit(buttons("Help", "Cancel"))));
        assertEquals(Set.of(), reported(() -> checker.checkAdditionalButtonIsNotCommit(buttons("Help", "Close"))));
        // A null array reports nothing.
        assertEquals(Set.of(), reported(() -> checker.checkButtonTextsNotBlank((JButton[]) null)));
    }

    @Test
    void checksButtonOrderAndErrorsAreNeverOK() {
        // Yes, No, other commands and then Cancel is an accepted order, while Cancel before OK is
        // reported.
        assertEquals(Set.of(), reported(() -> checker.checkCommitButtonOrder(buttons("Yes", "No", "Print", "Cancel"))));
        assertEquals(Set.of("COMMIT_BUTTON_ORDER"),
                reported(() -> checker.checkCommitButtonOrder(buttons("Cancel", "OK"))));
        assertEquals(Set.of("ERRORS_ARE_NEVER_OK"),
                reported(() -> checker.checkErrorsAreNeverOK(MessageType.ERROR, buttons("OK"))));
        // ERRORS_ARE_NEVER_OK fires only for an ERROR type that has an OK button; a WARNING with
        // OK and an ERROR with Close both pass.
        assertEquals(Set.of(), reported(() -> checker.checkErrorsAreNeverOK(MessageType.WARNING, buttons("OK"))));
        assertEquals(Set.of(), reported(() -> checker.checkErrorsAreNeverOK(MessageType.ERROR, buttons("Close"))));

        StyleChecker.getCurrent().getConfiguration().set(JSDLCoreStyleChecks.ERRORS_ARE_NEVER_OK, SeverityLevel.IGNORE);
        assertEquals(Set.of(), reported(() -> checker.checkErrorsAreNeverOK(MessageType.ERROR, buttons("OK"))));
    }
}
