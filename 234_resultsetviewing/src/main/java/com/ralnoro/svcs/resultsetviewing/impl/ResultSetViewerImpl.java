package com.ralnoro.svcs.resultsetviewing.impl;

import com.ralnoro.MissingValues;
import com.ralnoro.sql.AnnotatedResultSet;
import com.ralnoro.sql.DualResultSet;
import com.ralnoro.sql.RIOResultSetMetaData;
import com.ralnoro.sql.RIOStatement;
import com.ralnoro.svcs.cluster.httpinvoker.stateful.DropBox;
import com.ralnoro.svcs.cluster.httpinvoker.stateful.StatefulServiceLifecycleEvent;
import com.ralnoro.svcs.cluster.httpinvoker.stateful.StatefulServiceLifecycleEventListenerInterface;
import com.ralnoro.svcs.resultsetviewing.cache.ResultSetCacheDefaultImpl;
import com.ralnoro.svcs.resultsetviewing.cache.ResultSetCacheEvent;
import com.ralnoro.svcs.resultsetviewing.cache.ResultSetCacheInterface;
import com.ralnoro.svcs.resultsetviewing.cache.ResultSetCacheListenerInterface;
import com.ralnoro.svcs.resultsetviewing.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewerInterface;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.types.CellType;
import com.ralnoro.svcs.resultsetviewing.types.ColumnMetadataHeaderType;
import com.ralnoro.svcs.resultsetviewing.types.ColumnType;
import com.ralnoro.svcs.resultsetviewing.types.DataSourceType;
import com.ralnoro.svcs.resultsetviewing.types.DatabaseMetadataType;
import com.ralnoro.svcs.resultsetviewing.types.DoubleAnnotationType;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetMetadataType;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetOptionsType;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetViewType;
import com.ralnoro.svcs.resultsetviewing.types.RowDataType;
import com.ralnoro.svcs.resultsetviewing.types.RowType;
import com.ralnoro.svcs.resultsetviewing.types.SortByColumnType;
import com.ralnoro.svcs.resultsetviewing.types.WarningListType;
import com.ralnoro.svcs.resultsetviewing.types.WarningType;
import com.ralnoro.svcs.resultsetviewing.util.CellInfo;
import com.ralnoro.svcs.resultsetviewing.util.ResultSetColumnStreamSupport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Wrapper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Implements the logic for the ResultSetViewer service.
 *
 *
 * Note: Column numbers are 1-based here.
 */
public class ResultSetViewerImpl implements ResultSetViewerInterface {

    /**
     * Method for ResultSetViewerImpl
     *
     *
     */
    public ResultSetViewerImpl() {

        // Set the default view size.
        _viewSize = BigInteger.valueOf(250L);

        // Set the default view major order.
        _viewByRow    = true;
        // This must follow the major-order setting above, because the cached before-first view
        // copies those flags when it is first built.
        _viewCursor   = getViewBeforeFirst();
        // A row count of -1 means not yet known. getRowCountInternal() computes it on first
        // request.
        _rowCount     = -1;

        int             hc = this.hashCode();

        // The tag prefixes every log message of this viewer and is what toString() returns.
        _rsTag = ResultSetViewingSession.createTag("RSV", hc);
        // The listener has to exist before an offline init hands it to the result set cache.
        _rsCacheListener = new ResultSetCacheListenerImpl();
    }


    /**
     * Method for getDataSource
     *
     *
     *
     * @return A DataSourceType object.
     *
     */
    public DataSourceType getDataSource() {

        // The session exists only after initResultSetViewer has run.
        DataSourceType  dataSource = _session.getDataSource();

        return  dataSource;
    }


    /**
     * Method for getQuery
     *
     *
     *
     * @return A String object.
     *
     */
    public String getQuery() {
        return  _query;
    }


    /**
     * Method for getDatabaseMetadata
     *
     *
     *
     * @return A DatabaseMetadataType object.
     *
     * @throws ResultSetViewingServiceExceptionHolder
     *
     */
    public synchronized DatabaseMetadataType getDatabaseMetadata()
            throws ResultSetViewingServiceExceptionHolder {

        // Methods that lock both take this viewer first and the session second, as store and close
        // do. Keep that order so that two threads cannot each hold one lock while waiting for the
        // other.
        synchronized (_session) {

            ResultSet                       sqlRS = getResultSet();
            DatabaseMetadataType            dbMetadata =
                    _session.getDatabaseMetadata(sqlRS);

            return  dbMetadata;
        }
    }


    /**
     * Method for getResultSetMetadata
     *
     *
     *
     * @return A ResultSetMetadataType object.
     *
     * @throws ResultSetViewingServiceExceptionHolder
     *
     */
    public synchronized ResultSetMetadataType getResultSetMetadata()
            throws ResultSetViewingServiceExceptionHolder {

        // Metadata is built on first request and kept until close. It keeps the cell content
        // version that was in effect when it was built.
        if (_rsMetadata == null) {
            createResultSetMetadata();
        }

        return  _rsMetadata;
    }


    /**
     * Method for getStringAnnotation
     *
     *
     * @param columnNumber
     * @param annotationName
     *
     * @return A String object.
     *
     * @throws ResultSetViewingServiceExceptionHolder
     *
     */
    public synchronized String getStringAnnotation(
                                          BigInteger columnNumber,
                                          String     annotationName)
            throws ResultSetViewingServiceExceptionHolder {

        try {

            ResultSet          sqlRS  = getResultSet();
            AnnotatedResultSet annRS  = sqlRS.unwrap(AnnotatedResultSet.class);
            // Column number 0 addresses annotations on the whole result set. A positive number
            // addresses that 1-based column.
            int                colNum = columnNumber.intValue();
            String             stringVal = ((colNum == 0) ?
                    annRS.getStringResultSetAnnotation(annotationName) :
                    annRS.getStringColumnAnnotation(colNum, annotationName));

            return  stringVal;
        } catch (SQLException sqle) {
            throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
        }
    }


    /**
     * Method for getDoubleAnnotation
     *
     *
     * @param columnNumber
     * @param annotationName
     *
     * @return A DoubleAnnotationType object.
     *
     * @throws ResultSetViewingServiceExceptionHolder
     *
     */
    public synchronized DoubleAnnotationType getDoubleAnnotation(
                                               BigInteger columnNumber,
                                               String     annotationName)
            throws ResultSetViewingServiceExceptionHolder {

        try {

            ResultSet          sqlRS  = getResultSet();
            AnnotatedResultSet annRS  = sqlRS.unwrap(AnnotatedResultSet.class);
            int                colNum = columnNumber.intValue();
            double             annVal = ((colNum == 0) ?
                    annRS.getDoubleResultSetAnnotation(
                                annotationName) : annRS.getDoubleColumnAnnotation(
                                colNum, annotationName));

            DoubleAnnotationType    ann = ResultSetViewingSession._objectFactory
                        .createDoubleAnnotationType();

            ann.setAnnotation(annVal);

            // wasAnnotationNull() refers to the get just above, so it must be checked before any
            // other annotation call. When it is set, the missing-value code is attached as a
            // string.
            if (annRS.wasAnnotationNull()) {

                Character missingValue = (((colNum == 0) ?
                        annRS.getMissingValueResultSetAnnotation(
                                    annotationName) :
                                    annRS.getMissingValueColumnAnnotation(
                                    colNum, annotationName)));

                ResultSetColumnStreamSupport    streamSupport =
                    ResultSetColumnStreamSupport.getInstance();
                String      missing =
                    streamSupport.characterToMissing(missingValue);

                ann.setMissing(missing);
            }

            return ann;
        } catch (SQLException sqle) {
            throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
        }
    }


    /**
     * Method for getAnnotations
     *
     *
     * @param columnNumber
     *
     * @return A ResultSetViewType object.
     *
     * @throws ResultSetViewingServiceExceptionHolder
     *
     */
    public synchronized ResultSetViewType getAnnotations(BigInteger columnNumber)
            throws ResultSetViewingServiceExceptionHolder {

        try {

            ResultSet                   sqlRS  = getResultSet();
            AnnotatedResultSet          annRS  = sqlRS.unwrap(
                        AnnotatedResultSet.class);
            int                         colNum = columnNumber.intValue();
            Map<String, Object>         annMap = ((colNum == 0) ?
                    annRS.getResultSetAnnotations() :
                    annRS.getColumnAnnotations(colNum));
            // This must be read straight after fetching the map, because it lists the names in
            // that map whose values are missing.
            String[]                    annMissArr =
                annRS.wasAnnotationsNull();
            Set<String>                 annNameSet = annMap.keySet();
            int                         annMapL = annMap.size();
            Map<String, BigInteger>     typeMap = new HashMap<String, BigInteger>(
                        annMapL);

            for (String annName : annNameSet) {

                int         annType = ((colNum == 0) ?
                        annRS.getResultSetAnnotationType(
                                    annName) : annRS.getColumnAnnotationType(
                                    colNum, annName));

                typeMap.put(annName, BigInteger.valueOf(annType));
            }

            return  convertAnnotationMapToView(annMap, typeMap, annMissArr);
        } catch (SQLException sqle) {
            throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
        }
    }


    /**
     * Method for getAnnotationType
     *
     *
     * @param columnNumber
     * @param annotationName
     *
     * @return A BigInteger object.
     *
     * @throws ResultSetViewingServiceExceptionHolder
     *
     */
    public synchronized BigInteger getAnnotationType(
            BigInteger              columnNumber,
            String                  annotationName
                                                                )
            throws ResultSetViewingServiceExceptionHolder {

        try {

            ResultSet          sqlRS  = getResultSet();
            AnnotatedResultSet annRS  = sqlRS.unwrap(AnnotatedResultSet.class);
            int                colNum = columnNumber.intValue();
            int                annType = (((colNum == 0) ?
                    annRS.getResultSetAnnotationType(
                                annotationName) :
                                annRS.getColumnAnnotationType(colNum,
                                annotationName)));

            return  BigInteger.valueOf(annType);
        } catch (SQLException sqle) {
            throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
        }
    }


