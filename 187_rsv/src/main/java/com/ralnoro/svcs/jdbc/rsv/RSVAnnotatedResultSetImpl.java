package com.ralnoro.svcs.jdbc.rsv;

import com.ralnoro.sql.AnnotatedResultSet;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewerInterface;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.types.CellType;
import com.ralnoro.svcs.resultsetviewing.types.ColumnMetadataHeaderType;
import com.ralnoro.svcs.resultsetviewing.types.DoubleAnnotationType;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetViewType;
import com.ralnoro.svcs.resultsetviewing.types.RowDataType;
import com.ralnoro.svcs.resultsetviewing.types.RowType;
import com.ralnoro.svcs.resultsetviewing.util.ResultSetColumnStreamSupport;

import java.math.BigInteger;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AnnotatedResultSet view over an RSVResultSetImpl, backed by the result set viewing service.
 * Every operation locks on _rsvRS, so it is serialized with the result set it annotates. Write
 * operations reach the do* hooks, which throw not-supported unless a subclass overrides them.
 */
public class RSVAnnotatedResultSetImpl implements AnnotatedResultSet {
	private RSVResultSetImpl _rsvRS;
	private ResultSetViewerInterface _rsv;
	/**
	 * Set only by the single-value getters (string, double, missing value). The has*, type and map
	 * reads leave it unchanged, so it always reflects the last single-value getter call on this
	 * object.
	 */
	private boolean _wasAnnotationNull;
	/**
	 * Names of the annotations found missing by the last getColumnAnnotations or
	 * getResultSetAnnotations call. Null means none were missing. The list is created lazily in
	 * addMissingAnnotation and is not touched by the single-value getters.
	 */
	private List<String> _missingAnnotationLst;
	
	/**
	 * Both arguments are dereferenced without null checks by every operation. _rsvRS is also the
	 * lock object.
	 */
	protected RSVAnnotatedResultSetImpl(RSVResultSetImpl rsvResultSet, ResultSetViewerInterface rsvClient) {
		_rsvRS = rsvResultSet;
		_rsv = rsvClient;
	}
	
	/**
	 * Clear all annotations associated with the column identified by column index.
	 * Updatability will be needed if doClearColumnAnnotations is implemented.
	 * @param columnIndex index (> 0) of table column
	 * @throws SQLException
	 */
	public void clearColumnAnnotations(int columnIndex) throws SQLException {
		// Order matters: the lock is taken, then the open check, then the updatable check, and
		// only then the do* hook. A read-only result set fails on checkUpdatable before the
		// not-supported hook is reached.
		synchronized (_rsvRS) {
			_rsvRS.checkOpen();
			_rsvRS.checkUpdatable();
			doClearColumnAnnotations(columnIndex);
		}
	}
	
	/**
	 * Clear all annotations associated with the column identified by column name.
	 * Updatability will be needed if doClearColumnAnnotations is implemented.
	 * @param columnName name of table column
	 * @throws SQLException
	 */
	public void clearColumnAnnotations(String columnName) throws SQLException {
		// The name is resolved outside the lock. The int overload then takes the lock and performs
		// the open check.
		int columnNumber = _rsvRS.findColumn(columnName);
		clearColumnAnnotations(columnNumber);
	}
	
	/**
	 * Clear all annotations associated with the result set.
	 * Updatability will be needed if doClearResultSetAnnotations is implemented.
	 * @throws SQLException
	 */
	public void clearResultSetAnnotations() throws SQLException {
		synchronized (_rsvRS) {
			_rsvRS.checkOpen();
			_rsvRS.checkUpdatable();
			doClearResultSetAnnotations();
		}
	}
	
	/**
	 * Returns string annotation stored by annotation name in column identified by column index.
	 * @param columnIndex index (> 0) of table column
	 * @param annotationName annotation name
	 * @return annotation stored by the annotation name in this column.
	 */
	public String getStringColumnAnnotation(int columnIndex, String annotationName) throws SQLException {
		String annVal;
		synchronized (_rsvRS) {
			_rsvRS.checkOpen();
			BigInteger colNum = checkAnnotationColumnIndex(columnIndex);
			try {
				annVal = _rsv.getStringAnnotation(colNum, annotationName);
				// A null string from the service counts as a null annotation.
				_wasAnnotationNull = annVal == null;
			} catch (ResultSetViewingServiceExceptionHolder rsve) {
				throw RSVResultSetImpl.new_SQLException(rsve);
			}
		}
		return annVal;
	}
	
