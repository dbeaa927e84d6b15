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
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Static helpers for quoting, timestamps, SQL diagnostics, host parsing and XML checks. The
 * private constructor keeps the class from being instantiated.
 */
public final class FsUtils {
    private static Logger _logger = LoggerFactory.getLogger(FsUtils.class);

    public final static String DOUBLE_QUOTE = Character.toString('"');

    public final static int DOUBLE_QUOTE_LEN = DOUBLE_QUOTE.length();

    public final static String DOT = Character.toString('.');

    public static final String DQ_COMMA_SPACE_DQ_SEPARATOR = DOUBLE_QUOTE + ", " + DOUBLE_QUOTE;

    /**
     * Returns the specified string enclosed in double quotes.
     *
     * @param value the string to enclose in double quotes.
     * @return the specified string enclosed in double quotes.
     */
    public static String dblQuote(final String value) {
        // The buffer is presized to two quote characters plus the value. A null value throws
        // NullPointerException at value.length().
        return (new StringBuilder(2 * DOUBLE_QUOTE_LEN + value.length())).append(DOUBLE_QUOTE).append(value).append(DOUBLE_QUOTE).toString();
    }

    /**
     * Returns the specified string enclosed in double quotes.
     *
     * @param value the string to enclose in double quotes.
     * @return the specified string enclosed in double quotes.
     */
    public static String dQ(final String value) {
        return dblQuote(value);
    }

    /**
     * Debug-prints a blank line.
     */
    public static void debugPrintln() {
        debugPrintln("");
    }

    /**
     * Debug-prints the specified string.
     *
     * @param arg
     */
    public static void debugPrintln(String arg) {
        debugConcatPrintln(arg);
    }

    /**
     * Debug-prints the specified string, formated with the specified args.
     *
     * @param format
     * @param args   one or more
     */
    public static void debugPrintln(String format, Object... args) {
        debugConcatPrintln(String.format(format, args));
    }

    /**
     * Compile-time false, so every debugPrintln variant does nothing. Callers still evaluate their
     * arguments, including the String.format call in debugPrintln(format, args).
     */
    private final static boolean DEBUG = false;

    /**
     * Concatenates the specified string args and debug-prints them.
     * <p>
     * Consider all uses of this method to be debugging calls that should be removed.
     *
     * @param args
     */
    public static void debugConcatPrintln(String... args) {
        if (DEBUG) {
            String concat = StringUtils.join(args);
            _logger.debug(concat);
        }
    }

    /**
     * Returns an ArrayList of type T with the elements added from specified 't' elements.
     *
     * @param t one or more elements
     * @return the ArrayList.
     */
    public static <T> ArrayList<T> asArrayList(T... t) {
        // Copies into a resizable ArrayList, unlike the fixed-size list Arrays.asList returns on
        // its own.
        return new ArrayList<T>(Arrays.asList(t));
    }

    /**
     * Caps the year used for MAX_DTS below the calendar's own maximum.
     */
    private final static int MAX_YEAR = 9998;

    /**
     * Floors the year used for MIN_DTS above the calendar's own minimum.
     */
    private final static int MIN_YEAR = 1753;

    // Create the min and max timestamps
    public static final Timestamp MIN_DTS = createMinDTS();
    /**
     * Both bounds are built in the JVM default time zone, so their instants depend on it.
     */
    public static final Timestamp MAX_DTS = createMaxDTS();

    /**
     * The six-argument Calendar.set takes hour-of-day, and getMaximum(HOUR_OF_DAY) is 23. The
     * result is 31 Dec 9998 23:59:59.999.
     */
    private static Timestamp createMaxDTS() {
        Calendar lhsCal = Calendar.getInstance();
        lhsCal.set(Math.min(lhsCal.getMaximum(Calendar.YEAR), MAX_YEAR),
                lhsCal.getMaximum(Calendar.MONTH), lhsCal.getMaximum(Calendar.DAY_OF_MONTH),
                lhsCal.getMaximum(Calendar.HOUR_OF_DAY), lhsCal.getMaximum(Calendar.MINUTE),
                lhsCal.getMaximum(Calendar.SECOND));
        // Set separately because the set(...) overload has no millisecond parameter. Otherwise the
        // current time's millis would remain.
        lhsCal.set(Calendar.MILLISECOND, lhsCal.getMaximum(Calendar.MILLISECOND));
        return new Timestamp(lhsCal.getTimeInMillis());
    }

