package com.ralnoro.svcs.common.query.execution.executors;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Splits a JDBC script into its statements. Statements end at semicolons outside quotes and
 * comments; a comment (-- to the end of its line, or between slash-star and star-slash) is a
 * statement of its own. A statement that starts with SELECT, WITH, VALUES, SHOW, DESCRIBE or
 * EXPLAIN is a query, any other an update.
 */
public final class JdbcScriptLineTemplates {

    private static final Pattern QUERY = Pattern.compile("(?is)^\\(*\\s*(SELECT|WITH|VALUES|SHOW|DESCRIBE|DESC|EXPLAIN)\\b.*");

    private JdbcScriptLineTemplates() {
    }

    /**
     * Adds the statements of the code and their kinds to the lists; comments are left out unless
     * they are kept.
     *
     * @return the number of statements added
     */
    public static int split(String code, boolean keepComments, List<String> texts, List<JdbcScriptLineTypes> types) {
        int count = 0;
        StringBuilder statement = new StringBuilder();
        int i = 0;
        while (i < code.length()) {
            char c = code.charAt(i);
            if (c == '\'' || c == '"') {
                int end = code.indexOf(c, i + 1);
                while (end >= 0 && end + 1 < code.length() && code.charAt(end + 1) == c) {
                    end = code.indexOf(c, end + 2);
                }
                end = (end < 0) ? code.length() - 1 : end;
                statement.append(code, i, end + 1);
                i = end + 1;
            } else if (code.startsWith("--", i) || code.startsWith("/*", i)) {
                int end = code.startsWith("--", i) ? code.indexOf('\n', i) : code.indexOf("*/", i + 2);
                end = (end < 0) ? code.length() : (code.startsWith("/*", i) ? end + 2 : end);
                if (keepComments) {
                    texts.add(code.substring(i, end).trim());
                    types.add(JdbcScriptLineTypes.TYPE_COMMENT);
                    count++;
                }
                i = end;
            } else if (c == ';') {
                count += add(statement, texts, types);
                i++;
            } else {
                statement.append(c);
                i++;
            }
        }
        return count + add(statement, texts, types);
    }

    private static int add(StringBuilder statement, List<String> texts, List<JdbcScriptLineTypes> types) {
        String text = statement.toString().trim();
        statement.setLength(0);
        if (text.isEmpty()) {
            return 0;
        }
        texts.add(text);
        types.add(QUERY.matcher(text).matches() ? JdbcScriptLineTypes.TYPE_QUERY : JdbcScriptLineTypes.TYPE_UPDATE);
        return 1;
    }
}