	/**
	 * Returns annotation stored by annotation name in column identified by column name.
	 * @param columnName name of table column
	 * @param annotationName annotation name
	 * @return annotation stored by the annotation name in this column.
	 */
	public String getStringColumnAnnotation(String columnName, String annotationName) throws SQLException {
		// The name is resolved outside the lock. The int overload then takes the lock and performs
		// the open check.
		int columnNumber = _rsvRS.findColumn(columnName);
		return getStringColumnAnnotation(columnNumber, annotationName);
	}
	
	/**
	 * Gets all annotations associated with column identified by column index.
	 * The Object returned will be one of the supported data types.
	 * @param columnIndex index (> 0) of table column
	 * @return Map of annotations Objects by name, empty map if there are no annotations in this column.
	 */
	public Map<String,Object> getColumnAnnotations(int columnIndex) throws SQLException {
		synchronized (_rsvRS) {
			_rsvRS.checkOpen();
			BigInteger colNum = checkAnnotationColumnIndex(columnIndex);
			// Reset before the service call, so wasAnnotationsNull() reports only this read. If
			// the call throws, or the view is empty, the list stays null and wasAnnotationsNull()
			// returns an empty array.
			_missingAnnotationLst = null;
			try {
				ResultSetViewType annView = _rsv.getAnnotations(colNum);
				// This runs before any row is read, because unpackAnnotation takes
				// getRows().get(0) and indexes its cells by the metadata position.
				RSVResultSetImpl.convertToRowMajor(annView);
				// Use table-driven approach to effectively "typecast" annotations values
				Map<String,Object> annMap = new HashMap<String,Object>();
				// An empty view yields an empty map and leaves the missing list null.
				if (annView.isBeforeFirst()) return annMap; // which would be empty!
				List<ColumnMetadataHeaderType> columnMetadataLst = annView.getColumnMetadata();
				int columnMetadataLstL = columnMetadataLst.size();
				// Each metadata column is one annotation, and its column name is the map key. If
				// two columns share a name, the later one overwrites the earlier in the HashMap.
				for (int i = 0; i < columnMetadataLstL; i++) {
					ColumnMetadataHeaderType columnMetadata = columnMetadataLst.get(i);
					String annName = columnMetadata.getColumnName();
					Object annVal = unpackAnnotation(annView, i);
					annMap.put(annName, annVal);
				}
				return annMap;
			} catch (ResultSetViewingServiceExceptionHolder rsve) {
				throw RSVResultSetImpl.new_SQLException(rsve);
			}
		}
	}
	
	/**
	 * Gets all annotations associated with column identified by column name.
	 * The Object returned will be one of the supported data types.
	 * This is a convenience wrapper over getColumnAnnotations(int).
	 * @param columnName name of table column
	 * @return Map of annotations Objects by name, empty map if there are no annotations in this column.
	 */
	public Map<String,Object> getColumnAnnotations(String columnName) throws SQLException {
		int columnNumber = _rsvRS.findColumn(columnName);
		return getColumnAnnotations(columnNumber);
	}
	
	/**
	 * Returns the annotation stored by a given name.
	 * All result set annotations are accessed by name only.
	 * @param annotationName annotation name
	 * @return String annotation stored by the annotation name
	 */
	public String getStringResultSetAnnotation(String annotationName) throws SQLException {
		String annVal;
		synchronized (_rsvRS) {
			_rsvRS.checkOpen();
			try {
				// Index 0 selects result set annotations. Column annotations use 1-based indices,
				// which is why checkAnnotationColumnIndex rejects 0.
				annVal = _rsv.getStringAnnotation(BigInteger.ZERO, annotationName);
				// A null string from the service counts as a null annotation.
				_wasAnnotationNull = annVal == null;
			} catch (ResultSetViewingServiceExceptionHolder rsve) {
				throw RSVResultSetImpl.new_SQLException(rsve);
			}
		}
		return annVal;
	}
	
