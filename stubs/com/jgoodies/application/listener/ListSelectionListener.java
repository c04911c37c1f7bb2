/*
 * Stand-in for the outside package com.jgoodies.application.listener, written
 * for this project from its callers; it is not part of this project.
 */
package com.jgoodies.application.listener;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that takes a {@link javax.swing.event.ListSelectionEvent} and shall be called
 * for the selection changes of the model it is registered with
 * by {@link Listeners#addListSelectionListener}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ListSelectionListener {
    // Marker only.
}