    /**
     * Yields 1 Jan 1753 00:00:00.000 in the default time zone.
     */
    private static Timestamp createMinDTS() {
        Calendar lhsCal = Calendar.getInstance();
        lhsCal.set(Math.max(lhsCal.getMinimum(Calendar.YEAR), MIN_YEAR),
                lhsCal.getMinimum(Calendar.MONTH), lhsCal.getMinimum(Calendar.DAY_OF_MONTH),
                lhsCal.getMinimum(Calendar.HOUR), lhsCal.getMinimum(Calendar.MINUTE),
                lhsCal.getMinimum(Calendar.SECOND));
        lhsCal.set(Calendar.MILLISECOND, lhsCal.getMinimum(Calendar.MILLISECOND));
        return new Timestamp(lhsCal.getTimeInMillis());
    }

    /**
     * Compares two values.
     * <p>Treat null as less than non-null
     */
    public static <T extends Comparable<T>> int compareTo(T lhs, T rhs) {

        // Two nulls compare equal here.
        if (lhs == rhs) { // this is an optimization, not needed for correctness! same(null,null)==true;
            return 0;
        }

        // Nulls sort before every non-null value.
        if (lhs == null) { // must precede next
            return -1;
        }

        if (rhs == null) { // must follow previous

            return 1;
        }

        // both lhs and rhs are not null
        return lhs.compareTo(rhs);
    }

    /**
     * Returns min timestamp if 'dts' is null, else 'dts'.
     *
     * @param dts the timestamp to convert.
     * @return min timestamp if dts is null, else dts.
     */
    public static Timestamp toMinOnNull(Timestamp dts) {
        // Lets a null lower bound act as unbounded in range comparisons.
        return (dts == null) ? MIN_DTS : dts;
    }

    /**
     * Returns max timestamp if 'dts' is null, else 'dts'.
     *
     * @param dts the timestamp to convert.
     * @return max timestamp if 'dts' is null, else 'dts'.
     */
    public static Timestamp toMaxOnNull(Timestamp dts) {
        // Lets a null upper bound act as unbounded in range comparisons.
        return (dts == null) ? MAX_DTS : dts;
    }

    private static final String TIME_STAMP_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

    /**
     * Returns null for null input. The text is in the default time zone.
     */
    public static String toTsSqlTimestampString(Timestamp dts) {
        String tssqlTimestampString = null;
        if (dts != null) {
            // A new formatter is built per call because SimpleDateFormat is not thread-safe.
            // Locale.US keeps ASCII digits.
            SimpleDateFormat sdf = new SimpleDateFormat(TIME_STAMP_FORMAT, Locale.US);
            tssqlTimestampString = sdf.format(dts);
        }
        return tssqlTimestampString;
    }

    public static String toTsSqlTimestampString(long numMs) {
        return toTsSqlTimestampString(new Timestamp(numMs));
    }

    private final static int NUM_MS_IN_SEC_INT = 1000;

    private final static double NUM_MS_IN_SEC = (double) NUM_MS_IN_SEC_INT;

    /**
     * Converts the timestamp to seconds since the SAS epoch (1960).  Use with caution.
     *
     * @param dts
     * @return
     */
    public static double toSasTimestampSeconds(Timestamp dts) {
        // A null dts throws NullPointerException. Example: epoch millis 0 gives 315619200.0, and
        // 1500 ms gives 315619201.5.
        return ((double) dts.getTime() / NUM_MS_IN_SEC) + NUM_SECS_IN_1960S;
    }

    // Seconds from 1-Jan-1960 to 1-Jan-1970
    //
    private final static int NUM_SECS_IN_1960S = 315619200;

    /**
     * Returns null for null input. Locale.US forces a '.' decimal separator. With no grouping and
     * NumberFormat's default of three fraction digits, 315619201.5 prints as "315619201.5".
     */
    public static String toSasTimestampSecondsToString(Timestamp dts) {
        String toSasTimestampSecondsToStr = null;
        if (dts != null) {
            Locale localeNumberFormat = Locale.US;
            NumberFormat f = NumberFormat.getInstance(localeNumberFormat);
            f.setGroupingUsed(false);
            toSasTimestampSecondsToStr = f.format(toSasTimestampSeconds(dts));

        }
        return toSasTimestampSecondsToStr;
    }

