/*
 * Supplies the string pieces that callers join into Hadoop configuration keys: the root PREFIX_, a
 * stage such as ".mapper", a group such as _PROCESSING_INPUT_GROUP_, then a suffix. For example,
 * PREFIX_ + ".mapper" + _PROCESSING_INPUT_GROUP_ + _PIO_HEXDUMP_SUFFIX gives
 * "sas.dataflow.mapper.processing.input.hexdump".
 */
package com.ralnoro.datamanagement.mapreduce;

/**
 * Dataflow MapReduce configuration data.
 */
public interface DMPConfig {

	/**
	 * Configuration parameters prefix for
	 * the MapReduce Embedded Process.
	 */
	public static final String PREFIX_ = "sas.dataflow";

	/**
	 * Unlike the other constants this has no leading dot, so it is a whole name rather than a
	 * fragment to append.
	 */
	public static final String DFEXEC_HOME = "DFEXEC_HOME";

	// Common for Mapper/Reducer/Combiner
	public static final String _INPUT_KEY_GROUP_ = ".input.key";
	public static final String _INPUT_VALUE_GROUP_ = ".input.value";
	public static final String _OUTPUT_KEY_GROUP_ = ".output.key";
	public static final String _OUTPUT_VALUE_GROUP_ = ".output.value";
	public static final String _PROCESSING_GROUP_ = ".processing";
	/**
	 * Both groups are derived from _PROCESSING_GROUP_, so renaming that group renames these two as
	 * well.
	 */
	public static final String _PROCESSING_INPUT_GROUP_ = _PROCESSING_GROUP_ + ".input";
	public static final String _PROCESSING_OUTPUT_GROUP_ = _PROCESSING_GROUP_ + ".output";

	// Key/Value related
	public static final String _KV_COLUMNS_SUFFIX = ".columns";
	public static final String _KV_DATEFORMAT_DEFAULT_SUFFIX = ".dateformat.default";
	public static final String _KV_DATEFORMAT_SUFFIX_ = ".dateformat.";
	public static final String _KV_DELIMITER_SUFFIX = ".delimiter";
	public static final String _KV_LAYOUT_SUFFIX = ".layout";
	public static final String _KV_LAYOUT_VALUE_SUFFIX = _KV_LAYOUT_SUFFIX + ".value";
	public static final String _KV_LENGTHS_SUFFIX = ".lengths";
	public static final String _KV_SERIALIZER_SUFFIX = ".serializer";
	public static final String _KV_TYPES_SUFFIX = ".types";

	// Process generation
	public static final String _P_JOB_PATH_SUFFIX = ".job.path";
	public static final String _P_JOB_XML_SUFFIX = ".job.xml";
	public static final String _P_LENGTH_DEFAULT = ".string.length";
	public static final String _P_MACRO_SUFFIX_ = ".macro.";
	public static final String _P_MACROS_SUFFIX = ".macros";

	// Primary I/O to/from the process
	public static final String _PIO_COLUMNS_SUFFIX = ".columns";
	public static final String _PIO_HEXDUMP_SUFFIX = ".hexdump";
	public static final String _PIO_LENGTHS_SUFFIX = ".lengths";
	public static final String _PIO_MAP_SUFFIX = ".map";
	public static final String _PIO_ROWS_SUFFIX = ".rows";
	public static final String _PIO_TYPES_SUFFIX = ".types";
}
