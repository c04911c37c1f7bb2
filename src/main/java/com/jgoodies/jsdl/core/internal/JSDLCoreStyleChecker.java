/*
 * Validates dialog texts and button sets against style rules, and sends each violation to the
 * current StyleChecker through report, along with its check identifier and a formatted message.
 * Callers get the shared instance from getCurrent, which creates it lazily, or replace it with
 * setCurrent so a subclass can override the protected checks. The text checks for titles, main
 * instructions and meta-options use helpers for trimming, punctuation, questions and sentences,
 * and three of those helpers accept any text when the default locale's language is outside a fixed
 * list. Button checks look up each button's text case-insensitively as a CommandValue through a
 * per-locale cache, and most of them return early when their check is configured as ignored.
 */
package com.jgoodies.jsdl.core.internal;

import com.jgoodies.common.base.Strings;
import com.jgoodies.common.swing.MnemonicUtils;
import com.jgoodies.jsdl.common.check.SeverityLevel;
import com.jgoodies.jsdl.common.check.StyleCheck;
import com.jgoodies.jsdl.common.check.StyleChecker;
import com.jgoodies.jsdl.core.CommandValue;
import com.jgoodies.jsdl.core.MessageType;

import java.awt.Component;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.swing.JButton;

public class JSDLCoreStyleChecker
{
	/**
	 * Three ASCII dots. checkMainInstructionEllipsisSuffix reports texts that end with these,
	 * while isSentence accepts the single ellipsis character instead.
	 */
	private static final String ELLIPSIS_STRING = "...";

	/**
	 * getCurrent creates this on demand, so setCurrent(null) makes the next getCurrent call build
	 * a fresh default instance.
	 */
	private static JSDLCoreStyleChecker current;

	/**
	 * Language codes of the default locale under which the ending-punctuation, question and
	 * sentence rules are enforced. For any other language those helpers accept every text.
	 */
	private static final List<String> WESTERN_LANGUAGES = Collections.unmodifiableList(
		Arrays.asList(
			Locale.ENGLISH.getLanguage(),
			Locale.FRENCH.getLanguage(),
			Locale.GERMAN.getLanguage(),
			Locale.ITALIAN.getLanguage()
		));

	/**
	 * Cache from default locale to a map of lower-case command text to CommandValue, filled by
	 * getCommandValueFor. Each locale gets its own map, built from the texts getText returns while
	 * that locale is the default.
	 */
	private static final Map<Locale, Map<String, CommandValue>> COMMAND_VALUE_NAMES =
		new HashMap<Locale, Map<String, CommandValue>>();

	/**
	 * Protected, so instances come either from getCurrent or from subclasses handed to setCurrent.
	 */
	protected JSDLCoreStyleChecker()
	{
	}

	public static JSDLCoreStyleChecker getCurrent()
	{
		if (current == null)
        {
			current = new JSDLCoreStyleChecker();
        }
		return current;
	}

	public static void setCurrent(JSDLCoreStyleChecker newInstance)
	{
		current = newInstance;
	}

	// Checks Parent Component **********************************************************

	public void checkWindowParentNotNull(Component parent)
	{
		// Only a null parent reports; any non-null component passes with no further checks.
		if (parent == null)
        {
			report(JSDLCoreStyleChecks.WINDOW_PARENT_NOT_NULL,
				"A dialog should have the parent component set, so it can be opened relative to the parent's location.\n" +
				"This is important in multi-screen environments.\n" +
				"You can ensure that the parent is set, if you hand over the event that has initiated the command\n" +
				"whenever you create or show a dialog with the JSDL.");
        }
	}


	// Checks Window Title **************************************************************

	public void checkWindowTitle(String title)
	{
		// Blank covers null, empty and whitespace-only titles. The return keeps null away from the
		// later checks, where hasEndingPunctuation would call endsWith on it in a Western locale.
		if (Strings.isBlank(title))
		{
			report(JSDLCoreStyleChecks.WINDOW_TITLE_NOT_BLANK,
					"The window title must not be null, empty, or whitespace.\n" +
					"Window title=\"%s\"",
					title);
			return;
		}
		// There is no return between these two checks, so " Settings." reports both the trimming
		// rule and the punctuation rule.
		if (isNotTrimmed(title))
		{
			report(JSDLCoreStyleChecks.WINDOW_TITLE_TRIMMED,
					"The window title should not start or end with whitespace, i.e. should be trimmed.\n" +
					"Window title=\"%s\"",
					title);
		}
		// Only a trailing '.' counts, so "Done!" passes. In non-Western locales this never
		// reports.
		if (hasEndingPunctuation(title))
		{
			report(JSDLCoreStyleChecks.WINDOW_TITLE_HAS_NO_ENDING_PUNCTUATION,
					"The window title should have no ending punctuation.\n" +
					"Window title=\"%s\"",
					title);
		}
	}


