/*
 * Converts a Term and its TermType into a TermResource for reporting. toResource copies the
 * identity and audit fields. processTermItems then routes each item by contextType into a single
 * field, a reference, a custom attribute or an associated item. processTypeAttributes builds one
 * label/value Attribute for each visible type attribute, formatting the value by its renderer.
 * Option ids missing from a value list show as "<value not found>".
 */
package com.ralnoro.svcs.dm.businessdata.report.server.assembler;

import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItemAttribute;
import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttribute;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttributeValue;
import com.ralnoro.svcs.dm.businessdata.report.server.model.AssociatedItem;
import com.ralnoro.svcs.dm.businessdata.report.server.model.Attribute;
import com.ralnoro.svcs.dm.businessdata.report.server.model.Reference;
import com.ralnoro.svcs.dm.businessdata.report.server.model.TermResource;

import java.util.ArrayList;
import java.util.List;

public class TermResourceAssembler
{
    public TermResource toResource(TermType termType, Term term)
    {
        final TermResource resource = new TermResource();

        resource.id = Integer.toString(term.id);
        // A parentID of 0 means the term has no parent, so parentId becomes null instead of "0".
        resource.parentId = (term.parentID != 0) ? Integer.toString(term.parentID) : null;
        resource.typeId = Integer.toString(term.typeID);
        resource.type = termType.name;
        resource.name = term.name;
        // Converting version to a String first makes + append '.' as text rather than add its
        // character code to a number. For example, version 3 and minorVersion 2 give "3.2".
        resource.revision = String.valueOf(term.version) + '.' + term.minorVersion;

        resource.modifiedByName = term.modifiedByName;
        resource.modifiedTimeStamp = term.modifiedDate;
        resource.createdByName = term.createdByName;
        resource.createdTimeStamp = term.createdDate;

        TermItem[] termItems = term.getItems();
        // Both passes read the same item array: the first fills the item-derived fields, and the
        // second resolves values for the type's declared attributes.
        processTermItems(resource, termType, termItems);
        processTypeAttributes(resource, termType, termItems);

        return resource;
    }

    private void processTermItems(TermResource resource, TermType termType, TermItem[] termItems)
    {
        // With no items, the item-derived fields stay unset. processTypeAttributes still runs and
        // reports every attribute as unset.
        if (termItems == null)
            return;

        for (TermItem item : termItems)
        {
            final String itemType = item.contextType;

            // For single-valued kinds such as description or status, a later item of the same kind
            // overwrites an earlier one. The list fields are created lazily and stay null when no
            // matching item exists.
            if ("DF_DESCRIPTION".equals(itemType))
            {
                resource.description = getTextValue(item.getAttributes());

            }
            else if ("DF_STATUS".equals(itemType))
            {
                // The status label is found by matching the item's id, not its contextID, against
                // the type's status values.
                resource.status = findAttributeValue(termType.statusValues, item.id);

            }
            else if ("DF_IMPORTANCE".equals(itemType))
            {
                resource.importance = findAttributeValue(termType.importanceValues, item.id);

            }
            else if ("DF_REQUIREMENTS".equals(itemType))
            {
                resource.requirements = getTextValue(item.getAttributes());

            }
            else if ("DF_LINKS".equals(itemType))
            {
                if (resource.references == null)
                    resource.references = new ArrayList<>();
                resource.references.add(Reference.from(item));

            }
            else if ("DF_CUSTOM".equals(itemType))
            {
                if (resource.customAttributes == null)
                    resource.customAttributes = new ArrayList<>();
                resource.customAttributes.add(convertCustomAttribute(item));

            }
            else if ("DF_COMMON_ATTRIBUTES".equals(itemType))
            {
                // common attributes are not reported
                continue;

            }
            else
            {
                // Any contextType not named above, including unexpected ones, is reported as an
                // associated item.
                if (resource.associatedItems == null)
                    resource.associatedItems = new ArrayList<>();
                resource.associatedItems.add(AssociatedItem.from(item));
            }
        }
    }

    private void processTypeAttributes(TermResource resource, TermType termType, TermItem[] termItems)
    {
        final TermTypeAttribute[] termTypeAttributes = termType.attributes;
        // A type with no attributes leaves resource.attributes null rather than an empty list.
        if (termTypeAttributes.length == 0)
            return;

        // The capacity also counts hidden attributes, so the list may end up shorter than this
        // size.
        resource.attributes = new ArrayList<>(termTypeAttributes.length);
        for (TermTypeAttribute attribute : termTypeAttributes)
        {
            if (attribute.isHidden)
                continue;

            Attribute a = new Attribute();
            a.label = attribute.label;
            a.value = getTypeAttributeValue(termItems, attribute);
            resource.attributes.add(a);
        }
    }

