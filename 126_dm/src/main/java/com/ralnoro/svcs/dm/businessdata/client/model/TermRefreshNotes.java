package com.ralnoro.svcs.dm.businessdata.client.model;

/**
 * The notes to refresh for a term.
 */
public class TermRefreshNotes {
	/**
	 * Input element for refreshTermNotes, which also takes an insertDelete flag.
	 */
	public Term term;
	public Note[] notes;
	public String userId;
}
