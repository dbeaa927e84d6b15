package com.ralnoro.svcs.dm.shared.spi;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.TableInfo;

import java.util.List;

/**
 * Infers column types from rows of strings. The first row fixes the column count.
 */
public interface ITypeGuessingService {
    /**
     * The javadocs below promise a 10-row sample by default, so changing this value makes them
     * wrong. Fields in an interface are implicitly public, static and final.
     */
    static final int DEFAULT_MAX_ROWS = 10; //arbitrary magic number for default max number of rows to process at a time
    
	/**
	 * Guesses the types of the columns for a list of list of strings. The first row will provide the number of columns.
	 * If the first row's values are column names, they will be included in the TableInfo as warnings.
	 * 
	 * Default behavior is to sample up to the first 10 rows
	 * 
	 * @param columnValues a List of List of String to parse
	 * @return a TableInfo representing the parsed data and inferred column types.
	 */
    public TableInfo guessTypes(List<List<String>> columnValues);
	
    /**
	 * Guesses the types of the columns for a list of list of strings. The first row will provide the number of columns.
	 * If the first row's values are column names, they will be included in the TableInfo as warnings.
	 * 
	 * Default behavior is to sample up to the first 10 rows
	 * 
	 * @param columnValues a List of List of String to parse
	 * @param hasHeader should be true to indicate the first row is column names
	 * @return a TableInfo representing the parsed data and inferred column types.
	 */
    public TableInfo guessTypes(List<List<String>> columnValues, boolean hasHeader);
    
	/**
	 * Guesses the types of the columns for a list of list of strings. The first row will provide the number of columns.
	 * If the first row's values are column names, they will be included in the TableInfo as warnings or used directly
	 * depending on hasHeader value.
	 * 
	 * Default behavior is to sample up to the first 10 rows
	 * 
	 * @param columnValues a List of List of String to parse
	 * @param hasHeader should be true to indicate the first row is column names
	 * @param maxRows sets the max number of rows from the data to use when producing guessing the column types
	 * @return a TableInfo representing the parsed data and inferred column types.
	 */
    public TableInfo guessTypes(List<List<String>> columnValues, boolean hasHeader, int maxRows);
}
