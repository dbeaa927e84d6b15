/*
 * Turns DatasetServiceInterface into one interface that extends nothing, so each of its methods
 * takes the viewer's id as a String. Besides the data set calls, it declares result set viewing
 * calls explicitly: metadata and annotation readers, paired view settings, navigation
 * (viewAbsolute, viewNext, viewPrevious, beforeFirst, afterLast), warnings, store and close. Each
 * keeps its own throws clause. Several calls declare no checked exception at all, so a caller need
 * not catch anything around them.
 */
package com.ralnoro.svcs.workspace.client;

import com.ralnoro.svcs.resultsetviewing.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.types.DataSourceType;
import com.ralnoro.svcs.resultsetviewing.types.DatabaseMetadataType;
import com.ralnoro.svcs.resultsetviewing.types.DoubleAnnotationType;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetMetadataType;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetViewType;
import com.ralnoro.svcs.resultsetviewing.types.RowDataType;
import com.ralnoro.svcs.resultsetviewing.types.SortByColumnType;
import com.ralnoro.svcs.resultsetviewing.types.WarningListType;
import com.ralnoro.svcs.workspace.client.types.DatasetServiceInfo;

import java.math.BigInteger;

/**
 * The calls of DatasetServiceInterface for Flex clients: each takes the id of the stateful service
 * first, and a call that creates a stateful service returns the new one's id.
 */
public interface DatasetServiceInterfaceFlex {

	/**
	 * The id parameter is named for the result set viewer, the interface that
	 * DatasetServiceInterface extends; the same id serves both the data set calls and the viewing
	 * calls.
	 */
	public String destroy(String resultSetViewerInterfaceId)
		throws ResultSetViewingServiceExceptionHolder;

	public DatasetServiceInfo getInfo(String resultSetViewerInterfaceId)
		throws ResultSetViewingServiceExceptionHolder;

	/**
	 * updateRow and deleteRow keep both checked exceptions that DatasetServiceInterface declares
	 * for them.
	 */
	public boolean updateRow(String resultSetViewerInterfaceId, BigInteger viewAnchor, RowDataType rowData)
		throws ResultSetViewingServiceExceptionHolder, IllegalArgumentExceptionHolder;

	public void appendRow(String resultSetViewerInterfaceId, RowDataType rowData)
		throws ResultSetViewingServiceExceptionHolder;

	public boolean deleteRow(String resultSetViewerInterfaceId, BigInteger viewAnchor)
		throws ResultSetViewingServiceExceptionHolder, IllegalArgumentExceptionHolder;

	public void clearAnnotation(String resultSetViewerInterfaceId, BigInteger columnNumber, String annotationName)
		throws ResultSetViewingServiceExceptionHolder;

	public void clearAnnotations(String resultSetViewerInterfaceId, BigInteger columnNumber)
		throws ResultSetViewingServiceExceptionHolder;

	public void setAnnotations(String resultSetViewerInterfaceId, BigInteger columnNumber, ResultSetViewType resultSetView)
		throws ResultSetViewingServiceExceptionHolder;

	public void setDoubleAnnotation(String resultSetViewerInterfaceId, BigInteger columnNumber, String annotationName, DoubleAnnotationType doubleAnnotation)
		throws ResultSetViewingServiceExceptionHolder;

	public void setStringAnnotation(String resultSetViewerInterfaceId, BigInteger columnNumber, String annotationName, String stringAnnotation)
		throws ResultSetViewingServiceExceptionHolder;

	/**
	 * getDataSource and getQuery declare no checked exception, unlike the metadata getters next to
	 * them, which can throw ResultSetViewingServiceExceptionHolder.
	 */
	public DataSourceType getDataSource(String resultSetViewerInterfaceId);

	public DatabaseMetadataType getDatabaseMetadata(String resultSetViewerInterfaceId)
		throws ResultSetViewingServiceExceptionHolder;

	public String getQuery(String resultSetViewerInterfaceId);

	public ResultSetMetadataType getResultSetMetadata(String resultSetViewerInterfaceId)
		throws ResultSetViewingServiceExceptionHolder;

	/**
	 * The annotation readers mirror the setters: getStringAnnotation and getDoubleAnnotation read
	 * one named value, getAnnotations reads the column's whole set as a ResultSetViewType,
	 * getAnnotationType returns a BigInteger for a named annotation, and hasAnnotation and
	 * hasAnnotations return a boolean.
	 */
	public String getStringAnnotation(String resultSetViewerInterfaceId, BigInteger columnNumber, String annotationName)
		throws ResultSetViewingServiceExceptionHolder;