    /**
     * Method for hasAnnotation
     *
     *
     * @param columnNumber
     * @param annotationName
     *
     * @return A boolean value.
     *
     * @throws ResultSetViewingServiceExceptionHolder
     *
     */
    public synchronized boolean hasAnnotation(BigInteger columnNumber,
            String     annotationName)
            throws ResultSetViewingServiceExceptionHolder {

        try {

            ResultSet          sqlRS  = getResultSet();
            AnnotatedResultSet annRS  = sqlRS.unwrap(AnnotatedResultSet.class);
            int                colNum = columnNumber.intValue();
            boolean            hasAnn = ((colNum == 0) ? annRS
                        .hasResultSetAnnotation(annotationName) : annRS
                                    .hasColumnAnnotation(colNum, annotationName));

            return  hasAnn;
        } catch (SQLException sqle) {
            throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
        }
    }


    /**
     * Method for hasAnnotations
     *
     *
     * @param columnNumber
     *
     * @return A boolean value.
     *
     * @throws ResultSetViewingServiceExceptionHolder
     *
     */
    public synchronized boolean hasAnnotations(BigInteger columnNumber)
            throws ResultSetViewingServiceExceptionHolder {

        try {

            ResultSet          sqlRS = getResultSet();
            AnnotatedResultSet annRS = sqlRS.unwrap(AnnotatedResultSet.class);
            int                colNum = columnNumber.intValue();
            boolean            hasAnn = ((colNum == 0) ?
                                       annRS.hasResultSetAnnotations() :
                    annRS.hasColumnAnnotations(colNum));

            return  hasAnn;
        } catch (SQLException sqle) {
            throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
        }
    }


    /**
     * Method for setViewSize
     *
     *
     * @param viewSize
     *
     * @throws IllegalArgumentExceptionHolder
     *
     */
    public synchronized void setViewSize(BigInteger viewSize)
            throws IllegalArgumentExceptionHolder {

        // The size must fit in an int because the view builders read it with intValue(). Zero is
        // accepted and still produces one-row views.
        if ((viewSize.longValue() > Integer.MAX_VALUE) ||
                (viewSize.longValue() < 0L)) {
            throw new IllegalArgumentExceptionHolder();
        }

        _viewSize = viewSize;
    }


    /**
     * Sets whether the view provides a List of Rows.
     *
     * @param viewByRow - If true, then the view provides a List of Rows.
     */
    public synchronized void setViewByRow(boolean viewByRow) {
        _viewByRow = viewByRow;

        // Forget these cached views because they may now have the wrong
        // major order.
        _viewBeforeFirst = null;
        _viewAfterLast   = null;
    }


    /**
     * Returns whether the view provides a List of Rows.
     *
     * @return A boolean value.
     */
    public synchronized boolean isViewByRow() {
        return  _viewByRow;
    }


    /**
     * Sets whether the view provides a List of Columns.
     *
     * @param viewByColumn - If true, then the view provides a List of Columns.
     */
    public synchronized void setViewByColumn(boolean viewByColumn) {

        _viewByColumn    = viewByColumn;

        // Forget these cached views because they may now have the wrong
        // major order.
        _viewBeforeFirst = null;
        _viewAfterLast   = null;
    }


    /**
     * Returns whether the view provides a List of Columns.
     *
     * @return A boolean value.
     */
    public synchronized boolean isViewByColumn() {
        return  _viewByColumn;
    }


    /**
     * Method for getViewSize
     *
     *
     *
     * @return A BigInteger object.
     *
     */
    public synchronized BigInteger getViewSize() {
        return  _viewSize;
    }


    /**
     * Method for getCellContentVersion
     *
     *
     *
     * @return A BigInteger object.
     *
     */
    public synchronized BigInteger getCellContentVersion() {
        return  _cellContentVersion;
    }


    /**
     * Method for setCellContentVersion
     *
     *
     * @param cellContentVersion
     *
     */
    public synchronized void setCellContentVersion(BigInteger cellContentVersion) {
        _cellContentVersion = cellContentVersion;
    }


    /**
     * Returns the number of rows in the result set.
     *
     * @return A BigInteger object.
     *
     * @throws ResultSetViewingServiceExceptionHolder
     *
     */
    public synchronized BigInteger getResultSetRowCount()
            throws ResultSetViewingServiceExceptionHolder {

        int           rowCount = getRowCountInternal();
        BigInteger    rowCountBI = BigInteger.valueOf(rowCount);

        return  rowCountBI;
    }


    /**
     * Method for viewAbsolute
     *
     *
     * @param viewAnchor
     *
     * @return A ResultSetViewType object.
     *
     * @throws ResultSetViewingServiceExceptionHolder
     * @throws IllegalArgumentExceptionHolder
     *
     */
    public synchronized ResultSetViewType viewAbsolute(BigInteger viewAnchor)
            throws ResultSetViewingServiceExceptionHolder,
                   IllegalArgumentExceptionHolder {

        int                 va = checkViewAnchorAndGetValue(viewAnchor);
        // A positive anchor starts a view at that row and reads forward. A negative anchor ends a
        // view that many rows from the end and reads backward.
        ResultSetViewType   rsv = ((va > 0) ? createViewForward(va) : createViewReverse(
                    va));

        return  rsv;
    }


    /**
     * Method for viewNext
     *
     *
     *
     * @return A ResultSetViewType object.
     *
     * @throws ResultSetViewingServiceExceptionHolder
     *
     */
    public synchronized ResultSetViewType viewNext()
            throws ResultSetViewingServiceExceptionHolder {

        // Zero continues from the row after the current view.
        ResultSetViewType   rsv = createViewForward(0);

        return  rsv;
    }


    /**
     * Method for viewPrevious
     *
     *
     *
     * @return A ResultSetViewType object.
     *
     * @throws ResultSetViewingServiceExceptionHolder
     *
     */
    public synchronized ResultSetViewType viewPrevious()
            throws ResultSetViewingServiceExceptionHolder {

        // Zero continues from the row before the current view.
        ResultSetViewType   rsv = createViewReverse(0);

        return  rsv;
    }


    /**
     * Method for getCurrentView
     *
     *
     *
     * @return A ResultSetViewType object.
     *
     */
    public synchronized ResultSetViewType getCurrentView() {
        // This is never null. It starts and resets to the before-first view.
        return  _viewCursor;
    }


    /**
     * Method for sortView
     *
     *
     * @param resultSetView
     * @param sortByColumn
     *
     * @return A ResultSetViewType object.
     *
     * @throws IllegalArgumentExceptionHolder
     *
     */
    public synchronized ResultSetViewType sortView(
            ResultSetViewType resultSetView,
            SortByColumnType  sortByColumn)
            throws IllegalArgumentExceptionHolder {

        // Default column is currently column number 1. Default sort order
        // is currently ascending.
        SortByColumnType    sbc = ResultSetViewingSession._objectFactory
                    .createSortByColumnType();

        // When no sort column or order is given, the sort uses column 1, ascending.
        if (sortByColumn == null) {
            sbc.setColumnNumber(BigInteger.ONE);
            sbc.setAscending(Boolean.TRUE);
        } else {

            BigInteger    columnNumber = sortByColumn.getColumnNumber();

            sbc.setColumnNumber(((columnNumber != null) ?
                    columnNumber : BigInteger.ONE));

            Boolean    ascending = sortByColumn.isAscending();

            sbc.setAscending(((ascending != null) ? ascending : Boolean.TRUE));
        }

        // Check parameter for valid ranges.
        List<ColumnMetadataHeaderType>    columnMetadataLst = resultSetView
                        .getColumnMetadata();
        long                              columnMetadataLstL =
            columnMetadataLst.size();
        BigInteger                        sbcNumber = sbc.getColumnNumber();
        long                              sbcn = sbcNumber.longValue();

        // The column number must fall between 1 and the number of columns in the view's metadata,
        // because the comparator uses it as a 1-based index.
        if ((sbcn <= 0L) || (sbcn > columnMetadataLstL)) {
            throw new IllegalArgumentExceptionHolder();
        }

        // The sort will be done on a clone.
        ResultSetViewType    rsv = cloneView(resultSetView);

        sortViewInPlace(rsv, sbc);

        return  rsv;
    }


    /**
     * Method for beforeFirst
     *
     *
     *
     * @throws ResultSetViewingServiceExceptionHolder
     *
     */
    public synchronized void beforeFirst()
            throws ResultSetViewingServiceExceptionHolder {

        try {

            ResultSet    sqlRS = getResultSet();

            // The driver moves first. If it fails, the tracked cursor and the view stay as they
            // were.
            sqlRS.beforeFirst();

            // Update cursor and view.
            _rsCursorAfterLast = false;
            _rsCursor          = 0;
            _viewCursor        = getViewBeforeFirst();
        } catch (SQLException sqle) {
            throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
        }
    }


    /**
     * Method for afterLast
     *
     *
     *
     * @throws ResultSetViewingServiceExceptionHolder
     *
     */
    public synchronized void afterLast()
            throws ResultSetViewingServiceExceptionHolder {

        try {

            ResultSet    sqlRS = getResultSet();

            sqlRS.afterLast();

            // Update cursor and view.
            _rsCursorAfterLast = true;
            _rsCursor          = 0;
            _viewCursor        = getViewAfterLast();
        } catch (SQLException sqle) {
            throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
        }
    }


    /**
     * Method for isBeforeFirst
     *
     *
     *
     * @return A boolean value.
     *
     */
    public synchronized boolean isBeforeFirst() {

        ResultSetViewType    currentView = getCurrentView();
        boolean              result = currentView.isBeforeFirst();

        return  result;
    }


    /**
     * Method for isAfterLast
     *
     *
     *
     * @return A boolean value.
     *
     */
    public synchronized boolean isAfterLast() {

        ResultSetViewType    currentView = getCurrentView();
        boolean              result = currentView.isAfterLast();

        return  result;
    }


    //
    //
    // Warning methods.
    //


