/*
 * Turns terms into summary resources, resolving each term's type to get the type name and the
 * labels for the term's status and importance codes. A single term fetches its own type, while a
 * batch fetches every type once and looks each one up by id. The public initializeResource is also
 * used by other assemblers, and its flag leaves out the term links when the caller builds a
 * revision. Term items with certain context types are applied last and override the description,
 * status and importance.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest2.assembler;

import com.ralnoro.dm.common.rest.AbstractResourceAssembler;
import com.ralnoro.dm.common.rest.LinkMapper;
import com.ralnoro.dm.common.rest.client.ResourceCollection;
import com.ralnoro.dm.common.rest.exception.NotFoundException;
import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataService;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;
import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttributeValue;
import com.ralnoro.svcs.dm.businessdata.server.rest2.model.TermSummaryResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class TermSummaryResourceAssembler extends
        AbstractResourceAssembler<Term, TermSummaryResource>
{
    private final static String DEFAULT_SCHEMA = null;

    @Autowired
    private IBusinessDataService _service;

    @Autowired
    @Qualifier("termLinks")
    private LinkMapper _termLinks;

    @Autowired
    @Qualifier("typeLinks")
    private LinkMapper _typeLinks;

    public TermSummaryResourceAssembler()
    {
        super(TermSummaryResource.class);
    }

    @Override
    public TermSummaryResource toResource(Term entity)
    {
        TermType type = _service.getTermType(DEFAULT_SCHEMA, entity.typeID);

        return toResourceImpl(entity, type);
    }

    private TermSummaryResource toResourceImpl(Term entity, TermType type)
    {
        if (type == null)
        {
            throw new NotFoundException("Term type not found for term " + entity.id + ": " + entity.typeID);
        }

        TermSummaryResource resource = new TermSummaryResource();

        initializeResource(resource, entity, type);

        return resource;
    }

    public ResourceCollection<TermSummaryResource> toResources(List<? extends Term> terms)
    {
        // A null list becomes a null array, which toResources(Term[]) treats as zero terms, so the
        // result is an empty collection.
        Term[] array = (terms != null) ? terms.toArray(new Term[terms.size()]) : null;

        return toResources(array);
    }

    @Override
    public ResourceCollection<TermSummaryResource> toResources(Term[] terms)
    {
        int nTerms = (terms != null) ? terms.length : 0;

        ResourceCollection<TermSummaryResource> resources = createResourceCollection(nTerms);

        // A single term fetches just its own type instead of loading the whole type list.
        if (nTerms == 1)
        {
            resources.addItem(toResource(terms[0]));
        }
        else if (nTerms > 1)
        {
            // One service call serves the whole batch. For example, 50 terms cost one getTermTypes
            // call rather than 50 getTermType calls.
            TermType[] types = _service.getTermTypes(DEFAULT_SCHEMA);
            Map<Integer, TermType> mapTypes = new HashMap<Integer, TermType>(types.length);
            for (TermType type : types)
            {
                // If two types share an id, the later one in the array replaces the earlier one.
                mapTypes.put(type.id, type);
            }

            for (Term term : terms)
            {
                // A typeID that is not in the map yields null here, and toResourceImpl then
                // throws, so no collection is returned.
                TermType type = mapTypes.get(term.typeID);
                TermSummaryResource resource = toResourceImpl(term, type);

                resources.addItem(resource);
            }
        }

        return resources;
    }

    private TermTypeAttributeValue findAttributeValue(TermTypeAttributeValue[] values, int id)
    {
        // Returns the first value whose id matches, or null when none matches. Every element must
        // be non-null.
        for (TermTypeAttributeValue value : values)
        {
            if (value.id == id)
            {
                return value;
            }
        }

        return null;
    }

    public void initializeResource(TermSummaryResource resource, Term term, TermType type)
    {
        initializeResource(resource, term, type, false);
    }

    public void initializeResource(TermSummaryResource resource, Term term, TermType type, boolean isRevision)
    {
        // The term holds numeric codes for status and importance, which are matched against the
        // value lists of its type.
        TermTypeAttributeValue status = findAttributeValue(type.statusValues, term.status);
        TermTypeAttributeValue importance = findAttributeValue(type.importanceValues, term.importance);

        resource.id = Integer.toString(term.id);
        // A parentID of 0 means there is no parent. It is shown as null, and no parent link is
        // added.
        resource.parentId = ((term.parentID != 0) ? Integer.toString(term.parentID) : null);
        resource.revision = term.version + "." + term.minorVersion;
        resource.typeId = Integer.toString(term.typeID);
        resource.type = type.name;
        resource.name = term.name;
        resource.state = ((term.isPendingDelete) ? "deleting" : "normal");
        resource.description = term.description;
        // Codes with no match get a placeholder label instead of making the request fail.
        resource.status = ((status != null) ? status.label : "<status not found>");
        resource.importance = ((importance != null) ? importance.label : "<importance not found>");
        resource.modifiedBy = term.modifiedByID;
        resource.modifiedTimeStamp = term.modifiedDate;
        resource.lockedBy = term.lockedByID;
        resource.lockedTimeStamp = term.lockedDate;

        // Revision callers pass true and add their own links, so the term's own links are left
        // out.
        if (!isRevision)
        {
            resource.add(_termLinks.getLink("self", "getTerm", term.id));
            resource.add(_typeLinks.getLink("type", "getType", term.typeID));
            if (term.parentID != 0)
            {
                resource.add(_termLinks.getLink("parent", "getTerm", term.parentID));
            }
            resource.add(_termLinks.getLink("children", "getTermChildren", term.id, null, null));
        }

        // Items are processed after the fields above, so they override description, status and
        // importance.
        TermItem[] items = term.getItems();
        processTermItems(resource, items, type);
    }

    private void processTermItems(TermSummaryResource resource, TermItem[] items, TermType type)
    {
        if (items == null)
        {
            return;
        }

        // When several items share a context type, the last one wins. Items of any other context
        // type are ignored.
        for (TermItem item : items)
        {
            String itemType = item.contextType;
            if ("DF_DESCRIPTION".equals(itemType))
            {
                resource.description = TermResourceAssembler.getTextValue(item.getAttributes());
            }
            else if ("DF_STATUS".equals(itemType))
            {
                // The status comes from the item's id, looked up in the type's status values,
                // instead of from term.status.
                resource.status = TermResourceAssembler.findAttributeValue(type.statusValues, item.id);
            }
            else if ("DF_IMPORTANCE".equals(itemType))
            {
                resource.importance = TermResourceAssembler.findAttributeValue(type.importanceValues, item.id);
            }
        }
    }

    protected String[] getCollectionAccepts()
    {
        return new String[] { "application/vnd.sas.business.data.term.summary+json",
                "application/vnd.sas.business.data.term.summary+xml" };
    }
}
