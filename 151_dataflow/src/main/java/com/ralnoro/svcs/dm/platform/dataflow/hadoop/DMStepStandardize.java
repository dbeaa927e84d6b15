package com.ralnoro.svcs.dm.platform.dataflow.hadoop;

import java.util.LinkedHashMap;

/**
 * A standardization step: one STANDARDIZE_SOURCE row (input column, output column, definition)
 * per source, each adding a STRING output field (the pattern step's form).
 */
class DMStepStandardize extends DMStepPattern {

	public DMStepStandardize(LinkedHashMap<String, DMField> input_fields) {
		super(input_fields, "STANDARDIZE");
	}

	public void addStandardizeSource(String input_column_name, String output_column_name, String definition) {
		addSource(input_column_name, output_column_name, definition);
	}
}
