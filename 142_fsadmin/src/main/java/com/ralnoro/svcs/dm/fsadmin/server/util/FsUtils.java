package com.ralnoro.svcs.dm.fsadmin.server.util;

import com.ralnoro.svcs.dm.fsadmin.client.util.Attr;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Clob;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Timestamp;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * <p>
 * Implements common utility methods for fsadmin library
 * 
 */
public final class FsUtils {
    private static Logger _logger = LoggerFactory.getLogger(FsUtils.class);

    /**
     * Double quote character
     */
    public static final String DOUBLE_QUOTE = Character.toString((char)34);
    
    /**
     * Double quote length
     */
    public static final int DOUBLE_QUOTE_LEN = DOUBLE_QUOTE.length();

    /**
     * DOT constant
     */
    public static final String DOT = Character.toString('.');
    
    public static final String CATALOG_EXISTS_SQLWARN_START = "Catalog";
    public static final String CATALOG_EXISTS_SQLWARN_END = "already exists.";
    
    
    /**
     * shortcut to wrapping the input in a double quote
     * @param str The String to be wrapped in a double quote
     * @return The double quoted wrapped String
     */
    public static String dblQuote(String str) {
        // Embedded quotes are not escaped. A null str throws NullPointerException. For example,
        // abc becomes "abc".
        return new StringBuilder(2 * DOUBLE_QUOTE_LEN + str.length())
                .append(DOUBLE_QUOTE).append(str).append(DOUBLE_QUOTE)
                .toString();
    }

    /**
     * shortcut to wrapping the input in a double quote
     * @param str The String to be wrapped in a double quote
     * @return The double quoted wrapped String
     */
    public static String dQ(String str) {
        return dblQuote(str);
    }
    
    /*
     * toggle the debug printing of messages on and off using this static final
     * boolean
     */
    private static final boolean DEBUG = false;

    /**
     * These years clamp MAX_DTS and MIN_DTS below.
     */
    private static final int MAX_YEAR = 9998;
    private static final int MIN_YEAR = 1753;

    /**
     * Separator placing a comma and a space between two double-quoted items
     */
    public static final String DQ_COMMA_SPACE_DQ_SEPARATOR = DOUBLE_QUOTE + ", " + DOUBLE_QUOTE;

    /**
     * Call debugPrintln with no message. Does nothing if global DEBUG var is
     * false.
     */
    public static void debugPrintln() {
        debugPrintln("");
    }

    /**
     * Call debugPrintln with message. Does nothing if global DEBUG var is
     * false.
     * 
     * @param arg
     *            message to be printed.
     */
    public static void debugPrintln(String arg) {
        debugConcatPrintln(arg);
    }

    /**
     * Call debugPrintln with format and message. Does nothing if global DEBUG
     * var is false.
     * 
     * @param format
     *            - the format
     * @param args
     *            - the object with the required format which can be actual
     *            value or a Variable Arity array/list.
     */
    public static void debugPrintln(String format, Object... args) {
        // This goes through String.format, so a literal % in the message must be written %%. A
        // single-argument call picks the String overload instead.
        debugConcatPrintln(String.format(format, args));
    }

    /**
     * Print the concatenated input strings if FsUtils.DEBUG is true. Example
     * and usage: debugConcatPrintln("one", "two", "three", "four") becomes
     * "onetwothreefour"
     * 
     * @param args
     *            Variable args list of strings to be concantenated
     */
    public static void debugConcatPrintln(String... args) {
        // DEBUG is a compile-time false, so this body never runs and every debugPrintln call does
        // nothing.
        if (DEBUG) {
            StringBuilder strBuf = null;

            if (null != args) {
                // determine buffer size needed based on length of strings
                int strBufSize = 6;
                for (String str : args) {
                    strBufSize += str.length();
                }
                strBuf = new StringBuilder(strBufSize);
                for (String str : args) {
                    strBuf.append(str);
                }
            } else {
                strBuf = new StringBuilder("null");
            }
            System.out.println(strBuf.toString());
        }
    }

    
    /**
     * <p>
     * Convert the generically typed list passed in to an ArrayList of that same type.
     * </p>
     * <p>Example: String[] strs = {"a", "b", "c"};
     *              ArrayList<String> strList = asArrayList(strs);
     * </p>
     * @param t an instance of a generic type to be added to the ArrayList to be returned
     * @return an ArrayList of that generic type.
     */
    public static <T> ArrayList<T> asArrayList(T...t) {
        // The list is copied into a new ArrayList, so unlike Arrays.asList the result can grow.
        return new ArrayList<T>(Arrays.asList(t));
    }

