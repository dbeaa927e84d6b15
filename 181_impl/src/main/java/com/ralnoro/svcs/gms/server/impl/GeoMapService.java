/*
 * Published implementation of GeoMapServiceInterface that hands getGMLData's arguments unchanged
 * to the injected GMSExecutor and returns its GML string; setGMSExecutor must be called before any
 * request.
 */
package com.ralnoro.svcs.gms.server.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.gms.client.GMSExceptionHolder;
import com.ralnoro.svcs.gms.client.GeoMapServiceInterface;

@Publishable(interfaces=GeoMapServiceInterface.class)
public class GeoMapService implements GeoMapServiceInterface {
	
	private GMSExecutor _executor;
	
	public void setGMSExecutor(GMSExecutor executor) {
		_executor = executor;
	}
	
	@Override
	public String getGMLData(String name, String location, String subset, String id, String projection, Integer xRes, Integer yRes) throws GMSExceptionHolder {
		String result = _executor.execute(name, location, subset, id, projection, xRes, yRes);
		return result;
	}
	
}