    /**
     * Method for clearWarnings
     *
     *
     *
     * @throws ResultSetViewingServiceExceptionHolder
     *
     */
    public synchronized void clearWarnings()
            throws ResultSetViewingServiceExceptionHolder {

        ResultSet    sqlRS = getResultSet();

        try {

            sqlRS.clearWarnings();

            // Both levels are cleared because getWarnings() reports both.
            Statement    sqlStmt = sqlRS.getStatement();

            sqlStmt.clearWarnings();
        } catch (SQLException sqle) {
            throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
        }
    }


    /**
     * Method for getWarnings.
     *
     * @return A WarningListType object.
     *
     * @throws ResultSetViewingServiceExceptionHolder
     *
     */
    public synchronized WarningListType getWarnings()
            throws ResultSetViewingServiceExceptionHolder {

        ResultSet    sqlRS = getResultSet();

        try {

            SQLWarning    rsWarning = sqlRS.getWarnings();
            Statement     sqlStmt = sqlRS.getStatement();
            SQLWarning    stmtWarning = sqlStmt.getWarnings();
            WarningListType    warningList = ResultSetViewingSession._objectFactory
                        .createWarningListType();
            List<WarningType>    warnings = warningList.getWarnings();

            // Statement warnings appear first, followed by result set warnings.
            ResultSetViewingSession.addToWarningList(stmtWarning, warnings);
            ResultSetViewingSession.addToWarningList(rsWarning, warnings);

            return  warningList;
        } catch (SQLException sqle) {
            throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
        }
    }


    /**
     * Method for store
     *
     *
     * @param timeoutMillis
     *
     * @return A String object.
     *
     * @throws ResultSetViewingServiceExceptionHolder
     *
     */
    public synchronized String store(BigInteger timeoutMillis)
            throws ResultSetViewingServiceExceptionHolder {

        synchronized (_session) {

            // This is called only to fail fast on a closed viewer before anything is placed in the
            // drop box.
            getResultSet();

            _logger.debug(_rsTag + ": storing result set viewer in drop box");

            DropBox          dropBox = _session.getDropBox();

            if (dropBox == null) {

                String          msgIndex =
                    ResultSetViewerImpl.class.getSimpleName() +
                    ".noDropBox.txt";
                String          msg = RB.getStringResource(msgIndex);
                Exception       ex = new Exception(msg);

                throw ResultSetViewingSession.newResultSetViewingServiceException(
                    ex);
            }

            long                            to = timeoutMillis.longValue();
            DropBoxRemovalCallback          callback = getDropBoxRemovalCallback();
            // The timeout is in milliseconds. On expiry the shared callback closes the stored
            // viewer.
            String                          dropBoxKey = dropBox.store(this,
                        callback, to);
            StatefulServiceLifecycleEventListenerInterface    listener =
                _session.getLifecycleEventListener();

            if (listener != null) {

                StatefulServiceLifecycleEvent    event =
                    new StatefulServiceLifecycleEvent();

                // Type 0 marks a store, while close uses type 1.
                event.setType(0);
                event.setService(this);
                listener.handleEvent(event);
            }

            // After storing, the drop box holds the viewer and the session no longer lists it. The
            // result set stays open and stays registered with the session.
            _session.removeResultSetViewer(this);

            return  dropBoxKey;
        }
    }


    /**
     * Closes the result set viewer and releases its resources.
     *
     * @throws ResultSetViewingServiceExceptionHolder
     */
    @Override
    public synchronized void close()
            throws ResultSetViewingServiceExceptionHolder {

        synchronized (_session) {

            // A second close finds both fields null and does nothing.
            if ((_sqlRS != null) || (_sqlStmt != null)) {

                try {

                    _logger.debug(_rsTag +
                                  ": application closing result set viewer");

                    // Regardless of whether the service closes the result set,
                    // this removes it from the session's list of result sets.
                    _session.removeResultSet(_sqlRS);

                    // The connection is closed only if the session was closed
                    // and no other result sets remain.
                    if (!_session.isConnectionClosed() ||
                            _session.hasResultSets() ||
                            (_session.getConnection() == null)) {

                        // Close the open SQL result set.
                        _logger.debug(_rsTag + ": closing SQL result set");

                        // Closing the statement also closes its result set. A viewer initialized
                        // straight from a result set has no statement, so the result set is closed
                        // on its own.
                        if (_sqlStmt != null) {
                            _sqlStmt.close();
                        } else {
                            _sqlRS.close();
                        }
                    } else {

                        // Only this branch closes the connection. It is reached when the session
                        // is marked closed, no other result sets remain, and a connection exists.
                        _logger.debug(_rsTag + ": closing SQL connection");

                        Connection    sqlCX = _session.getConnection();

                        sqlCX.close();
                    }

                    StatefulServiceLifecycleEventListenerInterface    listener =
                        _session.getLifecycleEventListener();

                    if (listener != null) {

                        StatefulServiceLifecycleEvent    event =
                            new StatefulServiceLifecycleEvent();

                        // Type 1 marks a close, while store uses type 0.
                        event.setType(1);

                        // If the session has a drop box item, report it as
                        // the service instead of this viewer.
                        Object    dropBoxItem = _session.getDropBoxItem();
                        Object    service = ((dropBoxItem != null) ?
                                dropBoxItem : this);

                        event.setService(service);
                        listener.handleEvent(event);
                    }
                } catch (SQLException sqle) {
                    throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
                } finally {

                    // The ResultSetViewer may no longer be used.
                    _session.removeResultSetViewer(this);

                    // Forget these.
                    _sqlStmt   = null;
                    _sqlRS     = null;
                    _rsCursor  = 0;
                    _rsCursorAfterLast = false;
                    _rsMetadata    = null;
                    // The view cursor is reset so that getCurrentView() never returns null after
                    // close.
                    _viewCursor    = getViewBeforeFirst();
                }
            }
        }
    }


    @Override
    public String toString() {
        return  _rsTag;
    }


    //
    //
    // Inner Classes.
    //

    private static class DropBoxRemovalCallback
            implements DropBox.RemovalNotificationInterface {

        /**
         * Only type 1, the expiry of a stored viewer, leads to a close. Other removal types are
         * ignored.
         */
        public void handleRemoval(DropBox.RemovalEvent event) {

            int    type = event.getType();

            // Close viewers that expired in the drop box.
            if (type == 1) {

                ResultSetViewerInterface    rsv =
                    (ResultSetViewerInterface)event.getItem();

                try {
                    // A close failure is logged rather than thrown, because no caller waits on
                    // this callback.
                    rsv.close();
                } catch (ResultSetViewingServiceExceptionHolder rsve) {
                    _logger.error(rsv +
                            ": drop box expiration callback could not close viewer",
                            rsve);
                }
            }
        }
    }


    /**
     * This listener closes, and thus unregisters, a caching result set
     * after it has been cached.
     */
    private class ResultSetCacheListenerImpl
            implements ResultSetCacheListenerInterface {

        @Override
        public void handleResultSetCacheEvent(ResultSetCacheEvent event) {

            // This is the source result set that was handed to the cache, not the caching result
            // set the viewer reads.
            ResultSet    rs = event.getResultSet();

            try {

                if (_logger.isDebugEnabled()) {

                    int          rc = event.getEventType();
                    // Event type 0 marks a successful cache. Any other type is logged as
                    // unsuccessful.
                    final String disp = ((rc == 0) ?
                            "succesfully" : "unsuccesfully");

                    _logger.debug(_rsTag +
                                  ": service closing result set after caching " +
                                  disp);
                }

                // Close the result set.
                rs.close();
            } catch (SQLException sqle) {
                _logger.warn(_rsTag + ": error closing result set", sqle);
            }

            // The session's result set list is changed only under the session lock, as in close.
            synchronized (_session) {
                _session.removeResultSet(rs);
            }
        }

        @Override
        public String toString() {
            return  _rsTag;
        }
    }


    //
    // Protected methods.
    //

    /**
     * Initializes a result set viewer.
     *
     * @param session - The result set viewing session.
     * @param sqlStmt - The SQL statement from which the viewer will extract
     *                  a result set.
     * @param query - The query submitted to the statement.
     * @param offline - If true, then the 'offline' semantics are used.
     *
     * @throws ResultSetViewingServiceExceptionHolder
     */
    protected void initResultSetViewer(
            ResultSetViewingSession session,
            Statement               sqlStmt,
            String                  query,
            boolean                 offline)
            throws ResultSetViewingServiceExceptionHolder {

        // Both fields must be set before createResultSet(), which reads them.
        _sqlStmt   = sqlStmt;
        _query = query;

        ResultSet        sqlRS = createResultSet();

        if (offline) {

            // The live result set is registered so the session tracks it until the cache listener
            // closes and removes it. The caching result set is registered separately by the init
            // call below.
            session.addResultSet(sqlRS);
            // The cache's listener removes the live result set from this session, maybe before
            // the cache returns.
            _session = session;

            ResultSetCacheInterface    userCache = session.getResultSetCache();
            // A cache supplied by the session is preferred. Otherwise one default cache is shared
            // by all viewers.
            ResultSetCacheInterface    rsCache = ((userCache != null) ?
                    userCache : getDefaultResultSetCache());

            if (_logger.isDebugEnabled()) {

                String    typeName = rsCache.getClass().getName();

                _logger.debug(_rsTag + ": caching result set using " +
                              typeName);
            }

            ResultSet    sqlRSCache = rsCache.cacheResultSet(sqlRS,
                        _rsCacheListener);

            // Init the viewer with the caching result set.
            initResultSetViewer(session, sqlRSCache);
        } else {

            // Init the viewer with the 'live' result set.
            initResultSetViewer(session, sqlRS);
        }
    }


