/*
 * Concrete ProcessServiceParameters type with no state of its own beyond the tables and variable
 * names of ProcessParametersImpl.
 */
package com.ralnoro.svcs.dmserver.client.impl;

import com.ralnoro.svcs.dmserver.client.ProcessServiceParameters;

public class ProcessServiceParametersImpl extends ProcessParametersImpl implements ProcessServiceParameters {

	private static final long serialVersionUID = 1L;

}
