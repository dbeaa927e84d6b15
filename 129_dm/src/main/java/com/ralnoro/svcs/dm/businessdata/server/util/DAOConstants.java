/*
 * Collects the constants the data access code shares: column flag values and defaults, numbered
 * result outcomes, table and column names, and history tokens and separators. The static helpers
 * convert between Java booleans and the flag strings. ResultInfo pairs a numeric code with a
 * message, and additionalInfo derives a new instance instead of changing a shared one. ResultsInfo
 * holds the known outcomes and decides success or failure by comparing a code only with
 * SUCCESS.code. The private constructor keeps the outer class from being instantiated, so
 * everything is reached statically.
 */
package com.ralnoro.svcs.dm.businessdata.server.util;

import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;

/**
 * Default constants for fields and objects.
 */
final public class DAOConstants {

    public static class Defaults {
        /**
         * Flag strings read by isTrue and written by toBooleanString.
         */
        public static final String TRUE = "Y";
        public static final String FALSE = "N";

        public static final String SCOPE = "P";
        /**
         * DRAFT_PARENT_SCOPE and DRAFT_TERM_TYPE share "F", so the value alone does not tell them
         * apart; which column it sits in does.
         */
        public static final String DRAFT_PARENT_SCOPE = "F";

        public static final String TERM_OBJECT_TYPE = "D";

        public static final String TEMPLATE_TERM_TYPE = "T";
        public static final String DRAFT_TERM_TYPE = "F";

        public static final String TERM_VERSION_LABEL = "";

        public static final int ACCOUNT_ID = 1;

        public static final String SUCCESS = "Success";

        public static final String ROLE_TYPE = "D";

        // Identifier of the real term.
        public static final int REAL_TERM_ID = 0;

        /**
         * Starting version numbers: the initial draft minor is 1 while the other minors start at
         * 0, and the published version starts at 1.
         */
        public static final int NEW_TERM_DRAFT_VERSION = 0;
        public static final int NEW_TERM_VERSION = 0;
        public static final int NEW_TERM_INITIAL_DRAFT_MINOR_VERSION = 1;
        public static final int NEW_TERM_INITIAL_MINOR_VERSION = 0;
        public static final int NEW_TERM_PUBLISHED_VERSION = 1;
        public static final int TERM_PUBLISHED_MINOR_VERSION = 0;

        public static final String DIRECTIVE_NAME = "SASBusinessData";
        public static final String MODULE_NAME = "BusinessData";
        public static final String OPEN_URL_NAME = "OPEN_URL";
    }

    /**
     * Compared ignoring case, so "y" also counts; a null value gives false rather than an
     * exception.
     */
    public static boolean isTrue(String value) {
        return Defaults.TRUE.equalsIgnoreCase(value);
    }

    /**
     * Exact complement of isTrue, so null, "", "N" and any other value such as "X" all count as
     * false.
     */
    public static boolean isFalse(String value) {
        return !isTrue(value);
    }

    /**
     * Writes the upper-case form only, so a stored "y" read by isTrue comes back as "Y".
     */
    public static String toBooleanString(boolean value) {
        return value ? Defaults.TRUE : Defaults.FALSE;
    }

    /**
     * Immutable: both fields are final and every change produces a new instance.
     */
    public static class ResultInfo {
        public final int code;
        public final String message;

        public ResultInfo(int argCode, String argMessage) {
            this.code = argCode;
            this.message = argMessage;
        }

        /**
         * Formats first and then delegates; additionalInfo("id=%d", 7) on OBJECT_NOT_FOUND gives
         * code 5 and "Object not found. id=7".
         */
        public ResultInfo additionalInfo(String format, Object... args) {
            return additionalInfo(String.format(format, args));
        }

        public ResultInfo additionalInfo(String additionalInfo) {
            // Returns a new instance so the shared constants in ResultsInfo are never changed; the
            // extra text follows one space.
            return new ResultInfo(code, message + " " + additionalInfo);
        }

