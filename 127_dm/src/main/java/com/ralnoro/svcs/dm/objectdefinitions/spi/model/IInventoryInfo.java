/*
 * Paired accessors for an inventory record: the Oozie URL, Hive and Impala hosts and ports,
 * availability flags for Impala, Spark and SASDMArchitect, and the SASDMArchitect location. Ports
 * are held as strings, so callers parse them before numeric use.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

public interface IInventoryInfo {
	
	public String getOozieUrl();

	public void setOozieUrl(String oozieUrl);

	public String getHiveHost();

	public void setHiveHost(String hiveHost);

	public String getHivePort();

	public void setHivePort(String hivePort);
	
	public String getImpalaHost();
	
	public void setImpalaHost(String impalaHost);
	
	public String getImpalaPort();
	
	public void setImpalaPort(String impalaPort);
	
	public boolean getImpalaAvailable();
	
	public void setImpalaAvailable(boolean isImpalaAvaible);
	
	public boolean getSparkAvailable();
	
	public void setSparkAvailable(boolean isSparkAvaible);
	
	public boolean getSASDMArchitectAvailable();
	
	public void setSASDMArchitectAvailable(boolean isSASDMArchitectAvaible);
	
	public String getSASDMArchitectLocation();
	
	public void setSASDMArchitectLocation(String sASDMArchitectLocation);

}
