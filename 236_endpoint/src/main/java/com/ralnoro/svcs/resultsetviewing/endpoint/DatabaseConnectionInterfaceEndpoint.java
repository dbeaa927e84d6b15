package com.ralnoro.svcs.resultsetviewing.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.commons.webservice.impl.annotation.EndpointSecureOptional;
import com.ralnoro.svcs.commons.webservice.impl.annotation.RequestSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.ResponseSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.StatefulSchemaElement;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder;
import com.ralnoro.svcs.resultsetviewing.client.DatabaseConnectionInterface;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.types.DataSourceType;
import com.ralnoro.svcs.resultsetviewing.types.DatabaseMetadataType;
import com.ralnoro.svcs.resultsetviewing.types.IntegerListType;
import com.ralnoro.svcs.resultsetviewing.types.ObjectFactory;
import com.ralnoro.svcs.resultsetviewing.types.StringListType;
import com.ralnoro.svcs.resultsetviewing.types.WarningListType;

import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import org.springframework.ws.server.endpoint.annotation.PayloadRoot;
import org.springframework.ws.soap.addressing.server.annotation.Action;

/** WS Implementation of DatabaseConnectionInterface service
  */
@EndpointSecureOptional()
public class DatabaseConnectionInterfaceEndpoint 
{
	/** Delegate that performs the actual work
	  */
	private DatabaseConnectionInterface databaseConnectionInterface;

	/**
	 * Setter injection. Every endpoint method calls this delegate, so it must be set before the
	 * first request arrives, or the delegate call throws NullPointerException.
	 */
	public void setDatabaseConnectionInterface(DatabaseConnectionInterface databaseConnectionInterface) {
		this.databaseConnectionInterface = databaseConnectionInterface;
	}

