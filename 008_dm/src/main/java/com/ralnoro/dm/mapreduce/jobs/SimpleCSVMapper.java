package com.ralnoro.dm.mapreduce.jobs;

import java.io.IOException;

import org.apache.commons.lang.StringUtils;
import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.NullWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Mapper;

public class SimpleCSVMapper extends Mapper<LongWritable, Text, NullWritable, Text> {

    private Text _outputValue = new Text();

    private NullWritable _outputKey = NullWritable.get();

    private Boolean _stripHeader = null;

    private static final String DEFAULT_COLUMN_HEADER = "Column 1,Column 2,Column 3,Column 4,Column 5";

    @Override
    protected void map(LongWritable key, Text value, Context context) throws IOException, InterruptedException {
        // String.split drops trailing empty fields, so "a,b,," becomes "a:b"; quotes are not
        // handled.
        String[] values = value.toString().split(",");

        boolean skip = false;
        if (stripHeader(context) && looksLikeHeader(value.toString(), context.getConfiguration().get("sampleHeader",
                DEFAULT_COLUMN_HEADER))) {
            skip = true;
        }

        if (!skip) {
            // An empty input line gives one empty field and is written out as an empty line.
            String outputString = StringUtils.join(values, ":");
            _outputValue.set(outputString);

            context.write(_outputKey, _outputValue);
        }
    }

    /**
     * Boolean telling the mapper whether or not it should filter header rows from the results
     *
     * @return true if the mapper should exclude header rows
     */
    protected boolean stripHeader(Context context) {
        // Read once and cached; only "true", in any case, turns header stripping on.
        if (_stripHeader == null) {
            String headerConfigValue = context.getConfiguration().get("removeHeader");
            if (headerConfigValue != null && headerConfigValue.equalsIgnoreCase("true")) {
                _stripHeader = true;
            } else {
                _stripHeader = false;
            }
        }
        return _stripHeader;
    }

    /**
     * Boolean telling the mapper whether the given entry is a header row or not.  Method may be overridden in a
     * subclass
     *
     * @param entry        The entry to test
     * @param sampleHeader The sample header string used to compare to the entry
     * @return true if entry looks like sampleHeader
     */
    protected boolean looksLikeHeader(String entry, String sampleHeader) {
        // Compares the whole raw line, so a header differing only by spaces is still written out.
        if (sampleHeader.equals(entry)) {
            return true;
        }
        return false;
    }
}
