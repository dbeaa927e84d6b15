/*
 * Adds no fields to JobParametersImpl, giving DataJobVariables a concrete, serializable type.
 */
package com.ralnoro.svcs.dmserver.client.impl;

import com.ralnoro.svcs.dmserver.client.DataJobVariables;

public class DataJobVariablesImpl extends JobParametersImpl implements DataJobVariables {

	private static final long serialVersionUID = 1L;
	
	
}
