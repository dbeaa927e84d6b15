package com.ralnoro.svcs.dm.businessdata.ui.assembler;

import com.ralnoro.dm.common.rest.AbstractResourceAssembler;
import com.ralnoro.svcs.dm.businessdata.client.model.Snapshot;
import com.ralnoro.svcs.dm.businessdata.ui.model.SnapshotResource;

/**
 * <p>
 * Implementation of the ResourceAssembler to convert a Snapshot object to a {@link SnapshotResource} instance.
 * </p>
 *
 */
public class SnapshotResourceAssembler extends
		AbstractResourceAssembler<Snapshot, SnapshotResource> {

	/**
	 * Constructor.
	 */
	public SnapshotResourceAssembler() {
		super(SnapshotResource.class);
	}	
	
	/**
	 * Method to convert the supplied Snapshot instance to a corresponding {@link SnapshotResource} instance.
	 * <p>
	 * @param s The Snapshot instance to convert.
	 * <p>
	 * @return The corresonding SnapshotResource instance.
	 */
	public SnapshotResource toResource(Snapshot s) {
		SnapshotResource sr = new SnapshotResource();
		
		// The id is rendered as a string. Several fields change names: schemaName to schema,
		// createDate and updateDate to the timestamps, createdByID and updatedByID to createdBy
		// and modifiedBy.
		sr.id = Integer.toString(s.id);
		sr.name = s.name;
		sr.description = s.description;
		sr.schema = s.schemaName;
		sr.creationTimeStamp = s.createDate;
		sr.createdBy = s.createdByID;
		sr.createdByName = s.createdByName;
		sr.modifiedTimeStamp = s.updateDate;
		// Only the creator's display name is copied; no modifier name is set.
		sr.modifiedBy = s.updatedByID;
		
		return sr;
	}

	@Override
	protected String[] getCollectionAccepts() {
		return new String[] { "application/vnd.sas.business.data.snapshot+json" };
	}

	@Override
	protected int getDefaultLimit() {
		// No default cap on collection size.
		return Integer.MAX_VALUE;
	}
}