    /**
     * Initializes a result set viewer.
     *
     * @param session - The result set viewing session.
     * @param sqlStmt - The SQL statement used to execute the query.
     * @param executeOptions - Options for execution.
     *
     * @throws ResultSetViewingServiceExceptionHolder
     */
    protected void initResultSetViewer(
            ResultSetViewingSession session,
            Statement               sqlStmt,
            ExecuteOptions              executeOptions)
            throws ResultSetViewingServiceExceptionHolder {

        String                   query = executeOptions.getQuery();
        boolean                  offline = executeOptions.isOffline();
        ResultSetOptionsType    resultSetOptions =
            executeOptions.getResultSetOptions();

        // The direct table path is taken only with no query, not offline, and with result set
        // options present. Every other case runs the query.
        if ((query != null) || offline || (resultSetOptions == null)) {

            initResultSetViewer(session, sqlStmt, query, offline);
        } else {

            // Direct execution needs a statement that wraps RIOStatement. Any other statement is
            // rejected with a service exception.
            if (!isWrapperFor(sqlStmt, RIOStatement.class)) {

                String          msg = ("SQL Statement type " +
                        sqlStmt.getClass().getName() +
                        " does not support direct " +
                        "execution of result set options.");
                SQLException    sqle = new SQLException(msg);

                throw ResultSetViewingSession.newResultSetViewingServiceException(
                    sqle);
            }

            RIOStatement    rioStmt = unwrap(sqlStmt, RIOStatement.class);
            ResultSet       sqlRS = getRioTable(rioStmt, executeOptions);

            initResultSetViewer(session, sqlRS);
        }
    }


    /**
     * Initializes a result set viewer.
     *
     * @param session - The result set viewing session.
     * @param sqlRS - The SQL result set.
     *
     * @throws ResultSetViewingServiceExceptionHolder
     */
    protected void initResultSetViewer(
            ResultSetViewingSession session,
            ResultSet               sqlRS)
            throws ResultSetViewingServiceExceptionHolder {

        _session = session;
        _sqlRS   = sqlRS;

        if (_logger.isDebugEnabled()) {

            String        cxTag = _session.getConnectionTag();

            _logger.debug(_rsTag + ": init result set viewer for " + cxTag);
        }

        // Default major order.
        _viewByRow    = session.isViewByRow();
        _viewByColumn = session.isViewByColumn();

        // Forget these cached views because they may now have the wrong
        // major order.
        _viewBeforeFirst = null;
        _viewAfterLast   = null;
        _viewCursor      = getViewBeforeFirst();

        if (_sqlRS != null) {

            try {
                // The type decides whether the row count may be cached. If the driver cannot
                // report it, the result set is treated as forward-only.
                _rsType = _sqlRS.getType();
            } catch (SQLException sqle) {

                _rsType = ResultSet.TYPE_FORWARD_ONLY;

                _logger.debug(_rsTag +
                              ": could not get result set type. Assuming TYPE_FORWARD_ONLY.",
                              sqle);
            }
        } else {
            _rsType = ResultSet.TYPE_FORWARD_ONLY;
        }

        // Registration comes last, after every field the session might read has been set.
        _session.addResultSet(sqlRS);
        _session.addResultSetViewer(this);
    }


    /**
     * Returns the resultset tag.
     *
     * @return A String object.
     */
    protected String getResultSetTag() {
        return  _rsTag;
    }


    /**
     * Returns the result set.
     *
     * A method should call this, instead of directly accessing _sqlRS.
     *
     * @return A ResultSet object.
     *
     * @throws ResultSetViewingServiceExceptionHolder
     * @throws IllegalStateException
     */
    protected ResultSet getResultSet()
            throws ResultSetViewingServiceExceptionHolder {

        // Fail fast if the viewer was not initialized or has been closed.
        if (_sqlRS == null) {
            // This is unchecked, so callers see it even though only the service exception is
            // declared.
            throw new IllegalStateException();
        }

        return  _sqlRS;
    }


    /**
     * Returns the column metadata.
     *
     * A method should call this, instead of directly accessing _columnMetadataLst.
     *
     * @return A List object.
     *
     * @throws ResultSetViewingServiceExceptionHolder
     */
    protected List<ColumnMetadataHeaderType> getColumnMetadata()
            throws ResultSetViewingServiceExceptionHolder {

        // Column metadata is built once, on first use, and kept for the life of the viewer.
        if (_columnMetadataLst == null) {
            createColumnMetadata();
        }

        return  _columnMetadataLst;
    }


    /**
     * Method for getResultSetConcurrency
     *
     *
     *
     * @return A int value.
     *
     */
    protected int getResultSetConcurrency() {
        return  ResultSet.CONCUR_READ_ONLY;
    }


    /**
     * Method for getRowCountInternal
     *
     *
     *
     * @return A int value.
     *
     * @throws ResultSetViewingServiceExceptionHolder
     *
     */
    private int getRowCountInternal()
            throws ResultSetViewingServiceExceptionHolder {

        // The row count of a scroll sensitive result set is never cached.
        if ((_rowCount < 0) || (_rsType == ResultSet.TYPE_SCROLL_SENSITIVE)) {

            try {

                ResultSet    sqlRS = getResultSet();

                _rsCursorAfterLast =  !sqlRS.last();
                _rsCursor          = _rowCount = sqlRS.getRow();
            } catch (SQLException sqle) {
                throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
            }
        }

        return  _rowCount;
    }


    /**
     * Method for getRioTable
     *
     *
     * @param rioStmt
     * @param executeOptions
     *
     * @return A ResultSet object.
     *
     * @throws ResultSetViewingServiceExceptionHolder
     *
     */
    private ResultSet getRioTable(
            RIOStatement            rioStmt,
            ExecuteOptions              executeOptions)
            throws ResultSetViewingServiceExceptionHolder {

        // RIO.
        String       l = executeOptions.getLibraryName();
        // A null library or table name is passed as an empty string.
        String       libraryName = ((l != null) ? l : "");
        String       d = executeOptions.getTableName();
        String       tableName = ((d != null) ? d : "");
        String       tableType = executeOptions.getTableType();
        String[]     passwordArr = executeOptions.getPasswords();
        String       options = executeOptions.getOptions();
        boolean      dual = executeOptions.isDual();
        ResultSet    rs = null;

        try {

            // The dual form takes no table type. The simpler form is used only when there are no
            // passwords and no options.
            if (dual) {
                rs = rioStmt.getDualRioTable(libraryName, tableName,
                        passwordArr, options);
            } else if ((passwordArr == null) && (options == null)) {

                // Use the simpler overloading.
                rs = rioStmt.getRioTable(libraryName, tableName);
            } else {
                rs = rioStmt.getRioTable(libraryName, tableName, tableType,
                        passwordArr, options);
            }

            return  rs;
        } catch (SQLException sqle) {
            throw ResultSetViewingSession.newResultSetViewingServiceException(
                sqle);
        }
    }


    /**
     * Method for createResultSet
     *
     *
     *
     * @return A ResultSet object.
     *
     * @throws ResultSetViewingServiceExceptionHolder
     *
     */
    private ResultSet createResultSet()
            throws ResultSetViewingServiceExceptionHolder {

        try {

            if (_logger.isDebugEnabled()) {
                _logger.debug(_rsTag + ": executing query: " + _query);
            }

            ResultSet    sqlRS = _sqlStmt.executeQuery(_query);

            return  sqlRS;
        } catch (SQLException sqle) {
            throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
        }
    }


    /**
     * Method for createResultSetMetadata
     *
     *
     *
     * @throws ResultSetViewingServiceExceptionHolder
     *
     */
    private void createResultSetMetadata()
            throws ResultSetViewingServiceExceptionHolder {

        ResultSet              sqlRS = getResultSet();
        ResultSetMetadataType    rsMetadata =
            ResultSetViewingSession.createResultSetMetadata(sqlRS, _rsType,
                _cellContentVersion);

        _rsMetadata = rsMetadata;
    }


    /**
     * Initializes the internal column metadata.
     *
     * @throws ResultSetViewingServiceExceptionHolder
     */
    private void createColumnMetadata()
            throws ResultSetViewingServiceExceptionHolder {

        try {

            // Get column metadata from the result set.
            ResultSet                     sqlRS = getResultSet();
            ResultSetMetaData             sqlRSMD = sqlRS.getMetaData();
            int                           columnCount = sqlRSMD.getColumnCount();

            _columnMetadataLst =
                new ArrayList<ColumnMetadataHeaderType>(columnCount);

            // From the service's point of view, column numbers are 1-based.
            for (int i = 1; i <= columnCount; i++) {

                ColumnMetadataHeaderType    column = ResultSetViewingSession.
                            _objectFactory.createColumnMetadataHeaderType();

                // Sets the column metadata header fields.
                ResultSetViewingSession.populateColumnMetadataHeader(sqlRSMD,
                        i, _cellContentVersion, column);

                _columnMetadataLst.add(column);
            }
        } catch (SQLException sqle) {
            throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
        }
    }