	/**
	 * Returns all annotations for this result set.
	 * The map, keyed by annotation name, returns corresponding annotation Object.
	 * The Object returned will be one of the supported data types.
	 * @return Map of annotations Objects by name, empty map if there are no annotations in this result set.
	 */
	public Map<String,Object> getResultSetAnnotations() throws SQLException {
		synchronized (_rsvRS) {
			_rsvRS.checkOpen();
			// Reset before the service call, so wasAnnotationsNull() reports only this read. If
			// the call throws, or the view is empty, the list stays null and wasAnnotationsNull()
			// returns an empty array.
			_missingAnnotationLst = null;
			ResultSetViewType annView;
			try {
				annView = _rsv.getAnnotations(BigInteger.ZERO);
				// This runs before any row is read, because unpackAnnotation takes
				// getRows().get(0) and indexes its cells by the metadata position.
				RSVResultSetImpl.convertToRowMajor(annView);
				// Use table-driven approach to effectively "typecast" annotations values
				Map<String,Object> annMap = new HashMap<String,Object>();
				// An empty view yields an empty map and leaves the missing list null.
				if (annView.isBeforeFirst()) return annMap; // which would be empty!
				List<ColumnMetadataHeaderType> columnMetadataLst = annView.getColumnMetadata();
				int columnMetadataLstL = columnMetadataLst.size();
				// Each metadata column is one annotation, and its column name is the map key. If
				// two columns share a name, the later one overwrites the earlier in the HashMap.
				for (int i = 0; i < columnMetadataLstL; i++) {
					ColumnMetadataHeaderType columnMetadata = columnMetadataLst.get(i);
					String annName = columnMetadata.getColumnName();
					Object annVal = unpackAnnotation(annView, i);
					annMap.put(annName, annVal);
				}
				return annMap;
			} catch (ResultSetViewingServiceExceptionHolder rsve) {
				throw RSVResultSetImpl.new_SQLException(rsve);
			}
		}
	}
	
	/**
	 * Returns true if the  annotations contains an annotation of the name specified.
	 * @param columnIndex column of table
	 * @param annotationName annotation name
	 * @return boolean true if annotation exists else false
	 */
	public boolean hasColumnAnnotation(int columnIndex, String annotationName) throws SQLException {
		boolean hasAnnotation;
		synchronized (_rsvRS) {
			_rsvRS.checkOpen();
			BigInteger colNum = checkAnnotationColumnIndex(columnIndex);
			try {
				// The has* methods do not change _wasAnnotationNull.
				hasAnnotation = _rsv.hasAnnotation(colNum, annotationName);
			} catch (ResultSetViewingServiceExceptionHolder rsve) {
				throw RSVResultSetImpl.new_SQLException(rsve);
			}
		}
		return hasAnnotation;
	}
	
	/**
	 * Returns true if the  annotations contains an annotation of the name specified.
	 * @param columnName name of table column
	 * @param annotationName annotation name
	 * @return boolean true if annotation exists else false
	 */
	public boolean hasColumnAnnotation(String columnName, String annotationName) throws SQLException {
		int colNum = _rsvRS.findColumn(columnName);
		return hasColumnAnnotation(colNum, annotationName);
	}
	
	/**
	 * true if this column has annotations defined.
	 * @param columnIndex column of table
	 * @return boolean true if annotations exist
	 */
	public boolean hasColumnAnnotations(int columnIndex) throws SQLException {
		boolean hasAnnotations;
		synchronized (_rsvRS) {
			_rsvRS.checkOpen();
			BigInteger colNum = checkAnnotationColumnIndex(columnIndex);
			try {
				hasAnnotations = _rsv.hasAnnotations(colNum);
			} catch (ResultSetViewingServiceExceptionHolder rsve) {
				throw RSVResultSetImpl.new_SQLException(rsve);
			}
		}
		return hasAnnotations;
	}
	
	/**
	 * true if this column has annotations defined.
	 * @param columnName name of table column
	 * @return boolean true if annotations exist
	 */
	public boolean hasColumnAnnotations(String columnName) throws SQLException {
		int colNum = _rsvRS.findColumn(columnName);
		return hasColumnAnnotations(colNum);
	}
	
	/**
		 * Returns true if the  annotations contains an annotation of the name specified.
		 * @param annotationName annotation name
		 * @return boolean true if annotation exists else false
		 */
	public boolean hasResultSetAnnotation(String annotationName) throws SQLException {
		boolean hasAnnotation;
		synchronized (_rsvRS) {
			_rsvRS.checkOpen();
			try {
				hasAnnotation = _rsv.hasAnnotation(BigInteger.ZERO, annotationName);
			} catch (ResultSetViewingServiceExceptionHolder rsve) {
				throw RSVResultSetImpl.new_SQLException(rsve);
			}
		}
		return hasAnnotation;
	}
	
	/**
	 * true if this result set has annotations defined.
	 * @return boolean true if annotations exist
	 */
	public boolean hasResultSetAnnotations() throws SQLException {
		boolean hasAnnotations;
		synchronized (_rsvRS) {
			_rsvRS.checkOpen();
			try {
				hasAnnotations = _rsv.hasAnnotations(BigInteger.ZERO);
			} catch (ResultSetViewingServiceExceptionHolder rsve) {
				throw RSVResultSetImpl.new_SQLException(rsve);
			}
		}
		return hasAnnotations;
	}
	
