/*
 * Holds what the installation reports: an Oozie URL, Hive and Impala hosts and ports, three
 * availability flags and one location string. Each accessor reads or writes its field directly
 * without checks, so values stay null or false until they are set.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import java.io.Serializable;

/**
 * Access information related to the data management system relative to its installation.
 * 
 *
 */
public class InventoryInfo implements IInventoryInfo, Serializable {

	/**
	 * Fixed serialization id; changing it breaks the deserialization of instances stored earlier.
	 */
	private static final long serialVersionUID = -8265551170531035919L;
	
	private String _oozieUrl;
	private String _hiveHost;
	private String _impalaHost;
	/**
	 * Ports are kept as strings, so nothing here checks that they are numbers or in range.
	 */
	private String _hivePort;
	private String _impalaPort;
	/**
	 * Unset flags default to false, which reads as not available.
	 */
	private boolean _sparkAvailable;
	private boolean _impalaAvailable;
	private boolean _sasdmArchitectAvailable;
	/**
	 * Nothing links this to _sasdmArchitectAvailable, so a location may be set while that flag is
	 * false.
	 */
	private String _sasdmArchitectLocation;

	/**
	 * Initialize a new instance of this class.
	 */
	public InventoryInfo() {
		
	}
  
	@Override
	public String getOozieUrl(){ 
		
		return _oozieUrl;
	}
	
	@Override
	public void setOozieUrl(String value){
		
		_oozieUrl = value;		
	}
	 
	@Override
	public String getHiveHost(){
		
		return _hiveHost;
	}
	
	@Override
	public void setHiveHost(String value){
		
		_hiveHost = value;		
	}

	@Override
	public String getHivePort(){
		
		return _hivePort;
	}
	
	@Override
	public void setHivePort(String value){
		
		_hivePort = value;		
	}
	
	@Override
	public String getImpalaHost(){
		
		return _impalaHost;
	}
	
	@Override
	public void setImpalaHost(String value){
		
		_impalaHost = value;		
	}	
	
	@Override
	public String getImpalaPort(){
		
		return _impalaPort;
	}
	
	@Override
	public void setImpalaPort(String value){
		
		_impalaPort = value;		
	}
	
	@Override
	public boolean getImpalaAvailable() {
		
		return _impalaAvailable;
	}
	
	@Override
	public void setImpalaAvailable(boolean value) {
		
		_impalaAvailable = value;
	}	
	
	@Override
	public boolean getSparkAvailable() {
		
		return _sparkAvailable;
	}
	
	@Override
	public void setSparkAvailable(boolean value) {
		
		_sparkAvailable = value;
	}
	
	@Override
	public boolean getSASDMArchitectAvailable() {
		
		return _sasdmArchitectAvailable;
	}
	
	@Override
	public void setSASDMArchitectAvailable(boolean value) {
		
		_sasdmArchitectAvailable = value;

	}
	
	@Override
	public String getSASDMArchitectLocation() {
		
		return _sasdmArchitectLocation;
	}
	
	@Override
	public void setSASDMArchitectLocation(String value) {
		
		_sasdmArchitectLocation = value;

	}
}
