package com.ralnoro.svcs.dm.shared.services;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.TableInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.TableMeta;
import com.ralnoro.svcs.dm.shared.spi.ITypeGuessingService;
import com.ralnoro.svcs.federation.rest.model.BaseRow;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

/**
 * Service to guess simple Hive types from strings, can be overridden or extended
 */
@Publishable
public class TypeGuessingService implements ITypeGuessingService {

	// Hive date and timestamp formats
	private static final String HIVE_DATE_FORMAT_STRING = "yyyy-MM-dd";
	private static final String HIVE_TIMESTAMP_FORMAT_STRING = "yyyy-MM-dd HH:mm:ss";
	private static final String HIVE_TIMESTAMP_DECIMAL_REGEXP = "\\.\\d\\d\\d\\d\\d\\d\\d\\d\\d";
	private static final int HIVE_TIMESTAMP_DECIMAL_LENGTH = 10;
	private static final int HIVE_VARCHAR_MAX_LENGTH = 65535;

	/**
	 * Handle the simple case of guessing by sample, but do not assume the first row are the column names
	 * 
	 * @param sample
	 * @return Tableinfo
	 */
	public TableInfo guessTypes(List<List<String>> sample) {
		return guessTypes( sample, false, 10 );
	}
	
	/**
	 * Guesses types from up to 10 sample rows, optionally treating the first row as column names
	 * @param sample
	 * @param assumeFirstRowIsHeader
	 * @return 
	 */
	public TableInfo guessTypes(List<List<String>> sample, boolean assumeFirstRowIsHeader) {
		return guessTypes(sample, assumeFirstRowIsHeader, 10);
	}

	/**
	 * Guesses the column types from at most rowsToSample sample rows
	 * 
	 * @param sampleRows
	 * @param firstRowHeaders
	 * @param rowsToSample
	 * @return TableInfo object that will always have a Table
	 */
	public TableInfo guessTypes(List<List<String>> sampleRows, boolean firstRowHeaders, int rowsToSample) {

		Table table = new Table(); // may be empty but never null
		table.setRows(new ArrayList<BaseRow>());
		
		TableMeta tm = new TableMeta();
		tm.setColumns(new ArrayList<ColumnMeta>());
		tm.setColumnCount(0);
		
		table.setMetadata(tm);

		boolean rowLengthMismatch = false;
		List<String> warnings = new ArrayList<String>();

		int columnCount = 0;

		// Fill out the TableMeta data here
		// short circuit and return empty table if no sample or just headers
		if (sampleRows == null || sampleRows.size() <= 0
				|| (sampleRows.size() == 1 && firstRowHeaders)) {
			// return table
		} else {
			// build the initial meta data before sampling the table
			List<String> headerRow = sampleRows.get(0);
			// The first row fixes the column count. Longer rows lose their extra values and
			// shorter rows are padded with empty strings; both raise the mismatch warning.
			columnCount = headerRow.size();
			tm.setColumnCount(columnCount);
			// column names are defaulted for data sets that do not have them
			// and
			// over-written when we do have them
			for (int i = 0; i < columnCount; i++) {
				ColumnMeta column = new ColumnMeta();
				column.setTypeName("varchar");// default to strings
				if (firstRowHeaders) {
					column.setName(headerRow.get(i));
				} else {
					column.setName("col_" + i);
				}
				tm.getColumns().add(column);
			}

			if (firstRowHeaders) {
				// skip the header row
				sampleRows = sampleRows.subList(1, sampleRows.size());
				// The header-only case returned early, so at least one data row is left here.
				headerRow = sampleRows.get(0);
			}

			// Only the first rowsToSample data rows are checked and copied into the table. Zero or
			// a negative value leaves the table without rows, while the types still come from the
			// first data row.
			rowsToSample = Math.min(rowsToSample, sampleRows.size());

			// initial type guess from the first data row
			for (int i = 0; i < columnCount; i++) {
				if (headerRow.size() != columnCount) {
					rowLengthMismatch = true;
				}
				// some columns are longer or shorter than others
				String col = i < headerRow.size() ? headerRow.get(i) : "";

				// default to itself
				String newType = "varchar";
				// Indexes line up because every column added above is this ColumnMeta type; the
				// filtered list is rebuilt on each call.
				ColumnMeta column = getColumnMeta(tm).get(i);
				column.setDisplaySize(col.length());

				// Order matters: every int also parses as a double, so int is tried first. Empty
				// values pass every check, so an empty cell in the first data row starts the
				// column as int.
				if (isInt(col))
					newType = "int";
				else if (isDouble(col))
					newType = "double";
				else if (isDate(col))
					newType = "date";
				else if (isTimestamp(col))
					newType = "timestamp";

				column.setTypeName(newType);

			} // end row0

			// sample rows top -> down, starting with the first data row
			for (int rowCount = 0; rowCount < rowsToSample; rowCount++) {
				List<String> sampleRow = sampleRows.get(rowCount);
				BaseRow tableRow = new BaseRow();

				if (sampleRow.size() != columnCount) {
					rowLengthMismatch = true;
				}

				for (int i = 0; i < columnCount; i++) {
					String col = i < sampleRow.size() ? sampleRow.get(i) : "";
					tableRow.getColumns().add(col);

					// if the values always match the type, keep that type
					// widen the data type when necessary until varchar is 'safestType'
					ColumnMeta column = getColumnMeta(tm).get(i);
					String type = column.getTypeName();
					// size might be larger after guessing by sample
					column.setDisplaySize(Math.max(col.length(), column.getDisplaySize()));

					// Types only widen: int goes to double or varchar, any other type goes
					// straight to varchar, and a column never narrows back. Empty cells match
					// every type, so a column of only empty cells stays int.
					if ("int".equals(type) && (!isInt(col))) {
						column.setTypeName(isDouble(col) ? "double" : "varchar");
					} else if ("double".equals(type) && (!isDouble(col))) {
						column.setTypeName("varchar");
					} else if ("date".equals(type) && (!isDate(col))) {
						column.setTypeName("varchar");
					} else if ("timestamp".equals(type) && (!isTimestamp(col))) {
						column.setTypeName("varchar");
					}

				} // end row n cols

				table.getRows().add(tableRow); // finally add

			} // end sampleSize
			
			// Now we have the full extent of the data so we can determine the 
			// column display sizes
			for (ColumnMeta column : this.getColumnMeta(tm)) {		
				String typeStr = column.getTypeName();
					// Only character types keep a display size; every other type reports 0.
					if ( !StringUtils.equalsIgnoreCase(typeStr, "varchar")
						&& !StringUtils.equalsIgnoreCase(typeStr, "char") ){
						// no display size for numeric/etc types
						column.setDisplaySize(0);
					}
					// Anything larger than this will be treated as a string
					if ( "varchar".equals(typeStr) && column.getDisplaySize() > HIVE_VARCHAR_MAX_LENGTH) {
						column.setTypeName("string");
						column.setDisplaySize(0);
					}
			}

			
		} // end sampleRows.size()

		// A TableInfo with a table is returned even for empty input; the warning list stays empty
		// when all rows agree in length.
		TableInfo tableInfo = new TableInfo();
		tableInfo.setTable(table);

		if (rowLengthMismatch)
			warnings.add("WARNING: The sample rows do not all have the same number of values.");

		tableInfo.setWarningIds(warnings);

		return tableInfo;
	}