	/**
	 * Adds a String annotation to the annotations associated with this column.
	 * Updatability will be needed if doSetStringColumnAnnotation is implemented.
	 * @param columnIndex index (> 0) of table column
	 * @param annotationName unique annotation name, if name already exists, its value will be replaced.
	 * @param annotationValue single String value of annotation
	 */
	public void setStringColumnAnnotation(int columnIndex, String annotationName, String annotationValue) throws SQLException {
		synchronized (_rsvRS) {
			_rsvRS.checkOpen();
			_rsvRS.checkUpdatable();
			doSetStringColumnAnnotation(columnIndex, annotationName, annotationValue);
		}
	}
	
	/**
	 * Adds a String annotation to the annotations associated with this column.
	 * Updatability will be needed if doSetStringColumnAnnotation is implemented.
	 * @param columnName name of table column
	 * @param annotationName unique annotation name, if name already exists, its value will be replaced.
	 * @param annotationValue single String value of annotation
	 */
	public void setStringColumnAnnotation(String columnName, String annotationName, String annotationValue) throws SQLException {
		int columnNumber = _rsvRS.findColumn(columnName);
		setStringColumnAnnotation(columnNumber, annotationName, annotationValue);
	}
	
	/**
	 * Sets annotations associated with this column.
	 * Note 1: annotations will be overwritten/added.
	 * Note 2: annotations values are preserved when using Java native data types.
	 * Updatability will be needed if doSetColumnAnnotations is implemented.
	 * @param columnIndex index (> 0) of table column
	 * @param annotations map of annotations to be set
	 */
	public void setColumnAnnotations(int columnIndex, Map<String,Object> annotations) throws SQLException {
		synchronized (_rsvRS) {
			_rsvRS.checkOpen();
			_rsvRS.checkUpdatable();
			doSetColumnAnnotations(columnIndex, annotations);
		}
	}

	/**
	 * Sets annotations associated with this column.
	 * Note 1: annotations will be overwritten/added.
	 * Note 2: annotations values are preserved when using Java native data types.
	 * Updatability will be needed if doSetColumnAnnotations is implemented.
	 * @param columnName name of table column
	 * @param annotations map of annotations to be set
	 */
	public void setColumnAnnotations(String columnName, Map<String,Object> annotations) throws SQLException {
		int columnNumber = _rsvRS.findColumn(columnName);
		setColumnAnnotations(columnNumber, annotations);
	}
	
	/**
	 * Adds a String annotation to the annotations associated with this result set.
	 * Updatability will be needed if doSetStringResultSetAnnotation is implemented.
	 * @param annotationName unique annotation name, if name already exists, its value will be replaced.
	 * @param annotationValue single String value of annotation
	 */
	public void setStringResultSetAnnotation(String annotationName, String annotationValue) throws SQLException {
		synchronized (_rsvRS) {
			_rsvRS.checkOpen();
			_rsvRS.checkUpdatable();
			doSetStringResultSetAnnotation(annotationName, annotationValue);
		}
	}
	
	/**
	 * Sets annotations associated with this result set.
	 * Note 1: annotations will be overwritten/added.
	 * Note 2: annotations values are preserved when using Java native data types.
	 * Updatability will be needed if doSetResultSetAnnotations is implemented.
	 * @param annotations map of annotations to be set
	 */
	public void setResultSetAnnotations(Map<String,Object> annotations) throws SQLException {		
		synchronized (_rsvRS) {
			_rsvRS.checkOpen();
			_rsvRS.checkUpdatable();
			doSetResultSetAnnotations(annotations);
		}
	}

	/**
	 * Returns double annotation stored by annotation name in column identified by column index.
	 * @param columnIndex index (> 0) of table column
	 * @param annotationName annotation name
	 * @return annotation stored by the annotation name in this column.
	 */
	public double getDoubleColumnAnnotation(int columnIndex, String annotationName) throws SQLException {
		double doubleValue;
		synchronized (_rsvRS) {
			_rsvRS.checkOpen();
			BigInteger colNum = checkAnnotationColumnIndex(columnIndex);
			try {
				DoubleAnnotationType annVal = _rsv.getDoubleAnnotation(colNum, annotationName);
				// Nullness here comes from the missing marker, not from the value. The double is
				// still returned when a missing marker is present, so check wasAnnotationNull()
				// before using it.
				_wasAnnotationNull = annVal.getMissing() != null;
				doubleValue = annVal.getAnnotation();
			} catch (ResultSetViewingServiceExceptionHolder rsve) {
				throw RSVResultSetImpl.new_SQLException(rsve);
			}
		}
		return doubleValue;
	}
	
