package com.ralnoro.svcs.reportrepository.client;

import com.ralnoro.svcs.reportrepository.client.domain.ServiceExceptionHolder;

/**
 * Helpers of the report repository service.
 */
public interface UtilServiceInterface {

	boolean pingDAVServer(String dirPathUrl) throws ServiceExceptionHolder;
}