    /*
     * Smallest and largest timestamps supported, used in place of missing values.
     */
    public static final Timestamp MIN_DTS = createMinDTS();
    public static final Timestamp MAX_DTS = createMaxDTS();

    private static Timestamp createMaxDTS() {
        final Calendar lhsCal = Calendar.getInstance();
        // With a Gregorian calendar this is 9998-12-31 23:59:59.999. set() takes the hour of day,
        // whose maximum is 23.
        lhsCal.set(Math.min(lhsCal.getMaximum(Calendar.YEAR), MAX_YEAR), lhsCal
                .getMaximum(Calendar.MONTH), lhsCal
                .getMaximum(Calendar.DAY_OF_MONTH), lhsCal
                .getMaximum(Calendar.HOUR_OF_DAY), lhsCal
                .getMaximum(Calendar.MINUTE), lhsCal
                .getMaximum(Calendar.SECOND));
        lhsCal
            .set(Calendar.MILLISECOND, lhsCal
                .getMaximum(Calendar.MILLISECOND));
        return new Timestamp(lhsCal
                .getTimeInMillis());
    }
    
    private static Timestamp createMinDTS() {
        final Calendar lhsCal = Calendar.getInstance();
        // With a Gregorian calendar this is 1753-01-01 00:00:00.000, since max(1, 1753) picks 1753
        // and month 0 is January.
        lhsCal.set(Math.max(lhsCal.getMinimum(Calendar.YEAR), MIN_YEAR), lhsCal
                .getMinimum(Calendar.MONTH), lhsCal
                .getMinimum(Calendar.DAY_OF_MONTH), lhsCal
                .getMinimum(Calendar.HOUR), lhsCal
                .getMinimum(Calendar.MINUTE), lhsCal
                .getMinimum(Calendar.SECOND));
        lhsCal
            .set(Calendar.MILLISECOND, lhsCal
                .getMinimum(Calendar.MILLISECOND));
        return new Timestamp(lhsCal
                .getTimeInMillis());

    }
    
    /**
     * Compare the passed in Comparable objects of the same class type and return the difference as an int
     * 
     * @param <T> A Comparable of Type T
     * @param lhs A Comparable object of type T on the left hand side
     * @param rhs A Comparable object of type T on the right hand side
     * @return 0 if lhs and rhs are the same reference, else -1 if lhs is null,
     *         else 1 if rhs is null, else the result of lhs.compareTo(rhs)
     */
    public static <T extends Comparable<T>> int compareTo(T lhs, T rhs) {
        // Same reference, including both null, gives 0. Otherwise null sorts before any value.
        if(lhs == rhs) {
            return 0;
        }
        if (lhs == null) {
            return -1;
        }
        if (rhs == null) {
            return 1;
        }                
        return lhs.compareTo(rhs);
    }

    /**
     * Utility method for tertiary logic on Timestamps
     * 
     * @param dts
     *            An input Timestamp
     * @return If dts is null, return MIN_DTS Constant, else return dts
     */
    public static Timestamp toMinOnNull(Timestamp dts) {
        // Mapping null to MIN_DTS makes a missing start sort earliest. toMaxOnNull does the
        // opposite for ends.
        return dts == null ? MIN_DTS : dts;
    }

    /**
     * Utility method for tertiary logic on Timestamps
     * 
     * @param dts
     *            An input Timestamp
     * @return If dts is null, return MAX_DTS Constant, else return dts
     */
    public static Timestamp toMaxOnNull(Timestamp dts) {
        return dts == null ? MAX_DTS : dts;
    }

    private static final String TIME_STAMP_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

    private static final int NUM_MS_IN_SEC_INT = 1000;
    /**
     * This is a double so the division in toSasTimestampSeconds keeps milliseconds instead of
     * truncating.
     */
    private static final double NUM_MS_IN_SEC = NUM_MS_IN_SEC_INT;
    /**
     * Seconds from 1960-01-01 to 1970-01-01: 3653 days (three leap years) × 86400 = 315619200.
     */
    private static final int NUM_SECS_IN_1960S = 315619200;
    
