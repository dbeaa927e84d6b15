/*
 * Declares the settings for loading CSV data into Hadoop: the input delimiter, whether the target
 * table reuses that delimiter, whether a table structure file is saved on Hadoop, quote and header
 * handling, and the structure file name. Jackson builds a CsvToHadoopOptions object whenever JSON
 * is read into this interface.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=CsvToHadoopOptions.class)
public interface ICsvToHadoopOptions {

	public abstract String getDelimiter();

	public abstract void setDelimiter(String delimiter);

	public abstract boolean getUseInputDelimiterForTargetTable();

	public abstract void setUseInputDelimiterForTargetTable(boolean useInputDelimiterForTargetTable);

	public abstract boolean getSaveTableStructureFileOnHadoop();

	public abstract void setSaveTableStructureFileOnHadoop(boolean saveTableStructureFileOnHadoop);

	public abstract boolean getRemoveQuotesAroundCharData();

	public abstract void setRemoveQuotesAroundCharData(boolean removeQuotesAroundCharData);

	public abstract boolean getFirstRowContainsHeaders();

	public abstract void setFirstRowContainsHeaders(boolean firstRowContainsHeaders);

	public abstract String getTableStructureFile();

	public abstract void setTableStructureFile(String tableStructureFile);

}
