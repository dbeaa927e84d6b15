package com.ralnoro.dm.datadirector.model.conversion.match;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Holds the match configuration and renders it as line-based text. Rule entries are stored already
 * formatted as complete lines.
 */
public class MatchDirectiveConfiguration {
    /** The table to match. */
    String inputTable = null;
    /** The table into which to save the clustered records. */
    String contributors = null;
    /** The table into which to save the survived records. */
    String survivors = null;
    /** The rules to define clusters. */
    List<String> clusterRules = new ArrayList<String>();
    /** The rules to define top level (base) survivors. */
    List<String> survivorBaseRules = new ArrayList<String>();
    /** The rules to define field level survivors. */
    List<String> survivorFieldRules = new ArrayList<String>();
    /** Whether to stop further processing of base survivor rules on the first match. */
    Boolean stopProcessingOnFirstMatch = null;

    @Override
    public String toString() {
        final StringBuilder buff = new StringBuilder();

        if (!StringUtils.isBlank(inputTable)) {
            appendLine(buff, "sourceTable: ", inputTable);
        }
        if (!StringUtils.isBlank(contributors)) {
            appendLine(buff, "clusterTable: ", contributors);
        }
        if (!StringUtils.isBlank(survivors)) {
            appendLine(buff, "survivorTable: ", survivors);
        }
        // A blank line ends each section.
        appendLine(buff);

        appendLine(buff, "matchRules:");
        for (String aRule : clusterRules) {
            appendLine(buff, aRule);
        }
        appendLine(buff);

        // Record rules, acceptFirstRule and field rules are written only when a survivors table is
        // set.
        if (!StringUtils.isBlank(survivors)) {
            appendLine(buff, "recordRules:");
            for (String aRule : survivorBaseRules) {
                appendLine(buff, aRule);
            }
            appendLine(buff);

            // Requires stopProcessingOnFirstMatch to be set whenever survivors is non-blank.
            appendLine(buff, "acceptFirstRule: ", stopProcessingOnFirstMatch.toString());
            appendLine(buff);

            if (null != survivorFieldRules && 0 < survivorFieldRules.size()) {
                appendLine(buff, "fieldRules:");
                for (String aRule : survivorFieldRules) {
                    appendLine(buff, aRule);
                }
                appendLine(buff);
            }
        }
        return buff.toString();
    }

    /**
     * Components are appended with no separator and the line ends with "\n". Called with no
     * components, it writes a blank line.
     */
    private void appendLine(StringBuilder buff, String... components) {
        for (String aComponent : components) {
            buff.append(aComponent);
        }
        buff.append("\n");
    }

}
