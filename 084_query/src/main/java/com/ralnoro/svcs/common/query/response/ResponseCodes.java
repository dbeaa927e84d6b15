package com.ralnoro.svcs.common.query.response;

/**
 * The status codes of a service response; each has a text that goes into the response's status text.
 */
public final class ResponseCodes {

    public static final String OK = "0";
    public static final String SERVICE_EXCEPTION = "1";
    public static final String QUERY_FAILED = "2";
    public static final String COMMUNICATION_DTO_IS_NULL = "3";
    public static final String COMMUNICATION_DTO_IS_WRONG_TYPE = "4";
    public static final String CONNECTION_TYPE_IS_NULL = "5";
    public static final String EXECUTION_WRAPPER_DTO_IS_NULL = "6";
    public static final String EXECUTION_WRAPPER_DTO_IS_WRONG_TYPE = "7";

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