    /**
     * Creates a view starting at the row indicated by viewAnchor and
     * continuing forward from there.
     *
     * @param viewAnchor - The requested view anchor. This must be positive or zero.
     *                     If zero, then the view follows the current view.
     *
     * @return A ResultSetViewType object.
     *
     * @throws ResultSetViewingServiceExceptionHolder
     *         If unsuccessful.
     */
    private ResultSetViewType createViewForward(int viewAnchor)
            throws ResultSetViewingServiceExceptionHolder {

        if (viewAnchor < 0) {
            throw new IllegalArgumentException();
        }

        try {

            ResultSet    sqlRS = getResultSet();
            int          rsCursorReq = 0;

            if (viewAnchor == 0) {

                // Determine requested row.
                if (isAfterLast() || ((_rsCursor == 0) && _rsCursorAfterLast)) {

                    // The row after the last result.
                    _viewCursor = getViewAfterLast();

                    return  _viewCursor;
                } else if (isBeforeFirst()) {

                    // Start from the position before the first row.
                    rsCursorReq = 0;
                } else {

                    // The last row in the current view.
                    ResultSetViewType    currentView = getCurrentView();
                    BigInteger           currentViewAnchorBI =
                        currentView.getAnchor();
                    int                  currentViewAnchor =
                        currentViewAnchorBI.intValue();
                    int                  currentViewRowCount = currentView.getRowCount()
                                .intValue();

                    // This is the last row of the current view, so the first next() reads the row
                    // just after it. For example, anchor 251 with 250 rows gives 500, and the new
                    // view starts at row 501.
                    rsCursorReq = currentViewAnchor + currentViewRowCount - 1;
                }
            } else {

                // This is a positive integer, indicating the row number.
                rsCursorReq = viewAnchor - 1;
            }

            absolute(rsCursorReq, false);

            // If the anchor lies past the last row, absolute() leaves the cursor after last, and
            // the after-last view is returned.
            if ((_rsCursor == 0) && _rsCursorAfterLast) {

                // Requesting a view starting after the last row in the
                // result set.
                _viewCursor = getViewAfterLast();

                return  _viewCursor;
            }

            ResultSetViewType    newView = ResultSetViewingSession._objectFactory
                        .createResultSetViewType();
            int                  viewSize = _viewSize.intValue();
            // Preallocation is capped at 1024 entries so that a large view size does not reserve
            // memory before rows are read.
            int                  initCapacity = Math.min(viewSize, 1024);
            List<RowType>        newViewRowLst = new ArrayList<RowType>(initCapacity);

            do {

                if (!sqlRS.next()) {

                    // We have reached the end of the result set.
                    _rowCount          = _rsCursor;
                    _rsCursor          = 0;
                    _rsCursorAfterLast = true;

                    // A forward view that reads no rows is reported as the shared after-last view,
                    // never as a view with an empty row list.
                    if (newViewRowLst.isEmpty()) {

                        _viewCursor = getViewAfterLast();

                        return  _viewCursor;
                    }

                    break;
                }

                _rsCursor++;

                RowType    newViewRow = ResultSetViewingSession._objectFactory
                            .createRowType();
                BigInteger    rowNumberBI = BigInteger.valueOf(_rsCursor);

                newViewRow.setRowNumber(rowNumberBI);

                // This reads the driver's current row, so it must follow the next() above. In the
                // reverse view it must follow previous().
                List<CellType>    cellLst = populateViewRow();
                RowDataType       rowData = ResultSetViewingSession._objectFactory
                            .createRowDataType();

                rowData.setCells(cellLst);
                newViewRow.setRowData(rowData);

                // Add to the current view.
                newViewRowLst.add(newViewRow);

                // Have we filled up the view?
            } while (newViewRowLst.size() < viewSize);

            // Populate view accordingly.
            if (_viewByRow) {

                newView.setRowMajor(Boolean.TRUE);
                newView.setRows(newViewRowLst);
            } else {
                newView.setRowMajor(Boolean.FALSE);
            }

            List<ColumnMetadataHeaderType>    columnMetadataLst =
                getColumnMetadata();

            if (_viewByColumn) {

                newView.setColumnMajor(Boolean.TRUE);

                List<ColumnType>    newViewColumnLst = convertToColumnMajor(
                            columnMetadataLst, newViewRowLst);

                newView.setColumns(newViewColumnLst);
            } else {
                newView.setColumnMajor(Boolean.FALSE);
            }

            // The list is non-empty here because an empty read returned earlier. The anchor is
            // therefore always a real row number.
            RowType       firstRow       = newViewRowLst.get(0);
            BigInteger    firstRowNumber = firstRow.getRowNumber();

            newView.setAnchor(firstRowNumber);
            newView.setBeforeFirst(Boolean.FALSE);
            newView.setAfterLast(Boolean.FALSE);
            newView.setColumnMetadata(columnMetadataLst);

            int    newViewRowLstL = newViewRowLst.size();

            newView.setRowCount(BigInteger.valueOf(newViewRowLstL));

            _viewCursor = newView;

            return  newView;
        } catch (SQLException sqle) {
            throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
        }
    }


    /**
     * Creates a view ending at the row indicated by viewAnchor and
     * continuing backwards from there.
     *
     * @param viewAnchor - The requested view anchor. This must be negative or
     *                     zero. If zero, then the view precedes the current view.
     * @return A ResultSetViewType object.
     *
     * @throws ResultSetViewingServiceExceptionHolder
     */
    private ResultSetViewType createViewReverse(int viewAnchor)
            throws ResultSetViewingServiceExceptionHolder {

        if (viewAnchor > 0) {
            throw new IllegalArgumentException();
        }

        try {

            ResultSet            sqlRS  = getResultSet();
            int                  rsCursorReq = 0;

            if (viewAnchor == 0) {

                // Before first is detected either from the current view or from the tracked
                // cursor, which is 0 with the after-last flag clear.
                if (isBeforeFirst() ||
                        ((_rsCursor == 0) && !_rsCursorAfterLast)) {

                    // The position before the first row.
                    _viewCursor = getViewBeforeFirst();

                    return  _viewCursor;
                } else if (isAfterLast()) {

                    // Start from the position after the last row.
                    rsCursorReq = 0;
                } else {

                    // The first row in the current view; the new view ends
                    // before it.
                    ResultSetViewType    currentView = getCurrentView();
                    BigInteger           currentViewAnchorBI =
                        currentView.getAnchor();
                    int                  currentViewAnchor =
                        currentViewAnchorBI.intValue();

                    // The cursor is placed on the first row of the current view, so the first
                    // previous() reads the row just before it. For example, a current view
                    // anchored at 251 yields a new view that ends at row 250.
                    rsCursorReq = currentViewAnchor;
                }
            } else {

                // This is a negative integer, counting back from the
                // last row.
                rsCursorReq = viewAnchor + 1;
            }

            // Reposition.
            boolean    afterLast = rsCursorReq == 0;

            absolute(rsCursorReq, afterLast);

            // If a negative anchor lies before the first row, absolute() leaves the cursor before
            // first, and the before-first view is returned.
            if ((_rsCursor == 0) && !_rsCursorAfterLast) {

                // Requesting a view starting before the first row in the
                // result set.
                _viewCursor = getViewBeforeFirst();

                return  _viewCursor;
            }

            ResultSetViewType    newView = ResultSetViewingSession._objectFactory
                        .createResultSetViewType();
            int                  viewSize = _viewSize.intValue();
            int                  initCapacity = Math.min(viewSize, 1024);
            List<RowType>        newViewRowLst = new ArrayList<RowType>(initCapacity);

            do {

                if (!sqlRS.previous()) {

                    // We have reached the before first position.
                    _rsCursor          = 0;
                    _rsCursorAfterLast = false;

                    // A reverse view that reads no rows is reported as the shared before-first
                    // view, never as a view with an empty row list.
                    if (newViewRowLst.isEmpty()) {

                        _viewCursor = getViewBeforeFirst();

                        return  _viewCursor;
                    }

                    break;
                }

                // After afterLast() the tracked cursor is 0 and the row number is unknown. The
                // first previous() therefore asks the driver for it. Every later step counts down
                // from there.
                if (_rsCursor == 0) {

                    // The cursor was after the last row, so the row number
                    // is not yet known.
                    _rsCursor          = sqlRS.getRow();
                    _rsCursorAfterLast = false;
                } else {
                    _rsCursor--;
                }

                RowType    newViewRow = ResultSetViewingSession._objectFactory
                            .createRowType();
                BigInteger    rowNumberBI = BigInteger.valueOf(_rsCursor);

                newViewRow.setRowNumber(rowNumberBI);

                List<CellType>    cellLst = populateViewRow();
                RowDataType       rowData = ResultSetViewingSession._objectFactory
                            .createRowDataType();

                rowData.setCells(cellLst);
                newViewRow.setRowData(rowData);

                // Add to the current view.
                newViewRowLst.add(0, newViewRow);

                // Have we filled up the view?
            } while (newViewRowLst.size() < viewSize);

            // Populate view accordingly.
            if (_viewByRow) {

                newView.setRowMajor(Boolean.TRUE);
                newView.setRows(newViewRowLst);
            } else {
                newView.setRowMajor(Boolean.FALSE);
            }

            List<ColumnMetadataHeaderType>    columnMetadataLst =
                getColumnMetadata();

            if (_viewByColumn) {

                newView.setColumnMajor(Boolean.TRUE);

                List<ColumnType>    newViewColumnLst = convertToColumnMajor(
                            columnMetadataLst, newViewRowLst);

                newView.setColumns(newViewColumnLst);
            } else {
                newView.setColumnMajor(Boolean.FALSE);
            }

            RowType       firstRow       = newViewRowLst.get(0);
            BigInteger    firstRowNumber = firstRow.getRowNumber();

            newView.setAnchor(firstRowNumber);
            newView.setBeforeFirst(Boolean.FALSE);
            newView.setAfterLast(Boolean.FALSE);
            newView.setColumnMetadata(columnMetadataLst);

            int    newViewRowLstL = newViewRowLst.size();

            newView.setRowCount(BigInteger.valueOf(newViewRowLstL));

            _viewCursor = newView;

            return  newView;
        } catch (SQLException sqle) {
            throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
        }
    }


