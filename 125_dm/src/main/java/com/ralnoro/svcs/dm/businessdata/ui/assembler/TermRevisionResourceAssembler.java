/*
 * Builds a UI revision resource for one history entry of a term. It loads the term as it stood at
 * the entry's major and minor version, then fetches that term's type. TermResourceAssembler fills
 * all term fields, and the identity and version fields are then replaced with those of the history
 * entry. Only the schema overload of toResource works; the other toResource and all toResources
 * overloads always throw.
 */
package com.ralnoro.svcs.dm.businessdata.ui.assembler;

import com.ralnoro.dm.common.rest.AbstractResourceAssembler;
import com.ralnoro.dm.common.rest.client.ResourceCollection;
import com.ralnoro.dm.common.rest.exception.NotFoundException;
import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataService;
import com.ralnoro.svcs.dm.businessdata.client.model.HistoryItem;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOUtil;
import com.ralnoro.svcs.dm.businessdata.ui.model.TermRevisionResource;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Assembler class to transform business data service term versions into term revision history items used by the UI.
 * 
 */
public class TermRevisionResourceAssembler extends AbstractResourceAssembler<HistoryItem, TermRevisionResource> {

    /**
     * Loads the term version and its type.
     */
    @Autowired
    private IBusinessDataService service;
    /**
     * Fills the term content of each revision; a TermRevisionResource is passed where it takes a
     * TermResource.
     */
    @Autowired
    private TermResourceAssembler termAssembler;

    /**
     * Initialize a new instance of the {@link TermRevisionResourceAssembler} class.
     */
    public TermRevisionResourceAssembler() {
        super(TermRevisionResource.class);
    }

    /**
     * Throws because the term version and type cannot be loaded without a schema.
     */
    @Override
    @Deprecated
    public TermRevisionResource toResource(final HistoryItem historyItem) {
        throw new UnsupportedOperationException("Use TermRevisionResourceAssembler.toResource(String schema, HistoryItem entity) instead.");
    }

    /**
     * Fails with NotFoundException when the service returns no term for that version, and again in
     * toResourceImpl when the type is missing.
     */
    public TermRevisionResource toResource(final String schema, final HistoryItem historyItem) {
        final Term domainObject = service.getTermFromVersion(schema, historyItem.termId, historyItem.version, historyItem.minorVersion);

        if (domainObject == null) {
            throw new NotFoundException("Term version not found for " + historyItem.termId + ": " + historyItem.versionId);
        }

        final TermType type = service.getTermType(schema, domainObject.typeID);

        return toResourceImpl(historyItem, domainObject, type);
    }

    private TermRevisionResource toResourceImpl(final HistoryItem historyItem, final Term domainObject, final TermType type) {
        if (type == null) {
            throw new NotFoundException("Term type not found for term " + domainObject.id + ": " + domainObject.typeID);
        }

        final TermRevisionResource resource = new TermRevisionResource();
        // Runs first because it sets id and revision from the term; the lines below overwrite them
        // with the history entry's values.
        termAssembler.initializeResource(resource, domainObject, type);
        resource.id = Integer.toString(historyItem.versionId);
        // For example, version 3 and minor version 2 give "3.2".
        resource.revision = Integer.toString(historyItem.version) + '.' + Integer.toString(historyItem.minorVersion);
        // A minor version of 0 marks a published revision, so "3.0" is published and "3.2" is a
        // draft.
        resource.state = (historyItem.minorVersion == 0) ? "published" : "draft";
        resource.createdBy = historyItem.userId;
        resource.creationTimeStamp = historyItem.termVersionCreateDate;
        resource.revisionDescription = DAOUtil.fromVersionLabel(historyItem.label);
        // Keeps the term's own id available, since id now holds the version id.
        resource.termId = Integer.toString(historyItem.termId);
        return resource;
    }

    @Deprecated
    public ResourceCollection<TermRevisionResource> toResources(final List<? extends HistoryItem> domainObjects) {
        throw new UnsupportedOperationException("Implement and use TermRevisionResourceAssembler.toResource(String schema, HistoryItem[] entities) instead.");
    }

    /**
     * Throws; this class has no schema-aware collection method.
     */
    @Deprecated
    @Override
    public ResourceCollection<TermRevisionResource> toResources(final HistoryItem[] domainObjects) {
        throw new UnsupportedOperationException("Implement and use TermRevisionResourceAssembler.toResource(String schema, HistoryItem[] entities) instead.");
    }

    @Deprecated
    public ResourceCollection<TermRevisionResource> toResources(final List<? extends HistoryItem> domainObjects, final Integer start, final Integer limit) {
        throw new UnsupportedOperationException(
                "Implement and use TermRevisionResourceAssembler.toResource(String schema, HistoryItem[] entities, Integer start, Integer limit) instead.");
    }

    @Deprecated
    @Override
    public ResourceCollection<TermRevisionResource> toResources(final HistoryItem[] domainObjects, final Integer start, final Integer limit) {
        throw new UnsupportedOperationException(
                "Implement and use TermRevisionResourceAssembler.toResource(String schema, HistoryItem[] entities, Integer start, Integer limit) instead.");
    }

    protected String[] getCollectionAccepts() {
        return new String[] {
                "application/vnd.sas.business.data.term.revision+json"
        };
    }

    /**
     * Integer.MAX_VALUE serves as the limit when the caller gives none, which in effect means no
     * limit.
     */
    protected int getDefaultLimit() {
        return Integer.MAX_VALUE;
    }
}
