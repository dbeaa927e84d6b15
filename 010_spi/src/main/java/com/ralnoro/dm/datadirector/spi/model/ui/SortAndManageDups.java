/*
 * Bundles an ordered list of sort columns with the duplicate-check and duplicate-retention
 * settings, as three mutable fields that start null.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import java.util.List;

/**
* Bean to hold data related to the Sort And Manage Duplicates.
*/
public class SortAndManageDups implements ISortAndManageDups {
    
	private List<SortByColumn> _sortCols; //list of sort by columns
	private DuplicatesCheck _dupCheck;	
	private DuplicatesRetention _dupRetention;	
    

	public List<SortByColumn> getSortColumns() {
        return _sortCols;
    }

    /**
     * Keeps the caller's list itself, so later edits to it change this bean's sort columns, in the
     * order given.
     */
    public void setSortColumns(List<SortByColumn> cols){
        this._sortCols = cols;
    }
    
	public DuplicatesCheck getDuplicateCheck() {
        return _dupCheck;
    }

    public void setDuplicateCheck(DuplicatesCheck check){
        this._dupCheck = check;
    }
    
	public DuplicatesRetention getDuplicateRetention() {
        return _dupRetention;
    }

    public void setDuplicateRetention(DuplicatesRetention retention){
        this._dupRetention = retention;
    }
   

}
