/*
 * Plain serializable implementation of IInventoryInfo that keeps every value in a private field.
 * Each setter stores its argument as given and each getter returns it. No setter checks or copies
 * its input. getSpark2OozieConf is the only getter with logic: it returns an empty map when no
 * configuration map has been set. A field read before its setter runs gives null for strings and
 * false for booleans.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import edu.emory.mathcs.backport.java.util.Collections;

import java.io.Serializable;
import java.util.Map;

public class InventoryInfo implements IInventoryInfo, Serializable {



	/**
	 * Fixed version id for Java serialization; changing it makes previously serialized instances
	 * fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = -8265551170531035919L;

	@Override
	public String getOozieUrl() {
		return _oozieUrl;
	}
	@Override
	public void setOozieUrl(String url) {
		_oozieUrl = url;
	}

	@Override
	public String getHiveHost() {
		
		return _hiveHost;
	}

	@Override
	public void setHiveHost(String host) {
		_hiveHost = host;
		
	}

	@Override
	public String getHivePort() {
		return _hivePort;
	}

	@Override
	public void setHivePort(String port) {
		_hivePort = port;
		
	}

	@Override
	public String getImpalaHost() {
		return _impalaHost;
	}

	@Override
	public void setImpalaHost(String host) {
		_impalaHost = host;
		
	}

	@Override
	public String getImpalaPort() {
		return _impalaPort;
	}

	@Override
	public void setImpalaPort(String port) {
		_impalaPort = port;
		
	}
	@Override
	public boolean getImpalaAvailable() {
		return _impalaAvailable;
	}


	@Override
	public void setImpalaAvailable(boolean flag) {
		_impalaAvailable = flag;
	}

	@Override
	public boolean getSparkAvailable() {
		return _sparkAvailable;
	}

	@Override
	public void setSparkAvailable(boolean flag) {
		_sparkAvailable = flag;
	}
	
	@Override
	public boolean getSASDMArchitectAvailable() {
		return _sasdmArchitectAvailable;
	}

	@Override
	public void setSASDMArchitectAvailable(boolean flag) {
		_sasdmArchitectAvailable = flag;
	}	
	
	@Override
	public String getSASDMArchitectLocation() {
		return _sasdmArchitectLocation;
	}

	@Override
	public void setSASDMArchitectLocation(String location) {
		_sasdmArchitectLocation = location;
	}	

	@Override
	public void setSpark2OozieSharelib(String value) {
		_spark2OozieSharelib = value;
	}

	@Override
	public String getSpark2OozieSharelib() {
		return _spark2OozieSharelib;
	}

	@Override
	public void setSpark2OozieSharelibExclude(String exclude) {
		_spark2OozieSharelibExclude = exclude;
	}

	@Override
	public String getSpark2OozieSharelibExclude() {
		return _spark2OozieSharelibExclude;
	}

	@Override
	public void setSpark2OozieLibpath(String value) {
		_spark2OozieLibpath = value;
	}

	@Override
	public String getSpark2OozieLibpath() {
		return _spark2OozieLibpath;
	}

	@Override
	public void setSpark2OozieConfValue(Map<String, String> values) {
		// Stores the caller's map reference, not a copy, so later changes the caller makes to that
		// map show through getSpark2OozieConf. Passing null makes the getter fall back to its
		// empty-map result.
		_spark2OozieConf = values;
	}

	@Override
	public Map<String, String> getSpark2OozieConf() {
		// Null means no configuration was set; returning an empty map lets callers iterate without
		// a null check. The empty map comes from the imported backport Collections class rather
		// than java.util.Collections.
		if (_spark2OozieConf == null) {
			return Collections.emptyMap();
		}
		else {
			// Returns the stored map itself, so changes made through the returned map alter this
			// object's state.
			return _spark2OozieConf;
		}
	}

	@Override
	public void setSpark2OozieUseSystemLibpath(boolean flag) {
		_spark2OozieUseSystemLibpath = flag;
	}

	@Override
	public boolean getSpark2OozieUseSystemLibpath() {
		return _spark2OozieUseSystemLibpath;
	}
	
	@Override
	public boolean getSpark2Available() {
		return _spark2Available;
	}

	@Override
	public void setSpark2Available(boolean spark2Available) {
		_spark2Available = spark2Available;
	}

	@Override
	public void setSpark2SubmitRestful(boolean flag) {
		// The field _spark2Restful backs this setter and getSpark2SubmitRestful despite the
		// different name.
		_spark2Restful = flag;
	}

	@Override
	public boolean getSpark2SubmitRestful() {
		return _spark2Restful;
	}
	/**
	 * Until their setters run, string fields stay null and flags stay false, and the getters
	 * return these defaults unchanged.
	 */
	private String _oozieUrl;
	private String _hiveHost;
	private String _impalaHost;
	private String _hivePort;
	private String _impalaPort;
	private boolean _sparkAvailable;
	private boolean _spark2Available;
	private boolean _impalaAvailable;
	private boolean _sasdmArchitectAvailable;
	private String _sasdmArchitectLocation;

	private String _spark2OozieSharelib;
	private String _spark2OozieSharelibExclude;
	private String _spark2OozieLibpath;

	private boolean _spark2OozieUseSystemLibpath;
	private boolean _spark2Restful;
	
	/**
	 * Left null until setSpark2OozieConfValue runs; getSpark2OozieConf is the only getter that
	 * guards against null.
	 */
	private Map<String, String> _spark2OozieConf;


}
