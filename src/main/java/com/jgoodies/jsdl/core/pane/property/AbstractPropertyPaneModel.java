package com.jgoodies.jsdl.core.pane.property;

import com.jgoodies.jsdl.common.action.ActionBean;

/**
 * An abstract base class for several property pane models,
 * provides default values for apply visibility, the apply enablement,
 * and whether all changes are abandonable, and supports full JavaBeans
 * property change support.
 */

public abstract class AbstractPropertyPaneModel extends ActionBean implements PropertyPaneModel {
    
    private final boolean applyVisible;
    private boolean applyEnabled;
    private boolean allChangesAbandonable;
    
    
    public AbstractPropertyPaneModel() {
        this(false, false);
    }


    public AbstractPropertyPaneModel(boolean applyVisible, boolean applyEnabled) {
        this(applyVisible, applyEnabled, true);
    }
    
    
    public AbstractPropertyPaneModel(boolean applyVisible, boolean applyEnabled, boolean allChangesAbandonable) {
        this.applyVisible = applyVisible;
        this.applyEnabled = applyEnabled;
        this.allChangesAbandonable = allChangesAbandonable;
    }
    
    
    /**
     * The default implementation returns the apply visibility given at
     * construction time.
     */
    @Override
    public final boolean isApplyVisible() {
        return applyVisible;
    }


    /**
     * The default implementation uses the apply enablement as defined 
     * at construction time. To change the value set by the constructor,
     * use {@link #setApplyEnabled(boolean)}.     
     */
    @Override
    public boolean isApplyEnabled() {
        return applyEnabled;
    }


    /**
     * Changes whether the Apply button shall be enabled. This is a bound property.
     * 
     * @param enabled  true for enabled, false for disabled
     */
    public void setApplyEnabled(boolean enabled) {
        boolean oldValue = isApplyEnabled();
        this.applyEnabled = enabled;
        firePropertyChange("applyEnabled", oldValue, enabled);
    }
    
    
    /**
     * The default implementation returns the abandonable value given at
     * construction time. To change the value set by the constructor,
     * use {@link #setAllChangesAbandonable(boolean)}.     
     */
    @Override
    public boolean getAllChangesAbandonable() {
        return allChangesAbandonable;
    }


    public void setAllChangesAbandonable(boolean abandonable) {
        boolean oldValue = getAllChangesAbandonable();
        this.allChangesAbandonable = abandonable;
        firePropertyChange("allChangesAbandonable", oldValue, abandonable);
    }
    

}
