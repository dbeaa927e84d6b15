package com.ralnoro.svcs.dm.shared.util;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.TableInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.TableMeta;
import com.ralnoro.svcs.dm.shared.spi.exception.ExternalFileException;
import com.ralnoro.svcs.federation.rest.model.BaseRow;
import com.ralnoro.svcs.federation.rest.model.ColumnMeta;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.io.input.BOMInputStream;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Takes in an InputStream and emits either - a string that is up until a specific line, or -
 * an ArrayList (representing a Row) of String arrays representing each row Both of these
 * utility functions are used to help display file contents in the UI
 *
 */
public class CSVParserUtil {
	private static final Logger log = LoggerFactory.getLogger(CSVParserUtil.class);

	/**
	 * A numRows at or below this reads every row in readFileIntoFields. readFileIntoString does
	 * not use it.
	 */
	public static int READ_ALL_ROWS = 0;
	private static final String NUMBER_DATA_AND_STRUCTURE_COLUMNS_DONT_MATCH = "NUMBER DATA AND STRUCTURE COLUMNS DONT MATCH";
	private static final String NUMBER_DATA_COLUMNS_VARY = "NUMBER DATA COLUMNS VARY";
	private static final String INVALID_TYPE_DEFINITION="INVALID_TYPE_DEFINITION";
	private static final String MISSING_REQUIRED_TYPE_DEFINITION="MISSING_REQUIRED_TYPE_DEFINITION";

	/**
	 * Reads entire file into a string array.
	 *
	 * @param is - InputStream of file to read
	 * @return string array representing entire file
	 */
	public List<List<String>> readFileIntoFields(InputStream is) {
		return readFileIntoFields(is, ',', '"', '\\', READ_ALL_ROWS, false);
	}

	/**
	 * Reads specified number of rows into a string array. If numRows is 0 or negative, it reads
	 * entire file.
	 *
	 * @param is - InputStream of file to read
	 * @param numRows - number of rows to read from file
	 * @return string array representing file fields, trimmed to numRow rows.
	 */
	public List<List<String>> readFileIntoFields(InputStream is, int numRows) {
		return readFileIntoFields(is, ',', '"', '\\', numRows, false);
	}

	/**
	 * Reads specified number of rows into a string array. If numRows is 0 or negative, it reads
	 * entire file.
	 *
	 * @param is - InputStream of file to read
	 * @param fieldSep - character value delimiting fields
	 * @param numRows - number of rows to read from file
	 * @return string array representing file fields, trimmed to numRow rows.
	 */
	public List<List<String>> readFileIntoFields(InputStream is, char fieldSep, int numRows) {
		return readFileIntoFields(is, fieldSep, '"', '\\', numRows, false);
	}

	/**
	 * Same as the overload above but with a chosen quote character. Backslash is still the escape.
	 */
	public List<List<String>> readFileIntoFields(InputStream is, char fieldSep,
			char quotechar, int numRows) {
		return readFileIntoFields(is, fieldSep, quotechar, '\\', numRows, false);
	}

	/**
	 * Maps a named token to a single character. Unlike the char overloads, it passes '\0' as the
	 * escape. A token that maps to more than one character throws READ_INTO_FIELDS_BAD_DELIM.
	 */
	public List<List<String>> readFileIntoFields(InputStream is, String fieldSepToken,
			int numRows, boolean checkHeader ) {
		String delimiter = getDelimiterFromToken(fieldSepToken);
		if ( StringUtils.isEmpty(delimiter) ) {
			return readFileIntoFields(is, ',', '"', '\0', numRows, checkHeader);
		} else if ( delimiter.length() == 1 ) {
			return readFileIntoFields(is, delimiter.charAt(0), '"', '\0', numRows, checkHeader);
		} else {
			throw new ExternalFileException("Delimiter, " + fieldSepToken + ", is not supported.", null,
					ExternalFileException.READ_INTO_FIELDS_BAD_DELIM, "", fieldSepToken);
		}
	}
	
