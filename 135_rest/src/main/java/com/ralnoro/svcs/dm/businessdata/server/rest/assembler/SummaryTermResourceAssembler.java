/*
 * Builds summary REST resources for terms, resolving each term's type through the business data
 * service to name the type and turn numeric status and importance codes into labels. A single term
 * fetches only its own type; several terms fetch every type once into a map keyed by id and look
 * each term's type up there. initializeResource holds the field copying and the self and children
 * links, and TermResourceAssembler reuses it to fill its fuller term resources.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest.assembler;

import com.ralnoro.dm.common.rest.AbstractResourceAssembler;
import com.ralnoro.dm.common.rest.LinkMapper;
import com.ralnoro.dm.common.rest.ResourceCollection;
import com.ralnoro.dm.common.web.exception.NotFoundException;
import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataService;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttributeValue;
import com.ralnoro.svcs.dm.businessdata.server.rest.model.SummaryTermResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class SummaryTermResourceAssembler extends AbstractResourceAssembler<Term, SummaryTermResource>
{
    @Autowired
    private IBusinessDataService _service;

    @Autowired
    @Qualifier("termLinks")
    private LinkMapper _termLinks;

    public SummaryTermResourceAssembler()
    {
        super(SummaryTermResource.class);
    }

    @Override
    public SummaryTermResource toResource(Term entity)
    {
        TermType type = _service.getTermType(entity.typeID);
        return toResourceImpl(entity, type);
    }

    private SummaryTermResource toResourceImpl(Term entity, TermType type)
    {
        // A missing type is reported as NotFoundException naming both ids, e.g. "Term type not
        // found for term 12: 7".
        if (type == null)
        {
            throw new NotFoundException("Term type not found for term " + entity.id + ": " + entity.typeID);
        }

        SummaryTermResource resource = new SummaryTermResource();
        initializeResource(resource, entity, type);
        return resource;
    }

    public ResourceCollection<SummaryTermResource> toResources(List<? extends Term> terms)
    {
        // A null list becomes a null array, which toResources(Term[]) counts as zero terms and
        // answers with an empty collection.
        Term[] array = terms != null ? terms.toArray(new Term[terms.size()]) : null;
        return toResources(array);
    }

    /**
     * Overridden so that the term types are fetched only once
     * when converting more than one term.
     */
    @Override
    public ResourceCollection<SummaryTermResource> toResources(Term[] terms)
    {
        int nTerms = terms != null ? terms.length : 0;
        ResourceCollection<SummaryTermResource> resources =
            createResourceCollection(nTerms);

        // One term goes through toResource, so only that term's type is fetched instead of every
        // type.
        if (nTerms == 1)
        {
            resources.addItem(toResource(terms[0]));
        }
        else if (nTerms > 1)
        {
            TermType[] types = _service.getTermTypes();
            // A later type with the same id replaces an earlier one; a term whose typeID has no
            // entry gets null, and toResourceImpl then throws NotFoundException, stopping the
            // whole batch.
            Map<Integer, TermType> mapTypes = new HashMap<Integer, TermType>(types.length);

            for (TermType type : types)
            {
                mapTypes.put(type.id, type);
            }

            for (Term term : terms)
            {
                TermType type = mapTypes.get(term.typeID);
                SummaryTermResource resource = toResourceImpl(term, type);
                resources.addItem(resource);
            }
        }

        return resources;
    }

    /**
     * Linear search for the first value with a matching id; null when none matches, which
     * initializeResource turns into a placeholder label.
     */
    private TermTypeAttributeValue findAttributeValue(TermTypeAttributeValue[] values, int id)
    {
        for (TermTypeAttributeValue value : values)
        {
            if (value.id == id)
            {
                return value;
            }
        }

        return null;
    }

    public void initializeResource(SummaryTermResource resource, Term term, TermType type)
    {
        TermTypeAttributeValue status = findAttributeValue(type.statusValues, term.status);
        TermTypeAttributeValue importance = findAttributeValue(type.importanceValues, term.importance);

        resource.id = term.id;
        resource.resourceId = term.resourceID;
        resource.parentId = term.parentID;
        resource.versionId = term.versionID;
        // Joins major and minor numbers with a dot, e.g. version 2 and minorVersion 5 give "2.5".
        resource.version = term.version + "." + term.minorVersion;
        resource.name = term.name;
        resource.type = type.name;
        resource.description = term.description;
        resource.requirements = term.requirements;
        // Unknown status or importance codes do not fail; the resource shows placeholder text
        // instead of a label.
        resource.status = status != null ? status.label : "<status not found>";
        resource.importance = importance != null ? importance.label : "<importance not found>";
        resource.updatedBy = term.modifiedByID;
        resource.updatedDate = term.modifiedDate;
        resource.lockedBy = term.lockedByID;
        resource.lockedDate = term.lockedDate;
        resource.relatedTermLabel = term.label;

        resource.add(_termLinks.getLink("self", "getTerm", term.id));
        resource.add(_termLinks.getLink("children", "getTermChildren", term.id));
    }

    protected String[] getCollectionAccepts()
    {
        return new String[] {
                "application/vnd.sas.businessdata.term.summary+json",
                "application/vnd.sas.businessdata.term.summary+xml"
        };
    }
}
