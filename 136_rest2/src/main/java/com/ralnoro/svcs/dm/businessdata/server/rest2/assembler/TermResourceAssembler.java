package com.ralnoro.svcs.dm.businessdata.server.rest2.assembler;

import com.ralnoro.dm.common.rest.AbstractResourceAssembler;
import com.ralnoro.dm.common.rest.LinkMapper;
import com.ralnoro.dm.common.rest.client.ResourceCollection;
import com.ralnoro.dm.common.rest.exception.NotFoundException;
import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataService;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItemAttribute;
import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttribute;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttributeValue;
import com.ralnoro.svcs.dm.businessdata.server.rest2.model.AssociatedItem;
import com.ralnoro.svcs.dm.businessdata.server.rest2.model.Attribute;
import com.ralnoro.svcs.dm.businessdata.server.rest2.model.Reference;
import com.ralnoro.svcs.dm.businessdata.server.rest2.model.TermResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * An assembler to convert a DI {@link Term} to a term.
 * 
 */
public class TermResourceAssembler extends AbstractResourceAssembler<Term, TermResource>
{
  /** The default schema. */
  private static final String DEFAULT_SCHEMA = null;

  @Autowired
  private IBusinessDataService _service;

  @Autowired
  private TermSummaryResourceAssembler _assembler;

  @Autowired
  @Qualifier("termLinks")
  private LinkMapper _termLinks;

  /**
   * Constructor requires the resource class with which to initialize the superclass.
   */
  public TermResourceAssembler()
  {
    super(TermResource.class);
  }

  /**
   * Convert a Term to a term.
   * 
   * @param domainObject the term to convert.
   * @return the term that is created.
   */
  @Override
  public TermResource toResource(Term domainObject)
  {
    // Each call makes one type lookup; toResources avoids this for batches by fetching all types
    // once.
    TermType termType = _service.getTermType(DEFAULT_SCHEMA, domainObject.typeID);
    return toResourceImpl(domainObject, termType);
  }

  /**
   * Convert a Term to a term.
   * 
   * @param domainObject the term to convert.
   * @param termType the term type.
   * @return the term that is created.
   */
  private TermResource toResourceImpl(Term domainObject, TermType termType)
  {
    // A null type means the term's typeID matched no known type. The call fails instead of
    // building a resource without type data.
    if (termType == null)
    {
      throw new NotFoundException("Term type not found for term " + domainObject.id + ": " + domainObject.typeID);
    }

    TermResource term = new TermResource();
    initializeResource(term, domainObject, termType);
    return term;
  }

  /**
   * Initialize a resource from a domain object and its type.
   * 
   * @param resource the resource to initialize.
   * @param domainObject the term that holds the values.
   * @param termType the term type of the term.
   */
  public void initializeResource(TermResource resource, Term domainObject, TermType termType)
  {
    initializeResource(resource, domainObject, termType, false);
  }

