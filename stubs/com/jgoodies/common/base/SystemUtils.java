/*
 * Stand-in for the outside package com.jgoodies.common.base, written for this
 * project from its callers; it is not part of this project.
 */
package com.jgoodies.common.base;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;

/**
 * Facts about the running system, read once when this class is loaded.
 */
public final class SystemUtils {

    private static final String OS_NAME = System.getProperty("os.name", "");

    private static final String OS_VERSION = System.getProperty("os.version", "");

    public static final boolean IS_OS_MAC = OS_NAME.startsWith("Mac");

    public static final boolean IS_OS_WINDOWS_XP =
            OS_NAME.startsWith("Windows") && OS_VERSION.startsWith("5.1");

    /**
     * True if the Windows XP visual styles are enabled in the desktop settings.
     */
    public static final boolean IS_LAF_WINDOWS_XP_ENABLED =
            Boolean.TRUE.equals(desktopProperty("win.xpstyle.themeActive"));

    /**
     * True if the screen has less than 120 dots per inch.
     */
    public static final boolean IS_LOW_RESOLUTION = screenResolution() < 120;

    /**
     * True on systems whose font rasterizer renders small plain fonts well:
     * every system but Windows XP and older Windows versions.
     */
    public static final boolean HAS_MODERN_RASTERIZER =
            !OS_NAME.startsWith("Windows") || !(OS_VERSION.startsWith("5.") || OS_VERSION.startsWith("4."));


    private SystemUtils() {
        // Override default constructor; prevents instantiation.
    }


    private static Object desktopProperty(String name) {
        if (GraphicsEnvironment.isHeadless()) {
            return null;
        }
        try {
            return Toolkit.getDefaultToolkit().getDesktopProperty(name);
        } catch (RuntimeException e) {
            return null;
        }
    }


    private static int screenResolution() {
        if (GraphicsEnvironment.isHeadless()) {
            return 96;
        }
        try {
            return Toolkit.getDefaultToolkit().getScreenResolution();
        } catch (RuntimeException e) {
            return 96;
        }
    }

}
