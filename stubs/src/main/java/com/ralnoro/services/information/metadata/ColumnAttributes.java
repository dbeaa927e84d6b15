/*
 * Stand-in for the platform's ColumnAttributes: the attributes of a column of a table, read and written together through ColumnInterface.
 */
package com.ralnoro.services.information.metadata;

import java.io.Serializable;

public class ColumnAttributes implements Serializable
{
    private static final long serialVersionUID = 1L;

    private int columnType;
    private String sortOrder;
    private boolean nullable;
    private boolean discrete;
    private int sasColumnLength;
    private String summaryRole;
    private String sasColumnType;
    private String sasColumnName;
    private String sasExtendedColumnType;
    private String sasAttribute;
    private double sasPrecision;
    private double sasScale;
    private double sasExtendedLength;
    private int beginPosition;
    private int endPosition;
    private String sasInformat;
    private String sasFormat;
    private int columnLength;
    private String columnName;

    public int getColumnType()
    {
        return columnType;
    }

    public void setColumnType(int value)
    {
        this.columnType = value;
    }

    public String getSortOrder()
    {
        return sortOrder;
    }

    public void setSortOrder(String value)
    {
        this.sortOrder = value;
    }

    public boolean isNullable()
    {
        return nullable;
    }

    public void setNullable(boolean value)
    {
        this.nullable = value;
    }

    public boolean isDiscrete()
    {
        return discrete;
    }

    public void setDiscrete(boolean value)
    {
        this.discrete = value;
    }

    public int getSasColumnLength()
    {
        return sasColumnLength;
    }

    public void setSasColumnLength(int value)
    {
        this.sasColumnLength = value;
    }

    public String getSummaryRole()
    {
        return summaryRole;
    }

    public void setSummaryRole(String value)
    {
        this.summaryRole = value;
    }

    public String getSasColumnType()
    {
        return sasColumnType;
    }

    public void setSasColumnType(String value)
    {
        this.sasColumnType = value;
    }

    public String getSasColumnName()
    {
        return sasColumnName;
    }

    public void setSasColumnName(String value)
    {
        this.sasColumnName = value;
    }

    public String getSasExtendedColumnType()
    {
        return sasExtendedColumnType;
    }

    public void setSasExtendedColumnType(String value)
    {
        this.sasExtendedColumnType = value;
    }

    public String getSasAttribute()
    {
        return sasAttribute;
    }

    public void setSasAttribute(String value)
    {
        this.sasAttribute = value;
    }

    public double getSasPrecision()
    {
        return sasPrecision;
    }

    public void setSasPrecision(double value)
    {
        this.sasPrecision = value;
    }

    public double getSasScale()
    {
        return sasScale;
    }

    public void setSasScale(double value)
    {
        this.sasScale = value;
    }

    public double getSasExtendedLength()
    {
        return sasExtendedLength;
    }

    public void setSasExtendedLength(double value)
    {
        this.sasExtendedLength = value;
    }

    public int getBeginPosition()
    {
        return beginPosition;
    }

    public void setBeginPosition(int value)
    {
        this.beginPosition = value;
    }

    public int getEndPosition()
    {
        return endPosition;
    }

    public void setEndPosition(int value)
    {
        this.endPosition = value;
    }

    public String getSasInformat()
    {
        return sasInformat;
    }

    public void setSasInformat(String value)
    {
        this.sasInformat = value;
    }

    public String getSasFormat()
    {
        return sasFormat;
    }

    public void setSasFormat(String value)
    {
        this.sasFormat = value;
    }

    public int getColumnLength()
    {
        return columnLength;
    }

    public void setColumnLength(int value)
    {
        this.columnLength = value;
    }

    public String getColumnName()
    {
        return columnName;
    }

    public void setColumnName(String value)
    {
        this.columnName = value;
    }
}
