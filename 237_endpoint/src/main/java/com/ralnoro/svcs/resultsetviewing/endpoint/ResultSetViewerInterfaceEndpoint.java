/*
 * Exposes a stateful result-set viewer as SOAP operations. Each handler is matched to an incoming
 * payload by its root element and action, unwraps any JAXB request arguments and forwards the call
 * to the injected ResultSetViewerInterface. Before forwarding, every handler publishes the
 * caller's viewer id through StatefulServiceIdHolder. When the session holds a string under that
 * id, the handler parses it as a URI and hands it to StickyRandomPolicy as its selection target.
 * The id is cleared in a finally block once the delegate returns or throws, and only then is a
 * non-void result wrapped by a fresh ObjectFactory into the response element.
 */
package com.ralnoro.svcs.resultsetviewing.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.commons.webservice.impl.annotation.EndpointSecureOptional;
import com.ralnoro.svcs.commons.webservice.impl.annotation.RequestSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.ResponseSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.StatefulSchemaElement;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.resultsetviewing.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewerInterface;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.types.DataSourceType;
import com.ralnoro.svcs.resultsetviewing.types.DatabaseMetadataType;
import com.ralnoro.svcs.resultsetviewing.types.DoubleAnnotationType;
import com.ralnoro.svcs.resultsetviewing.types.ObjectFactory;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetMetadataType;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetViewType;
import com.ralnoro.svcs.resultsetviewing.types.SortByColumnType;
import com.ralnoro.svcs.resultsetviewing.types.WarningListType;

import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;

import javax.xml.bind.JAXBElement;

import org.springframework.ws.server.endpoint.annotation.PayloadRoot;
import org.springframework.ws.soap.addressing.server.annotation.Action;

/**
 * Keeps no per-request state of its own: the only field is the delegate, and the per-call context
 * lives in the static holders that each method sets and clears. Every handler repeats the same
 * fixed sequence of id, session lookup, URI parse, delegate call and cleanup. A change to that
 * sequence therefore has to be made in each handler alike, or the handlers will stop behaving the
 * same way.
 */
@EndpointSecureOptional
public class ResultSetViewerInterfaceEndpoint {

    /**
     * Delegate that does the real work for every operation. It stays null until the setter runs,
     * and a request handled before then fails with a NullPointerException at the delegate call.
     * That call sits inside the try block, so the id holder is still cleared.
     */
    private ResultSetViewerInterface resultSetViewerInterface;

    /**
     * Setter injection point for the delegate. All handlers read this one field, so assigning a
     * new instance affects every later request.
     */
    public void setResultSetViewerInterface(ResultSetViewerInterface resultSetViewerInterface) {
        this.resultSetViewerInterface = resultSetViewerInterface;
    }