	public DoubleAnnotationType getDoubleAnnotation(String resultSetViewerInterfaceId, BigInteger columnNumber, String annotationName)
		throws ResultSetViewingServiceExceptionHolder;

	public ResultSetViewType getAnnotations(String resultSetViewerInterfaceId, BigInteger columnNumber)
		throws ResultSetViewingServiceExceptionHolder;

	public BigInteger getAnnotationType(String resultSetViewerInterfaceId, BigInteger columnNumber, String annotationName)
		throws ResultSetViewingServiceExceptionHolder;

	public boolean hasAnnotation(String resultSetViewerInterfaceId, BigInteger columnNumber, String annotationName)
		throws ResultSetViewingServiceExceptionHolder;

	public boolean hasAnnotations(String resultSetViewerInterfaceId, BigInteger columnNumber)
		throws ResultSetViewingServiceExceptionHolder;

	/**
	 * The view settings come in setter and getter pairs: cell content version, view size, view by
	 * row and view by column. Only setViewSize can reject its argument, with
	 * IllegalArgumentExceptionHolder.
	 */
	public void setCellContentVersion(String resultSetViewerInterfaceId, BigInteger cellContentVersion);

	public BigInteger getCellContentVersion(String resultSetViewerInterfaceId);

	public void setViewSize(String resultSetViewerInterfaceId, BigInteger viewSize)
		throws IllegalArgumentExceptionHolder;

	public BigInteger getViewSize(String resultSetViewerInterfaceId);

	public void setViewByRow(String resultSetViewerInterfaceId, boolean viewByRow);

	public boolean isViewByRow(String resultSetViewerInterfaceId);

	public void setViewByColumn(String resultSetViewerInterfaceId, boolean viewByColumn);

	public boolean isViewByColumn(String resultSetViewerInterfaceId);

	/**
	 * Unlike the view setting getters, getResultSetRowCount can throw
	 * ResultSetViewingServiceExceptionHolder.
	 */
	public BigInteger getResultSetRowCount(String resultSetViewerInterfaceId)
		throws ResultSetViewingServiceExceptionHolder;

	/**
	 * viewAbsolute takes an anchor and so may also throw IllegalArgumentExceptionHolder. viewNext
	 * and viewPrevious take no argument and throw only the viewing exception, and getCurrentView
	 * throws nothing.
	 */
	public ResultSetViewType viewAbsolute(String resultSetViewerInterfaceId, BigInteger viewAnchor)
		throws ResultSetViewingServiceExceptionHolder, IllegalArgumentExceptionHolder;

	public ResultSetViewType viewNext(String resultSetViewerInterfaceId)
		throws ResultSetViewingServiceExceptionHolder;

	public ResultSetViewType viewPrevious(String resultSetViewerInterfaceId)
		throws ResultSetViewingServiceExceptionHolder;

	public ResultSetViewType getCurrentView(String resultSetViewerInterfaceId);

	/**
	 * sortView takes a view and a SortByColumnType and returns a view; it declares only
	 * IllegalArgumentExceptionHolder.
	 */
	public ResultSetViewType sortView(String resultSetViewerInterfaceId, ResultSetViewType resultSetView, SortByColumnType sortByColumn)
		throws IllegalArgumentExceptionHolder;

	/**
	 * beforeFirst and afterLast may throw the viewing exception, while the matching checks
	 * isBeforeFirst and isAfterLast only return a boolean and throw nothing.
	 */
	public void beforeFirst(String resultSetViewerInterfaceId)
		throws ResultSetViewingServiceExceptionHolder;

	public void afterLast(String resultSetViewerInterfaceId)
		throws ResultSetViewingServiceExceptionHolder;

	public boolean isBeforeFirst(String resultSetViewerInterfaceId);

	public boolean isAfterLast(String resultSetViewerInterfaceId);

	/**
	 * getWarnings returns a WarningListType and clearWarnings returns nothing; both may throw the
	 * viewing exception.
	 */
	public WarningListType getWarnings(String resultSetViewerInterfaceId)
		throws ResultSetViewingServiceExceptionHolder;

	public void clearWarnings(String resultSetViewerInterfaceId)
		throws ResultSetViewingServiceExceptionHolder;

	/**
	 * store takes a BigInteger timeout in milliseconds, as its parameter name says, and returns a
	 * String. close returns nothing, while destroy above returns a String.
	 */
	public String store(String resultSetViewerInterfaceId, BigInteger timeoutMillis)
		throws ResultSetViewingServiceExceptionHolder;

	public void close(String resultSetViewerInterfaceId)
		throws ResultSetViewingServiceExceptionHolder;
}