    /**
     * Populates a view row from the result set's current row.
     *
     *@return A List object.
     *
     * @throws ResultSetViewingServiceExceptionHolder
     */
    private List<CellType> populateViewRow()
            throws ResultSetViewingServiceExceptionHolder {

        // Note: The protected method getColumnMetadata gets the (internal)
        // metadata from this class.
        List<ColumnMetadataHeaderType>    columnLst = getColumnMetadata();
        int                               columnLstL = columnLst.size();
        List<CellType>                    cellLst = new ArrayList<CellType>(
                    columnLstL);
        ResultSet                         sqlRS = getResultSet();
        // The driver check is made once per row, not once per cell.
        boolean                           sasDriver = isSASDriver();

        for (int i = 0; i < columnLstL; i++) {

            try {

                // Get column data type.
                ColumnMetadataHeaderType    columnMetadata = columnLst.get(i);
                int                         type = columnMetadata
                            .getColumnType().intValue();

                // Get value from result set. With a SAS driver, date, time
                // and integer columns are read as doubles.
                Object         content = (sasDriver &&
                        ((type == java.sql.Types.DATE) ||
                        (type == java.sql.Types.TIME) ||
                        (type == java.sql.Types.TIMESTAMP) ||
                        (type == java.sql.Types.BIGINT) ||
                        (type == java.sql.Types.INTEGER) ||
                        (type == java.sql.Types.SMALLINT) ||
                        (type == java.sql.Types.TINYINT))) ?
                    (Double.valueOf(sqlRS.getDouble(i + 1))) :
                    sqlRS.getObject(i + 1);
                // wasNull() reports only on the most recent column read, so it must be checked
                // directly after the get above. A null read becomes a null content even if the
                // driver returned a substitute value such as 0.0.
                Object         c = sqlRS.wasNull() ? null : content;
                Character      ch = null;
                String         formattedContent = null;

                if (isWrapperFor(sqlRS, DualResultSet.class)) {

                    DualResultSet    dualRS = unwrap(sqlRS,
                                DualResultSet.class);

                    // No column has been read since the get above, so this still reports on the
                    // same value. When it is null, the dual result set supplies the missing-value
                    // code.
                    if (sqlRS.wasNull()) {

                        MissingValues    mv = dualRS.getMissingValue(i + 1);

                        ch = _streamSupport.missingValueToCharacter(mv);
                    }

                    // Special metadata indicating whether the formatted
                    // content is defined.
                    ResultSetMetaData    sqlRSMD = sqlRS.getMetaData();

                    if (isWrapperFor(sqlRSMD, RIOResultSetMetaData.class)) {

                        RIOResultSetMetaData    rioRSMD = unwrap(sqlRSMD,
                                    RIOResultSetMetaData.class);
                        String                  formatName = rioRSMD
                                    .getFormatName(i + 1);

                        // Formatted text is taken only for columns that have a format name.
                        // Otherwise the cell's formatted content stays null.
                        if (formatName != null) {
                            formattedContent = dualRS.getString(i + 1);
                        }
                    }
                }

                // Add to the view row.
                CellType    cell = _streamSupport.objectToCell(columnMetadata,
                            c, ch);

                cell.setFormattedContent(formattedContent);
                cellLst.add(cell);
            } catch (SQLException sqle) {
                throw ResultSetViewingSession.newResultSetViewingServiceException(
                    sqle);
            }
        }

        return  cellLst;
    }


    /**
     * Moves the result set cursor to the given row number (1 is the first
     * row; negative numbers count back from the last row), or, if the row
     * is zero, to the position before the first row or after the last row.
     * If the fields show that the cursor is already at the requested
     * position, then this method does nothing.
     *
     * @param row - The row number, or zero for the position before the first
     *              row or after the last row.
     * @param afterLast - If the row is zero and this is true, then the cursor
     *                    is moved after the last row; otherwise before the
     *                    first row.
     *
     * @return The positive row number after the move, or zero if the cursor
     *         is not on a row.
     *
     * @throws ResultSetViewingServiceExceptionHolder
     */
    protected int absolute(int row, boolean afterLast)
            throws ResultSetViewingServiceExceptionHolder {

        // This shortcut compares only the tracked fields, not the driver's real cursor. If
        // anything else moves the result set cursor, refreshCursor() must run first, or this
        // method may skip a needed move.
        if ((row == _rsCursor) && (afterLast == _rsCursorAfterLast)) {

            // Already at the requested position.
            return  _rsCursor;
        }

        try {

            ResultSet        sqlRS            = getResultSet();
            int              rsCursor = 0;
            boolean          rsCursorAfterLast = false;

            if (row == 0) {

                if (afterLast) {

                    sqlRS.afterLast();

                    rsCursor          = 0;
                    rsCursorAfterLast = true;
                } else {

                    sqlRS.beforeFirst();

                    rsCursor          = 0;
                    rsCursorAfterLast = false;
                }
            } else {

                // The JDBC absolute() call treats negative numbers as counting back from the last
                // row, so -1 is the last row.
                boolean    rsHit = sqlRS.absolute(row);

                if (rsHit) {

                    // Determine the positive row number.
                    rsCursor          = ((row > 0) ? row : sqlRS.getRow());
                    rsCursorAfterLast = false;
                } else {

                    rsCursor          = 0;
                    // A miss with a positive row leaves the cursor after the last row. A miss with
                    // a negative row leaves it before the first row.
                    rsCursorAfterLast = row > 0;
                }
            }

            // The tracked position is updated only after every driver call has succeeded. If a
            // call fails, the fields keep their previous values.
            _rsCursor          = rsCursor;
            _rsCursorAfterLast = rsCursorAfterLast;

            return  _rsCursor;
        } catch (SQLException sqle) {
            throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
        }
    }


    /**
     * Refreshes the cursor postion since some other operation might have
     * changed it.
     *
     * @throws ResultSetViewingServiceExceptionHolder
     */
    protected void refreshCursor()
            throws ResultSetViewingServiceExceptionHolder {

        ResultSet    sqlRS = getResultSet();

        // The row count is forgotten so that it is recomputed on the next request.
        _rowCount = -1;

        try {

            // Careful of the order -- we can't be before first and after last
            // at the same time.
            if (sqlRS.isAfterLast()) {

                _rsCursor          = 0;
                _rsCursorAfterLast = true;
            } else if (sqlRS.isBeforeFirst()) {

                _rsCursor          = 0;
                _rsCursorAfterLast = false;
            } else {
                _rsCursor = sqlRS.getRow();
            }
        } catch (SQLException sqle) {
            throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
        }
    }


    /**
     * Creates a copy of a view. The row and column lists are copied, but
     * the cells and columns themselves are shared.
     *
     * @param resultSetView - A view to clone.
     *
     * @return A ResultSetViewType object.
     */
    private ResultSetViewType cloneView(ResultSetViewType resultSetView) {

        ResultSetViewType    rsv = ResultSetViewingSession._objectFactory
                    .createResultSetViewType();

        // Positioning fields.
        BigInteger    anchor = resultSetView.getAnchor();

        rsv.setAnchor(anchor);

        Boolean    beforeFirst = resultSetView.isBeforeFirst();

        rsv.setBeforeFirst(beforeFirst);

        Boolean    afterLast = resultSetView.isAfterLast();

        rsv.setAfterLast(afterLast);

        // Major order.
        Boolean    rowMajor = resultSetView.isRowMajor();

        rsv.setRowMajor(rowMajor);

        Boolean    columnMajor = resultSetView.isColumnMajor();

        rsv.setColumnMajor(columnMajor);

        // Column metadata.
        List<ColumnMetadataHeaderType>    columnMetadataLst = resultSetView
                        .getColumnMetadata();

        rsv.setColumnMetadata(columnMetadataLst);

        // Row count.
        BigInteger    rowCount = resultSetView.getRowCount();

        rsv.setRowCount(rowCount);

        // rowMajor and columnMajor are unboxed here, so both must be non-null in the view being
        // cloned. Views built by this class always set both.
        if (rowMajor) {

            // Clone the row list.
            List<RowType>    origRowLst = resultSetView.getRows();
            int              origRowLstL = origRowLst.size();
            List<RowType>    copyRowLst = new ArrayList<RowType>(origRowLstL);

            for (RowType origRow : origRowLst) {

                RowType    copyRow = ResultSetViewingSession._objectFactory
                            .createRowType();
                BigInteger    rowNumber = origRow.getRowNumber();

                copyRow.setRowNumber(rowNumber);

                RowDataType    copyRowData = ResultSetViewingSession._objectFactory
                            .createRowDataType();
                RowDataType    origRowData = origRow.getRowData();
                List<CellType> origCellLst = origRowData.getCells();
                int            origCellLstL = origCellLst.size();
                List<CellType> copyCellLst = new ArrayList<CellType>(origCellLstL);

                // The cells are shared, not copied.
                copyCellLst.addAll(origCellLst);
                copyRowData.setCells(copyCellLst);
                copyRow.setRowData(copyRowData);
                copyRowLst.add(copyRow);
            }

            rsv.setRows(copyRowLst);
        }

        if (columnMajor) {

            // The columns are shared, not copied.
            List<ColumnType>    origColumnLst = resultSetView.getColumns();
            int                 origColumnLstL = origColumnLst.size();
            List<ColumnType>    copyColumnLst = new ArrayList<ColumnType>(origColumnLstL);

            copyColumnLst.addAll(origColumnLst);
            rsv.setColumns(copyColumnLst);
        }

        return  rsv;
    }


    /**
     * Sorts the rows of a view in place.
     *
     * @param resultSetView - The view to be sorted.
     * @param sortByColumn - The column number, which should be validated by the
     *                       caller.
     */
    private void sortViewInPlace(
            ResultSetViewType    resultSetView,
            SortByColumnType     sortByColumn) {

        // Get the current rows from the view, no matter how the major order.
        List<RowType>    rowLst = getRowsFromView(resultSetView);
        // Unboxing needs a non-null order. sortView always sets one.
        boolean          ascending = sortByColumn.isAscending();

        if (rowLst == null) {

            // The view is empty.
            return;
        }

        // Find the column to use in comparing the list elements. We'll
        // compare using values, not strings.
        //
        // The comparator logic is currently a bit inefficient, since
        // it has to convert cells to objects (and do boxing) each time
        // it compares two rows.
        final List<ColumnMetadataHeaderType>    columnMetadataLst =
            resultSetView.getColumnMetadata();
        int                                     sortByColumnNumber =
            sortByColumn.getColumnNumber()
                        .intValue();
        final int                               sortByColumnIndex =
            sortByColumnNumber - 1;
        final Comparator<RowType>    comparator = new Comparator<RowType>() {

            @Override
            public int compare(RowType row1, RowType row2) {

                ColumnMetadataHeaderType    columnMetadata =
                    columnMetadataLst.get(sortByColumnIndex);
                RowDataType                 rowData1 = row1.getRowData();
                List<CellType>              cellLst1 = rowData1.getCells();
                CellType                    cell1 = cellLst1.get(sortByColumnIndex);
                Object                      obj1 = _streamSupport.cellToObject(
                            columnMetadata, cell1);
                RowDataType                 rowData2 = row2.getRowData();
                List<CellType>              cellLst2 = rowData2.getCells();
                CellType                    cell2 = cellLst2.get(sortByColumnIndex);
                Object                      obj2 = _streamSupport.cellToObject(
                            columnMetadata, cell2);
                // A value that is not Comparable, including a null first value, compares equal to
                // any other value, and any value compares equal to a null second value.
                // Collections.sort is stable, so such rows keep their relative order.
                int                         order = (((obj1 instanceof Comparable) && (obj2 != null)) ?
                        ((Comparable)obj1)
                        .compareTo(obj2) : 0);
                // A descending sort negates the ascending result.
                int                         result = ascending ? order :
                    (order * (-1));

                return  result;
            }
        };

        // This sorts in place. It is safe for the caller's view only because sortView passes a
        // clone.
        Collections.sort(rowLst, comparator);

        // If the view is column major, then the columns of the view need to
        // be changed. So, repackage the sorted rows as column major.
        if (resultSetView.isColumnMajor()) {

            try {

                List<ColumnType>    columnLst = convertToColumnMajor(
                            columnMetadataLst, rowLst);

                resultSetView.setColumns(columnLst);
            } catch (ResultSetViewingServiceExceptionHolder rsve) {

                // Unexpected condition at this point. Since the
                // view already validated, this would imply that
                // a cell could not marshal its contents into columns.
                throw new RuntimeException(rsve);
            }
        }
    }


