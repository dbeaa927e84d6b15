/*
 * Turns a business data term plus its term type into the full UI term resource. The summary
 * assembler fills the common fields first. This class then adds requirements, links, custom
 * attributes, associated items and the type's visible attributes, each read from the term's items
 * by context type or context id. Every term needs a term type: the single-object methods fetch it
 * on each call, while the collection methods fetch all types for the schema once and look each
 * term's type up by id. The overloads without a schema are deprecated and always throw.
 */
package com.ralnoro.svcs.dm.businessdata.ui.assembler;

import com.ralnoro.dm.common.rest.AbstractResourceAssembler;
import com.ralnoro.dm.common.rest.client.ResourceCollection;
import com.ralnoro.dm.common.rest.exception.NotFoundException;
import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataService;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItemAttribute;
import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttribute;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttributeValue;
import com.ralnoro.svcs.dm.businessdata.ui.model.AssociatedItem;
import com.ralnoro.svcs.dm.businessdata.ui.model.Attribute;
import com.ralnoro.svcs.dm.businessdata.ui.model.CustomAttribute;
import com.ralnoro.svcs.dm.businessdata.ui.model.Reference;
import com.ralnoro.svcs.dm.businessdata.ui.model.TermResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Assembler class to transform business data service terms into term objects used by the UI.
 * 
 */
public class TermResourceAssembler extends AbstractResourceAssembler<Term, TermResource> {

    /**
     * Source of term types for the schema-aware methods.
     */
    @Autowired
    private IBusinessDataService service;
    /**
     * Fills the summary fields that the full resource shares; it runs before the item processing
     * in this class.
     */
    @Autowired
    private TermSummaryResourceAssembler assembler;

    /**
     * Initialize a new instance of the {@link TermResourceAssembler} class.
     */
    public TermResourceAssembler() {
        super(TermResource.class);
    }

    /**
     * Throws because a term type cannot be looked up without a schema, so callers must use the
     * schema overload.
     */
    @Override
    @Deprecated
    public TermResource toResource(final Term domainObject) {
        throw new UnsupportedOperationException("Use TermResourceAssembler.toResource(String schema, Term entity) instead.");
    }

    /**
     * Makes one service call for the term's type, then builds the resource; a missing type ends in
     * NotFoundException from toResourceImpl.
     */
    public TermResource toResource(final String schema, final Term domainObject) {
        final TermType type = service.getTermType(schema, domainObject.typeID);

        return toResourceImpl(domainObject, type);
    }

    /**
     * Shared by the single and collection paths so both report a missing type the same way.
     */
    private TermResource toResourceImpl(final Term domainObject, final TermType type) {
        if (type == null) {
            throw new NotFoundException("Term type not found for term " + domainObject.id + ": " + domainObject.typeID);
        }

        final TermResource resource = new TermResource();
        initializeResource(resource, domainObject, type);

        return resource;
    }

    /**
     * Also used by TermRevisionResourceAssembler to fill a revision resource. The term's
     * requirements field is set first, so a DF_REQUIREMENTS item, if present, replaces it during
     * item processing.
     */
    public void initializeResource(final TermResource resource, final Term domainObject, final TermType type) {
        assembler.initializeResource(resource, domainObject, type);
        resource.requirements = domainObject.requirements;
        final TermItem[] items = domainObject.getItems();
        processTermItems(resource, items);
        processTypeAttributes(resource, items, type.attributes);
    }

    /**
     * Sorts items by context type into requirements, references, custom attributes or associated
     * items. Each list is created only when its first item arrives, so a term without such items
     * leaves that list untouched.
     */
    private void processTermItems(final TermResource resource, final TermItem[] items) {
        if (items == null) {
            return;
        }

        for (final TermItem item : items) {

            final String itemType = item.contextType;

            if ("DF_REQUIREMENTS".equals(itemType)) {
                // The last DF_REQUIREMENTS item wins, and an item with no ITEM_TEXT attribute sets
                // requirements to null.
                resource.requirements = getTextValue(item.getAttributes());
            } else if ("DF_LINKS".equals(itemType)) {
                if (resource.references == null) {
                    resource.references = new ArrayList<>();
                }

                resource.references.add(Reference.from(item));
            } else if ("DF_CUSTOM".equals(itemType)) {
                if (resource.customAttributes == null) {
                    resource.customAttributes = new ArrayList<>();
                }

                resource.customAttributes.add(CustomAttribute.from(item));
            } else {
                // Items of these four context types add nothing to the lists built here.
                final boolean isActualAttributeType = "DF_DESCRIPTION".equals(itemType) || "DF_STATUS".equals(itemType)
                        || "DF_IMPORTANCE".equals(itemType) || "DF_COMMON_ATTRIBUTES".equals(itemType);

                // Any context type not matched above counts as an associated item, so a new
                // context type lands here unless it is listed.
                if (!isActualAttributeType) {
                    // ok, it's an associated item type.
                    if (resource.associatedItems == null) {
                        resource.associatedItems = new ArrayList<>();
                    }

                    resource.associatedItems.add(AssociatedItem.from(item));
                }
            }
        }
    }