    /**
     * The locale line shows the JVM default, which need not be the locale dfs came from.
     */
    public static String toString(DecimalFormatSymbols dfs) {
        Locale locale = Locale.getDefault();
        String output = "Locale.getDefault: " + locale.toString();
        output += "\nCurrency Symbol: " + dfs.getCurrencySymbol();
        output += "\nDecimal Separator: " + dfs.getDecimalSeparator();
        output += "\nDigit: " + dfs.getDigit();
        output += "\nExponent Separator: " + dfs.getExponentSeparator();
        output += "\nGrouping Separator: " + dfs.getGroupingSeparator();
        output += "\nInfinity: " + dfs.getInfinity();
        output += "\nInternational Currency Symbol: " + dfs.getInternationalCurrencySymbol();
        output += "\nMinus Sign: " + dfs.getMinusSign();
        output += "\nMonetary Decimal Separator: " + dfs.getMonetaryDecimalSeparator();
        output += "\nNaN: " + dfs.getNaN();
        output += "\nPattern Separator: " + dfs.getPatternSeparator();
        output += "\nPercent: " + dfs.getPercent();
        output += "\nPer Mill: " + dfs.getPerMill();
        output += "\nZero Digit: " + dfs.getZeroDigit();
        return output;
    }

    /*********************************************************************************************************
     * common methods
     *****************************************************************************************************/
    public static String clobStringConversion(final Clob clb) throws IOException, SQLException {
        // A null Clob yields "", not null.
        String strClob = "";
        String strClob2 = "";
        if (clb != null) {
            // Clob positions are 1-based
            strClob2 = clb.getSubString(1, (int) clb.length());
            debugPrintln(strClob2);
            StringBuffer buffer = new StringBuffer((int) clb.length());

            BufferedReader bufferRead = new BufferedReader(clb.getCharacterStream());
            char[] chunk = new char[8192];
            int numRead;

            try {
                // Characters are copied as read, so line terminators are kept.
                while ((numRead = bufferRead.read(chunk)) != -1) {
                    buffer.append(chunk, 0, numRead);
                }
            } finally {
                // Closed in finally so a read failure still releases the stream.
                bufferRead.close();
            }
            strClob = buffer.toString();
        }
        return strClob;

    }

    /**
     * Null-tolerant minimum: if one side is null the other is returned, and two nulls give null.
     * On equal values lhs is returned.
     */
    public static Timestamp minIfNullReturnOther(Timestamp lhs, Timestamp rhs) {
        if (lhs == null)
            return rhs;
        else if (rhs == null)
            return lhs;
        else
            return ((rhs.before(lhs)) ? rhs : lhs);
    }

    /**
     * Null-tolerant maximum with the same null rules; on equal values lhs is returned.
     */
    public static Timestamp maxIfNullReturnOther(Timestamp lhs, Timestamp rhs) {
        if (lhs == null)
            return rhs;
        else if (rhs == null)
            return lhs;
        else
            return ((rhs.after(lhs)) ? rhs : lhs);
    }

    /**
     * The exception is always rethrown unchanged. The printing is debug-only.
     */
    public static void printAllRethrow(final Exception ex) throws Exception {

        // Get a stack trace as an array of elements
        StackTraceElement[] steArray = ex.getStackTrace();

        debugPrintln("Stack Trace :");
        for (StackTraceElement ste : steArray) {
            debugPrintln(ste.toString());
        }

        debugPrintln(ex.getMessage());

        throw ex;
    }

    /**
     * Wraps one element in a mutable list; a null element is added as is.
     */
    public static <T> ArrayList<T> toArrayList(T dsn) {
        ArrayList<T> dsns = new ArrayList<T>();
        dsns.add(dsn);
        return dsns;

    }

    public static void printSQLWarning(SQLWarning sqlWarning) {
        SQLWarning temp = sqlWarning;
        while (temp != null) {
            debugPrintln("Warning : " + temp.getMessage());
            temp = temp.getNextWarning();
        }
    }

    public static final String CATALOG_EXISTS_SQLWARN_START = "Catalog";

    public static final String CATALOG_EXISTS_SQLWARN_END = "already exists.";

    /**
     * Matches on message prefix and suffix only. Null warnings or messages give false, and chained
     * warnings are not examined.
     */
    public static boolean isCatalogExistsWarning(SQLWarning sqlWarning) {
        boolean bRetVal = false;
        if (sqlWarning != null) {
            String msg = sqlWarning.getMessage();
            if ((msg != null) && (msg.startsWith(CATALOG_EXISTS_SQLWARN_START)) && (msg.endsWith(CATALOG_EXISTS_SQLWARN_END)))
                bRetVal = true;
        }

        return bRetVal;
    }

