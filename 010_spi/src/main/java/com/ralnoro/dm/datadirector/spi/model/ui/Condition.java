package com.ralnoro.dm.datadirector.spi.model.ui;

import java.util.Map;

/**
 * One filter condition of a filter rows transform: its type and the params that type reads.
 */
public class Condition implements ICondition {

	private String _conditionType;
	private Map<String, Object> _params;

	@Override
	public String getConditionType() {
		return _conditionType;
	}

	@Override
	public void setConditionType(String conditionType) {
		_conditionType = conditionType;
	}

	@Override
	public Map<String, Object> getParams() {
		return _params;
	}

	@Override
	public void setParams(Map<String, Object> params) {
		_params = params;
	}
}