	// Checks MainInstruction ***********************************************************

	/**
	 * Checks the main instruction and the message type.
	 *
	 * @param mainInstruction the main instruction to be checked
	 * @param messageType   the message type to be checked
	 */
	public void checkMainInstruction(
		String mainInstruction,
		MessageType messageType)
	{
		// Runs for every input including null, but reports only non-null blank strings such as ""
		// or "  ".
		checkMainInstructionNullOrNotBlank(mainInstruction);
		// The remaining checks need a non-null text and each reports on its own. In English,
		// "Save..." passes the trim check but triggers the ellipsis, ending-punctuation and
		// sentence reports, since it has no space.
		if (Strings.isNotBlank(mainInstruction))
		{
			checkMainInstructionIsTrimmed(mainInstruction);
			checkMainInstructionMatchesMessageType(mainInstruction, messageType);
			checkMainInstructionEllipsisSuffix(mainInstruction);
			checkMainInstructionAvoidsEndingPunctuation(mainInstruction);
			checkMainInstructionIsSentence(mainInstruction);
		}
	}


	/**
	 * The main instruction should not start or end with whitespace.
	 *
	 * @param mainInstruction the instruction to be tested
	 */
	protected void checkMainInstructionIsTrimmed(String mainInstruction)
	{
		// For example, "Save changes " has length 13 but trims to 12, so it reports.
		if (isNotTrimmed(mainInstruction))
		{
			report(JSDLCoreStyleChecks.MAIN_INSTRUCTION_TRIMMED,
					"The main instruction should not start or end with whitespace, i.e. should be trimmed.\n" +
					"Main instruction=\"%s\"",
					mainInstruction);
		}
	}

	public void checkLabelingMainInstructionHasMnemonic(String mainInstruction)
	{
		// Reports when MnemonicUtils.plainText leaves the text unchanged, meaning it carries no
		// mnemonic marker. "&Enter your billing address" passes, "Enter your billing address"
		// reports, and null or blank text never reports.
		if (Strings.isNotBlank(mainInstruction) && mainInstruction.equals(MnemonicUtils.plainText(mainInstruction)))
		{
			report(JSDLCoreStyleChecks.LABELING_MAIN_INSTRUCTION_HAS_MNEMONIC,
					"A main instruction that labels the content shall have a mnemonic.\n" +
					"In other words, it shall mark a character with a mnemonic marker (&),\n" +
					"as for example \"&Enter your billing address\".\n" +
					"See class MnemonicUtils for details about marking text.\n" +
					"Main instruction=\"%s\"",
					mainInstruction);
		}
	}

	/**
	 * The main instruction may be {@code null} but must not be empty or whitespace.
	 *
	 * @param mainInstruction the instruction to be tested
	 */
	protected void checkMainInstructionNullOrNotBlank(String mainInstruction)
	{
		// Null passes here, and checkMainInstruction then skips every other check for it.
		if (mainInstruction != null && Strings.isBlank(mainInstruction))
		{
			report(JSDLCoreStyleChecks.MAIN_INSTRUCTION_NULL_OR_NOT_BLANK,
				"The main instruction may be null but must not be empty or whitespace.");
		}
	}

	/**
	 * Tests the main instruction against the message type.
	 * Checks if a question message matches a question, which is non-testable in general.
	 *
	 * @param mainInstruction the main instruction to be tested
	 */
	protected void checkMainInstructionMatchesMessageType(
		String mainInstruction,
		MessageType messageType)
	{
		// Only the two question types are checked, so other types and a null messageType never
		// report. Since isQuestion returns true outside the listed languages, non-Western locales
		// never report here either.
		if ((messageType == MessageType.QUESTION || messageType == MessageType.QUESTION_CRITICAL)
			&& !isQuestion(mainInstruction))
		{
			report(JSDLCoreStyleChecks.MAIN_INSTRUCTION_IS_QUESTION_IN_QUESTION_MESSAGES,
						"The main instruction of a TaskPane with MessageType.QUESTION or QUESTION_CRITICAL shall be a question.\n" +
						"In your language it shall end with a question mark, for example: " +
						"\"Do you want to update JDiskReport now?\"\n" +
						"Main instruction=\"%s\"\n" +
						"Message type=%s",
						mainInstruction,
						messageType);
		}
	}