    public static void printSQLExceptions(SQLException sqlException) {
        boolean printStackTrace = false;
        printSQLExceptions(sqlException, printStackTrace);
    }

    /**
     * Walks both the getNextException chain and each exception's cause chain.
     */
    public static void printSQLExceptions(SQLException sqlException, boolean printStackTrace) {
        SQLException temp = sqlException;
        while (temp != null) {
            debugPrintln("SQLState : " + temp.getSQLState());
            debugPrintln("Error Code : " + temp.getErrorCode());
            debugPrintln("Message : " + temp.getMessage());
            Throwable sqlCause = temp.getCause();
            while (sqlCause != null) {
                debugPrintln("Cause : " + sqlCause.getMessage());
                sqlCause = sqlCause.getCause();
            }

            if (printStackTrace) {
                // Get a stack trace as an array of elements
                StackTraceElement[] steArray = temp.getStackTrace();

                debugPrintln("Stack Trace :");
                for (StackTraceElement ste : steArray) {
                    debugPrintln(ste.toString());
                }

            }

            temp = temp.getNextException();
        }
    }

    /**
     * Trims the input first, so a null address throws NullPointerException. Returns null when the
     * address cannot be resolved.
     */
    public static String tryIp2HostName(String ipAddress) {
        return (tryIp2HostNameImpl(ipAddress.trim()));
    }

    private static String tryIp2HostNameImpl(String ipAddress) {
        String hostName = null;
        try {
            InetAddress addr = InetAddress.getByName(ipAddress);
            // If a reverse lookup fails, getHostName returns the address text rather than
            // throwing.
            hostName = addr.getHostName();
        } catch (UnknownHostException ex) {
            _logger.warn("ipAddress={}", ipAddress);
            _logger.warn("tryIp2HostName error", ex);
        }
        return hostName;
    }

    /**
     * Mutable holder: set iomHostStr, then read host, ip and port. A port of -1 means it was never
     * parsed.
     */
    public static class IomHostInfo {
        public IomHostInfo() {
        }

        public String iomHostStr = null;
        public String host = null;
        public String ip = null;
        public int port = -1;
    }

    /**
     * Resolves the computer name by default, which can cost a reverse DNS lookup.
     */
    public static boolean tryParseIomHostString(IomHostInfo info) {
        return (tryParseIomHostString(info, true));
    }

    public static boolean tryParseIomHostString(IomHostInfo info, boolean resolveComputerName) {
        boolean bRetVal = false;

        if ((info == null) || (StringUtils.isEmpty(info.iomHostStr)))
            return bRetVal;

        // "[myhost]:1234" splits into "[myhost" and "1234". Input without "]:" or with an empty
        // port such as "[h]:" yields fewer than two parts and returns false.
        String splitHost[] = info.iomHostStr.split("]:");

        // expecting info.iomHostStr to be in the form
        //     [host]:port where host can be a name or IP address.
        //
        int len = splitHost.length;
        if (len == 2) {
            String port = splitHost[1];

            // convert port string to int
            try {
                // A bad port is only logged. The method can still return true with port left at
                // -1.
                info.port = Integer.parseInt(port.trim());
            } catch (Exception ex) {
                _logger.warn("host={}", info.iomHostStr);
                _logger.warn("port parse error", ex);
            }

            try {
                // Removes every '[', not just the leading one.
                String tempIp = splitHost[0].replace("[", "").trim();

                InetAddress inetAddress = InetAddress.getByName(tempIp);
                // ip always holds a literal address, so a host name in the input is replaced by
                // its resolved address.
                info.ip = inetAddress.getHostAddress();

                if (resolveComputerName)
                    info.host = tryIp2HostNameImpl(info.ip);

                // Success depends only on address resolution, not on the port parsing.
                bRetVal = true;
            } catch (Exception ex) {
                _logger.warn("host={}", info.iomHostStr);
                _logger.warn("getHostName error", ex);
            }
        }

        return (bRetVal);
    }

