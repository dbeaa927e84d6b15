/*
 * Routes incoming SOAP requests, matched by payload root element and action, to the injected
 * result-set-viewing service, and wraps each answer as a JAXB element. Every operation unwraps its
 * JAXBElement arguments, calls the service method of the same name and builds a response. All
 * operations except acceptsURI follow one sequence: clear StatefulServiceIdHolder, call the
 * service, read and then clear the id left in StatefulServiceResultIdHolder, store the chosen
 * server's URI in the session under that id when StickyRandomPolicy supplies one, and return the
 * id. The service field must be set through the setter before a request arrives, or each operation
 * fails with a NullPointerException at its service call.
 */
package com.ralnoro.svcs.resultsetviewing.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.commons.webservice.impl.annotation.EndpointSecureOptional;
import com.ralnoro.svcs.commons.webservice.impl.annotation.RequestSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.ResponseSchemaElement;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceInterface;
import com.ralnoro.svcs.resultsetviewing.types.DataSourcePropertiesType;
import com.ralnoro.svcs.resultsetviewing.types.DataSourceType;
import com.ralnoro.svcs.resultsetviewing.types.ObjectFactory;

import java.net.URI;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import org.springframework.ws.server.endpoint.annotation.PayloadRoot;
import org.springframework.ws.soap.addressing.server.annotation.Action;

/**
 *  Endpoint for the ResultSetViewingServiceInterface interface.
 *
 *  Each operation implemented here represents the entry point for the incomming
 *  SOAP message. Based on the @PayloadRoot and @Action annotation in the
 *  request template, when the engine finds one request that matches the
 *  definition here, the operation within this class will be invoked. Where
 *  specified, the implementation of this function will call the corresponding
 *  method defined in the appropriate service.
 *
 *  Each operation below is annotated with:
 *  - an operation name.
 *  - the namespace the operation is in.
 *  - The name of the request schema element.
 *  - The name of the response schema element.
 *
*/

@EndpointSecureOptional
public class ResultSetViewingServiceInterfaceEndpoint {

    /**
     * Shared by every operation and stays null until the setter runs; the endpoint keeps no other
     * instance state.
     */
    private ResultSetViewingServiceInterface resultSetViewingServiceInterface;

    /**
     * Setter injection is the only way the service is supplied, since the class declares no
     * constructor that takes it.
     */
    public void setResultSetViewingServiceInterface(
            ResultSetViewingServiceInterface service) {
        resultSetViewingServiceInterface = service;
    }

