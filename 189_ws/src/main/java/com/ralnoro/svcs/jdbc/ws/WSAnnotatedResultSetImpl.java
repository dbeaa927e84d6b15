package com.ralnoro.svcs.jdbc.ws;

import com.ralnoro.svcs.jdbc.rsv.RSVAnnotatedResultSetImpl;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.types.CellType;
import com.ralnoro.svcs.resultsetviewing.types.ColumnMetadataHeaderType;
import com.ralnoro.svcs.resultsetviewing.types.DoubleAnnotationType;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetViewType;
import com.ralnoro.svcs.resultsetviewing.types.RowDataType;
import com.ralnoro.svcs.resultsetviewing.types.RowType;
import com.ralnoro.svcs.resultsetviewing.util.ResultSetColumnStreamSupport;
import com.ralnoro.svcs.workspace.client.DatasetServiceInterface;

import java.math.BigInteger;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;
import java.util.Map;

//
//
//  Class: WSAnnotatedResultSetImpl
//
//
public class WSAnnotatedResultSetImpl extends RSVAnnotatedResultSetImpl
{
  //
  //  Construct
  //
  protected WSAnnotatedResultSetImpl( WSResultSetImpl dssRS,
                                      DatasetServiceInterface dss )
  {
    // The service is also kept here, because every annotation call below goes to it directly.
    super(dssRS, dss);
    _dss = dss;
  }


  //
  //  Clear the annotations for a result set column
  //
  protected void doClearColumnAnnotations( int columnIndex )
    throws SQLException
  {
    try {
      // Column number zero addresses the result set itself (see the result-set methods), so column
      // indices always go through checkAnnotationColumnIndex rather than being passed as is. The
      // call is inside the try, so nothing reaches the service if it throws.
      BigInteger colNum  = checkAnnotationColumnIndex(columnIndex);
      _dss.clearAnnotations( colNum );
    }
    catch( ResultSetViewingServiceExceptionHolder rsve )   {
      throw WSResultSetImpl.new_SQLException( rsve );
    }
  }


  //
  //  Clear the result set level annotations
  //
  protected void doClearResultSetAnnotations()
     throws SQLException
  {
    try {
      // Zero addresses the result-set-level annotations, not a column.
      _dss.clearAnnotations( BigInteger.ZERO );
    }
    catch( ResultSetViewingServiceExceptionHolder rsve )  {
      throw WSResultSetImpl.new_SQLException( rsve );
    }
  }


  //
  //  For the specified column in the result set, set the specified
  //  character annotation to the specified String value.
  //
  protected void doSetStringColumnAnnotation( int columnIndex,
                                              String annotationName,
                                              String annotationValue )
      throws SQLException
  {
     try {
       BigInteger colNum = checkAnnotationColumnIndex(columnIndex);
       _dss.setStringAnnotation( colNum, annotationName, annotationValue );
     }
     catch( ResultSetViewingServiceExceptionHolder rsve )  {
       throw WSResultSetImpl.new_SQLException( rsve );
     }
  }


  //
  //  For the specified column in the result set, set the specified
  //  annotations to the specified Map.
  //  The type of the values for the annotationMap should be String and
  //  Double but can be String, Double, or Character.
  //
  protected void doSetColumnAnnotations( int columnIndex,
                                Map<String,Object> annotations )
    throws SQLException
  {
    try {
      BigInteger colNum = checkAnnotationColumnIndex(columnIndex);
      // mapToView silently drops entries whose value is not a Double, Character or String. A
      // Character value reaches the service as a missing numeric cell, and its character is not
      // sent.
      ResultSetViewType annView = mapToView(annotations);
      _dss.setAnnotations( colNum, annView );
    }
    catch( ResultSetViewingServiceExceptionHolder rsve ) {
      throw WSResultSetImpl.new_SQLException( rsve );
    }
  }



  //
  //  For the result set, set the specified
  //  character annotation to the specified String value.
  //
  protected void doSetStringResultSetAnnotation( String annotationName,
                                                 String annotationValue )
      throws SQLException
  {
     try {
       _dss.setStringAnnotation( BigInteger.ZERO, annotationName, annotationValue );
     }
     catch( ResultSetViewingServiceExceptionHolder rsve )   {
       throw WSResultSetImpl.new_SQLException( rsve );
     }
  }


  //
  //  Set the result set annotations to the specified Map.
  //  The type of the values for the annotationMap should be String and
  //  Double but can be String, Double, or Character.
  //
  protected void doSetResultSetAnnotations( Map<String,Object> annotations )
     throws SQLException
  {
    try {
       ResultSetViewType annView = mapToView(annotations);
       _dss.setAnnotations( BigInteger.ZERO, annView );
    }
    catch( ResultSetViewingServiceExceptionHolder rsve ) {
      throw WSResultSetImpl.new_SQLException( rsve );
    }
  }


