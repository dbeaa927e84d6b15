package com.ralnoro.svcs.common.query.generation;

/**
 * Line limits of generated code, as a generation request's lineLimit.
 */
public final class CodeFormatter {

    /** Format the code with the formatter's own line width. */
    public static final int DEFAULT_LINE_LIMIT = -1;

    /** Put the whole code on one line. */
    public static final int SINGLE_LINE_OUTPUT = 0;

    private CodeFormatter() {
    }
}
