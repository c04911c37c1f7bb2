/*
 * Stand-in for the outside package com.jgoodies.jsdl.common, written for this
 * project from its callers; it is not part of this project.
 */
package com.jgoodies.jsdl.common.check;

/**
 * How a {@link StyleChecker} reports violations of a {@link StyleCheck}.
 */
public enum SeverityLevel {

    /** Violations are not reported. */
    IGNORE,

    /** Violations are logged as information. */
    INFO,

    /** Violations are logged as warnings; the default. */
    WARNING,

    /** Violations are logged as severe errors. */
    ERROR

}