    /**
     * Returns a view that represents the before first position. This view is
     * cached, so it should never be modified.
     *
     * @return A ResultSetViewType object.
     */
    private synchronized ResultSetViewType getViewBeforeFirst() {

        // The view is built once and shared. It takes the major order in effect when built, which
        // is why the setViewBy methods discard it.
        if (_viewBeforeFirst == null) {

            _viewBeforeFirst = ResultSetViewingSession._objectFactory
                    .createResultSetViewType();

            _viewBeforeFirst.setAfterLast(Boolean.FALSE);
            _viewBeforeFirst.setBeforeFirst(Boolean.TRUE);
            _viewBeforeFirst.setAnchor(BigInteger.ZERO);
            _viewBeforeFirst.setRowCount(BigInteger.ZERO);
            _viewBeforeFirst.setRowMajor(_viewByRow);
            _viewBeforeFirst.setColumnMajor(_viewByColumn);
        }

        return  _viewBeforeFirst;
    }


    /**
     * Returns a view that represents the after last position. This view is
     * cached, so it should never be modified.
     *
     * @return A ResultSetViewType object.
     */
    private synchronized ResultSetViewType getViewAfterLast() {

        // The view is built once and shared. It takes the major order in effect when built, which
        // is why the setViewBy methods discard it.
        if (_viewAfterLast == null) {

            _viewAfterLast = ResultSetViewingSession._objectFactory
                    .createResultSetViewType();

            _viewAfterLast.setAfterLast(Boolean.TRUE);
            _viewAfterLast.setBeforeFirst(Boolean.FALSE);
            _viewAfterLast.setAnchor(BigInteger.ZERO);
            _viewAfterLast.setRowCount(BigInteger.ZERO);
            _viewAfterLast.setRowMajor(_viewByRow);
            _viewAfterLast.setColumnMajor(_viewByColumn);
        }

        return  _viewAfterLast;
    }


    /**
     * Returns true if the data source uses a SAS JDBC driver.
     *
     * @return A boolean value.
     */
    private boolean isSASDriver() {

        DataSourceType    dataSource = _session.getDataSource();
        String            uri = dataSource.getURI();

        if (uri == null) {
            return  false;
        }

        // Locale.US keeps the lower-casing the same in every default locale. The match is on the
        // scheme prefix only.
        String            uriLC = uri.toLowerCase(Locale.US).trim();
        boolean           result = uriLC.startsWith("jdbc:sasiom:") ||
            uriLC.startsWith("jdbc:saspfs:");

        return  result;
    }


    /**
     * Checks the view anchor.
     *
     * @param viewAnchor - A view anchor.
     *
     * @return An integer value.
     *
     * @throws IllegalArgumentExceptionHolder
     */
    protected static int checkViewAnchorAndGetValue(BigInteger viewAnchor)
            throws IllegalArgumentExceptionHolder {

        // Check anchor.
        if ((viewAnchor.longValue() > Integer.MAX_VALUE) ||
                (viewAnchor.longValue() < Integer.MIN_VALUE)) {
            throw new IllegalArgumentExceptionHolder();
        }

        int    va = viewAnchor.intValue();

        if (va == 0) {

            // Using zero for the view anchor is indeterminate.
            throw new IllegalArgumentExceptionHolder();
        }

        return  va;
    }


    /**
     * Method for getStreamSupport
     *
     *
     *
     * @return A ResultSetColumnStreamSupport object.
     *
     */
    protected static ResultSetColumnStreamSupport getStreamSupport() {
        return  _streamSupport;
    }


    //
    // Static methods
    //

    private static boolean isWrapperFor(Wrapper sqlWrpr, Class<?> iface)
            throws ResultSetViewingServiceExceptionHolder {

        try {
            return  sqlWrpr.isWrapperFor(iface);
        } catch (SQLException sqle) {
            throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
        }
    }


    private static <T extends Object> T unwrap(Wrapper sqlWrpr, Class<T> iface)
            throws ResultSetViewingServiceExceptionHolder {

        try {
            return  sqlWrpr.unwrap(iface);
        } catch (SQLException sqle) {
            throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
        }
    }


    /**
     * One default cache is created on first offline use and shared by all viewers.
     */
    private static synchronized ResultSetCacheDefaultImpl getDefaultResultSetCache() {

        if (_defaultResultSetCache == null) {
            _defaultResultSetCache = new ResultSetCacheDefaultImpl();
        }

        return  _defaultResultSetCache;
    }


    /**
     * One callback instance serves every stored viewer. It acts only on the item carried by each
     * event.
     */
    private static synchronized DropBoxRemovalCallback getDropBoxRemovalCallback() {

        if (_dropBoxRemovalCallback == null) {
            _dropBoxRemovalCallback = new DropBoxRemovalCallback();
        }

        return  _dropBoxRemovalCallback;
    }


    /**
     * Gets, and possibly creates, a list of row data from the view. If the
     * view is column major, then we have to construct the list from the list
     * of columns.
     *
     * This doesn't return a clone of the original list, if row major. Be
     * aware.
     *
     * @param resultSetView - The current view.
     *
     * @return A List object.
     */
    private static List<RowType> getRowsFromView(ResultSetViewType resultSetView) {

        List<RowType>    rowLst = null;

        if (resultSetView.isRowMajor()) {
            // For a row-major view this is the view's own list, not a copy. Sorting it reorders
            // the view itself.
            rowLst = resultSetView.getRows();
        } else {

            // Create the row list from the column data. For the cell objects,
            // use the contents of the result set view column.
            List<ColumnType>    columnLst = resultSetView.getColumns();
            int                 columnLstL = columnLst.size();

            // Construct an array of input streams on the cell data of the
            // columns.
            ByteArrayInputStream[]    isArr =
                new ByteArrayInputStream[columnLstL];

            for (int i = 0; i < columnLstL; i++) {

                ColumnType    column = columnLst.get(i);
                byte[]        cellData = column.getCellData();

                isArr[i] = new ByteArrayInputStream(cellData);
            }

            // Unpack the column data.
            List<ColumnMetadataHeaderType>    columnMetadataLst =
                resultSetView.getColumnMetadata();
            int                               rowLstL = resultSetView
                    .getRowCount().intValue();

            rowLst = new ArrayList<RowType>(rowLstL);

            // Rows rebuilt here have cells but no row number.
            for (int i = 0; i < rowLstL; i++) {

                // Create a row from the shredded columns.
                RowType       row = ResultSetViewingSession._objectFactory
                            .createRowType();
                RowDataType    rowData = ResultSetViewingSession._objectFactory
                            .createRowDataType();

                row.setRowData(rowData);

                List<CellType>    cellLst = new ArrayList<CellType>(columnLstL);

                rowData.setCells(cellLst);

                for (int j = 0; j < columnLstL; j++) {

                    ColumnMetadataHeaderType    columnMetadata =
                        columnMetadataLst.get(j);
                    ByteArrayInputStream        is = isArr[j];
                    CellInfo                    cellInfo = null;

                    try {
                        cellInfo = _streamSupport.unmarshallCell(
                                columnMetadata, is);
                    } catch (IOException ioe) {
                        // This method declares no checked exception, so a failure to unmarshal is
                        // rethrown unchecked.
                        throw new RuntimeException(ioe);
                    }

                    Object       obj    = cellInfo.getRawContent();
                    String       missing = cellInfo.getMissing();
                    Character    ch      = _streamSupport.missingToCharacter(
                                missing);
                    CellType     cell = _streamSupport.objectToCell(columnMetadata,
                                obj, ch);
                    String       formattedContent = cellInfo.getFormattedContent();

                    cell.setFormattedContent(formattedContent);
                    cellLst.add(cell);
                }

                rowLst.add(row);
            }
        }

        return  rowLst;
    }


