/*
 * Serves a stateful dataset viewer as SOAP operations: each annotated handler is picked by its
 * WS-Addressing action, unwraps its JAXB request elements and forwards them to the single injected
 * DatasetServiceInterface. Every handler runs the same steps in the same order. It puts the viewer
 * id into StatefulServiceIdHolder, looks that id up through SessionUtils, hands any stored URI to
 * StickyRandomPolicy, calls the delegate, and clears the holder in a finally block. Results are
 * wrapped into JAXB elements only after the holder is cleared, using one of two ObjectFactory
 * classes. The only state the instance keeps is the delegate reference set through the setter.
 */
package com.ralnoro.svcs.workspace.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.commons.webservice.impl.annotation.RequestSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.ResponseSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.StatefulSchemaElement;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.resultsetviewing.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.types.DataSourceType;
import com.ralnoro.svcs.resultsetviewing.types.DatabaseMetadataType;
import com.ralnoro.svcs.resultsetviewing.types.DoubleAnnotationType;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetMetadataType;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetViewType;
import com.ralnoro.svcs.resultsetviewing.types.RowDataType;
import com.ralnoro.svcs.resultsetviewing.types.WarningListType;
import com.ralnoro.svcs.workspace.client.DatasetServiceInterface;
import com.ralnoro.svcs.workspace.client.types.DatasetServiceInfo;
import com.ralnoro.svcs.workspace.client.types.ObjectFactory;

import javax.xml.bind.JAXBElement;

import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.soap.addressing.server.annotation.Action;

@Endpoint
public class DatasetServiceInterfaceEndpoint {

    /**
     * Delegate that receives every forwarded call. It stays null until the setter runs; a handler
     * invoked before then fails with NullPointerException inside its try block, so the holder is
     * still cleared.
     */
    private DatasetServiceInterface datasetServiceInterface;

    /**
     * Stores the delegate exactly as given, with no null check. A later call replaces it for all
     * requests this instance handles afterwards.
     */
    public void setDatasetServiceInterface(DatasetServiceInterface datasetServiceInterface) {
        this.datasetServiceInterface = datasetServiceInterface;
    }

