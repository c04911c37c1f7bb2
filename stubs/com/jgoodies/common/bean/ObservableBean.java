/*
 * Stand-in for the outside package com.jgoodies.common.bean, written for this
 * project from its callers; it is not part of this project.
 */
package com.jgoodies.common.bean;

import java.beans.PropertyChangeListener;

/**
 * A bean that reports changes of its bound properties.
 */
public interface ObservableBean {

    void addPropertyChangeListener(PropertyChangeListener listener);

    void removePropertyChangeListener(PropertyChangeListener listener);

}
