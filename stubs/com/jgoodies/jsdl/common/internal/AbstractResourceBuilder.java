/*
 * Stand-in for the outside package com.jgoodies.jsdl.common, written for this
 * project from its callers; it is not part of this project.
 */
package com.jgoodies.jsdl.common.internal;

import com.jgoodies.common.base.Preconditions;
import com.jgoodies.jsdl.common.util.IconUtils;

import java.awt.Insets;
import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * The base of builders that read texts and icons from a resource bundle
 * by key. A bundle value for an icon is either an {@code Icon} or the
 * class path of an image, for example {@code "icons/info.png"}.
 *
 * @param <B> the type of the builder itself, returned for chaining
 */
public abstract class AbstractResourceBuilder<B extends AbstractResourceBuilder<B>> {

    private ResourceBundle resources;


    protected AbstractResourceBuilder() {
    }


    /**
     * Sets the bundle that the {@code ...Key} methods read from.
     *
     * @param resourceBundle the bundle with texts and icons
     * @return this builder
     */
    @SuppressWarnings("unchecked")
    public B resources(ResourceBundle resourceBundle) {
        this.resources = Preconditions.checkNotNull(resourceBundle, "The %s must not be null.", "resource bundle");
        return (B) this;
    }


    /**
     * Returns the text for the given key, formatted with the given
     * arguments if any.
     *
     * @param key  the resource key
     * @param args optional format arguments
     * @return the (formatted) text
     * @throws IllegalStateException    if no resource bundle is set
     * @throws MissingResourceException if the bundle has no such key
     */
    protected final String getResourceString(String key, Object... args) {
        String text = getResources(key).getString(key);
        return args == null || args.length == 0 ? text : String.format(text, args);
    }


    /**
     * Returns the icon for the given key.
     *
     * @param key the resource key
     * @return the icon
     * @throws IllegalStateException    if no resource bundle is set
     * @throws MissingResourceException if the bundle has no such key or the image is missing
     */
    protected final Icon getResourceIcon(String key) {
        Object value = getResources(key).getObject(key);
        if (value instanceof Icon) {
            return (Icon) value;
        }
        String path = value.toString();
        URL url = getClass().getClassLoader().getResource(path.startsWith("/") ? path.substring(1) : path);
        if (url == null) {
            throw new MissingResourceException(
                    "No image found at \"" + path + "\" for the resource key \"" + key + "\".",
                    getClass().getName(), key);
        }
        return new ImageIcon(url);
    }


    /**
     * Returns the icon for the given key with the insets cut off its edges.
     *
     * @param key        the resource key
     * @param cropInsets the insets to cut off
     * @return the cropped icon
     * @see IconUtils#crop(Icon, Insets)
     */
    protected final Icon getResourceIcon(String key, Insets cropInsets) {
        return IconUtils.crop(getResourceIcon(key), cropInsets);
    }


    private ResourceBundle getResources(String key) {
        Preconditions.checkState(resources != null,
                "No resource bundle set to read the key \"%s\" from; call #resources(ResourceBundle) first.", key);
        return resources;
    }

}