    /**
     * Returns the viewer's data source description, taking only the viewer id. No checked
     * exception is declared, so any failure from the delegate or the routing step reaches the
     * caller as an unchecked exception. This handler is the template the others follow; the
     * comments inside it explain the shared sequence.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewerInterface/getDataSource")
    @PayloadRoot(
            localPart = "GetDataSourceResultSetViewerInterfaceRequest",
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetDataSourceResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public JAXBElement<DataSourceType> getDataSource(String resultSetViewerInterfaceId) {
        // The id is published just before the try block opens. From here on, the finally below is
        // what resets it, whichever way the call ends.
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        DataSourceType ret;
        try {
        // Looks up whatever the session stores under the viewer id. Because of the cast, a
        // non-String value stored there ends the request with a ClassCastException, and the
        // finally still clears the id afterwards.
        String uriStr = (String)SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        // A null lookup, such as an id with no stored entry, skips the routing step. The delegate
        // is then called without this request setting any selection target.
        if (uriStr != null) {
            try {
                // Parsing happens before the target is set, so a malformed string never reaches
                // StickyRandomPolicy. For example, a stored value containing a space fails here
                // with URISyntaxException.
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                // Turns the checked parse failure into an unchecked one that carries the offending
                // string, since the method's signature does not declare URISyntaxException. This
                // exception is thrown inside the outer try, so it still triggers the id cleanup.
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // The delegate is called only after the routing target, if any, is in place. Its result is
        // kept in ret so that wrapping can happen after the finally block has run.
        ret = resultSetViewerInterface.getDataSource();
        } finally {
            // Runs on success and on every exception path, so this request's viewer id is not left
            // in the holder for whatever runs next on the same code path.
            StatefulServiceIdHolder.clear();
        }
        // Wrapping happens outside the try, after the id is cleared, so it does not depend on the
        // holder. A new ObjectFactory is created for each call rather than kept as a field.
        JAXBElement<DataSourceType> retElem = (new ObjectFactory()).createDataSource(ret);
        return retElem;
    }

    /**
     * Same sequence as getDataSource, but it declares ResultSetViewingServiceExceptionHolder. If
     * the delegate throws that checked exception, it propagates to the caller unchanged once the
     * finally block has cleared the id.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewerInterface/getDatabaseMetadata")
    @PayloadRoot(
            localPart = "GetDatabaseMetadataResultSetViewerInterfaceRequest",
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetDatabaseMetadataResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public JAXBElement<DatabaseMetadataType> getDatabaseMetadata(String resultSetViewerInterfaceId) throws ResultSetViewingServiceExceptionHolder {
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        DatabaseMetadataType ret;
        try {
        String uriStr = (String)SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // If this call throws, ret is never assigned and the wrapping below is skipped. The
        // definite-assignment rule guarantees the element is only built from a real result.
        ret = resultSetViewerInterface.getDatabaseMetadata();
        } finally {
            StatefulServiceIdHolder.clear();
        }
        JAXBElement<DatabaseMetadataType> retElem = (new ObjectFactory()).createDatabaseMetadata(ret);
        return retElem;
    }

    /**
     * Returns the query text as a string element. In this class, each handler returning a String,
     * BigInteger or Boolean element carries a response schema annotation, and none of those
     * returning structured types does.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewerInterface/getQuery")
    @PayloadRoot(
            localPart = "GetQueryResultSetViewerInterfaceRequest",
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetQueryResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetQueryResultSetViewerInterfaceResponse")
    public JAXBElement<String> getQuery(String resultSetViewerInterfaceId) {
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        String ret;
        try {
        String uriStr = (String)SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // The delegate is called with no arguments, so the text it returns depends only on state
        // it already holds.
        ret = resultSetViewerInterface.getQuery();
        } finally {
            StatefulServiceIdHolder.clear();
        }
        JAXBElement<String>  retDoc = (new ObjectFactory()).createQuery(ret);
        return retDoc;
    }

    /**
     * Returns column-level metadata for the current result set. Like getDatabaseMetadata, it can
     * raise ResultSetViewingServiceExceptionHolder from the delegate, and that exception leaves
     * before any response element is built.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewerInterface/getResultSetMetadata")
    @PayloadRoot(
            localPart = "GetResultSetMetadataResultSetViewerInterfaceRequest",
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetResultSetMetadataResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public JAXBElement<ResultSetMetadataType> getResultSetMetadata(String resultSetViewerInterfaceId) throws ResultSetViewingServiceExceptionHolder {
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        ResultSetMetadataType ret;
        try {
        String uriStr = (String)SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        ret = resultSetViewerInterface.getResultSetMetadata();
        } finally {
            StatefulServiceIdHolder.clear();
        }
        // Reached only when the delegate returned normally; on any exception path no ObjectFactory
        // is created at all.
        JAXBElement<ResultSetMetadataType> retElem = (new ObjectFactory()).createResultSetMetadata(ret);
        return retElem;
    }

    /**
     * Looks up a named string annotation on one column. Both the column number and the annotation
     * name arrive as JAXB elements and are unwrapped before any other step.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewerInterface/getStringAnnotation")
    @PayloadRoot(
            localPart = "GetStringAnnotationResultSetViewerInterfaceRequest",
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetStringAnnotationResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetStringAnnotationResultSetViewerInterfaceResponse")
    public JAXBElement<String> getStringAnnotation(String resultSetViewerInterfaceId, JAXBElement<BigInteger> columnNumberElem, JAXBElement<String> annotationNameElem) throws ResultSetViewingServiceExceptionHolder {
        // Unwrapping runs before the id is set. A null element here throws NullPointerException
        // with the holder untouched, so there is nothing to clear and no try block is needed yet.
        BigInteger columnNumber = columnNumberElem.getValue();
        // Neither unwrapped value is checked. A null column number or name inside a present
        // element is passed to the delegate as is.
        String annotationName = annotationNameElem.getValue();
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        String ret;
        try {
        String uriStr = (String)SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // Argument order follows the delegate's signature: column number first, then annotation
        // name.
        ret = resultSetViewerInterface.getStringAnnotation(columnNumber, annotationName);
        } finally {
            StatefulServiceIdHolder.clear();
        }
        JAXBElement<String>  retDoc = (new ObjectFactory()).createStringAnnotation(ret);
        return retDoc;
    }

    /**
     * Variant of getStringAnnotation whose result is a structured DoubleAnnotationType rather than
     * a plain string. For that reason it has no response schema annotation, and its result is
     * wrapped by createDoubleAnnotation.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewerInterface/getDoubleAnnotation")
    @PayloadRoot(
            localPart = "GetDoubleAnnotationResultSetViewerInterfaceRequest",
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetDoubleAnnotationResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public JAXBElement<DoubleAnnotationType> getDoubleAnnotation(String resultSetViewerInterfaceId, JAXBElement<BigInteger> columnNumberElem, JAXBElement<String> annotationNameElem) throws ResultSetViewingServiceExceptionHolder {
        // BigInteger lets column numbers of any size cross the wire. Whatever range the delegate
        // accepts is enforced there, not in this method.
        BigInteger columnNumber = columnNumberElem.getValue();
        String annotationName = annotationNameElem.getValue();
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        DoubleAnnotationType ret;
        try {
        String uriStr = (String)SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        ret = resultSetViewerInterface.getDoubleAnnotation(columnNumber, annotationName);
        } finally {
            StatefulServiceIdHolder.clear();
        }
        JAXBElement<DoubleAnnotationType> retElem = (new ObjectFactory()).createDoubleAnnotation(ret);
        return retElem;
    }

    /**
     * Returns the annotations of a single column, packaged as a ResultSetViewType, the same type
     * that the paging handlers return.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewerInterface/getAnnotations")
    @PayloadRoot(
            localPart = "GetAnnotationsResultSetViewerInterfaceRequest",
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetAnnotationsResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public JAXBElement<ResultSetViewType> getAnnotations(String resultSetViewerInterfaceId, JAXBElement<BigInteger> columnNumberElem) throws ResultSetViewingServiceExceptionHolder {
        // Only the column number is needed. Unlike the single-annotation lookups, there is no name
        // argument to unwrap.
        BigInteger columnNumber = columnNumberElem.getValue();
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        ResultSetViewType ret;
        try {
        String uriStr = (String)SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        ret = resultSetViewerInterface.getAnnotations(columnNumber);
        } finally {
            StatefulServiceIdHolder.clear();
        }
        // Uses the result-set view element rather than an annotation-specific one, because the
        // delegate answers with a view object; clients read the result under that element.
        JAXBElement<ResultSetViewType> retElem = (new ObjectFactory()).createResultSetView(ret);
        return retElem;
    }

    /**
     * Reports the type of a named annotation as a BigInteger. The method passes the delegate's
     * number through without mapping it to anything.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewerInterface/getAnnotationType")
    @PayloadRoot(
            localPart = "GetAnnotationTypeResultSetViewerInterfaceRequest",
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetAnnotationTypeResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetAnnotationTypeResultSetViewerInterfaceResponse")
    public JAXBElement<BigInteger> getAnnotationType(String resultSetViewerInterfaceId, JAXBElement<BigInteger> columnNumberElem, JAXBElement<String> annotationNameElem) throws ResultSetViewingServiceExceptionHolder {
        BigInteger columnNumber = columnNumberElem.getValue();
        String annotationName = annotationNameElem.getValue();
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        BigInteger ret;
        try {
        String uriStr = (String)SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        ret = resultSetViewerInterface.getAnnotationType(columnNumber, annotationName);
        } finally {
            StatefulServiceIdHolder.clear();
        }
        // The number returned by the delegate is wrapped as is; no validation of its value happens
        // here.
        JAXBElement<BigInteger>  retDoc = (new ObjectFactory()).createAnnotationType(ret);
        return retDoc;
    }

    /**
     * Checks whether a column has an annotation with the given name. The two-argument unwrapping
     * and the exception declaration match getStringAnnotation, but the answer is a yes/no value.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewerInterface/hasAnnotation")
    @PayloadRoot(
            localPart = "HasAnnotationResultSetViewerInterfaceRequest",
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}HasAnnotationResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}HasAnnotationResultSetViewerInterfaceResponse")
    public JAXBElement<Boolean> hasAnnotation(String resultSetViewerInterfaceId, JAXBElement<BigInteger> columnNumberElem, JAXBElement<String> annotationNameElem) throws ResultSetViewingServiceExceptionHolder {
        BigInteger columnNumber = columnNumberElem.getValue();
        String annotationName = annotationNameElem.getValue();
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // Primitive holder for the delegate's answer; it is boxed to Boolean only when handed to
        // the factory below.
        boolean ret;
        try {
        String uriStr = (String)SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        ret = resultSetViewerInterface.hasAnnotation(columnNumber, annotationName);
        } finally {
            StatefulServiceIdHolder.clear();
        }
        JAXBElement<Boolean>  retDoc = (new ObjectFactory()).createHasAnnotation(ret);
        return retDoc;
    }

    /**
     * Checks whether a column has any annotation, taking only the column number and returning a
     * Boolean element.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewerInterface/hasAnnotations")
    @PayloadRoot(
            localPart = "HasAnnotationsResultSetViewerInterfaceRequest",
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}HasAnnotationsResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}HasAnnotationsResultSetViewerInterfaceResponse")
    public JAXBElement<Boolean> hasAnnotations(String resultSetViewerInterfaceId, JAXBElement<BigInteger> columnNumberElem) throws ResultSetViewingServiceExceptionHolder {
        BigInteger columnNumber = columnNumberElem.getValue();
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        boolean ret;
        try {
        String uriStr = (String)SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // The unwrapped column number is the only value forwarded. The boolean result is boxed
        // when it is wrapped after the finally block.
        ret = resultSetViewerInterface.hasAnnotations(columnNumber);
        } finally {
            StatefulServiceIdHolder.clear();
        }
        JAXBElement<Boolean>  retDoc = (new ObjectFactory()).createHasAnnotation(ret);
        return retDoc;
    }

    /**
     * Stores a cell content version on the viewer. The method is void, so no response element is
     * built here, and no checked exception is declared.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewerInterface/setCellContentVersion")
    @PayloadRoot(
            localPart = "SetCellContentVersionResultSetViewerInterfaceRequest",
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}SetCellContentVersionResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public void setCellContentVersion(String resultSetViewerInterfaceId, JAXBElement<BigInteger> cellContentVersionElem) {
        // Same ordering as the annotation lookups: the element is unwrapped before the id is
        // published, so a missing element fails without any holder state to undo.
        BigInteger cellContentVersion = cellContentVersionElem.getValue();
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        try {
        String uriStr = (String)SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // The delegate receives the BigInteger exactly as sent. A later getCellContentVersion with
        // the same id reads back whatever the delegate keeps.
        resultSetViewerInterface.setCellContentVersion(cellContentVersion);
        } finally {
            StatefulServiceIdHolder.clear();
        }
        // The explicit return follows the finally block, so the id is already cleared by the time
        // the void handler ends.
        return;
    }

    /**
     * Reads back the cell content version. It goes through the same session lookup for the given
     * id as setCellContentVersion, so both take the same selection step before reaching the
     * delegate.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewerInterface/getCellContentVersion")
    @PayloadRoot(
            localPart = "GetCellContentVersionResultSetViewerInterfaceRequest",
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetCellContentVersionResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetCellContentVersionResultSetViewerInterfaceResponse")
    public JAXBElement<BigInteger> getCellContentVersion(String resultSetViewerInterfaceId) {
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        BigInteger ret;
        try {
        String uriStr = (String)SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // No arguments are forwarded, and no checked exception can come from this call according
        // to the signature.
        ret = resultSetViewerInterface.getCellContentVersion();
        } finally {
            StatefulServiceIdHolder.clear();
        }
        JAXBElement<BigInteger>  retDoc = (new ObjectFactory()).createCellContentVersion(ret);
        return retDoc;
    }

    /**
     * Sets the view size. It is the only setter here that declares IllegalArgumentExceptionHolder,
     * so a size the delegate rejects reaches the caller as that checked exception.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewerInterface/setViewSize")
    @PayloadRoot(
            localPart = "SetViewSizeResultSetViewerInterfaceRequest",
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}SetViewSizeResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public void setViewSize(String resultSetViewerInterfaceId, JAXBElement<BigInteger> viewSizeElem) throws IllegalArgumentExceptionHolder {
        // No bounds check happens here: zero, negative or very large sizes are passed through, and
        // accepting or rejecting them is left to the delegate.
        BigInteger viewSize = viewSizeElem.getValue();
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        try {
        String uriStr = (String)SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // The id cleanup below still runs if the delegate rejects the size, because the rejection
        // is thrown from inside the try.
        resultSetViewerInterface.setViewSize(viewSize);
        } finally {
            StatefulServiceIdHolder.clear();
        }
        return;
    }

    /**
     * Returns the view size currently held by the delegate as a BigInteger element. It declares no
     * checked exception, unlike its setter.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewerInterface/getViewSize")
    @PayloadRoot(
            localPart = "GetViewSizeResultSetViewerInterfaceRequest",
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetViewSizeResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetViewSizeResultSetViewerInterfaceResponse")
    public JAXBElement<BigInteger> getViewSize(String resultSetViewerInterfaceId) {
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        BigInteger ret;
        try {
        String uriStr = (String)SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // A plain read with no arguments; the value comes back through ret and is wrapped only
        // after cleanup.
        ret = resultSetViewerInterface.getViewSize();
        } finally {
            StatefulServiceIdHolder.clear();
        }
        JAXBElement<BigInteger>  retDoc = (new ObjectFactory()).createViewSize(ret);
        return retDoc;
    }

    /**
     * Sets the row orientation flag. The unwrapped value is a boxed Boolean, so a null inside the
     * element reaches the delegate call.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewerInterface/setViewByRow")
    @PayloadRoot(
            localPart = "SetViewByRowResultSetViewerInterfaceRequest",
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}SetViewByRowResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public void setViewByRow(String resultSetViewerInterfaceId, JAXBElement<Boolean> viewByRowElem) {
        // If the delegate's parameter is a primitive boolean, a null value fails with
        // NullPointerException during unboxing at the delegate call. That call is inside the try,
        // so the id is still cleared.
        Boolean viewByRow = viewByRowElem.getValue();
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        try {
        String uriStr = (String)SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // Only the flag value is forwarded; any effect on other view settings is decided by the
        // delegate.
        resultSetViewerInterface.setViewByRow(viewByRow);
        } finally {
            StatefulServiceIdHolder.clear();
        }
        return;
    }

    /**
     * Reads the row orientation flag back as a Boolean element; the primitive result is boxed when
     * it is wrapped.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewerInterface/isViewByRow")
    @PayloadRoot(
            localPart = "IsViewByRowResultSetViewerInterfaceRequest",
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}IsViewByRowResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}IsViewByRowResultSetViewerInterfaceResponse")
    public JAXBElement<Boolean> isViewByRow(String resultSetViewerInterfaceId) {
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        boolean ret;
        try {
        String uriStr = (String)SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        ret = resultSetViewerInterface.isViewByRow();
        } finally {
            StatefulServiceIdHolder.clear();
        }
        JAXBElement<Boolean>  retDoc = (new ObjectFactory()).createViewByRow(ret);
        return retDoc;
    }

    /**
     * Column counterpart of setViewByRow, with the same boxed Boolean argument handling and no
     * declared checked exception.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewerInterface/setViewByColumn")
    @PayloadRoot(
            localPart = "SetViewByColumnResultSetViewerInterfaceRequest",
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}SetViewByColumnResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public void setViewByColumn(String resultSetViewerInterfaceId, JAXBElement<Boolean> viewByColumnElem) {
        Boolean viewByColumn = viewByColumnElem.getValue();
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        try {
        String uriStr = (String)SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // Whether setting this flag also changes the row flag is up to the delegate; this method
        // only forwards the value.
        resultSetViewerInterface.setViewByColumn(viewByColumn);
        } finally {
            StatefulServiceIdHolder.clear();
        }
        return;
    }

    /**
     * Reads the column orientation flag back. It has the same shape as isViewByRow but uses its
     * own factory method and response element.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewerInterface/isViewByColumn")
    @PayloadRoot(
            localPart = "IsViewByColumnResultSetViewerInterfaceRequest",
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}IsViewByColumnResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}IsViewByColumnResultSetViewerInterfaceResponse")
    public JAXBElement<Boolean> isViewByColumn(String resultSetViewerInterfaceId) {
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        boolean ret;
        try {
        String uriStr = (String)SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        ret = resultSetViewerInterface.isViewByColumn();
        } finally {
            StatefulServiceIdHolder.clear();
        }
        JAXBElement<Boolean>  retDoc = (new ObjectFactory()).createViewByColumn(ret);
        return retDoc;
    }

    /**
     * Returns the number of rows as a BigInteger element built by createRowCount. Unlike the view
     * size and orientation reads, it can fail with ResultSetViewingServiceExceptionHolder.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewerInterface/getResultSetRowCount")
    @PayloadRoot(
            localPart = "GetResultSetRowCountResultSetViewerInterfaceRequest",
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetResultSetRowCountResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetResultSetRowCountResultSetViewerInterfaceResponse")
    public JAXBElement<BigInteger> getResultSetRowCount(String resultSetViewerInterfaceId) throws ResultSetViewingServiceExceptionHolder {
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        BigInteger ret;
        try {
        String uriStr = (String)SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // The count is taken from the delegate as a BigInteger, so very large results are not cut
        // down to an int or long on the way out.
        ret = resultSetViewerInterface.getResultSetRowCount();
        } finally {
            StatefulServiceIdHolder.clear();
        }
        JAXBElement<BigInteger>  retDoc = (new ObjectFactory()).createRowCount(ret);
        return retDoc;
    }

    /**
     * Moves the view to a given anchor and returns the resulting view. It is the only handler that
     * declares both checked exception holders, so callers must handle a service failure and a
     * rejected argument separately.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewerInterface/viewAbsolute")
    @PayloadRoot(
            localPart = "ViewAbsoluteResultSetViewerInterfaceRequest",
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ViewAbsoluteResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public JAXBElement<ResultSetViewType> viewAbsolute(String resultSetViewerInterfaceId, JAXBElement<BigInteger> viewAnchorElem) throws ResultSetViewingServiceExceptionHolder, IllegalArgumentExceptionHolder {
        // The anchor is forwarded unvalidated. An out-of-range value is for the delegate to
        // reject, which can surface to the caller as IllegalArgumentExceptionHolder.
        BigInteger viewAnchor = viewAnchorElem.getValue();
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        ResultSetViewType ret;
        try {
        String uriStr = (String)SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // Whatever view the delegate returns for this anchor becomes the response; this method
        // does not compare it with the previous view.
        ret = resultSetViewerInterface.viewAbsolute(viewAnchor);
        } finally {
            StatefulServiceIdHolder.clear();
        }
        JAXBElement<ResultSetViewType> retElem = (new ObjectFactory()).createResultSetView(ret);
        return retElem;
    }

    /**
     * Takes no arguments beyond the viewer id, so where the next view comes from is decided
     * entirely by state the delegate already holds.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewerInterface/viewNext")
    @PayloadRoot(
            localPart = "ViewNextResultSetViewerInterfaceRequest",
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ViewNextResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public JAXBElement<ResultSetViewType> viewNext(String resultSetViewerInterfaceId) throws ResultSetViewingServiceExceptionHolder {
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        ResultSetViewType ret;
        try {
        String uriStr = (String)SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // Delegate failures surface as ResultSetViewingServiceExceptionHolder after the finally
        // block has cleared the id.
        ret = resultSetViewerInterface.viewNext();
        } finally {
            StatefulServiceIdHolder.clear();
        }
        JAXBElement<ResultSetViewType> retElem = (new ObjectFactory()).createResultSetView(ret);
        return retElem;
    }

    /**
     * Counterpart of viewNext that calls viewPrevious on the delegate; the rest of the sequence
     * and the response element are the same.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewerInterface/viewPrevious")
    @PayloadRoot(
            localPart = "ViewPreviousResultSetViewerInterfaceRequest",
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ViewPreviousResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public JAXBElement<ResultSetViewType> viewPrevious(String resultSetViewerInterfaceId) throws ResultSetViewingServiceExceptionHolder {
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        ResultSetViewType ret;
        try {
        String uriStr = (String)SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        ret = resultSetViewerInterface.viewPrevious();
        } finally {
            StatefulServiceIdHolder.clear();
        }
        JAXBElement<ResultSetViewType> retElem = (new ObjectFactory()).createResultSetView(ret);
        return retElem;
    }

    /**
     * Returns the delegate's current view. Unlike viewNext and viewPrevious, it declares no
     * checked exception.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewerInterface/getCurrentView")
    @PayloadRoot(
            localPart = "GetCurrentViewResultSetViewerInterfaceRequest",
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetCurrentViewResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public JAXBElement<ResultSetViewType> getCurrentView(String resultSetViewerInterfaceId) {
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        ResultSetViewType ret;
        try {
        String uriStr = (String)SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // No position or size is passed; the view returned is whatever the delegate reports at
        // this moment.
        ret = resultSetViewerInterface.getCurrentView();
        } finally {
            StatefulServiceIdHolder.clear();
        }
        JAXBElement<ResultSetViewType> retElem = (new ObjectFactory()).createResultSetView(ret);
        return retElem;
    }

    /**
     * Takes a view and a sort specification from the request and returns the delegate's resulting
     * view. It declares only IllegalArgumentExceptionHolder, so a rejected view or sort column
     * reaches the caller as that checked exception.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewerInterface/sortView")
    @PayloadRoot(
            localPart = "SortViewResultSetViewerInterfaceRequest",
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}SortViewResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public JAXBElement<ResultSetViewType> sortView(String resultSetViewerInterfaceId, JAXBElement<ResultSetViewType> resultSetViewElem, JAXBElement<SortByColumnType> sortByColumnElem) throws IllegalArgumentExceptionHolder {
        // The client supplies the view to operate on. It is handed to the delegate as received,
        // together with the sort specification, and both are unwrapped before the id is published.
        ResultSetViewType resultSetView = resultSetViewElem.getValue();
        SortByColumnType sortByColumn = sortByColumnElem.getValue();
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        ResultSetViewType ret;
        try {
        String uriStr = (String)SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // Argument order is view first, then sort specification, matching the delegate call.
        ret = resultSetViewerInterface.sortView(resultSetView, sortByColumn);
        } finally {
            StatefulServiceIdHolder.clear();
        }
        JAXBElement<ResultSetViewType> retElem = (new ObjectFactory()).createResultSetView(ret);
        return retElem;
    }

    /**
     * Asks the delegate to reposition before its first row. The handler is void and may raise
     * ResultSetViewingServiceExceptionHolder.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewerInterface/beforeFirst")
    @PayloadRoot(
            localPart = "BeforeFirstResultSetViewerInterfaceRequest",
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}BeforeFirstResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public void beforeFirst(String resultSetViewerInterfaceId) throws ResultSetViewingServiceExceptionHolder {
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        try {
        String uriStr = (String)SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // Nothing is returned, so a caller that needs the new position state has to query it with
        // isBeforeFirst.
        resultSetViewerInterface.beforeFirst();
        } finally {
            StatefulServiceIdHolder.clear();
        }
        return;
    }

    /**
     * Mirror of beforeFirst that calls afterLast on the delegate, with the same exception
     * declaration and void result.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewerInterface/afterLast")
    @PayloadRoot(
            localPart = "AfterLastResultSetViewerInterfaceRequest",
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}AfterLastResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public void afterLast(String resultSetViewerInterfaceId) throws ResultSetViewingServiceExceptionHolder {
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        try {
        String uriStr = (String)SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        resultSetViewerInterface.afterLast();
        } finally {
            StatefulServiceIdHolder.clear();
        }
        return;
    }

    /**
     * Reports the delegate's before-first flag as a Boolean element. Unlike the positioning calls,
     * it declares no checked exception.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewerInterface/isBeforeFirst")
    @PayloadRoot(
            localPart = "IsBeforeFirstResultSetViewerInterfaceRequest",
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}IsBeforeFirstResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}IsBeforeFirstResultSetViewerInterfaceResponse")
    public JAXBElement<Boolean> isBeforeFirst(String resultSetViewerInterfaceId) {
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        boolean ret;
        try {
        String uriStr = (String)SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        ret = resultSetViewerInterface.isBeforeFirst();
        } finally {
            StatefulServiceIdHolder.clear();
        }
        JAXBElement<Boolean>  retDoc = (new ObjectFactory()).createBeforeFirst(ret);
        return retDoc;
    }

    /**
     * Reports the after-last flag. It has the same shape as isBeforeFirst but uses createAfterLast
     * for the response element.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewerInterface/isAfterLast")
    @PayloadRoot(
            localPart = "IsAfterLastResultSetViewerInterfaceRequest",
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}IsAfterLastResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}IsAfterLastResultSetViewerInterfaceResponse")
    public JAXBElement<Boolean> isAfterLast(String resultSetViewerInterfaceId) {
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        boolean ret;
        try {
        String uriStr = (String)SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        ret = resultSetViewerInterface.isAfterLast();
        } finally {
            StatefulServiceIdHolder.clear();
        }
        JAXBElement<Boolean>  retDoc = (new ObjectFactory()).createAfterLast(ret);
        return retDoc;
    }

    /**
     * Returns the warnings held by the delegate as a WarningListType, wrapped by
     * createWarningList. It can raise ResultSetViewingServiceExceptionHolder.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewerInterface/getWarnings")
    @PayloadRoot(
            localPart = "GetWarningsResultSetViewerInterfaceRequest",
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetWarningsResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public JAXBElement<WarningListType> getWarnings(String resultSetViewerInterfaceId) throws ResultSetViewingServiceExceptionHolder {
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        WarningListType ret;
        try {
        String uriStr = (String)SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // The list is passed on as the delegate returns it; no filtering or copying happens here.
        ret = resultSetViewerInterface.getWarnings();
        } finally {
            StatefulServiceIdHolder.clear();
        }
        JAXBElement<WarningListType> retElem = (new ObjectFactory()).createWarningList(ret);
        return retElem;
    }

    /**
     * Asks the delegate to discard its warnings. Any getWarnings call made afterwards reports
     * whatever the delegate holds at that time.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewerInterface/clearWarnings")
    @PayloadRoot(
            localPart = "ClearWarningsResultSetViewerInterfaceRequest",
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ClearWarningsResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public void clearWarnings(String resultSetViewerInterfaceId) throws ResultSetViewingServiceExceptionHolder {
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        try {
        String uriStr = (String)SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        resultSetViewerInterface.clearWarnings();
        } finally {
            StatefulServiceIdHolder.clear();
        }
        return;
    }

    /**
     * Forwards a timeout in milliseconds and returns the string that the delegate produces.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewerInterface/store")
    @PayloadRoot(
            localPart = "StoreResultSetViewerInterfaceRequest",
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}StoreResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}StoreResultSetViewerInterfaceResponse")
    public JAXBElement<String> store(String resultSetViewerInterfaceId, JAXBElement<BigInteger> timeoutMillisElem) throws ResultSetViewingServiceExceptionHolder {
        // The timeout is a BigInteger taken as sent; zero or negative values are not screened
        // here.
        BigInteger timeoutMillis = timeoutMillisElem.getValue();
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        String ret;
        try {
        String uriStr = (String)SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        ret = resultSetViewerInterface.store(timeoutMillis);
        } finally {
            StatefulServiceIdHolder.clear();
        }
        // The returned string goes into the drop-box key element rather than a generic string
        // element, so clients read it under that name.
        JAXBElement<String>  retDoc = (new ObjectFactory()).createDropBoxKey(ret);
        return retDoc;
    }

    /**
     * Closes the viewer through the delegate. Like every other handler, it first performs the
     * session lookup and routing step, so the close goes through the same selection step as
     * earlier calls with this id.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4/wsdl/ResultSetViewerInterface/close")
    @PayloadRoot(
            localPart = "CloseResultSetViewerInterfaceRequest",
            namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}CloseResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public void close(String resultSetViewerInterfaceId) throws ResultSetViewingServiceExceptionHolder {
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        try {
        String uriStr = (String)SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // A failure raised by close arrives as ResultSetViewingServiceExceptionHolder, and the
        // finally still clears the id before it propagates.
        resultSetViewerInterface.close();
        } finally {
            StatefulServiceIdHolder.clear();
        }
        return;
    }

}