    /**
     * A null arr or a null element throws NullPointerException. A null str never matches.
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

        // Inverse of toSasTimestampSeconds: 315619200.0 gives epoch 0. When isNull is true, null
        // is returned whatever the value.
        return isNull ? null : new Timestamp(secsToMs(sasTimestampinSecs - NUM_SECS_IN_1960S));
    }

    public static Timestamp fromSasTimestamps(double sasTimestampinSecs) {

        return fromSasTimestamps(sasTimestampinSecs, false);
    }

    public static long secsToMs(double sasTimestampinSecs) {
        double numMs = sasTimestampinSecs * NUM_MS_IN_SEC;
        // Rounds to the nearest millisecond. Per Math.round, NaN gives 0 and out-of-range values
        // clamp to Long.MIN_VALUE or Long.MAX_VALUE.
        return Math.round(numMs);
    }

    public static String toEmptyIfNull(String val) {
        return (val == null) ? "" : val;
    }

    public static String toEmptyIfNull(StringBuilder val) {
        return (val == null) ? "" : val.toString();
    }

    /**
     * Divides the two operands and returns the result.
     * <p>Short-ckt evaluation is used, so numerator is not divided by denominator if denominator is zero.
     *
     * @param numerator   the numeric expression that is the numerator
     * @param denominator the numeric expression that is the denominator
     * @return the numerator divided by the denominator if 'denominator' is non-zero, else the numerator unchanged.
     */
    public static double divide(Double numerator, long denominator) {
        // 10.0 and 4 give 2.5; 10.0 and 0 give 10.0. A null numerator throws NullPointerException
        // on unboxing.
        return denominator != 0 ? numerator / denominator : numerator;
    }

    /**
     * Efficiently returns the weighted-average division result.  If 'denominator' is zero, return zero to avoid
     * using exception handling.
     *
     * @param numerator
     * @param denominator
     * @param weight
     * @return the weighted result or zero if denominator is zero.
     */
    public static double weightedDivide(double numerator, double denominator, double weight) {

        double val = 0;
        if (denominator != 0) {
            // 3, 4 and a weight of 100 give 75.0.
            val = (numerator / denominator) * weight;
        }
        return val;
    }

    /**
     * The DefaultHandler ignores content, so this only checks well-formedness and throws on
     * malformed input. getBytes uses the platform default charset.
     */
    public static void parse(String xml) throws Exception {
        XMLReader parser = XMLReaderFactory.createXMLReader();
        // Do not resolve external entities or DTDs
        setFeatureIfSupported(parser, "http://xml.org/sax/features/external-general-entities", false);
        setFeatureIfSupported(parser, "http://xml.org/sax/features/external-parameter-entities", false);
        setFeatureIfSupported(parser, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        parser.setContentHandler(new DefaultHandler());
        InputSource source = new InputSource(new ByteArrayInputStream(xml.getBytes()));
        parser.parse(source);
    }

    /**
     * Unsupported features are skipped so parsing still works with readers that lack them.
     */
    private static void setFeatureIfSupported(XMLReader parser, String feature, boolean value) {
        try {
            parser.setFeature(feature, value);
        } catch (SAXException ex) {
            _logger.debug("XML feature not supported: {}", feature);
        }
    }

    /**
     * Null, blank, non-numeric or out-of-range input yields defaultInt.
     */
    public static int parseInt(final String strInt, int defaultInt) {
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
     * The cast is erased and does not check at runtime. A wrong type surfaces as
     * ClassCastException where the caller uses the result.
     */
    public static <TARGETTYPE, SOURCETYPE> TARGETTYPE castTo(SOURCETYPE src) {
        @SuppressWarnings("unchecked")
        TARGETTYPE target = (TARGETTYPE) src;
        return target;
    }

    /**
     * Any exception, including NullPointerException for null xml, is reported as false.
     */
    public static boolean isWellformedXml(final String xml) {
        boolean isWellFormed = false;
        try {
            parse(xml);
            isWellFormed = true;
        } catch (Exception ex) {
        }
        return isWellFormed;
    }

    /**
     * Returns a fully-qualified name with each "token" enclosed in dbl-quotes and separated by a period.
     * For example, if token="one", then it is enclosed in double quotes, like "one".
     * <p>
     * "DataSource"."Library"."Table", not "DataSource.Library.Table"
     * <p/>
     * Any double-quotes already embedded within a given "token" are escaped.
     *
     * @param tokens one or more strings (zero or more is allowed).
     * @return the fully-qualified name enclosed in dbl-quotes.
     */
    public static String generateFullyQualifiedName(String... tokens) {
        // A null or empty tokens array yields "".
        StringBuilder sb = new StringBuilder();

        if (tokens != null) {
            for (String token : tokens) {
                sb.append("\"").append(Attr.escapeDoubleQuotes(token)).append("\".");
            }
        }
        // Only the single trailing period added by the loop is removed.
        if (sb.length() > 0) {
            // Remove the last period.
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    private FsUtils() {
    }
}
