package com.ralnoro.svcs.dm.businessdata.ui.assembler;

import com.ralnoro.dm.common.rest.AbstractResourceAssembler;
import com.ralnoro.svcs.dm.businessdata.client.model.TermLockStatus;
import com.ralnoro.svcs.dm.businessdata.ui.model.TermLockStatusResource;

/**
 * <p>
 * Implementation of the ResourceAssembler to convert a TermLockStatus object to a {@link TermLockStatusResource} instance.
 * </p>
 *
 */
public class TermLockStatusResourceAssembler extends
		AbstractResourceAssembler<TermLockStatus, TermLockStatusResource> {

	/**
	 * Constructor.
	 */
	public TermLockStatusResourceAssembler() {
		super(TermLockStatusResource.class);
	}

	/**
	 * Method to convert the supplied TermLockStatus instance to a corresponding {@link TermLockStatusResource} instance.
	 * <p>
	 * @param s The TermLockStatus instance to convert.
	 * <p>
	 * @return The corresonding TermLockStatusResource instance.
	 */
	@Override
	public TermLockStatusResource toResource(TermLockStatus s) {
		TermLockStatusResource tsr = new TermLockStatusResource();
		// Population is kept in initializeResource, separate from construction.
		initializeResource(tsr, s);
		return tsr;
	}

	private void initializeResource(final TermLockStatusResource tsr, final TermLockStatus s) {
		// Straight field copy. The source uses ID-suffixed names (lockedByID, termID,
		// termVersionID) where the resource uses Id.
		tsr.isLocked = s.isLocked;
		tsr.lockedById = s.lockedByID;
		tsr.lockedByName = s.lockedByName;
		tsr.lockedDate = s.lockedDate;
		tsr.termId = s.termID;
		tsr.termVersionId = s.termVersionID;
		tsr.minorVersion = s.minorVersion;
	}

	@Override
	protected String[] getCollectionAccepts() {
		return new String[] { "application/vnd.sas.business.data.term.lock.status+json" };
	}

	@Override
	protected int getDefaultLimit() {
		// No default cap on collection size.
		return Integer.MAX_VALUE;
	}

}
