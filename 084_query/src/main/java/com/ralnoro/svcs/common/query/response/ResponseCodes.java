package com.ralnoro.svcs.common.query.response;

/**
 * The status codes of a service response; each has a text that goes into the response's status text.
 */
public final class ResponseCodes {

    public static final String OK = "OK";
    public static final String SERVICE_EXCEPTION = "SERVICE_EXCEPTION";
    public static final String QUERY_FAILED = "QUERY_FAILED";
    public static final String COMMUNICATION_DTO_IS_NULL = "COMMUNICATION_DTO_IS_NULL";
    public static final String COMMUNICATION_DTO_IS_WRONG_TYPE = "COMMUNICATION_DTO_IS_WRONG_TYPE";
    public static final String CONNECTION_TYPE_IS_NULL = "CONNECTION_TYPE_IS_NULL";
    public static final String EXECUTION_WRAPPER_DTO_IS_NULL = "EXECUTION_WRAPPER_DTO_IS_NULL";
    public static final String EXECUTION_WRAPPER_DTO_IS_WRONG_TYPE = "EXECUTION_WRAPPER_DTO_IS_WRONG_TYPE";

    private ResponseCodes() {
    }

    /**
     * @return the text of a code, or null for a code this class does not define
     */
    public static String getText(String code) {
        switch (code == null ? "" : code) {
        case OK:
            return "OK";
        case SERVICE_EXCEPTION:
            return "Service exception";
        case QUERY_FAILED:
            return "Query failed";
        case COMMUNICATION_DTO_IS_NULL:
            return "Communication dto is null";
        case COMMUNICATION_DTO_IS_WRONG_TYPE:
            return "Communication dto is of the wrong type";
        case CONNECTION_TYPE_IS_NULL:
            return "Connection type is null";
        case EXECUTION_WRAPPER_DTO_IS_NULL:
            return "Execution wrapper dto is null";
        case EXECUTION_WRAPPER_DTO_IS_WRONG_TYPE:
            return "Execution wrapper dto is of the wrong type";
        default:
            return null;
        }
    }
}
