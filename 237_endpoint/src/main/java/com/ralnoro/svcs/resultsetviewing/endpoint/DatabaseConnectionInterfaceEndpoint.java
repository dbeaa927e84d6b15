/*
 * Exposes a stateful database-connection service as SOAP operations. Each handler takes the
 * connection identifier from the request, unwraps its JAXB-wrapped arguments, and forwards the
 * call to an injected DatabaseConnectionInterface delegate. Before delegating, every handler
 * publishes the identifier through StatefulServiceIdHolder and looks up a URI string stored in the
 * session under that identifier. When one is found, the handler parses it and passes it to
 * StickyRandomPolicy as the selection target, and the holder is cleared in a finally block.
 * Handlers that answer with a ResultSetViewerInterfaceId read that identifier from
 * StatefulServiceResultIdHolder rather than from the delegate's return value. They then store the
 * URI from StickyRandomPolicy.getRandomChoice in the session under it, so later calls carrying the
 * new identifier can look that URI up the same way.
 */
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
import com.ralnoro.svcs.resultsetviewing.types.ResultSetOptionsType;
import com.ralnoro.svcs.resultsetviewing.types.StatementOptionsType;
import com.ralnoro.svcs.resultsetviewing.types.StringListType;
import com.ralnoro.svcs.resultsetviewing.types.WarningListType;

import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import org.springframework.ws.server.endpoint.annotation.PayloadRoot;
import org.springframework.ws.soap.addressing.server.annotation.Action;

/**
 * Has no per-request fields; the only field is the delegate. The per-call identifier and selection
 * target pass through static holder calls and the session, which each handler sets before its
 * delegate call and clears or reads afterwards. Spring WS picks a handler by matching the
 * request's payload root element and WS-Addressing action against the annotations on each method.
 */
@EndpointSecureOptional
public class DatabaseConnectionInterfaceEndpoint {


    /**
     * The delegate that does the work for every operation. It stays null until the setter runs,
     * and each handler dereferences it without a check. A request handled before injection
     * therefore fails with NullPointerException inside the try, after the identifier has been set;
     * the finally still clears it.
     */
    private DatabaseConnectionInterface databaseConnectionInterface;

    /**
     * Setter injection point for the delegate. It replaces the reference with no null check or
     * synchronization, and a null argument leaves every handler failing at its delegate call.
     */
    public void setDatabaseConnectionInterface(DatabaseConnectionInterface databaseConnectionInterface) {
        this.databaseConnectionInterface = databaseConnectionInterface;
    }