    /**
     * Builds one attribute per visible type attribute, in the type's order, with values looked up
     * among the term items.
     */
    private void processTypeAttributes(final TermResource resource, final TermItem[] items, final TermTypeAttribute[] typeAttributes) {
        // With no type attributes, the resource's attribute list is left as it was.
        if (typeAttributes.length == 0) {
            return;
        }

        // Sized for all type attributes, although hidden ones are skipped below.
        resource.attributes = new ArrayList<>(typeAttributes.length);

        for (final TermTypeAttribute typeAttribute : typeAttributes) {
            if (typeAttribute.isHidden == false) {
                final Attribute attribute = toAttribute(items, typeAttribute);

                resource.attributes.add(attribute);
            }
        }
    }

    /**
     * Method to create an attribute resource from the term type attribute meta-data and the items attribute value(s).
     * 
     * @param items
     *        The items to search for values.
     * @param typeAttribute
     *        The metadata which describes how to find the value, and specifies a label.
     * @return An new attribute resource encapsulating the found value.
     */
    public static Attribute toAttribute(final TermItem[] items, final TermTypeAttribute typeAttribute) {
        final Attribute attribute = new Attribute();

        attribute.label = typeAttribute.label;
        // An attribute with no matching item still gets a value, such as "false" or an empty
        // string, so the UI gets one entry per visible type attribute.
        attribute.value = getTypeAttributeValue(items, typeAttribute);

        return attribute;
    }

    /**
     * Finds the items whose context id equals the type attribute id and formats them by renderer.
     * Text, URL and date renderers take the first item's value, single select maps the first
     * item's id to a value label, multi select maps every found item, and boolean reads the first
     * item's value as a flag.
     */
    private static String getTypeAttributeValue(final TermItem[] items, final TermTypeAttribute typeAttribute) {
        final List<TermItem> foundItems = findAllItemsByContextId(items, typeAttribute.id);

        // If item not found, return "false" for a boolean, else an empty string
        if (foundItems.isEmpty()) {
            return "BOOLEAN".equals(typeAttribute.renderer) ? "false" : "";
        }

        if ("SINGLELINETEXT".equals(typeAttribute.renderer) || "MULTILINETEXT".equals(typeAttribute.renderer)
                || "RICHTEXT".equals(typeAttribute.renderer) || "URL".equals(typeAttribute.renderer)
                || "DATE".equals(typeAttribute.renderer)) {
            return getValueValue(foundItems.get(0).getAttributes(), null);
        }

        else if ("SINGLESELECTLIST".equals(typeAttribute.renderer)) {
            // The item id is the id of the chosen list value, so the label is looked up among the
            // type attribute's values.
            return findAttributeValue(typeAttribute.values, foundItems.get(0).id);
        }

        else if ("MULTISELECTLIST".equals(typeAttribute.renderer)) {
            // values into a json string
            final List<String> attrValueList = new ArrayList<String>();
            for (final TermItem foundItem : foundItems) {
                attrValueList.add(findAttributeValue(typeAttribute.values, foundItem.id));
            }
            // For example, two items whose ids map to the labels Red and Blue give the string
            // ["Red","Blue"]; an id with no label contributes "<value not found>".
            final JSONArray jsonArray = new JSONArray(attrValueList);
            return jsonArray.toString();
        }

        else if ("BOOLEAN".equals(typeAttribute.renderer)) {
            // Convert Y/y to "true", anything else to "false"
            final String valueAttributeValue = getValueValue(foundItems.get(0).getAttributes(), null);
            // For example, "Y" or "y" gives "true", while "N", "yes" or an empty value gives
            // "false".
            return "Y".equals(valueAttributeValue) || "y".equals(valueAttributeValue) ? "true" : "false";
        }

        // Reached for any renderer not listed above, so the UI shows a marker instead of a value.
        return "<unknown renderer type>";
    }

    /**
     * Returns an empty list for null items, which the caller treats as not found; the order
     * follows the items array.
     */
    private static List<TermItem> findAllItemsByContextId(final TermItem[] items, final int contextId) {
        final List<TermItem> foundItems = new ArrayList<>();

        if (items == null) {
            return foundItems;
        }

        for (final TermItem item : items) {
            if (item.contextID == contextId) {
                foundItems.add(item);
            }
        }

        return foundItems;
    }

    /**
     * Returns the value of the first VERSIONABLE_ITEM_VALUE attribute, or an empty string when
     * there is none.
     */
    private static String getValueValue(final TermItemAttribute[] attributes, final String name) {
        for (final TermItemAttribute attribute : attributes) {
            if ("VERSIONABLE_ITEM_VALUE".equals(attribute.name)) {
                return attribute.value;
            }
        }

        return "";
    }

