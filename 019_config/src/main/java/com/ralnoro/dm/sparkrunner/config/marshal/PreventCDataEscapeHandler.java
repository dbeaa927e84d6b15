package com.ralnoro.dm.sparkrunner.config.marshal;

import com.sun.xml.bind.marshaller.CharacterEscapeHandler;
import com.sun.xml.bind.marshaller.MinimumEscapeHandler;

import java.io.IOException;
import java.io.Writer;

/**
 * This class is a Character Escape Handler for marshalling
 * output to prevent the escaping of CDATA sections by the
 * marshaller.
 */
public class PreventCDataEscapeHandler implements CharacterEscapeHandler {
    // CDATA declaration that should NOT be escaped
    private final static String OPEN_CDATA = "<![CDATA[";

    /**
     * Handles all character escape operations. Simply
     * calls the MinimumEscapeHandler if we do not encounter
     * the beginning of a CDATA section.
     *
     * {@inheritDoc}
     */
    @Override
    public void escape(char[] chars, int start, int len, boolean isAttributeValue,
                       Writer writer) throws IOException {
        // only chunks at least as long as the CDATA opening are checked;
        // a chunk that starts with it is written out unescaped.
        boolean okToEscape = true;
        // A chunk shorter than the nine-character marker cannot start a CDATA section and is
        // escaped normally; the length checks also keep the read below within the array.
        if (chars.length >= OPEN_CDATA.length() && len >= OPEN_CDATA.length()) {
        	// Only the start of the chunk is compared, so a marker appearing later in the chunk
        	// does not stop escaping.
        	String inputChunk = String.valueOf(chars, start, OPEN_CDATA.length());
        	if (OPEN_CDATA.equals(inputChunk)) {
        		okToEscape = false;
        	}
        }
        // offer the chunk to the standard handler unless it is a CDATA section
        if (okToEscape) {
	        MinimumEscapeHandler.theInstance.escape(chars, start, len,
	                                                isAttributeValue, writer);
        } else {
        	// The whole chunk is written raw, including any text after the closing marker.
        	writer.write(chars, start, len);
        }
    }
}
