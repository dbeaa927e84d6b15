/*
 * Builds full configuration keys for the combiner, mapper and reducer stages from
 * DMPHadoopConfig's stage prefixes and DMPConfig's group and suffix fragments. The interface has
 * no public modifier, so only this package can use it. Each stage gets input and output map keys,
 * a name, a job path, a job XML, a macros key and a macro prefix. The combiner also gets a
 * useAsKey key, and the mapper and reducer also get a class key.
 */
package com.ralnoro.datamanagement.mapreduce;

interface DMPMRConfig {

	/**
	 * Only the combiner has this key, and it sits under the processing output group:
	 * "sas.dataflow.combiner.processing.output.useAsKey".
	 */
	public static final String COMBINER_KEY_COLUMNS = DMPHadoopConfig.COMBINER_PREFIX +
			DMPConfig._PROCESSING_OUTPUT_GROUP_ + ".useAsKey";
	/**
	 * This key has the same form as the .map key that ConvertBasePipes reads when its prefix is
	 * the combiner input group: "sas.dataflow.combiner.processing.input.map".
	 */
	public static final String COMBINER_INPUT_MAP = DMPHadoopConfig.COMBINER_PREFIX + 
			DMPConfig._PROCESSING_INPUT_GROUP_ + DMPConfig._PIO_MAP_SUFFIX;
	public static final String COMBINER_JOB_NAME = DMPHadoopConfig.COMBINER_PREFIX + DMPConfig._PROCESSING_GROUP_ + ".name";
	public static final String COMBINER_JOB_PATH = DMPHadoopConfig.COMBINER_PREFIX + DMPConfig._PROCESSING_GROUP_ + DMPConfig._P_JOB_PATH_SUFFIX;
	public static final String COMBINER_JOB_XML = DMPHadoopConfig.COMBINER_PREFIX + DMPConfig._PROCESSING_GROUP_ + DMPConfig._P_JOB_XML_SUFFIX;
	/**
	 * The value ends with a dot, so a macro name is appended to it to form a per-macro key.
	 * COMBINER_MACROS is instead the single .macros key under the same group.
	 */
	public static final String COMBINER_MACRO_PREFIX_ = DMPHadoopConfig.COMBINER_PREFIX + DMPConfig._PROCESSING_GROUP_ + DMPConfig._P_MACRO_SUFFIX_;
	public static final String COMBINER_MACROS = DMPHadoopConfig.COMBINER_PREFIX + DMPConfig._PROCESSING_GROUP_ + DMPConfig._P_MACROS_SUFFIX;
	public static final String COMBINER_OUTPUT_MAP = DMPHadoopConfig.COMBINER_PREFIX + 
			DMPConfig._PROCESSING_OUTPUT_GROUP_ + DMPConfig._PIO_MAP_SUFFIX;
	/**
	 * Process-group keys sit directly under ".processing" rather than under its input or output
	 * subgroup, for example "sas.dataflow.mapper.processing.class".
	 */
	public static final String MAPPER_CLASS = DMPHadoopConfig.MAPPER_PREFIX + DMPConfig._PROCESSING_GROUP_ + ".class";
	public static final String MAPPER_INPUT_MAP = DMPHadoopConfig.MAPPER_PREFIX + 
			DMPConfig._PROCESSING_INPUT_GROUP_ + DMPConfig._PIO_MAP_SUFFIX;
	public static final String MAPPER_JOB_NAME = DMPHadoopConfig.MAPPER_PREFIX + DMPConfig._PROCESSING_GROUP_ + ".name";
	public static final String MAPPER_JOB_PATH = DMPHadoopConfig.MAPPER_PREFIX + DMPConfig._PROCESSING_GROUP_ + DMPConfig._P_JOB_PATH_SUFFIX;
	public static final String MAPPER_JOB_XML = DMPHadoopConfig.MAPPER_PREFIX + DMPConfig._PROCESSING_GROUP_ + DMPConfig._P_JOB_XML_SUFFIX;
	public static final String MAPPER_MACRO_PREFIX_ = DMPHadoopConfig.MAPPER_PREFIX + DMPConfig._PROCESSING_GROUP_ + DMPConfig._P_MACRO_SUFFIX_;
	public static final String MAPPER_MACROS = DMPHadoopConfig.MAPPER_PREFIX  + DMPConfig._PROCESSING_GROUP_ + DMPConfig._P_MACROS_SUFFIX;
	public static final String MAPPER_OUTPUT_MAP = DMPHadoopConfig.MAPPER_PREFIX + 
			DMPConfig._PROCESSING_OUTPUT_GROUP_ + DMPConfig._PIO_MAP_SUFFIX;
	public static final String REDUCER_CLASS = DMPHadoopConfig.REDUCER_PREFIX + DMPConfig._PROCESSING_GROUP_ + ".class";
	public static final String REDUCER_INPUT_MAP = DMPHadoopConfig.REDUCER_PREFIX + 
			DMPConfig._PROCESSING_INPUT_GROUP_ + DMPConfig._PIO_MAP_SUFFIX;
	public static final String REDUCER_JOB_NAME = DMPHadoopConfig.REDUCER_PREFIX + DMPConfig._PROCESSING_GROUP_ + ".name";
	public static final String REDUCER_JOB_PATH = DMPHadoopConfig.REDUCER_PREFIX + DMPConfig._PROCESSING_GROUP_ + DMPConfig._P_JOB_PATH_SUFFIX;
	public static final String REDUCER_JOB_XML = DMPHadoopConfig.REDUCER_PREFIX + DMPConfig._PROCESSING_GROUP_ + DMPConfig._P_JOB_XML_SUFFIX;
	public static final String REDUCER_MACRO_PREFIX_ = DMPHadoopConfig.REDUCER_PREFIX + DMPConfig._PROCESSING_GROUP_ + DMPConfig._P_MACRO_SUFFIX_;
	public static final String REDUCER_MACROS = DMPHadoopConfig.REDUCER_PREFIX + DMPConfig._PROCESSING_GROUP_ + DMPConfig._P_MACROS_SUFFIX;
	/**
	 * Reducer keys mirror the mapper keys with ".reducer" in place of ".mapper", so this one is
	 * "sas.dataflow.reducer.processing.output.map".
	 */
	public static final String REDUCER_OUTPUT_MAP = DMPHadoopConfig.REDUCER_PREFIX + 
			DMPConfig._PROCESSING_OUTPUT_GROUP_ + DMPConfig._PIO_MAP_SUFFIX;
}