  //
  //  For the specified column in the result set, set the specified
  //  numeric annotation to the specified Double value.
  //
  protected void doSetDoubleColumnAnnotation( int columnIndex,
                                              String annotationName,
                                              Double annotationValue )
    throws SQLException
  {
    try {
      BigInteger colNum = checkAnnotationColumnIndex(columnIndex);
      DoubleAnnotationType doubleAnnotation = new DoubleAnnotationType();
      doubleAnnotation.setAnnotation( annotationValue );
      _dss.setDoubleAnnotation( colNum, annotationName,
                                doubleAnnotation );
    }
    catch( ResultSetViewingServiceExceptionHolder rsve )	{
      throw WSResultSetImpl.new_SQLException( rsve );
    }
  }


  //
  //  For the result set, set the specified
  //  numeric annotation to the specified Double value.
  //
  protected void doSetDoubleResultSetAnnotation( String annotationName,
                                                 Double annotationValue )
    throws SQLException
  {
    try {
       DoubleAnnotationType doubleAnnotation = new DoubleAnnotationType();
       doubleAnnotation.setAnnotation( annotationValue );
       _dss.setDoubleAnnotation( BigInteger.ZERO, annotationName,
                                  doubleAnnotation );
     }
     catch( ResultSetViewingServiceExceptionHolder rsve )	{
       throw WSResultSetImpl.new_SQLException( rsve );
     }
  }


  //
  //  For the specified column in the result set, set the specified
  //  annotation to an appropriate "blank" value based upon the jdbcType
  //  and missing value character
  //
  //  For numeric annotations the missing value character is used if given
  //  as "x" or ".x", otherwise a "." will be used
  //
  //  For string annotations, the missing value character is ignored, and a
  //  blank will be used to mark the annotation missing
  //
  protected void doSetNullColumnAnnotation( int columnIndex,
                                            int jdbcType,
                                            String annotationName,
                                            String missingValue )
    throws SQLException
  {
    try {
      BigInteger colNum = checkAnnotationColumnIndex(columnIndex);
      // Only DOUBLE and VARCHAR are handled. Any other jdbcType returns without calling the
      // service and without an error.
      if ( jdbcType == Types.DOUBLE ) {
        DoubleAnnotationType doubleAnnotation = new DoubleAnnotationType();
        // A null or malformed missingValue falls back to '.', so this never fails on the missing
        // value itself.
        String missing = mvToMissing( missingValue );
         doubleAnnotation.setMissing( missing );
         _dss.setDoubleAnnotation(colNum, annotationName,
                                  doubleAnnotation );

      } else if ( jdbcType == Types.VARCHAR) {
        // The string missing marker is a single blank, and missingValue is not used here.
        _dss.setStringAnnotation( colNum,
                                annotationName, " " );

      } // end string case
    }
    catch( ResultSetViewingServiceExceptionHolder rsve )	{
      throw WSResultSetImpl.new_SQLException( rsve );
    }
  } // end doSetNullColumnAnnotation


  //
  //  For the result set, set the specified result set annotation to an appropriate
  //  "blank" value based upon the jdbcType and missing value character
  //
  //  For numeric annotations the missing value character is used if given
  //  as "x" or ".x", otherwise a "." will be used
  //
  //  For string annotations, the missing value character is ignored, and a
  //  blank will be used to mark the annotation missing
  //
  protected void doSetNullResultSetAnnotation( int jdbcType,
                                               String annotationName,
                                               String missingValue )
     throws SQLException
  {
     try {
      // Same rule as the column case: types other than DOUBLE and VARCHAR do nothing.
      if ( jdbcType == Types.DOUBLE ) {
        DoubleAnnotationType doubleAnnotation = new DoubleAnnotationType();
         String missing = mvToMissing( missingValue );
         doubleAnnotation.setMissing( missing );
         _dss.setDoubleAnnotation(BigInteger.ZERO, annotationName,
                                    doubleAnnotation );
      } else if ( jdbcType == Types.VARCHAR ) {
         _dss.setStringAnnotation( BigInteger.ZERO,
                                 annotationName, " " );
      }
    }
    catch( ResultSetViewingServiceExceptionHolder rsve )	{
      throw WSResultSetImpl.new_SQLException( rsve );
    }
  } // end doSetNullResultSetAnnotation


  //
  //   For the specified column, remove the specifed annotation.
  //
  protected void doClearColumnAnnotation( int columnIndex,
                                          String annotationName )
     throws SQLException
  {
    try {
      BigInteger colNum  = checkAnnotationColumnIndex(columnIndex);
      _dss.clearAnnotation( colNum, annotationName );
    }
    catch( ResultSetViewingServiceExceptionHolder rsve )   {
      throw WSResultSetImpl.new_SQLException( rsve );
    }
  }



