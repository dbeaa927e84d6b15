/*
 * Sets a sort over a list of columns, together with how duplicate rows are detected and which rows
 * are kept. Both duplicate choices are enums declared here, so by default Jackson writes and reads
 * them as their constant names, for example CHECK_SORT_COLUMNS. Jackson builds a SortAndManageDups
 * for this type.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import java.util.List;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=SortAndManageDups.class)
public interface ISortAndManageDups
{
	public enum DuplicatesCheck
	{
		NO_CHECK,
		CHECK_ALL_COLUMNS,
		CHECK_SORT_COLUMNS
	}

	public enum DuplicatesRetention
	{
	    UNIQUE_ONLY,
	    DUPLICATES_ONLY,
	    UNIQUE_AND_FIRST_DUPLICATE,
	    DUPLICATES_EXCEPT_FIRST	   
	}

	/**
	 * 
	 * @return A list of SortByColumn
	 */
	public abstract List<SortByColumn> getSortColumns();
	public abstract void setSortColumns(List<SortByColumn> list);
	public abstract DuplicatesCheck getDuplicateCheck();
	public abstract void setDuplicateCheck(DuplicatesCheck val);
	public abstract DuplicatesRetention getDuplicateRetention();
	public abstract void setDuplicateRetention(DuplicatesRetention val);

}