    /**
     * Forwards destroy with only the viewer id and returns the delegate's String result as a
     * service-id element. Like getInfo, it uses the workspace ObjectFactory; the other handlers
     * use the viewer-types one. A ResultSetViewingServiceExceptionHolder thrown by the delegate
     * passes through unchanged, after the finally block has cleared the holder.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/destroy")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DestroyDatasetServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DestroyDatasetServiceInterfaceResponse")
    public JAXBElement<java.lang.String> destroy(java.lang.String resultSetViewerInterfaceId) throws ResultSetViewingServiceExceptionHolder {
        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // Declared before the try because it is assigned inside it and read after the finally
        // block. If the delegate throws, it is never read.
        java.lang.String ret;
        // The try opens only after setId, so every later exit reaches the clear call below,
        // whether it returns normally or throws.
        try {
        // Looks up whatever is stored under the viewer id, and the cast expects a String. A stored
        // value of another type raises ClassCastException here, still inside the try. A null
        // result means nothing is stored, and the request goes ahead without a selection target.
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                // The string is parsed before anything is passed to StickyRandomPolicy, so a
                // malformed value never reaches it. For example, a stored value of node one
                // contains a space, the URI constructor throws, and the request fails with the
                // message Syntax error in URI: node one.
                java.net.URI uri = new java.net.URI(uriStr);
                // Static call made ahead of the delegate call, so the delegate runs only after the
                // target has been handed over.
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                // Wraps the checked URISyntaxException in an unchecked RuntimeException and keeps
                // it as the cause. The method's declared exceptions therefore stay limited to the
                // service holders.
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        ret = datasetServiceInterface.destroy();
        } finally {
            // Runs on every path out of the try: the wrapped URI error, a ClassCastException from
            // the session value, or any exception from the delegate. The id set above therefore
            // does not remain after this request.
            StatefulServiceIdHolder.clear();
        }

        // marshall result
        JAXBElement<java.lang.String> retDoc = new com.ralnoro.svcs.workspace.client.types.ObjectFactory().createServiceID(ret);
        // Building the element happens after the holder is cleared, so a failure in the factory
        // cannot leave the id set.
        return retDoc;
    }
    /**
     * Returns the delegate's DatasetServiceInfo through the imported workspace ObjectFactory. It
     * has no response-element annotation, and neither does any other handler that returns a
     * structured type. Only handlers returning a String, Boolean or BigInteger carry one.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/getInfo")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetInfoDatasetServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public JAXBElement<DatasetServiceInfo> getInfo(java.lang.String resultSetViewerInterfaceId) throws ResultSetViewingServiceExceptionHolder {
        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // Assigned only when getInfo returns normally; a null result is handed to the factory as
        // it is.
        DatasetServiceInfo ret;
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        ret = datasetServiceInterface.getInfo();
        } finally {
            // Clearing here, before the wrapping step, means the id is removed even when getInfo
            // throws and no element is built.
            StatefulServiceIdHolder.clear();
        }

        // marshall result
        JAXBElement<DatasetServiceInfo> retElem = new ObjectFactory().createDatasetServiceInfo(ret);
        return retElem;
    }
    /**
     * Forwards an update of the row at a view anchor and returns the delegate's boolean as a
     * row-updated element. Both checked holders are declared, so either kind raised by the
     * delegate reaches the caller once the finally block has run.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/updateRow")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}UpdateRowDatasetServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}UpdateRowDatasetServiceInterfaceResponse")
    public JAXBElement<java.lang.Boolean> updateRow(java.lang.String resultSetViewerInterfaceId, JAXBElement<java.math.BigInteger> viewAnchorElem, JAXBElement<RowDataType> rowDataElem) throws ResultSetViewingServiceExceptionHolder, IllegalArgumentExceptionHolder {
        // marshall parameter
        java.math.BigInteger viewAnchor = viewAnchorElem.getValue();
        // Both request elements are unwrapped before setId. A null element throws
        // NullPointerException here, before any stateful state exists, so there is nothing to
        // clear.
        RowDataType rowData = rowDataElem.getValue();

        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // Primitive boolean, autoboxed when passed to the factory; a true result becomes
        // Boolean.TRUE in the element.
        boolean ret;
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        ret = datasetServiceInterface.updateRow(viewAnchor, rowData);
        } finally {
            // The anchor and row data are not checked here, so an out-of-range anchor reaches the
            // delegate. Any IllegalArgumentExceptionHolder it throws still passes through this
            // clear.
            StatefulServiceIdHolder.clear();
        }

        // marshall result
        JAXBElement<java.lang.Boolean> retDoc = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory().createRowUpdated(ret);
        return retDoc;
    }
    /**
     * Forwards a row append and returns nothing, so there is no result local and no wrapping step.
     * Only the service exception holder is declared, not the illegal-argument holder that
     * updateRow and deleteRow also declare.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/appendRow")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}AppendRowDatasetServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public void appendRow(java.lang.String resultSetViewerInterfaceId, JAXBElement<RowDataType> rowDataElem) throws ResultSetViewingServiceExceptionHolder {
        // marshall parameter
        RowDataType rowData = rowDataElem.getValue();

        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // Same guarded span as the returning handlers; here the delegate call is the last
        // statement inside it.
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        datasetServiceInterface.appendRow(rowData);
        } finally {
            // The last statement of the handler. A delegate exception propagates after this runs;
            // otherwise the handler returns normally with an empty response.
            StatefulServiceIdHolder.clear();
        }
    }
    /**
     * Forwards a delete of the row at the given view anchor and returns the delegate's boolean as
     * a row-deleted element. The BigInteger anchor is not range-checked here, so a value such as
     * -1, or one past the last row, is left for the delegate to accept or reject.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/deleteRow")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DeleteRowDatasetServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DeleteRowDatasetServiceInterfaceResponse")
    public JAXBElement<java.lang.Boolean> deleteRow(java.lang.String resultSetViewerInterfaceId, JAXBElement<java.math.BigInteger> viewAnchorElem) throws ResultSetViewingServiceExceptionHolder, IllegalArgumentExceptionHolder {
        // marshall parameter
        java.math.BigInteger viewAnchor = viewAnchorElem.getValue();

        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // Set only when the delegate returns normally; an exception from deleteRow skips the
        // wrapping step.
        boolean ret;
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        ret = datasetServiceInterface.deleteRow(viewAnchor);
        } finally {
            // Clears the id whether or not the delete succeeded, before the Boolean is boxed into
            // its element.
            StatefulServiceIdHolder.clear();
        }

        // marshall result
        JAXBElement<java.lang.Boolean> retDoc = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory().createRowDeleted(ret);
        return retDoc;
    }
    /**
     * Forwards the removal of one named annotation from a column and returns nothing. Neither
     * value is checked here, so a column number of zero or a null name reaches the delegate
     * unchanged. Only the service exception holder is declared.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/clearAnnotation")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}ClearAnnotationDatasetServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public void clearAnnotation(java.lang.String resultSetViewerInterfaceId, JAXBElement<java.math.BigInteger> columnNumberElem, JAXBElement<java.lang.String> annotationNameElem) throws ResultSetViewingServiceExceptionHolder {
        // marshall parameter
        java.math.BigInteger columnNumber = columnNumberElem.getValue();
        // Unwrapped in the same order as the delegate's arguments, column first and then name,
        // before the stateful id is set.
        java.lang.String annotationName = annotationNameElem.getValue();

        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        try {
        // The lookup key is the viewer id, not the column or annotation name, so every annotation
        // call on one viewer resolves to the same stored target.
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        datasetServiceInterface.clearAnnotation(columnNumber, annotationName);
        } finally {
            // Runs after clearAnnotation returns or throws. With no result to wrap, this is the
            // handler's last action.
            StatefulServiceIdHolder.clear();
        }
    }
    /**
     * Same flow as clearAnnotation but forwards only the column number, with no annotation name.
     * It returns nothing and declares only the service exception holder.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/clearAnnotations")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}ClearAnnotationsDatasetServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public void clearAnnotations(java.lang.String resultSetViewerInterfaceId, JAXBElement<java.math.BigInteger> columnNumberElem) throws ResultSetViewingServiceExceptionHolder {
        // marshall parameter
        java.math.BigInteger columnNumber = columnNumberElem.getValue();

        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // The session lookup is repeated for every request rather than cached in a field, so a
        // change to the stored value takes effect on the next call.
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        datasetServiceInterface.clearAnnotations(columnNumber);
        } finally {
            StatefulServiceIdHolder.clear();
        }
    }
    /**
     * Forwards a column number together with a whole result-set view as the annotation payload.
     * The view is taken from its element and handed over without being copied here.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/setAnnotations")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}SetAnnotationsDatasetServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public void setAnnotations(java.lang.String resultSetViewerInterfaceId, JAXBElement<java.math.BigInteger> columnNumberElem, JAXBElement<com.ralnoro.svcs.resultsetviewing.types.ResultSetViewType> resultSetViewElem) throws ResultSetViewingServiceExceptionHolder {
        // marshall parameter
        java.math.BigInteger columnNumber = columnNumberElem.getValue();
        // Written with the fully qualified type although ResultSetViewType is imported; both names
        // refer to the same class.
        com.ralnoro.svcs.resultsetviewing.types.ResultSetViewType resultSetView = resultSetViewElem.getValue();

        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        datasetServiceInterface.setAnnotations(columnNumber, resultSetView);
        } finally {
            // Clears the id after setAnnotations finishes or throws; the void handler then returns
            // with no element to build.
            StatefulServiceIdHolder.clear();
        }
    }
    /**
     * Forwards a column number, an annotation name and a double-annotation object, in that
     * argument order, and returns nothing. Only the service exception holder is declared.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/setDoubleAnnotation")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}SetDoubleAnnotationDatasetServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public void setDoubleAnnotation(java.lang.String resultSetViewerInterfaceId, JAXBElement<java.math.BigInteger> columnNumberElem, JAXBElement<java.lang.String> annotationNameElem, JAXBElement<com.ralnoro.svcs.resultsetviewing.types.DoubleAnnotationType> doubleAnnotationElem) throws ResultSetViewingServiceExceptionHolder {
        // marshall parameter
        java.math.BigInteger columnNumber = columnNumberElem.getValue();
        // getValue returns whatever the element holds, including null, and the value is forwarded
        // without checks.
        java.lang.String annotationName = annotationNameElem.getValue();
        // Third unwrap. A null doubleAnnotationElem throws NullPointerException here, still before
        // setId, so no cleanup is needed.
        com.ralnoro.svcs.resultsetviewing.types.DoubleAnnotationType doubleAnnotation = doubleAnnotationElem.getValue();

        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        datasetServiceInterface.setDoubleAnnotation(columnNumber, annotationName, doubleAnnotation);
        } finally {
            // Clears the id set for this call. The double-annotation object is not touched after
            // the delegate returns.
            StatefulServiceIdHolder.clear();
        }
    }
    /**
     * String counterpart of setDoubleAnnotation: it forwards a column number, an annotation name
     * and a String value, and returns nothing.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/setStringAnnotation")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}SetStringAnnotationDatasetServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public void setStringAnnotation(java.lang.String resultSetViewerInterfaceId, JAXBElement<java.math.BigInteger> columnNumberElem, JAXBElement<java.lang.String> annotationNameElem, JAXBElement<java.lang.String> stringAnnotationElem) throws ResultSetViewingServiceExceptionHolder {
        // marshall parameter
        java.math.BigInteger columnNumber = columnNumberElem.getValue();
        // Unwrapped before the stateful step, like every parameter in this class. A null element
        // fails here rather than inside the guarded block.
        java.lang.String annotationName = annotationNameElem.getValue();
        // An empty string or null value is passed on as is; no trimming or validation happens
        // here.
        java.lang.String stringAnnotation = stringAnnotationElem.getValue();

        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        datasetServiceInterface.setStringAnnotation(columnNumber, annotationName, stringAnnotation);
        } finally {
            // Last action of the handler; the three forwarded values are not kept after this
            // point.
            StatefulServiceIdHolder.clear();
        }
    }
    /**
     * Returns the delegate's data source through the viewer-types ObjectFactory. It declares no
     * checked exceptions, so the delegate's getDataSource cannot declare any either. Only
     * unchecked failures, such as the wrapped URI error, can leave it.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/getDataSource")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetDataSourceResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public JAXBElement<DataSourceType> getDataSource(java.lang.String resultSetViewerInterfaceId) {
        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // Fully qualified although DataSourceType is imported; both refer to the same class.
        com.ralnoro.svcs.resultsetviewing.types.DataSourceType ret;
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        ret = datasetServiceInterface.getDataSource();
        } finally {
            // Clears the id before createDataSource runs, so the wrapping step sees no stateful
            // id.
            StatefulServiceIdHolder.clear();
        }

        // marshall result
        JAXBElement<DataSourceType> retElem = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory().createDataSource(ret);
        return retElem;
    }
    /**
     * Returns the delegate's database metadata as a viewer-types element. Unlike getDataSource, it
     * declares the service exception holder, which passes through from the delegate.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/getDatabaseMetadata")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetDatabaseMetadataResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public JAXBElement<DatabaseMetadataType> getDatabaseMetadata(java.lang.String resultSetViewerInterfaceId) throws ResultSetViewingServiceExceptionHolder {
        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // Assigned only on normal return from the delegate, then wrapped after the finally block.
        com.ralnoro.svcs.resultsetviewing.types.DatabaseMetadataType ret;
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        ret = datasetServiceInterface.getDatabaseMetadata();
        } finally {
            // Runs whether the metadata call succeeds or throws, so a failed lookup leaves no id
            // behind.
            StatefulServiceIdHolder.clear();
        }

        // marshall result
        JAXBElement<DatabaseMetadataType> retElem = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory().createDatabaseMetadata(ret);
        return retElem;
    }
    /**
     * Returns the delegate's query String wrapped as a query element. It declares no checked
     * exceptions, so apart from unchecked errors it always completes with an element, even when
     * the String is null.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/getQuery")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetQueryResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetQueryResultSetViewerInterfaceResponse")
    public JAXBElement<java.lang.String> getQuery(java.lang.String resultSetViewerInterfaceId) {
        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // A String local read only after the finally block. A null query is passed to createQuery
        // unchanged.
        java.lang.String ret;
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        ret = datasetServiceInterface.getQuery();
        } finally {
            // Clears the id before the query String is wrapped.
            StatefulServiceIdHolder.clear();
        }

        // marshall result
        JAXBElement<java.lang.String> retDoc = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory().createQuery(ret);
        return retDoc;
    }
    /**
     * Returns the delegate's result-set metadata as a viewer-types element and declares the
     * service exception holder for failures from the delegate.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/getResultSetMetadata")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetResultSetMetadataResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public JAXBElement<ResultSetMetadataType> getResultSetMetadata(java.lang.String resultSetViewerInterfaceId) throws ResultSetViewingServiceExceptionHolder {
        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // Fully qualified although ResultSetMetadataType is imported; both refer to the same
        // class.
        com.ralnoro.svcs.resultsetviewing.types.ResultSetMetadataType ret;
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        ret = datasetServiceInterface.getResultSetMetadata();
        } finally {
            // Clears the id on success or failure of the metadata call.
            StatefulServiceIdHolder.clear();
        }

        // marshall result
        JAXBElement<ResultSetMetadataType> retElem = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory().createResultSetMetadata(ret);
        return retElem;
    }
    /**
     * Reads one named String annotation from a column. It forwards the column number and name, and
     * wraps the delegate's String result as a string-annotation element. Only the service
     * exception holder is declared.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/getStringAnnotation")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetStringAnnotationResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetStringAnnotationResultSetViewerInterfaceResponse")
    public JAXBElement<java.lang.String> getStringAnnotation(java.lang.String resultSetViewerInterfaceId, JAXBElement<java.math.BigInteger> columnNumberElem, JAXBElement<java.lang.String> annotationNameElem) throws ResultSetViewingServiceExceptionHolder {
        // marshall parameter
        java.math.BigInteger columnNumber = columnNumberElem.getValue();
        // Second unwrap; it runs before setId like the first, so a missing element fails before
        // any state is set.
        java.lang.String annotationName = annotationNameElem.getValue();

        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // Assigned from the delegate inside the try; a null annotation value is wrapped as it is.
        java.lang.String ret;
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        ret = datasetServiceInterface.getStringAnnotation(columnNumber, annotationName);
        } finally {
            // Clears the id before the annotation value is wrapped.
            StatefulServiceIdHolder.clear();
        }

        // marshall result
        JAXBElement<java.lang.String> retDoc = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory().createStringAnnotation(ret);
        return retDoc;
    }
    /**
     * Reads one named double annotation from a column and wraps the delegate's
     * DoubleAnnotationType as a double-annotation element. The column number and name are
     * forwarded unchecked.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/getDoubleAnnotation")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetDoubleAnnotationResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public JAXBElement<DoubleAnnotationType> getDoubleAnnotation(java.lang.String resultSetViewerInterfaceId, JAXBElement<java.math.BigInteger> columnNumberElem, JAXBElement<java.lang.String> annotationNameElem) throws ResultSetViewingServiceExceptionHolder {
        // marshall parameter
        java.math.BigInteger columnNumber = columnNumberElem.getValue();
        // The name is unwrapped here, before setId, matching the order used by
        // getStringAnnotation.
        java.lang.String annotationName = annotationNameElem.getValue();

        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // Fully qualified although DoubleAnnotationType is imported; both refer to the same class.
        com.ralnoro.svcs.resultsetviewing.types.DoubleAnnotationType ret;
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        ret = datasetServiceInterface.getDoubleAnnotation(columnNumber, annotationName);
        } finally {
            // Clears the id whether or not the annotation was found.
            StatefulServiceIdHolder.clear();
        }

        // marshall result
        JAXBElement<DoubleAnnotationType> retElem = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory().createDoubleAnnotation(ret);
        return retElem;
    }
    /**
     * Forwards a column number and returns the delegate's ResultSetViewType through
     * createResultSetView. It is the same factory method used by the navigation handlers and
     * sortView, so all of them produce the same kind of view element.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/getAnnotations")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetAnnotationsResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public JAXBElement<ResultSetViewType> getAnnotations(java.lang.String resultSetViewerInterfaceId, JAXBElement<java.math.BigInteger> columnNumberElem) throws ResultSetViewingServiceExceptionHolder {
        // marshall parameter
        java.math.BigInteger columnNumber = columnNumberElem.getValue();

        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // Holds the view returned for the column; it is read only after the finally block.
        com.ralnoro.svcs.resultsetviewing.types.ResultSetViewType ret;
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        ret = datasetServiceInterface.getAnnotations(columnNumber);
        } finally {
            // Clears the id before the view element is built.
            StatefulServiceIdHolder.clear();
        }

        // marshall result
        JAXBElement<ResultSetViewType> retElem = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory().createResultSetView(ret);
        return retElem;
    }
    /**
     * Returns the delegate's BigInteger for a named annotation on a column, wrapped as an
     * annotation-type element. The number is passed through without being interpreted here.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/getAnnotationType")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetAnnotationTypeResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetAnnotationTypeResultSetViewerInterfaceResponse")
    public JAXBElement<java.math.BigInteger> getAnnotationType(java.lang.String resultSetViewerInterfaceId, JAXBElement<java.math.BigInteger> columnNumberElem, JAXBElement<java.lang.String> annotationNameElem) throws ResultSetViewingServiceExceptionHolder {
        // marshall parameter
        java.math.BigInteger columnNumber = columnNumberElem.getValue();
        // The column and name are both unwrapped before setId, in the order the delegate takes
        // them.
        java.lang.String annotationName = annotationNameElem.getValue();

        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // BigInteger local, so the value is carried at full size with no narrowing to int or long.
        java.math.BigInteger ret;
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        ret = datasetServiceInterface.getAnnotationType(columnNumber, annotationName);
        } finally {
            // Clears the id before the BigInteger is wrapped.
            StatefulServiceIdHolder.clear();
        }

        // marshall result
        JAXBElement<java.math.BigInteger> retDoc = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory().createAnnotationType(ret);
        return retDoc;
    }
    /**
     * Returns whether the delegate reports a named annotation on the given column, boxed into a
     * Boolean element after the holder is cleared.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/hasAnnotation")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}HasAnnotationResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}HasAnnotationResultSetViewerInterfaceResponse")
    public JAXBElement<java.lang.Boolean> hasAnnotation(java.lang.String resultSetViewerInterfaceId, JAXBElement<java.math.BigInteger> columnNumberElem, JAXBElement<java.lang.String> annotationNameElem) throws ResultSetViewingServiceExceptionHolder {
        // marshall parameter
        java.math.BigInteger columnNumber = columnNumberElem.getValue();
        // Unwrapped before the stateful step; a null name inside a present element is forwarded as
        // is.
        java.lang.String annotationName = annotationNameElem.getValue();

        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // Primitive boolean, autoboxed at the factory call.
        boolean ret;
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        ret = datasetServiceInterface.hasAnnotation(columnNumber, annotationName);
        } finally {
            // Clears the id whether the lookup returned true, returned false or threw.
            StatefulServiceIdHolder.clear();
        }

        // marshall result
        JAXBElement<java.lang.Boolean> retDoc = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory().createHasAnnotation(ret);
        return retDoc;
    }
    /**
     * Column-only form of hasAnnotation. It forwards just the column number and boxes the
     * delegate's boolean into a response element.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/hasAnnotations")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}HasAnnotationsResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}HasAnnotationsResultSetViewerInterfaceResponse")
    public JAXBElement<java.lang.Boolean> hasAnnotations(java.lang.String resultSetViewerInterfaceId, JAXBElement<java.math.BigInteger> columnNumberElem) throws ResultSetViewingServiceExceptionHolder {
        // marshall parameter
        java.math.BigInteger columnNumber = columnNumberElem.getValue();

        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // Holds the delegate's answer; it is read only after the finally block.
        boolean ret;
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        ret = datasetServiceInterface.hasAnnotations(columnNumber);
        } finally {
            // Clears the id before the result is boxed and wrapped.
            StatefulServiceIdHolder.clear();
        }

        // marshall result
        JAXBElement<java.lang.Boolean> retDoc = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory().createHasAnnotation(ret);
        return retDoc;
    }
    /**
     * Forwards a BigInteger cell content version and returns nothing. It declares no checked
     * exceptions, so only unchecked errors can escape.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/setCellContentVersion")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}SetCellContentVersionResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public void setCellContentVersion(java.lang.String resultSetViewerInterfaceId, JAXBElement<java.math.BigInteger> cellContentVersionElem) {
        // marshall parameter
        java.math.BigInteger cellContentVersion = cellContentVersionElem.getValue();

        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // Guarded span for the setter call; the version value is not inspected here.
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        datasetServiceInterface.setCellContentVersion(cellContentVersion);
        } finally {
            // Clears the id after the version is handed to the delegate.
            StatefulServiceIdHolder.clear();
        }
    }
    /**
     * Returns the delegate's current cell content version as a BigInteger element. It declares no
     * checked exceptions.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/getCellContentVersion")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetCellContentVersionResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetCellContentVersionResultSetViewerInterfaceResponse")
    public JAXBElement<java.math.BigInteger> getCellContentVersion(java.lang.String resultSetViewerInterfaceId) {
        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // BigInteger local assigned inside the try and wrapped after it.
        java.math.BigInteger ret;
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        ret = datasetServiceInterface.getCellContentVersion();
        } finally {
            // Clears the id before the version element is built.
            StatefulServiceIdHolder.clear();
        }

        // marshall result
        JAXBElement<java.math.BigInteger> retDoc = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory().createCellContentVersion(ret);
        return retDoc;
    }
    /**
     * Forwards a requested view size as a BigInteger and returns nothing. Only
     * IllegalArgumentExceptionHolder is declared, so a size the delegate rejects, such as zero or
     * a negative number, comes back as that holder.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/setViewSize")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}SetViewSizeResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public void setViewSize(java.lang.String resultSetViewerInterfaceId, JAXBElement<java.math.BigInteger> viewSizeElem) throws IllegalArgumentExceptionHolder {
        // marshall parameter
        java.math.BigInteger viewSize = viewSizeElem.getValue();

        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // The size passes through here unchecked; any range rule lives in the delegate.
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        datasetServiceInterface.setViewSize(viewSize);
        } finally {
            // Clears the id even when the delegate rejects the size.
            StatefulServiceIdHolder.clear();
        }
    }
    /**
     * Returns the delegate's view size as a BigInteger element. It declares no checked exceptions.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/getViewSize")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetViewSizeResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetViewSizeResultSetViewerInterfaceResponse")
    public JAXBElement<java.math.BigInteger> getViewSize(java.lang.String resultSetViewerInterfaceId) {
        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // Assigned from getViewSize and wrapped after the finally block.
        java.math.BigInteger ret;
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        ret = datasetServiceInterface.getViewSize();
        } finally {
            // Clears the id before the size element is built.
            StatefulServiceIdHolder.clear();
        }

        // marshall result
        JAXBElement<java.math.BigInteger> retDoc = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory().createViewSize(ret);
        return retDoc;
    }
    /**
     * Forwards a Boolean view-by-row flag taken from its element and returns nothing. It declares
     * no checked exceptions.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/setViewByRow")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}SetViewByRowResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public void setViewByRow(java.lang.String resultSetViewerInterfaceId, JAXBElement<java.lang.Boolean> viewByRowElem) {
        // marshall parameter
        java.lang.Boolean viewByRow = viewByRowElem.getValue();

        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // The flag is already unwrapped as a Boolean object, not a primitive, so a null value
        // reaches the delegate's argument as null.
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        datasetServiceInterface.setViewByRow(viewByRow);
        } finally {
            // Clears the id after the flag has been forwarded.
            StatefulServiceIdHolder.clear();
        }
    }
    /**
     * Returns the delegate's view-by-row state as a Boolean element. It declares no checked
     * exceptions.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/isViewByRow")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}IsViewByRowResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}IsViewByRowResultSetViewerInterfaceResponse")
    public JAXBElement<java.lang.Boolean> isViewByRow(java.lang.String resultSetViewerInterfaceId) {
        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // Primitive boolean from the delegate, boxed when it is wrapped.
        boolean ret;
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        ret = datasetServiceInterface.isViewByRow();
        } finally {
            // Clears the id before the Boolean element is built.
            StatefulServiceIdHolder.clear();
        }

        // marshall result
        JAXBElement<java.lang.Boolean> retDoc = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory().createViewByRow(ret);
        return retDoc;
    }
    /**
     * Column counterpart of setViewByRow: it forwards a Boolean view-by-column flag and returns
     * nothing. No checked exceptions are declared.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/setViewByColumn")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}SetViewByColumnResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public void setViewByColumn(java.lang.String resultSetViewerInterfaceId, JAXBElement<java.lang.Boolean> viewByColumnElem) {
        // marshall parameter
        java.lang.Boolean viewByColumn = viewByColumnElem.getValue();

        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // The flag is forwarded in the same guarded span used by every handler; nothing here
        // reconciles it with the row flag.
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        datasetServiceInterface.setViewByColumn(viewByColumn);
        } finally {
            // Clears the id after the flag has been forwarded.
            StatefulServiceIdHolder.clear();
        }
    }
    /**
     * Returns the delegate's view-by-column state as a Boolean element. It declares no checked
     * exceptions.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/isViewByColumn")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}IsViewByColumnResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}IsViewByColumnResultSetViewerInterfaceResponse")
    public JAXBElement<java.lang.Boolean> isViewByColumn(java.lang.String resultSetViewerInterfaceId) {
        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // Read after the finally block and boxed for the factory call.
        boolean ret;
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        ret = datasetServiceInterface.isViewByColumn();
        } finally {
            // Clears the id before the Boolean element is built.
            StatefulServiceIdHolder.clear();
        }

        // marshall result
        JAXBElement<java.lang.Boolean> retDoc = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory().createViewByColumn(ret);
        return retDoc;
    }
    /**
     * Returns the delegate's row count as a BigInteger element and declares the service exception
     * holder for delegate failures.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/getResultSetRowCount")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetResultSetRowCountResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetResultSetRowCountResultSetViewerInterfaceResponse")
    public JAXBElement<java.math.BigInteger> getResultSetRowCount(java.lang.String resultSetViewerInterfaceId) throws ResultSetViewingServiceExceptionHolder {
        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // BigInteger local, so counts beyond the long range are carried without overflow.
        java.math.BigInteger ret;
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        ret = datasetServiceInterface.getResultSetRowCount();
        } finally {
            // Clears the id whether or not the count was obtained.
            StatefulServiceIdHolder.clear();
        }

        // marshall result
        JAXBElement<java.math.BigInteger> retDoc = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory().createRowCount(ret);
        return retDoc;
    }
    /**
     * Moves the view to an absolute anchor and returns the delegate's ResultSetViewType as a view
     * element. Both checked holders are declared; an anchor the delegate rejects comes back as the
     * illegal-argument holder.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/viewAbsolute")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ViewAbsoluteResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public JAXBElement<ResultSetViewType> viewAbsolute(java.lang.String resultSetViewerInterfaceId, JAXBElement<java.math.BigInteger> viewAnchorElem) throws ResultSetViewingServiceExceptionHolder, IllegalArgumentExceptionHolder {
        // marshall parameter
        java.math.BigInteger viewAnchor = viewAnchorElem.getValue();

        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // Fully qualified although ResultSetViewType is imported; both refer to the same class.
        com.ralnoro.svcs.resultsetviewing.types.ResultSetViewType ret;
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        ret = datasetServiceInterface.viewAbsolute(viewAnchor);
        } finally {
            // Clears the id after the move, before the resulting view is wrapped.
            StatefulServiceIdHolder.clear();
        }

        // marshall result
        JAXBElement<ResultSetViewType> retElem = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory().createResultSetView(ret);
        return retElem;
    }
    /**
     * Asks the delegate for the next view and wraps the returned ResultSetViewType. It takes only
     * the viewer id, so the position comes from the delegate, not from this request.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/viewNext")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ViewNextResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public JAXBElement<ResultSetViewType> viewNext(java.lang.String resultSetViewerInterfaceId) throws ResultSetViewingServiceExceptionHolder {
        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // Assigned from viewNext and read only after the finally block.
        com.ralnoro.svcs.resultsetviewing.types.ResultSetViewType ret;
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        ret = datasetServiceInterface.viewNext();
        } finally {
            // Clears the id before the view element is built.
            StatefulServiceIdHolder.clear();
        }

        // marshall result
        JAXBElement<ResultSetViewType> retElem = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory().createResultSetView(ret);
        return retElem;
    }
    /**
     * Mirror of viewNext for the previous view, with the same parameters, exception declaration
     * and wrapping.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/viewPrevious")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ViewPreviousResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public JAXBElement<ResultSetViewType> viewPrevious(java.lang.String resultSetViewerInterfaceId) throws ResultSetViewingServiceExceptionHolder {
        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // Holds the view returned by viewPrevious.
        com.ralnoro.svcs.resultsetviewing.types.ResultSetViewType ret;
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        ret = datasetServiceInterface.viewPrevious();
        } finally {
            // Clears the id on every exit from the navigation call.
            StatefulServiceIdHolder.clear();
        }

        // marshall result
        JAXBElement<ResultSetViewType> retElem = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory().createResultSetView(ret);
        return retElem;
    }
    /**
     * Returns the delegate's current view without moving it. It declares no checked exceptions,
     * unlike viewNext and viewPrevious.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/getCurrentView")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetCurrentViewResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public JAXBElement<ResultSetViewType> getCurrentView(java.lang.String resultSetViewerInterfaceId) {
        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // Assigned from getCurrentView and wrapped after the finally block.
        com.ralnoro.svcs.resultsetviewing.types.ResultSetViewType ret;
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        ret = datasetServiceInterface.getCurrentView();
        } finally {
            // Clears the id before the view element is built.
            StatefulServiceIdHolder.clear();
        }

        // marshall result
        JAXBElement<ResultSetViewType> retElem = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory().createResultSetView(ret);
        return retElem;
    }
    /**
     * Forwards a result-set view together with a sort-by-column description and returns the sorted
     * view from the delegate. Only IllegalArgumentExceptionHolder is declared, so an invalid sort
     * request comes back as that holder.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/sortView")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}SortViewResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public JAXBElement<ResultSetViewType> sortView(java.lang.String resultSetViewerInterfaceId, JAXBElement<com.ralnoro.svcs.resultsetviewing.types.ResultSetViewType> resultSetViewElem, JAXBElement<com.ralnoro.svcs.resultsetviewing.types.SortByColumnType> sortByColumnElem) throws IllegalArgumentExceptionHolder {
        // marshall parameter
        com.ralnoro.svcs.resultsetviewing.types.ResultSetViewType resultSetView = resultSetViewElem.getValue();
        // Both parameters are unwrapped before setId, view first and then sort description,
        // matching the delegate's argument order.
        com.ralnoro.svcs.resultsetviewing.types.SortByColumnType sortByColumn = sortByColumnElem.getValue();

        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // Receives the delegate's sorted view, which may be a different object from the one passed
        // in; it is wrapped as it is.
        com.ralnoro.svcs.resultsetviewing.types.ResultSetViewType ret;
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        ret = datasetServiceInterface.sortView(resultSetView, sortByColumn);
        } finally {
            // Clears the id after sorting, before the result is wrapped.
            StatefulServiceIdHolder.clear();
        }

        // marshall result
        JAXBElement<ResultSetViewType> retElem = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory().createResultSetView(ret);
        return retElem;
    }
    /**
     * Forwards a move to before the first row and returns nothing. It declares the service
     * exception holder for delegate failures.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/beforeFirst")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}BeforeFirstResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public void beforeFirst(java.lang.String resultSetViewerInterfaceId) throws ResultSetViewingServiceExceptionHolder {
        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // Guarded span for the positioning call; the handler takes no argument besides the viewer
        // id.
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        datasetServiceInterface.beforeFirst();
        } finally {
            // Clears the id after the position change.
            StatefulServiceIdHolder.clear();
        }
    }
    /**
     * Counterpart of beforeFirst that moves past the last row, with the same exception declaration
     * and no result.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/afterLast")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}AfterLastResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public void afterLast(java.lang.String resultSetViewerInterfaceId) throws ResultSetViewingServiceExceptionHolder {
        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // Same session lookup and optional target step, repeated before each positioning call.
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        datasetServiceInterface.afterLast();
        } finally {
            // Clears the id after the position change.
            StatefulServiceIdHolder.clear();
        }
    }
    /**
     * Returns whether the delegate reports a position before the first row, as a Boolean element.
     * It declares no checked exceptions.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/isBeforeFirst")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}IsBeforeFirstResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}IsBeforeFirstResultSetViewerInterfaceResponse")
    public JAXBElement<java.lang.Boolean> isBeforeFirst(java.lang.String resultSetViewerInterfaceId) {
        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // Primitive boolean, boxed at the factory call.
        boolean ret;
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        ret = datasetServiceInterface.isBeforeFirst();
        } finally {
            // Clears the id before the Boolean element is built.
            StatefulServiceIdHolder.clear();
        }

        // marshall result
        JAXBElement<java.lang.Boolean> retDoc = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory().createBeforeFirst(ret);
        return retDoc;
    }
    /**
     * Returns whether the delegate reports a position after the last row, as a Boolean element. It
     * declares no checked exceptions.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/isAfterLast")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}IsAfterLastResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}IsAfterLastResultSetViewerInterfaceResponse")
    public JAXBElement<java.lang.Boolean> isAfterLast(java.lang.String resultSetViewerInterfaceId) {
        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // Holds the delegate's answer until after the finally block.
        boolean ret;
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        ret = datasetServiceInterface.isAfterLast();
        } finally {
            // Clears the id before the Boolean element is built.
            StatefulServiceIdHolder.clear();
        }

        // marshall result
        JAXBElement<java.lang.Boolean> retDoc = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory().createAfterLast(ret);
        return retDoc;
    }
    /**
     * Returns the delegate's warning list as a viewer-types element and declares the service
     * exception holder.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/getWarnings")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}GetWarningsResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public JAXBElement<WarningListType> getWarnings(java.lang.String resultSetViewerInterfaceId) throws ResultSetViewingServiceExceptionHolder {
        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // Fully qualified although WarningListType is imported; both refer to the same class.
        com.ralnoro.svcs.resultsetviewing.types.WarningListType ret;
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        ret = datasetServiceInterface.getWarnings();
        } finally {
            // Clears the id before the warning list is wrapped.
            StatefulServiceIdHolder.clear();
        }

        // marshall result
        JAXBElement<WarningListType> retElem = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory().createWarningList(ret);
        return retElem;
    }
    /**
     * Forwards a request to clear warnings and returns nothing. It declares the service exception
     * holder.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/clearWarnings")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ClearWarningsResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public void clearWarnings(java.lang.String resultSetViewerInterfaceId) throws ResultSetViewingServiceExceptionHolder {
        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // Guarded span around a call that takes no argument besides the viewer id.
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        datasetServiceInterface.clearWarnings();
        } finally {
            // Clears the id after the delegate returns or throws.
            StatefulServiceIdHolder.clear();
        }
    }
    /**
     * Forwards a BigInteger timeout in milliseconds and wraps the delegate's String result through
     * createDropBoxKey. The timeout is not range-checked here, so zero or a negative value reaches
     * the delegate as is.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/store")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}StoreResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}StoreResultSetViewerInterfaceResponse")
    public JAXBElement<java.lang.String> store(java.lang.String resultSetViewerInterfaceId, JAXBElement<java.math.BigInteger> timeoutMillisElem) throws ResultSetViewingServiceExceptionHolder {
        // marshall parameter
        java.math.BigInteger timeoutMillis = timeoutMillisElem.getValue();

        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // String local assigned from store and read after the finally block.
        java.lang.String ret;
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        ret = datasetServiceInterface.store(timeoutMillis);
        } finally {
            // Clears the id before the returned key is wrapped.
            StatefulServiceIdHolder.clear();
        }

        // marshall result
        JAXBElement<java.lang.String> retDoc = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory().createDropBoxKey(ret);
        return retDoc;
    }
    /**
     * Forwards close and returns nothing. It declares the service exception holder, which passes
     * through after the finally block runs.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DatasetServiceInterface/close")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}CloseResultSetViewerInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}ResultSetViewerInterfaceId")
    public void close(java.lang.String resultSetViewerInterfaceId) throws ResultSetViewingServiceExceptionHolder {
        // set stateful state, if applicable
        StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);
        // Looks up and parses the stored value exactly as the other handlers do, even though this
        // call closes the viewer.
        try {
        java.lang.String uriStr = (java.lang.String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
        if (uriStr != null) {
            try {
                java.net.URI uri = new java.net.URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch(java.net.URISyntaxException e) {
                throw new java.lang.RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // call the implementation
        datasetServiceInterface.close();
        } finally {
            // Clears the id after close returns or throws; nothing else is released here.
            StatefulServiceIdHolder.clear();
        }
    }

}
