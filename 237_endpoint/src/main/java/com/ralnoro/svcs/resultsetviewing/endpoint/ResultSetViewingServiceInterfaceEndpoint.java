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
 * This class contains Spring WS "Endpoint" implementations for the ResultSetViewingServiceInterface interface.
 */
@EndpointSecureOptional
public class ResultSetViewingServiceInterfaceEndpoint
{
    /** The impl object */
    private ResultSetViewingServiceInterface resultSetViewingServiceInterface;

    /**
     * Set the resultSetViewingServiceInterface impl
     * @param resultSetViewingServiceInterface the ref to set
     */
    public void setResultSetViewingServiceInterface(ResultSetViewingServiceInterface resultSetViewingServiceInterface)
    {
        // The impl is injected here. Until it is set, every operation fails with a
        // NullPointerException when it reaches the impl call.
        this.resultSetViewingServiceInterface = resultSetViewingServiceInterface;
    }

    /**
     * Operation acceptsURI
     * @param uRIElem SAS http URI for the service 
     * 
     * @return true if this interface can be used to connect to the DataSet refered to by the URI.
     * @throws ResultSetViewingServiceExceptionHolder if the service operation fails
     */
    @Action(value = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewingServiceInterface/acceptsURI")
    @PayloadRoot(localPart = "AcceptsURIResultSetViewingServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}AcceptsURIResultSetViewingServiceInterfaceRequest")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}AcceptsURIResultSetViewingServiceInterfaceResponse")
    public JAXBElement<Boolean> acceptsURI(JAXBElement<String> uRIElem)
    throws ResultSetViewingServiceExceptionHolder
    {
        // acceptsURI only answers a question, so it neither clears nor reads the stateful id
        // holders. Its reply is built by ObjectFactory rather than by hand.
        String uRI = uRIElem.getValue();
        boolean ret = this.resultSetViewingServiceInterface.acceptsURI(uRI);
        JAXBElement<Boolean> retDoc = new ObjectFactory().createAcceptsURI(ret);
        return retDoc;
    }

