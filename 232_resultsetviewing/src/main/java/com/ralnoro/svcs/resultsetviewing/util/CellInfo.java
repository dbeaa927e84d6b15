package com.ralnoro.svcs.resultsetviewing.util;

import com.ralnoro.svcs.resultsetviewing.types.ColumnMetadataHeaderType;

import java.math.BigInteger;

/**
 * This is an abstraction that can be used to represent a cell of a result set,
 * holding its column metadata, raw content, formatted content and missing value.
 */
public class CellInfo {

    private ColumnMetadataHeaderType _columnMetadata;
    private Object _rawContent;
    private String _formattedContent;
    private String _missing;
    
    /**
     * Sets the {@link ColumnMetadataHeaderType <tt>ColumnMetadataHeaderType</tt>}
     * value that corresponds to the cell.
     * @param columnMetadata the {@link ColumnMetadataHeaderType <tt>ColumnMetadataHeaderType</tt>}
     * value that corresponds to the cell.
     */
    public void setColumnMetadata(ColumnMetadataHeaderType columnMetadata) {
        _columnMetadata = columnMetadata;
    }
    
    /**
     * Retrieves the {@link ColumnMetadataHeaderType <tt>ColumnMetadataHeaderType</tt>}
     * value that corresponds to the cell.
     * @return the {@link ColumnMetadataHeaderType <tt>ColumnMetadataHeaderType</tt>}
     * value that corresponds to the cell.
     */
    public ColumnMetadataHeaderType getColumnMetadata() {
        return _columnMetadata;
    }
    
    /**
     * Sets the raw data for the cell.
     */
    public void setRawContent(Object rawContent) {
        _rawContent = rawContent;
    }
    
    /**
     * Retrieves the raw data for the cell.
     */
    public Object getRawContent() {
        return _rawContent;
    }
    
    /**
     * Sets the formatted data for the cell.
     */
    public void setFormattedContent(String formattedContent) {
        _formattedContent = formattedContent;
    }
    
    /**
     * Retrieves the formatted data for the cell.
     */
    public String getFormattedContent() {
        return _formattedContent;
    }
    
    /**
     * Sets the missing data for the cell.
     */
    public void setMissing(String missing) {
        _missing = missing;
    }
    
    /**
     * Retrieves the missing data for the cell.
     * The possible values it may have depend on the specific data content.
     */
    public String getMissing() {
        return _missing;
    }
    
    
    /**
     * Same comment as specified by {@link Object Object}.
     */
    @Override
    public boolean equals(Object that) {
        if (this == that) return true;
        
        if (that == null) return false;
        
        // The class must match exactly rather than by instanceof, so a subclass instance never
        // equals a plain CellInfo and equality stays symmetric.
        if (!this.getClass().equals(that.getClass())) return false;
            
        CellInfo thatCell = (CellInfo)that;
        
        ColumnMetadataHeaderType thatColumnMetadata = thatCell.getColumnMetadata();
        // Metadata counts as equal when cell content version, column number, column type and
        // column name all match. Other metadata fields are ignored, and the metadata's own equals
        // is never used.
        if (!columnMetadataEquals(_columnMetadata, thatColumnMetadata)) {
            return false;
        }

        Object thatRawContent = thatCell.getRawContent();
        // Raw content is compared with the stored object's own equals, so the outcome depends on
        // that object's type.
        if (!nullAwareEquals(_rawContent, thatRawContent)) {
            return false;
        }

        String thatFormattedContent = thatCell.getFormattedContent();
        if (!nullAwareEquals(_formattedContent, thatFormattedContent)) {
            return false;
        }

        String thatMissing = thatCell.getMissing();
        if (!nullAwareEquals(_missing, thatMissing)) {
            return false;
        }
        
        return true;
    }
    
    /**
     * Same comment as specified by {@link Object Object}.
     */
    @Override
    public int hashCode() {
        
        // The hash is seeded with the class hash plus one and each field's hash is folded in with
        // XOR, so the order of the fields has no effect on the result.
        int hc = this.getClass().hashCode() + 1;
   
        hc ^= columnMetadataHashCode(_columnMetadata);
        
        hc ^= nullAwareHashCode(_rawContent);
        
        hc ^= nullAwareHashCode(_formattedContent);
        
        hc ^= nullAwareHashCode(_missing);
        
        return hc;
    }
    
    
    private static boolean columnMetadataEquals(
            ColumnMetadataHeaderType columnMetadata1,
            ColumnMetadataHeaderType columnMetadata2) {
        
        // The same reference, including both being null, is equal. Exactly one null is not equal.
        if (columnMetadata1 == columnMetadata2) return true;
        
        if (columnMetadata1 == null || columnMetadata2 == null) {
            return false;
        }
        
        BigInteger ccv1 = columnMetadata1.getCellContentVersion();
        BigInteger ccv2 = columnMetadata2.getCellContentVersion();
        if (!nullAwareEquals(ccv1, ccv2)) {
            return false;
        }

        BigInteger columnNumber1 = columnMetadata1.getColumnNumber();
        BigInteger columnNumber2 = columnMetadata2.getColumnNumber();
        if (!nullAwareEquals(columnNumber1, columnNumber2)) {
            return false;
        }

        BigInteger columnType1 = columnMetadata1.getColumnType();
        BigInteger columnType2 = columnMetadata2.getColumnType();
        if (!nullAwareEquals(columnType1, columnType2)) {
            return false;
        }
        
        String columnName1 = columnMetadata1.getColumnName();
        String columnName2 = columnMetadata2.getColumnName();
        if (!nullAwareEquals(columnName1, columnName2)) {
            return false;
        }
        
        return true;
    }
  
    private static int columnMetadataHashCode(
            ColumnMetadataHeaderType columnMetadata) {
        
        // Null metadata hashes to 0, to match columnMetadataEquals, where two nulls are equal.
        if (columnMetadata == null) {
            return 0;
        }
        
        int hc = columnMetadata.getClass().hashCode() + 1;
   
        // This hashes the same four fields that columnMetadataEquals compares.
        BigInteger ccv = columnMetadata.getCellContentVersion();
        hc ^= nullAwareHashCode(ccv);
        
        BigInteger columnNumber = columnMetadata.getColumnNumber();
        hc ^= nullAwareHashCode(columnNumber);
          
        BigInteger columnType = columnMetadata.getColumnType();
        hc ^= nullAwareHashCode(columnType);
        
        String columnName = columnMetadata.getColumnName();
        hc ^= nullAwareHashCode(columnName);
        
        return hc;
    }

    private static boolean nullAwareEquals(Object obj1, Object obj2) {
        if (obj1 == obj2) return true;
        
        // If obj1 is null, obj2 is non-null here because identical references already returned.
        // Otherwise obj1's own equals decides.
        if (obj1 == null) return false;
            
        return obj1.equals(obj2);
    }
    
    private static int nullAwareHashCode(Object obj) {
        // Null hashes to 0, consistent with nullAwareEquals treating two nulls as equal.
        return obj != null ? obj.hashCode() : 0; 
    }
}
