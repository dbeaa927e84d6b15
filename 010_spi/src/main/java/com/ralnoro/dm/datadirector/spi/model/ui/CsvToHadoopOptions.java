/*
 * Options for loading a CSV file into Hadoop: the delimiter, whether the target table reuses the
 * input delimiter, quote removal, a header-row flag, and whether and where a table structure file
 * is saved. Every flag starts false and every string starts null.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

/**
 * Options DTO for CSV to Hadoop.
 */
public class CsvToHadoopOptions implements ICsvToHadoopOptions
{
    private String delimiter;
    /**
     * The field name differs from its accessors, which are get/setUseInputDelimiterForTargetTable.
     */
    private boolean useInputDelimiter;
    private boolean saveTableStructureFileOnHadoop;
    private boolean removeQuotesAroundCharData;
    private boolean firstRowContainsHeaders;
    /**
     * Exposed through get/setTableStructureFile. It is stored independently of
     * saveTableStructureFileOnHadoop, so a path can be set while saving is off.
     */
    private String tableStructureFilePath;

    @Override
    public String getDelimiter()
    {
        return delimiter;
    }

    @Override
    public void setDelimiter(String delim)
    {
        delimiter = delim;
    }

    @Override
    public boolean getUseInputDelimiterForTargetTable()
    {
        return useInputDelimiter;
    }

    @Override
    public void setUseInputDelimiterForTargetTable(boolean useInputDelimiter)
    {
        this.useInputDelimiter = useInputDelimiter;
    }

    @Override
    public boolean getSaveTableStructureFileOnHadoop()
    {
        return saveTableStructureFileOnHadoop;
    }

    @Override
    public void setSaveTableStructureFileOnHadoop(boolean saveTableStructureFile)
    {
        this.saveTableStructureFileOnHadoop = saveTableStructureFile;
    }

    @Override
    public String getTableStructureFile()
    {
        return tableStructureFilePath;
    }

    @Override
    public void setTableStructureFile(String structureFile)
    {
        tableStructureFilePath = structureFile;
    }

    @Override
    public boolean getRemoveQuotesAroundCharData()
    {
        return removeQuotesAroundCharData;
    }

    @Override
    public void setRemoveQuotesAroundCharData(boolean removeQuotesAroundCharData)
    {
        this.removeQuotesAroundCharData = removeQuotesAroundCharData;
    }

    @Override
    public boolean getFirstRowContainsHeaders()
    {
        return firstRowContainsHeaders;
    }

    @Override
    public void setFirstRowContainsHeaders(boolean firstRowContainsHeaders)
    {
        this.firstRowContainsHeaders = firstRowContainsHeaders;
    }
}
