/*
 * Stand-in for the outside package com.jgoodies.common.bean, written for this
 * project from its callers; it is not part of this project.
 */
package com.jgoodies.common.bean;

import java.beans.PropertyChangeListener;

/**
 * An {@link ObservableBean} that also reports changes of a single named property.
 */
public interface ObservableBean2 extends ObservableBean {

    void addPropertyChangeListener(String propertyName, PropertyChangeListener listener);

    void removePropertyChangeListener(String propertyName, PropertyChangeListener listener);

}