        @Override
        public String toString() {
            // SUCCESS prints as "code=0|message=Successful".
            return String.format("code=%d|message=%s", code, message);
        }
    }

    public static class ResultsInfo {
        /**
         * The only negative code here; succeeded treats it, like any nonzero code, as failure.
         */
        public static final ResultInfo UNKNOWN_FAILURE = new ResultInfo(-1, "Unknown failure message");

        /**
         * Code 0 is the only value succeeded accepts.
         */
        public static final ResultInfo SUCCESS = new ResultInfo(0, "Successful");

        public static final ResultInfo ACTIVE_TERM_NAME_ALREADY_EXISTS = new ResultInfo(1,
                "Active term already exists.");

        public static final ResultInfo INCORRECT_TERM_VERSION = new ResultInfo(2, "Incorrect term version.");

        public static final ResultInfo NO_ROWS_DELETED = new ResultInfo(3, "No rows deleted.");

        public static final ResultInfo UNKNOWN_TERM_VERSION = new ResultInfo(4, "Unknown term version.");

        public static final ResultInfo OBJECT_NOT_FOUND = new ResultInfo(5, "Object not found.");

        public static final ResultInfo RELATIONSHIP_ALREADY_EXISTS = new ResultInfo(6, "Relationship already exists.");

        public static final ResultInfo NO_ROWS_UPDATED = new ResultInfo(7, "No rows updated.");

        public static final ResultInfo TERM_NOT_DISBALED = new ResultInfo(8, "Term not disabled.");

        public static final ResultInfo TERM_ALREADY_LOCKED = new ResultInfo(9, "Term already locked.");

        public static final ResultInfo TERM_LOCKED_BY_ANOTHER_USER = new ResultInfo(10, "Term locked by another user.");

        public static final ResultInfo INVALID_INPUT_PARAMETERS = new ResultInfo(11, "Invalid input parameters.");

        public static final ResultInfo EMAIL_FAILURE = new ResultInfo(12, "Email failure.");

        public static final ResultInfo UNABLE_TO_DELETE_LAST_VERSION = new ResultInfo(13,
                "Unable to delete last term version.");

        public static final ResultInfo TERM_NOT_LOCKED = new ResultInfo(14, "Term not locked.");

        public static final ResultInfo TERM_NOT_LOCKED_BY_ACCOUNT = new ResultInfo(15, "Term not locked by account.");

        public static final ResultInfo INVALID_ATTRIBUTE_ASSOCIATION = new ResultInfo(16,
                "Invalid attribute association.");

        public static final ResultInfo DATA_REF_NOT_INSTALLED = new ResultInfo(17, "Data ref not installed.");

        public static final ResultInfo TERM_DISABLED = new ResultInfo(18, "Term disbaled.");

        public static final ResultInfo PARENT_TERM_DISABLED = new ResultInfo(19, "Parent term disabled.");

        public static final ResultInfo NO_PARENT_TERM_FOUND = new ResultInfo(20, "No parent term found.");

        // Shares code 20 with NO_PARENT_TERM_FOUND.
        public static final ResultInfo ANCESTOR_LIMIT_EXCEEDED = new ResultInfo(20, "Ancestor limit exceeded.");

        public static final ResultInfo UNABLE_TO_DISABLE_TERM_WITH_CHILDREN = new ResultInfo(21,
                "Unable to disable term with children.");

        public static final ResultInfo NO_REPLACEMENT_ROLE = new ResultInfo(22, "No replacement role.");

        public static final ResultInfo INVALID_CIRCULAR_PARENT = new ResultInfo(23, "Invalid circular parent.");

        public static final ResultInfo INVALID_SELF_PARENT = new ResultInfo(24, "Invalid self parent.");

        public static final ResultInfo UPDATE_LINEAGE_FAILURE = new ResultInfo(25, "Update lineage failure.");

