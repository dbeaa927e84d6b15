package com.ralnoro.svcs.federation.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of running SQL text: one item for each result the statement produced, in order.
 */
public class ResultDefinition extends BaseResult {

	private List<ResultItemDefinition> _resultItems = new ArrayList<ResultItemDefinition>();

	public List<ResultItemDefinition> getResultItems() {
		return _resultItems;
	}

	public void setResultItems(List<ResultItemDefinition> resultItems) {
		_resultItems = resultItems;
	}

}
