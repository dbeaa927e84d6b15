package com.ralnoro.svcs.dm.businessdata.ui.assembler;

import com.ralnoro.dm.common.rest.AbstractResourceAssembler;
import com.ralnoro.dm.common.rest.client.ResourceCollection;
import com.ralnoro.dm.common.web.exception.NotFoundException;
import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataService;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.ui.model.TermRelationshipSummaryResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * <p>
 * Implementation of the ResourceAssembler to convert a Term object to a {@link TermRelationshipSummaryResource}
 * instance.
 * </p>
 *
 */
public class TermRelationshipSummaryResourceAssembler extends AbstractResourceAssembler<Term, TermRelationshipSummaryResource> {

	@Autowired
	private IBusinessDataService service;

	/**
	 * Constructor.
	 */
	public TermRelationshipSummaryResourceAssembler() {
		super(TermRelationshipSummaryResource.class);
	}

	/**
	 * Without a schema the term type cannot be resolved, so this form always throws; use
	 * toResource(schema, entity).
	 */
	@Override
	@Deprecated
    public TermRelationshipSummaryResource toResource(Term entity) {
        throw new UnsupportedOperationException("Use TermRelationshipSummaryResourceAssembler.toResource(String schema, Term entity) instead.");
    }

	/**
	 * Converts a single term, looking up its term type in the given schema.
	 */
	public TermRelationshipSummaryResource toResource(String schema, Term entity) {
		// TODO:
		// 	Don't perform dynamic queries for types in single term scenario, caching will take care of this.
		// 	So, will probably remove the following line when we cache.
		TermType type = service.getTermType(schema, entity.typeID);
		// Looks up only this term's type; a null result makes toResourceImpl throw
		// NotFoundException.
		return toResourceImpl(entity, type);
	}

	private TermRelationshipSummaryResource toResourceImpl(Term entity, TermType type) {
		// A term whose type cannot be resolved fails the whole conversion instead of producing a
		// resource without a typeName.
		if (type == null) {
			throw new NotFoundException("Term type not found for term " + entity.id + ": " + entity.typeID);
		}
		TermRelationshipSummaryResource tr = new TermRelationshipSummaryResource();
		initializeResource(tr, entity, type);
		return tr;
	}

	@Deprecated
	public ResourceCollection<TermRelationshipSummaryResource> toResources(List<? extends Term> terms) {
        throw new UnsupportedOperationException("Use TermRelationshipSummaryResourceAssembler.toResources(String schema, Term[] terms) instead.");
	}

	@Override
	@Deprecated
	public ResourceCollection<TermRelationshipSummaryResource> toResources(Term[] terms) {
        throw new UnsupportedOperationException("Use TermRelationshipSummaryResourceAssembler.toResources(String schema, Term[] terms) instead.");
    }

	/**
	 * Converts the given terms, resolving their term types in the given schema.
	 */
	public ResourceCollection<TermRelationshipSummaryResource> toResources(final String schema, final Term[] terms) {
		// A null array is treated as empty and yields an empty collection with no service calls.
		int nTerms = terms != null ? terms.length : 0;
		ResourceCollection<TermRelationshipSummaryResource> resources = createResourceCollection(nTerms);
		// One term needs only its own type lookup. For two or more, all types in the schema are
		// fetched once and matched by id, rather than one call per term.
		if (nTerms == 1) {
			resources.addItem(toResource(schema, terms[0]));
		} else if (nTerms > 1) {
			// TODO: For now, any failures on get results in the entire request to fail.  We could consider making it
			//  more robust by handling failed individual resource requests and return NOT_FOUND or FORBIDDEN response codes
			//  on failures.
			TermType[] types = service.getTermTypes(schema);
			Map<Integer, TermType> mapTypes = new HashMap<>(types.length);
			for (TermType type : types) {
				// If several types share an id, the last one returned wins.
				mapTypes.put(type.id, type);
			}

			for (Term term : terms) {
				TermType type = mapTypes.get(term.typeID);
				TermRelationshipSummaryResource resource = toResourceImpl(term, type);
				resources.addItem(resource);
			}
		}	
		return resources;
	}

	@Deprecated
	public ResourceCollection<TermRelationshipSummaryResource> toResources(List<? extends Term> terms, Integer start, Integer limit) {
        throw new UnsupportedOperationException("Use TermRelationshipSummaryResourceAssembler.toResources(String schema, Term[] terms, Integer start, Integer limit) instead.");
	}

	@Override
	@Deprecated
	public ResourceCollection<TermRelationshipSummaryResource> toResources(Term[] terms, Integer start, Integer limit) {
        throw new UnsupportedOperationException("Use TermRelationshipSummaryResourceAssembler.toResources(String schema, Term[] terms, Integer start, Integer limit) instead.");
	}

	/**
	 * Converts one page of the given terms, resolving their term types in the given schema.
	 */
    public ResourceCollection<TermRelationshipSummaryResource> toResources(final String schema, final Term[] terms, Integer start, Integer limit) {
        // A missing start means the first term. A missing limit falls back to getDefaultLimit,
        // Integer.MAX_VALUE, so it imposes no cap.
        if (start == null) {
            start = 0;
        }
        if (limit == null) {
            limit = getDefaultLimit();
        }

        // Unlike the two-argument form, terms must be non-null here.
        int count = terms.length;
        int pageSize = calculatePageSize(count, start, limit);

        ResourceCollection<TermRelationshipSummaryResource> collection =
                createResourceCollection(count, start.intValue(), limit.intValue(), pageSize);

        // Same split as the unpaged form: a single-item page does one type lookup, larger pages
        // fetch all schema types once.
        if (pageSize == 1) {
            collection.addItem(toResource(schema, terms[start.intValue()]));
        } else if (pageSize > 1) {
			// TODO: For now, any failures on get results in the entire request to fail.  We could consider making it
			//  more robust by handling failed individual resource requests and return NOT_FOUND or FORBIDDEN response codes
			//  on failures.
			TermType[] types = service.getTermTypes(schema);
			Map<Integer, TermType> mapTypes = new HashMap<>(types.length);
			for (TermType type : types) {
				mapTypes.put(type.id, type);
			}

			// Reads terms[start] through terms[start + pageSize - 1]; for example, start 4 with
			// pageSize 3 converts indexes 4, 5 and 6. pageSize must not reach past the end of the
			// array.
			for (int i = start; i < start.intValue() + pageSize; i++) {
				TermType type = mapTypes.get(terms[i].typeID);
				TermRelationshipSummaryResource resource = toResourceImpl(terms[i], type);
                collection.addItem(resource);
            }
        }
        return collection;
    }

	private void initializeResource(final TermRelationshipSummaryResource tr, final Term term, final TermType type) {
		tr.id = String.valueOf(term.id);
		tr.name = term.name;
		tr.typeId = String.valueOf(term.typeID);
		tr.typeName = type.name;
		tr.label = term.label;
		tr.isLocked =  term.isLocked;
		tr.isDraft = term.isDraft;
		// Pending-delete terms are reported as "deleting"; all others as "normal".
		tr.state = term.isPendingDelete ? "deleting" : "normal";
		tr.workflowInstanceId = term.workflowInstanceID;
        // A parentID of 0 means no parent and is rendered as null.
        tr.parentId = (term.parentID != 0) ? Integer.toString(term.parentID) : null;
	}

	@Override
	protected String[] getCollectionAccepts() {
		return new String[] { "application/vnd.sas.business.data.term.relationship.summary+json" };
	}

	@Override
	protected int getDefaultLimit() {
		// No default cap on collection size.
		return Integer.MAX_VALUE;
	}
}