  /**
   * Pull values out of a revision of a domain object and populate a response object with those values.
   * 
   * @param resource the resource object to update.
   * @param revision the revised domain object.
   * @param termType the term type.
   * @param isAbbreviated indicates whether the resource is built for a revision; if true, no links are added.
   */
  public void initializeResource(TermResource resource, Term revision, TermType termType, boolean isAbbreviated)
  {
    // The summary assembler runs first so the fields set below overwrite anything it filled.
    _assembler.initializeResource(resource, revision, termType, isAbbreviated);
    resource.resourceId = revision.resourceID;
    // processTermItems runs later, so a DF_REQUIREMENTS item replaces this value.
    resource.requirements = revision.requirements;

    // initialize links
    if (!isAbbreviated)
    {
      resource.add(_termLinks.getLink("alternate", "getTermSummary", revision.id));
      resource.add(_termLinks.getLink("update", "updateTerm", revision.id, null, null, null, null));
      resource.add(_termLinks.getLink("delete", "deleteTerm", revision.id, null, null));
      resource.add(_termLinks.getLink("name", "getTermName", revision.id));
      // Rename and reparent links pass an empty string as the second argument, where other links
      // pass null.
      resource.add(_termLinks.getLink("rename", "setTermName", revision.id, "", null));
      resource.add(_termLinks.getLink("parentId", "getTermParentId", revision.id));
      resource.add(_termLinks.getLink("reparent", "setTermParentId", revision.id, "", null));
      resource.add(_termLinks.getLink("status", "getTermStatus", revision.id));
      resource.add(_termLinks.getLink("updateStatus", "setTermStatus", revision.id, null));
      resource.add(_termLinks.getLink("state", "getTermState", revision.id));

      // abortDelete is offered only while a delete is pending. workflowInstanceID must then be
      // non-null, because its hashCode is sent as a decimal string; a hash of -12 is sent as
      // "-12".
      if (revision.isPendingDelete)
      {
        resource.add(_termLinks.getLink("abortDelete", "setTermState", revision.id, "normal", Integer
            .toString(revision.workflowInstanceID.hashCode()), null));
      }

      resource.add(_termLinks.getLink("revisions", "getTermRevisions", revision.id, null, null));
      resource.add(_termLinks.getLink("drafts", "getTermDrafts", revision.id, null, null));
      resource.add(_termLinks.getLink("tags", "getTermTags", revision.id, null, null));
      resource.add(_termLinks.getLink("comments", "getTermComments", revision.id, null, null));
      resource.add(_termLinks.getLink("contacts", "getTermContacts", revision.id, null, null));
      resource.add(_termLinks.getLink("relatedTerms", "getRelatedTermsForTerm", revision.id, null, null));
    }

    // Set the term item fields.
    TermItem[] termItems = revision.getItems();
    // getItems may return null; both processing steps tolerate a null array.
    processTermItems(resource, termItems, termType);

    // Set the type attributes.
    processTypeAttributes(resource, termItems, termType.attributes);
  }

  /**
   * Process the term items.
   * 
   * @param term the term resource object to populate.
   * @param termItems the term items.
   * @param termType the term type.
   */
  private void processTermItems(TermResource term, TermItem[] termItems, TermType termType)
  {
    // With no items, the references, custom attribute and associated item lists stay null.
    if (termItems == null)
    {
      return;
    }

    for (TermItem termItem : termItems)
    {
      String type = termItem.contextType;
      // If several DF_REQUIREMENTS items exist, the last one wins. Its text is null when it has no
      // ITEM_TEXT attribute.
      if ("DF_REQUIREMENTS".equals(type))
      {
        term.requirements = getTextValue(termItem.getAttributes());
      }
      else if ("DF_LINKS".equals(type))
      {
        // Lists are created lazily, so a term without such items keeps null rather than an empty
        // list.
        if (term.references == null)
        {
          term.references = new ArrayList<Reference>();
        }
        term.references.add(Reference.from(termItem));
      }
      else if ("DF_CUSTOM".equals(type))
      {
        if (term.customAttributes == null)
        {
          term.customAttributes = new ArrayList<Attribute>();
        }
        term.customAttributes.add(convertCustomAttribute(termItem));
      }
      // attributes that are returned in summary lists
      else if ("DF_DESCRIPTION".equals(type) || "DF_STATUS".equals(type)
          || "DF_IMPORTANCE".equals(type) || "DF_COMMON_ATTRIBUTES".equals(type))
      {
        // skip
      }
      // otherwise
      else
      {
        // add as an associated item
        if (term.associatedItems == null)
        {
          term.associatedItems = new ArrayList<AssociatedItem>();
        }
        // Any context type not named above, including null, becomes an associated item.
        term.associatedItems.add(AssociatedItem.from(termItem));
      }
    }
  }

