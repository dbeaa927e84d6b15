/*
 * Carries errors about reading prototypes, building its message from the plugin's shared resource
 * bundle. The constructors choose between a plain lookup and formatting with one to three string
 * arguments, some of them also keeping a cause.
 */
package com.ralnoro.svcs.plugins.config.exceptions;

import com.ralnoro.svcs.plugins.config.ApplicationConfigurationPlugin;
import com.ralnoro.workspace.WAdminResource;

public class ReadPrototypeException extends Exception {

    private static final long serialVersionUID = 796963894076184337L;
    /**
     * This is read from the plugin's static field when the class is initialised, so it must
     * already be set by then.
     */
    private static final WAdminResource baseBundle = ApplicationConfigurationPlugin.bundle;

    public ReadPrototypeException() {
        super();
    }

    public ReadPrototypeException(String bundleKey) {
        // The argument is a bundle key, not the message text itself.
        super(baseBundle.getString(bundleKey));
    }

    public ReadPrototypeException(String bundleKey, String name, Throwable cause) {
        // The name fills placeholder {0} of the pattern for bundleKey.
        super(baseBundle.formatString(bundleKey, name), cause);
    }

    public ReadPrototypeException(String bundleKey, String name, String mdType) {
        // The name fills {0} and mdType fills {1}.
        super(baseBundle.formatString(bundleKey, name, mdType));
    }

    public ReadPrototypeException(String bundleKey, String name, String mdType, Throwable cause) {
        super(baseBundle.formatString(bundleKey, name, mdType), cause);
    }

    public ReadPrototypeException(String bundleKey, String mdType1, String name, String mdType2, Throwable cause) {
        // The arguments fill {0}, {1} and {2} in the order mdType1, name, mdType2, so name is {1}
        // here, unlike the three-argument forms above.
        super(baseBundle.formatString(bundleKey, mdType1, name, mdType2), cause);
    }

}
