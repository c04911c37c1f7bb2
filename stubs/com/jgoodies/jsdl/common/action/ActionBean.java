/*
 * Stand-in for the outside package com.jgoodies.jsdl.common, written for this
 * project from its callers; it is not part of this project.
 */
package com.jgoodies.jsdl.common.action;

import com.jgoodies.common.bean.Bean;

/**
 * The base of models that provide actions and report changes
 * of their bound properties.
 */
public abstract class ActionBean extends Bean {

    protected ActionBean() {
    }

}
