/*
 * Groups shared string constants into three nested holder classes that cannot be instantiated:
 * attribute keys, renderer names and context names. Callers refer to the constants rather than
 * repeating the literals, so changing a value here changes it for every user at once.
 */
package com.ralnoro.svcs.dm.businessdata.server.util;

public class Names {
    /**
     * Attribute key strings; several are item-prefixed values behind shorter constant names, for
     * example NAME is "ITEM_NAME" and VALUE is "VERSIONABLE_ITEM_VALUE".
     */
    public static final class Attributes {
        public static final String RENDERER = "RENDERER";
        public static final String ICON = "ICON";
        public static final String LABEL = "LABEL";
        public static final String NAME = "ITEM_NAME";
        public static final String GUID = "ITEM_GUID";
        public static final String TYPE = "TYPE";
        /**
         * INSTRUCTIONS and DESCRIPTION hold the same string, so both constants address one
         * attribute; editing only one of them would make them refer to different keys.
         */
        public static final String INSTRUCTIONS = "ITEM_DESCRIPTION";
        public static final String DESCRIPTION = "ITEM_DESCRIPTION";
        public static final String TEXT = "ITEM_TEXT";
        public static final String URL = "ITEM_URL";
        public static final String NOTE = "ITEM_NOTE";
        public static final String VALUE = "VERSIONABLE_ITEM_VALUE";
        public static final String IS_DEFAULT = "IS_DEFAULT";
        public static final String IS_REQUIRED = "IS_REQUIRED";
        public static final String SORT_ORDER = "SORT_ORDER";
        public static final String IS_HIDDEN = "IS_HIDDEN";

        /**
         * The private constructor keeps this holder from being instantiated, and the other two
         * nested classes follow the same pattern.
         */
        private Attributes() {
        }
    }

    /**
     * Renderer names are written in upper case with the word breaks removed, as in
     * "SINGLESELECTLIST".
     */
    public static final class Renderers {
        public static final String SINGLE_SELECT_LIST = "SINGLESELECTLIST";
        public static final String MULTI_SELECT_LIST = "MULTISELECTLIST";
        public static final String SINGLE_LINE_TEXT = "SINGLELINETEXT";
        public static final String MULTI_LINE_TEXT = "MULTILINETEXT";
        public static final String BOOLEAN = "BOOLEAN";

        private Renderers() {
        }
    }

    /**
     * Context name strings; all of them start with "DF_" except the two term type attribute value
     * constants.
     */
    public static final class Contexts {
        public static final String STATUS = "DF_STATUS";
        public static final String IMPORTANCE = "DF_IMPORTANCE";
        public static final String COLLECTIONS = "DF_COLLECTIONS";
        public static final String TERM_TYPE_ATTRIBUTE = "DF_COMMON_ATTRIBUTES";
        /**
         * This constant and the next one have no "DF_" prefix, unlike the other context names in
         * this class.
         */
        public static final String TERM_TYPE_ATTRIBUTE_TEXT_VALUE = "TEXT_VALUE";
        public static final String TERM_TYPE_ATTRIBUTE_SELECTION_VALUE = "SELECTION_VALUE";
        public static final String CUSTOM_ATTRIBUTE = "DF_CUSTOM";
        public static final String DESCRIPTION = "DF_DESCRIPTION";
        public static final String EXTERNAL = "DF_EXTERNAL";
        public static final String FIELDS = "DF_FIELDS";
        public static final String JOBS = "DF_JOBS";
        public static final String LINKS = "DF_LINKS";
        public static final String PROFILES = "DF_PROFILES";
        public static final String REFDATA = "DF_REFDATA";
        public static final String REQUIREMENTS = "DF_REQUIREMENTS";
        public static final String RULES = "DF_RULES";
        public static final String TABLES = "DF_TABLES";
        public static final String TASKS = "DF_TASKS";
        public static final String WFCREATE = "DF_WFCREATE";
        public static final String WFEDIT = "DF_WFEDIT";
        public static final String WFDELETE = "DF_WFDELETE";
        public static final String ALLOWCUSTOMATTR = "DF_ALLOW_CUSTOM_ATTR";

        private Contexts() {
        }
    }
}