        public static final ResultInfo TERM_CANNOT_BE_SELF_RELATED = new ResultInfo(26, "Term cannot be self related.");

        public static final ResultInfo TERM_TYPE_HAS_CHILDREN_TERMS = new ResultInfo(29,
                "Term type has terms associated to it.");

        /**
         * Reads the public code field, so a null result throws NullPointerException.
         */
        public static boolean succeeded(QueryResult qr) {
            return succeeded(qr.code);
        }

        /**
         * Only the code is compared and the message is never consulted, so two outcomes sharing a
         * code cannot be told apart here.
         */
        public static boolean succeeded(int code) {
            return (code == SUCCESS.code);
        }

        public static boolean failed(QueryResult qr) {
            return failed(qr.code);
        }

        /**
         * Exact complement of succeeded, so every code except 0 counts as failed.
         */
        public static boolean failed(int code) {
            return !succeeded(code);
        }
    }

    /**
     * Physical table names written into the data access code's queries; keep them exactly as the
     * schema spells them.
     */
    public static class RootTableNames {
        public static final String OBJECTS = "DGOBJS";
        public static final String NOTES = "DGNOTS";
        public static final String ITEM_ATTRIB_VALUES = "DGITAV";
        public static final String OBJECT_VERSIONS = "DGOVR";
        public static final String OBJECT_ASSOCIATIONS = "DGOAS";
        public static final String ITEMS = "DGIT";
        public static final String OBJECT_TAGS = "DGOTGS";
        public static final String OBJECT_ACCOUNTS = "DGOACC";
        public static final String ITEM_VERSIONS = "DGITVR";
        public static final String ITEM_ATTRIBUTE_VERSIONS = "DGIAVR";
        public static final String ITEM_ATTRIBUTE_VERSION_VALUES = "DGIAVV";
        public static final String OBJECT_ROLES = "DGROLS";
    }

    public static class ColumnNames {
        /**
         * Identifier column name.
         */
        public static final String ID = "DG_ID";
    }

    /**
     * Token and action identifiers plus the separators for history entries.
     */
    public static class HistoryConstants {
        public static final String TERM_DESCRIPTION_TOKEN_ID = "Desc";
        public static final String TERM_REQUIREMENTS_TOKEN_ID = "Reqs";
        public static final String TERM_STATUS_TOKEN_ID = "Status";
        public static final String TERM_IMPORTANCE_TOKEN_ID = "Importance";
        public static final String TERM_COMMON_ATTRIBUTES_TOKEN_ID = "CommonAttrs";
        public static final String TERM_CUSTOM_ATTRIBUTES_TOKEN_ID = "CustomAttrs";
        public static final String TERM_LINKS_TOKEN_ID = "Links";
        public static final String TERM_TAGS_TOKEN_ID = "Tags";
        public static final String TERM_RELATED_TERMS_TOKEN_ID = "RTerms";
        public static final String TERM_ASSOCIATED_ITEMS_TOKEN_ID = "AssocItems";
        public static final String TERM_CONTACTS_TOKEN_ID = "Contacts";
        public static final String TERM_NOTES_TOKEN_ID = "Notes";

        public static final String MODIFIED_ACTION_ID = "Modified";
        public static final String PUBLISHED_ACTION_ID = "Published";

        /**
         * These two keys start with "~", unlike the token identifiers above.
         */
        public static final String ACTION_ID = "~Action";
        public static final String TOKENS_ID = "~Tokens";

        public static final String PAIR_SEPARATOR = "|";
        public static final String KEY_VALUE_SEPARATOR = "=";
        public static final String VALUE_SEPARATOR = ",";
        /**
         * Every separator is a single character except this one, which adds a space after the
         * comma.
         */
        public static final String VERSION_LABEL_VALUE_SEPARATOR = ", ";
    }

    /**
     * Private so the class is never instantiated; every member is static.
     */
    private DAOConstants() {
    }
}
