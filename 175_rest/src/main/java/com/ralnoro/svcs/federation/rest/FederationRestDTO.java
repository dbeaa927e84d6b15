package com.ralnoro.svcs.federation.rest;

import com.ralnoro.svcs.federation.rest.core.FederationRestCoreDTO;

import java.util.Properties;

/**
 * Data Transfer Object for Federation Rest Controllers.
 * 
 * Please refer to the base class for method level documentation
 */
public class FederationRestDTO extends FederationRestCoreDTO {
	
	/**
	 * Empty Constructor
	 *
	 */
	public FederationRestDTO() {
		super();
	}
	
	/**
	 * Constructor
	 *
	 */
	public FederationRestDTO(Properties prop) {
		// Passes the properties unchanged to the base class; this class adds no state.
		super(prop);
	}
}
