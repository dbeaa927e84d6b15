/*
 * Holds string constants shared by the logon web code. They are the request parameter that names a
 * directive, the settings property that names the default logon target, and a group of keys that
 * share one common prefix.
 */
package com.ralnoro.svcs.logon.webapp.servlet;

/**
 * Logon Manager keys
 */
public class LogonManagerKeys {
	/**
	 * Read from the request by both LogonTargetFilter and TargetApplicationNameFilter.
	 */
	public static final String DIRECTIVE_PARAM = "_directive";
    public static final String LOGON_DEFAULT_TARGET = "Logon.DefaultTarget";
    public static final String TITLE = "sas_svcs_logon_Title";
    public static final String MESSAGE = "sas_svcs_logon_Message";
    public static final String RE_LOGON = "sas_svcs_logon_LogonAgain";
    public static final String LOGON_URL = "sas_svcs_logon_LogonUrl";
    public static final String SECURITY_MSG = "sas_svcs_logon_SecurityMsg";
    public static final String DISPLAY_CUSTOM_LOGON_MSG = "sas_svcs_logon_DisplayCustomLogonMsg";
    public static final String DISPLAY_CUSTOM_LOGOFF_MSG = "sas_svcs_logon_DisplayCustomLogoffMsg";
    public static final String CAPS_LOCK_MSG = "sas_svcs_logon_CapsLockMsg";
    public static final String AUTOCOMPLETE = "sas_svcs_logon_Autocomplete";
}