	/**
	 * Returns double annotation stored by annotation name in column identified by column name.
	 * @param columnName name of table column
	 * @param annotationName annotation name
	 * @return annotation stored by the annotation name in this column.
	 */
	public double getDoubleColumnAnnotation(String columnName, String annotationName) throws SQLException {
		int columnNumber = _rsvRS.findColumn(columnName);
		return getDoubleColumnAnnotation(columnNumber, annotationName);
	}

	/**
	 * Returns the double annotation stored by a given name.
	 * All result set annotations are accessed by name only.
	 * @param annotationName annotation name
	 * @return double annotation stored by the annotation name
	 */
	public double getDoubleResultSetAnnotation(String annotationName) throws SQLException {
		double doubleValue;
		synchronized (_rsvRS) {
			_rsvRS.checkOpen();
			try {
				DoubleAnnotationType annVal = _rsv.getDoubleAnnotation(BigInteger.ZERO, annotationName);
				// Nullness here comes from the missing marker, not from the value. The double is
				// still returned when a missing marker is present, so check wasAnnotationNull()
				// before using it.
				_wasAnnotationNull = annVal.getMissing() != null;
				doubleValue = annVal.getAnnotation();
			} catch (ResultSetViewingServiceExceptionHolder rsve) {
				throw RSVResultSetImpl.new_SQLException(rsve);
			}
		}
		return doubleValue;
	}

	/**
	 * Adds a double annotation to the annotations associated with this column.
	 * Updatability will be needed if doSetDoubleColumnAnnotation is implemented.
	 * @param columnIndex index (> 0) of table column
	 * @param annotationName unique annotation name, if name already exists, its value will be replaced.
	 * @param annotationValue single double value of annotation
	 */
	public void setDoubleColumnAnnotation(int columnIndex, String annotationName, Double annotationValue) throws SQLException {
		synchronized (_rsvRS) {
			_rsvRS.checkOpen();
			_rsvRS.checkUpdatable();
			doSetDoubleColumnAnnotation(columnIndex, annotationName, annotationValue);
		}
	}

	/**
	 * Adds a double annotation to the annotations associated with this column.
	 * Updatability will be needed if doSetDoubleColumnAnnotation is implemented.
	 * @param columnName name of table column
	 * @param annotationName unique annotation name, if name already exists, its value will be replaced.
	 * @param annotationValue single double value of annotation
	 */
	public void setDoubleColumnAnnotation(String columnName, String annotationName, Double annotationValue) throws SQLException {
		int colNum = _rsvRS.findColumn(columnName);
		setDoubleColumnAnnotation(colNum, annotationName, annotationValue);
	}

	/**
	 * Adds a double annotation to the annotations associated with this result set.
	 * Updatability will be needed if doSetDoubleResultSetAnnotation is implemented.
	 * @param annotationName unique annotation name, if name already exists, its value will be replaced.
	 * @param annotationValue single double value of annotation
	 */
	public void setDoubleResultSetAnnotation(String annotationName, Double annotationValue) throws SQLException {
		synchronized (_rsvRS) {
			_rsvRS.checkOpen();
			_rsvRS.checkUpdatable();
			doSetDoubleResultSetAnnotation(annotationName, annotationValue);
		}
	}
	
	/**
	 * Returns an array of annotations names String[] for all annotations that were null
	 * after calling either getColumnAnnotations() or getResultSetAnnotations().
	 * @return String[] of all null annotation names, empty array if all annotations values are non-null.
	 */
	public String[] wasAnnotationsNull() throws SQLException {
		String[] e = new String[0];
		// Passing a zero-length array makes toArray allocate one of the exact size. The same empty
		// array is returned when no map read has recorded a missing value.
		return _missingAnnotationLst != null ? _missingAnnotationLst.toArray(e) : e;
	}
	
	/**
	 * Returns boolean, true if annotation just read was null value.
	 * true if the last column annotation read using a getXXXAnnotation method was the SQL NULL value.
	 * @return a boolean indicating whether the value was SQL NULL
	 */
	public boolean wasAnnotationNull() throws SQLException {
		return _wasAnnotationNull;
	}
	
	/**
	 * Sets an annotation value to SQL NULL. The annotation's SQL value will be set to the default missing value ".".
	 * @param columnIndex index (> 0) of table column
	 * @param jdbcType jdbcType type of existing annotation, used to ensure annotation exists.
	 * @param annotationName annotation name
	 */
	public void setNullColumnAnnotation(int columnIndex, int jdbcType, String annotationName) throws SQLException {
		// "." is the default missing value passed to the hook.
		setNullColumnAnnotation(columnIndex, jdbcType, annotationName, ".");
	}
	