  /** Get the data source for this connection

    * 
    * @return
    *          Wrapped description of the datasource 
    */
  @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/getDataSource")
  @PayloadRoot(localPart="GetDataSourceDatabaseConnectionInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
  @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetDataSourceDatabaseConnectionInterfaceRequest")
  @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
  public JAXBElement<DataSourceType> getDataSource(
    String databaseConnectionInterfaceId
    ) 
  {
    // Every operation runs the same steps in order: publish the stateful id, restore the routing
    // target recorded for it, call the delegate, then clear the id. The delegate methods take no
    // id argument, so the holder is the only way the id reaches them, and it must be set before
    // the call.
    StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
    // The session maps an id to the string form of a URI. The create methods below store exactly
    // uri.toString() under each new id, which is why this value is cast to String. A null result
    // means no target was recorded for this id, and no target is set for this request.
    String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
    if (uriStr != null) {
        try {
            // A stored string that is not a valid URI ends the request with a RuntimeException
            // carrying the raw string. In that case the delegate is never called.
            URI uri = new URI(uriStr);
            // The target must be set before the delegate call. This lets the sticky policy route
            // the call to the URI that was picked when this id was created, instead of making a
            // fresh choice.
            StickyRandomPolicy.setSelectionTarget(uri);
        } catch (URISyntaxException e) {
            throw new RuntimeException("Syntax error in URI: " + uriStr, e);
        }
    }
      
    // The delegate gets no arguments. The connection it acts on is the one named by the id
    // published above.
    DataSourceType ret = databaseConnectionInterface.getDataSource(
      
      
    );
    
    // Cleared after the delegate returns so that a later request does not see this id.
    StatefulServiceIdHolder.clear();


    // The ObjectFactory method supplies the response element name. The data source is wrapped as
    // returned.
    JAXBElement<DataSourceType> retElem = new ObjectFactory().createDataSource(ret);
    return retElem;
  }

  /** Get the metadata for the connected database

    * 
    * @return
    *          Wrapped description of the database metadata 
    */
  @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/getDatabaseMetadata")
  @PayloadRoot(localPart="GetDatabaseMetadataDatabaseConnectionInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
  @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetDatabaseMetadataDatabaseConnectionInterfaceRequest")
  @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
  public JAXBElement<DatabaseMetadataType> getDatabaseMetadata(
    String databaseConnectionInterfaceId
    ) 
    throws 
      ResultSetViewingServiceExceptionHolder
  {
    // Same sequence as getDataSource: id, then routing target, then delegate.
    StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
    String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
    if (uriStr != null) {
        try {
            URI uri = new URI(uriStr);
            StickyRandomPolicy.setSelectionTarget(uri);
        } catch (URISyntaxException e) {
            throw new RuntimeException("Syntax error in URI: " + uriStr, e);
        }
    }
      
    // A ResultSetViewingServiceExceptionHolder thrown by the delegate passes out of this method
    // unchanged.
    DatabaseMetadataType ret = databaseConnectionInterface.getDatabaseMetadata(
      
      
    );
    
    StatefulServiceIdHolder.clear();


    // Wrapped by ObjectFactory, so the element name comes from the generated factory rather than
    // from an annotation here.
    JAXBElement<DatabaseMetadataType> retElem = new ObjectFactory().createDatabaseMetadata(ret);
    return retElem;
  }

  /** Hint to service as to whether rows are viewed in this result set

    * 
    * @param viewByRow
    *          Whether views are by row or column 
    */
  @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/setViewByRow")
  @PayloadRoot(localPart="SetViewByRowDatabaseConnectionInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
  @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}SetViewByRowDatabaseConnectionInterfaceRequest")
  @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
  public void setViewByRow(
    String databaseConnectionInterfaceId , 
    JAXBElement<Boolean> viewByRowElem
    ) 
  {
    // The value is unwrapped before any stateful setup. A request without this element fails here,
    // before the id is published.
    Boolean viewByRow = viewByRowElem.getValue();
    StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
    // The routing lookup uses the connection id, not the flag. The hint goes to the same target as
    // every other call on this connection.
    String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
    if (uriStr != null) {
        try {
            URI uri = new URI(uriStr);
            StickyRandomPolicy.setSelectionTarget(uri);
        } catch (URISyntaxException e) {
            throw new RuntimeException("Syntax error in URI: " + uriStr, e);
        }
    }
      
    // The unwrapped flag is forwarded as is. This endpoint returns nothing and wraps no response.
    databaseConnectionInterface.setViewByRow(viewByRow);
    
    StatefulServiceIdHolder.clear();


  }

  /** Hint to service as to whether rows are viewed in this result set

    * 
    * @return
    *          true when the user is viewing by rows, otherwise false 
    */
  @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/isViewByRow")
  @PayloadRoot(localPart="IsViewByRowDatabaseConnectionInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
  @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}IsViewByRowDatabaseConnectionInterfaceRequest")
  @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
  @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}IsViewByRowDatabaseConnectionInterfaceResponse")
  public JAXBElement<Boolean> isViewByRow(
    String databaseConnectionInterfaceId
    ) 
  {
    // Read-only counterpart of setViewByRow. It uses the same routing, so it reads the flag from
    // the target that stored it.
    StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
    String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
    if (uriStr != null) {
        try {
            URI uri = new URI(uriStr);
            StickyRandomPolicy.setSelectionTarget(uri);
        } catch (URISyntaxException e) {
            throw new RuntimeException("Syntax error in URI: " + uriStr, e);
        }
    }
      
    // Held in a primitive boolean, so a normal return always yields true or false in the response,
    // never nil.
    boolean ret = databaseConnectionInterface.isViewByRow(
      
      
    );
    
    StatefulServiceIdHolder.clear();


    // The response element name is decided by the ObjectFactory method.
    JAXBElement<Boolean> retDoc = new ObjectFactory().createViewByRow(ret);
    return retDoc;
  }

  /** Hint to service as to whether columns are viewed in this result set

    * 
    */
  @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/setViewByColumn")
  @PayloadRoot(localPart="SetViewByColumnDatabaseConnectionInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
  @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}SetViewByColumnDatabaseConnectionInterfaceRequest")
  @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
  public void setViewByColumn(
    String databaseConnectionInterfaceId , 
    JAXBElement<Boolean> viewByColumnElem
    ) 
  {
    // Unwrapped before the id is published, as in setViewByRow. A missing element fails before any
    // stateful setup.
    Boolean viewByColumn = viewByColumnElem.getValue();
    StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
    String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
    if (uriStr != null) {
        try {
            URI uri = new URI(uriStr);
            StickyRandomPolicy.setSelectionTarget(uri);
        } catch (URISyntaxException e) {
            throw new RuntimeException("Syntax error in URI: " + uriStr, e);
        }
    }
      
    // The column flag is forwarded on its own. Nothing here ties it to the row flag; any relation
    // between the two lives in the delegate.
    databaseConnectionInterface.setViewByColumn(viewByColumn);
    
    StatefulServiceIdHolder.clear();


  }

  /** Hint to service as to whether columns are viewed in this result set

    * 
    * @return
    *          true when the user is viewing by columns, otherwise false 
    */
  @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/isViewByColumn")
  @PayloadRoot(localPart="IsViewByColumnDatabaseConnectionInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
  @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}IsViewByColumnDatabaseConnectionInterfaceRequest")
  @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
  @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}IsViewByColumnDatabaseConnectionInterfaceResponse")
  public JAXBElement<Boolean> isViewByColumn(
    String databaseConnectionInterfaceId
    ) 
  {
    // Same id-then-target sequence. The answer comes from the target recorded for this connection
    // id.
    StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
    String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
    if (uriStr != null) {
        try {
            URI uri = new URI(uriStr);
            StickyRandomPolicy.setSelectionTarget(uri);
        } catch (URISyntaxException e) {
            throw new RuntimeException("Syntax error in URI: " + uriStr, e);
        }
    }
      
    // Primitive boolean, so a normal return always gives true or false.
    boolean ret = databaseConnectionInterface.isViewByColumn(
      
      
    );
    
    StatefulServiceIdHolder.clear();


    // The wrapped element name comes from createViewByColumn in the generated factory.
    JAXBElement<Boolean> retDoc = new ObjectFactory().createViewByColumn(ret);
    return retDoc;
  }

