package com.ralnoro.svcs.common.query.generation.ds2;

import com.ralnoro.svcs.common.query.model.SASCcLtLineUtils;

/**
 * Lays out generated procedure and DS2 code: blank lines are dropped, and lines are indented by the
 * nesting of their blocks (DATA, PROC, METHOD, DO, SELECT and similar open one, END and RUN close
 * it).
 */
public final class DS2CodeFormatter {

    private static final String INDENT = "    ";

    private DS2CodeFormatter() {
    }

    public static String formatGeneratedCode(String code) {
        if (code == null) {
            return null;
        }
        String nl = SASCcLtLineUtils.getNewLine();
        StringBuilder out = new StringBuilder();
        int depth = 0;
        for (String raw : SASCcLtLineUtils.normalizeToNl(code).split("\n")) {
            String line = raw.trim();
            if (line.isEmpty()) {
                continue;
            }
            String lower = line.toLowerCase();
            if (lower.startsWith("end") || lower.startsWith("run;") || lower.startsWith("quit;")) {
                depth = Math.max(0, depth - 1);
            }
            for (int i = 0; i < depth; i++) {
                out.append(INDENT);
            }
            out.append(line).append(nl);
            if (lower.startsWith("data ") || lower.startsWith("proc ") || lower.startsWith("method ") || lower.matches(".*\\bdo(\\s[^;]*)?;.*")
                    || lower.startsWith("select")) {
                depth++;
            }
        }
        return out.toString();
    }

    /**
     * Puts each AND and OR of a filter on its own line, indented by the given number of levels.
     */
    public static String formatFilter(String filter, int indentLevels) {
        if (filter == null || filter.isEmpty()) {
            return filter;
        }
        StringBuilder indent = new StringBuilder(SASCcLtLineUtils.getNewLine());
        for (int i = 0; i < indentLevels; i++) {
            indent.append(INDENT);
        }
        return filter.replaceAll("(?i) (AND|OR) ", indent + "$1 ");
    }
}
