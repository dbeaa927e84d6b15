/*
 * Collects column updates for an updatable result set and sends them to the dataset service as
 * whole rows. Each update turns a value into a cell and stores it in a per-column array, which is
 * created lazily from the current view's column count. applyUpdates checks that array, turns it
 * into a row and clears it. The row is then sent either as a change to the cursor row or as a new
 * appended row, and the insert-row flag decides which of the two paths is allowed.
 */
package com.ralnoro.svcs.jdbc.ws;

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

/**
 * An implementation of the standard JAVA ResultSet interface.
 */
public class WSResultSetImpl extends RSVResultSetImpl
{
   private DatasetServiceInterface _dss;
   /**
    * Staged cells indexed from zero; a null array means nothing is staged, and a null element
    * means that column has not been set.
    */
   private CellType _cellArr[];
   private boolean _insertRow;

   public WSResultSetImpl(DatasetServiceInterface dss) throws SQLException
   {
      super(dss);
      setDatasetService(dss);
      setResultSetConcurrency(ResultSet.CONCUR_UPDATABLE);
   }

   protected WSResultSetImpl()
   {
   }

   protected void setDatasetService(DatasetServiceInterface dss)
   {
      _dss = dss;
   }
      
   protected void doUpdateObject(int columnIndex, Object x, int scale) throws SQLException
   {
      ColumnMetadataHeaderType columnMetadata = getColumnMetadata(columnIndex);     
      ResultSetColumnStreamSupport streamSupport = ResultSetColumnStreamSupport.getInstance();
      CellType cell = streamSupport.objectToCell(columnMetadata, x);

      initInsertRow();

      // JDBC columns count from 1, so column 3 fills slot 2.
      int arrIndex = columnIndex - 1;
      _cellArr[arrIndex] = cell;
   }

   protected void doUpdateRow() throws SQLException
   {
      // Updating an existing row is refused while positioned on the insert row; rows built there
      // must go through doInsertRow.
      if (_insertRow)
      {
         String msgIndex = "WSResultSetImpl.invalidRow.txt";
         String msg = RB.getStringResource(msgIndex);
         throw new SQLException(msg);
      }

      RowDataType rowData = applyUpdates();
      int cursor = getCursor();
      BigInteger c = BigInteger.valueOf(cursor);

      try
      {
         _dss.updateRow(c, rowData);
      }
      catch (ResultSetViewingServiceExceptionHolder rsve)
      {
         throw new_SQLException(rsve);
      }
      catch (IllegalArgumentExceptionHolder iae)
      {
         throw new_SQLException(iae);
      }

      // Now, back to already fetched cursor position.
      absolute(cursor);
   }

   protected void doCancelRowUpdates() throws SQLException
   {
      // Drops every staged cell; the next update allocates a fresh array.
      _cellArr = null;
   }

   protected void doDeleteRow() throws SQLException
   {
      int cursor = getCursor();
      BigInteger c = BigInteger.valueOf(cursor);

      try
      {
         _dss.deleteRow(c);
      }
      catch (ResultSetViewingServiceExceptionHolder rsve)
      {
         throw new_SQLException(rsve);
      }
      catch (IllegalArgumentExceptionHolder iae)
      {
         throw new_SQLException(iae);
      }

      // Now, back to already fetched cursor position.
      absolute(cursor);
   }

   protected void doMoveToInsertRow() throws SQLException
   {
      // Cells staged beforehand are dropped, so the inserted row starts from an empty array.
      _cellArr = null;
      _insertRow = true;
   }

   protected void doMoveToCurrentRow() throws SQLException
   {
      _insertRow = false;
   }

   protected void doInsertRow() throws SQLException
   {
      // Inserting is only allowed after doMoveToInsertRow has set the flag.
      if (!_insertRow)
      {
         String msgIndex = "WSResultSetImpl.notOnInsertRow.txt";
         String msg = RB.getStringResource(msgIndex);
         throw new SQLException(msg);
      }

      RowDataType rowData = applyUpdates();

      try
      {
         // The new row is appended to the dataset. The flag stays set, so more inserts can follow
         // until doMoveToCurrentRow.
         _dss.appendRow(rowData);
      }
      catch (ResultSetViewingServiceExceptionHolder rsve)
      {
         throw new_SQLException(rsve);
      }
   }
   
   /**
    * Delegates to the base class's factory, so code in this package, such as the statement, can
    * wrap service exceptions through this class.
    */
   protected static SQLException new_SQLException(Throwable cause)
   {
      SQLException sqle = RSVResultSetImpl.new_SQLException(cause);
      return sqle;
   }

   private void initInsertRow()
   {
      // An existing array still holds staged cells and is kept; a new one, sized to the current
      // view's column count, is only made when none exists.
      if ((_cellArr != null))
      {
         return;
      }

      ResultSetViewType view = getCurrentView();
      List<ColumnMetadataHeaderType> columnMetadataLst = view.getColumnMetadata();
      int columnMetadataLstL = columnMetadataLst.size();
      _cellArr = new CellType[columnMetadataLstL];
   }

   private RowDataType applyUpdates() throws SQLException
   {
      // Ensures the array exists, so an update or insert with nothing staged reaches the null
      // check below as an all-null array instead of failing on a missing array.
      initInsertRow();

      List<CellType> cellLst = new ArrayList<CellType> (_cellArr.length);

      for (CellType cell : _cellArr)
      {
         // Every column must be set. With three columns where only columns 1 and 2 were updated,
         // slot 2 is null and the whole row is rejected.
         if (cell == null)
         {
            String msgIndex = "WSResultSetImpl.badUpdateRow.txt";
            String msg = RB.getStringResource(msgIndex);
            throw new SQLException(msg);
         }

         cellLst.add(cell);
      }

      // Cleared only once every cell has passed, so a rejected row keeps its staged values and the
      // caller can fill in the rest.
      _cellArr = null;

      RowDataType rowData = new RowDataType();
      rowData.setCells(cellLst);
      return rowData;
   }

}
