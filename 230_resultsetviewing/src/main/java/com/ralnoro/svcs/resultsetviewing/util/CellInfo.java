package com.ralnoro.svcs.resultsetviewing.util;

import com.ralnoro.svcs.resultsetviewing.types.ColumnMetadataHeaderType;

import java.math.BigInteger;

/**
 * Represents information associated with a single cell in a result set.
 * The formatted, raw, and missing values are provided, along with necessary
 * metadata.
 */
public class CellInfo
{
    /**
     * Sets the metadata for the column referred to by this cell.
     *
     * @see #getColumnMetadata
     */
    public void setColumnMetadata(final ColumnMetadataHeaderType columnMetadata) {
        _columnMetadata = columnMetadata;
    }

    /**
     * Get the metadata for the column referred to by this cell.
     *
     * @see #setColumnMetadata
     */
    public ColumnMetadataHeaderType getColumnMetadata() {
        return _columnMetadata;
    }

    /**
     * Sets the raw value of this cell.
     *
     * <p>This is the value represented prior to applying format (for example, numbers
     * using E or F notation).
     *
     * @param rawContent the raw content of the cell
     * @see #getRawContent
     */
    public void setRawContent(final Object rawContent) {
        _rawContent = rawContent;
    }

    /**
     * Gets the raw value of this cell.
     *
     * <p>This is the value represented prior to applying format (for example, numbers
     * using E or F notation).
     *
     * @see #setRawContent
     */
    public Object getRawContent() {
        return _rawContent;
    }

    /**
     * Sets the formatted content of the cell.
     *
     * @see #getFormattedContent
     */
    public void setFormattedContent(final String formattedContent) {
        _formattedContent = formattedContent;
    }

    /**
     * Returns the formatted value of this cell.
     *
     * <p>This is the best String representation of the cell, based on the
     * formatting specified.  The formatting of the cell may be specified explicitly, as
     * specified in the schema (for example, numbers using E or F notation), or derived
     * from the column type.
     *
     * @see #setFormattedContent
     */
    public String getFormattedContent() {
        return _formattedContent;
    }

    /**
     * Sets the missing value of this cell.
     *
     * @see #getMissing
     */
    public void setMissing(final String missing) {
        _missing = missing;
    }

    /**
     * Gets the missing value of this cell.
     *
     * @see #setMissing
     */
    public String getMissing() {
        return _missing;
    }

    @Override
    public boolean equals(final Object that) {
        if (this == that) {
            return true;
        }

        if (that == null) {
            return false;
        }

        // An exact class comparison rather than instanceof means a subclass instance never equals
        // a CellInfo, which keeps equals symmetric.
        if (!getClass().equals(that.getClass())) {
            return false;
        }

        final CellInfo thatCell = (CellInfo)that;

        final ColumnMetadataHeaderType thatColumnMetadata = thatCell.getColumnMetadata();
        // Metadata is compared by cell content version, column number, type and name only.
        // Distinct metadata objects with those four values match.
        if (!columnMetadataEquals(_columnMetadata, thatColumnMetadata)) {
            return false;
        }

        final Object thatRawContent = thatCell.getRawContent();
        // Raw content uses its own equals, so array contents compare by identity, not element by
        // element.
        if (!nullAwareEquals(_rawContent, thatRawContent)) {
            return false;
        }

        final String thatFormattedContent = thatCell.getFormattedContent();
        if (!nullAwareEquals(_formattedContent, thatFormattedContent)) {
            return false;
        }

        final String thatMissing = thatCell.getMissing();
        if (!nullAwareEquals(_missing, thatMissing)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // XOR makes the result independent of field order. Two fields holding equal values cancel
        // each other out, which only adds collisions.
        int hc = getClass().hashCode() + 1;

        // This must hash exactly the fields that equals compares. Adding a field to one requires
        // adding it to the other.
        hc ^= columnMetadataHashCode(_columnMetadata);

        hc ^= nullAwareHashCode(_rawContent);

        hc ^= nullAwareHashCode(_formattedContent);

        hc ^= nullAwareHashCode(_missing);

        return hc;
    }

    /**
     * This must compare the same four fields that columnMetadataHashCode hashes.
     */
    private static boolean columnMetadataEquals(final ColumnMetadataHeaderType columnMetadata1,
                                                final ColumnMetadataHeaderType columnMetadata2)
    {
        // This also covers both being null.
        if (columnMetadata1 == columnMetadata2) {
            return true;
        }

        if (columnMetadata1 == null || columnMetadata2 == null) {
            return false;
        }

        final BigInteger ccv1 = columnMetadata1.getCellContentVersion();
        final BigInteger ccv2 = columnMetadata2.getCellContentVersion();
        if (!nullAwareEquals(ccv1, ccv2)) {
            return false;
        }

        final BigInteger columnNumber1 = columnMetadata1.getColumnNumber();
        final BigInteger columnNumber2 = columnMetadata2.getColumnNumber();
        if (!nullAwareEquals(columnNumber1, columnNumber2)) {
            return false;
        }

        final BigInteger columnType1 = columnMetadata1.getColumnType();
        final BigInteger columnType2 = columnMetadata2.getColumnType();
        if (!nullAwareEquals(columnType1, columnType2)) {
            return false;
        }

        final String columnName1 = columnMetadata1.getColumnName();
        final String columnName2 = columnMetadata2.getColumnName();
        if (!nullAwareEquals(columnName1, columnName2)) {
            return false;
        }

        return true;
    }

    private static int columnMetadataHashCode(final ColumnMetadataHeaderType columnMetadata) {
        if (columnMetadata == null) {
            return 0;
        }

        int hc = columnMetadata.getClass().hashCode() + 1;

        final BigInteger ccv = columnMetadata.getCellContentVersion();
        hc ^= nullAwareHashCode(ccv);

        final BigInteger columnNumber = columnMetadata.getColumnNumber();
        hc ^= nullAwareHashCode(columnNumber);

        final BigInteger columnType = columnMetadata.getColumnType();
        hc ^= nullAwareHashCode(columnType);

        final String columnName = columnMetadata.getColumnName();
        hc ^= nullAwareHashCode(columnName);

        return hc;
    }

    /**
     * Both null gives true, and only obj1 null gives false. Otherwise the result is obj1.equals,
     * which handles a null obj2.
     */
    private static boolean nullAwareEquals(final Object obj1, final Object obj2) {
        if (obj1 == obj2) {
            return true;
        }

        if (obj1 == null) {
            return false;
        }

        return obj1.equals(obj2);
    }

    private static int nullAwareHashCode(final Object obj) {
        return obj != null ? obj.hashCode() : 0;
    }

    /**
     * All fields are mutable and feed hashCode. Changing a cell while it is a map key or set
     * member makes it unreachable there.
     */
    private ColumnMetadataHeaderType _columnMetadata;
    private Object _rawContent;
    private String _formattedContent;
    private String _missing;
}
