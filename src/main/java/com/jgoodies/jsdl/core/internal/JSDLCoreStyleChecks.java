package com.jgoodies.jsdl.core.internal;

import com.jgoodies.jsdl.common.check.StyleCheck;

/**
 * Enumerates the style checks that the {@link JSDLCoreStyleChecker} reports.
 * The severity of each check can be configured in the
 * {@code StyleChecker}'s configuration.
 *
 * @see JSDLCoreStyleChecker
 */
public enum JSDLCoreStyleChecks implements StyleCheck {

    // Window Parent and Title

    WINDOW_PARENT_NOT_NULL,
    WINDOW_TITLE_NOT_BLANK,
    WINDOW_TITLE_TRIMMED,
    WINDOW_TITLE_HAS_NO_ENDING_PUNCTUATION,

    // Main Instruction

    MAIN_INSTRUCTION_TRIMMED,
    LABELING_MAIN_INSTRUCTION_HAS_MNEMONIC,
    MAIN_INSTRUCTION_NULL_OR_NOT_BLANK,
    MAIN_INSTRUCTION_IS_QUESTION_IN_QUESTION_MESSAGES,
    MAIN_INSTRUCTION_ELLIPSIS_SUFFIX_IS_CHARACTER_NOT_THREE_DOTS,
    MAIN_INSTRUCTION_HAS_NO_ENDING_PUNCTUATION,
    MAIN_INSTRUCTION_IS_SENTENCE,

    // Supplemental Instruction

    SUPPLEMENTAL_INSTRUCTION_TRIMMED,

    // Buttons

    COMMIT_BUTTONS_NOT_EMPTY,
    ERRORS_ARE_NEVER_OK,
    BUTTON_TEXTS_NOT_BLANK,
    BUTTON_TEXTS_UNIQUE,
    BUTTON_TEXT_SPELLING,
    ADDITIONAL_BUTTON_IS_NOT_COMMIT,
    COMMIT_BUTTON_ORDER,

    // Meta-Options

    META_OPTION_ENCLOSED_IN_PARENTHESES

}
