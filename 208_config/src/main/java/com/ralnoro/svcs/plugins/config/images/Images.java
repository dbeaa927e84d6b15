/*
 * Loads the plugin's icons on demand and caches each one in a static field. Each getter takes an
 * image path from this package's RB ("Resources" bundle) by key and asks Resources for that image
 * at 16 or 32 pixels. The 16 and 32 getters of each pair use the same key and differ only in the
 * size they pass.
 */
package com.ralnoro.svcs.plugins.config.images;

import com.ralnoro.visuals.Resources;

import javax.swing.ImageIcon;

/**
 * Reads Images for use in the plugin
 *
 */

public class Images {

    /**
     * Each field stays null until its getter first runs, and it is then reused on every later
     * call.
     */
    private static ImageIcon _generatedWebServiceIcon16;
    private static ImageIcon _generatedWebServiceIcon32;

    private static ImageIcon _softwareComponentIcon16;
    private static ImageIcon _softwareComponentIcon32;

    private static ImageIcon _serviceIcon16;
    private static ImageIcon _serviceIcon32;

    private static ImageIcon _rootIcon16;
    private static ImageIcon _rootIcon32;
    
    private static ImageIcon _errorIcon16;
    private static ImageIcon _errorIcon32;
    

    public static ImageIcon getGeneratedWebServiceIcon16() {
        // If the load returns null, the field stays null and the next call tries the load again.
        if (_generatedWebServiceIcon16 == null) {
            // This RB is the images package's own class, not the one in the enums package.
            _generatedWebServiceIcon16 = Resources.getImageIcon(RB.getStringResource("Plugin.GeneratedIcon.image"), 16);
        }
        return _generatedWebServiceIcon16;
    }

    public static ImageIcon getGeneratedWebServiceIcon32() {
        if (_generatedWebServiceIcon32 == null) {
            _generatedWebServiceIcon32 = Resources.getImageIcon(RB.getStringResource("Plugin.GeneratedIcon.image"), 32);
        }
        return _generatedWebServiceIcon32;
    }

    /**
     * These two use the Plugin.SSIcon.image key at sizes 16 and 32.
     */
    public static ImageIcon getSoftwareComponentIcon16() {
        if (_softwareComponentIcon16 == null) {
            _softwareComponentIcon16 = Resources.getImageIcon(RB.getStringResource("Plugin.SSIcon.image"), 16);
        }

        return _softwareComponentIcon16;
    }

    public static ImageIcon getSoftwareComponentIcon32() {
        if (_softwareComponentIcon32 == null) {
            _softwareComponentIcon32 = Resources.getImageIcon(RB.getStringResource("Plugin.SSIcon.image"), 32);
        }

        return _softwareComponentIcon32;
    }

    /**
     * These two use the Plugin.ServiceIcon.image key, cached the same way.
     */
    public static ImageIcon getServiceIcon16() {
        if (_serviceIcon16 == null) {
            _serviceIcon16 = Resources.getImageIcon(RB.getStringResource("Plugin.ServiceIcon.image"), 16);
        }

        return _serviceIcon16;
    }

    public static ImageIcon getServiceIcon32() {
        if (_serviceIcon32 == null) {
            _serviceIcon32 = Resources.getImageIcon(RB.getStringResource("Plugin.ServiceIcon.image"), 32);
        }

        return _serviceIcon32;
    }

    /**
     * These two use the Plugin.RootIcon.image key.
     */
    public static ImageIcon getRootIcon16() {
        if (_rootIcon16 == null) {
            _rootIcon16 = Resources.getImageIcon(RB.getStringResource("Plugin.RootIcon.image"), 16);
        }

        return _rootIcon16;
    }

    public static ImageIcon getRootIcon32() {
        if (_rootIcon32 == null) {
            _rootIcon32 = Resources.getImageIcon(RB.getStringResource("Plugin.RootIcon.image"), 32);
        }

        return _rootIcon32;
    }
    
    /**
     * The error icons follow the same lazy pattern with the Plugin.ErrorIcon.image key.
     */
    public static ImageIcon getErrorIcon16() {
       if (_errorIcon16 == null) {
            _errorIcon16 = Resources.getImageIcon(RB.getStringResource("Plugin.ErrorIcon.image"), 16);
        }

        return _errorIcon16;

    }
    
    /**
     * This is the 32-pixel twin of getErrorIcon16, with its own cache field.
     */
    public static ImageIcon getErrorIcon32() {
        if (_errorIcon32 == null) {
            _errorIcon32 = Resources.getImageIcon(RB.getStringResource("Plugin.ErrorIcon.image"), 32);
        }

        return _errorIcon32;

    }


}
