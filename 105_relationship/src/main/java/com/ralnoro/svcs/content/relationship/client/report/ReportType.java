package com.ralnoro.svcs.content.relationship.client.report;

/**
 * Defines the predefined and custom report types available for relationship reports.
 * A report type value is used to generate a relationship report.
 */
public enum ReportType
{
    /**
     * Used to indicate to generate an lineage relationship report.
     * The lineage report traverses object relationships upstream,
     * ie follows the objects from the report to the source.
     */
    LINEAGE("lineage"),
    
    /**
     * Used to indicate to generate an impact relationship report.
     * The impact report traverses object relationship downstream,
     * ie follows the object from the report to the target.
     */
    IMPACT("impact"),
    
    /**
     * Used to indicate to generate an direct dependencies relationship report.
     * The direct dependencies report only returns the first-level object
     * relationships, not including nested objects.
     */
    DIRECT_DEPENDENCIES("directDependencies"),
    
    /**
     * Used to indicate to generate an indirect dependencies relationship report.
     * The indirect dependencies report includes all object relationships traversed
     * by the report.
     */
    INDIRECT_DEPENDENCIES("indirectDependencies"),
    
    /**
     * Used to indicate to generate an resources relationship report.
     * The resources report includes all object relationships used by the report.
     */
    RESOURCES("resources"),

    /**
     * Used by the user interface to indicate that a select custom report 
     * or filter should be used.
     */
    DEFAULT("default"),

    /**
     * Used by the user interface to indicate that the custom option
     * has been selected.
     */
    CUSTOM("custom");

    private String label;
    /**
     * Each label must be distinct from every other label ignoring case, or getReportType returns
     * only the first matching constant in its check order.
     */
    ReportType(String label) {
        this.label = label;
    }

    /**
     * Returns label for the report type, ie 'impact', 'lineage', etc.
     */
    public String getLabel() {
        return label;
    }

    /**
     * Get ReportType value that corresponds to the specified string label.
     * @param label for the report type
     * @return returns a ReportType value, or null if the label is unknown
     */
    public static ReportType getReportType(String label)
    {
        // Matching ignores case, so "IMPACT", "Impact" and "impact" all give IMPACT. A null label
        // matches nothing, because equalsIgnoreCase(null) is false.
        if (LINEAGE.getLabel().equalsIgnoreCase(label)) {
            return LINEAGE;
        } else if (IMPACT.getLabel().equalsIgnoreCase(label)) {
            return IMPACT;
        } else if (DIRECT_DEPENDENCIES.getLabel().equalsIgnoreCase(label)) {
            return DIRECT_DEPENDENCIES;
        } else if (INDIRECT_DEPENDENCIES.getLabel().equalsIgnoreCase(label)) {
            return INDIRECT_DEPENDENCIES;
        } else if (RESOURCES.getLabel().equalsIgnoreCase(label)) {
            return RESOURCES;
        } else if (DEFAULT.getLabel().equalsIgnoreCase(label)) {
            return DEFAULT;
        } else if (CUSTOM.getLabel().equalsIgnoreCase(label)) {
            return CUSTOM;
        }
        // Unknown or null labels yield null, not an exception, so callers must check the result.
        return null;
    }
}