	public List<List<String>> readFileIntoFields(InputStream is, char fieldSep,
			char quotechar, char escape, int numRows, boolean checkHeader) {
		boolean selectAll = numRows <= READ_ALL_ROWS;
		List<List<String>> lines = new ArrayList<List<String>>();
		String[] values;
		int i = 0;
		Reader fr = null;
		SingleLineReader cr = null;

		try {
			// Passing false excludes a leading UTF-8 byte order mark, which would otherwise end up
			// in the first field.
			BOMInputStream bomIS = new BOMInputStream(new ReadIntInputStream(is), false);
			try {
				// UTF-8 is a charset every Java platform must support, so the fallback below is
				// defensive.
				fr = new InputStreamReader(bomIS, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				log.warn(
						"Unsupported encoding exception while creating stream reader, falling back to default encoding",
						e);
				fr = new InputStreamReader(bomIS);
			}
			cr = new SingleLineReader(fr, fieldSep, quotechar, escape);
			try {
				for (i = 0; (i < numRows) || selectAll; i++) {
					values = cr.readNext();
					if (values == null) {
						break;
					}
					// A blank line parses as one empty field and is dropped. Because i still
					// advances, blank lines count toward numRows.
					if (values.length == 1 && StringUtils.isEmpty(values[0])) {
						continue;
					}
					// need to trim out anything that is associated with column
					// names
					if (checkHeader && i == 0) {
						// Only the record read at i == 0 is trimmed. Values in data rows keep
						// their surrounding spaces.
						for (int j = 0; j < values.length; j++) {
							values[j] = values[j].trim();
						}
					}
					// The list is fixed-size and backed by values, so callers cannot add or remove
					// fields.
					lines.add(Arrays.asList(values));
				}
			} catch (IOException e) {
				log.error(e.getMessage());
				// The parameter is the 1-based number of the record being read when reading
				// failed.
				throw new ExternalFileException(e.getMessage(), e, ExternalFileException.READ_INTO_FIELDS_FAILED, "",
						Integer.toString(i + 1));
			}
		} finally {
			try {
				// Closes the parser before the reader it wraps. A failure during close is reported
				// as FILE_CLOSE_ERROR.
				if (cr != null) {
					cr.close();
				}
				if (fr != null) {
					fr.close();
				}
			} catch (IOException e) {
				throw new ExternalFileException(e.getMessage(), e, ExternalFileException.FILE_CLOSE_ERROR, "");
			}
		}
		return lines;
	}

	/**
	 * Returns up to numRows raw lines, each followed by lineEnding, the last one included. For
	 * example, lines a and b with "\n" give "a\nb\n". A numRows of 0 or less gives an empty
	 * string.
	 */
	public String readFileIntoString(InputStream is, int numRows, String lineEnding)
			throws IOException {
		BOMInputStream bomIS = new BOMInputStream(new ReadIntInputStream(is));
		String line;
		InputStreamReader fr;
		try {
			fr = new InputStreamReader(bomIS, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			log.warn(
					"Unsupported encoding exception while creating stream reader, falling back to default encoding",
					e);
			fr = new InputStreamReader(bomIS);
		}
		LineNumberReader reader = new LineNumberReader(fr);
		StringBuffer ret = new StringBuffer();
		for (int i = 0; i < numRows; i++) {
			line = reader.readLine();
			if (line == null) {
				break;
			} else {
				ret.append(line).append(lineEnding);
			}
		}
		return ret.toString();
	}

	/**
	 * Names are matched ignoring case. A null or empty token gives the same value as "hive".
	 */
	public String getDelimiterFromToken(String sDelimiterToken) {
		String sRetVal;
		if ( StringUtils.isNotEmpty(sDelimiterToken) ) {
			if ( sDelimiterToken.equalsIgnoreCase("hive") ) {
				sRetVal = "\001";
			} else if ( sDelimiterToken.equalsIgnoreCase("comma") ) {
				sRetVal = ",";
			} else if ( sDelimiterToken.equalsIgnoreCase("tab") ) {
				sRetVal = "\t";
			} else if ( sDelimiterToken.equalsIgnoreCase("space") ) {
				sRetVal = " ";
			} else if ( sDelimiterToken.length() == 4 && sDelimiterToken.startsWith("\\") ) {
				byte bytes[] = new byte[1];
				String sOctalDelim = "0" + sDelimiterToken.substring(1);
				bytes[0] = (Byte.decode(sOctalDelim)).byteValue();
				try {
					sRetVal = new String(bytes, "UTF-8");
				} catch (Exception e) {
					log.error("Could not decode octal delimiter: " + sDelimiterToken,
							e);
					sRetVal = "\001";
				}
			} else {
				// Any other token is returned unchanged. The token overload of readFileIntoFields
				// rejects results longer than one character.
				sRetVal = sDelimiterToken;
			}
		} else {
			sRetVal = "\001";
		}
		return sRetVal;
	}

	/**
	 * Return a TableInfo representation of a external file
	 *
	 * @param in - InputStream for external data file
	 * @param structureFile - InputStream for external structure file
	 * @param fieldSep - token identifying the field delimiter
	 * @param checkHeader is the first row a header
	 * @param numRows maximum number of rows to read; 0 or negative reads all rows
	 * @return TableInfo holding the table and any warning identifiers.
	 */
	public TableInfo getExternalDataFileAsTable(InputStream in, InputStream structureFile,
			String fieldSep, boolean checkHeader, int numRows) {
		
		ArrayList<String> warningIds = new ArrayList<String>();
		// The structure is read before the data, so structure warnings come first in warningIds.
		List<ColumnMeta> columns = externalStructureLineToColumn(structureFile, warningIds);
		List<List<String>> dataFileContents = readFileIntoFields(in, fieldSep, numRows, checkHeader);
		Table t = populateTable(dataFileContents, columns, checkHeader, warningIds);
		
		return new TableInfo(t, warningIds);
	}

	/**
	 * Populate table from the structure columns and data rows.
	 *
	 * @param data - string arrays of data load into table
	 * @param structure - columns that will be loaded into the table
	 * @param checkHeader flag checks if header exists
	 * @param warningIds identifiers of any table warnings
	 * @return Table object for UI.
	 */
	private Table populateTable(List<List<String>> data,
			List<ColumnMeta> structure, boolean checkHeader, List<String> warningIds) {
		Table table = new Table();
		TableMeta tm = new TableMeta();
		Set<String> warningIdSet = new HashSet<String>();
		List<BaseRow> rows = new ArrayList<BaseRow>();
		int startRowIdx = checkHeader ? 1 : 0;
		int defColCnt = structure.size();
		// Rows are built only when data remains after the header. A header-only file gives no rows
		// but still the structure's columns.
		if ( data != null && data.size() > 0 && (data.size() > 1 || !checkHeader) ) {
			int endRow;
			int rowIdx;
			int i;
			int dataValuesCount;
			int prevRowVal = -1;
			List<String> row;
			endRow = data.size();
			for (rowIdx = startRowIdx; rowIdx < endRow; rowIdx++) {
				row = data.get(rowIdx);
				dataValuesCount = row.size();
				BaseRow newRow = new BaseRow();
				// Each row is cut or padded to the structure's column count. With 3 structure
				// columns, the row a,b becomes a,b,"" and a,b,c,d loses d; both add the mismatch
				// warning.
				for (i = 0; i < defColCnt; i++) {
					String colData = "";
					if (i < dataValuesCount) {
						colData = row.get(i);
					}
					newRow.getColumns().add(colData);
				}
				if (defColCnt != dataValuesCount) {
					warningIdSet.add(NUMBER_DATA_AND_STRUCTURE_COLUMNS_DONT_MATCH);
				}
				
				// Compares only against the previous row. The set keeps each warning id once.
				if (prevRowVal > -1 && dataValuesCount != prevRowVal) {
					warningIdSet.add(NUMBER_DATA_COLUMNS_VARY);
				}
				rows.add(newRow);
				prevRowVal = dataValuesCount;
			}
		}
		table.setMetadata(tm);
		tm.setColumns(structure);
		table.setRows(rows);
		tm.setColumnCount(structure.size());
		warningIds.addAll(warningIdSet);
		return table;
	}

	/**
	 * Set of the column types accepted in a structure file.
	 */
	private static final Set<String> s_validCSVTypes = createValidCSVTypes();
	private static Set<String> createValidCSVTypes() {
		Set<String> validCSVTypes = new HashSet<String>();
		
		//
		// set the list of valid types. Ensure that the string literals are lower case.
		//
		validCSVTypes.add("bigint");
		validCSVTypes.add("char");
		validCSVTypes.add("date");
		validCSVTypes.add("decimal");
		validCSVTypes.add("double");
		validCSVTypes.add("float");
		validCSVTypes.add("int");
		validCSVTypes.add("smallint");
		validCSVTypes.add("string");
		validCSVTypes.add("timestamp");
		validCSVTypes.add("tinyint");
		validCSVTypes.add("varchar");
		
		return validCSVTypes;
	}
	
	private String toTrimmedLowerCaseString (String val) {
		String trimmedLowerCaseType = "";
		if (val != null) {
			trimmedLowerCaseType = val.trim().toLowerCase();
		}
		return trimmedLowerCaseType;
	}
	
	/**
	 * Expects a value that is already trimmed and lowercased. An empty value is invalid.
	 */
	private boolean isValidCSVType (String type) {
		boolean isValid = StringUtils.isNotEmpty(type);
		if (isValid) {
			isValid = s_validCSVTypes.contains(type);
		}
		return isValid;
	}
	/**
	 * Parse string contents from external structure file into list of columns.
	 * Value separated by commas.
	 *
	 * @param is -input stream of structure file
	 * @param warningIds - list of warning identifiers found in structure file
	 * @return list of ColumnMeta objects representing columns.
	 */
	private List<ColumnMeta> externalStructureLineToColumn(InputStream is,
			List<String> warningIds) {
		List<ColumnMeta> CML = null;
		com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta colMeta;
		List<List<String>> contentsList;
		int len;
		char sep = ',';

		// Each line holds name, type, display size and description, separated by commas with
		// backslash escapes. Blank lines never reach this loop.
		contentsList = readFileIntoFields(is, sep, 0);
		CML = new ArrayList<ColumnMeta>();
		if (contentsList != null) {
			for (List<String> lineElements : contentsList) {
				colMeta = new com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta();
				len = lineElements.size();
				if (len > 0) {
					String val = lineElements.get(0);
					String trimmedVal = val.trim();
					// A name starting with # after trimming marks a comment line, which is skipped
					// without any warning.
					if ( trimmedVal.startsWith("#") ) {
						continue;
					}
					// The name is stored untrimmed.
					colMeta.setName(val);
				}
				if (len > 1) {
					String type = toTrimmedLowerCaseString(lineElements.get(1));
					
					if ( StringUtils.isNotEmpty(type) ){
						colMeta.setTypeName(type);
					}
				
					// A type that is present but empty leaves typeName unset and still adds
					// INVALID_TYPE_DEFINITION. Warnings are added per line, so an id can repeat.
					boolean bIsValidType = isValidCSVType(type);
					if ( ! bIsValidType ) {
						warningIds.add(INVALID_TYPE_DEFINITION);
					}
				}
				else{
					warningIds.add(MISSING_REQUIRED_TYPE_DEFINITION);
				}
				if (len > 2) {
					// -1 means a display size field was present but blank or not an integer. With
					// fewer than three fields, it is left unset.
					colMeta.setDisplaySize(-1);
					try {
						String displaySize = lineElements.get(2);
						if (StringUtils.isNotBlank(displaySize)) {
							int parsedInt = Integer.parseInt(displaySize.trim());
							colMeta.setDisplaySize(parsedInt);
						}
					} catch (NumberFormatException e) {
						log.error(e.getMessage());
					}
				}
				if (len > 3) {
					colMeta.setDescription(lineElements.get(3));
				}
				CML.add(colMeta);
			}
		}
		return CML;
	}

	/**
	 * Counts the bytes read through both read forms, so that read() can tell when it is within the
	 * first four bytes.
	 */
	private class ReadIntInputStream extends FilterInputStream {
		long position = 0;

		public ReadIntInputStream(InputStream is) {
			super(is);
		}

		@Override
		public int read(byte[] b, int off, int len) throws IOException {
			int numRead = super.read(b, off, len);
			position += numRead;
			return numRead;
		}

		@Override
		public int read() throws IOException {
			int readValue = super.read();
			position++;
			// The mask keeps the returned value in the range 0 to 255, apart from the
			// end-of-stream value -1.
			if (readValue != -1 && position < 5) {
				// Except in the case of UTF-16 files there will never be a
				// negative value for
				// the first byte of the file. This doesn't cover the case where
				// this method is
				// called manually and input doesn't start at the beginning of
				// the file, but
				// at least we have a valid encoding at the reader level, and robust clients
				// will be reading whole lines at a time.
				readValue = 0xff & readValue;
			}
			return readValue;
		}
	}
}
