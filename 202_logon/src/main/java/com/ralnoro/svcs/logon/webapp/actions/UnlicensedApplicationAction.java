package com.ralnoro.svcs.logon.webapp.actions;

import com.ralnoro.svcs.logon.webapp.ui.MessageLevel;

import java.util.Properties;

/**
 * Logoff action used when the requested application is not licensed. It never
 * offers the login link, always shows the security message and reports at
 * error level.
 */
public class UnlicensedApplicationAction extends LogoffAction {

    /**
     * @see com.ralnoro.svcs.logon.webapp.actions.AbstractTerminationAction#getKey()
     */
    public String getKey() {
        // Key that identifies this termination action.
        return "UnlicensedApplicationAction";
    }

    /**
     * The login link is never displayed in this page.
     *
     * @see com.ralnoro.svcs.logon.webapp.actions.AbstractTerminationAction#getLoginPolicy(java.util.Properties)
     */
    public String getLoginPolicy(Properties settings) {
        // The settings are ignored; this always yields the string "false".
        return String.valueOf(false);
    }

    /**
     * The security message is always displayed in this page.
     *
     * @see com.ralnoro.svcs.logon.webapp.actions.AbstractTerminationAction#getSecurityMessagePolicy(java.util.Properties)
     */
    public String getSecurityMessagePolicy(Properties settings) {
        // The settings are ignored; this always yields "true".
        return "true";
    }

    /**
     * Messages on this page are reported at error level.
     */
    protected MessageLevel getMessageLevel() {
        return MessageLevel.ERROR;
    }
}
