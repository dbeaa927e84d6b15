package com.ralnoro.svcs.dm.platform.dataflow.hadoop;

import java.util.LinkedHashMap;

/**
 * A parse step: the parameters of the extraction step (field to parse, parse definition, locale,
 * the tokens and their output fields) under the parse node's step id.
 */
class DMStepParse extends DMStepExtraction {

	public DMStepParse(LinkedHashMap<String, DMField> input_fields) {
		super(input_fields);
		mStep.setAttribute("id", "PARSE");
	}
}
