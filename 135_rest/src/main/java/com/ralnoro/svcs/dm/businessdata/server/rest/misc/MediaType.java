/*
 * Collects the media type strings used by this REST layer as constants in a class that cannot be
 * instantiated.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest.misc;

public class MediaType {

	private MediaType() {
		// Static class - disable constructor
	}


	/**
	 * Generic types with no vendor part.
	 */
	public static final String TEXT_PLAIN            = "text/plain";
	public static final String APPLICATION_JSON      = "application/json";
	public static final String APPLICATION_XML       = "application/xml";

	/**
	 * Vendor types. Each resource comes in a JSON form and an XML form, and the two names differ
	 * only in the +json or +xml suffix.
	 */
	public static final String COLLECTION_JSON       = "application/vnd.sas.collection+json";
	public static final String COLLECTION_XML        = "application/vnd.sas.collection+xml";

	/**
	 * The summary term types differ from the full term types only by the .summary segment.
	 */
	public static final String SUMMARY_TERM_JSON     = "application/vnd.sas.businessdata.term.summary+json";
	public static final String SUMMARY_TERM_XML      = "application/vnd.sas.businessdata.term.summary+xml";

	public static final String TERM_JSON             = "application/vnd.sas.businessdata.term+json";
	public static final String TERM_XML              = "application/vnd.sas.businessdata.term+xml";

	public static final String TAG_JSON              = "application/vnd.sas.businessdata.tag+json";
	public static final String TAG_XML               = "application/vnd.sas.businessdata.tag+xml";

	public static final String NOTE_JSON             = "application/vnd.sas.businessdata.note+json";
	public static final String NOTE_XML              = "application/vnd.sas.businessdata.note+xml";

	public static final String CONTACT_JSON          = "application/vnd.sas.businessdata.contact+json";
	public static final String CONTACT_XML           = "application/vnd.sas.businessdata.contact+xml";

	/**
	 * List types add a .list segment after the resource name.
	 */
	public static final String CONTACT_LIST_JSON     = "application/vnd.sas.businessdata.contact.list+json";
	public static final String CONTACT_LIST_XML      = "application/vnd.sas.businessdata.contact.list+xml";

	/**
	 * The related-term list uses the camel-case segment relatedTerm.
	 */
	public static final String RELATED_TERM_LIST_JSON  = "application/vnd.sas.businessdata.relatedTerm.list+json";
	public static final String RELATED_TERM_LIST_XML   = "application/vnd.sas.businessdata.relatedTerm.list+xml";
	
	/**
	 * Term type descriptions, which are separate from the term types above.
	 */
	public static final String TYPE_JSON             = "application/vnd.sas.businessdata.type+json";
	public static final String TYPE_XML              = "application/vnd.sas.businessdata.type+xml";
}
