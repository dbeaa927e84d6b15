package com.ralnoro.dm.datadirector.model.conversion.util;

import com.ralnoro.dm.datadirector.spi.service.IStreamService;
import com.ralnoro.dm.datadirector.spi.util.CSVStreamProcessor;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.TableInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IWSFolderService;
import com.ralnoro.svcs.dm.shared.spi.ITypeGuessingService;
import com.ralnoro.svcs.dm.shared.util.CSVParserUtil;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Provides utilities for reading delimited files
 * 
 */
public final class DelimitedFileUtil {

	private static final String DEFAULT_CSV_FILE_DELIMITER = ",";

	@Autowired
	private IStreamService streamService;

	@Autowired
	private ITypeGuessingService typeGuessingService;

	@Autowired
	private IWSFolderService wsFolderService;

	CSVParserUtil parser = new CSVParserUtil();

	/**
	 * Generates a list of columns from a file
	 * 
	 * @param inputTableURI
	 *            The URI of the input table to generate the list of columns
	 *            from
	 * @param fileDelimiter
	 *            The delimiter that separates items in a row
	 * @param sampleCount
	 *            The number of rows to sample when attempting to determine the
	 *            columns of the table
	 * @param containsHeaderRow
	 *            Indicates if the first row of the table should be considered a
	 *            header row
	 * @return A list of columns and their metadata
	 */
	public List<ColumnMeta> generateColumnListFromFile(final String inputTableURI, final String fileDelimiter, final int sampleCount,
			final boolean containsHeaderRow) {
		final IResourcePath rpath = ResourcePath.parse(inputTableURI);
		// A null delimiter falls back to a comma. Any other value, including an empty string, is
		// passed through as given.
		final String delim = fileDelimiter == null ? DelimitedFileUtil.DEFAULT_CSV_FILE_DELIMITER : fileDelimiter;
		if (null != rpath) {
			// The same sample count and header flag go to the reader and to the type guesser, so
			// both treat the same rows as header and sample.
			final List<List<String>> contentsList = (List) this.streamService.readFile(this.wsFolderService.getFileFullPath(rpath),
					new CSVStreamProcessor(delim, sampleCount, containsHeaderRow));
			final TableInfo tableInfo = this.typeGuessingService.guessTypes(contentsList, containsHeaderRow, sampleCount);
			final Table table = tableInfo.getTable();
			final List<ColumnMeta> lst = new ArrayList<ColumnMeta>();
			// Copies into a new list, so callers can modify the result without touching the table
			// metadata.
			for (final com.ralnoro.svcs.federation.rest.model.ColumnMeta meta : table.getMetadata().getColumns()) {
				lst.add((ColumnMeta) (Object) meta);
			}
			return lst;
		}
		// Returns null rather than an empty list when the URI does not parse into a resource path,
		// so callers must check for null.
		return null;
	}
}