    /**
     * Text, URL and date renderers take the first matching item's stored value. A single-select
     * maps the first item's id to its label. A multi-select joins the labels of all matching
     * items, so ids labelled "Red" and "Blue" give "Red, Blue". An unrecognized renderer yields a
     * placeholder.
     */
    private String getTypeAttributeValue(TermItem[] termItems, TermTypeAttribute termTypeAttribute)
    {
        // When no item matches, an unset BOOLEAN reports "false", as a set one reports "true" or
        // "false".
        List<TermItem> itemList = findAllItemsByContextId(termItems, termTypeAttribute.id);
        if (itemList.isEmpty())
        {
            // value was not set
            return "BOOLEAN".equals(termTypeAttribute.renderer) ? "false" : "";
        }

        if ("SINGLELINETEXT".equals(termTypeAttribute.renderer) ||
                "MULTILINETEXT".equals(termTypeAttribute.renderer) ||
                "RICHTEXT".equals(termTypeAttribute.renderer) ||
                "URL".equals(termTypeAttribute.renderer) ||
                "DATE".equals(termTypeAttribute.renderer))
        {
            return getValueValue(itemList.get(0).getAttributes(), null);

        }
        else if ("SINGLESELECTLIST".equals(termTypeAttribute.renderer))
        {
            return findAttributeValue(termTypeAttribute.values, itemList.get(0).id);

        }
        else if ("MULTISELECTLIST".equals(termTypeAttribute.renderer))
        {
            StringBuilder sb = new StringBuilder();
            String delimiter = "";
            for (TermItem item : itemList)
            {
                sb.append(delimiter).append(findAttributeValue(termTypeAttribute.values, item.id));
                delimiter = ", ";
            }
            return sb.toString();
        }
        else if ("BOOLEAN".equals(termTypeAttribute.renderer))
        {
            final String value = getValueValue(itemList.get(0).getAttributes(), null);
            // Only "Y" or "y" count as true; any other stored value, including the "" returned
            // when none is found, reports "false".
            return ("Y".equals(value) || "y".equals(value)) ? "true" : "false";
        }

        // else. Unknown renderer
        return "<unknown renderer type>";
    }

    private static List<TermItem> findAllItemsByContextId(TermItem[] items, int contextId)
    {
        List<TermItem> itemList = new ArrayList<>();
        if (items == null)
            return itemList;
        for (TermItem item : items)
        {
            // Items belong to a type attribute when their contextID equals that attribute's id,
            // and several items can match one multi-select attribute.
            if (item.contextID == contextId)
            {
                itemList.add(item);
            }
        }
        return itemList;
    }

    /**
     * Returns the first VERSIONABLE_ITEM_VALUE attribute's value, or "" when none exists, so text
     * attributes without a value print empty.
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
     * Unlike getValueValue, a missing ITEM_TEXT yields null, which leaves description or
     * requirements unset.
     */
    public static String getTextValue(TermItemAttribute[] attributes)
    {
        for (TermItemAttribute attr : attributes)
        {
            if ("ITEM_TEXT".equals(attr.name))
                return attr.value;
        }
        return null;
    }

    /**
     * Linear search by id. A missing id gives the visible placeholder "<value not found>" rather
     * than null, so the report still shows something.
     */
    public static String findAttributeValue(TermTypeAttributeValue[] values, int attributeID)
    {
        for (TermTypeAttributeValue value : values)
        {
            if (value.id == attributeID)
                return value.label;
        }
        return "<value not found>";
    }

    /**
     * The label comes from LABEL and the value from VERSIONABLE_ITEM_VALUE; if either name
     * repeats, its last occurrence wins.
     */
    private Attribute convertCustomAttribute(TermItem termItem)
    {
        final Attribute result = new Attribute();
        for (TermItemAttribute attribute : termItem.getAttributes())
        {
            if ("LABEL".equals(attribute.name))
            {
                result.label = attribute.value;
                continue;
            }

            if ("VERSIONABLE_ITEM_VALUE".equals(attribute.name))
            {
                result.value = attribute.value;
                continue;
            }
        }
        return result;
    }
}
