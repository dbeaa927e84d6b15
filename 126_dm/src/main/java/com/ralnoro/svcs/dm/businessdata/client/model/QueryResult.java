package com.ralnoro.svcs.dm.businessdata.client.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The data returned from a service call to this web service client.
 *
 */
@XmlRootElement(name="QueryResult")
public class QueryResult {
    /**
     * Only code SUCCESS (0) counts as success. Any other value is a failure, including numbers not
     * listed below. data is an untyped payload and may be null.
     */
    public int code;
    public String message;
    public Object data;

    /**
     * Callers compare these raw integers, so existing values must keep their numbers. New codes
     * take unused numbers.
     */
    public static final int SUCCESS                                               = 0;
    public static final int ACTIVE_NAME_ALREADY_EXISTS                            = 1;
    public static final int INCORRECT_TERM_VERSION                                = 2;
    public static final int NO_ROWS_DELETED                                       = 3;
    public static final int UNKNOWN_TERM_VERSION                                  = 4;
    public static final int OBJECT_NOT_FOUND                                      = 5;
    public static final int RELATIONSHIP_ALREADY_EXISTS                           = 6;
    public static final int NO_ROWS_UPDATED                                       = 7;
    public static final int TERM_NOT_DISABLED                                     = 8;
    public static final int TERM_ALREADY_LOCKED                                   = 9;
    public static final int LOCKED_BY_ANOTHER_USER                                = 10;
    public static final int INVALID_INPUT_PARAMETER                               = 11;
    public static final int ERROR_SENDING_EMAIL                                   = 12;
    public static final int UNABLE_TO_DELETE_LAST_VERSION                         = 13;
    public static final int TERM_NOT_LOCKED                                       = 14;
    public static final int NOT_LOCKED_BY_ACCOUNT                                 = 15;
    public static final int INVALID_ATTRIBUTE_ASSOCIATION                         = 16;
    public static final int RDM_NOT_INSTALLED                                     = 17;

    /**
     * Term is disabled.
     */
    public static final int TERM_DISABLED                                         = 18;
    /**
     * A parent term of the term is disabled.
     */
    public static final int PARENT_TERM_DISABLED                                  = 19;
    /**
     * Parent of the term was not found.
     */
    public static final int PARENT_TERM_NOT_FOUND                                 = 20;
    /**
     * You will need to disable individual terms in order to disable this set.
     */
    public static final int UNABLE_TO_DISABLE_TERM_WITH_CHILDREN                  = 21;
    /**
     * Supply a role id that will replace the default role id.
     */
    public static final int NO_REPLACMENT_ROLE_SUPPLIED                           = 22;
    /**
     * The parent term specified results in an invalid hierarchy structure.
     */
    public static final int INVALID_CIRCULAR_PARENT                               = 23;
    /**
     * A child term can not be its own parent.
     */
    public static final int INVALID_SELF_PARENT                                   = 24;
    /**
     * Error updating lineage.
     */
    public static final int ERROR_UPDATING_LINEAGE                                = 25;
    /**
     * A term cannot relate to itself.
     */
    public static final int INVALID_RELATION_TO_SELF                              = 26;
    /**
     * Term is not in draft mode so draft operations can't be performed on it.
     */
    public static final int TERM_NOT_IN_DRAFT_MODE                                = 27;
    /**
     * A draft term has no corresponding published state.
     */
    public static final int DRAFT_TERM_HAS_NO_PUBLISHED_STATE                     = 28;
    /**
     * The draft term type has children.
     */
    public static final int TERM_TYPE_HAS_CHILDREN_TERMS                          = 29;
    /**
     * The draft term is in draft mode.
     */
    public static final int TERM_IN_DRAFT_MODE                                    = 30;
    /**
     * The draft term cannot be marked as a draft.
     */
    public static final int TERM_CANNOT_HAVE_DRAFTS                               = 31;
    /**
     * The parent term is in draft mode.
     */
    public static final int PARENT_TERM_IN_DRAFT_MODE                             = 32;
    /**
     * Term must be published before the desired operation can occur.
     */
    public static final int TERM_NOT_PUBLISHED                                    = 33;
    /**
     * The parent term must be public before this update can occur.
     */
    public static final int PARENT_TERM_NOT_PUBLISHED                             = 34;
    /**
     * The draft term is not owned by the current logged on account.
     */
    public static final int NOT_OWNED_BY_ACCOUNT                                  = 35;

