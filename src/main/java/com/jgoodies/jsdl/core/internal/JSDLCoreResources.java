package com.jgoodies.jsdl.core.internal;

import com.jgoodies.common.base.Strings;
import com.jgoodies.common.swing.MnemonicUtils;
import com.jgoodies.jsdl.core.resources.Accessibility;
import com.jgoodies.jsdl.core.resources.CommonLabels;
import com.jgoodies.jsdl.core.resources.Resources;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.UIManager;

/**
 * Provides access to all externalized labels and strings of the
 * JGoodies Swing Dialogs Core.
 *
 */
public final class JSDLCoreResources {


    private JSDLCoreResources() {
        // This class is not meant to be instantiated.
    }


    /**
     * Returns the marked string for the common label with the specified key
     * and the default locale. Looks up the style-specific key first,
     * if a suffix string is specified in the UI defaults.
     *
     * @param key the key used to find the string
     * @return the marked common label
     */
    public static String getMarkedCommonLabel(String key) {
        return getMarkedCommonLabel(key, Locale.getDefault());
    }

    /**
     * Returns the marked string for the common label with the specified key
     * and given locale. Looks up the style-specific key first, if a suffix
     * string is specified in the UI defaults.
     *
     * @param key the key used to find the string
     * @param locale the locale
     * @return the marked common label
     */
    public static String getMarkedCommonLabel(String key, Locale locale) {
        ResourceBundle bundle = getCommonLabelsBundle(locale);
        String suffix = UIManager.getString("JSDL.resourceSuffix");
        if (Strings.isNotBlank(suffix)) {
            String styleKey = key + '.' + suffix;
            try {
                return bundle.getString(styleKey);
            } catch (MissingResourceException e) {
                // continue
            }
        }
        return bundle.getString(key);
    }

    /**
     * Returns the string for the common label with the specified key
     * and the default locale. Looks up the style-specific key first,
     * if a suffix string is specified in the UI defaults.
     *
     * @param key the key used to find the string
     * @return the common label
     */
    public static String getCommonLabel(String key) {
        return getCommonLabel(key, Locale.getDefault());
    }


    /**
     * Returns the string for the common label with the specified key
     * and given locale. Looks up the style-specific key first, if a suffix
     * string is specified in the UI defaults.
     *
     * @param key the key used to find the string
     * @param locale the locale
     * @return the common label
     */
    public static String getCommonLabel(String key, Locale locale) {
        return MnemonicUtils.plainText(getMarkedCommonLabel(key, locale));
    }


    /**
     * Returns the ResourceBundle for the default locale
     * that hold the common labels.
     *
     * @return the common labels bundle
     */
    public static ResourceBundle getCommonLabelsBundle() {
        return getCommonLabelsBundle(Locale.getDefault());
    }


    /**
     * Returns the ResourceBundle for the given locale
     * that hold the common labels.
     *
     * @param locale the locale to look up a bundle by
     *
     * @return the common labels bundle
     */
    public static ResourceBundle getCommonLabelsBundle(Locale locale) {
        return ResourceBundle.getBundle(CommonLabels.class.getName(), locale);
    }


    /**
     * Returns the string for the specified resource key
     * and the default locale.
     *
     * @param key the key used to find the string
     * @return the value resource string
     *
     * @see #getResourceStringsBundle()
     */
    public static String getResourceString(String key) {
        return getResourceString(key, Locale.getDefault());
    }


    /**
     * Returns the string for the specified resource key
     * and given locale.
     *
     * @param key the key used to find the string
     * @param locale the locale
     * @return the value resource string
     *
     * @see #getResourceStringsBundle(Locale)
     */
    public static String getResourceString(String key, Locale locale) {
        return getResourceStringsBundle(locale).getString(key);
    }


    /**
     * Returns the ResourceBundle for the default locale.
     *
     * @return the default ResourceBundle
     */
    public static ResourceBundle getResourceStringsBundle() {
        return getResourceStringsBundle(Locale.getDefault());
    }


    /**
     * Returns the ResourceBundle for the given locale.
     *
     * @param locale the locale to look up a bundle by
     *
     * @return the ResourceBundle for the given locale
     */
    public static ResourceBundle getResourceStringsBundle(Locale locale) {
        return ResourceBundle.getBundle(Resources.class.getName(), locale);
    }


    /**
     * Returns the string for the specified accessibility key
     * and default locale.
     *
     * @param key the key used to find the string
     * @return the accessibility resource string
     */
    public static String getAccessibilityString(String key) {
        return ResourceBundle.getBundle(Accessibility.class.getName())
        .getString(key);
    }


}
