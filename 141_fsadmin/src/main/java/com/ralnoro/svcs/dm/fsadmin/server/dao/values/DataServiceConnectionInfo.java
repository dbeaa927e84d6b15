/*
 * Pairs a data service with the driver type used to reach it. Both are fixed at construction and
 * read back through getters.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.values;

import com.ralnoro.svcs.dm.fsadmin.client.model.IDataService;
import com.ralnoro.svcs.dm.fsadmin.client.model.values.DriverType;
import com.ralnoro.svcs.dm.fsadmin.client.model.values.DriverTypeValues;

public class DataServiceConnectionInfo
{
	private IDataService _dataService;
	private DriverType _driverType;
	
	public DataServiceConnectionInfo()
	{
		// The no-argument form means no service and driver type NONE, so getDataService returns
		// null.
		this(null, DriverTypeValues.NONE);
	}
	
	public DataServiceConnectionInfo(IDataService inDataService, DriverType inDriverType)
	{
		_dataService = inDataService;
		_driverType = inDriverType;
	}
	
	public IDataService getDataService()
	{
		return _dataService;
	}
	
	public DriverType getDriverType()
	{
		return _driverType;
		
	}
	

}