	/**
	 * Sets an annotation value to SQL NULL. The annotation's SQL value will be set to the missing value for the column
	 * @param columnIndex index (> 0) of table column
	 * @param jdbcType type of existing annotation, used to ensure annotation exists.
	 * @param annotationName annotation name
	 */
	public void setNullColumnAnnotation(int columnIndex, int jdbcType, String annotationName, String missingValue) throws SQLException {
		synchronized (_rsvRS) {
			_rsvRS.checkOpen();
			_rsvRS.checkUpdatable();
			doSetNullColumnAnnotation(columnIndex, jdbcType, annotationName, missingValue);
		}
	}
	
	/**
	 * Sets an annotation value to SQL NULL. The annotation's SQL value will be set to the default missing value ".".
	 * @param jdbcType type of existing annotation, used to ensure annotation exists.
	 * @param annotationName annotation name
	 */
	public void setNullResultSetAnnotation(int jdbcType, String annotationName) throws SQLException {
		// "." is the default missing value passed to the hook.
		setNullResultSetAnnotation(jdbcType, annotationName, ".");
	}
	
	/**
	 * Sets an annotation value to SQL NULL. The annotation's SQL value will be set to the given missing value.
	 * @param jdbcType type of existing annotation, used to ensure annotation exists.
	 * @param annotationName annotation name
	 */
	public void setNullResultSetAnnotation(int jdbcType, String annotationName, String missingValue) throws SQLException {
		synchronized (_rsvRS) {
			_rsvRS.checkOpen();
			_rsvRS.checkUpdatable();
			doSetNullResultSetAnnotation(jdbcType, annotationName, missingValue);
		}
		
	}
	
	/**
	 * Return the annotation's JDBC type.
	 * @param columnIndex index (> 0) of table column
	 * @param annotationName annotation name
	 * Returns JDBC type of annotation
	 */
	public int getColumnAnnotationType(int columnIndex, String annotationName) throws SQLException {
		int intValue;
		synchronized (_rsvRS) {
			_rsvRS.checkOpen();
			// Called only for its exception on column 0. The returned BigInteger is rebuilt on the
			// next line with the same value.
			checkAnnotationColumnIndex(columnIndex);
			try {
				BigInteger colNum = BigInteger.valueOf(columnIndex);
				BigInteger annType = _rsv.getAnnotationType(colNum, annotationName);
				// intValue() keeps only the low 32 bits of the BigInteger. java.sql.Types codes
				// fit in an int.
				intValue = annType.intValue();
			} catch (ResultSetViewingServiceExceptionHolder rsve) {
				throw RSVResultSetImpl.new_SQLException(rsve);
			}
		}
		return intValue;
	}
	
	/**
	 * Return the annotation's JDBC type.
	 * @param columnName name of table column
	 * @param annotationName annotation name
	 * Returns JDBC type of annotation
	 */
	public int getColumnAnnotationType(String columnName, String annotationName) throws SQLException {
		int colNum = _rsvRS.findColumn(columnName);
		return getColumnAnnotationType(colNum, annotationName);
	}

	/**
	 * Return the annotation's JDBC type.
	 * @param annotationName annotation name
	 * Returns JDBC type of annotation
	 */
	public int getResultSetAnnotationType(String annotationName) throws SQLException {
		int intValue;
		synchronized (_rsvRS) {
			_rsvRS.checkOpen();
			try {
				BigInteger annType = _rsv.getAnnotationType(BigInteger.ZERO, annotationName);
				// intValue() keeps only the low 32 bits of the BigInteger. java.sql.Types codes
				// fit in an int.
				intValue = annType.intValue();
			} catch (ResultSetViewingServiceExceptionHolder rsve) {
				throw RSVResultSetImpl.new_SQLException(rsve);
			}
		}
		return intValue;
	}

	/**
	 * Clear an annotation associated with the column identified by column index.
	 * Update access will be needed if doClearColumnAnnotation is implemented.
	 * @param columnIndex index (> 0) of table column
	 * @param annotationName annotation name
	 */
	public void clearColumnAnnotation(int columnIndex, String annotationName) throws SQLException {
		synchronized (_rsvRS) {
			_rsvRS.checkOpen();
			_rsvRS.checkUpdatable();
			doClearColumnAnnotation(columnIndex, annotationName);
		}
	}
	
	/**
	 * Clear an annotation associated with the column identified by column name.
	 * Update access will be needed if doClearColumnAnnotation is implemented.
	 * @param columnName name of table column
	 * @param annotationName annotation name
	 */
	public void clearColumnAnnotation(String columnName, String annotationName) throws SQLException {
		int columnNumber = _rsvRS.findColumn(columnName);
		clearColumnAnnotation(columnNumber, annotationName);
	}
	
