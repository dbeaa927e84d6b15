/*
 * Pings the DAV server named in a URL through the static OMRID.pingDAVServer and returns its
 * boolean result, with no repository lookup involved.
 */
package com.ralnoro.svcs.reportrepository.impl;

import com.ralnoro.report.repository.OMRID;
import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.reportrepository.client.UtilServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.ServiceExceptionHolder;

import java.rmi.RemoteException;

import org.apache.log4j.Logger;

public class UtilService extends BaseService 
	implements UtilServiceInterface {

	// Logger
	private final static Logger logger = Logger.getLogger(UtilService.class);

	/*
	 * Pings the DAV Server denoted in the url.
	 */
	public boolean pingDAVServer(String dirPathUrl) 
			throws ServiceExceptionHolder {
		try {
			return OMRID.pingDAVServer(dirPathUrl);
		} catch (ServiceException e) {
			throw convert(e, new ServiceExceptionHolder());
		} catch (RemoteException e) {
			throw convertToRuntime(e);
		}
	}
}