    /**
     * Operation connect
     * @param objElem DataSourceType from which to establish a connection 
     * 
     * @return an id which the client may use to further manipulate this connection.
     * @throws ResultSetViewingServiceExceptionHolder if the service operation fails
     */
    @Action(value = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewingServiceInterface/connect")
    @PayloadRoot(localPart = "DataSource", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ConnectResultSetViewingServiceInterfaceResponse")
    public JAXBElement<String> connect(JAXBElement<DataSourceType> objElem)
    throws ResultSetViewingServiceExceptionHolder
    {
        // The payload root is the DataSource element itself, in the namespace without the
        // "-generated" suffix. There is no request wrapper element, so no RequestSchemaElement is
        // declared.
        DataSourceType obj = objElem.getValue();
        // The id holder is cleared before the impl call, not after it, so the call always starts
        // with it empty.
        StatefulServiceIdHolder.clear();
        // Any value the impl returns is ignored. The new connection's id is taken from
        // StatefulServiceResultIdHolder, so it can only be read after this call.
        resultSetViewingServiceInterface.connect(obj);
        // Read the result id before clearing the holder; clearing first would lose the id. If the
        // impl throws, neither line runs and the exception propagates unchanged.
        String retElem = StatefulServiceResultIdHolder.getId();
        StatefulServiceResultIdHolder.clear();
        // Map the object id to this service instance
        URI uri = StickyRandomPolicy.getRandomChoice();
        // With no sticky choice, the id is still returned to the client but is not mapped to a
        // service instance in the session.
        if ( null != uri ) {
            SessionUtils.putObjectInSession( retElem, uri.toString() );
        }
        // connect, connectToDefaultDataSource, connectToDefaultServer, retrieveConnection and
        // retrieveConnectionWithProperties all reply with the same element name,
        // DatabaseConnectionInterfaceId. The scope is null, so the element is a global one.
        JAXBElement<String> retDoc = new JAXBElement<String>(
        new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated", "DatabaseConnectionInterfaceId"),
        String.class, null, retElem);
        return retDoc;
    }

    /**
     * Operation connectToDefaultDataSource
     * 
     * @return an id which the client may use to further manipulate this connection.
     * @throws ResultSetViewingServiceExceptionHolder if the service operation fails
     */
    @Action(value = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewingServiceInterface/connectToDefaultDataSource")
    @PayloadRoot(localPart = "ConnectToDefaultDataSourceResultSetViewingServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ConnectToDefaultDataSourceResultSetViewingServiceInterfaceRequest")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ConnectToDefaultDataSourceResultSetViewingServiceInterfaceResponse")
    public JAXBElement<String> connectToDefaultDataSource()
    throws ResultSetViewingServiceExceptionHolder
    {
        // The order is the same as in connect: clear, call the impl, read the result id, clear it,
        // then map it to the chosen instance.
        StatefulServiceIdHolder.clear();
        resultSetViewingServiceInterface.connectToDefaultDataSource();
        String retElem = StatefulServiceResultIdHolder.getId();
        StatefulServiceResultIdHolder.clear();
        // Map the object id to this service instance
        URI uri = StickyRandomPolicy.getRandomChoice();
        if ( null != uri ) {
            SessionUtils.putObjectInSession( retElem, uri.toString() );
        }
        JAXBElement<String> retDoc = new JAXBElement<String>(
        new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated", "DatabaseConnectionInterfaceId"),
        String.class, null, retElem);
        return retDoc;
    }

    /**
     * Operation connectToDefaultServer
     * @param objElem DataSourcePropertiesType from which to establish a connection 
     * 
     * @return an id which the client may use to further manipulate this object.
     * @throws ResultSetViewingServiceExceptionHolder if the service operation fails
     */
    @Action(value = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewingServiceInterface/connectToDefaultServer")
    @PayloadRoot(localPart = "DataSourceProperties", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ConnectToDefaultServerResultSetViewingServiceInterfaceResponse")
    public JAXBElement<String> connectToDefaultServer(JAXBElement<DataSourcePropertiesType> objElem)
    throws ResultSetViewingServiceExceptionHolder
    {
        // The payload root is the DataSourceProperties element itself, so there is no request
        // wrapper and no RequestSchemaElement.
        DataSourcePropertiesType obj = objElem.getValue();
        StatefulServiceIdHolder.clear();
        resultSetViewingServiceInterface.connectToDefaultServer(obj);
        String retElem = StatefulServiceResultIdHolder.getId();
        StatefulServiceResultIdHolder.clear();
        // Map the object id to this service instance
        URI uri = StickyRandomPolicy.getRandomChoice();
        if ( null != uri ) {
            SessionUtils.putObjectInSession( retElem, uri.toString() );
        }
        JAXBElement<String> retDoc = new JAXBElement<String>(
        new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated", "DatabaseConnectionInterfaceId"),
        String.class, null, retElem);
        return retDoc;
    }

    /**
     * Operation retrieveConnection
     * @param dropBoxKeyElem key for a DataSourceType from which to establish a connection 
     * 
     * @return an id which the client may use to further manipulate this connection.
     * @throws ResultSetViewingServiceExceptionHolder if the service operation fails
     */
    @Action(value = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewingServiceInterface/retrieveConnection")
    @PayloadRoot(localPart = "RetrieveConnectionResultSetViewingServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}RetrieveConnectionResultSetViewingServiceInterfaceRequest")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}RetrieveConnectionResultSetViewingServiceInterfaceResponse")
    public JAXBElement<String> retrieveConnection(JAXBElement<String> dropBoxKeyElem)
    throws ResultSetViewingServiceExceptionHolder
    {
        // The drop-box key is passed on as given; null or empty keys are not checked here.
        String dropBoxKey = dropBoxKeyElem.getValue();
        StatefulServiceIdHolder.clear();
        resultSetViewingServiceInterface.retrieveConnection(dropBoxKey);
        String retElem = StatefulServiceResultIdHolder.getId();
        StatefulServiceResultIdHolder.clear();
        // Map the object id to this service instance
        URI uri = StickyRandomPolicy.getRandomChoice();
        if ( null != uri ) {
            SessionUtils.putObjectInSession( retElem, uri.toString() );
        }
        JAXBElement<String> retDoc = new JAXBElement<String>(
        new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated", "DatabaseConnectionInterfaceId"),
        String.class, null, retElem);
        return retDoc;
    }

    /**
     * Operation retrieveConnectionWithProperties
     * @param dropBoxKeyElem key for a DataSourceType from which to establish a connection 
     * @param dataSourcePropertiesElem properties to apply to the connection 
     * 
     * @return an id which the client may use to further manipulate this connection.
     * @throws ResultSetViewingServiceExceptionHolder if the service operation fails
     */
    @Action(value = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewingServiceInterface/retrieveConnectionWithProperties")
    @PayloadRoot(localPart = "RetrieveConnectionWithPropertiesResultSetViewingServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}RetrieveConnectionWithPropertiesResultSetViewingServiceInterfaceRequest")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}RetrieveConnectionWithPropertiesResultSetViewingServiceInterfaceResponse")
    public JAXBElement<String> retrieveConnectionWithProperties(JAXBElement<String> dropBoxKeyElem, JAXBElement<DataSourcePropertiesType> dataSourcePropertiesElem)
    throws ResultSetViewingServiceExceptionHolder
    {
        // Both values are unwrapped before any holder is cleared. A missing element throws a
        // NullPointerException before either holder or the impl is touched.
        String dropBoxKey = dropBoxKeyElem.getValue();
        DataSourcePropertiesType dataSourceProperties = dataSourcePropertiesElem.getValue();
        StatefulServiceIdHolder.clear();
        resultSetViewingServiceInterface.retrieveConnectionWithProperties(dropBoxKey,dataSourceProperties);
        String retElem = StatefulServiceResultIdHolder.getId();
        StatefulServiceResultIdHolder.clear();
        // Map the object id to this service instance
        URI uri = StickyRandomPolicy.getRandomChoice();
        if ( null != uri ) {
            SessionUtils.putObjectInSession( retElem, uri.toString() );
        }
        JAXBElement<String> retDoc = new JAXBElement<String>(
        new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated", "DatabaseConnectionInterfaceId"),
        String.class, null, retElem);
        return retDoc;
    }

    /**
     * Operation retrieveResultSetViewer
     * @param dropBoxKeyElem key for a ResultSetViewer 
     * 
     * @return an id which the client may use to further manipulate this viewer.
     * @throws ResultSetViewingServiceExceptionHolder if the service operation fails
     */
    @Action(value = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewingServiceInterface/retrieveResultSetViewer")
    @PayloadRoot(localPart = "RetrieveResultSetViewerResultSetViewingServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}RetrieveResultSetViewerResultSetViewingServiceInterfaceRequest")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}RetrieveResultSetViewerResultSetViewingServiceInterfaceResponse")
    public JAXBElement<String> retrieveResultSetViewer(JAXBElement<String> dropBoxKeyElem)
    throws ResultSetViewingServiceExceptionHolder
    {
        // A viewer is retrieved through the same holder sequence as a connection.
        String dropBoxKey = dropBoxKeyElem.getValue();
        StatefulServiceIdHolder.clear();
        resultSetViewingServiceInterface.retrieveResultSetViewer(dropBoxKey);
        String retElem = StatefulServiceResultIdHolder.getId();
        StatefulServiceResultIdHolder.clear();
        // Map the object id to this service instance
        URI uri = StickyRandomPolicy.getRandomChoice();
        if ( null != uri ) {
            SessionUtils.putObjectInSession( retElem, uri.toString() );
        }
        // This is the only operation that replies with ResultSetViewerInterfaceId. The viewer id
        // is still read, cleared and mapped to the session the same way as a connection id.
        JAXBElement<String> retDoc = new JAXBElement<String>(
        new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated", "ResultSetViewerInterfaceId"),
        String.class, null, retElem);
        return retDoc;
    }

}
