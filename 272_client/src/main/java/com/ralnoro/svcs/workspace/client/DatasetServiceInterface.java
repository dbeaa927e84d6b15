/*
 * Adds row writes and column annotation setters to ResultSetViewerInterface and inherits its
 * viewing calls unchanged. Rows are addressed by a BigInteger view anchor and columns by a
 * BigInteger column number. Every call declared here may throw
 * ResultSetViewingServiceExceptionHolder, and the calls that take an anchor may also throw
 * IllegalArgumentExceptionHolder. destroy carries DeletesStateful and ends the service.
 */
package com.ralnoro.svcs.workspace.client;

import com.ralnoro.framework.annotation.services.DeletesStateful;
import com.ralnoro.framework.annotation.services.Stateful;
import com.ralnoro.svcs.resultsetviewing.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewerInterface;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.types.DoubleAnnotationType;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetViewType;
import com.ralnoro.svcs.resultsetviewing.types.RowDataType;
import com.ralnoro.svcs.workspace.client.types.DatasetServiceInfo;

import java.math.BigInteger;

/**
 * A stateful data set of a workspace, viewed as a result set: its rows can be updated, appended
 * and deleted, and its columns annotated.
 */
@Stateful
public interface DatasetServiceInterface extends ResultSetViewerInterface {

	/**
	 * getInfo and destroy throw the result set viewing exception, not the
	 * GeneralServiceExceptionHolder of the data service.
	 */
	public DatasetServiceInfo getInfo()
		throws ResultSetViewingServiceExceptionHolder;

	@DeletesStateful
	public String destroy()
		throws ResultSetViewingServiceExceptionHolder;

	/**
	 * updateRow and deleteRow take a view anchor and return a boolean, and they are the calls that
	 * can reject an argument with IllegalArgumentExceptionHolder; appendRow needs no anchor and
	 * does not declare that exception.
	 */
	public boolean updateRow(BigInteger viewAnchor, RowDataType rowData)
		throws ResultSetViewingServiceExceptionHolder, IllegalArgumentExceptionHolder;

	public void appendRow(RowDataType rowData)
		throws ResultSetViewingServiceExceptionHolder;

	public boolean deleteRow(BigInteger viewAnchor)
		throws ResultSetViewingServiceExceptionHolder, IllegalArgumentExceptionHolder;

	/**
	 * Each annotation setter addresses a column by number, and each except setAnnotations also
	 * names an annotation; setAnnotations takes a whole ResultSetViewType instead.
	 */
	public void setAnnotations(BigInteger columnNumber, ResultSetViewType resultSetView)
		throws ResultSetViewingServiceExceptionHolder;

	public void setStringAnnotation(BigInteger columnNumber, String annotationName, String stringAnnotation)
		throws ResultSetViewingServiceExceptionHolder;

	public void setDoubleAnnotation(BigInteger columnNumber, String annotationName, DoubleAnnotationType doubleAnnotation)
		throws ResultSetViewingServiceExceptionHolder;

	/**
	 * clearAnnotation removes one named annotation of a column; clearAnnotations takes no name and
	 * so acts on the column as a whole.
	 */
	public void clearAnnotation(BigInteger columnNumber, String annotationName)
		throws ResultSetViewingServiceExceptionHolder;

	public void clearAnnotations(BigInteger columnNumber)
		throws ResultSetViewingServiceExceptionHolder;
}
