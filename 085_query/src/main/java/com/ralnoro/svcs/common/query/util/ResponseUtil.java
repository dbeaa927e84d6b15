/*
 * Every setter here goes through setCode, which stores the code and takes the status text from
 * ResponseCodes for that code. setError then adds the message, and each named error helper fixes
 * its own code and builds its own message. The generic type lets a caller set the status and keep
 * using the same subtype in one expression. toString flattens an exception and its causes into one
 * line, for use as an error message.
 */
package com.ralnoro.svcs.common.query.util;

import com.ralnoro.svcs.common.query.response.ResponseCodes;
import com.ralnoro.svcs.common.query.response.ServiceResponseDto;

/**
 * Sets the status of service responses: a code, its text and, for an error, the message. Each
 * method returns the response it was given.
 */
public final class ResponseUtil {

    private ResponseUtil() {
    }

    public static <T extends ServiceResponseDto> T setCode(T responseDto, String code) {
        responseDto.setResponseStatusCode(code);
        // The text is looked up from the code, so the two always come from the same value.
        responseDto.setResponseStatusText(ResponseCodes.getText(code));
        return responseDto;
    }

    public static <T extends ServiceResponseDto> T setOk(T responseDto) {
        return setCode(responseDto, ResponseCodes.OK);
    }

    public static <T extends ServiceResponseDto> T setError(T responseDto, String errorMessage, String code) {
        setCode(responseDto, code);
        responseDto.setErrorMessage(errorMessage);
        return responseDto;
    }

    public static <T extends ServiceResponseDto> T setErrorServiceException(T responseDto, String errorMessage) {
        return setError(responseDto, errorMessage, ResponseCodes.SERVICE_EXCEPTION);
    }

    public static <T extends ServiceResponseDto> T setErrorServiceException(T responseDto, Throwable t) {
        // The message is the whole cause chain, built by toString below.
        return setError(responseDto, toString(t), ResponseCodes.SERVICE_EXCEPTION);
    }

    public static <T extends ServiceResponseDto> T setErrorCommunicationDtoIsNull(T responseDto) {
        return setError(responseDto, "No communication dto was given.", ResponseCodes.COMMUNICATION_DTO_IS_NULL);
    }

    public static <T extends ServiceResponseDto> T setErrorCommunicationDtoIsWrongType(T responseDto, Class<?> expected, Object actual) {
        // For expected String.class and actual Integer 5, the message is "The communication dto
        // must be a java.lang.String, not a java.lang.Integer.", and for a null actual it ends
        // "not null.". The expected class must not be null, or getName throws.
        return setError(responseDto, "The communication dto must be a " + expected.getName() + ", not "
                + (actual == null ? "null" : "a " + actual.getClass().getName()) + ".", ResponseCodes.COMMUNICATION_DTO_IS_WRONG_TYPE);
    }

    public static <T extends ServiceResponseDto> T setErrorCommunicationDtoConnectionTypeIsNull(T responseDto) {
        return setError(responseDto, "The communication dto or its connection type is null.", ResponseCodes.CONNECTION_TYPE_IS_NULL);
    }

    public static <T extends ServiceResponseDto> T setErrorExecutionWrapperDtoIsNull(T responseDto) {
        return setError(responseDto, "No execution wrapper dto was given.", ResponseCodes.EXECUTION_WRAPPER_DTO_IS_NULL);
    }

    public static <T extends ServiceResponseDto> T setErrorExecutionWrapperDtoIsWrongType(T responseDto, Class<?> expected, Object actual) {
        return setError(responseDto, "The execution wrapper dto must be a " + expected.getName() + ", not "
                + (actual == null ? "null" : "a " + actual.getClass().getName()) + ".", ResponseCodes.EXECUTION_WRAPPER_DTO_IS_WRONG_TYPE);
    }

    /**
     * @return the exception's class and message, followed by those of each cause
     */
    public static String toString(Throwable t) {
        StringBuilder sb = new StringBuilder();
        // The walk stops when a throwable names itself as its cause, which would otherwise repeat
        // it forever.
        for (Throwable c = t; c != null; c = (c.getCause() == c) ? null : c.getCause()) {
            // The separator goes only before causes. An IOException "disk" caused by a
            // RuntimeException with no message gives "java.io.IOException: disk Caused by:
            // java.lang.RuntimeException".
            if (c != t) {
                sb.append(" Caused by: ");
            }
            sb.append(c.getClass().getName());
            // A null message adds nothing after the class name, and a null t gives an empty
            // string.
            if (c.getMessage() != null) {
                sb.append(": ").append(c.getMessage());
            }
        }
        return sb.toString();
    }
}