	/**
	 * Checks if the main instruction does not end with three dots, but with the
	 * Unicode ellipsis character.
	 *
	 * @param mainInstruction the instruction to be tested
	 */
	protected void checkMainInstructionEllipsisSuffix(String mainInstruction)
	{
		if (mainInstruction.endsWith(ELLIPSIS_STRING))
		{
			report(JSDLCoreStyleChecks.MAIN_INSTRUCTION_ELLIPSIS_SUFFIX_IS_CHARACTER_NOT_THREE_DOTS,
				"The main instruction ends with three dots \"...\"; use the single ellipsis character '\u2026' (\\u2026) instead.\n" +
					"Main instruction=\"%s\"",
					mainInstruction);
		}
	}

	protected void checkMainInstructionAvoidsEndingPunctuation(String mainInstruction)
	{
		if (hasEndingPunctuation(mainInstruction))
		{
			report(JSDLCoreStyleChecks.MAIN_INSTRUCTION_HAS_NO_ENDING_PUNCTUATION,
				"A main instruction shall not use ending punctuation.\n" +
				"Main instruction=\"%s\"",
				mainInstruction);
		}
	}

	protected void checkMainInstructionIsSentence(String mainInstruction)
	{
		if (!isSentence(mainInstruction))
		{
			report(JSDLCoreStyleChecks.MAIN_INSTRUCTION_IS_SENTENCE,
					"A main instruction shall be a sentence, not a single word.\n" +
					"Main instruction=\"%s\"",
					mainInstruction);
		}
	}

	// Checks Supplemental Instruction **************************************************

	public void checkSupplementalInstructionIsTrimmed(String supplementalInstruction)
	{
		// A null instruction passes, because isNotTrimmed returns false for null.
		if (isNotTrimmed(supplementalInstruction))
		{
			report(JSDLCoreStyleChecks.SUPPLEMENTAL_INSTRUCTION_TRIMMED,
				"The supplemental instruction must not start or end with whitespace, i.e. should be trimmed.\n" +
				"Supplemental instruction=\"%s\"",
				supplementalInstruction);
		}
	}


	// Checks Meta-Option Text **********************************************************

	public void checkMetaOptionEnclosedInParentheses(String metaOptionText)
	{
		// Null reports, because isEnclosedInParentheses returns false for it. "(None)" and "()"
		// pass, and "None" reports.
		if (!isEnclosedInParentheses(metaOptionText))
        {
			report(JSDLCoreStyleChecks.META_OPTION_ENCLOSED_IN_PARENTHESES,
					"Meta-options shall be enclosed in parentheses, e.g. \"(None)\".\n" +
					"Meta-option text=\"%s\"",
					metaOptionText);
        }
	}


	// Helper Code **********************************************************************

	protected static boolean isNotTrimmed(String str)
	{
		// Compares lengths before and after String.trim, which strips characters up to U+0020.
		// Tabs and newlines therefore count as untrimmed, but a non-breaking space does not.
		return str != null && str.trim().length() != str.length();
	}

	protected static boolean isEnclosedInParentheses(String str)
	{
		return str != null && str.startsWith("(") && str.endsWith(")");
	}

	/**
	 * Checks whether the text is a question or not.
	 */
	protected boolean isQuestion(String str)
	{
		// Outside the listed languages any text counts as a question. Otherwise only a final '?'
		// counts, so "Update now? " with a trailing space does not.
		if (isNonWesternLanguage())
		{
			return true;
		}
		return str.endsWith("?");
	}

	protected boolean hasEndingPunctuation(String str)
	{
		// In non-Western locales no text counts as having ending punctuation.
		if (isNonWesternLanguage())
		{
			return false;
		}
		return str.endsWith(".");
	}

	protected boolean isSentence(String mainInstruction)
	{
		if (isNonWesternLanguage())
		{
			return true;
		}
		// Trimming first keeps a leading or trailing space from counting as a word break, so "
		// Print" still fails.
		String trimmedString = mainInstruction.trim();
		if (trimmedString.endsWith("\u2026"))
		{
			return true;
		}
		// The text needs more than three characters and at least one space. "Go to" passes, "a b"
		// fails on length and "Settings" fails for lack of a space.
		boolean hasMinimumLength = trimmedString.length() > 3;
		boolean isMoreThanASingleWord = trimmedString.contains(" ");
		return hasMinimumLength && isMoreThanASingleWord;
	}

