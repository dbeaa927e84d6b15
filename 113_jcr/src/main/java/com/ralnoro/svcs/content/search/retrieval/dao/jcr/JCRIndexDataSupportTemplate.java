/*
 * Builds semicolon-separated strings from lists of values, using a helper that adds a separator
 * only once the builder holds text.
 */
package com.ralnoro.svcs.content.search.retrieval.dao.jcr;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JCRIndexDataSupportTemplate {
    Logger perfLogger = LogManager.getLogger("perf.com.sas.svcs.content.search.retrieval.dao.omr.BaseJCRIndexDataDAO");
    /**
     * Joins the values into a single string, separated by semicolons.
     */
    String makeMultiValueString(List<String> JCRValues) {
        // An empty list yields an empty string.
        StringBuilder bldr = new StringBuilder();
        for (String nextString : JCRValues) {
            addToStringBuilder(bldr, nextString);
        }
        return bldr.toString();
    }

    public void addToStringBuilder(StringBuilder bldr, String nextString) {
        // The builder's current length decides the separator, so one that already holds "x" gets
        // "x;a" when "a" is added.
        if (bldr.length() > 0) {
            bldr.append(";");
        }
        bldr.append(nextString);
    }
}