	/**
	 * Clear the annotation stored by a given name.
	 * All result set annotations are accessed by name only.
	 * Update access will be needed if doClearResultSetAnnotation is implemented.
	 * @param annotationName annotation name
	 */
	public void clearResultSetAnnotation(String annotationName) throws SQLException {
		synchronized (_rsvRS) {
			_rsvRS.checkOpen();
			_rsvRS.checkUpdatable();
			doClearResultSetAnnotation(annotationName);
		}
	}
	
	/**
	 * Returns the result set's missing value annotation stored by a given name.
	 * All result set annotations are accessed by name only.
	 * @param annotationName annotation name
	 * @return Character for the annotation's missing value, null if the annotation has no missing value.
	 * wasAnnotationNull() then returns true if a missing value was present.
	 */
	public Character getMissingValueResultSetAnnotation(String annotationName) throws SQLException {
		Character character;
		synchronized (_rsvRS) {
			_rsvRS.checkOpen();
			try {
				DoubleAnnotationType annVal = _rsv.getDoubleAnnotation(BigInteger.ZERO, annotationName);
				// Without a missing marker the method returns null and wasAnnotationNull() returns
				// false. With a marker it returns the converted character and wasAnnotationNull()
				// returns true, the reverse of the string getters.
				String missing = annVal.getMissing();
				_wasAnnotationNull = missing != null;
				// Only the result set scope (BigInteger.ZERO) is read here. The column variant
				// below differs only in the index it passes.
				ResultSetColumnStreamSupport streamSupport = ResultSetColumnStreamSupport.getInstance();
				character = (missing != null) ? streamSupport.missingToCharacter(missing) : null;
			} catch (ResultSetViewingServiceExceptionHolder rsve) {
				throw RSVResultSetImpl.new_SQLException(rsve);
			}
		}
		return character;
	}
	
	/**
	 * Returns the column's missing value annotation stored by a given annotation name.
	 * @param columnIndex index (> 0) of table column
	 * @param annotationName annotation name
	 * @return Character for the annotation's missing value, null if the annotation has no missing value.
	 * wasAnnotationNull() then returns true if a missing value was present.
	 */
	public Character getMissingValueColumnAnnotation(int columnIndex, String annotationName) throws SQLException {
		Character character;
		synchronized (_rsvRS) {
			_rsvRS.checkOpen();
			BigInteger colNum = checkAnnotationColumnIndex(columnIndex);
			try {
				DoubleAnnotationType annVal = _rsv.getDoubleAnnotation(colNum, annotationName);
				// Without a missing marker the method returns null and wasAnnotationNull() returns
				// false. With a marker it returns the converted character and wasAnnotationNull()
				// returns true, the reverse of the string getters.
				String missing = annVal.getMissing();
				_wasAnnotationNull = missing != null;
				ResultSetColumnStreamSupport streamSupport = ResultSetColumnStreamSupport.getInstance();
				character = (missing != null) ? streamSupport.missingToCharacter(missing) : null;
			} catch (ResultSetViewingServiceExceptionHolder rsve) {
				throw RSVResultSetImpl.new_SQLException(rsve);
			}
		}
		return character;
	}
	
	/**
	 * Returns the column's missing value annotation stored by a given column name and annotation name.
	 * @param columnName name of table column
	 * @param annotationName annotation name
	 * @return Character for the annotation's missing value, null if the annotation has no missing value.
	 * wasAnnotationNull() then returns true if a missing value was present.
	 */
	public Character getMissingValueColumnAnnotation(String columnName, String annotationName) throws SQLException {
		int columnNumber = _rsvRS.findColumn(columnName);
		return getMissingValueColumnAnnotation(columnNumber, annotationName);
	}
	
	/**
	 * Override this method to provide support for update access.
	 */
	protected void doClearColumnAnnotations(int columnIndex) throws SQLException {
		// Overrides run with the _rsvRS lock already held and after the open and updatable checks
		// have passed.
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}
	
	/**
	 * Override this method to provide support for update access.
	 */
	protected void doClearResultSetAnnotations() throws SQLException {
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}
	
	/**
	 * Override this method to provide support for update access.
	 */
	protected void doSetStringColumnAnnotation(int columnIndex, String annotationName, String annotationValue) throws SQLException {
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}
	
	/**
	 * Override this method to provide support for update access.
	 */
	protected void doSetStringColumnAnnotation(String columnName, String annotationName, String annotationValue) throws SQLException {
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}
	
