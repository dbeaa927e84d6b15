package com.ralnoro.dm.datadirector.spi.util;

import com.ralnoro.svcs.dm.shared.util.CSVParserUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Reads delimited text into rows of fields, kept entirely in memory.
 */
public class CSVStreamProcessor implements StreamProcessor<List<List<String>>> {
    private String fieldDelimiter;
    private int sampleCount;
    private boolean containsHeaderRow;
    private CSVParserUtil parser;

    /**
     * All three settings are fixed here and passed unchanged to CSVParserUtil on every call.
     */
    public CSVStreamProcessor(String fieldDelimiter, int sampleCount, boolean containsHeaderRow) {
       this.parser = new CSVParserUtil();
       this.fieldDelimiter = fieldDelimiter;
       this.sampleCount = sampleCount;
       this.containsHeaderRow = containsHeaderRow;
    }
    /**
     * Convert delimited data to list-of-lists buffer.
     *
     * @param inputStream delimited data.
     * @param length length of the input stream.
     * @param mimeType mime type of file.
     *
     * @return delimited data buffer in memory.
     */
    @Override
    public List<List<String>> processStream(final InputStream inputStream, final long length, String mimeType) throws IOException {
        // length and mimeType are ignored. Row limit and header handling follow sampleCount and
        // containsHeaderRow.
        return this.parser.readFileIntoFields(inputStream, this.fieldDelimiter, this.sampleCount, this.containsHeaderRow);
    }
}