	/**
	 * Returns the columns of the table meta data that are object definition
	 * ColumnMeta instances; empty if there are none.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private List<ColumnMeta> getColumnMeta(TableMeta tm) {

		List<ColumnMeta> cm = new ArrayList<ColumnMeta>();
		if (null == tm || null == tm.getColumns()) {
			// non-data
		} else {
			for (com.ralnoro.svcs.federation.rest.model.ColumnMeta meta : tm.getColumns()) {
				if (meta instanceof ColumnMeta)
					cm.add((ColumnMeta) (Object) meta);
			}
		}
		return cm;
	}

	/**
	 * Returns true if we can safely parse an int from this sample String. If
	 * success, then also verify first/only token is not 0 prefix ie ("005")
	 * 
	 * However must also consider 0's and none prefix numbers. ("0" or "12002"
	 * valid but "002" invalid)
	 */
	private boolean isInt(String val) {
		if (StringUtils.isEmpty(val))
			return true;
		try {
			Integer.parseInt(val);
			// "0" and "12002" pass, while "002" fails because of its leading zero.
			return "0".equals(val) || (!val.startsWith("0"));
		} catch (NumberFormatException nex) {
			return false;
		}
	}

	private boolean parseInt(String val) {
		try {
			Integer.parseInt(val);
			return true;
		} catch (NumberFormatException nex) {
			return false;
		}
	}

	/**
	 * Returns true if we can safely parse a double from this sample String.
	 * Zero-prefixed integers such as "002" are rejected.
	 */
	private boolean isDouble(String val) {
		if (StringUtils.isEmpty(val)) // null or ""
			return true;
		try {
			Double.parseDouble(val);
			// A leading zero is rejected only when the whole value is also an int: "0.5" passes,
			// "007" fails.
			return "0".equals(val) || (!val.startsWith("0") || (!parseInt(val)));
		} catch (NumberFormatException nex) {
			return false;
		}
	}

	/**
	 * Returns true if the value is empty or a strict yyyy-MM-dd date
	 * 
	 */
	private boolean isDate(String val) {
		if (StringUtils.isEmpty(val)) // null or ""
			return true;
		// not null/empty
		try {
			// assume simple "YYYY-MM-DD"
			if (val.length() != HIVE_DATE_FORMAT_STRING.length())
				return false;

			// A new formatter per call, because SimpleDateFormat keeps mutable parsing state.
			DateFormat formatter = new SimpleDateFormat(HIVE_DATE_FORMAT_STRING);
			formatter.setLenient(false);
			formatter.parse(val);
			return true;

		} catch (ParseException ex) {
			return false;
		}
	}

	/**
	 * Returns true if the value is empty or a strict yyyy-MM-dd HH:mm:ss
	 * timestamp, optionally followed by nine fractional digits
	 * 
	 * @param value
	 * @return
	 */
	private boolean isTimestamp(String value) {
		if (StringUtils.isEmpty(value))
			// null or ""
			return true;

		DateFormat formatter = new SimpleDateFormat(HIVE_TIMESTAMP_FORMAT_STRING);
		formatter.setLenient(false);
		try {
			// Accepts 19 characters, or 29 when followed by a dot and nine digits, e.g.
			// "2015-06-01 12:00:00.123456789". A shorter fraction such as ".5" fails.
			if (value.length() == HIVE_TIMESTAMP_FORMAT_STRING.length()) {
				formatter.parse(value);
				return true;
			}
			// Check for decimal section
			if (value.length() == (HIVE_TIMESTAMP_FORMAT_STRING.length() + HIVE_TIMESTAMP_DECIMAL_LENGTH)) {
				formatter.parse(value.substring(0, HIVE_TIMESTAMP_FORMAT_STRING.length()));
				return Pattern.matches(HIVE_TIMESTAMP_DECIMAL_REGEXP,
						value.substring(HIVE_TIMESTAMP_FORMAT_STRING.length()));
			} else {
				return false;
			}
		} catch (ParseException e) {
			return false;
		}
	}
}