	/**
	 * Override this method to provide support for update access.
	 */
	protected void doSetColumnAnnotations(int columnIndex, Map<String,Object> annotations) throws SQLException {
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}
	
	/**
	 * Override this method to provide support for update access.
	 */
	protected void doSetColumnAnnotations(String columnName, Map<String,Object> annotations) throws SQLException {
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}
	
	/**
	 * Override this method to provide support for update access.
	 */
	protected void doSetStringResultSetAnnotation(String annotationName, String annotationValue) throws SQLException {
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}
	
	/**
	 * Override this method to provide support for update access.
	 */
	protected void doSetResultSetAnnotations(Map<String,Object> annotations) throws SQLException {
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}
	
	/**
	 * Override this method to provide support for update access.
	 */
	protected void doSetDoubleColumnAnnotation(int columnIndex, String annotationName, Double annotationValue) throws SQLException {
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}
	
	/**
	 * Override this method to provide support for update access.
	 */
	protected void doSetDoubleResultSetAnnotation(String annotationName, Double annotationValue) throws SQLException {
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}

	/**
	 * Override this method to provide support for update access.
	 */
	protected void doSetNullColumnAnnotation(int columnIndex, int jdbcType, String annotationName, String missingValue) throws SQLException {
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}
	
	/**
	 * Override this method to provide support for update access.
	 */
	protected void doSetNullResultSetAnnotation(int jdbcType, String annotationName, String missingValue) throws SQLException {
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}
	
	/**
	 * Override this method to provide support for update access.
	 */
	protected void doClearColumnAnnotation(int columnIndex, String annotationName) throws SQLException {
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}
	
	/**
	 * Override this method to provide support for update access.
	 */
	protected void doClearResultSetAnnotation(String annotationName) throws SQLException {
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}
	
	// Utility methods
	
	/**
	 * Verify column number is not 0.
	 * @param columnIndex 1-based column index of column of interest
	 * @return BigInteger representation of 1 based index
	 * @throws SQLException
	 */
	protected BigInteger checkAnnotationColumnIndex(int columnIndex) throws SQLException {
		// Only 0 is rejected, because 0 addresses the result set scope in the service calls
		// (BigInteger.ZERO). Any other value is passed to the service as given.
		if (columnIndex == 0)
			throw new SQLException("Invalid column number");
		return BigInteger.valueOf(columnIndex);
	}
	
	// Unpacks the annotation value at the given index from the first row of the annotation view
	private Object unpackAnnotation(ResultSetViewType annView, int index) {
		List<ColumnMetadataHeaderType> columnMetadataLst = annView.getColumnMetadata();
		int columnMetadataLstL = columnMetadataLst.size();
		// This guards the metadata list only. The cell list is indexed with the same position, so
		// it must be at least as long.
		if (columnMetadataLstL <= index)
			throw new ArrayIndexOutOfBoundsException(index); 
		ColumnMetadataHeaderType columnMetadata = columnMetadataLst.get(index);
		List<RowType> rowLst = annView.getRows();
		// Annotations come back as a single row, so only the first row is read, and cell positions
		// match metadata positions.
		RowType row = rowLst.get(0);
		RowDataType rowData = row.getRowData();
		List<CellType> cellLst = rowData.getCells();
		CellType cell = cellLst.get(index);
		// A missing cell is recorded by name for wasAnnotationsNull() and does not go through
		// cellToObject. A DOUBLE annotation then maps to the Character from missingToCharacter,
		// not to a Double, and any other type maps to null. Callers of the annotation maps must
		// check the value's type before casting it.
		if (cell.getMissing() != null) {
			addMissingAnnotation(columnMetadata.getColumnName());
			int sqlType = columnMetadata.getColumnType().intValue();
			ResultSetColumnStreamSupport streamSupport = ResultSetColumnStreamSupport.getInstance();
			// Only DOUBLE annotations carry a typed missing character. For every other type, null
			// stands for the missing value.
			return (sqlType == Types.DOUBLE) ?
					streamSupport.missingToCharacter(cell.getMissing()) : null;
		}
		ResultSetColumnStreamSupport streamSupport = ResultSetColumnStreamSupport.getInstance();
		return streamSupport.cellToObject(columnMetadata, cell);
	}

	private void addMissingAnnotation(String annotationName) {
		// Created only on the first missing value, so a null list keeps meaning that nothing was
		// missing.
		if (_missingAnnotationLst == null) _missingAnnotationLst = new ArrayList<String>();
		// Order follows the metadata order of the view just read.
		_missingAnnotationLst.add(annotationName);
	}
}
