/*
 * Stand-in for the platform's handler of the rows of a utility table kept in metadata (see
 * AbstractCsvMetadataExtractor).
 */
package com.ralnoro.framework.services.metadata;

public interface CsvExtractionHandler
{
    /** Handles one row, its columns separated by commas. */
    void handle(String csv);
}