  //
  //   For the result set, remove the specifed annotation.
  //
  protected void doClearResultSetAnnotation( String annotationName )
     throws SQLException
  {
    try {
      _dss.clearAnnotation( BigInteger.ZERO, annotationName );
    }
     catch( ResultSetViewingServiceExceptionHolder rsve )   {
       throw WSResultSetImpl.new_SQLException( rsve );
     }
  }



  /*
  ================================================
              PRIVATE MAPPING METHODS
  ================================================
  */
  // Convert a java.util.Map<String,Object>
  // with String, Double and Character values
  // to a ResultSetViewType XML Bean; other values are skipped
  private ResultSetViewType mapToView( Map<String,Object> annMap ) {
    ResultSetViewType view = new ResultSetViewType();
    // The annotations travel as a one-row, row-major view anchored at row 1. Each annotation name
    // becomes a column and its value becomes that column's cell.
    view.setAfterLast(Boolean.FALSE);
    view.setColumnMajor(Boolean.FALSE);
    view.setRowMajor(Boolean.TRUE);
    view.setAnchor(BigInteger.ONE);
    view.setBeforeFirst(Boolean.FALSE);
    view.setRowCount(BigInteger.ONE);
    // Create a single row
    List<RowType> rowLst = view.getRows();
    RowType row = new RowType();
    rowLst.add(row);
    row.setRowNumber( BigInteger.ONE );
    RowDataType rowData = new RowDataType();
    row.setRowData(rowData);
    List<CellType> cellLst = rowData.getCells();
    // Populate with one cell per column
    List<ColumnMetadataHeaderType> columnMetadataLst = view.getColumnMetadata();
    ResultSetColumnStreamSupport streamSupport = ResultSetColumnStreamSupport.getInstance();
    // Column numbers are 1-based and count only the entries that are kept, so skipped values leave
    // no gaps. For example, {a=1.0, b=5 (Integer), c="x"} gives a as column 1 and c as column 2.
    // The numbering follows the map's iteration order.
    int columnNumber = 1;
    for( Map.Entry<String,Object> ann : annMap.entrySet() ) {
      String annName = ann.getKey();
      Object annVal = ann.getValue();
      int sqlType = 0;
      Object cellVal = null;
      // Convert types to sql type and cell content
      if ( annVal instanceof Double ) {
        sqlType = Types.DOUBLE;
        cellVal = annVal;
      } else if ( annVal instanceof Character ) {
          // A Character marks a missing numeric annotation. The cell is built from null, and the
          // character's value is not used.
          sqlType = Types.DOUBLE;
          cellVal = null; //For numbers kludge
      } else if ( annVal instanceof String) {
          sqlType = Types.VARCHAR;
          cellVal = annVal;
      } else {
        // Null values and unsupported types, for example Integer, are skipped without an error.
        continue;
      }
      ColumnMetadataHeaderType columnMetadata = new ColumnMetadataHeaderType();
      columnMetadata.setCellContentVersion( ResultSetColumnStreamSupport.CURRENT_CELL_CONTENT_VERSION );
      columnMetadata.setColumnName( annName );
      columnMetadata.setColumnNumber( BigInteger.valueOf( columnNumber++ ) );
      columnMetadata.setColumnType( BigInteger.valueOf( sqlType ) );
      // Metadata and cell are appended together in the same order, so the nth cell always matches
      // the nth column.
      CellType cell = streamSupport.objectToCell( columnMetadata, cellVal );
      columnMetadataLst.add(columnMetadata);
      cellLst.add(cell);
    }
    return view;
  }
  // Convert a missing value string to what
  // a numeric annotation setter expects
  private String mvToMissing( String mv ) {
    // A null string counts as length 0 and therefore yields the default '.'.
    int    mvL = ( mv != null ) ? mv.length() : 0;
    // "x" gives 'x' and ".x" gives 'x'. An empty string, null, "ab", "a." or anything of length 3
    // or more gives '.'.
    Character missingValue =  ( mvL == 1 )
                              ? mv.charAt(0)
                              :(( mvL == 2 ) && ( mv.charAt(0) == '.' ))
                              ? mv.charAt(1)
                              : '.';
    ResultSetColumnStreamSupport streamSupport = ResultSetColumnStreamSupport.getInstance();
    String missing = streamSupport.characterToMissing( missingValue );
    return missing;
  }


  /*
  ================================================
                  PRIVATE FIELDS
  ================================================
  */
  private DatasetServiceInterface _dss;



} // end WSAnnotatedResultSetImpl class
