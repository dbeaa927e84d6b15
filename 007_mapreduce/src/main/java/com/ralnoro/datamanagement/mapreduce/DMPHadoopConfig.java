package com.ralnoro.datamanagement.mapreduce;

public interface DMPHadoopConfig {

	/**
	 * These prefixes must equal the stage strings given to the process. The mapper passes PREFIX_
	 * + ".mapper", which equals MAPPER_PREFIX.
	 */
	public static final String COMBINER_PREFIX = DMPConfig.PREFIX_ + ".combiner";
	public static final String MAPPER_PREFIX = DMPConfig.PREFIX_ + ".mapper";
	public static final String REDUCER_PREFIX = DMPConfig.PREFIX_ + ".reducer";

	// Dump incoming Combiner data to log.
	public static final String COMBINER_JOB_INPUT_HEXDUMP = COMBINER_PREFIX + DMPConfig._PROCESSING_INPUT_GROUP_ + DMPConfig._PIO_HEXDUMP_SUFFIX;
	// Dump outgoing Combiner data to log.
	public static final String COMBINER_JOB_OUTPUT_HEXDUMP = COMBINER_PREFIX + DMPConfig._PROCESSING_OUTPUT_GROUP_ + DMPConfig._PIO_HEXDUMP_SUFFIX;

	// Dump incoming Mapper data to log.
	public static final String MAPPER_JOB_INPUT_HEXDUMP = MAPPER_PREFIX + DMPConfig._PROCESSING_INPUT_GROUP_ + DMPConfig._PIO_HEXDUMP_SUFFIX;
	/**
	 * Row keys share the group path with the hex dump keys and end in ".rows" instead.
	 */
	public static final String MAPPER_JOB_INPUT_ROWS = MAPPER_PREFIX + DMPConfig._PROCESSING_INPUT_GROUP_ + DMPConfig._PIO_ROWS_SUFFIX;
	// Dump outgoing Mapper data to log.
	public static final String MAPPER_JOB_OUTPUT_HEXDUMP = MAPPER_PREFIX + DMPConfig._PROCESSING_OUTPUT_GROUP_ + DMPConfig._PIO_HEXDUMP_SUFFIX;
	public static final String MAPPER_JOB_OUTPUT_ROWS = MAPPER_PREFIX + DMPConfig._PROCESSING_OUTPUT_GROUP_ + DMPConfig._PIO_ROWS_SUFFIX;

	// Dump incoming Reducer data to log.
	public static final String REDUCER_JOB_INPUT_HEXDUMP = REDUCER_PREFIX + DMPConfig._PROCESSING_INPUT_GROUP_ + DMPConfig._PIO_HEXDUMP_SUFFIX;
	public static final String REDUCER_JOB_INPUT_ROWS = REDUCER_PREFIX + DMPConfig._PROCESSING_INPUT_GROUP_ + DMPConfig._PIO_ROWS_SUFFIX;
	// Dump outgoing Reducer data to log.
	public static final String REDUCER_JOB_OUTPUT_HEXDUMP = REDUCER_PREFIX + DMPConfig._PROCESSING_OUTPUT_GROUP_ + DMPConfig._PIO_HEXDUMP_SUFFIX;
	public static final String REDUCER_JOB_OUTPUT_ROWS = REDUCER_PREFIX + DMPConfig._PROCESSING_OUTPUT_GROUP_ + DMPConfig._PIO_ROWS_SUFFIX;
}
