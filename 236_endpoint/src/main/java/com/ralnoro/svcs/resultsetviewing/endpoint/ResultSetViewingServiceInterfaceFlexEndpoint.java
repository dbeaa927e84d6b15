package com.ralnoro.svcs.resultsetviewing.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceFlexInterface;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceInterface;
import com.ralnoro.svcs.resultsetviewing.types.DataSourcePropertiesType;
import com.ralnoro.svcs.resultsetviewing.types.DataSourceType;

import java.net.URI;

/**
 *  Endpoint for the ResultSetViewingServiceInterface interface.
 *
 *  Each operation implemented here represents the entry point for the incomming
 *  AMF message. The operations in this class will be invoked based on the
 *  operation name.  Where specified, the implementation of this function will
 *  call the corresponding method defined in the appropriate service.
 *
*/

public class ResultSetViewingServiceInterfaceFlexEndpoint 
    implements ResultSetViewingServiceFlexInterface {

    /**
     * Injected through setService. Every operation dereferences it, so it must be set before the
     * first call.
     */
    private ResultSetViewingServiceInterface service;

    public void setService(ResultSetViewingServiceInterface service) {
        this.service = service;
    }

    /**
     * AMF counterpart of the SOAP acceptsURI: a plain pass-through with no stateful id or session
     * bookkeeping.
     */
    public boolean acceptsURI(String uRI) throws ResultSetViewingServiceExceptionHolder {

        // call through to the service
        boolean retArg = service.acceptsURI(uRI);

        return retArg;
    }

    public String connect(DataSourceType dataSource) throws ResultSetViewingServiceExceptionHolder {
		// Clears any leftover stateful id first, so the service call cannot run against one from
		// earlier work.
		StatefulServiceIdHolder.clear();
		
        // call through to the service
        service.connect(dataSource);

        // The created object's id comes back through this holder, not as the call's return value.
        // It is read right after the call and then cleared, so it does not carry over.
        String retArgId = StatefulServiceResultIdHolder.getId();
        StatefulServiceResultIdHolder.clear();
        // check if the sticky-random loadbalance policy is active.
        // If so we need to remember the server that responded.
        URI uri = StickyRandomPolicy.getRandomChoice();
        // The server URI is stored in the session under the new id only when the sticky-random
        // policy made a choice. A null choice stores nothing.
        if ( uri != null ) {
        	SessionUtils.putObjectInSession(retArgId, uri.toString());
        }
        // Unlike the SOAP endpoint, the bare id string is returned with no wrapping element.
        return retArgId;
    }

    /**
     * Same clear, call, read-and-clear, sticky-record sequence as connect.
     */
    public String connectToDefaultDataSource() throws ResultSetViewingServiceExceptionHolder {
		StatefulServiceIdHolder.clear();
		
        // call through to the service
        service.connectToDefaultDataSource();

        String retArgId = StatefulServiceResultIdHolder.getId();
        StatefulServiceResultIdHolder.clear();
        // check if the sticky-random loadbalance policy is active.
        // If so we need to remember the server that responded.
        URI uri = StickyRandomPolicy.getRandomChoice();
        if ( uri != null ) {
        	SessionUtils.putObjectInSession(retArgId, uri.toString());
        }
        return retArgId;
    }

    public String connectToDefaultServer(DataSourcePropertiesType dataSourceProperties) throws ResultSetViewingServiceExceptionHolder {
		StatefulServiceIdHolder.clear();
		
        // call through to the service
        service.connectToDefaultServer(dataSourceProperties);

        String retArgId = StatefulServiceResultIdHolder.getId();
        StatefulServiceResultIdHolder.clear();
        // check if the sticky-random loadbalance policy is active.
        // If so we need to remember the server that responded.
        URI uri = StickyRandomPolicy.getRandomChoice();
        if ( uri != null ) {
        	SessionUtils.putObjectInSession(retArgId, uri.toString());
        }
        return retArgId;
    }

    public String retrieveConnection(String dropBoxKey) throws ResultSetViewingServiceExceptionHolder {
		StatefulServiceIdHolder.clear();
		
        // call through to the service
        service.retrieveConnection(dropBoxKey);

        String retArgId = StatefulServiceResultIdHolder.getId();
        StatefulServiceResultIdHolder.clear();
        // check if the sticky-random loadbalance policy is active.
        // If so we need to remember the server that responded.
        URI uri = StickyRandomPolicy.getRandomChoice();
        if ( uri != null ) {
        	SessionUtils.putObjectInSession(retArgId, uri.toString());
        }
        return retArgId;
    }

    public String retrieveConnectionWithProperties(String dropBoxKey, DataSourcePropertiesType dataSourceProperties) throws ResultSetViewingServiceExceptionHolder {
		StatefulServiceIdHolder.clear();
		
        // call through to the service
        service.retrieveConnectionWithProperties(dropBoxKey, dataSourceProperties);

        String retArgId = StatefulServiceResultIdHolder.getId();
        StatefulServiceResultIdHolder.clear();
        // check if the sticky-random loadbalance policy is active.
        // If so we need to remember the server that responded.
        URI uri = StickyRandomPolicy.getRandomChoice();
        if ( uri != null ) {
        	SessionUtils.putObjectInSession(retArgId, uri.toString());
        }
        return retArgId;
    }

    /**
     * Same sequence as connect. The returned id names a result set viewer rather than a
     * connection.
     */
    public String retrieveResultSetViewer(String dropBoxKey) throws ResultSetViewingServiceExceptionHolder {
		StatefulServiceIdHolder.clear();
		
        // call through to the service
        service.retrieveResultSetViewer(dropBoxKey);

        String retArgId = StatefulServiceResultIdHolder.getId();
        StatefulServiceResultIdHolder.clear();
        // check if the sticky-random loadbalance policy is active.
        // If so we need to remember the server that responded.
        URI uri = StickyRandomPolicy.getRandomChoice();
        if ( uri != null ) {
        	SessionUtils.putObjectInSession(retArgId, uri.toString());
        }
        return retArgId;
    }

}
