/*
 * Extends the result set viewer with changes to its data. updateRow and deleteRow move the
 * viewer's result set to the row a view anchor gives; appendRow uses the insert row. Cells are
 * written through the updatable ResultSet methods of JDBC, and the viewer's cursor is refreshed
 * afterwards. The annotation methods unwrap the result set as an AnnotatedResultSet and set or
 * clear annotations on the whole set or on one column. These methods are synchronized, so no two
 * of them run at once on one object, and an SQLException becomes a
 * ResultSetViewingServiceExceptionHolder.
 */
package com.ralnoro.svcs.workspace.impl;

import com.ralnoro.entities.GUID;
import com.ralnoro.sql.AnnotatedResultSet;
import com.ralnoro.svcs.resultsetviewing.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.impl.ResultSetViewerImpl;
import com.ralnoro.svcs.resultsetviewing.impl.ResultSetViewingSession;
import com.ralnoro.svcs.resultsetviewing.types.CellType;
import com.ralnoro.svcs.resultsetviewing.types.ColumnMetadataHeaderType;
import com.ralnoro.svcs.resultsetviewing.types.DoubleAnnotationType;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetViewType;
import com.ralnoro.svcs.resultsetviewing.types.RowDataType;
import com.ralnoro.svcs.workspace.client.DatasetServiceInterface;
import com.ralnoro.svcs.workspace.client.types.DatasetServiceInfo;

import java.math.BigInteger;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A data set of a workspace's library (or a data connection's query): a result set viewer whose
 * rows may also be updated, appended and deleted (where the data set was opened for update), and
 * whose columns' annotations may be set.
 */
public class DatasetServiceImpl extends ResultSetViewerImpl implements DatasetServiceInterface
{
    /**
     * Each object gets a fresh GUID, which getInfo reports and destroy returns.
     */
    private final String _id = GUID.newGUID();

    private WorkspaceSession session;

    public void init(WorkspaceSession session)
    {
        this.session = session;
    }

    @Override
    public DatasetServiceInfo getInfo()
    {
        DatasetServiceInfo info = new DatasetServiceInfo();
        info.setID(_id);
        return info;
    }

    @Override
    public String destroy() throws ResultSetViewingServiceExceptionHolder
    {
        // Closes through the inherited close, then returns the same id that getInfo reports.
        close();
        return _id;
    }

    @Override
    public synchronized boolean updateRow(BigInteger viewAnchor, RowDataType rowData)
            throws ResultSetViewingServiceExceptionHolder, IllegalArgumentExceptionHolder
    {
        int row = checkViewAnchorAndGetValue(viewAnchor);
        try
        {
            ResultSet rs = getResultSet();
            // absolute uses JDBC row numbering, where 1 is the first row. It returns false when
            // the cursor ends up outside the rows; for example, row 11 of a 10-row set is reported
            // as an illegal argument instead of changing anything.
            if (!rs.absolute(row))
            {
                throw new IllegalArgumentExceptionHolder();
            }
            // update only stages the new values in the current row; updateRow is the call that
            // writes them to the data.
            update(rs, rowData);
            rs.updateRow();
            return true;
        }
        catch (SQLException sqle)
        {
            throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
        }
        finally
        {
            // In finally, so the cursor is refreshed after success, after an SQL failure and after
            // the illegal-argument case alike, because absolute has already moved the result set.
            refreshCursor();
        }
    }

    @Override
    public synchronized void appendRow(RowDataType rowData) throws ResultSetViewingServiceExceptionHolder
    {
        try
        {
            ResultSet rs = getResultSet();
            // The insert row is a staging row: update fills it, insertRow adds it to the data, and
            // moveToCurrentRow returns the cursor to the row it was on before.
            rs.moveToInsertRow();
            update(rs, rowData);
            rs.insertRow();
            rs.moveToCurrentRow();
        }
        catch (SQLException sqle)
        {
            throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
        }
        finally
        {
            refreshCursor();
        }
    }

    @Override
    public synchronized boolean deleteRow(BigInteger viewAnchor)
            throws ResultSetViewingServiceExceptionHolder, IllegalArgumentExceptionHolder
    {
        int row = checkViewAnchorAndGetValue(viewAnchor);
        try
        {
            ResultSet rs = getResultSet();
            if (!rs.absolute(row))
            {
                throw new IllegalArgumentExceptionHolder();
            }
            rs.deleteRow();
            return true;
        }
        catch (SQLException sqle)
        {
            throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
        }
        finally
        {
            refreshCursor();
        }
    }

    /** The annotations of the view's row: the column of each cell names an annotation. */
    @Override
    public synchronized void setAnnotations(BigInteger columnNumber, ResultSetViewType resultSetView)
            throws ResultSetViewingServiceExceptionHolder
    {
        // Keeps the cells' order. When two cells name the same column, the later content replaces
        // the earlier.
        final Map<String, Object> annotations = new LinkedHashMap<String, Object>();
        List<ColumnMetadataHeaderType> columns = resultSetView.getColumnMetadata();
        // Only the first row of the view is read. An empty view still reaches annotate, and the
        // setter is called with an empty map.
        if (!resultSetView.getRows().isEmpty())
        {
            List<CellType> cells = resultSetView.getRows().get(0).getRowData().getCells();
            for (int i = 0; i < cells.size(); i++)
            {
                // A cell without its own column name takes the name of the column metadata at the
                // same index. The metadata therefore needs an entry at each such index, or get(i)
                // throws IndexOutOfBoundsException.
                String name = cells.get(i).getColumnName() != null ? cells.get(i).getColumnName() : columns.get(i).getColumnName();
                annotations.put(name, cells.get(i).getContent());
            }
        }
        annotate(columnNumber, rs -> rs.setResultSetAnnotations(annotations), (rs, c) -> rs.setColumnAnnotations(c, annotations));
    }