    /**
     * Method for convertToColumnMajor
     *
     *
     * @param columnMetadataLst
     * @param rowLst
     *
     * @return A List object.
     *
     * @throws ResultSetViewingServiceExceptionHolder
     *
     */
    private List<ColumnType> convertToColumnMajor(
            List<ColumnMetadataHeaderType>    columnMetadataLst,
            List<RowType>                     rowLst)
            throws ResultSetViewingServiceExceptionHolder {

        int      columnMetadataLstL = columnMetadataLst.size();
        List<ColumnType>    columnLst = new ArrayList<ColumnType>(
                    columnMetadataLstL);
        int                                     rowLstL = rowLst.size();
        boolean                                 sasDriver =
            isSASDriver();

        for (int i = 0; i < columnMetadataLstL; i++) {

            ColumnMetadataHeaderType    columnMetadata = columnMetadataLst.get(i);
            BigInteger                  columnTypeBI =
                columnMetadata.getColumnType();
            int                         columnType = columnTypeBI.intValue();
            String                      columnName = columnMetadata
                        .getColumnName();
            ColumnType                  column = ResultSetViewingSession
                        ._objectFactory.createColumnType();

            column.setColumnName(columnName);

            // We need all cell info all at once, because we need to
            // marshall the cells table to a data array.
            CellInfo[]                  cellInfoArr = new CellInfo[rowLstL];
            int                         streamSize = 0;

            for (int j = 0; j < rowLstL; j++) {

                CellInfo    cellInfo = new CellInfo();

                cellInfoArr[j] = cellInfo;

                // This is an optimization for marshall and unmarshall.
                cellInfo.setColumnMetadata(columnMetadata);

                RowType        row = rowLst.get(j);
                RowDataType    rowData = row.getRowData();
                List<CellType> cellLst = rowData.getCells();
                CellType       cell = cellLst.get(i);
                String         missing = cell.getMissing();

                cellInfo.setMissing(missing);

                String    formattedContent = cell.getFormattedContent();

                cellInfo.setFormattedContent(formattedContent);

                // Only non-missing cells carry raw content. A missing cell is marshalled from its
                // missing code alone.
                if (missing == null) {

                    // This must use the same type list as populateViewRow, so that values a SAS
                    // driver stored as doubles are marshalled as doubles.
                    Object       rawContent = (sasDriver &&
                                               ((
                            columnType == java.sql.Types.DATE) ||
                                                       (
                            columnType == java.sql.Types.TIME) ||
                            (columnType == java.sql.Types.TIMESTAMP) ||
                                                       (
                            columnType == java.sql.Types.BIGINT) ||
                            (columnType == java.sql.Types.INTEGER) ||
                                                       (
                            columnType == java.sql.Types.SMALLINT) ||
                            (columnType == java.sql.Types.TINYINT))) ?
                        (Double.valueOf(_streamSupport.cellToDouble(columnMetadata,
                                    cell))) :
                            _streamSupport.cellToObject(columnMetadata, cell);

                    cellInfo.setRawContent(rawContent);
                }

                // The summed estimates only set the initial buffer size. The stream grows if the
                // estimate is too small.
                streamSize += _streamSupport.estimateSizeOfMarshalledCell(
                        cellInfo);
            }

            ByteArrayOutputStream    baos = new ByteArrayOutputStream(streamSize);
            DataOutputStream         dos = new DataOutputStream(baos);

            // Cells are marshalled in row order, one after another. getRowsFromView unmarshals
            // each column stream in that same order.
            for (int j = 0; j < rowLstL; j++) {
                addToColumn(cellInfoArr[j], dos);
            }

            byte[]    cellData = baos.toByteArray();

            column.setCellData(cellData);
            columnLst.add(column);
        }

        return  columnLst;
    }


    /**
     * Method for addToColumn
     *
     *
     * @param cellInfo
     * @param dos
     *
     * @throws ResultSetViewingServiceExceptionHolder
     *
     */
    private void addToColumn(
            CellInfo            cellInfo,
            DataOutputStream    dos)
            throws ResultSetViewingServiceExceptionHolder {

        try {
            _streamSupport.marshallCell(cellInfo, dos);
        } catch (IOException ioe) {
            throw ResultSetViewingSession.newResultSetViewingServiceException(ioe);
        }
    }


    /**
     * Method for convertAnnotationMapToView
     *
     *
     * @param annMap
     * @param typeMap
     * @param missAnnArr
     *
     * @return A ResultSetViewType object.
     *
     * @throws ResultSetViewingServiceExceptionHolder
     *
     */
    private ResultSetViewType convertAnnotationMapToView(
            Map<String, Object>         annMap,
            Map<String, BigInteger>     typeMap,
            String[]                    missAnnArr)
            throws ResultSetViewingServiceExceptionHolder {

        // Names reported as missing have a Character missing code as their map value instead of a
        // real value. That code becomes the cell's missing marker, and the value is set to null.
        List    missAnnLst = (missAnnArr != null) ? Arrays.asList(missAnnArr) :
                Collections.EMPTY_LIST;
        int     cellLstL = annMap.size();
        List<ColumnMetadataHeaderType>    columnMetadataLst =
            new ArrayList<ColumnMetadataHeaderType>(cellLstL);
        List<CellType>                    cellLst = new ArrayList<CellType>(
                    cellLstL);
        // Annotation columns are numbered from 1 in the iteration order of the map returned by the
        // result set.
        int                               columnNumber = 1;
        ResultSetColumnStreamSupport      streamSupport =
            ResultSetColumnStreamSupport.getInstance();
        Set<Map.Entry<String, Object>>     annEntrySet =
            annMap.entrySet();

        for (Map.Entry<String, Object> annEntry : annEntrySet) {

            String    annName = annEntry.getKey();
            Object    annVal = missAnnLst.contains(annName) ? null : annEntry
                .getValue();
            Character annMiss = missAnnLst.contains(annName) ?
                (Character)annEntry.getValue() : null;
            // The type map was filled from the same key set, so every name has a type.
            BigInteger    annType = typeMap.get(annName);
            ColumnMetadataHeaderType    columnMetadata =
                createMetadataForAnnotation(annName, annType, columnNumber++);
            CellType                    cell = streamSupport.objectToCell(
                        columnMetadata, annVal, annMiss);

            columnMetadataLst.add(columnMetadata);
            cellLst.add(cell);
        }

        return  packageAnnotationsAsView(columnMetadataLst, cellLst);
    }


    /**
     * Method for createMetadataForAnnotation
     *
     *
     * @param name
     * @param type
     * @param columnNumber
     *
     * @return A ColumnMetadataHeaderType object.
     *
     */
    private ColumnMetadataHeaderType createMetadataForAnnotation(
            String        name,
            BigInteger    type,
            int           columnNumber) {

        ColumnMetadataHeaderType    columnMetadata =
            ResultSetViewingSession._objectFactory.createColumnMetadataHeaderType();

        // The cell content version in effect now is stamped into the metadata. A later
        // setCellContentVersion does not change metadata already built.
        columnMetadata.setCellContentVersion(_cellContentVersion);
        columnMetadata.setColumnName(name);
        columnMetadata.setColumnNumber(BigInteger.valueOf(columnNumber));
        columnMetadata.setColumnType(type);

        return  columnMetadata;
    }


    /**
     * Method for packageAnnotationsAsView
     *
     *
     * @param columnMetadataLst
     * @param cellLst
     *
     * @return A ResultSetViewType object.
     *
     * @throws ResultSetViewingServiceExceptionHolder
     *
     */
    private ResultSetViewType packageAnnotationsAsView(
            List<ColumnMetadataHeaderType>    columnMetadataLst,
            List<CellType>                    cellLst)
            throws ResultSetViewingServiceExceptionHolder {

        ResultSetViewType    rsv = ResultSetViewingSession._objectFactory
                    .createResultSetViewType();

        // An annotation view is always a single row, numbered 1, with one column per annotation.
        rsv.setAfterLast(Boolean.FALSE);
        rsv.setAnchor(BigInteger.ONE);
        rsv.setBeforeFirst(Boolean.FALSE);
        rsv.setRowCount(BigInteger.ONE);
        rsv.setColumnMetadata(columnMetadataLst);

        RowDataType    rowData = ResultSetViewingSession._objectFactory
                    .createRowDataType();

        rowData.setCells(cellLst);

        RowType    row = ResultSetViewingSession._objectFactory
                    .createRowType();

        row.setRowData(rowData);
        row.setRowNumber(BigInteger.ONE);

        // The single-row list is immutable. A view built here has to be cloned, as sortView does,
        // before its rows are sorted in place.
        List<RowType>    rowLst = Collections.singletonList(row);

        if (_viewByRow) {

            rsv.setRowMajor(Boolean.TRUE);
            rsv.setRows(rowLst);
        } else {
            rsv.setRowMajor(Boolean.FALSE);
        }

        if (_viewByColumn) {

            rsv.setColumnMajor(Boolean.TRUE);

            List<ColumnType>    columnLst = convertToColumnMajor(
                        columnMetadataLst, rowLst);

            rsv.setColumns(columnLst);
        } else {
            rsv.setColumnMajor(Boolean.FALSE);
        }

        return  rsv;
    }


    //
    // Member variables
    //

    private static final Logger                       _logger =
        LogManager.getLogger(ResultSetViewerImpl.class);
    /**
     * One stream-support instance is shared by all viewers.
     */
    private static final ResultSetColumnStreamSupport    _streamSupport =
        ResultSetColumnStreamSupport.getInstance();

    private static ResultSetCacheDefaultImpl          _defaultResultSetCache;
    private static DropBoxRemovalCallback             _dropBoxRemovalCallback;

    /** The result set viewing session. */
    private ResultSetViewingSession                   _session;
    /**
     * This is null when the viewer was initialized straight from a result set or a table.
     */
    private String                             _query;

    /** A descriptive tag for this viewer. */
    private String                                    _rsTag;

    /** Caching result set listener. */
    private ResultSetCacheListenerImpl                _rsCacheListener;

    /** Specifies the view size. */
    private BigInteger                                _viewSize;

    /** Specifies whether the view provides rows. */
    private boolean                                   _viewByRow;

    /** Specifies whether the view provides columns. */
    private boolean                                   _viewByColumn;

    /** The cell content version. */
    private BigInteger                                _cellContentVersion =
            BigInteger.ZERO;

    /** Column metadata that describes the content of the result set. */
    private List<ColumnMetadataHeaderType>            _columnMetadataLst;

    /** Result set metadata that describes the content of the result set. */
    private ResultSetMetadataType                     _rsMetadata;

    /** SQL Statement. */
    private Statement                                 _sqlStmt;

    /** SQL data source. */
    private ResultSet                                 _sqlRS;

    /** The type of the result set. */
    private int                                       _rsType;

    /**
     * The result set cursor row number, or zero if the cursor is before
     * the first row or after the last row.
     */
    private int                                       _rsCursor;

    /** Indicates whether the result set cursor is after last. */
    private boolean                                   _rsCursorAfterLast;

    /** The current view. */
    private ResultSetViewType                         _viewCursor;

    /** View that represents the before first position. */
    private ResultSetViewType                         _viewBeforeFirst;

    /** View that represents the after last position. */
    private ResultSetViewType                         _viewAfterLast;

    /** Cached row count of the result set. */
    private int                                       _rowCount;
}