    public static String toTsSqlTimestampString(Timestamp dts) {
        String tssqlTimestampString = null;
        if (dts != null) {
            // A new formatter is made per call because SimpleDateFormat is not thread-safe. It
            // uses the default time zone, and Locale.US keeps the digits ASCII.
            SimpleDateFormat sdf = new SimpleDateFormat(TIME_STAMP_FORMAT, Locale.US);
            tssqlTimestampString = sdf.format(dts);
        }
        return tssqlTimestampString;
    }

    public static String toTsSqlTimestampString(long numMs) {
        return toTsSqlTimestampString(new Timestamp(numMs));
    }

    /**
     * @param dts
     *            A Timestamp
     * @return The fractional number of SAS Datetime seconds that represent the
     *         Timestamp dts, where zero point is January 1, 1960 0:00:00. A
     *         Positive number if dts is after Jan. 01 1960 0:00:00. Otherwise,
     *         negative.
     */
    public static double toSasTimestampSeconds(Timestamp dts) {
        // Epoch 0 gives 315619200.0, and 1500 ms gives 315619201.5. A null dts throws
        // NullPointerException.
        return dts.getTime() / NUM_MS_IN_SEC + NUM_SECS_IN_1960S;
    }
    
    /**
     * Convenience method to convert a Timestamp to a String by representing
     * it as a fractional SAS Datetime in seconds.
     * 
     * @param dts A Timestamp
     * @return The fractional SAS time stamp as a string
     */
    public static String toSasTimestampSecondsToString(Timestamp dts) {
        String toSasTimestampSecondsToStr = null;
        if (dts != null) {
            Locale localeNumberFormat = Locale.US;
            // The default NumberFormat keeps at most 3 fraction digits, so output is rounded to
            // milliseconds. Grouping is off, so the result reads 315619200, not 315,619,200.
            NumberFormat f = NumberFormat.getInstance(localeNumberFormat);
            f.setGroupingUsed(false);
            toSasTimestampSecondsToStr = f.format(toSasTimestampSeconds(dts));
        }
        return toSasTimestampSecondsToStr;
    }


    /**
     * Converts a DecimalFormatSymbols object to a String
     * 
     * @param dfs
     *            An input DecimalFormatSymbols object
     * @return The String equivalent of the input object
     */
    public static String toString(DecimalFormatSymbols dfs) {
        String output = "";
        // This reports the JVM default locale, which need not be the locale dfs was built for.
        Locale locale = Locale.getDefault();
        output += "Locale.getDefault: " + locale.toString();
        output += "\nCurrency Symbol: " + dfs.getCurrencySymbol();
        output += "\nDecimal Separator: " + dfs.getDecimalSeparator();
        output += "\nDigit: " + dfs.getDigit();
        output += "\nExponent Separator: " + dfs.getExponentSeparator();
        output += "\nGrouping Separator: " + dfs.getGroupingSeparator();
        output += "\nInfinity: " + dfs.getInfinity();
        output += "\nInternational Currency Symbol: "
                + dfs.getInternationalCurrencySymbol();
        output += "\nMinus Sign: " + dfs.getMinusSign();
        output += "\nMonetary Decimal Separator: "
                + dfs.getMonetaryDecimalSeparator();
        output += "\nNaN: " + dfs.getNaN();
        output += "\nPattern Separator: " + dfs.getPatternSeparator();
        output += "\nPercent: " + dfs.getPercent();
        output += "\nPer Mill: " + dfs.getPerMill();
        output += "\nZero Digit: " + dfs.getZeroDigit();
        return output;
    }