	protected boolean isWesternLanguage()
	{
		// Only the language code is compared, so any country variant of the listed languages
		// matches. The default locale is read on every call, so changing it takes effect
		// immediately.
		return WESTERN_LANGUAGES.contains(Locale.getDefault().getLanguage());
	}

	protected boolean isNonWesternLanguage()
	{
		return !isWesternLanguage();
	}

	// Button **************************************************************************

	/**
	 * At least one commit button should be provided, except in dialogs that are automatically closed,
	 * for example progress dialogs that take only a few seconds.
	 *
	 * @param buttons the array of buttons to be checked
	 */
	public void checkCommitButtonsNotEmpty(JButton... buttons)
	{
		// Null and zero-length arrays both report. Unlike the other button checks, this one does
		// not test isIgnored before reporting.
		if (buttons == null || buttons.length == 0)
		{
			report(JSDLCoreStyleChecks.COMMIT_BUTTONS_NOT_EMPTY,
				"At least one commit button should be provided, except in dialogs that are automatically closed,\n" +
				"for example progress dialogs that take only a few seconds."
			);
		}
	}

	/**
	 * Reports an error message whose only button is OK;
	 * such messages should offer Close instead.
	 */
	public void checkErrorsAreNeverOK(
		MessageType messageType,
		JButton... buttons)
	{
		if (isIgnored(JSDLCoreStyleChecks.ERRORS_ARE_NEVER_OK))
		{
			return;
		}

		// Only a set with exactly one button can report. Zero buttons, or for example OK plus
		// Close, return here.
		if (buttons == null || buttons.length != 1)
		{
			return;
		}

		if (messageType != MessageType.ERROR)
		{
			return;
		}
		// The comparison ignores case, so "ok" reports as well. A null button text makes
		// equalsIgnoreCase throw NullPointerException.
		if (buttons[0].getText().equalsIgnoreCase(CommandValue.OK.getText()))
		{
			report(JSDLCoreStyleChecks.ERRORS_ARE_NEVER_OK,
				"Errors are never OK; use Close instead.");
		}
	}

	public void checkButtonTextsNotBlank(JButton... buttons)
	{
		if (isIgnored(JSDLCoreStyleChecks.BUTTON_TEXTS_NOT_BLANK))
		{
			return;
		}

		if (buttons == null)
		{
			return;
		}

		// Each blank text reports separately, so two blank buttons give two reports. Null array
		// elements are not skipped and throw.
		for (JButton button : buttons)
		{
			String text = button.getText();
			if (Strings.isBlank(text))
			{
				report(JSDLCoreStyleChecks.BUTTON_TEXTS_NOT_BLANK,
					"A button text must not be blank.");
			}
		}
	}

	/**
	 * texts is supplied by the caller and this method adds to it, so it must be mutable. Reusing
	 * one set across calls finds duplicates across button groups too.
	 */
	public void checkButtonTextsAreUnique(
		Set<String> texts,
		JButton... buttons)
	{
		if (isIgnored(JSDLCoreStyleChecks.BUTTON_TEXTS_UNIQUE))
		{
			return;
		}

		if (buttons == null)
		{
			return;
		}

		for (JButton button : buttons)
		{
			String text = button.getText();
			// Lower-cased with the default locale, so "Save" and "save" collide. The second one
			// reports, showing its own original text.
			String lowerCaseText = text.toLowerCase();
			if (!texts.add(lowerCaseText))
			{
				report(JSDLCoreStyleChecks.BUTTON_TEXTS_UNIQUE,
					"Duplicate command text: '%s'", text);
			}
		}
	}

	public void checkButtonTextSpelling(JButton... buttons)
	{
		if (isIgnored(JSDLCoreStyleChecks.BUTTON_TEXT_SPELLING))
		{
			return;
		}

		if (buttons == null)
		{
			return;
		}

		for (JButton button : buttons)
		{
			String text = button.getText();
			// The lookup ignores case, so "cancel" maps to CANCEL and is then compared with that
			// value's exact text.
			CommandValue commandValue = getCommandValueFor(text);
			if (commandValue != null)
			{
				// Texts containing a space are skipped even when they match a CommandValue.
				int spaceIndex = text.indexOf(" ");
				boolean moreThanOneWord = spaceIndex != -1;
				if (moreThanOneWord)
				{
					continue;
				}
				// A case-sensitive comparison, so "CANCEL" reports unless it equals
				// CommandValue.CANCEL's text exactly.
				if (!text.equals(commandValue.getText()))
				{
					report(JSDLCoreStyleChecks.BUTTON_TEXT_SPELLING,
						"The button text \"%s\" should be \"%s\".",
							text, commandValue.getText());
				}
			}
		}
	}