  /**
   * Process the type attributes.
   * 
   * @param term the term resource object to populate.
   * @param termItems the term items.
   * @param typeAttributes the type attributes.
   */
  private void processTypeAttributes(TermResource term, TermItem[] termItems, TermTypeAttribute[] typeAttributes)
  {
    // If there are no attributes, then there is nothing more to do.
    if (typeAttributes.length == 0)
    {
      // termType.attributes must be non-null. An empty array leaves term.attributes null.
      return;
    }

    // Process each type attribute.
    term.attributes = new ArrayList<Attribute>(typeAttributes.length);
    for (TermTypeAttribute typeAttribute : typeAttributes)
    {
      // Hidden attributes are left out. If every attribute is hidden, the list is empty but not
      // null.
      if (!typeAttribute.isHidden)
      {
        Attribute attribute = new Attribute();
        attribute.label = typeAttribute.label;
        attribute.value = getTypeAttributeValue(termItems, typeAttribute);
        term.attributes.add(attribute);
      }
    }
  }

  /**
   * Get the value of an attribute.
   * 
   * @param termItems the term items.
   * @param typeAttribute the type attribute to process.
   * @return the value of the attribute.
   */
  private String getTypeAttributeValue(TermItem[] termItems, TermTypeAttribute typeAttribute)
  {
    // Find all of the items that match the attribute ID.
    List<TermItem> items = findAllItemsByContextId(termItems, typeAttribute.id);

    // If there are no items, then there is nothing to process.
    if (items.isEmpty())
    {
      // With no matching item, BOOLEAN gives "false", as a present item gives "true" or "false".
      // Every other renderer gives "". Text, URL, date, single-select and boolean renderers read
      // only the first matching item.
      return ("BOOLEAN".equals(typeAttribute.renderer)) ? "false" : "";
    }

    // Depending on the renderer type, attempt to locate the attribute value(s).
    if ("SINGLELINETEXT".equals(typeAttribute.renderer) || "MULTILINETEXT".equals(typeAttribute.renderer)
        || "RICHTEXT".equals(typeAttribute.renderer) || "URL".equals(typeAttribute.renderer)
        || "DATE".equals(typeAttribute.renderer))
    {
      // Get the value of the 'VERSIONABLE_ITEM_VALUE' attribute.
      return getValueValue(items.get(0).getAttributes(), null);
    }
    else if ("SINGLESELECTLIST".equals(typeAttribute.renderer))
    {
      // Get the first value that matches the ID in the type attribute.
      return findAttributeValue(typeAttribute.values, items.get(0).id);
    }
    else if ("MULTISELECTLIST".equals(typeAttribute.renderer))
    {
      // Labels are joined in item order; matching items labelled Red and Blue give "Red, Blue". An
      // item id with no value contributes "<value not found>".
      StringBuilder builder = new StringBuilder();
      String separator = "";
      for (TermItem item : items)
      {
        // Get the value that matches the ID in the type attribute.
        String val = findAttributeValue(typeAttribute.values, item.id);

        // Append the value to the string.
        builder.append(separator).append(val);
        // The separator is set only after the first append, so the result never starts with ", ".
        separator = ", ";
      }

      return builder.toString();
    }
    else if ("BOOLEAN".equals(typeAttribute.renderer))
    {
      // Get the value of the 'VERSIONABLE_ITEM_VALUE' attribute.
      String val = getValueValue(items.get(0).getAttributes(), null);

      // "Y" or "y" means true, anything else false.
      return ("Y".equals(val) || "y".equals(val)) ? "true" : "false";
    }

    // An unrecognised renderer yields this placeholder text instead of an exception.
    return "<unknown renderer type>";
  }

  /**
   * Find all items that contain the specified context ID.
   * 
   * @param termItems the term items to search for the context ID.
   * @param contextId the context ID to search for.
   * @return the matching items.
   */
  private static List<TermItem> findAllItemsByContextId(TermItem[] termItems, int contextId)
  {
    // Search through the term items for any whose context ID matches.
    List<TermItem> items = new ArrayList<TermItem>();
    // Null items give an empty list, so the caller falls back to the renderer's default.
    if (termItems == null)
    {
      return items;
    }
    for (TermItem item : termItems)
    {
      // Items match on contextID. The item's own id is used later to pick a select-list value.
      if (item.contextID == contextId)
      {
        items.add(item);
      }
    }

    return items;
  }

