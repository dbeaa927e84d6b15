/*
 * Turns a business data term and its term type into the UI term summary: identity, revision, lock
 * and audit fields, plus status and importance resolved against the type's value lists.
 * TermResourceAssembler reuses initializeResource for the fields it shares. Single-object methods
 * fetch the term type on each call, and collection methods fetch all types for the schema once and
 * match by id. Overloads without a schema always throw.
 */
package com.ralnoro.svcs.dm.businessdata.ui.assembler;

import com.ralnoro.dm.common.rest.AbstractResourceAssembler;
import com.ralnoro.dm.common.rest.client.ResourceCollection;
import com.ralnoro.dm.common.rest.exception.NotFoundException;
import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataService;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;
import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttributeValue;
import com.ralnoro.svcs.dm.businessdata.ui.model.TermSummaryResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Assembler class to transform business data service terms into term summary objects used by the UI.
 * 
 */
public class TermSummaryResourceAssembler extends AbstractResourceAssembler<Term, TermSummaryResource> {

    /**
     * Source of term types.
     */
    @Autowired
    private IBusinessDataService service;

    /**
     * Initialize a new instance of the {@link TermSummaryResourceAssembler} class.
     */
    public TermSummaryResourceAssembler() {
        super(TermSummaryResource.class);
    }

    /**
     * Throws because the term type cannot be looked up without a schema.
     */
    @Override
    @Deprecated
    public TermSummaryResource toResource(final Term domainObject) {
        throw new UnsupportedOperationException("Use TermSummaryResourceAssembler.toResource(String schema, Term entity) instead.");
    }

    /**
     * Makes one service call for the type; a missing type ends in NotFoundException.
     */
    public TermSummaryResource toResource(final String schema, final Term domainObject) {
        final TermType type = service.getTermType(schema, domainObject.typeID);

        return toResourceImpl(domainObject, type);
    }

    @Deprecated
    public ResourceCollection<TermSummaryResource> toResources(final List<? extends Term> domainObjects) {
        throw new UnsupportedOperationException("Use TermSummaryResourceAssembler.toResource(String schema, Term[] terms) instead.");
    }

    @Deprecated
    @Override
    public ResourceCollection<TermSummaryResource> toResources(final Term[] domainObjects) {
        throw new UnsupportedOperationException("Use TermSummaryResourceAssembler.toResource(String schema, Term[] terms) instead.");
    }

    /**
     * Null counts as empty. A single term goes through toResource, while two or more share one
     * getTermTypes call and a map from type id to type.
     */
    public ResourceCollection<TermSummaryResource> toResources(final String schema, final Term[] domainObjects) {
        final int nTerms = (domainObjects != null) ? domainObjects.length : 0;
        final ResourceCollection<TermSummaryResource> resources = createResourceCollection(nTerms);

        if (nTerms == 1) {
            resources.addItem(toResource(schema, domainObjects[0]));
        } else if (nTerms > 1) {
            final TermType[] types = service.getTermTypes(schema);
            final Map<Integer, TermType> mapTypes = new HashMap<>(types.length);

            for (final TermType type : types) {
                mapTypes.put(type.id, type);
            }

            for (final Term term : domainObjects) {
                // A term whose type is not in the schema's list gets null here and a
                // NotFoundException that stops the whole collection.
                final TermType type = mapTypes.get(term.typeID);
                final TermSummaryResource resource = toResourceImpl(term, type);
                resources.addItem(resource);
            }
        }

        return resources;
    }

    /**
     * Returns the value whose id matches, or null, which callers turn into a null status or
     * importance id.
     */
    private TermTypeAttributeValue findAttributeValue(final TermTypeAttributeValue[] values, final int id) {
        for (final TermTypeAttributeValue value : values) {
            if (value.id == id) {
                return value;
            }
        }

        return null;
    }

    /**
     * Needs a non-null type, since its value lists and name are read directly. Fields from the
     * term are set first, so the DF_DESCRIPTION, DF_STATUS and DF_IMPORTANCE items processed at
     * the end can override description, status and importance.
     */
    public void initializeResource(final TermSummaryResource resource, final Term term, final TermType type) {
        // A status or importance id missing from the type's value list leaves the matching
        // resource id null.
        final TermTypeAttributeValue status = findAttributeValue(type.statusValues, term.status);
        final TermTypeAttributeValue importance = findAttributeValue(type.importanceValues, term.importance);

        resource.id = Integer.toString(term.id);
        resource.resourceId = term.resourceID;
        // A parent id of 0 means no parent and becomes null.
        resource.parentId = (term.parentID != 0) ? Integer.toString(term.parentID) : null;
        // For example, version 4 and minor version 1 give "4.1".
        resource.revision = String.valueOf(term.version) + '.' + term.minorVersion;
        resource.typeId = Integer.toString(term.typeID);
        resource.type = type.name;
        resource.name = term.name;
        // Only the pending-delete flag is shown; all other terms are "normal".
        resource.state = (term.isPendingDelete) ? "deleting" : "normal";
        resource.description = term.description;
        resource.statusId = (status != null) ? Integer.toString(status.id) : null;
        resource.importanceId = (importance != null) ? Integer.toString(importance.id) : null;
        resource.modifiedBy = term.modifiedByID;
        resource.modifiedTimeStamp = term.modifiedDate;
        resource.lockedBy = term.lockedByID;
        resource.lockedByName = term.lockedByName;
        resource.lockedTimeStamp = term.lockedDate;

        resource.createdByName = term.createdByName;
        resource.modifiedByName = term.modifiedByName;
        resource.createdTimeStamp = term.createdDate;
        resource.majorRevision = term.version;
        resource.minorRevision = term.minorVersion;
        resource.hasDraft = term.hasDraft;
        resource.workflowInstanceID = term.workflowInstanceID;

        final TermItem[] items = term.getItems();

        processTermItems(resource, items, type);
    }

