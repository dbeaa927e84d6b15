package com.ralnoro.datamanagement.mapreduce.io.converter;

import com.ralnoro.datamanagement.mapreduce.util.ParseDateArgs;

import java.text.DateFormat;

/**
 * This class defines the minimum information required for use in converting
 * hadoop writables (and inverse) into a SAS datastream.  It adapts a
 * {@link PipeField} and adds the column index and date handling.
 */
public class ConverterField implements PipeField {

    /**
     * Instantiate a ConverterField.
     * @param pipeField The data field.
     * @param columnIndex The column index within the row.
     */
    public ConverterField(PipeField pipeField, int columnIndex) {
        mPipeField = pipeField;
        // columnIndex is the 0-based position within the row. It is held separately from the
        // wrapped field's getIndex(), which may differ.
        mColumnIndex = columnIndex;
    }

    /**
     * Return the column index of a field.
     *
     * @return The column index.
     */
    public int getColumnIndex() {
        return mColumnIndex;
    }

    /**
     * Return the date format for a field if a date. May be <code>null</code>.
     *
     * @return The date format or <code>null</code>.
     */
    public DateFormat getDateFormat() {
        return mDateFormat;
    }

    /**
     * Set the date format for the field.
     *
     * @param dateFormat The format for a date.
     */
    public void setDateFormat(DateFormat dateFormat) {
        // null is accepted, and getDateFormat then returns null.
        mDateFormat = dateFormat;
    }

    /**
     * Create an ParseDateArgs for this field.
     *
     * @return ParseDateArgs for the field.
     */
    public ParseDateArgs getDateParseArgs() {
        // Created on first call and reused afterwards, so every caller gets the same instance
        // along with any changes made to it. defaultFormat is seeded from the wrapped field's type
        // string.
        if (null == mDateParse) {
            mDateParse = new ParseDateArgs();
            mDateParse.defaultFormat = getType();
        }
        return mDateParse;
    }

    /**
     * Access the index for a field.
     * @return The index of the field.
     */
    @Override
    public int getIndex() {
        // All PipeField accessors delegate to the wrapped field. This class holds only the column
        // index, the date format and the parse arguments.
        return mPipeField.getIndex();
    }

    @Override
    public int getLength() {
        return mPipeField.getLength();
    }

    @Override
    public String getMappedName() {
        return mPipeField.getMappedName();
    }

    @Override
    public String getName() {
        return mPipeField.getName();
    }

    @Override
    public String getType() {
        return mPipeField.getType();
    }

    @Override
    public int getTypeCode() {
        return mPipeField.getTypeCode();
    }

    // Declarations.

    /**
     * Date format for a date type if known.
     */
    protected DateFormat mDateFormat = null;

    /**
     * The 0 based column index within a row.
     */
    protected final int mColumnIndex;
    /**
     * The Pipe field with basic information about the field.
     */
    protected final PipeField mPipeField;

    /**
     * Date parsing arguments for the field, created on first use.
     */
    protected ParseDateArgs mDateParse = null;

}