  /** Execute the given SQL statement and provide a _resultSetViewerId_ 
    	that can be used to view and manipulate the data. See `ResultSetViewerInterface` 
    	for further details.

    * 
    * @param query
    *          The query to construct a result set from 
    * @return
    *          The identifier for the resulting result set, to be 
    	passed into `ResultSet` APIs. 
    */
  @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/createResultSetViewer")
  @PayloadRoot(localPart="CreateResultSetViewerDatabaseConnectionInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
  @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}CreateResultSetViewerDatabaseConnectionInterfaceRequest")
  @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
  @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}CreateResultSetViewerDatabaseConnectionInterfaceResponse")
  public JAXBElement<String> createResultSetViewer(
    String databaseConnectionInterfaceId , 
    JAXBElement<String> queryElem
    ) 
    throws 
      ResultSetViewingServiceExceptionHolder
  {
    // The query text is unwrapped here and forwarded unchanged. This layer does no parsing or
    // checking of the SQL.
    String query = queryElem.getValue();
    StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
    String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
    if (uriStr != null) {
        try {
            URI uri = new URI(uriStr);
            StickyRandomPolicy.setSelectionTarget(uri);
        } catch (URISyntaxException e) {
            throw new RuntimeException("Syntax error in URI: " + uriStr, e);
        }
    }
      
    // The delegate's return value is not used. The new viewer id is read from
    // StatefulServiceResultIdHolder after the call.
    databaseConnectionInterface.createResultSetViewer(
      query
      
    );
    
    // The request id is cleared before the result id is read. The two holders are separate, so
    // this order does not change the returned id.
    StatefulServiceIdHolder.clear();

    // Read, then cleared at once, so that a later create call cannot return this id again.
    String retElem = StatefulServiceResultIdHolder.getId();
    StatefulServiceResultIdHolder.clear();
    // getRandomChoice gives the URI the sticky policy picked for this call. Storing it under the
    // new id lets every later call that names the id find it in the lookup at the top of each
    // method and go to the same URI. When it is null, nothing is stored, and later calls with this
    // id get no routing target.
    URI uri = StickyRandomPolicy.getRandomChoice();
    if (uri != null) {
        SessionUtils.putObjectInSession(retElem, uri.toString());
    }

    // Wrapped under ResultSetViewerInterfaceId with String as the declared type and no scope. All
    // id-returning methods in this class use this same element name.
    JAXBElement<String> retDoc = new JAXBElement<>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"), 
                                                   String.class, null, retElem);
    return retDoc;
  }

  /** Execute the given SQL statement and provide a _resultSetViewerId_ 
    	that can be used to view and manipulate the data. See `ResultSetViewerInterface` 
    	for further details.

    * 
    * @param query
    *          The query to construct a result set from 
    * @return
    *          The identifier for the resulting result set, to be 
    	passed into `ResultSet` APIs. 
    */
  @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/createOfflineResultSetViewer")
  @PayloadRoot(localPart="CreateOfflineResultSetViewerDatabaseConnectionInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
  @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}CreateOfflineResultSetViewerDatabaseConnectionInterfaceRequest")
  @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
  @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}CreateOfflineResultSetViewerDatabaseConnectionInterfaceResponse")
  public JAXBElement<String> createOfflineResultSetViewer(
    String databaseConnectionInterfaceId , 
    JAXBElement<String> queryElem
    ) 
    throws 
      ResultSetViewingServiceExceptionHolder
  {
    // Same flow as createResultSetViewer. Only the delegate method differs.
    String query = queryElem.getValue();
    StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
    String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
    if (uriStr != null) {
        try {
            URI uri = new URI(uriStr);
            StickyRandomPolicy.setSelectionTarget(uri);
        } catch (URISyntaxException e) {
            throw new RuntimeException("Syntax error in URI: " + uriStr, e);
        }
    }
      
    // The return value is ignored here too. The id comes from the result holder.
    databaseConnectionInterface.createOfflineResultSetViewer(
      query
      
    );
    
    StatefulServiceIdHolder.clear();

    // Read and cleared immediately, as in createResultSetViewer.
    String retElem = StatefulServiceResultIdHolder.getId();
    StatefulServiceResultIdHolder.clear();
    // Records the chosen URI under the new id so later calls on the offline viewer are routed to
    // the same place.
    URI uri = StickyRandomPolicy.getRandomChoice();
    if (uri != null) {
        SessionUtils.putObjectInSession(retElem, uri.toString());
    }

    // Same element name as the online viewer. Clients get a ResultSetViewerInterfaceId in both
    // cases.
    JAXBElement<String> retDoc = new JAXBElement<>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"), 
                                                   String.class, null, retElem);
    return retDoc;
  }

  /** Return all the warnings attached to this connection
    
    * 
    * @return
    *          Wrapped list of WarningType objects 
    */
  @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/getWarnings")
  @PayloadRoot(localPart="GetWarningsDatabaseConnectionInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
  @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetWarningsDatabaseConnectionInterfaceRequest")
  @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
  public JAXBElement<WarningListType> getWarnings(
    String databaseConnectionInterfaceId
    ) 
    throws 
      ResultSetViewingServiceExceptionHolder
  {
    // Same routing as the other calls, so the warnings read are the ones held by the target
    // recorded for this connection.
    StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
    String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
    if (uriStr != null) {
        try {
            URI uri = new URI(uriStr);
            StickyRandomPolicy.setSelectionTarget(uri);
        } catch (URISyntaxException e) {
            throw new RuntimeException("Syntax error in URI: " + uriStr, e);
        }
    }
      
    // The list comes back already typed and is wrapped by ObjectFactory below.
    WarningListType ret = databaseConnectionInterface.getWarnings(
      
      
    );
    
    StatefulServiceIdHolder.clear();


    // Wrapped via createWarningList. The element name comes from the generated factory.
    JAXBElement<WarningListType> retElem = new ObjectFactory().createWarningList(ret);
    return retElem;
  }

  /** Clear all the warnings attached to this connection
    
    * 
    */
  @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/clearWarnings")
  @PayloadRoot(localPart="ClearWarningsDatabaseConnectionInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
  @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ClearWarningsDatabaseConnectionInterfaceRequest")
  @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
  public void clearWarnings(
    String databaseConnectionInterfaceId
    ) 
    throws 
      ResultSetViewingServiceExceptionHolder
  {
    // Routed the same way as getWarnings, so the clear reaches the same target whose warnings
    // getWarnings reports.
    StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
    String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
    if (uriStr != null) {
        try {
            URI uri = new URI(uriStr);
            StickyRandomPolicy.setSelectionTarget(uri);
        } catch (URISyntaxException e) {
            throw new RuntimeException("Syntax error in URI: " + uriStr, e);
        }
    }
      
    // No value is returned. Success is signalled only by the absence of an exception.
    databaseConnectionInterface.clearWarnings(
      
      
    );
    
    StatefulServiceIdHolder.clear();


  }

  /** Return an identifier for a result set describing the database columns
    	matching the given patterns.
    
    * 
    * @return
    *          The identifier for the newly-created columns result set 
    */
  @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/getColumns")
  @PayloadRoot(localPart="GetColumnsDatabaseConnectionInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
  @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetColumnsDatabaseConnectionInterfaceRequest")
  @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
  @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetColumnsDatabaseConnectionInterfaceResponse")
  public JAXBElement<String> getColumns(
    String databaseConnectionInterfaceId , 
    JAXBElement<String> catalogNameElem , 
    JAXBElement<String> schemaPatternElem , 
    JAXBElement<String> tableNamePatternElem , 
    JAXBElement<String> columnNamePatternElem
    ) 
    throws 
      ResultSetViewingServiceExceptionHolder
  {
    // All four strings are unwrapped before the id is published and forwarded in declared order:
    // catalog, schema pattern, table pattern, column pattern.
    String catalogName = catalogNameElem.getValue();
    String schemaPattern = schemaPatternElem.getValue();
    String tableNamePattern = tableNamePatternElem.getValue();
    String columnNamePattern = columnNamePatternElem.getValue();
    StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
    String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
    if (uriStr != null) {
        try {
            URI uri = new URI(uriStr);
            StickyRandomPolicy.setSelectionTarget(uri);
        } catch (URISyntaxException e) {
            throw new RuntimeException("Syntax error in URI: " + uriStr, e);
        }
    }
      
    // Metadata lookups produce a result set, not a value. The delegate's return is ignored, and
    // the id is taken from the result holder.
    databaseConnectionInterface.getColumns(
      catalogName, 
      schemaPattern, 
      tableNamePattern, 
      columnNamePattern
      
    );
    
    StatefulServiceIdHolder.clear();

    // Read, then cleared, so that the next id-returning call starts with an empty result holder.
    String retElem = StatefulServiceResultIdHolder.getId();
    StatefulServiceResultIdHolder.clear();
    // The chosen URI is recorded under the columns result id, so later viewer calls on it follow
    // the same route.
    URI uri = StickyRandomPolicy.getRandomChoice();
    if (uri != null) {
        SessionUtils.putObjectInSession(retElem, uri.toString());
    }

    // Returned under the ResultSetViewerInterfaceId element, like every other id-producing method
    // in this class.
    JAXBElement<String> retDoc = new JAXBElement<>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"), 
                                                   String.class, null, retElem);
    return retDoc;
  }

  /** Returns information on whether data types may be converted to one another

    * 
    * @param fromType
    *          The type we want to convert from (from `java.sql.Types`) 
    * @param toType
    *          The type we want to convert to (from `java.sql.Types`) 
    * @return
    *          true if it is possible to convert the given type into 
    	the desired target type 
    */
  @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/supportsConvert")
  @PayloadRoot(localPart="SupportsConvertDatabaseConnectionInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
  @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}SupportsConvertDatabaseConnectionInterfaceRequest")
  @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
  @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}SupportsConvertDatabaseConnectionInterfaceResponse")
  public JAXBElement<Boolean> supportsConvert(
    String databaseConnectionInterfaceId , 
    JAXBElement<BigInteger> fromTypeElem , 
    JAXBElement<BigInteger> toTypeElem
    ) 
    throws 
      ResultSetViewingServiceExceptionHolder
  {
    // Both type codes stay BigInteger all the way to the delegate. This layer does no range check
    // and no narrowing to int.
    BigInteger fromType = fromTypeElem.getValue();
    BigInteger toType = toTypeElem.getValue();
    StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
    String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
    if (uriStr != null) {
        try {
            URI uri = new URI(uriStr);
            StickyRandomPolicy.setSelectionTarget(uri);
        } catch (URISyntaxException e) {
            throw new RuntimeException("Syntax error in URI: " + uriStr, e);
        }
    }
      
    // A primitive boolean, so a normal return puts true or false in the response.
    boolean ret = databaseConnectionInterface.supportsConvert(
      fromType, 
      toType
      
    );
    
    StatefulServiceIdHolder.clear();


    // Wrapped via createSupportsConvert from the generated factory.
    JAXBElement<Boolean> retDoc = new ObjectFactory().createSupportsConvert(ret);
    return retDoc;
  }

  /** Returns information on the optimal set of columns for primary key selection
    	on this table. See `java.sql.DatabaseMetaData.getBestRowIdentifier()` for details.
    
    * 
    * @param catalogName
    *          The name of the catalog. The empty string means that 
    	the catalog name should not be used; a null value means that 
    	any catalog will match. 
    * @param schema
    *          The name of the schema. The empty string means that 
    	the schema name should not be used; a null value means that 
    	any schema name will match. 
    * @param tableName
    *          The name of the table. 
    * @param bestRowScope
    *          The scope of interest. 
    * @param nullable
    *          Whether to include sets with nullable columns. 
    * @return
    *          The identifier for the best row identifier result set. 
    */
  @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/getBestRowIdentifier")
  @PayloadRoot(localPart="GetBestRowIdentifierDatabaseConnectionInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
  @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetBestRowIdentifierDatabaseConnectionInterfaceRequest")
  @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
  @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetBestRowIdentifierDatabaseConnectionInterfaceResponse")
  public JAXBElement<String> getBestRowIdentifier(
    String databaseConnectionInterfaceId , 
    JAXBElement<String> catalogNameElem , 
    JAXBElement<String> schemaElem , 
    JAXBElement<String> tableNameElem , 
    JAXBElement<BigInteger> bestRowScopeElem , 
    JAXBElement<Boolean> nullableElem
    ) 
    throws 
      ResultSetViewingServiceExceptionHolder
  {
    // Null and empty catalog or schema values are forwarded as they are, so the distinction the
    // parameter docs draw between them reaches the delegate.
    String catalogName = catalogNameElem.getValue();
    String schema = schemaElem.getValue();
    String tableName = tableNameElem.getValue();
    // The scope code stays a BigInteger and is forwarded without conversion.
    BigInteger bestRowScope = bestRowScopeElem.getValue();
    Boolean nullable = nullableElem.getValue();
    StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
    String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
    if (uriStr != null) {
        try {
            URI uri = new URI(uriStr);
            StickyRandomPolicy.setSelectionTarget(uri);
        } catch (URISyntaxException e) {
            throw new RuntimeException("Syntax error in URI: " + uriStr, e);
        }
    }
      
    // The delegate's return is unused. The result set id arrives through
    // StatefulServiceResultIdHolder.
    databaseConnectionInterface.getBestRowIdentifier(
      catalogName, 
      schema, 
      tableName, 
      bestRowScope, 
      nullable
      
    );
    
    StatefulServiceIdHolder.clear();

    // Read and cleared immediately after the delegate call, before any other call can set it.
    String retElem = StatefulServiceResultIdHolder.getId();
    StatefulServiceResultIdHolder.clear();
    // Records the chosen URI under the best-row result id for later routing. If the choice is
    // null, no entry is stored.
    URI uri = StickyRandomPolicy.getRandomChoice();
    if (uri != null) {
        SessionUtils.putObjectInSession(retElem, uri.toString());
    }

    // Same element name and wrapping as the other result set ids.
    JAXBElement<String> retDoc = new JAXBElement<>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"), 
                                                   String.class, null, retElem);
    return retDoc;
  }

  /** Returns information on the indices on a given table.
    
    * 
    * @param catalogName
    *          The name of the catalog. The empty string means that 
    	the catalog name should not be used; a null value means that 
    	any catalog will match. 
    * @param schema
    *          The name of the schema. The empty string means that 
    	the schema name should not be used; a null value means that 
    	any schema name will match. 
    * @param tableName
    *          The name of the table. 
    * @param unique
    *          Unique-index flag for the lookup. 
    * @param approximate
    *          Whether to accept approximate results. 
    * @return
    *          The identifier for the index info result set, to be 
    	passed into `ResultSet` APIs. 
    */
  @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/getIndexInfo")
  @PayloadRoot(localPart="GetIndexInfoDatabaseConnectionInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
  @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetIndexInfoDatabaseConnectionInterfaceRequest")
  @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
  @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetIndexInfoDatabaseConnectionInterfaceResponse")
  public JAXBElement<String> getIndexInfo(
    String databaseConnectionInterfaceId , 
    JAXBElement<String> catalogNameElem , 
    JAXBElement<String> schemaElem , 
    JAXBElement<String> tableNameElem , 
    JAXBElement<Boolean> uniqueElem , 
    JAXBElement<Boolean> approximateElem
    ) 
    throws 
      ResultSetViewingServiceExceptionHolder
  {
    // The two Boolean flags are unwrapped and forwarded as is, in the order unique, then
    // approximate.
    String catalogName = catalogNameElem.getValue();
    String schema = schemaElem.getValue();
    String tableName = tableNameElem.getValue();
    Boolean unique = uniqueElem.getValue();
    Boolean approximate = approximateElem.getValue();
    StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
    String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
    if (uriStr != null) {
        try {
            URI uri = new URI(uriStr);
            StickyRandomPolicy.setSelectionTarget(uri);
        } catch (URISyntaxException e) {
            throw new RuntimeException("Syntax error in URI: " + uriStr, e);
        }
    }
      
    // Like the other metadata lookups, this yields a result set id through the result holder, not
    // through the return value.
    databaseConnectionInterface.getIndexInfo(
      catalogName, 
      schema, 
      tableName, 
      unique, 
      approximate
      
    );
    
    StatefulServiceIdHolder.clear();

    // Read, then cleared, so that the index-info id is not returned again.
    String retElem = StatefulServiceResultIdHolder.getId();
    StatefulServiceResultIdHolder.clear();
    // Stores the chosen URI under the index-info id, so later calls on that id are routed to the
    // same place.
    URI uri = StickyRandomPolicy.getRandomChoice();
    if (uri != null) {
        SessionUtils.putObjectInSession(retElem, uri.toString());
    }

    // Wrapped as a ResultSetViewerInterfaceId.
    JAXBElement<String> retDoc = new JAXBElement<>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"), 
                                                   String.class, null, retElem);
    return retDoc;
  }

  /** Returns information on the primary keys on a given table.
    
    * 
    * @param catalogName
    *          The name of the catalog. The empty string means that 
    	the catalog name should not be used; a null value means that 
    	any catalog will match. 
    * @param schema
    *          The name of the schema. The empty string means that 
    	the schema name should not be used; a null value means that 
    	any schema name will match. 
    * @param tableName
    *          The name of the table. 
    * @return
    *          The identifier for the primary key result set, to be 
    	passed into `ResultSet` APIs. 
    */
  @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/getPrimaryKeys")
  @PayloadRoot(localPart="GetPrimaryKeysDatabaseConnectionInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
  @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetPrimaryKeysDatabaseConnectionInterfaceRequest")
  @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
  @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetPrimaryKeysDatabaseConnectionInterfaceResponse")
  public JAXBElement<String> getPrimaryKeys(
    String databaseConnectionInterfaceId , 
    JAXBElement<String> catalogNameElem , 
    JAXBElement<String> schemaElem , 
    JAXBElement<String> tableNameElem
    ) 
    throws 
      ResultSetViewingServiceExceptionHolder
  {
    // Catalog and schema are forwarded unchanged, including null or empty, so the matching rules
    // in the parameter docs apply at the delegate.
    String catalogName = catalogNameElem.getValue();
    String schema = schemaElem.getValue();
    String tableName = tableNameElem.getValue();
    StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
    String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
    if (uriStr != null) {
        try {
            URI uri = new URI(uriStr);
            StickyRandomPolicy.setSelectionTarget(uri);
        } catch (URISyntaxException e) {
            throw new RuntimeException("Syntax error in URI: " + uriStr, e);
        }
    }
      
    // The primary-key result set id is produced as a side effect and read from the result holder
    // below.
    databaseConnectionInterface.getPrimaryKeys(
      catalogName, 
      schema, 
      tableName
      
    );
    
    StatefulServiceIdHolder.clear();

    // Read, then cleared at once.
    String retElem = StatefulServiceResultIdHolder.getId();
    StatefulServiceResultIdHolder.clear();
    // Records the chosen URI under the primary-key result id for later routing.
    URI uri = StickyRandomPolicy.getRandomChoice();
    if (uri != null) {
        SessionUtils.putObjectInSession(retElem, uri.toString());
    }

    // Same ResultSetViewerInterfaceId element as the other lookups.
    JAXBElement<String> retDoc = new JAXBElement<>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"), 
                                                   String.class, null, retElem);
    return retDoc;
  }

  /** Returns information on the tables matching a given specification.
    
    * 
    * @param catalogName
    *          The name of the catalog. The empty string means that 
    	the catalog name should not be used; a null value means that 
    	any catalog will match. 
    * @param schemaPattern
    *          The name of the schema. The empty string means that 
    	the schema name should not be used; a null value means that 
    	any schema name will match. 
    * @param tableNamePattern
    *          The name of the table. 
    * @param tableTypes
    *          A list of table types. 
    * @return
    *          The identifier for the tables result set, to be 
    	passed into `ResultSet` APIs. 
    */
  @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/getTables")
  @PayloadRoot(localPart="GetTablesDatabaseConnectionInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
  @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetTablesDatabaseConnectionInterfaceRequest")
  @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
  @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetTablesDatabaseConnectionInterfaceResponse")
  public JAXBElement<String> getTables(
    String databaseConnectionInterfaceId , 
    JAXBElement<String> catalogNameElem , 
    JAXBElement<String> schemaPatternElem , 
    JAXBElement<String> tableNamePatternElem , 
    JAXBElement<StringListType> tableTypesElem
    ) 
    throws 
      ResultSetViewingServiceExceptionHolder
  {
    // The table-type list is forwarded as the unwrapped list object. No copy or filtering is made
    // here.
    String catalogName = catalogNameElem.getValue();
    String schemaPattern = schemaPatternElem.getValue();
    String tableNamePattern = tableNamePatternElem.getValue();
    StringListType tableTypes = tableTypesElem.getValue();
    StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
    String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
    if (uriStr != null) {
        try {
            URI uri = new URI(uriStr);
            StickyRandomPolicy.setSelectionTarget(uri);
        } catch (URISyntaxException e) {
            throw new RuntimeException("Syntax error in URI: " + uriStr, e);
        }
    }
      
    // The delegate's return is unused. The tables result set id arrives through the result holder.
    databaseConnectionInterface.getTables(
      catalogName, 
      schemaPattern, 
      tableNamePattern, 
      tableTypes
      
    );
    
    StatefulServiceIdHolder.clear();

    // Read and cleared right after the call.
    String retElem = StatefulServiceResultIdHolder.getId();
    StatefulServiceResultIdHolder.clear();
    // Records the chosen URI under the tables result id. If the choice is null, nothing is stored.
    URI uri = StickyRandomPolicy.getRandomChoice();
    if (uri != null) {
        SessionUtils.putObjectInSession(retElem, uri.toString());
    }

    // Wrapped under ResultSetViewerInterfaceId.
    JAXBElement<String> retDoc = new JAXBElement<>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"), 
                                                   String.class, null, retElem);
    return retDoc;
  }

  /** Returns information on the UDTs matching a given specification.
    
    * 
    * @param catalogName
    *          The name of the catalog. The empty string means that 
    	the catalog name should not be used; a null value means that 
    	any catalog will match. 
    * @param schemaPattern
    *          The name of the schema. The empty string means that 
    	the schema name should not be used; a null value means that 
    	any schema name will match. 
    * @param typeNamePattern
    *          The name of the type. 
    * @param uDTTypes
    *          A list of UDT types. 
    * @return
    *          The identifier for the UDTs result set, to be passed 
    	into `ResultSet` APIs. 
    */
  @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/getUDTs")
  @PayloadRoot(localPart="GetUDTsDatabaseConnectionInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
  @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetUDTsDatabaseConnectionInterfaceRequest")
  @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
  @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetUDTsDatabaseConnectionInterfaceResponse")
  public JAXBElement<String> getUDTs(
    String databaseConnectionInterfaceId , 
    JAXBElement<String> catalogNameElem , 
    JAXBElement<String> schemaPatternElem , 
    JAXBElement<String> typeNamePatternElem , 
    JAXBElement<IntegerListType> uDTTypesElem
    ) 
    throws 
      ResultSetViewingServiceExceptionHolder
  {
    // The UDT type list arrives as an IntegerListType and is forwarded unchanged.
    String catalogName = catalogNameElem.getValue();
    String schemaPattern = schemaPatternElem.getValue();
    String typeNamePattern = typeNamePatternElem.getValue();
    IntegerListType uDTTypes = uDTTypesElem.getValue();
    StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
    String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
    if (uriStr != null) {
        try {
            URI uri = new URI(uriStr);
            StickyRandomPolicy.setSelectionTarget(uri);
        } catch (URISyntaxException e) {
            throw new RuntimeException("Syntax error in URI: " + uriStr, e);
        }
    }
      
    // Produces a result set id through the result holder. The return value is not read.
    databaseConnectionInterface.getUDTs(
      catalogName, 
      schemaPattern, 
      typeNamePattern, 
      uDTTypes
      
    );
    
    StatefulServiceIdHolder.clear();

    // Read, then cleared, so that the UDT result id is returned only by this call.
    String retElem = StatefulServiceResultIdHolder.getId();
    StatefulServiceResultIdHolder.clear();
    // Records the chosen URI under the UDT result id for routing later calls.
    URI uri = StickyRandomPolicy.getRandomChoice();
    if (uri != null) {
        SessionUtils.putObjectInSession(retElem, uri.toString());
    }

    // Same element name and wrapping as the other id-returning methods.
    JAXBElement<String> retDoc = new JAXBElement<>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"), 
                                                   String.class, null, retElem);
    return retDoc;
  }

  /** Stores this connection in the drop box and returns a key to be used to
    	reattach to it later.
    
    * 
    * @return
    *          The drop box key 
    */
  @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/storeConnection")
  @PayloadRoot(localPart="StoreConnectionDatabaseConnectionInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
  @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}StoreConnectionDatabaseConnectionInterfaceRequest")
  @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
  @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}StoreConnectionDatabaseConnectionInterfaceResponse")
  public JAXBElement<String> storeConnection(
    String databaseConnectionInterfaceId , 
    JAXBElement<BigInteger> timeoutMillisElem
    ) 
    throws 
      ResultSetViewingServiceExceptionHolder
  {
    // The timeout stays a BigInteger in milliseconds and is forwarded without a range check.
    BigInteger timeoutMillis = timeoutMillisElem.getValue();
    StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
    String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
    if (uriStr != null) {
        try {
            URI uri = new URI(uriStr);
            StickyRandomPolicy.setSelectionTarget(uri);
        } catch (URISyntaxException e) {
            throw new RuntimeException("Syntax error in URI: " + uriStr, e);
        }
    }
      
    // The drop box key comes back as the delegate's return value, not through the result holder,
    // and this method stores no session entry under the key.
    String ret = databaseConnectionInterface.storeConnection(
      timeoutMillis
      
    );
    
    StatefulServiceIdHolder.clear();


    // Wrapped via createDropBoxKey, so the response element is the drop box key element rather
    // than ResultSetViewerInterfaceId.
    JAXBElement<String> retDoc = new ObjectFactory().createDropBoxKey(ret);
    return retDoc;
  }

  /** Close all resources associated with this connection and this connection handle itself.
    
    * 
    */
  @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/close")
  @PayloadRoot(localPart="CloseDatabaseConnectionInterfaceRequest", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated")
  @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}CloseDatabaseConnectionInterfaceRequest")
  @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
  public void close(
    String databaseConnectionInterfaceId
    ) 
    throws 
      ResultSetViewingServiceExceptionHolder
  {
    // Close uses the same routing as every other call, so it reaches the target that holds this
    // connection's state.
    StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
    String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
    if (uriStr != null) {
        try {
            URI uri = new URI(uriStr);
            StickyRandomPolicy.setSelectionTarget(uri);
        } catch (URISyntaxException e) {
            throw new RuntimeException("Syntax error in URI: " + uriStr, e);
        }
    }
      
    // The delegate closes all resources tied to this connection. This method returns nothing, and
    // success is signalled only by the absence of an exception.
    databaseConnectionInterface.close(
      
      
    );
    
    StatefulServiceIdHolder.clear();


  }

}
