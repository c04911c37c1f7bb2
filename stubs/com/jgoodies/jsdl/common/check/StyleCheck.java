/*
 * Stand-in for the outside package com.jgoodies.jsdl.common, written for this
 * project from its callers; it is not part of this project.
 */
package com.jgoodies.jsdl.common.check;

/**
 * A style rule that a {@link StyleChecker} reports violations of;
 * usually implemented by an enum.
 */
public interface StyleCheck {

    /**
     * Returns the check's name, used in reported messages.
     *
     * @return the name
     */
    String name();

}
