/*
 * Declares the calls a client makes on one viewer: reading its source, query and metadata, setting
 * how views are sized and laid out, moving view by view, and closing. Views come back as
 * ResultSetViewType, and failures reach the caller as the two holder exceptions. The interface is
 * annotated as publishable and stateful.
 */
package com.ralnoro.svcs.resultsetviewing.client;

import com.ralnoro.framework.annotation.services.DeletesStateful;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.framework.annotation.services.Stateful;
import com.ralnoro.svcs.resultsetviewing.types.DataSourceType;
import com.ralnoro.svcs.resultsetviewing.types.DatabaseMetadataType;
import com.ralnoro.svcs.resultsetviewing.types.DoubleAnnotationType;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetMetadataType;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetViewType;
import com.ralnoro.svcs.resultsetviewing.types.SortByColumnType;
import com.ralnoro.svcs.resultsetviewing.types.WarningListType;

import java.math.BigInteger;

/**
 * A viewer of the result set of a query: it pages through the rows in views of a set size,
 * sorts a view, reads the annotations of the columns, and is stored in the drop box for
 * another caller.
 */
@Publishable
@Stateful
public interface ResultSetViewerInterface
{
	DataSourceType getDataSource();

	String getQuery();

	DatabaseMetadataType getDatabaseMetadata() throws ResultSetViewingServiceExceptionHolder;

	ResultSetMetadataType getResultSetMetadata() throws ResultSetViewingServiceExceptionHolder;

	/**
	 * Column numbers here and in the other annotation calls are BigInteger, as in the XML types.
	 * ResultSetViewingServiceExceptionHolder is the only checked exception these annotation calls
	 * declare.
	 */
	String getStringAnnotation(BigInteger columnNumber, String annotationName) throws ResultSetViewingServiceExceptionHolder;

	DoubleAnnotationType getDoubleAnnotation(BigInteger columnNumber, String annotationName) throws ResultSetViewingServiceExceptionHolder;

	ResultSetViewType getAnnotations(BigInteger columnNumber) throws ResultSetViewingServiceExceptionHolder;

	BigInteger getAnnotationType(BigInteger columnNumber, String annotationName) throws ResultSetViewingServiceExceptionHolder;

	boolean hasAnnotation(BigInteger columnNumber, String annotationName) throws ResultSetViewingServiceExceptionHolder;

	boolean hasAnnotations(BigInteger columnNumber) throws ResultSetViewingServiceExceptionHolder;

	/**
	 * setViewSize is the one setter that declares IllegalArgumentExceptionHolder; the layout-flag
	 * and content-version setters declare none.
	 */
	void setViewSize(BigInteger viewSize) throws IllegalArgumentExceptionHolder;

	BigInteger getViewSize();

	void setViewByRow(boolean viewByRow);

	boolean isViewByRow();

	void setViewByColumn(boolean viewByColumn);

	boolean isViewByColumn();

	BigInteger getCellContentVersion();

	void setCellContentVersion(BigInteger cellContentVersion);

	BigInteger getResultSetRowCount() throws ResultSetViewingServiceExceptionHolder;

	/**
	 * viewAbsolute is the only move that declares both holder exceptions; viewNext and
	 * viewPrevious declare only the service one, and getCurrentView declares none.
	 */
	ResultSetViewType viewAbsolute(BigInteger viewAnchor) throws ResultSetViewingServiceExceptionHolder, IllegalArgumentExceptionHolder;

	ResultSetViewType viewNext() throws ResultSetViewingServiceExceptionHolder;

	ResultSetViewType viewPrevious() throws ResultSetViewingServiceExceptionHolder;

	ResultSetViewType getCurrentView();

	/**
	 * sortView takes a view and returns a view, so it can sort one the caller already holds; it
	 * declares only IllegalArgumentExceptionHolder.
	 */
	ResultSetViewType sortView(ResultSetViewType resultSetView, SortByColumnType sortByColumn) throws IllegalArgumentExceptionHolder;

	void beforeFirst() throws ResultSetViewingServiceExceptionHolder;

	void afterLast() throws ResultSetViewingServiceExceptionHolder;

	boolean isBeforeFirst();

	boolean isAfterLast();

	void clearWarnings() throws ResultSetViewingServiceExceptionHolder;

	WarningListType getWarnings() throws ResultSetViewingServiceExceptionHolder;

	/**
	 * Puts this viewer in the drop box for the given time.
	 *
	 * @return the drop box key
	 */
	String store(BigInteger timeoutMillis) throws ResultSetViewingServiceExceptionHolder;

	/**
	 * This is the only method annotated DeletesStateful; store, by contrast, keeps the viewer in
	 * the drop box and returns a key.
	 */
	@DeletesStateful
	void close() throws ResultSetViewingServiceExceptionHolder;
}