    /**
     * The last matching item of each kind wins. For status and importance, the item id is looked
     * up among the type's values, and an unmatched id keeps the value set from the term fields. A
     * description item without ITEM_TEXT sets the description to null.
     */
    private void processTermItems(final TermSummaryResource resource, final TermItem[] items, final TermType type) {
        if (items == null) {
            return;
        }

        for (final TermItem item : items) {
            final String itemType = item.contextType;

            if ("DF_DESCRIPTION".equals(itemType)) {
                resource.description = TermResourceAssembler.getTextValue(item.getAttributes());
            } else if ("DF_STATUS".equals(itemType)) {
                final TermTypeAttributeValue status = findAttributeValue(type.statusValues, item.id);
                if (status != null) {
                    resource.statusId = Integer.toString(status.id);
                }
            } else if ("DF_IMPORTANCE".equals(itemType)) {
                final TermTypeAttributeValue importance = findAttributeValue(type.importanceValues, item.id);
                if (importance != null) {
                    resource.importanceId = Integer.toString(importance.id);
                }
            }
        }
    }

    @Deprecated
    public ResourceCollection<TermSummaryResource> toResources(final List<? extends Term> domainObjects, final Integer start, final Integer limit) {
        throw new UnsupportedOperationException("Use TermSummaryResourceAssembler.toResource(String schema, Term[] terms, Integer start, Integer limit) instead.");
    }

    @Deprecated
    @Override
    public ResourceCollection<TermSummaryResource> toResources(final Term[] domainObjects, final Integer start, final Integer limit) {
        throw new UnsupportedOperationException("Use TermSummaryResourceAssembler.toResource(String schema, Term[] terms, Integer start, Integer limit) instead.");
    }

    /**
     * Pages through the array as TermResourceAssembler does: a null start means 0, a null limit
     * means getDefaultLimit(), the count is the whole array, and domainObjects must not be null.
     */
    public ResourceCollection<TermSummaryResource> toResources(final String schema, final Term[] domainObjects, Integer start, Integer limit) {
        if (start == null) {
            start = 0;
        }

        if (limit == null) {
            limit = getDefaultLimit();
        }

        final int count = domainObjects.length;
        final int pageSize = calculatePageSize(count, start, limit);
        final ResourceCollection<TermSummaryResource> collection = createResourceCollection(count, start.intValue(), limit.intValue(), pageSize);

        if (pageSize == 1) {
            // A single-item page converts the element at start.
            collection.addItem(toResource(schema, domainObjects[start.intValue()]));
        } else if (pageSize > 1) {
            final TermType[] types = service.getTermTypes(schema);
            final Map<Integer, TermType> mapTypes = new HashMap<>(types.length);

            for (final TermType type : types) {
                mapTypes.put(type.id, type);
            }

            // Converts indexes start to start + pageSize - 1, for example 0, 1 and 2 when start is
            // 0 and pageSize is 3.
            for (int i = start; i < (start.intValue() + pageSize); i++) {
                final TermType type = mapTypes.get(domainObjects[i].typeID);
                final TermSummaryResource resource = toResourceImpl(domainObjects[i], type);
                collection.addItem(resource);
            }
        }

        return collection;
    }

    protected String[] getCollectionAccepts() {
        return new String[] {
                "application/vnd.sas.business.data.term.summary+json"
        };
    }

    /**
     * Integer.MAX_VALUE serves as the limit when the caller gives none, which in effect means no
     * limit.
     */
    protected int getDefaultLimit() {
        return Integer.MAX_VALUE;
    }

    /**
     * Shared by the single and collection paths so both report a missing type the same way before
     * building the summary.
     */
    private TermSummaryResource toResourceImpl(final Term domainObject, final TermType type) {
        if (type == null) {
            throw new NotFoundException("Term type not found for term " + domainObject.id + ": " + domainObject.typeID);
        }

        final TermSummaryResource resource = new TermSummaryResource();
        initializeResource(resource, domainObject, type);

        return resource;
    }
}
