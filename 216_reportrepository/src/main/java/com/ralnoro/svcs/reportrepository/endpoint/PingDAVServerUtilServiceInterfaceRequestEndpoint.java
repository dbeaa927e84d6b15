/*
 * Pings a DAV server for a directory path URL through the injected util service and returns the
 * boolean outcome as the ping result of a new response element. The service must be set through
 * the setter before a request is handled, as invokeInternal uses it without a null check.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.UtilServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;
import com.ralnoro.svcs.reportrepository.client.domain.PingDAVServerUtilServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.PingDAVServerUtilServiceInterfaceResponseType;

import javax.xml.bind.JAXBElement;

public class PingDAVServerUtilServiceInterfaceRequestEndpoint extends
        AbstractMarshallingPayloadEndpoint {

	private UtilServiceInterface utilServiceInterface;
	
	public void setUtilServiceInterface(
			UtilServiceInterface utilServiceInterface) {
		this.utilServiceInterface = utilServiceInterface;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Object invokeInternal(Object obj) throws Exception {
		JAXBElement<?> schemaTypeElem = (JAXBElement<?>)obj;
		PingDAVServerUtilServiceInterfaceRequestType schemaType = (PingDAVServerUtilServiceInterfaceRequestType)schemaTypeElem.getValue();
		final String dirPathUrl = schemaType.getDirPathUrl();
		final boolean ret = this.utilServiceInterface.pingDAVServer(dirPathUrl);
		final PingDAVServerUtilServiceInterfaceResponseType retArg = new ObjectFactory().createPingDAVServerUtilServiceInterfaceResponseType();
		// A false ping result is sent back as a normal response; only an exception thrown by the
		// service ends the request differently.
		retArg.setPingResult(ret);
		final JAXBElement<PingDAVServerUtilServiceInterfaceResponseType> retArgElem = new ObjectFactory().createPingDAVServerUtilServiceInterfaceResponse(retArg);
		return retArgElem;
	}
}
