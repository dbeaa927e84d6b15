/*
 * Concrete ProcessJobParameters type; all its state, data tables and variable names, comes from
 * ProcessParametersImpl.
 */
package com.ralnoro.svcs.dmserver.client.impl;

import com.ralnoro.svcs.dmserver.client.ProcessJobParameters;

public class ProcessJobParametersImpl extends ProcessParametersImpl implements ProcessJobParameters {

	private static final long serialVersionUID = 1L;

}
