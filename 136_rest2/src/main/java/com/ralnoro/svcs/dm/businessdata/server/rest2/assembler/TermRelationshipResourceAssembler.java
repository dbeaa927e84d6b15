package com.ralnoro.svcs.dm.businessdata.server.rest2.assembler;

import com.ralnoro.dm.common.rest.AbstractResourceAssembler;
import com.ralnoro.dm.common.rest.client.ResourceCollection;
import com.ralnoro.dm.common.web.exception.NotFoundException;
import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataService;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.server.rest2.model.TermRelationshipResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * An assembler to convert a DI {@link Term} to a term relationship.
 * 
 */
public class TermRelationshipResourceAssembler extends AbstractResourceAssembler<Term, TermRelationshipResource>
{
  /** The default schema. */
  private static final String DEFAULT_SCHEMA = null;

  @Autowired
  private IBusinessDataService _service;

  @Autowired
  private TermSummaryResourceAssembler _assembler;

  /**
   * Constructor requires the resource class with which to initialize the superclass.
   */
  public TermRelationshipResourceAssembler()
  {
    super(TermRelationshipResource.class);
  }

  /**
   * Convert a Term to a term relationship.
   * 
   * @param domainObject the term to convert.
   * @return the term relationship that is created.
   */
  @Override
  public TermRelationshipResource toResource(Term domainObject)
  {
    // Each call makes one type lookup; toResources avoids this for batches by fetching all types
    // once.
    TermType termType = _service.getTermType(DEFAULT_SCHEMA, domainObject.typeID);
    return toResourceImpl(domainObject, termType);
  }

  /**
   * Convert a Term to a term relationship.
   * 
   * @param domainObject the term to convert.
   * @param termType the term type.
   * @return the term relationship that is created.
   */
  private TermRelationshipResource toResourceImpl(Term domainObject, TermType termType)
  {
    // A null type means the term's typeID matched no known type. The call fails instead of
    // building a resource without type data.
    if (termType == null)
    {
      throw new NotFoundException("Term type not found for term " + domainObject.id + ": " + domainObject.typeID);
    }

    TermRelationshipResource resource = new TermRelationshipResource();
    initializeResource(resource, domainObject, termType);
    return resource;
  }

  /**
   * Convert a list of terms to a collection of resources.
   * 
   * @param terms the terms to convert.
   * @return the resource collection.
   */
  public ResourceCollection<TermRelationshipResource> toResources(List<? extends Term> terms)
  {
    // A null list becomes a null array, which toResources treats as zero items, giving an empty
    // collection.
    Term[] arTerms = (terms != null) ? terms.toArray(new Term[terms.size()]) : null;
    return toResources(arTerms);
  }

  /** @inheritDoc */
  @Override
  public ResourceCollection<TermRelationshipResource> toResources(Term[] domainObjects)
  {
    // Convert the domain objects to resources.
    int nDomainObjects = (domainObjects != null) ? domainObjects.length : 0;
    ResourceCollection<TermRelationshipResource> resources = createResourceCollection(nDomainObjects);

    // If there is a single domain object, convert it to a resource.
    if (nDomainObjects == 1)
    {
      // A single term needs only one type lookup, which is cheaper than loading every type.
      resources.addItem(toResource(domainObjects[0]));
    }
    // Otherwise, convert all of the domain objects to resources.
    else if (nDomainObjects > 1)
    {
      // Get the term types.
      TermType[] arTermTypes = _service.getTermTypes(DEFAULT_SCHEMA);
      // For several terms, all types are fetched once and indexed by id, so 50 terms cost one
      // service call instead of 50.
      Map<Integer, TermType> mapTermTypes = new HashMap<Integer, TermType>(arTermTypes.length);
      for (TermType termType : arTermTypes)
      {
        mapTermTypes.put(termType.id, termType);
      }

      // Convert the domain objects to resources.
      for (Term domainObject : domainObjects)
      {
        // A typeID missing from the map yields null, so toResourceImpl throws and the whole
        // collection fails.
        TermType termType = mapTermTypes.get(domainObject.typeID);
        TermRelationshipResource termResource = toResourceImpl(domainObject, termType);
        resources.addItem(termResource);
      }
    }

    return resources;
  }

  /**
   * Initialize a resource from a domain object and its type.
   * 
   * @param resource the resource to initialize.
   * @param domainObject the term that holds the values.
   * @param termType the term type of the term.
   */
  public void initializeResource(TermRelationshipResource resource, Term domainObject, TermType termType)
  {
    // Full resources are built with isAbbreviated false.
    initializeResource(resource, domainObject, termType, false);
  }

  /**
   * Pull values out of a revision of a domain object and populate a response object with those values. The
   * "self" link is removed.
   * 
   * @param resource the resource object to update.
   * @param revision the revised domain object.
   * @param termType the term type.
   * @param isAbbreviated indicates whether the resource is built for a revision.
   */
  public void initializeResource(TermRelationshipResource resource, Term revision, TermType termType,
      boolean isAbbreviated)
  {
    // The summary assembler fills the shared fields and links first. Its self link must then be
    // removed, so this step has to follow it.
    _assembler.initializeResource(resource, revision, termType, isAbbreviated);
    resource.remove(resource.getLink("self"));
    resource.label = revision.label;
  }

  protected String[] getCollectionAccepts()
  {
    return new String[] {"application/vnd.sas.business.data.term.relationship+json",
        "application/vnd.sas.business.data.term.relationship+xml"};
  }
}