    @Override
    public synchronized void setStringAnnotation(BigInteger columnNumber, String annotationName, String stringAnnotation)
            throws ResultSetViewingServiceExceptionHolder
    {
        annotate(columnNumber, rs -> rs.setStringResultSetAnnotation(annotationName, stringAnnotation),
                (rs, c) -> rs.setStringColumnAnnotation(c, annotationName, stringAnnotation));
    }

    @Override
    public synchronized void setDoubleAnnotation(BigInteger columnNumber, String annotationName, DoubleAnnotationType doubleAnnotation)
            throws ResultSetViewingServiceExceptionHolder
    {
        // A missing marker wins over the number: the annotation is stored as a null Double,
        // whatever value it also carries.
        Double value = doubleAnnotation.getMissing() != null ? null : doubleAnnotation.getAnnotation();
        annotate(columnNumber, rs -> rs.setDoubleResultSetAnnotation(annotationName, value),
                (rs, c) -> rs.setDoubleColumnAnnotation(c, annotationName, value));
    }

    @Override
    public synchronized void clearAnnotation(BigInteger columnNumber, String annotationName)
            throws ResultSetViewingServiceExceptionHolder
    {
        annotate(columnNumber, rs -> rs.clearResultSetAnnotation(annotationName), (rs, c) -> rs.clearColumnAnnotation(c, annotationName));
    }

    @Override
    public synchronized void clearAnnotations(BigInteger columnNumber) throws ResultSetViewingServiceExceptionHolder
    {
        annotate(columnNumber, rs -> rs.clearResultSetAnnotations(), (rs, c) -> rs.clearColumnAnnotations(c));
    }

    /**
     * These two interfaces exist because the lambdas throw SQLException, which the
     * java.util.function interfaces can't declare.
     */
    private interface ResultSetAnnotation
    {
        void apply(AnnotatedResultSet rs) throws SQLException;
    }

    private interface ColumnAnnotation
    {
        void apply(AnnotatedResultSet rs, int column) throws SQLException;
    }

    /** Column number 0 stands for the whole result set, as the viewer's annotation getters read it. */
    private void annotate(BigInteger columnNumber, ResultSetAnnotation whole, ColumnAnnotation column)
            throws ResultSetViewingServiceExceptionHolder
    {
        try
        {
            // unwrap reaches the AnnotatedResultSet behind the viewer's result set. If there is
            // none, it throws SQLException, which is reported like any other SQL failure.
            AnnotatedResultSet rs = getResultSet().unwrap(AnnotatedResultSet.class);
            // 0 selects the whole set. Any other value is passed on as the column number, leaving
            // range checks to AnnotatedResultSet.
            if (columnNumber.intValue() == 0)
            {
                whole.apply(rs);
            }
            else
            {
                column.apply(rs, columnNumber.intValue());
            }
        }
        catch (SQLException sqle)
        {
            throw ResultSetViewingSession.newResultSetViewingServiceException(sqle);
        }
    }

    /** Each cell's content in its column (by name, else by position); a missing or absent content is null. */
    private static void update(ResultSet rs, RowDataType rowData) throws SQLException
    {
        List<CellType> cells = rowData.getCells();
        for (int i = 0; i < cells.size(); i++)
        {
            CellType cell = cells.get(i);
            // A cell marked missing counts as null, whatever its content. A null value is written
            // as is, without going through convert.
            String value = cell.getMissing() != null ? null : cell.getContent();
            // Named cells are matched through findColumn, so their place in the list doesn't
            // matter. Unnamed cells go by position i + 1, because JDBC counts columns from 1. For
            // example, with cells [named AGE, unnamed], the unnamed cell goes to column 2.
            if (cell.getColumnName() != null)
            {
                rs.updateObject(cell.getColumnName(), value == null ? null : convert(rs, rs.findColumn(cell.getColumnName()), value));
            }
            else
            {
                rs.updateObject(i + 1, value == null ? null : convert(rs, i + 1, value));
            }
        }
    }

    /** The text of a numeric column as its number. */
    private static Object convert(ResultSet rs, int column, String value) throws SQLException
    {
        // Numeric SQL types receive a BigDecimal of the trimmed text, so " 42.5 " becomes 42.5.
        // Text that is not a number throws NumberFormatException, which is not an SQLException and
        // so passes through the callers' catch.
        switch (rs.getMetaData().getColumnType(column))
        {
            case java.sql.Types.DOUBLE:
            case java.sql.Types.FLOAT:
            case java.sql.Types.REAL:
            case java.sql.Types.NUMERIC:
            case java.sql.Types.DECIMAL:
            case java.sql.Types.INTEGER:
            case java.sql.Types.BIGINT:
            case java.sql.Types.SMALLINT:
                return new java.math.BigDecimal(value.trim());
            // Every other type, character columns for example, receives the text unchanged, with
            // its spaces kept.
            default:
                return value;
        }
    }
}
