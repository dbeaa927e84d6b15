/*
 * Builds the full REST representation of one term revision from a history entry. toResource loads
 * the term as it stood at that entry's major and minor version, and then loads the term's type,
 * both from the business data service. toResourceImpl lets the term assembler fill in the term
 * fields and then overlays the revision fields and links. A missing term version or a missing type
 * ends in a NotFoundException.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest2.assembler;

import com.ralnoro.dm.common.rest.AbstractResourceAssembler;
import com.ralnoro.dm.common.rest.LinkMapper;
import com.ralnoro.dm.common.rest.exception.NotFoundException;
import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataService;
import com.ralnoro.svcs.dm.businessdata.client.model.HistoryItem;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.server.rest2.model.TermRevisionResource;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class TermRevisionResourceAssembler extends
        AbstractResourceAssembler<HistoryItem, TermRevisionResource>
{
    private final static String DEFAULT_SCHEMA = null;

    @Autowired
    private IBusinessDataService _service;

    @Autowired
    private TermResourceAssembler _termAssembler;

    @Autowired
    private TermRevisionSummaryResourceAssembler _termRevisionSummaryAssembler;

    @Autowired
    @Qualifier("termLinks")
    private LinkMapper _termLinks;

    public TermRevisionResourceAssembler()
    {
        super(TermRevisionResource.class);
    }

    @Override
    public TermRevisionResource toResource(HistoryItem entity)
    {
        // The lookup uses both version numbers of the entry, so each draft step counts as its own
        // revision. The entry's versionId is used only in the error text and in the links.
        Term term = _service.getTermFromVersion(DEFAULT_SCHEMA, entity.termId, entity.version, entity.minorVersion);
        if (term == null)
        {
            throw new NotFoundException("Term version not found for " + entity.termId + ": " + entity.versionId);
        }
        TermType type = _service.getTermType(DEFAULT_SCHEMA, term.typeID);
        
        return toResourceImpl(entity, term, type);
    }

    private TermRevisionResource toResourceImpl(HistoryItem entity, Term term, TermType type)
    {
        if (type == null)
        {
            throw new NotFoundException("Term type not found for term " + term.id + ": " + term.typeID);
        }

        TermRevisionResource resource = new TermRevisionResource();

        // The term fields are written first, so the assignments below win over any values the term
        // assembler set for the same fields.
        _termAssembler.initializeResource(resource, term, type, true);
        
        resource.id = Integer.toString(entity.versionId);
        // Major and minor version are joined with a dot. For example, version 3 with minorVersion
        // 2 gives "3.2" and state "draft", while minorVersion 0 means "published".
        resource.revision = Integer.toString(entity.version) + "." + Integer.toString(entity.minorVersion);
        resource.state = ((entity.minorVersion == 0) ? "published" : "draft");
        resource.createdBy = entity.userId;
        resource.creationTimeStamp = entity.termVersionCreateDate;
        resource.revisionDescription = DAOUtil.fromVersionLabel(entity.label);

        resource.termId = Integer.toString(entity.termId);

        // The three revision links take the term id and the entry's versionId. The last link
        // points back to the term itself.
        resource.add(_termLinks.getLink("self", "getTermRevision", entity.termId, entity.versionId));
        resource.add(_termLinks.getLink("alternate", "getTermRevisionSummary", entity.termId, entity.versionId));
        resource.add(_termLinks.getLink("state", "getTermRevisionState", entity.termId, entity.versionId));
        resource.add(_termLinks.getLink("term", "getTerm", entity.termId));

        return resource;
    }

    protected String[] getCollectionAccepts()
    {
        // These are the media types accepted for collections of full revisions.
        return new String[] { "application/vnd.sas.business.data.term.revision+json",
                "application/vnd.sas.business.data.term.revision+xml" };
    }
}
