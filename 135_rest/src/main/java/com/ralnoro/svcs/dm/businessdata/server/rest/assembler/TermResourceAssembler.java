/*
 * Builds the full term resource: it resolves the term's type, lets SummaryTermResourceAssembler
 * fill the summary fields and self and children links, then adds tags, notes, contacts and
 * related-term links. The term's items are walked twice: once by context type to override
 * description, requirements, status and importance and to collect references, custom attributes
 * and other associated items, and once per visible type attribute to render a value from the items
 * whose contextID equals that attribute's id. Batches load all term types once into a map and
 * label the collection with the full term media types.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest.assembler;

import com.ralnoro.dm.common.rest.AbstractResourceAssembler;
import com.ralnoro.dm.common.rest.LinkMapper;
import com.ralnoro.dm.common.rest.ResourceCollection;
import com.ralnoro.dm.common.web.exception.NotFoundException;
import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataService;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItemAttribute;
import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttribute;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttributeValue;
import com.ralnoro.svcs.dm.businessdata.server.rest.model.AssociatedItem;
import com.ralnoro.svcs.dm.businessdata.server.rest.model.Attribute;
import com.ralnoro.svcs.dm.businessdata.server.rest.model.Reference;
import com.ralnoro.svcs.dm.businessdata.server.rest.model.TermResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class TermResourceAssembler extends AbstractResourceAssembler<Term, TermResource>
{
    @Autowired
    private IBusinessDataService _service;

    /**
     * Supplies initializeResource, so summary and full term resources share the same base fields
     * and links.
     */
    @Autowired
    private SummaryTermResourceAssembler _assembler;

    @Autowired
    @Qualifier("termLinks")
    private LinkMapper _termLinks;

    public TermResourceAssembler()
    {
        super(TermResource.class);
    }

    @Override
    public TermResource toResource(Term entity)
    {
        TermType type = _service.getTermType(entity.typeID);
        return toResourceImpl(entity, type);
    }

    private TermResource toResourceImpl(Term entity, TermType type)
    {
        // The type is required below for status, importance and attribute rendering, so a missing
        // one fails here.
        if (type == null)
        {
            throw new NotFoundException("Term type not found for term " + entity.id + ": " + entity.typeID);
        }

        TermResource resource = new TermResource();
        _assembler.initializeResource(resource, entity, type);

        resource.add(_termLinks.getLink("tags", "getTermTags", entity.id));
        resource.add(_termLinks.getLink("notes", "getTermNotes", entity.id));
        resource.add(_termLinks.getLink("contacts", "getTermContacts", entity.id));
        resource.add(_termLinks.getLink("relatedTerms", "getRelatedTermsForTerm", entity.id));

        TermItem[] items = entity.getItems();
        // The two passes write separate fields of the resource, so neither overwrites what the
        // other sets.
        processTermItems(resource, items, type);
        processTypeAttributes(resource, items, type.attributes);

        return resource;
    }

    private void processTermItems(TermResource resource, TermItem[] items, TermType type)
    {
        for (TermItem item : items)
        {
            String itemType = item.contextType;
            // Replaces the description copied by initializeResource with the item's ITEM_TEXT, or
            // with null when the item has none; requirements work the same way.
            if ("DF_DESCRIPTION".equals(itemType))
            {
                resource.description = getTextValue(item.getAttributes());
            }
            else if ("DF_REQUIREMENTS".equals(itemType))
            {
                resource.requirements = getTextValue(item.getAttributes());
            }
            else if ("DF_STATUS".equals(itemType))
            {
                // The item's id is matched against the type's status values; a miss yields "<value
                // not found>" rather than null.
                resource.status = findAttributeValue(type.statusValues, item.id);
            }
            else if ("DF_IMPORTANCE".equals(itemType))
            {
                resource.importance = findAttributeValue(type.importanceValues, item.id);
            }
            else if ("DF_LINKS".equals(itemType))
            {
                // Lists are created on first use, so a term with no items of this kind leaves
                // references, customAttributes or associatedItems null rather than empty.
                if (resource.references == null)
                {
                    resource.references = new ArrayList<Reference>();
                }

                resource.references.add(Reference.from(item));
            }
            else if ("DF_CUSTOM".equals(itemType))
            {
                if (resource.customAttributes == null)
                {
                    resource.customAttributes = new ArrayList<Attribute>();
                }

                resource.customAttributes.add(convertCustomAttribute(item));
            }
            else if (!"DF_COMMON_ATTRIBUTES".equals(itemType))
            {
                if (resource.associatedItems == null)
                {
                    resource.associatedItems = new ArrayList<AssociatedItem>();
                }

                resource.associatedItems.add(AssociatedItem.from(item));
            }
        }
    }

    private void processTypeAttributes(TermResource resource, TermItem[] items, TermTypeAttribute[] typeAttributes)
    {
        // Leave the attribute list unset when the type defines no attributes.
        if (typeAttributes.length == 0)
        {
            return;
        }

        // Capacity counts hidden attributes too; they are skipped, so a type whose attributes are
        // all hidden yields an empty, non-null list.
        resource.attributes = new ArrayList<Attribute>(typeAttributes.length);

        for (TermTypeAttribute typeAttribute : typeAttributes)
        {
            if (!typeAttribute.isHidden)
            {
                Attribute attribute = new Attribute();
                attribute.label = typeAttribute.label;
                attribute.value = getTypeAttributeValue(items, typeAttribute);
                resource.attributes.add(attribute);
            }
        }
    }

    /**
     * Chooses the rendering by renderer: text renderers use the first matching item's stored
     * value, single select the first item's label, multi select every matching item's label joined
     * by ", ", and boolean maps "Y" or "y" to "yes" and all else to "no". For example, matching
     * items with ids 3 and 5 whose labels are Red and Blue render as "Red, Blue".
     */
    private String getTypeAttributeValue(TermItem[] items, TermTypeAttribute typeAttribute)
    {
        List<TermItem> foundItems = findAllItemsByContextId(items, typeAttribute.id);

        // No items for this attribute: use the default value.
        if (foundItems.isEmpty())
        {
            // With no matching items a boolean defaults to "no" and every other renderer, even an
            // unknown one, to an empty string.
            return "BOOLEAN".equals(typeAttribute.renderer) ? "no" : "";
        }
        else if ("SINGLELINETEXT".equals(typeAttribute.renderer) ||
                 "MULTILINETEXT".equals(typeAttribute.renderer))
        {
            return getValueValue(foundItems.get(0).getAttributes(), null);
        }
        else if ("SINGLESELECTLIST".equals(typeAttribute.renderer))
        {
            return findAttributeValue(typeAttribute.values, foundItems.get(0).id);
        }
        else if ("MULTISELECTLIST".equals(typeAttribute.renderer))
        {
            StringBuilder builder = new StringBuilder();
            String separator = "";

            for (TermItem foundItem : foundItems)
            {
                builder.append(separator).append(findAttributeValue(typeAttribute.values, foundItem.id));
                separator = ", ";
            }

            return builder.toString();
        }
        else if ("BOOLEAN".equals(typeAttribute.renderer))
        {
            String valueAttributeValue = getValueValue(foundItems.get(0).getAttributes(), null);
            return "Y".equals(valueAttributeValue) || "y".equals(valueAttributeValue) ? "yes" : "no";
        }
        else
        {
            // Reached only by an unrecognised renderer that has at least one matching item.
            return "<unknown renderer type>";
        }
    }

    /**
     * Keeps the items' order, which decides which item single-value renderers use and the order of
     * multi-select labels.
     */
    private static List<TermItem> findAllItemsByContextId(TermItem[] items, int contextId)
    {
        List<TermItem> foundItems = new ArrayList<TermItem>();
        for (TermItem item : items)
        {
            if (item.contextID == contextId)
            {
                foundItems.add(item);
            }
        }

        return foundItems;
    }

    /**
     * Returns the first VERSIONABLE_ITEM_VALUE attribute's value, or an empty string when there is
     * none.
     */
    private static String getValueValue(TermItemAttribute[] attributes, String name)
    {
        for (TermItemAttribute attribute : attributes)
        {
            if ("VERSIONABLE_ITEM_VALUE".equals(attribute.name))
            {
                return attribute.value;
            }
        }

        return "";
    }

    /**
     * Unlike getValueValue, returns null when no ITEM_TEXT attribute exists, which clears
     * description or requirements.
     */
    private String getTextValue(TermItemAttribute[] attributes)
    {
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
     * Returns the label itself, with "<value not found>" for an unmatched id, whereas the summary
     * assembler's lookup returns null.
     */
    private String findAttributeValue(TermTypeAttributeValue[] values, int id)
    {
        for (TermTypeAttributeValue value : values)
        {
            if (value.id == id)
            {
                return value.label;
            }
        }

        return "<value not found>";
    }

    /**
     * Reads the label from LABEL and the value from VERSIONABLE_ITEM_VALUE; if either name repeats
     * the last one wins, and a missing one stays null.
     */
    private Attribute convertCustomAttribute(TermItem item)
    {
        Attribute attribute = new Attribute();
        for (TermItemAttribute itemAttribute : item.getAttributes())
        {
            if ("LABEL".equals(itemAttribute.name))
            {
                attribute.label = itemAttribute.value;
            }
            else if ("VERSIONABLE_ITEM_VALUE".equals(itemAttribute.name))
            {
                attribute.value = itemAttribute.value;
            }
        }

        return attribute;
    }

    public ResourceCollection<TermResource> toResources(List<? extends Term> terms)
    {
        Term[] array = terms != null ? terms.toArray(new Term[terms.size()]) : null;
        return toResources(array);
    }

    /**
     * Overridden so that the term types are fetched only once
     * when converting more than one term.
     */
    @Override
    public ResourceCollection<TermResource> toResources(Term[] terms)
    {
        int nTerms = terms != null ? terms.length : 0;
        ResourceCollection<TermResource> resources =
            createResourceCollection(nTerms);

        // Sets on the collection the same pair of media types that getCollectionAccepts returns.
        resources.setAccept(ResourceCollection.accepts(
            "application/vnd.sas.businessdata.term+json",
            "application/vnd.sas.businessdata.term+xml"));

        // One term fetches only its own type through toResource; several fetch all types once, and
        // a term whose type is absent raises NotFoundException and stops the batch.
        if (nTerms == 1)
        {
            resources.addItem(toResource(terms[0]));
        }
        else if (nTerms > 1)
        {
            TermType[] types = _service.getTermTypes();
            Map<Integer, TermType> mapTypes = new HashMap<Integer, TermType>(types.length);

            for (TermType type : types)
            {
                mapTypes.put(type.id, type);
            }

            for (Term term : terms)
            {
                TermType type = mapTypes.get(term.typeID);
                TermResource resource = toResourceImpl(term, type);
                resources.addItem(resource);
            }
        }

        return resources;
    }

    protected String[] getCollectionAccepts()
    {
        return new String[] {
                "application/vnd.sas.businessdata.term+json",
                "application/vnd.sas.businessdata.term+xml"
        };
    }
}
