package com.ralnoro.svcs.jdbc.ws;

import com.ralnoro.svcs.jdbc.rsv.RSVAnnotatedResultSetImpl;
import com.ralnoro.svcs.jdbc.rsv.RSVResultSetImpl;
import com.ralnoro.svcs.resultsetviewing.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.types.CellType;
import com.ralnoro.svcs.resultsetviewing.types.ColumnMetadataHeaderType;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetViewType;
import com.ralnoro.svcs.resultsetviewing.types.RowDataType;
import com.ralnoro.svcs.resultsetviewing.util.ResultSetColumnStreamSupport;
import com.ralnoro.svcs.workspace.client.DatasetServiceInterface;

import java.math.BigInteger;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

//
//  This class implements a result set view over Web Services
//
//  It extends the RSVResultSetImpl which handles all the work.
//  This class just handles the WebServices specific portions.
//
//
public class WSResultSetImpl extends RSVResultSetImpl
{
  //
  //  Construct
  //
  public WSResultSetImpl( DatasetServiceInterface dss  )
    throws SQLException
  {
    super( dss );
    setDatasetService( dss );
    // Updates, inserts and deletes are sent to the service, so the result set reports itself as
    // updatable.
    setResultSetConcurrency( ResultSet.CONCUR_UPDATABLE );
  }

  /**
   * This leaves the service null until setDatasetService is called.
   */
  protected WSResultSetImpl() { }

  //
  //  Set the dataset service
  //
  protected void setDatasetService( DatasetServiceInterface dss ) {
    _dss = dss;
  }


  /*
  ================================================
              ABSTRACT METHOD IMPLEMENTATIONS
  ================================================
   */
  //
  //  Stuff CellType into insert row cache
  //
  protected void doUpdateObject( int columnIndex, Object x, int scale )
     throws SQLException
  {
    ColumnMetadataHeaderType columnMetadata = getColumnMetadata( columnIndex );
    ResultSetColumnStreamSupport streamSupport = ResultSetColumnStreamSupport.getInstance();
    CellType cell = streamSupport.objectToCell( columnMetadata, x );
    // The cache is created lazily. The same array holds pending values for both the current-row
    // update and the insert row.
    initInsertRow();
    // JDBC indices are 1-based, so column 1 goes into slot 0.
    int arrIndex = columnIndex - 1;
    _cellArr[ arrIndex ] = cell;
  }


  //
  //  SAVE CACHED UPDATE ROW TO BACKEND
  //
  protected void doUpdateRow()
     throws SQLException
  {
    // updateRow is refused while positioned on the insert row. Use insertRow there.
    if( _insertRow ) {
      String msgIndex = "WSResultSetImpl.invalidRow.txt";
      String msg = RB.getStringResource(msgIndex);
      throw new SQLException( msg );
    }
    // This fails if any column was left unset, and then the cache is kept. On success the cache is
    // already cleared before the service call, so a failed updateRow discards the cached values.
    RowDataType rowData = applyUpdates();
    int cursor = getCursor( );
    BigInteger c = BigInteger.valueOf( cursor );
    try {
      _dss.updateRow( c, rowData );
    }
    catch( ResultSetViewingServiceExceptionHolder rsve )	{
      throw new_SQLException( rsve );
    } catch( IllegalArgumentExceptionHolder iae ) 	{
      throw new_SQLException( iae );
    }
    // Repositioning on the same row reloads it, so the cursor shows the values as stored.
    absolute( cursor );
  }


  //
  //  Clear the update cache
  //
  protected void doCancelRowUpdates()
     throws SQLException
  {
      // The next update starts from an empty, freshly sized cache.
      _cellArr = null; // Clear cache
  }


  //
  //  Delete the row on the backend
  //
  protected void doDeleteRow()
     throws SQLException
  {
     int cursor = getCursor();
     BigInteger c = BigInteger.valueOf( cursor );
     try {
       _dss.deleteRow( c );
     }
     catch( ResultSetViewingServiceExceptionHolder rsve )	{
       throw new_SQLException( rsve );
     } catch( IllegalArgumentExceptionHolder iae ) 	{
       throw new_SQLException( iae );
     }
     // The cursor index is reapplied after the delete, so the result set is positioned again at
     // the same row number.
     absolute(cursor); //Insure that it points to current row
  }


  //
  //  Cached updates
  //
  protected void doMoveToInsertRow()
    throws SQLException
  {
    // The cache is cleared here, so values set on the current row beforehand do not carry over
    // into the insert row.
    _cellArr = null; // Clear cache
    _insertRow = true;
  }

  protected void doMoveToCurrentRow()
    throws SQLException
  {
    _insertRow = false;
  }

  //
  //  Append the cached values to the backend
  //
  protected void doInsertRow()
     throws SQLException
  {
    // insertRow is only valid after moveToInsertRow.
    if ( ! _insertRow ) {
      String msgIndex = "WSResultSetImpl.notOnInsertRow.txt";
      String msg = RB.getStringResource(msgIndex);
      throw new SQLException( msg );
    }
    // Every column must have a value, because a partial row is rejected in applyUpdates.
    RowDataType rowData = applyUpdates();
    try {
       _dss.appendRow( rowData );
    }
     catch( ResultSetViewingServiceExceptionHolder rsve )	{
       throw new_SQLException( rsve );
    }
  }


  //
  //  Create the annotated result set.
  //
  protected RSVAnnotatedResultSetImpl createAnnotatedResultSet()
  {
      return new WSAnnotatedResultSetImpl( this, _dss );
  }


  /*
  ================================================
              PROTECTED METHODS
  ================================================
   */
  protected static SQLException new_SQLException( Throwable cause ) {
    SQLException sqle = RSVResultSetImpl.new_SQLException( cause );
    return sqle;
  }

  /*
  ================================================
              PRIVATE METHODS
  ================================================
   */
  //
  //  Cell array for insert row cache
  //
  private void initInsertRow() {
    // An existing cache is kept as is, so its length stays that of the view when the cache was
    // first created.
    if( _cellArr != null ) { return; }
    ResultSetViewType view = getCurrentView();
    List<ColumnMetadataHeaderType> columnMetadataLst = view.getColumnMetadata();
    int columnMetadataLstL = columnMetadataLst.size();
    // Every slot starts null, and null means "column not yet set".
    _cellArr = new CellType[ columnMetadataLstL ];
  }



  //
  //  Build the row data from the insert row cache, then clear the cache
  //
  private RowDataType applyUpdates()
     throws SQLException
  {
     initInsertRow(); // If cache does not exist, create it.
     List<CellType> cellLst = new ArrayList<CellType>(_cellArr.length); // Go from array to list
     for( CellType cell : _cellArr ) {
       // A single unset column rejects the whole row. Nothing is sent, and the cache is left
       // intact.
       if( cell == null ) {
          String msgIndex = "WSResultSetImpl.badUpdateRow.txt";
          String msg = RB.getStringResource(msgIndex);
          throw new SQLException( msg );
       }
       cellLst.add( cell );
     }
     // The cache is cleared before the caller contacts the service, so it does not survive a
     // service failure.
     _cellArr = null; // Clear cache
     RowDataType rowData = new RowDataType();
     rowData.setCells( cellLst );
     return rowData;
  }


  /*
  ================================================
              PRIVATE PROPERTIES
  ================================================
  */

  private DatasetServiceInterface _dss;
  private CellType [] _cellArr;
  private boolean _insertRow;

}  // end class WSResultSetImpl
