package com.ralnoro.svcs.common.query.model;

/**
 * The expression types of the query model: how a value is written in generated code. Templates read
 * these by name, as $ExpressionTypes.NAME.
 */
public class ExpressionTypes {

    public static final int UNKNOWN = 0;
    public static final int NUMERIC = 2;
    public static final int CHARACTER = 3;
    public static final int DATE = 4;
    public static final int TIME = 5;
    public static final int DATETIME = 6;
    public static final int INTEGER = 11;
}
