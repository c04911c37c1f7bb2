/*
 * Stand-in for the outside package com.jgoodies.common.bean, written for this
 * project from its callers; it is not part of this project.
 */
package com.jgoodies.common.bean;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * An abstract base for observable beans that keeps its listeners
 * in a {@link PropertyChangeSupport}.
 */
public abstract class Bean implements ObservableBean2 {

    private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);


    @Override
    public final void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }


    @Override
    public final void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }


    @Override
    public final void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(propertyName, listener);
    }


    @Override
    public final void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(propertyName, listener);
    }


    /**
     * Notifies the listeners if the old and new value differ.
     */
    protected final void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        changeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }


    protected final void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {
        changeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }

}