	public void checkAdditionalButtonIsNotCommit(JButton... additionalCommandButtons)
	{
		if (isIgnored(JSDLCoreStyleChecks.ADDITIONAL_BUTTON_IS_NOT_COMMIT))
		{
			return;
		}

		if (additionalCommandButtons == null)
		{
			return;
		}

		for (JButton button : additionalCommandButtons)
		{
			String text = button.getText();

			CommandValue commandValue = getCommandValueFor(text);
			// Texts that match no CommandValue never report; only values whose isCommitOnly is
			// true do.
			if (commandValue != null && commandValue.isCommitOnly())
			{
				report(JSDLCoreStyleChecks.ADDITIONAL_BUTTON_IS_NOT_COMMIT,
					"The additional button \"%s\" must not have a commit value.", text);
			}
		}
	}


	/**
	 * Test that the specified commit buttons are ordered with
	 * the most important commit buttons first and the least important last.
	 */
	public void checkCommitButtonOrder(JButton... commitButtons)
	{
		if (isIgnored(JSDLCoreStyleChecks.COMMIT_BUTTON_ORDER))
		{
			return;
		}

		if (commitButtons == null)
		{
			return;
		}

        // -1 means no known button has been seen yet. Texts with no CommandValue also map to -1
        // and are skipped without updating lastGroup or lastText.
        int lastGroup = -1;
		String lastText = "";
		for (JButton button : commitButtons)
		{
			String text = button.getText();

			CommandValue commandValue = getCommandValueFor(text);
			int nextGroup = commandValue != null ? commandValue.getGroup() : -1;
			if (nextGroup != -1)
			{
				// Groups must strictly increase, so two buttons from the same group also report.
				if (lastGroup != -1 && lastGroup >= nextGroup)
				{
					report(JSDLCoreStyleChecks.COMMIT_BUTTON_ORDER,
						"Button \"%s\" should be before \"%s\".", text, lastText);
				}
				// These update even after a report, so each known button is compared with the
				// previous known one. For groups 3, 1, 2, only the button with group 1 reports.
				lastGroup = nextGroup;
				lastText = text;
			}
		}
	}

	// Helper Code **********************************************************************

	protected static final boolean isIgnored(StyleCheck check)
	{
		// A check counts as ignored only when its configured level equals SeverityLevel.IGNORE.
		return StyleChecker.getCurrent().getConfiguration().get(check).equals(SeverityLevel.IGNORE);
	}


    /**
     * Tries to lookup a CommandValue for the given button text
     * by comparing the button text with the CommandValue text, ignoring case.
     *
     * @param buttonText the button text to look for
     * @return the CommandValue for the given button text, if found; {@code null} otherwise
     */
	private static CommandValue getCommandValueFor(String buttonText)
	{
		// Lower-cased under the same default locale that createNameToValueMap uses for its keys,
		// so the two match.
		String lowerCaseName = buttonText.toLowerCase();
		Locale locale = Locale.getDefault();
		Map<String, CommandValue> nameToValueMap = COMMAND_VALUE_NAMES.get(locale);
		// The first lookup under a new default locale builds and stores that locale's map, and
		// later lookups reuse it.
		if (nameToValueMap == null)
		{
			nameToValueMap = createNameToValueMap();
            COMMAND_VALUE_NAMES.put(locale, nameToValueMap);
		}

		// Returns null when the text matches no CommandValue, and every caller treats that as "not
		// a known command".
		return nameToValueMap.get(lowerCaseName);
	}

    /**
     * Creates a name-to-value Map with the lower-case text as key for each CommandValue.
     *
     * @return the name-to-value Map
     */
    private static Map<String, CommandValue> createNameToValueMap() {
        Map<String, CommandValue> nameToValueMap = new HashMap<String, CommandValue>();
        for (CommandValue value : CommandValue.values()) {
            String lowerCaseName = value.getText().toLowerCase();
            // If two CommandValues share a lower-case text, the one later in values() order
            // replaces the earlier one.
            nameToValueMap.put(lowerCaseName, value);
        }
        return nameToValueMap;
    }



	protected void report(
		StyleCheck check,
		String message)
	{
		// Forwards the message unchanged to the current StyleChecker.
		StyleChecker.getCurrent().report(check, message);
	}

	protected void report(
		StyleCheck check,
		String messageFormat,
		Object... messageArgs)
	{
		// The arguments fill the %s placeholders in messageFormat.
		StyleChecker.getCurrent().report(check, messageFormat, messageArgs);
	}
}