    /**
     * The one operation that touches neither id holder nor the session; the service's boolean is
     * passed straight back.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewingServiceInterface/acceptsURI")
    @PayloadRoot(localPart = "AcceptsURIResultSetViewingServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}AcceptsURIResultSetViewingServiceInterfaceRequest")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}AcceptsURIResultSetViewingServiceInterfaceResponse")
    public JAXBElement<Boolean> acceptsURI(
            javax.xml.bind.JAXBElement<String> URIElem)
            throws ResultSetViewingServiceExceptionHolder {
        // Just get the one argument.
        String URI = URIElem.getValue();
        
        // A null URIElem throws NullPointerException at getValue above, before the service is
        // reached.
        boolean ret = resultSetViewingServiceInterface.acceptsURI(URI);

        // ObjectFactory supplies the response element name here, so unlike the connection
        // operations no QName is built by hand.
        JAXBElement<Boolean> retDoc = new ObjectFactory().createAcceptsURI(ret);
        return retDoc;
    }

    /**
     * Matched on the DataSource type element in the non-generated namespace rather than on a
     * generated request wrapper, and no RequestSchemaElement annotation is given.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewingServiceInterface/connect")
    @PayloadRoot(localPart = "DataSource", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ConnectResultSetViewingServiceInterfaceResponse")
    public JAXBElement<String> connect(
            javax.xml.bind.JAXBElement<DataSourceType> objElem)
            throws ResultSetViewingServiceExceptionHolder {
        // Just get the one argument.
        DataSourceType obj = objElem.getValue();
        
        // Cleared before the service call so no id set earlier is in the holder while the service
        // runs; each connection operation below repeats this clear, call, read, clear order.
        StatefulServiceIdHolder.clear();
        
        // Any value the service returns is ignored; the id sent back is the one read from
        // StatefulServiceResultIdHolder afterwards.
        resultSetViewingServiceInterface.connect(obj);

        // Must come after the service call and before the clear below; swapping the two lines
        // would return the cleared holder's value instead of the new id.
        String retElem = StatefulServiceResultIdHolder.getId();
        // Clearing right after the read leaves no result id in the holder for the next operation
        // that uses it.
        StatefulServiceResultIdHolder.clear();
        // check if the sticky-random loadbalance policy is active.
        // If so we need to remember the server that responded.
        URI uri = StickyRandomPolicy.getRandomChoice();
        // A null URI leaves the session untouched and only the id is returned.
        if ( uri != null ) {
        	// The entry is keyed by the same id the client receives, with the URI stored as a
        	// string, so the stored server is tied to that id.
        	SessionUtils.putObjectInSession(retElem, uri.toString());
        }
        // The element has a null scope and the name DatabaseConnectionInterfaceId in the generated
        // namespace; connect, the two default-connection operations and both retrieveConnection
        // operations all use this name.
        JAXBElement<String> retDoc = new JAXBElement<String>(new QName(
                "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated",
                "DatabaseConnectionInterfaceId"), String.class, null, retElem);
        return retDoc;
    }

    /**
     * Takes no arguments, so there is nothing to unwrap; the rest matches connect.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewingServiceInterface/connectToDefaultDataSource")
    @PayloadRoot(localPart = "ConnectToDefaultDataSourceResultSetViewingServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ConnectToDefaultDataSourceResultSetViewingServiceInterfaceRequest")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ConnectToDefaultDataSourceResultSetViewingServiceInterfaceResponse")
    public JAXBElement<String> connectToDefaultDataSource()
            throws ResultSetViewingServiceExceptionHolder {
        // Same pre-call clear as in connect, and needed for the same reason.
        StatefulServiceIdHolder.clear();
        // Only the id placed in StatefulServiceResultIdHolder by this call reaches the client.
        resultSetViewingServiceInterface.connectToDefaultDataSource();

        // Read before the clear below, as in connect.
        String retElem = StatefulServiceResultIdHolder.getId();
        StatefulServiceResultIdHolder.clear();
        // check if the sticky-random loadbalance policy is active.
        // If so we need to remember the server that responded.
        URI uri = StickyRandomPolicy.getRandomChoice();
        // Without a URI from StickyRandomPolicy no session entry is written.
        if ( uri != null ) {
        	SessionUtils.putObjectInSession(retElem, uri.toString());
        }
        // Same element name as connect, so clients read one id type from every connection
        // operation.
        JAXBElement<String> retDoc = new JAXBElement<String>(new QName(
                "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated",
                "DatabaseConnectionInterfaceId"), String.class, null, retElem);
        return retDoc;
    }

    /**
     * Like connect, matched on a type element, DataSourceProperties, with no request schema
     * element declared.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewingServiceInterface/connectToDefaultServer")
    @PayloadRoot(localPart = "DataSourceProperties", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ConnectToDefaultServerResultSetViewingServiceInterfaceResponse")
    public JAXBElement<String> connectToDefaultServer(
            javax.xml.bind.JAXBElement<DataSourcePropertiesType> objElem)
            throws ResultSetViewingServiceExceptionHolder {
        // Just get the one argument.
        DataSourcePropertiesType obj = objElem.getValue();
        // A null objElem would already have failed at getValue above, before this clear.
        StatefulServiceIdHolder.clear();

        // The properties object is passed on as unwrapped, without checks here.
        resultSetViewingServiceInterface.connectToDefaultServer(obj);

        // Read then cleared, in the same order as connect.
        String retElem = StatefulServiceResultIdHolder.getId();
        StatefulServiceResultIdHolder.clear();
        // check if the sticky-random loadbalance policy is active.
        // If so we need to remember the server that responded.
        URI uri = StickyRandomPolicy.getRandomChoice();
        // Session is written only when a server URI was chosen.
        if ( uri != null ) {
        	SessionUtils.putObjectInSession(retElem, uri.toString());
        }
        // Response wraps the id as DatabaseConnectionInterfaceId.
        JAXBElement<String> retDoc = new JAXBElement<String>(new QName(
                "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated",
                "DatabaseConnectionInterfaceId"), String.class, null, retElem);
        return retDoc;
    }

    /**
     * Takes a drop box key instead of a data source description; the key is passed to the service
     * as given.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewingServiceInterface/retrieveConnection")
    @PayloadRoot(localPart = "RetrieveConnectionResultSetViewingServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}RetrieveConnectionResultSetViewingServiceInterfaceRequest")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}RetrieveConnectionResultSetViewingServiceInterfaceResponse")
    public JAXBElement<String> retrieveConnection(
            javax.xml.bind.JAXBElement<String> dropBoxKeyElem)
            throws ResultSetViewingServiceExceptionHolder {
        // Just get the one argument.
        String dropBoxKey = dropBoxKeyElem.getValue();

        // Cleared after unwrapping the key, so a null element fails before any holder is touched.
        StatefulServiceIdHolder.clear();        
        resultSetViewingServiceInterface.retrieveConnection(dropBoxKey);

        // The connection id comes from the holder, not from the service call's result.
        String retElem = StatefulServiceResultIdHolder.getId();
        StatefulServiceResultIdHolder.clear();
        // check if the sticky-random loadbalance policy is active.
        // If so we need to remember the server that responded.
        URI uri = StickyRandomPolicy.getRandomChoice();
        // Same optional sticky-server recording as the other connection operations.
        if ( uri != null ) {
        	SessionUtils.putObjectInSession(retElem, uri.toString());
        }
        // Returned under the same DatabaseConnectionInterfaceId name as connect.
        JAXBElement<String> retDoc = new JAXBElement<String>(new QName(
                "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated",
                "DatabaseConnectionInterfaceId"), String.class, null, retElem);
        return retDoc;
    }

    /**
     * The only operation with two payload parts; both are unwrapped before any holder or service
     * call.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewingServiceInterface/retrieveConnectionWithProperties")
    @PayloadRoot(localPart = "RetrieveConnectionWithPropertiesResultSetViewingServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}RetrieveConnectionWithPropertiesResultSetViewingServiceInterfaceRequest")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}RetrieveConnectionWithPropertiesResultSetViewingServiceInterfaceResponse")
    public JAXBElement<String> retrieveConnectionWithProperties(
            javax.xml.bind.JAXBElement<String> dropBoxKeyElem,
            javax.xml.bind.JAXBElement<DataSourcePropertiesType> dataSourcePropertiesElem)
            throws ResultSetViewingServiceExceptionHolder {
        // Get both arguments.
        String dropBoxKey= dropBoxKeyElem.getValue();
        // If either element is null, NullPointerException is thrown here or on the line above,
        // before the holders or the service are touched.
        DataSourcePropertiesType dataSourceProperties= dataSourcePropertiesElem.getValue();
        // Cleared only after both arguments are in hand.
        StatefulServiceIdHolder.clear(); 
        // Both values go to the service in this order: key first, then properties.
        resultSetViewingServiceInterface.retrieveConnectionWithProperties(dropBoxKey, dataSourceProperties);

        // Read before clearing, as in the other connection operations.
        String retElem = StatefulServiceResultIdHolder.getId();
        StatefulServiceResultIdHolder.clear();
        // check if the sticky-random loadbalance policy is active.
        // If so we need to remember the server that responded.
        URI uri = StickyRandomPolicy.getRandomChoice();
        // Only a non-null URI is recorded against the new id.
        if ( uri != null ) {
        	SessionUtils.putObjectInSession(retElem, uri.toString());
        }
        // Same response element name as retrieveConnection.
        JAXBElement<String> retDoc = new JAXBElement<String>(new QName(
                "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated",
                "DatabaseConnectionInterfaceId"), String.class, null, retElem);
        return retDoc;
    }

    /**
     * Follows the connection sequence, but the id it returns is for a result set viewer, not a
     * connection.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewingServiceInterface/retrieveResultSetViewer")
    @PayloadRoot(localPart = "RetrieveResultSetViewerResultSetViewingServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}RetrieveResultSetViewerResultSetViewingServiceInterfaceRequest")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}RetrieveResultSetViewerResultSetViewingServiceInterfaceResponse")
    public JAXBElement<String> retrieveResultSetViewer(
            javax.xml.bind.JAXBElement<String> dropBoxKeyElem)
            throws ResultSetViewingServiceExceptionHolder {
        // Just get the one argument.
        String dropBoxKey = dropBoxKeyElem.getValue();
        // Same pre-call clear as the connection operations.
        StatefulServiceIdHolder.clear(); 
        // The viewer id the client receives is the one this call leaves in
        // StatefulServiceResultIdHolder.
        resultSetViewingServiceInterface.retrieveResultSetViewer(dropBoxKey);

        // Read and cleared in the same order as elsewhere.
        String retElem = StatefulServiceResultIdHolder.getId();
        StatefulServiceResultIdHolder.clear();
        // check if the sticky-random loadbalance policy is active.
        // If so we need to remember the server that responded.
        URI uri = StickyRandomPolicy.getRandomChoice();
        // Sticky server recording works the same for viewer ids as for connection ids.
        if ( uri != null ) {
        	SessionUtils.putObjectInSession(retElem, uri.toString());
        }
        // ResultSetViewerInterfaceId is the only name here that differs from the connection
        // operations, and it is what marks the returned id as a viewer id.
        JAXBElement<String> retDoc = new JAXBElement<String>(new QName(
                "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated",
                "ResultSetViewerInterfaceId"), String.class, null, retElem);
        return retDoc;
    }

}
