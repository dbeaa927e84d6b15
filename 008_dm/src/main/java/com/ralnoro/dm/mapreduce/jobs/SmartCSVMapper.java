package com.ralnoro.dm.mapreduce.jobs;

import au.com.bytecode.opencsv.CSVParser;

import com.ralnoro.dm.csv.util.Constants;
import com.ralnoro.dm.csv.util.MissingCSVDataStrategy;

import java.io.IOException;
import java.util.Arrays;

import org.apache.commons.lang.StringUtils;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.NullWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Mapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmartCSVMapper extends Mapper<LongWritable, Text, NullWritable, Text> {

    private static final MissingCSVDataStrategy DEFAULT_MISSING_CSV_DATA_STRATEGY = MissingCSVDataStrategy.FAIL;

    private static final String DEFAULT_OUTPUT_DELIMITER = String.valueOf('\u0001');

    private static final String DEFAULT_OUTPUT_ESCAPE_CHAR = "\\";

    private static final String DEFAULT_COLUMN_HEADER = "Column 1,Column 2,Column 3,Column 4,Column 5";

    private static final String DEFAULT_INPUT_QUOTE_CHAR = String.valueOf('"');
    private static final String DEFAULT_INPUT_DELIMITER = String.valueOf(',');
    private static final String DEFAULT_INPUT_ESCAPE_CHAR = String.valueOf('\u0002');

    private Logger _logger = LoggerFactory.getLogger(this.getClass());

    private Text _outputValue = new Text();

    private NullWritable _outputKey = NullWritable.get();

    private CSVParser _csvParser = null;

    private Boolean _stripHeader = null;

    private MissingCSVDataStrategy _missingDataStrategy = null;

    private int _columnCount = -1;

    private String[] _headerRowValuesAsArray = null;


    private String _outputDelimiter = null;
    private String _outputEscapeChar = null;

    private String _inputQuoteChar = null;
    private String _inputEscapeChar = null;
    private String _inputDelimiter = null;


    @Override
    protected void setup(Context context) throws IOException, InterruptedException {
        //Log some general information about the settings
        _logger.debug("java classpath: {}", System.getProperty("java.class.path"));
        _logger.debug("configuration: {}", context.getConfiguration().toString());

        super.setup(context);
    }

    @Override
    protected void map(LongWritable key, Text value, Context context) throws IOException, InterruptedException {
        if (value == null) {
            _logger.info("value was null, no further processing required.");
            return;
        }

        //The parser is created once from the configuration and reused
        CSVParser parser = initCSVParser(context.getConfiguration());
        String[] values = parser.parseLine(value.toString());

        //Skip rows that are empty or contain only whitespace
        if (values == null || values.length == 0 || (values.length == 1 && (values[0] == null || values[0].length() == 0 || StringUtils.isWhitespace(values[0])))) {
            _logger.debug("skipping a row because it contains only whitespace");
            return;
        }


        //If the column count is valid, then we'll continue to process the row, otherwise we skip it
        boolean validColumnCount = false;
        try {
            validColumnCount = validateColumnCount(values, context.getConfiguration());
        } catch (RuntimeException e) {
            //Log the offending row before failing the task
            _logger.info("Offending row: {}", value.toString());
            throw new IOException(e);
        }
        if (!validColumnCount) {

            //Log the row that is being skipped
            _logger.info("Offending row: {}", value.toString());
            return;
        }

        boolean skip = false;
        if (getStripHeaderOption(context.getConfiguration()) && looksLikeHeader(values, getHeaderValues(context
                .getConfiguration()))) {
            skip = true;
        }

        if (!skip) {

            //Escape the delimiter within the values
            values = escapeDelimiters(values, context.getConfiguration());

            String outputString = StringUtils.join(values, getOutputDelimiter(context.getConfiguration()));
            _outputValue.set(outputString);

            context.write(_outputKey, _outputValue);
        }
    }


    /**
     * Convenience method for iterating over the values array and escaping the use of the output delimiter char
     *
     * @param values values to escape the use of the delimiter in
     * @param configuration
     * @return the values array where any use of the output delimiter has been escaped
     */
    protected String[] escapeDelimiters(String[] values, Configuration configuration) {
        if (values == null) {
            return null;
        }
        String toEscape = getOutputDelimiter(configuration);
        String escapeChar = getOutputEscapeChar(configuration);

        _logger.debug("using output delimiter:({}), escape:({})", toEscape, escapeChar);

        String[] ret = new String[values.length];

        for (int i = 0; i < ret.length; i++) {
            ret[i] = escapeDelimiter(values[i], escapeChar, toEscape, true);
        }

        return ret;
    }

    /**
     * Convenience method for delimiter escaping
     * @param record record to escape the delimiters in if they exist
     * @param escapeChar character to escape the toEscape character with
     * @param toEscape character to escape in the record
     * @param escapeDelimiter Boolean if true, then the escape char will be escaped
     * @return  record with the delimiter escaped
     */
    protected String escapeDelimiter(String record, char escapeChar, char toEscape, boolean escapeDelimiter) {
        return escapeDelimiter(record, String.valueOf(escapeChar), String.valueOf(toEscape), escapeDelimiter);
    }

    /**
     *
     * @param record record to escape the delimiters in if they exist
     * @param escapeStr string to escape the toEscapeStr string with
     * @param toEscapeStr delimiter to escape
     * @param escapeDelimiter boolean .  If true then escape char is escaped first, then delimiters.
     *                        If false, then delimiters are escaped, but the escape char is not
     * @return  the escaped string
     */
    protected String escapeDelimiter(String record, String escapeStr, String toEscapeStr, boolean escapeDelimiter) {
        if (record == null) {
            return null;
        }
        if (escapeStr == null || escapeStr.length() == 0 || toEscapeStr == null || toEscapeStr.length() == 0) {
            return record;
        }

        _logger.trace("input record: " + record);
        String doubleChar = escapeStr + escapeStr;
        String escapedChar = escapeStr + toEscapeStr;
        String output = record;
        if (escapeDelimiter) {
            output = output.replace(escapeStr, doubleChar); //Escape the delimiter escape char first
        }
        output = output.replace(toEscapeStr, escapedChar); //Then escape the delimiters

        _logger.trace("output record: " + output);
        return output;
    }

    protected String getOutputEscapeChar(Configuration configuration) {
        if (_outputEscapeChar == null) {
            _outputEscapeChar = configuration.get(Constants.CONFIG_OPTION_KEY_CSVOUTPUTESCAPE, DEFAULT_OUTPUT_ESCAPE_CHAR);
        }

        return _outputEscapeChar;
    }

    protected String getOutputDelimiter(Configuration configuration) {
        if (_outputDelimiter == null) {
            _outputDelimiter = configuration.get(Constants.CONFIG_OPTION_KEY_CSVOUTPUTDELIMITER, DEFAULT_OUTPUT_DELIMITER);
        }


        return _outputDelimiter;
    }

    protected String getInputDelimiter(Configuration configuration) {
        if (_inputDelimiter == null) {
            _inputDelimiter = configuration.get(Constants.CONFIG_OPTION_KEY_CSVINPUTDELIMITER, DEFAULT_INPUT_DELIMITER);
        }


        return _inputDelimiter;
    }

    protected String getInputEscapeChar(Configuration configuration) {
        if (_inputEscapeChar == null) {
            _inputEscapeChar = configuration.get(Constants.CONFIG_OPTION_KEY_CSVINPUTESCAPE, DEFAULT_INPUT_ESCAPE_CHAR);
        }


        return _inputEscapeChar;
    }

    protected String getInputQuoteChar(Configuration configuration) {
        if (_inputQuoteChar == null) {
            _inputQuoteChar = configuration.get(Constants.CONFIG_OPTION_KEY_CSVINPUTQUOTE, DEFAULT_INPUT_QUOTE_CHAR);
        }


        return _inputQuoteChar;
    }


    /**
     * This method should return the number of columns that are expected to be found in with each record that was parsed.
     * If a different number of columns is found, the missing data strategy determines what happens to the record.
     *
     * @return - The number of columns that are expected to be in each record that is parsed, or -1 if not checked
     */
    protected int getExpectedColumnCount(Configuration configuration) {
        if (_columnCount == -1) {
            _columnCount = configuration.getInt(Constants.CONFIG_OPTION_KEY_COLUMNCOUNT, -1);
        }

        return _columnCount;
    }

    /**
     * @see getExpectedColumnCount
     * <p/>
     * This method returns the strategy for dealing withs records whose column count does not match what
     * getExpectedColumnCount returns.
     *
     * @return MissingCSVDataStrategy Strategy for dealing with mismatched columns
     */
    protected MissingCSVDataStrategy getMissingDataStrategy(Configuration configuration) {
        if (_missingDataStrategy == null) {
            String missingDataStrategy = configuration.get(Constants.CONFIG_OPTION_KEY_FAILONMISSINGDATA, DEFAULT_MISSING_CSV_DATA_STRATEGY.toString());

            _missingDataStrategy =MissingCSVDataStrategy.valueOf(missingDataStrategy);
        }

        return _missingDataStrategy;
    }

    /**
     * Returns an array of values that are supposed to be in a header row (can be overridden as needed).  Values are
     * separated by the input delimiter
     *
     * @return An array of the header values
     * @throws java.io.IOException
     */
    protected String[] getHeaderValues(Configuration configuration) throws IOException {
        if (_headerRowValuesAsArray == null) {
            String headerString = configuration.get(Constants.CONFIG_OPTION_KEY_HEADERTOREMOVE, DEFAULT_COLUMN_HEADER);

            _headerRowValuesAsArray = initCSVParser(configuration).parseLine(headerString);

        }

        return _headerRowValuesAsArray;
    }

    /**
     * initializes the CSVParser that is used to parse records into their respective columns
     *
     * @param configuration Configuration object
     * @return CSVParser to be used for all of the subsequent parsing functionality
     */
    protected CSVParser initCSVParser(Configuration configuration) {
        if (_csvParser == null) {
            String delim = getInputDelimiter(configuration);
            char delimChar = delim.length() > 0 ? delim.charAt(0) : '\0';

            String escape = getInputEscapeChar(configuration);
            char escapeChar = escape.length() > 0 ? escape.charAt(0) : '\0';

            String quote = getInputQuoteChar(configuration);
            char quoteChar = quote.length() > 0 ? quote.charAt(0) : '\0';

            _logger.info("using input delimiter:({}), quote:({}), escape:({})", new Object[]{String.valueOf(delimChar), String.valueOf(quoteChar), String.valueOf(escapeChar)});
            _csvParser = new CSVParser(delimChar, quoteChar, escapeChar);
        }

        return _csvParser;
    }


    /**
     * Validates the number of columns in the values and compares against what is expected to be found.  If the column
     * counts do not match then the missing column strategy is used to determine what should be done
     *
     * @param values - Columns values found
     * @return true if the the column validation succeeded,
     *         false if it did not.
     * @see getMissingDataStrategy
     */
    protected boolean validateColumnCount(String[] values, Configuration configuration) {
        //Grab the count of expected columns
        int expectedColumnCount = getExpectedColumnCount(configuration);

        //This strategy is used to determine what should be done if the value count doesn't match the expected value count
        MissingCSVDataStrategy missingDataStrategy = getMissingDataStrategy(configuration);

        if (expectedColumnCount != -1) //A column count of -1 means don't check for column count.  If it's anything else, then a comparison is needed
        {
            //If the number of values (columns) doesn't match the expected column count,
            if (values == null || values.length != expectedColumnCount) {
                //This is almost certainly not a good thing
                _logger.warn("Unexpected number of columns.  Observed {}, expecting {}", values == null ? 0 : values
                        .length, expectedColumnCount);

                if (missingDataStrategy == MissingCSVDataStrategy.SKIP) {
                    _logger.info("Skipping record because an unexpected number of columns was found");
                    return false;
                } else {
                    _logger.info("Unexpected number of columns detected, throwing an exception because {} was set to FAIL", Constants.CONFIG_OPTION_KEY_FAILONMISSINGDATA);

                    throw new RuntimeException("An unexpected number of columns was found in the record.  This is likely due to a newline character being present in the data");
                }
            }
        } else {
            _logger.debug("No expected column count defined, skipping column count validation");
        }

        return true;
    }

    /**
     * Boolean telling the mapper whether or not it should filter header rows from the results
     *
     * @return true if the mapper should exclude header rows
     */
    protected boolean getStripHeaderOption(Configuration configuration) {
        if (_stripHeader == null) {
            _stripHeader = configuration.getBoolean(Constants.CONFIG_OPTION_KEY_REMOVEHEADER, false);
        }
        return _stripHeader;
    }

    /**
     * Boolean telling the mapper whether the given entry is a header row or not.  Method may be overridden in a
     * subclass
     *
     * @param values        The entry to test
     * @param headerValues The sample header values used to compare to the values
     * @return true if value looks like header values
     */
    protected boolean looksLikeHeader(String[] values, String[] headerValues) {
        if (Arrays.equals(values, headerValues)) {
            return true;
        }
        return false;
    }
}