    /**
     * Returns the value of the first ITEM_TEXT attribute, or null when there is none; the summary
     * assembler also uses it for descriptions.
     */
    public static String getTextValue(final TermItemAttribute[] attributes) {
        for (final TermItemAttribute attribute : attributes) {
            if ("ITEM_TEXT".equals(attribute.name)) {
                return attribute.value;
            }
        }

        return null;
    }

    /**
     * Maps a list value id to its label, returning "<value not found>" instead of null when no
     * value matches.
     */
    public static String findAttributeValue(final TermTypeAttributeValue[] values, final int id) {
        for (final TermTypeAttributeValue value : values) {
            if (value.id == id) {
                return value.label;
            }
        }

        return "<value not found>";
    }

    @Deprecated
    public ResourceCollection<TermResource> toResources(final List<? extends Term> domainObjects) {
        throw new UnsupportedOperationException("Use TermResourceAssembler.toResources(String schema, Term[] terms) instead.");
    }

    @Deprecated
    @Override
    public ResourceCollection<TermResource> toResources(final Term[] domainObjects) {
        throw new UnsupportedOperationException("Use TermResourceAssembler.toResources(String schema, Term[] terms) instead.");
    }

    /**
     * Treats null as an empty collection. A single term goes through toResource and its one type
     * lookup. Two or more terms fetch all term types for the schema once and match each term by
     * type id, so the service is called once per collection rather than once per term.
     */
    public ResourceCollection<TermResource> toResources(final String schema, final Term[] domainObjects) {
        final int nTerms = (domainObjects != null) ? domainObjects.length : 0;
        final ResourceCollection<TermResource> resources = createResourceCollection(nTerms);

        resources.setAccept(ResourceCollection.accepts(getCollectionAccepts()));

        if (nTerms == 1) {
            resources.addItem(toResource(schema, domainObjects[0]));
        } else if (nTerms > 1) {
            final TermType[] types = service.getTermTypes(schema);
            final Map<Integer, TermType> mapTypes = new HashMap<>(types.length);

            for (final TermType type : types) {
                // If two types share an id, the later one replaces the earlier one in the map.
                mapTypes.put(type.id, type);
            }

            for (final Term term : domainObjects) {
                // A term whose type id is not among the schema's types gets null here and fails
                // with NotFoundException, which stops the whole collection.
                final TermType type = mapTypes.get(term.typeID);
                final TermResource resource = toResourceImpl(term, type);
                resources.addItem(resource);
            }
        }

        return resources;
    }

    @Deprecated
    public ResourceCollection<TermResource> toResources(final List<? extends Term> domainObjects, final Integer start, final Integer limit) {
        throw new UnsupportedOperationException("Use TermResourceAssembler.toResources(String schema, Term[] terms, Integer start, Integer limit) instead.");
    }

    @Deprecated
    @Override
    public ResourceCollection<TermResource> toResources(final Term[] domainObjects, final Integer start, final Integer limit) {
        throw new UnsupportedOperationException("Use TermResourceAssembler.toResources(String schema, Term[] terms, Integer start, Integer limit) instead.");
    }

    /**
     * Builds one page of the array starting at index start. A null start means 0 and a null limit
     * means getDefaultLimit(). The page size comes from calculatePageSize and the total count from
     * the full array, and domainObjects must not be null in this overload.
     */
    public ResourceCollection<TermResource> toResources(final String schema, final Term[] domainObjects, Integer start, Integer limit) {
        if (start == null) {
            start = 0;
        }

        if (limit == null) {
            limit = getDefaultLimit();
        }

        final int count = domainObjects.length;
        final int pageSize = calculatePageSize(count, start, limit);
        final ResourceCollection<TermResource> collection = createResourceCollection(count, start.intValue(), limit.intValue(), pageSize);

        // A single-item page uses the element at start, not at index 0.
        if (pageSize == 1) {
            collection.addItem(toResource(schema, domainObjects[start.intValue()]));
        } else if (pageSize > 1) {
            final TermType[] types = service.getTermTypes(schema);
            final Map<Integer, TermType> mapTypes = new HashMap<>(types.length);

            for (final TermType type : types) {
                mapTypes.put(type.id, type);
            }

            // Covers indexes start to start + pageSize - 1; for example, start 4 and pageSize 3
            // converts elements 4, 5 and 6, so the page must fit inside the array.
            for (int i = start; i < (start.intValue() + pageSize); i++) {
                final TermType type = mapTypes.get(domainObjects[i].typeID);
                final TermResource resource = toResourceImpl(domainObjects[i], type);
                collection.addItem(resource);
            }
        }

        return collection;
    }

    /**
     * Media type set as the accepted type of the unpaged collection.
     */
    protected String[] getCollectionAccepts() {
        return new String[] {
                "application/vnd.sas.business.data.term+json"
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