    @Action("http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4/wsdl/DatabaseConnectionInterface/getDataSource")
    @PayloadRoot(localPart = "GetDataSourceDatabaseConnectionInterfaceRequest", namespace = "http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}GetDataSourceDatabaseConnectionInterfaceRequest")
    @StatefulSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}DatabaseConnectionInterfaceId")
    public JAXBElement<DataSourceType> getDataSource(String databaseConnectionInterfaceId) {
        // Set before the try so the finally below clears it on every exit: a normal return, a
        // delegate exception, or the RuntimeException raised for an unparseable session URI.
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
        DataSourceType ret;
        try {
        // The session maps an interface identifier to the string form of a URI, and anything other
        // than a String stored under that key makes this cast throw ClassCastException. A null
        // result, as for an identifier with no recorded URI, skips the targeting step, so the
        // delegate is called without this handler setting a selection target.
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
        if (uriStr != null) {
            try {
                // new URI only checks syntax and contacts nothing; for example, a stored string
                // containing a space fails here with URISyntaxException.
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                // getDataSource declares no checked exceptions, so the checked URISyntaxException
                // is rethrown unchecked, with the offending string in the message and the parse
                // failure as its cause. The delegate is never reached in that case.
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // Runs inside the try, so the identifier holder is cleared whether or not this throws. The
        // returned DataSourceType is kept in ret for wrapping after the finally.
        ret = databaseConnectionInterface.getDataSource();
        } finally {
            // Clearing in the finally, rather than after the call, keeps this request's identifier
            // from staying in the holder when the URI parse or the delegate throws.
            StatefulServiceIdHolder.clear();
        }
        // Wrapping happens after the holder is cleared. A new ObjectFactory is created per call,
        // and createDataSource supplies the response element name.
        JAXBElement<DataSourceType> retElem = new ObjectFactory().createDataSource(ret);
        return retElem;
    }

    @Action("http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4/wsdl/DatabaseConnectionInterface/getDatabaseMetadata")
    @PayloadRoot(localPart = "GetDatabaseMetadataDatabaseConnectionInterfaceRequest", namespace = "http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}GetDatabaseMetadataDatabaseConnectionInterfaceRequest")
    @StatefulSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}DatabaseConnectionInterfaceId")
    public JAXBElement<DatabaseMetadataType> getDatabaseMetadata(String databaseConnectionInterfaceId) throws ResultSetViewingServiceExceptionHolder {
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
        DatabaseMetadataType ret;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // The delegate's ResultSetViewingServiceExceptionHolder is declared by this handler and
        // propagates unchanged to the caller after the finally. Only URI syntax problems are
        // converted into RuntimeException.
        ret = databaseConnectionInterface.getDatabaseMetadata();
        } finally {
            StatefulServiceIdHolder.clear();
        }
        // Wrapped through ObjectFactory.createDatabaseMetadata outside the try, so any failure
        // while wrapping happens with the identifier holder already cleared.
        JAXBElement<DatabaseMetadataType> retElem = new ObjectFactory().createDatabaseMetadata(ret);
        return retElem;
    }

    @Action("http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4/wsdl/DatabaseConnectionInterface/setViewByRow")
    @PayloadRoot(localPart = "SetViewByRowDatabaseConnectionInterfaceRequest", namespace = "http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}SetViewByRowDatabaseConnectionInterfaceRequest")
    @StatefulSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}DatabaseConnectionInterfaceId")
    public void setViewByRow(String databaseConnectionInterfaceId, JAXBElement<Boolean> viewByRowElem) {
        // The flag is unwrapped before the identifier is set, so a null viewByRowElem fails with
        // NullPointerException before any holder or session state is touched. A nil element yields
        // a null Boolean that is passed on as is.
        Boolean viewByRow = viewByRowElem.getValue();
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // A void operation: no response element is built, nothing is read from the result holder,
        // and nothing is written to the session.
        databaseConnectionInterface.setViewByRow(viewByRow);
        } finally {
            StatefulServiceIdHolder.clear();
        }
    }

    @Action("http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4/wsdl/DatabaseConnectionInterface/isViewByRow")
    @PayloadRoot(localPart = "IsViewByRowDatabaseConnectionInterfaceRequest", namespace = "http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}IsViewByRowDatabaseConnectionInterfaceRequest")
    @StatefulSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}DatabaseConnectionInterfaceId")
    @ResponseSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}IsViewByRowDatabaseConnectionInterfaceResponse")
    public JAXBElement<Boolean> isViewByRow(String databaseConnectionInterfaceId) {
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
        // A primitive boolean works here because any exception in the try leaves the method, so
        // ret is definitely assigned when the wrapping line is reached.
        boolean ret;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        ret = databaseConnectionInterface.isViewByRow();
        } finally {
            StatefulServiceIdHolder.clear();
        }
        // ret is boxed to Boolean when passed to createViewByRow, and the factory method names the
        // response element.
        JAXBElement<Boolean> retDoc = new ObjectFactory().createViewByRow(ret);
        return retDoc;
    }

    @Action("http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4/wsdl/DatabaseConnectionInterface/setViewByColumn")
    @PayloadRoot(localPart = "SetViewByColumnDatabaseConnectionInterfaceRequest", namespace = "http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}SetViewByColumnDatabaseConnectionInterfaceRequest")
    @StatefulSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}DatabaseConnectionInterfaceId")
    public void setViewByColumn(String databaseConnectionInterfaceId, JAXBElement<Boolean> viewByColumnElem) {
        // Only the column flag is forwarded; this handler neither reads nor changes the row flag.
        Boolean viewByColumn = viewByColumnElem.getValue();
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        databaseConnectionInterface.setViewByColumn(viewByColumn);
        } finally {
            StatefulServiceIdHolder.clear();
        }
    }

    @Action("http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4/wsdl/DatabaseConnectionInterface/isViewByColumn")
    @PayloadRoot(localPart = "IsViewByColumnDatabaseConnectionInterfaceRequest", namespace = "http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}IsViewByColumnDatabaseConnectionInterfaceRequest")
    @StatefulSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}DatabaseConnectionInterfaceId")
    @ResponseSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}IsViewByColumnDatabaseConnectionInterfaceResponse")
    public JAXBElement<Boolean> isViewByColumn(String databaseConnectionInterfaceId) {
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
        boolean ret;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        ret = databaseConnectionInterface.isViewByColumn();
        } finally {
            StatefulServiceIdHolder.clear();
        }
        // ret is boxed and wrapped by createViewByColumn only after the finally has cleared the
        // identifier holder.
        JAXBElement<Boolean> retDoc = new ObjectFactory().createViewByColumn(ret);
        return retDoc;
    }

    @Action("http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4/wsdl/DatabaseConnectionInterface/createResultSetViewer")
    @PayloadRoot(localPart = "CreateResultSetViewerDatabaseConnectionInterfaceRequest", namespace = "http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}CreateResultSetViewerDatabaseConnectionInterfaceRequest")
    @StatefulSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}DatabaseConnectionInterfaceId")
    @ResponseSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}CreateResultSetViewerDatabaseConnectionInterfaceResponse")
    public JAXBElement<String> createResultSetViewer(String databaseConnectionInterfaceId, JAXBElement<String> queryElem) throws ResultSetViewingServiceExceptionHolder {
        // The query string is unwrapped before any state is set and passed to the delegate without
        // inspection; a nil element reaches it as null.
        String query = queryElem.getValue();
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // No value is taken from this call. The identifier of the viewer it opens is read from
        // StatefulServiceResultIdHolder afterwards, so the delegate has to leave it there before
        // returning.
        databaseConnectionInterface.createResultSetViewer(query);
        } finally {
            StatefulServiceIdHolder.clear();
        }
        // In this handler the result identifier is read after the finally block, so these lines
        // run only when the delegate returned normally. The other handlers that answer with a
        // ResultSetViewerInterfaceId read and clear that holder inside their finally instead.
        String retElem = StatefulServiceResultIdHolder.getId();
        // Clearing right after reading keeps this viewer's identifier out of any later read of the
        // same holder.
        StatefulServiceResultIdHolder.clear();
        // getRandomChoice is consulted after the delegate call and gives the URI to remember for
        // the new viewer. When it returns null, nothing is written, and later requests carrying
        // the viewer identifier find no session entry and skip the targeting step.
        URI uri = StickyRandomPolicy.getRandomChoice();
        // Worked path: identifier C1 maps to string U in the session, and U is parsed and set as
        // the selection target. The delegate leaves V1 in the result holder. If getRandomChoice
        // returns a URI R, the session gains V1 mapped to R.toString(), which a later request
        // carrying V1 reads back through getObjectFromSession.
        if(uri != null) SessionUtils.putObjectInSession(retElem, uri.toString());
        // Built by hand rather than through ObjectFactory. The QName gives the generated namespace
        // and the local name ResultSetViewerInterfaceId, the declared type is String, and the null
        // scope makes the JAXBElement constructor treat it as a global element.
        JAXBElement<String> retDoc = new JAXBElement<String>(new QName("http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated",
                "ResultSetViewerInterfaceId"), String.class, null, retElem);
        return retDoc;
    }

    @Action("http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4/wsdl/DatabaseConnectionInterface/createOfflineResultSetViewer")
    @PayloadRoot(localPart = "CreateOfflineResultSetViewerDatabaseConnectionInterfaceRequest", namespace = "http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}CreateOfflineResultSetViewerDatabaseConnectionInterfaceRequest")
    @StatefulSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}DatabaseConnectionInterfaceId")
    @ResponseSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}CreateOfflineResultSetViewerDatabaseConnectionInterfaceResponse")
    public JAXBElement<String> createOfflineResultSetViewer(String databaseConnectionInterfaceId, JAXBElement<String> queryElem) throws ResultSetViewingServiceExceptionHolder {
        String query = queryElem.getValue();
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
        // Declared outside the try so the finally can assign it and the code after the block can
        // use it. Java accepts this because the finally assigns it on every path that reaches that
        // code.
        String retElem;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // The delegate opens the offline viewer from the query; its identifier comes back only
        // through the result holder read in the finally.
        databaseConnectionInterface.createOfflineResultSetViewer(query);
        } finally {
            StatefulServiceIdHolder.clear();
            // Reading and clearing the result holder in the finally empties it even when the
            // delegate or the URI parse throws. The exception then resumes after the finally, so
            // retElem reaches the session write and the response only on a normal return.
            retElem = StatefulServiceResultIdHolder.getId();
            StatefulServiceResultIdHolder.clear();
        }
        // The session write uses the identifier captured in retElem, because the holder itself was
        // already cleared in the finally.
        URI uri = StickyRandomPolicy.getRandomChoice();
        if(uri != null) SessionUtils.putObjectInSession(retElem, uri.toString());
        // Same element name, namespace and declared type as the createResultSetViewer response, so
        // the offline viewer's identifier goes back to the caller in the same form.
        JAXBElement<String> retDoc = new JAXBElement<String>(new QName("http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated",
                "ResultSetViewerInterfaceId"), String.class, null, retElem);
        return retDoc;
    }

    @Action("http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4/wsdl/DatabaseConnectionInterface/createResultSetViewerWithOptions")
    @PayloadRoot(localPart = "CreateResultSetViewerWithOptionsDatabaseConnectionInterfaceRequest", namespace = "http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}CreateResultSetViewerWithOptionsDatabaseConnectionInterfaceRequest")
    @StatefulSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}DatabaseConnectionInterfaceId")
    @ResponseSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}CreateResultSetViewerWithOptionsDatabaseConnectionInterfaceResponse")
    public JAXBElement<String> createResultSetViewerWithOptions(String databaseConnectionInterfaceId, JAXBElement<StatementOptionsType> statementOptionsElem, JAXBElement<ResultSetOptionsType> resultSetOptionsElem) throws ResultSetViewingServiceExceptionHolder {
        // Both option objects are unwrapped before the identifier is set; a null JAXBElement for
        // either throws NullPointerException before any state changes.
        StatementOptionsType statementOptions = statementOptionsElem.getValue();
        ResultSetOptionsType resultSetOptions = resultSetOptionsElem.getValue();
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
        String retElem;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // No query string is sent: the viewer is created from the two option objects alone, which
        // are passed on without validation here.
        databaseConnectionInterface.createResultSetViewerWithOptions(statementOptions, resultSetOptions);
        } finally {
            StatefulServiceIdHolder.clear();
            retElem = StatefulServiceResultIdHolder.getId();
            StatefulServiceResultIdHolder.clear();
        }
        // As in the other viewer-creating handlers, the URI from getRandomChoice is stored under
        // the new viewer identifier only when it is non-null.
        URI uri = StickyRandomPolicy.getRandomChoice();
        if(uri != null) SessionUtils.putObjectInSession(retElem, uri.toString());
        JAXBElement<String> retDoc = new JAXBElement<String>(new QName("http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated",
                "ResultSetViewerInterfaceId"), String.class, null, retElem);
        return retDoc;
    }

    @Action("http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4/wsdl/DatabaseConnectionInterface/createResultSetViewerWithStatementOptions")
    @PayloadRoot(localPart = "CreateResultSetViewerWithStatementOptionsDatabaseConnectionInterfaceRequest", namespace = "http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}CreateResultSetViewerWithStatementOptionsDatabaseConnectionInterfaceRequest")
    @StatefulSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}DatabaseConnectionInterfaceId")
    @ResponseSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}CreateResultSetViewerWithStatementOptionsDatabaseConnectionInterfaceResponse")
    public JAXBElement<String> createResultSetViewerWithStatementOptions(String databaseConnectionInterfaceId, JAXBElement<StatementOptionsType> statementOptionsElem, JAXBElement<String> queryElem) throws ResultSetViewingServiceExceptionHolder {
        // The options and the query are unwrapped in request order and forwarded to the delegate
        // in that same order.
        StatementOptionsType statementOptions = statementOptionsElem.getValue();
        String query = queryElem.getValue();
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
        String retElem;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // Takes statement options with a query but no result-set options. The viewer identifier
        // again arrives through the result holder rather than a return value.
        databaseConnectionInterface.createResultSetViewerWithStatementOptions(statementOptions, query);
        } finally {
            StatefulServiceIdHolder.clear();
            // Captured in the finally, so the holder is emptied on every exit path.
            retElem = StatefulServiceResultIdHolder.getId();
            StatefulServiceResultIdHolder.clear();
        }
        URI uri = StickyRandomPolicy.getRandomChoice();
        if(uri != null) SessionUtils.putObjectInSession(retElem, uri.toString());
        JAXBElement<String> retDoc = new JAXBElement<String>(new QName("http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated",
                "ResultSetViewerInterfaceId"), String.class, null, retElem);
        return retDoc;
    }

    @Action("http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4/wsdl/DatabaseConnectionInterface/getWarnings")
    @PayloadRoot(localPart = "GetWarningsDatabaseConnectionInterfaceRequest", namespace = "http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}GetWarningsDatabaseConnectionInterfaceRequest")
    @StatefulSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}DatabaseConnectionInterfaceId")
    public JAXBElement<WarningListType> getWarnings(String databaseConnectionInterfaceId) throws ResultSetViewingServiceExceptionHolder {
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
        // Declared without an initializer; the try either assigns it from the delegate or exits by
        // exception, so it is set whenever the wrapping line runs.
        WarningListType ret;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // Returns the delegate's warning list as a WarningListType. No session entry or result
        // identifier is involved, and the list is wrapped with createWarningList after the
        // finally.
        ret = databaseConnectionInterface.getWarnings();
        } finally {
            StatefulServiceIdHolder.clear();
        }
        JAXBElement<WarningListType> retElem = new ObjectFactory().createWarningList(ret);
        return retElem;
    }

    @Action("http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4/wsdl/DatabaseConnectionInterface/clearWarnings")
    @PayloadRoot(localPart = "ClearWarningsDatabaseConnectionInterfaceRequest", namespace = "http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}ClearWarningsDatabaseConnectionInterfaceRequest")
    @StatefulSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}DatabaseConnectionInterfaceId")
    public void clearWarnings(String databaseConnectionInterfaceId) throws ResultSetViewingServiceExceptionHolder {
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // Forwarded with the same selection-target setup as getWarnings; nothing is returned to
        // the caller.
        databaseConnectionInterface.clearWarnings();
        } finally {
            StatefulServiceIdHolder.clear();
        }
    }

    @Action("http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4/wsdl/DatabaseConnectionInterface/getColumns")
    @PayloadRoot(localPart = "GetColumnsDatabaseConnectionInterfaceRequest", namespace = "http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}GetColumnsDatabaseConnectionInterfaceRequest")
    @StatefulSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}DatabaseConnectionInterfaceId")
    @ResponseSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}GetColumnsDatabaseConnectionInterfaceResponse")
    public JAXBElement<String> getColumns(String databaseConnectionInterfaceId, JAXBElement<String> catalogNameElem, JAXBElement<String> schemaPatternElem, JAXBElement<String> tableNamePatternElem, JAXBElement<String> columnNamePatternElem) throws ResultSetViewingServiceExceptionHolder {
        // The catalog name and three patterns are unwrapped in declaration order and passed to the
        // delegate unchanged. This handler applies no pattern syntax or null handling, so a nil
        // element reaches the delegate as null.
        String catalogName = catalogNameElem.getValue();
        String schemaPattern = schemaPatternElem.getValue();
        String tableNamePattern = tableNamePatternElem.getValue();
        String columnNamePattern = columnNamePatternElem.getValue();
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
        String retElem;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // Returns no metadata rows directly. Like the viewer-creating handlers, the response
        // carries only the identifier left in the result holder, and a session entry for that
        // identifier is recorded the same way as for a new viewer.
        databaseConnectionInterface.getColumns(catalogName, schemaPattern, tableNamePattern, columnNamePattern);
        } finally {
            StatefulServiceIdHolder.clear();
            retElem = StatefulServiceResultIdHolder.getId();
            StatefulServiceResultIdHolder.clear();
        }
        // When getRandomChoice yields a URI, the metadata result's identifier is mapped to it in
        // the session; otherwise no entry is made.
        URI uri = StickyRandomPolicy.getRandomChoice();
        if(uri != null) SessionUtils.putObjectInSession(retElem, uri.toString());
        JAXBElement<String> retDoc = new JAXBElement<String>(new QName("http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated",
                "ResultSetViewerInterfaceId"), String.class, null, retElem);
        return retDoc;
    }

    @Action("http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4/wsdl/DatabaseConnectionInterface/supportsConvert")
    @PayloadRoot(localPart = "SupportsConvertDatabaseConnectionInterfaceRequest", namespace = "http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}SupportsConvertDatabaseConnectionInterfaceRequest")
    @StatefulSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}DatabaseConnectionInterfaceId")
    @ResponseSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}SupportsConvertDatabaseConnectionInterfaceResponse")
    public JAXBElement<Boolean> supportsConvert(String databaseConnectionInterfaceId, JAXBElement<BigInteger> fromTypeElem, JAXBElement<BigInteger> toTypeElem) throws ResultSetViewingServiceExceptionHolder {
        // Both type codes stay BigInteger and are forwarded without range checks or conversion to
        // int; for example, a value beyond the int range reaches the delegate untouched.
        BigInteger fromType = fromTypeElem.getValue();
        BigInteger toType = toTypeElem.getValue();
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
        boolean ret;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // ret is primitive, so the try must assign it or exit by exception before the wrapping
        // line can run.
        ret = databaseConnectionInterface.supportsConvert(fromType, toType);
        } finally {
            StatefulServiceIdHolder.clear();
        }
        // Boxed and wrapped by createSupportsConvert after the identifier holder is cleared.
        JAXBElement<Boolean> retDoc = new ObjectFactory().createSupportsConvert(ret);
        return retDoc;
    }

    @Action("http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4/wsdl/DatabaseConnectionInterface/getBestRowIdentifier")
    @PayloadRoot(localPart = "GetBestRowIdentifierDatabaseConnectionInterfaceRequest", namespace = "http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}GetBestRowIdentifierDatabaseConnectionInterfaceRequest")
    @StatefulSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}DatabaseConnectionInterfaceId")
    @ResponseSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}GetBestRowIdentifierDatabaseConnectionInterfaceResponse")
    public JAXBElement<String> getBestRowIdentifier(String databaseConnectionInterfaceId, JAXBElement<String> catalogNameElem, JAXBElement<String> schemaElem, JAXBElement<String> tableNameElem, JAXBElement<BigInteger> bestRowScopeElem, JAXBElement<Boolean> nullableElem) throws ResultSetViewingServiceExceptionHolder {
        String catalogName = catalogNameElem.getValue();
        String schema = schemaElem.getValue();
        String tableName = tableNameElem.getValue();
        // bestRowScope stays a BigInteger and nullable a Boolean. Both go to the delegate without
        // checks, so a nil element arrives as null rather than as a default value.
        BigInteger bestRowScope = bestRowScopeElem.getValue();
        Boolean nullable = nullableElem.getValue();
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
        String retElem;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // The three String arguments can be swapped without a compile error, so their order here
        // must match the delegate's parameters: catalog, schema, table, then scope and nullable.
        databaseConnectionInterface.getBestRowIdentifier(catalogName, schema, tableName, bestRowScope, nullable);
        } finally {
            StatefulServiceIdHolder.clear();
            // Read inside the finally, as in the other metadata handlers, so the result holder is
            // emptied even when the lookup throws.
            retElem = StatefulServiceResultIdHolder.getId();
            StatefulServiceResultIdHolder.clear();
        }
        URI uri = StickyRandomPolicy.getRandomChoice();
        if(uri != null) SessionUtils.putObjectInSession(retElem, uri.toString());
        JAXBElement<String> retDoc = new JAXBElement<String>(new QName("http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated",
                "ResultSetViewerInterfaceId"), String.class, null, retElem);
        return retDoc;
    }

    @Action("http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4/wsdl/DatabaseConnectionInterface/getIndexInfo")
    @PayloadRoot(localPart = "GetIndexInfoDatabaseConnectionInterfaceRequest", namespace = "http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}GetIndexInfoDatabaseConnectionInterfaceRequest")
    @StatefulSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}DatabaseConnectionInterfaceId")
    @ResponseSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}GetIndexInfoDatabaseConnectionInterfaceResponse")
    public JAXBElement<String> getIndexInfo(String databaseConnectionInterfaceId, JAXBElement<String> catalogNameElem, JAXBElement<String> schemaElem, JAXBElement<String> tableNameElem, JAXBElement<Boolean> uniqueElem, JAXBElement<Boolean> approximateElem) throws ResultSetViewingServiceExceptionHolder {
        String catalogName = catalogNameElem.getValue();
        String schema = schemaElem.getValue();
        String tableName = tableNameElem.getValue();
        // unique and approximate are Boolean objects forwarded as is; this handler does not
        // default a missing flag to false.
        Boolean unique = uniqueElem.getValue();
        Boolean approximate = approximateElem.getValue();
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
        String retElem;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // The index lookup answers with a result-holder identifier, just like
        // getBestRowIdentifier, not with index rows.
        databaseConnectionInterface.getIndexInfo(catalogName, schema, tableName, unique, approximate);
        } finally {
            StatefulServiceIdHolder.clear();
            retElem = StatefulServiceResultIdHolder.getId();
            StatefulServiceResultIdHolder.clear();
        }
        // A session entry for the index result's identifier is written only when getRandomChoice
        // returns a non-null URI.
        URI uri = StickyRandomPolicy.getRandomChoice();
        if(uri != null) SessionUtils.putObjectInSession(retElem, uri.toString());
        JAXBElement<String> retDoc = new JAXBElement<String>(new QName("http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated",
                "ResultSetViewerInterfaceId"), String.class, null, retElem);
        return retDoc;
    }

    @Action("http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4/wsdl/DatabaseConnectionInterface/getPrimaryKeys")
    @PayloadRoot(localPart = "GetPrimaryKeysDatabaseConnectionInterfaceRequest", namespace = "http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}GetPrimaryKeysDatabaseConnectionInterfaceRequest")
    @StatefulSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}DatabaseConnectionInterfaceId")
    @ResponseSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}GetPrimaryKeysDatabaseConnectionInterfaceResponse")
    public JAXBElement<String> getPrimaryKeys(String databaseConnectionInterfaceId, JAXBElement<String> catalogNameElem, JAXBElement<String> schemaElem, JAXBElement<String> tableNameElem) throws ResultSetViewingServiceExceptionHolder {
        // Takes three String arguments only, with no pattern list or flag elements.
        String catalogName = catalogNameElem.getValue();
        String schema = schemaElem.getValue();
        String tableName = tableNameElem.getValue();
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
        String retElem;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // As with the other metadata lookups here, the result goes back as an identifier taken
        // from the result holder in the finally.
        databaseConnectionInterface.getPrimaryKeys(catalogName, schema, tableName);
        } finally {
            StatefulServiceIdHolder.clear();
            retElem = StatefulServiceResultIdHolder.getId();
            StatefulServiceResultIdHolder.clear();
        }
        URI uri = StickyRandomPolicy.getRandomChoice();
        if(uri != null) SessionUtils.putObjectInSession(retElem, uri.toString());
        JAXBElement<String> retDoc = new JAXBElement<String>(new QName("http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated",
                "ResultSetViewerInterfaceId"), String.class, null, retElem);
        return retDoc;
    }

    @Action("http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4/wsdl/DatabaseConnectionInterface/getTables")
    @PayloadRoot(localPart = "GetTablesDatabaseConnectionInterfaceRequest", namespace = "http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}GetTablesDatabaseConnectionInterfaceRequest")
    @StatefulSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}DatabaseConnectionInterfaceId")
    @ResponseSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}GetTablesDatabaseConnectionInterfaceResponse")
    public JAXBElement<String> getTables(String databaseConnectionInterfaceId, JAXBElement<String> catalogNameElem, JAXBElement<String> schemaPatternElem, JAXBElement<String> tableNamePatternElem, JAXBElement<StringListType> tableTypesElem) throws ResultSetViewingServiceExceptionHolder {
        String catalogName = catalogNameElem.getValue();
        String schemaPattern = schemaPatternElem.getValue();
        String tableNamePattern = tableNamePatternElem.getValue();
        // tableTypes is a StringListType passed through whole. This handler neither unpacks nor
        // checks its entries, so an empty or null list reaches the delegate unchanged.
        StringListType tableTypes = tableTypesElem.getValue();
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
        String retElem;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // The table lookup's answer is the result-holder identifier, which is captured and cleared
        // in the finally below.
        databaseConnectionInterface.getTables(catalogName, schemaPattern, tableNamePattern, tableTypes);
        } finally {
            StatefulServiceIdHolder.clear();
            retElem = StatefulServiceResultIdHolder.getId();
            StatefulServiceResultIdHolder.clear();
        }
        URI uri = StickyRandomPolicy.getRandomChoice();
        if(uri != null) SessionUtils.putObjectInSession(retElem, uri.toString());
        JAXBElement<String> retDoc = new JAXBElement<String>(new QName("http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated",
                "ResultSetViewerInterfaceId"), String.class, null, retElem);
        return retDoc;
    }

    @Action("http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4/wsdl/DatabaseConnectionInterface/getUDTs")
    @PayloadRoot(localPart = "GetUDTsDatabaseConnectionInterfaceRequest", namespace = "http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}GetUDTsDatabaseConnectionInterfaceRequest")
    @StatefulSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}DatabaseConnectionInterfaceId")
    @ResponseSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}GetUDTsDatabaseConnectionInterfaceResponse")
    public JAXBElement<String> getUDTs(String databaseConnectionInterfaceId, JAXBElement<String> catalogNameElem, JAXBElement<String> schemaPatternElem, JAXBElement<String> typeNamePatternElem, JAXBElement<IntegerListType> uDTTypesElem) throws ResultSetViewingServiceExceptionHolder {
        String catalogName = catalogNameElem.getValue();
        String schemaPattern = schemaPatternElem.getValue();
        String typeNamePattern = typeNamePatternElem.getValue();
        // uDTTypes is an IntegerListType passed through as one object; its entries are not checked
        // here.
        IntegerListType uDTTypes = uDTTypesElem.getValue();
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
        String retElem;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // The lookup answers, like getTables, with a result-holder identifier that is stored in
        // the session against the chosen URI.
        databaseConnectionInterface.getUDTs(catalogName, schemaPattern, typeNamePattern, uDTTypes);
        } finally {
            StatefulServiceIdHolder.clear();
            retElem = StatefulServiceResultIdHolder.getId();
            StatefulServiceResultIdHolder.clear();
        }
        URI uri = StickyRandomPolicy.getRandomChoice();
        if(uri != null) SessionUtils.putObjectInSession(retElem, uri.toString());
        JAXBElement<String> retDoc = new JAXBElement<String>(new QName("http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated",
                "ResultSetViewerInterfaceId"), String.class, null, retElem);
        return retDoc;
    }

    @Action("http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4/wsdl/DatabaseConnectionInterface/storeConnection")
    @PayloadRoot(localPart = "StoreConnectionDatabaseConnectionInterfaceRequest", namespace = "http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}StoreConnectionDatabaseConnectionInterfaceRequest")
    @StatefulSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}DatabaseConnectionInterfaceId")
    @ResponseSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}StoreConnectionDatabaseConnectionInterfaceResponse")
    public JAXBElement<String> storeConnection(String databaseConnectionInterfaceId, JAXBElement<BigInteger> timeoutMillisElem) throws ResultSetViewingServiceExceptionHolder {
        // The timeout stays a BigInteger and is forwarded without range or sign checks; for
        // example, a zero or negative value reaches the delegate as given.
        BigInteger timeoutMillis = timeoutMillisElem.getValue();
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
        String ret;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // Unlike the viewer-creating handlers, the result here is the delegate's own String return
        // value. The result holder is not read, and no session entry is written for it.
        ret = databaseConnectionInterface.storeConnection(timeoutMillis);
        } finally {
            StatefulServiceIdHolder.clear();
        }
        // createDropBoxKey supplies the response element name for the returned string.
        JAXBElement<String> retDoc = new ObjectFactory().createDropBoxKey(ret);
        return retDoc;
    }

    @Action("http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4/wsdl/DatabaseConnectionInterface/close")
    @PayloadRoot(localPart = "CloseDatabaseConnectionInterfaceRequest", namespace = "http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}CloseDatabaseConnectionInterfaceRequest")
    @StatefulSchemaElement(value = "{http://www.vendor.example/xml/schema/vendor-svcs/resultSetViewing-9.4-generated}DatabaseConnectionInterfaceId")
    public void close(String databaseConnectionInterfaceId) throws ResultSetViewingServiceExceptionHolder {
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // close is forwarded after the same selection-target setup as every other call; this
        // handler removes nothing from the session itself.
        databaseConnectionInterface.close();
        } finally {
            StatefulServiceIdHolder.clear();
        }
    }

}
