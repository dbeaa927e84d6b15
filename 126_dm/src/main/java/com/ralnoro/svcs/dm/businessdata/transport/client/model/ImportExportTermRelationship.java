/*
 * Pairs a related term with a label for the relationship; the constructor sets both and the
 * getters only read them afterwards.
 */
package com.ralnoro.svcs.dm.businessdata.transport.client.model;

public class ImportExportTermRelationship
{
	private ImportExportTerm relatedTerm;
	private String relationshipLabel;

	public ImportExportTermRelationship( ImportExportTerm related, String label)
	{
		this.relatedTerm = related;
		this.relationshipLabel = label;
	}

	public ImportExportTerm getRelatedTerm()
	{
		return this.relatedTerm;
	}
	
	public String getRelationshipLabel()
	{
		return this.relationshipLabel;
	}
}
