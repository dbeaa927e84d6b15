package com.ralnoro.svcs.dm.businessdata.client.model;

/**
 * This class contains all information that is available for a term.
 *
 * The simplest way to populate it is by calling BusinessDataService.getAdditionalTermReportInfo(Term).
 */
public class ReportTerm {
    /**
     * Holds information about the term.
     */
    public Term term;
    /**
     * Holds a list of tags that are associated with the specified term.
     */
    public Tag[] tags;
    /**
     * Holds a list of related terms associated with the specified term.
     */
    public Term[] relatedTerms;
    /**
     * Contains all of the history items associated with the specified term.
     */
    public HistoryItem[] historyItems;
    /**
     * The set of users who have role related information about the specified term.
     */
    public Contact[] contacts;
    /**
     * The list of active notes associated with the specified term.
     */
    public Note[] notes;
    /**
     * A list of terms that are the parent of the specified term.
     */
    public Term[] parentChildren;
    /**
     * A list of all of the children that are derived from the specified term.
     */
    public Term[] children;
}