    /**
     * clobStringConversion method used for clob to string conversion.
     * 
     * @param clb
     *            the Clob to convert
     * @return the Clob content as a String, or an empty String if clb is null
     * @exception IOException
     *                if a IO error occured
     * @exception SQLException
     *                if a database access error occureds
     * 
     */
    public static String clobStringConversion(Clob clb) throws IOException,
            SQLException {
        String strClob = "";
        String strClob2 = "";
        if (clb != null) {

            // Clob positions start at 1
            strClob2 = clb.getSubString(1, (int) clb.length());
            debugPrintln(strClob2);
            /* convert the clob to string type */
            StringBuffer str = new StringBuffer((int) clb.length());
            BufferedReader bufferRead = new BufferedReader(clb
                    .getCharacterStream());
            try {
                char[] chunk = new char[8192];
                int numRead;
                // Characters are copied as read, so line terminators are kept.
                while ((numRead = bufferRead.read(chunk)) != -1) {
                    str.append(chunk, 0, numRead);
                }
            } finally {
                bufferRead.close();
            }
            strClob = str.toString();
        }
        return strClob;
    }

    /**
     * Given two Timestamps, t1 and t2: 1) if t1 is null, return t2, 2) else if
     * t2 is null, return t1, 3) Otherwise, if t2 is before t1, return t2, else
     * return t1.
     * 
     * @param lhs
     *            A Timestamp object to be considered as the leftmost operand
     * @param rhs
     *            A Timestamp object to be considered as the rightmost operand
     * @return the earlier of the two, or the non-null one
     */
    public static Timestamp minIfNullReturnOther(Timestamp lhs, Timestamp rhs) {
        if (lhs == null) {
            return rhs;
        } else if (rhs == null) {
            return lhs;
        } else {
            // When both timestamps are equal, lhs is returned. The same holds in
            // maxIfNullReturnOther.
            return (rhs.before(lhs) ? rhs : lhs);
        }
    }
    
    /**
     * Given two Timestamps, t1 and t2:  
     * 1) if t1 is null, return t2, 
     * 2) else if t2 is null, return t1, 
     * 3) Otherwise, if t2 is after t1, return t2, else return t1. 
     * 
     * @param lhs A Timestamp object to be considered as the leftmost operand
     * @param rhs A Timestamp object to be considered as the rightmost operand
     * @return the later of the two, or the non-null one
     */
    public static Timestamp maxIfNullReturnOther(Timestamp lhs, Timestamp rhs) {
        if(lhs == null) {
            return rhs;
        } else if(rhs == null) {
            return lhs;
        } else {
            return (rhs.after(lhs) ? rhs : lhs);
        }
    }

    /**
     * Debug method for printing all Exception messages and StackTrace.
     * 
     * @param ex
     *            Exception to be printed
     */
    public static void printAllRethrow(Exception ex) throws Exception {
        // Printing is a no-op while DEBUG is false. The same exception is always rethrown.
        debugPrintln("Stack Trace :");
        for (StackTraceElement ste : ex.getStackTrace()) {
            debugPrintln(ste.toString());
        }
        debugPrintln(ex.getMessage());
        throw ex;
    }

    /**
     * Wraps a single item in a new ArrayList.
     */
    public static <T> ArrayList<T> toArrayList(T dsn) {
        ArrayList<T> dsns = new ArrayList<T>();
        dsns.add(dsn);
        return dsns;
    }

    /**
     * Print SQLWarnings to std out
     * 
     * @param sqlWarning
     *            the first SQLWarning of the chain
     */
    public static void printSQLWarning(SQLWarning sqlWarning) {
        for (SQLWarning temp = sqlWarning; temp != null; temp = temp
                .getNextWarning()) {
            debugPrintln("Warning : " + temp.getMessage());
        }
    }
    
