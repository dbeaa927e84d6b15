package com.ralnoro.svcs.web.controllers.rest;

/**
 * A comment may not be reached by the caller: the caller is not authorized for it
 * ({@link Code#Authorization}), or is not known ({@link Code#Authentication}).
 */
public class UnauthorizedCommentAccessException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public enum Code {
        Authorization, Authentication
    }

    private final Code code;

    public UnauthorizedCommentAccessException(Code code, String message) {
        super(message);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
