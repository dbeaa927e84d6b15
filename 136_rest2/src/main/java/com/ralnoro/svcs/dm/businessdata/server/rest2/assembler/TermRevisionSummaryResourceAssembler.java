/*
 * Builds the short form of a term revision from a history entry alone, without any service call.
 * It sets the same identity, revision, state, author, timestamp and description fields as the full
 * revision assembler, but adds only a self link.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest2.assembler;

import com.ralnoro.dm.common.rest.AbstractResourceAssembler;
import com.ralnoro.dm.common.rest.LinkMapper;
import com.ralnoro.svcs.dm.businessdata.client.model.HistoryItem;
import com.ralnoro.svcs.dm.businessdata.server.rest2.model.TermRevisionSummaryResource;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class TermRevisionSummaryResourceAssembler extends
        AbstractResourceAssembler<HistoryItem, TermRevisionSummaryResource>
{
    @Autowired
    @Qualifier("termLinks")
    private LinkMapper _termLinks;

    public TermRevisionSummaryResourceAssembler()
    {
        super(TermRevisionSummaryResource.class);
    }

    @Override
    public TermRevisionSummaryResource toResource(HistoryItem entity)
    {
        TermRevisionSummaryResource resource = new TermRevisionSummaryResource();

        initializeResource(resource, entity);

        return resource;
    }

    private void initializeResource(TermRevisionSummaryResource resource, HistoryItem entity)
    {
        resource.id = Integer.toString(entity.versionId);
        // Major and minor version are joined with a dot, and only minorVersion 0 counts as
        // "published". For example, 4 and 1 give "4.1" with state "draft".
        resource.revision = Integer.toString(entity.version) + "." + Integer.toString(entity.minorVersion);
        resource.state = ((entity.minorVersion == 0) ? "published" : "draft");
        resource.createdBy = entity.userId;
        resource.creationTimeStamp = entity.termVersionCreateDate;
        resource.revisionDescription = DAOUtil.fromVersionLabel(entity.label);

        resource.termId = Integer.toString(entity.termId);

        // The self link points at the full revision route, getTermRevision, keyed by term id and
        // versionId.
        resource.add(_termLinks.getLink("self", "getTermRevision", entity.termId, entity.versionId));
    }

    protected String[] getCollectionAccepts()
    {
        return new String[] { "application/vnd.sas.business.data.term.revision.summary+json",
                "application/vnd.sas.business.data.term.revision.summary+xml" };
    }
}
