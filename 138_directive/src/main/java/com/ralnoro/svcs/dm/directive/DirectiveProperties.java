package com.ralnoro.svcs.dm.directive;

/**
 * Helper class for the names of the properties of a directive.
 *
 */
public class DirectiveProperties {
    /**
     * Every value here equals its constant name, e.g. DIRECTIVE_ID is "DIRECTIVE_ID".
     */
    public static final String DIRECTIVE_ID = "DIRECTIVE_ID";
    public static final String DIRECTIVE_TYPE = "DIRECTIVE_TYPE";
    public static final String DIRECTIVE_FILENAME = "DIRECTIVE_FILENAME";
    public static final String DIRECTIVE_ICONNAME = "DIRECTIVE_ICONNAME";
    public static final String DIRECTIVE_UI_MODEL = "DIRECTIVE_UI_MODEL";
}
