/*
 * Declares the settings for copying data into Hadoop: output format and delimiter, process count,
 * split column, compression flag, and what to do when the destination table already exists.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;

/**
 * Data model of a Copy Data to Hadoop Task (Custom).
 */
public interface ICopyDataToHadoop
{
	String getFormat();

	void setFormat(String format);

	String getDelimiter();

	void setDelimiter(String delimiter);

	int getNumProcesses();

	void setNumProcesses(int numProcesses);

	ColumnMeta getSplitColumn();

	void setSplitColumn(ColumnMeta splitColumn);

	boolean isCompress();

	void setCompress(boolean compress);

	CopyDataToHadoop.DestinationTableBehavior getBehaviorOnExistence();

	void setBehaviorOnExistence(CopyDataToHadoop.DestinationTableBehavior behaviorOnExistence);
}
