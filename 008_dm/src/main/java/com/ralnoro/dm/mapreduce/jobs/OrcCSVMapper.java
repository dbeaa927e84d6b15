package com.ralnoro.dm.mapreduce.jobs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.hadoop.hive.ql.io.orc.OrcSerde;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.typeinfo.TypeInfo;
import org.apache.hadoop.hive.serde2.typeinfo.TypeInfoUtils;
import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.NullWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.io.Writable;
import org.apache.hadoop.mapreduce.Mapper;

public class OrcCSVMapper extends Mapper<LongWritable, Text, NullWritable, Writable> {

    private NullWritable _outputKey = NullWritable.get();

    private Boolean _stripHeader = null;

    private static final String DEFAULT_COLUMN_HEADER = "Column 1,Column 2,Column 3,Column 4,Column 5";

    /**
     * Field order and types here must match the order in which map adds values to the struct.
     */
    private static final String TYPE_INFO = "struct<column1:string,column2:string,column3:int,column4:int,column5:int>";

    private TypeInfo _typeInfo = TypeInfoUtils.getTypeInfoFromTypeString(TYPE_INFO);

    private ObjectInspector _objectInspector = TypeInfoUtils.getStandardJavaObjectInspectorFromTypeInfo(_typeInfo);

    private OrcSerde _orcSerde = new OrcSerde();

    @Override
    protected void map(LongWritable key, Text value, Context context) throws IOException, InterruptedException {
        // Plain comma split with no quote handling; a line needs at least five fields, and fields
        // past the fifth are ignored.
        String[] values = value.toString().split(",");

        // The header test has to come before the integer parsing below, since header text would
        // not parse.
        boolean skip = false;
        if (stripHeader(context) && looksLikeHeader(value.toString(), context.getConfiguration().get("sampleHeader",
                DEFAULT_COLUMN_HEADER))) {
            skip = true;
        }

        if (!skip) {
            java.util.List<Object> struct = new ArrayList<Object>();
            struct.add(values[0]);
            struct.add(values[1]);
            // Fields three to five must be integers; anything else throws NumberFormatException
            // and fails the task.
            struct.add(Integer.valueOf(values[2]));
            struct.add(Integer.valueOf(values[3]));
            struct.add(Integer.valueOf(values[4]));

            context.write(_outputKey, _orcSerde.serialize(struct, _objectInspector));
        }
    }

    /**
     * Boolean telling the mapper whether or not it should filter header rows from the results
     *
     * @return true if the mapper should exclude header rows
     */
    protected boolean stripHeader(Context context) {
        // Read once and cached; only "true", in any case, turns stripping on, and a missing key
        // means off.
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
        // Exact match against the whole raw line, so extra spaces or another delimiter defeat it.
        if (sampleHeader.equals(entry)) {
            return true;
        }
        return false;
    }
}
