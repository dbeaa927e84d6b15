package com.ralnoro.svcs.common.query.generation.lasr;

import com.ralnoro.svcs.common.query.model.SASCcLtLineUtils;

/**
 * Writes text about requests to the in-memory analytic server into a log.
 */
public final class LasrQueryTextWriter {

    private LasrQueryTextWriter() {
    }

    /**
     * Appends the exception and each of its causes, one line each.
     */
    public static StringBuffer append(StringBuffer log, Throwable t) {
        String nl = SASCcLtLineUtils.getNewLine();
        for (Throwable c = t; c != null; c = (c.getCause() == c) ? null : c.getCause()) {
            log.append(c == t ? "" : "Caused by: ").append(c.getClass().getName());
            if (c.getMessage() != null) {
                log.append(": ").append(c.getMessage());
            }
            log.append(nl);
        }
        return log;
    }
}