    public static final int CANT_DELETE_DESCENDANT_DRAFT_TERM                     = 36;
    /**
     * Term was expected to be in a pending delete state.
     */
    public static final int TERM_HAS_NO_PENDING_DELETE                            = 37;
    /**
     * The term is in workflow and can not be edited.
     */
    public static final int TERM_UNEXPECTEDLY_IN_WORKFLOW                         = 38;
    /**
     * The term does not have a workflow associated with it.
     */
    public static final int TERM_HAS_NO_WORKFLOW_ID                               = 39;
    /**
     * Terms published through a workflow have to be deleted through a workflow. If the system is configured to
     * publish without a workflow, the above message is returned to the client indicating the configuration mismatch.
     */
    public static final int CANT_DELETE_PUBLISH_WF_TERM_OUT_OF_WF                 = 40;
    /**
     * The send delete to workflow failed because there is a child term with an active workflow.
     */
    public static final int CANT_DELETE_CHILD_TERM_WITH_WORKFLOW                  = 41;
    /**
     * Returned when attempting to delete a term and there is a draft associated with the term.
     */
    public static final int CANT_DELETE_DRAFT_FOR_PUBLISHED_TERM                  = 42;
    /**
     * The send delete to workflow failed because there is a child term with a draft.
     */
    public static final int CANT_DELETE_CHILD_TERM_WITH_DRAFT                     = 43;
    /**
     * Child terms that are drafts can't be deleted directly. The draft parent term must be discarded.
     * This prevents a term from ending up with no published history, which is not recoverable.
     */
    public static final int CANT_DELETE_CHILD_TERM_THAT_IS_DRAFT                  = 44;
    /**
     * Represents the error where the rename operation is not allowed because the term is a published term with a
     * draft instance.
     */
    public static final int CANT_RENAME_TERM_THAT_IS_PUBLISH_AND_DRAFT            = 45;
    /**
     * The delete operation cannot be processed because the term is currently
     * pending delete.
     */
    public static final int TERM_IN_PENDING_DELETE                                = 46;
    /**
     * Error code returned when the term is not in a delete workflow.
     */
    public static final int TERM_NOT_IN_DELETE_WORKFLOW                           = 47;
    /**
     * Term cannot be duplicated because it has state information preventing it from going 
     * into workflow.
     */
    public static final int TERM_CANNOT_START_DUPLICATE_WORKFLOW                  = 48;
    /**
     * The term type is disabled.
     */
    public static final int TERM_TYPE_DISABLED                                    = 49;
    /**
     * Returned when attempting to edit a term that is in workflow.
     */
    public static final int CANT_LOCK_TERM_THAT_IS_IN_WORKFLOW                    = 50;
    /**
     * User viewing this term is not the user who has the term checkout out.
     */
    public static final int TERM_WORKFLOW_ANOTHER_USER                            = 51;