    /**
     * Check if warning is for catalog-exists.
     * 
     * @param sqlWarning
     *            the SQLWarning to check
     */
    public static boolean isCatalogExistsWarning(SQLWarning sqlWarning) {
        if (sqlWarning != null) {
            final String msg = sqlWarning.getMessage();
            // Only this warning is checked, not the ones chained after it. The match is
            // case-sensitive on both the start and the end of the message.
            if (msg != null && msg.startsWith(CATALOG_EXISTS_SQLWARN_START) && msg.endsWith(CATALOG_EXISTS_SQLWARN_END)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Print SQLExceptions to std out
     * 
     * @param sqlException
     *            the first SQLException of the chain
     */
    public static void printSQLExceptions(SQLException sqlException) {
        printSQLExceptions(sqlException, false);
    }

    /**
     * Print SQLExceptions to std out
     * 
     * @param sqlException
     *            the first SQLException of the chain
     * @param printStackTrace
     *            boolean flag to print stack trace
     */
    public static void printSQLExceptions(SQLException sqlException,
            boolean printStackTrace) {
        for (SQLException temp = sqlException; temp != null; temp = temp
                .getNextException()) {
            debugPrintln("SQLState : " + temp.getSQLState());
            debugPrintln("Error Code : " + temp.getErrorCode());
            debugPrintln("Message : " + temp.getMessage());
            // Walks the whole cause chain of each exception in the SQLException chain.
            for (Throwable sqlCause = temp.getCause(); sqlCause != null; sqlCause = sqlCause
                    .getCause()) {
                debugPrintln("Cause : " + sqlCause.getMessage());
            }
            if (printStackTrace) {
                debugPrintln("Stack Trace :");
                for (StackTraceElement ste : temp.getStackTrace()) {
                    debugPrintln(ste.toString());
                }
            }
        }
    }

    /**
     * Attempts to return a hostname using the InetAddress.getByName method if
     * ipAddress is valid IP format. Otherwise, returns null
     * 
     * @param ipAddress
     *            - raw IP address
     * @return successfully parsed host name. Otherwise, returns null
     */
    public static String tryIp2HostName(String ipAddress) {
        // The input is trimmed, so a null ipAddress throws NullPointerException. On
        // UnknownHostException the result is null.
        return FsUtils.tryIp2HostNameImpl(ipAddress.trim());
    }

    private static String tryIp2HostNameImpl(String ipAddress) {
        String hostName = null;
        try {
            InetAddress addr = InetAddress.getByName(ipAddress);
            // If the reverse lookup fails, InetAddress returns the address text instead of a name.
            hostName = addr.getHostName();
        } catch (UnknownHostException ex) {
            _logger.warn("ipAddress={}", ipAddress);
            _logger.warn("tryIp2HostName error", ex);
        }
        return hostName;
    }

    /**
     * Stores metadata on an IOM host
     */
    public static class IomHostInfo {

        /**
         * port stays -1 unless tryParseIomHostString parses one.
         */
        public String iomHostStr = null;
        public String host = null;
        public String ip = null;
        public int port = -1;
    }

    /**
     * Verifies whether the iomHostStr property in the input IomHostInfo
     * parameter is formatted correctly
     * 
     * @param info
     *            IomHostInfo structure to be parsed
     * @return true if successful, otherwise false
     */
    public static boolean tryParseIomHostString(IomHostInfo info) {
        return FsUtils.tryParseIomHostString(info, true);
    }

    /**
     * Expects "[host]:port", for example "[hostname]:8591", which splits on "]:" into "[hostname"
     * and "8591". Input without "]:", or with more than one, returns false. Bracketed IPv6 text
     * also splits correctly.
     */
    public static boolean tryParseIomHostString(IomHostInfo info,
            boolean resolveComputerName) {
        boolean bRetVal = false;

        if (info != null && !StringUtils.isEmpty(info.iomHostStr)) {
            String[] splitHost = info.iomHostStr.split("]:");
            int len = splitHost.length;
            if (len == 2) {
                String port = splitHost[1];
                try {
                    // A bad port is logged and leaves port unchanged, and the method can still
                    // return true.
                    info.port = Integer.parseInt(port.trim());
                } catch (Exception ex) {
                    _logger.warn("host={}", info.iomHostStr);
                    _logger.warn("port parse error", ex);
                }
                try {
                    // Every '[' is removed before the lookup. info.ip receives the resolved
                    // address text.
                    String tempIp = splitHost[0].replace("[", "").trim();
                    InetAddress inetAddress = InetAddress.getByName(tempIp);
                    info.ip = inetAddress.getHostAddress();
                    if (resolveComputerName)
                        info.host = tryIp2HostNameImpl(info.ip);
                    // True means only that the host resolved. It says nothing about whether the
                    // port parsed.
                    bRetVal = true;
                } catch (Exception ex) {
                    _logger.warn("host={}", info.iomHostStr);
                    _logger.warn("getHostName error", ex);
                }
            }
        }
        return bRetVal;
    }

    /**
     * A null str gives false. A null arr or a null element throws NullPointerException.
     */
    public static boolean containsIgnoreCase(String str, String[] arr) {
        boolean contains = false;

        for (String i : arr) {
            if (i.equalsIgnoreCase(str)) {
                contains = true;
                break;
            }
        }

        return contains;
    }

    public static Timestamp fromSasTimestamps(double sasTimestampinSecs, boolean isNull) {
        // This is the inverse of toSasTimestampSeconds, so 315619200.0 maps to epoch 0. Passing
        // isNull returns null for a missing value.
        return (isNull ? null: new Timestamp(secsToMs(sasTimestampinSecs - NUM_SECS_IN_1960S)));
    }

    public static Timestamp fromSasTimestamps(double sasTimestampinSecs) {
        return fromSasTimestamps(sasTimestampinSecs, false);
    }
    
    public static long secsToMs(double sasTimestampinSecs) {
        double numMs = sasTimestampinSecs * NUM_MS_IN_SEC;
        // Rounds to the nearest millisecond instead of truncating.
        return Math.round(numMs);
    }

    /**
     * Returns empty string if parameter is null
     * 
     * @param val string value to check if null
     * @return original string if not null, otherwise empty string
     */
    public static String toEmptyIfNull(String val) {
        return val == null ? "" : val;
    }

    public static String toEmptyIfNull(StringBuilder val) {
        return val == null ? "" : val.toString();
    }

    public static double divide(Double numerator, long denominator) {
        // A zero denominator returns the numerator unchanged, so 10.0 / 0 gives 10.0. A null
        // numerator throws NullPointerException.
        return (denominator != 0 ? numerator.doubleValue() / denominator : numerator
                .doubleValue());
    }

    public static double weightedDivide (double numerator, double denominator, double weight) {
        double val = 0.0;
        // A zero denominator gives 0.0. Otherwise 1 / 4 with weight 100 gives 25.0.
        if (denominator != 0) {
            val = (numerator / denominator) * weight;
        }
        return val;
    }

    /**
     * Only checks that the text parses; content is ignored. getBytes uses the platform charset, so
     * non-ASCII text can fail when it disagrees with the XML encoding declaration.
     */
    public static void parse(String xml) throws Exception {
        XMLReader parser = XMLReaderFactory.createXMLReader();

        // do not resolve external entities
        parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
        parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

        parser.setContentHandler(new DefaultHandler());

        InputSource source = new InputSource(new ByteArrayInputStream(xml
                .getBytes()));
        parser.parse(source);
    }
    
    /**
     * Null, blank, non-numeric or out-of-range input such as "2147483648" returns defaultInt.
     */
    public static int parseInt(String strInt, int defaultInt) {
        int i;
        try {
            i = Integer.parseInt(strInt);
        } catch (Exception ex) {
            i = defaultInt;
            debugPrintln(ex.getMessage());
        }
        return i;
    }
    
    /**
     * This is an unchecked cast. A wrong type surfaces as ClassCastException where the caller uses
     * the result, not here.
     */
    public static <TARGETTYPE, SOURCETYPE> TARGETTYPE castTo(SOURCETYPE src) {
        TARGETTYPE target = (TARGETTYPE) src;
        return target;
    }    

    /**
     * Determine if the provided XML is well-formed
     * @param xml - XML payload
     * @return <false> if the XML is not well-formed
     */
    public static boolean isWellformedXml(String xml) {
        // Any exception, including parser setup failure, counts as not well-formed.
        boolean isWellFormed = false;
        try {
            parse(xml);
            isWellFormed = true;
        }
        catch (Exception e) {
            // not well-formed
        }
        return isWellFormed;
    }

    /**
     * This method takes tokens of a fully-qualified name and properly escapes 
     * embedded double quotes, and then quotes them.
     * 
     * @param tokens the array of tokens for the fully-qualified name.
     * @return the fully-qualified name that is correctly double-quoted
     */
    public static String generateFullyQualifiedName(String...tokens) {
        // ("lib", "tab") gives "lib"."tab". Null or empty tokens give "".
        StringBuilder sb = new StringBuilder();
        
        if (tokens != null) {
            for (String token: tokens) {
                sb.append("\"");
                sb.append(Attr.escapeDoubleQuotes(token));
                sb.append("\".");
            }
        }
        if (sb.length() > 0) {
            // remove trailing "."
            sb.deleteCharAt(sb.length()-1);
        }
       
        return sb.toString();
    }
    
    private FsUtils() {
    }
}
