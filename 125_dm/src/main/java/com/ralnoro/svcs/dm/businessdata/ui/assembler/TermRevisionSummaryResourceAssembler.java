/*
 * Converts a term history entry into a lightweight revision summary by copying its fields, with no
 * service call. Unlike the full revision assembler, it needs no schema, so its plain toResource
 * works.
 */
package com.ralnoro.svcs.dm.businessdata.ui.assembler;

import com.ralnoro.dm.common.rest.AbstractResourceAssembler;
import com.ralnoro.svcs.dm.businessdata.client.model.HistoryItem;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOUtil;
import com.ralnoro.svcs.dm.businessdata.ui.model.TermRevisionSummaryResource;

/**
 * Assembler class to transform business data service term versions into term summary revision history items used by the UI.
 * 
 */
public class TermRevisionSummaryResourceAssembler extends AbstractResourceAssembler<HistoryItem, TermRevisionSummaryResource> {

    /**
     * Initialize a new instance of the {@link TermRevisionSummaryResourceAssembler} class.
     */
    public TermRevisionSummaryResourceAssembler() {
        super(TermRevisionSummaryResource.class);
    }

    @Override
    public TermRevisionSummaryResource toResource(final HistoryItem domainObject) {
        final TermRevisionSummaryResource resource = new TermRevisionSummaryResource();
        initializeResource(resource, domainObject);

        return resource;
    }

    private void initializeResource(final TermRevisionSummaryResource resource, final HistoryItem domainObject) {
        // id is the version id, not the term id, which goes to termId below.
        resource.id = Integer.toString(domainObject.versionId);
        // For example, version 2 and minor version 0 give revision "2.0" with state "published";
        // any non-zero minor version gives "draft".
        resource.revision = Integer.toString(domainObject.version) + '.' + Integer.toString(domainObject.minorVersion);
        resource.state = (domainObject.minorVersion == 0) ? "published" : "draft";
        resource.createdBy = domainObject.userId;
        resource.createdByName = domainObject.userName;
        resource.creationTimeStamp = domainObject.termVersionCreateDate;
        resource.revisionDescription = DAOUtil.fromVersionLabel(domainObject.label);
        resource.termId = Integer.toString(domainObject.termId);
        // The numeric parts are stored alongside the revision string.
        resource.majorRevision = domainObject.version;
        resource.minorRevision = domainObject.minorVersion;
    }

    protected String[] getCollectionAccepts() {
        return new String[] {
                "application/vnd.sas.business.data.term.revision.summary+json"
        };
    }

    protected int getDefaultLimit() {
        return Integer.MAX_VALUE;
    }
}
