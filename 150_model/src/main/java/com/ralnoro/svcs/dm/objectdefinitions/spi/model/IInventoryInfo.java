/*
 * Declares a holder for a cluster's service endpoints, feature flags and options for submitting
 * Spark2 jobs through Oozie. Each value has its own get and set pair, so a caller can fill an
 * instance and other code can read it later. No order of calls is required.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import java.util.Map;

public interface IInventoryInfo {
	
	public String getOozieUrl();
	public void setOozieUrl(String url);
	
	public String getHiveHost();
	public void setHiveHost(String host);
	
	/**
	 * Ports are kept as strings, so any caller that needs a number must parse the value itself.
	 */
	public String getHivePort();
	public void setHivePort(String port);
	
	public String getImpalaHost() ;
	public void setImpalaHost(String host);

	public String getImpalaPort();
	public void setImpalaPort(String port);
	
	/**
	 * Availability is carried as plain booleans with get-style readers rather than is-style
	 * readers.
	 */
	public boolean getImpalaAvailable();
	public void setImpalaAvailable(boolean flag);
	
	public boolean getSparkAvailable();
	public void setSparkAvailable(boolean flag);
	public boolean getSpark2Available();
	public void setSpark2Available(boolean flag);

	public boolean getSASDMArchitectAvailable();
	public void setSASDMArchitectAvailable(boolean flag);
	
	public String getSASDMArchitectLocation();
	public void setSASDMArchitectLocation(String location);

	public void setSpark2OozieSharelib(String value);
	public String getSpark2OozieSharelib();

	public void setSpark2OozieSharelibExclude(String exclude);
	public String getSpark2OozieSharelibExclude();

	public void setSpark2OozieLibpath(String value);
	public String getSpark2OozieLibpath();

	public void setSpark2OozieUseSystemLibpath(boolean flag);
	public boolean getSpark2OozieUseSystemLibpath();

	/**
	 * The setter is named setSpark2OozieConfValue and its reader getSpark2OozieConf, but they form
	 * one pair over a map from string keys to string values.
	 */
	public void setSpark2OozieConfValue(Map<String, String> values);
	public Map<String, String> getSpark2OozieConf();

	public void setSpark2SubmitRestful(boolean flag);	
	public boolean getSpark2SubmitRestful();	

}