  /**
   * Get the value of an attribute in a collection.
   * 
   * @param attributes the collection of attributes to process.
   * @param defaultValue not used.
   * @return the "VERSIONABLE_ITEM_VALUE" element of the collection, or an empty string if it is missing.
   */
  private static String getValueValue(TermItemAttribute[] attributes, String defaultValue)
  {
    // The first VERSIONABLE_ITEM_VALUE wins; its value may itself be null. attributes must be
    // non-null.
    for (TermItemAttribute attribute : attributes)
    {
      if ("VERSIONABLE_ITEM_VALUE".equals(attribute.name))
      {
        return attribute.value;
      }
    }

    // A missing value gives "", unlike getTextValue, which gives null.
    return "";
  }

  /**
   * Get the text value of a TermItem.
   * 
   * @param attributes the term item attributes that correspond to the attributes of a <code>TermItem</code> object.
   * @return the <code>ITEM_TEXT</code> attribute of the <code>TermItem</code> object.
   */
  public static String getTextValue(TermItemAttribute[] attributes)
  {
    // The first ITEM_TEXT wins; attributes must be non-null.
    for (TermItemAttribute attribute : attributes)
    {
      if ("ITEM_TEXT".equals(attribute.name))
      {
        return attribute.value;
      }
    }

    return null;
  }

  /**
   * Find the value of a type attribute that matches the given ID.
   * 
   * @param values the attribute values to search.
   * @param id the ID to search for.
   * @return the label of the value whose ID matches the given ID or "<value not found>" if the ID is not found.
   */
  public static String findAttributeValue(TermTypeAttributeValue[] values, int id)
  {
    // The first value whose id matches supplies the label, so duplicate ids after it are never
    // seen.
    for (TermTypeAttributeValue value : values)
    {
      if (value.id == id)
      {
        return value.label;
      }
    }

    // This placeholder appears in the response text itself.
    return "<value not found>";
  }

  /**
   * Convert a term item to an attribute.
   * 
   * @param item the term item to convert.
   * @return the attribute.
   */
  private Attribute convertCustomAttribute(TermItem item)
  {
    // Label and value stay null when absent; a repeated LABEL or VERSIONABLE_ITEM_VALUE overwrites
    // the earlier one.
    Attribute attribute = new Attribute();
    for (TermItemAttribute itemAttr : item.getAttributes())
    {
      if ("LABEL".equals(itemAttr.name))
      {
        attribute.label = itemAttr.value;
      }
      else if ("VERSIONABLE_ITEM_VALUE".equals(itemAttr.name))
      {
        attribute.value = itemAttr.value;
      }
    }
    return attribute;
  }

  /**
   * Convert a list of terms to a collection of resources.
   * 
   * @param terms the terms to convert.
   * @return the resource collection.
   */
  public ResourceCollection<TermResource> toResources(List<? extends Term> terms)
  {
    // A null list becomes a null array, which toResources treats as zero items, giving an empty
    // collection.
    Term[] arTerms = (terms != null) ? terms.toArray(new Term[terms.size()]) : null;
    return toResources(arTerms);
  }

  /** @inheritDoc */
  @Override
  public ResourceCollection<TermResource> toResources(Term[] domainObjects)
  {
    // Convert the domain objects to resources.
    int nDomainObjects = (domainObjects != null) ? domainObjects.length : 0;
    ResourceCollection<TermResource> resources = createResourceCollection(nDomainObjects);
    // The collection advertises the same media types as getCollectionAccepts, for the empty case
    // too.
    resources.setAccept(ResourceCollection.accepts(getCollectionAccepts()));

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
      // For several terms, all types are fetched once and indexed by id, so n terms cost one
      // service call rather than n.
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
        TermResource termResource = toResourceImpl(domainObject, termType);
        resources.addItem(termResource);
      }
    }

    return resources;
  }

  /**
   * These JSON and XML types are also applied to every collection built above.
   */
  protected String[] getCollectionAccepts()
  {
    return new String[] {"application/vnd.sas.business.data.term+json", "application/vnd.sas.business.data.term+xml"};
  }
}