    /**
     * The default constructor creates an object representing success with no data payload.
     */
    public QueryResult() {
        // Gives code 0, message "SUCCESS" and null data. A no-argument constructor is also what
        // XML binding uses to create the object.
        this(SUCCESS, SUCCESS_MESSAGE, null);
    }
    /**
     * Constructs a QueryResult with the supplied return code, error message, and object-typed data payload.
     * @param code One of the standard return code values, most indicating some sort of failure.
     * @param message An informative message relating to the code status (helpful additional info for failures, etc).
     * @param data An object representing the returned data, or null (this field is used for any data the caller needs).
     */
    public QueryResult(int code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }
    /**
     * Constructs a QueryResult with the supplied return code and error message but no data object.
     * @param code One of the standard return code values, most indicating some sort of failure.
     * @param message An informative message relating to the code status (helpful additional info for failures, etc).
     */
    public QueryResult(int code, String message) {
        this(code, message, null);
    }
    /**
     * Returns whether or not the operation represented by the code in this result was successful.
     * @return <b>true</b> if the code in this object indicates success;<br> <b>false</b> otherwise.
     * @see #succeeded(int)
     */
    public boolean succeeded() {
        // Delegates to the static test, so success is defined in one place.
        return succeeded(this.code);
    }
    /**
     * Returns whether or not the operation represented by the code in this result failed.
     * @return <b>true</b> if the code in this object indicates failure;<br> <b>false</b> otherwise.
     * @see #failed(int)
     */
    public boolean failed() {
        // Exactly the negation of succeeded(), so every non-zero code is a failure.
        return failed(this.code);
    }

    @Override
    public String toString() {
        // Leaves out data by default, for example "code=5|message=not found".
        return toString(true);
    }

    /**
     * When excludeData is false, data is formatted with %s, so null prints "null". Example:
     * "code=0|message=SUCCESS|data=null".
     */
    public String toString(boolean excludeData) {
        return excludeData ?
               String.format("code=%d|message=%s", code, message) :
               String.format("code=%d|message=%s|data=%s", code, message, data);
    }

    /**
     * Special-purpose method for bulk operations which may generate multiple failures;
     * returns a QueryResult collapsed (reduced) from an array of QueryResult items.
     * If all are success, returns the first
     */
    public static QueryResult collapse(QueryResult[] resultArray) {
        // Reduces to one element of the array, not to a merged result. An empty array gives a new
        // success. If every element succeeds, element 0 is returned with its data. Otherwise the
        // first failure is returned and later failures are dropped. Example: codes [0, 5, 9]
        // return the code-5 element. A null array or null element throws NullPointerException.
        QueryResult result;
        if (resultArray.length == 0) {
            result = new QueryResult();
        } else {
            // The returned object is an element of the input itself, so changes to it show up in
            // the array.
            result = resultArray[0];
            for (int i=0; i<resultArray.length; i++) {
                if (resultArray[i].code != SUCCESS) {
                    result = resultArray[i];
                    break;
                }
            }
        }
        return result;
    }
    /**
     * Creates a QueryResult object for <b>code</b> SUCCESS and with the supplied object as the data payload.
     * @param data An object representing the returned data on success, or null if none is needed.
     * @return The constructed QueryResult object.
     */
    public static QueryResult createSuccessResult(Object data) {
        // Uses the same message as the default constructor, so both successes look identical.
        return new QueryResult(SUCCESS, SUCCESS_MESSAGE, data);
    }
    /**
     * Creates a QueryResult object for <b>code</b> SUCCESS with no data payload.
     * @return The constructed QueryResult object.
     */
    public static QueryResult createSuccessResult() {
        return createSuccessResult(null);
    }
    /**
     * Returns whether the code represents success.
     * @param code The code to test.
     * @return <b>true</b> if supplied code indicates success;<br> <b>false</b> otherwise.
     */
    public static boolean succeeded(int code) {
        // Only the exact value 0 passes.
        return (code == SUCCESS);
    }
    /**
     * Returns whether the code represents failure.
     * @param code The code to test.
     * @return <b>true</b> if supplied code <b>does not</b> indicate success;<br> <b>false</b> otherwise.
     */
    public static boolean failed(int code) {
        return !succeeded(code);
    }

    /**
     * This is a compile-time constant, so the constructors above can use it even though it is
     * declared last.
     */
    public static final String SUCCESS_MESSAGE = "SUCCESS";
}
