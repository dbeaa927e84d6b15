package com.ralnoro.dm.csv.util;

/**
 * Location to store all of the application constants
 */
public final class Constants {

    /**
     * Input delimiter character (string)
     */
    public static final String CONFIG_OPTION_KEY_CSVINPUTDELIMITER = "dm.csv.input.delim";

    /**
     * Input quote character (string)
     */
    public static final String CONFIG_OPTION_KEY_CSVINPUTQUOTE = "dm.csv.input.quote";

    /**
     * Input escape character (string)
     */
    public static final String CONFIG_OPTION_KEY_CSVINPUTESCAPE = "dm.csv.input.escape";

    /**
     * Input new line character (string)
     */
    public static final String CONFIG_OPTION_KEY_CSVINPUTNEWLINE = "dm.csv.input.newLine";

    /**
     * Output delimiter character (string)
     */
    public static final String CONFIG_OPTION_KEY_CSVOUTPUTDELIMITER = "dm.csv.output.delim";

    /**
     * Output quote character (string)
     */
    public static final String CONFIG_OPTION_KEY_CSVOUTPUTQUOTE = "dm.csv.output.quote";

    /**
     * Output escape character (string)
     */
    public static final String CONFIG_OPTION_KEY_CSVOUTPUTESCAPE = "dm.csv.output.escape";

    /**
     * Output new line character (string)
     */
    public static final String CONFIG_OPTION_KEY_CSVOUTPUTNEWLINE = "dm.csv.output.newLine";

    /**
     * Flag to identify whether or not the first line should be treated as a header line or not. (boolean)
     */
    public static final String CONFIG_OPTION_KEY_REMOVEHEADER = "dm.csv.removeHeader";

    /**
     * A delimited list of header values to be used for validation
     */
    public static final String CONFIG_OPTION_KEY_HEADERTOREMOVE = "dm.csv.header";

    /**
     * Strategy (SKIP or FAIL) for records whose column count does not match the expected column count
     */
    public static final String CONFIG_OPTION_KEY_FAILONMISSINGDATA = "dm.csv.failOnMissingData";

    /**
     * Number of expected columns per row
     */
    public static final String CONFIG_OPTION_KEY_COLUMNCOUNT = "dm.csv.columns.count";

}
