package com.ralnoro.svcs.content.search.impl;

import com.ralnoro.services.information.AssociationPathComponent;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.util.XMLUtil;

import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * A class for converting complex search FilterComponents to strings suitable
 * for XML Search. Because some complex FilterCompontents may have one or more
 * AssociationPathComponents nested within an aggregated FilterComponent, it is
 * necessary to restructure a FilterComponent by creating copies and splitting
 * off unsupported components.
 */
public class FilterComponentUtil
{

    /**
     * Initial capacity for the buffers used to build search strings.
     */
    private static final int STRINGBUFFER_INIT = 64;
    /**
     * Sentinel returned instead of a filter when a relation can't be expressed. Callers detect it
     * with equals, so it must never be produced as real filter text.
     */
    private static final String FILTERCOMPONENT_UNSUPPORTED = "FILTER UNSUPPORTED";

    /**
     * Splits a FilterComponent at the given address so that element and
     * association paths can be represented as separate XML searches.
     *
     * @param nextComponent FilterComponent to split
     * @param address dot separated address of the problematic component, as
     *            reported by {@link #checkComponent(FilterComponent, List, String)}
     * @return an array of two FilterComponents. Component 0 contains the
     *         original FilterComponent with the problematic component replaced
     *         by its element-only copy. Component 1 contains a copy of the
     *         original FilterComponent with the problematic component replaced
     *         by its association-only copy.
     */
    @SuppressWarnings("unchecked")
    public static FilterComponent[] fixComponent(FilterComponent nextComponent, String address)
    {
        // Index 0 holds the element-only variant and index 1 the association-only variant.
        FilterComponent[] result = new FilterComponent[2];
        // The second tree is built as a full copy so that the association-only variant can be
        // edited without touching the caller's component. The caller's component becomes
        // result[0].
        FilterComponent newComponent = copyComponent(nextComponent);

        //drill down into the original and clone FilterComponent trees
        // to find the parent of the problematic component

        StringTokenizer st = new StringTokenizer(address, ".");
        FilterComponent componentToFix1 = null;
        FilterComponent componentToFix2 = null;

        List<FilterComponent> listToFix1 = nextComponent.getSubcomponentList();
        List<FilterComponent> listToFix2 = newComponent.getSubcomponentList();

        // The first token is this component's own address. For "0.2.1" the walk skips "0", takes
        // subcomponent 2 of the root, then subcomponent 1 of that.
        st.nextToken(); //burn the first entry - that's us!

        // After the loop this is the index of the problem component inside its parent's list.
        int addressToFix = 0;
        while (st.hasMoreTokens())
        {
            String nextAddressElement = st.nextToken();
            // A token that isn't a number throws NumberFormatException. An index outside the list
            // throws from get.
            addressToFix = Integer.valueOf(nextAddressElement).intValue();
            componentToFix1 = listToFix1.get(addressToFix);
            // The copy is walked with the same indices, which relies on copyComponent keeping
            // subcomponents in their original order.
            componentToFix2 = listToFix2.get(addressToFix);

            // Descends only while more tokens follow, so both lists end as the parent's list, not
            // the problem component's own.
            if (st.hasMoreTokens())
            {
                listToFix1 = componentToFix1.getSubcomponentList();
                listToFix2 = componentToFix2.getSubcomponentList();
            }

        }

        //copy componentToFix1 (the original) with mixed Association and Element pieces
        // to two new components, one with all of the Associations and the other with
        // all of the Elements
        //We now have two new components to return

        if (componentToFix1 == null)
        {
            // The address held only the root token, so the root itself is split into two fresh
            // copies and the caller's component is not returned.
            result[0] = noAssociationCopy(nextComponent);
            result[1] = noElementCopy(nextComponent);

        }
        else
        {
            // Element-only at 0 goes into the caller's tree, association-only at 1 goes into the
            // copy.
            FilterComponent[] fixedComponents = splitComponent(componentToFix1);

            //replace this in the parent's list with element-only filter
            // and replace this in the parent's new copy's list with association-only filter

            listToFix1.remove(addressToFix);
            // Re-inserting at the removed index keeps the positions of the siblings unchanged.
            listToFix1.add(addressToFix, fixedComponents[0]);

            listToFix2.remove(addressToFix);
            listToFix2.add(addressToFix, fixedComponents[1]);

            result[0] = nextComponent;
            result[1] = newComponent;
        }

        return result;

    }

    /**
     * Recursively check a FilterComponent object graph to determine if there
     * is a problem in any level of processing.
     *
     * @param component FilterComponent to check
     * @param problems List<String> containing each level of the FilterComponent
     *            object graph where problems were found. Commonly this would be
     *            passed in as an empty list.
     * @param address dot separated address of the component being checked
     * @return a boolean value indicating whether a problem was found processing.
     *
     * A problem will be reported if an aggregated FilterComponent contains a mixed
     * set of Element and Association paths.
     */

    @SuppressWarnings("unchecked")
    public static boolean checkComponent(FilterComponent component, List<String> problems, String address)
    {
        // Recursively flags aggregated components that mix keyed subcomponents with their own
        // association paths.
        boolean result = false;

        // Only aggregation 1 is flagged, which getAttributeFilter joins with " or". Any other
        // aggregation joins with " and".
        if (component.getAggregation() == 1 &&
            FilterComponentUtil.containsComponents(component) &&
            component.containsAssociationPathComponents())
        {
            result = true;
            problems.add(address);
        }

        // now recurse down a level

        if (component.containsComponents())
        {
            // The position among the subcomponents becomes the next address segment, the same
            // index fixComponent passes to get.
            int subaddress = 0;
            Iterator it = component.getComponents();
            while (it.hasNext())
            {
                FilterComponent nextComponent = (FilterComponent) it.next();

                // || short-circuits, so once a problem is found no further components are visited.
                // One call therefore adds at most one address to problems.
                result = result || checkComponent(nextComponent, problems, address + "." + subaddress);

                subaddress++;
            }

        }

        return result;
    }

    /**
     * Check a FilterComponent to see if it has attached FilterComponents with a key.
     *
     * @param component FilterComponent
     * @return <code>boolean</code> indicating whether the component has attached FilterComponents with a key.
     */
    @SuppressWarnings("unchecked")
    private static boolean containsComponents(FilterComponent component)
    {
        // A null or empty subcomponent list gives false. Subcomponents with a null or empty key
        // don't count.
        boolean result = false;
        List<FilterComponent> sublist = component.getSubcomponentList();
        if (sublist != null && sublist.size() > 0)
        {
            for (FilterComponent subcomponent : sublist)
            {
                if (subcomponent.getKey() != null && subcomponent.getKey().length() > 0)
                {
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * Split a FilterComponent that contains a mixed set of element and association paths into
     * two copies, one with the Association paths stripped off and the other with the Element
     * paths stripped off.
     *
     * @param component The FilterComponent to split
     * @return FilterComponent[] with an Element copy in position 0 and an Association copy in
     *  position 1.
     */
    public static FilterComponent[] splitComponent(FilterComponent component)
    {

        FilterComponent[] result = new FilterComponent[2];

        // Both halves are built from the same source, so the split never alters the component
        // passed in.
        result[0] = noAssociationCopy(component);
        result[1] = noElementCopy(component);

        return result;

    }

    /**
     * Create a partial copy of a FilterComponent discarding its own AssociationPathComponents.
     *
     * @param filterComponent FilterComponent
     * @return a new FilterComponent with the structure of the source component except
     * there are no AssociationPathComponents at the top level
     */
    @SuppressWarnings("unchecked")
    public static FilterComponent noAssociationCopy(FilterComponent filterComponent)
    {
        // Key, relation, value and aggregation are carried over. Only this level's association
        // paths are dropped.
        FilterComponent newComponent = new FilterComponent(filterComponent.getKey(), filterComponent.getRelation(), filterComponent.getValue());
        newComponent.setAggregation(filterComponent.getAggregation());

        Iterator componentIterator = filterComponent.getComponents();
        while (componentIterator.hasNext())
        {
            FilterComponent nextComponent = (FilterComponent) componentIterator.next();
            // Subcomponents are copied in full, so association paths nested below this level
            // survive.
            newComponent.addComponent(copyComponent(nextComponent));
        }

        return newComponent;

    }

    /**
     * Create a partial copy of a FilterComponent discarding any Element attributes.
     *
     * @param filterComponent FilterComponent
     * @return a new empty FilterComponent with the aggregation of the source component and
     * copies of its AssociationPathComponents. The key/relation/value attributes and the
     * sub components of the source FilterComponent are ignored.
     */
    @SuppressWarnings("unchecked")
    public static FilterComponent noElementCopy(FilterComponent filterComponent)
    {
        // The key stays null, so getAssociationFilter joins these association paths with " OR ".
        FilterComponent newComponent = new FilterComponent();
        newComponent.setAggregation(filterComponent.getAggregation());

        Iterator associationIterator = filterComponent.getAssociationPathComponents();
        while (associationIterator.hasNext())
        {
            AssociationPathComponent nextComponent = (AssociationPathComponent) associationIterator.next();
            newComponent.addAssociationPathComponent(copyAssociationPath(nextComponent));
        }

        return newComponent;

    }

    /**
     * Create a copy of a FilterComponent
     *
     * @param filterComponent FilterComponent
     * @return a new copy of the specified FilterComponent
     */
    @SuppressWarnings("unchecked")
    public static FilterComponent copyComponent(FilterComponent filterComponent)
    {
        // Deep copy: subcomponents and association paths are copied recursively, so the result
        // shares no component objects with the source.
        FilterComponent newComponent = new FilterComponent(filterComponent.getKey(), filterComponent.getRelation(), filterComponent.getValue());
        newComponent.setAggregation(filterComponent.getAggregation());

        Iterator componentIterator = filterComponent.getComponents();
        while (componentIterator.hasNext())
        {
            FilterComponent nextComponent = (FilterComponent) componentIterator.next();
            newComponent.addComponent(copyComponent(nextComponent));
        }

        Iterator associationIterator = filterComponent.getAssociationPathComponents();
        while (associationIterator.hasNext())
        {
            AssociationPathComponent nextComponent = (AssociationPathComponent) associationIterator.next();
            newComponent.addAssociationPathComponent(copyAssociationPath(nextComponent));
        }

        return newComponent;

    }

    /**
     * Create a copy of an AssociationPathComponent
     *
     * @param component AssociationPathComponent
     * @return a new copy of the specified AssociationPathComponent
     */
    public static AssociationPathComponent copyAssociationPath(AssociationPathComponent component)
    {
        // Attribute criteria and the chained next path are copied recursively. A null in either
        // stays unset in the copy.
        AssociationPathComponent newComponent = new AssociationPathComponent(component.getAssociationName(), component.getAssociatedType());
        FilterComponent criteria = component.getAttributeCriteria();
        if (criteria != null)
        {
            newComponent.setAttributeCriteria(copyComponent(criteria));
        }
        AssociationPathComponent nextPath = component.getNextAssociationPath();
        if (nextPath != null)
        {
            newComponent.setNextAssociationPath(copyAssociationPath(nextPath));
        }

        return newComponent;

    }

    /**
     * A method to take in a FilterComponent and create an XML Search string
     * From the aggregated FilterComponents contained.
     * @param mainComponent A FilterComponent object containing the filter
     * to be applied.
     * @return An XML Search compatible string.
     */
    public static String getXMLSelectString(FilterComponent mainComponent)
    {
        StringBuilder builder = new StringBuilder();
        String componentFilter = component2XMLSelect(mainComponent);

        // The sentinel is passed through as is, not wrapped in an XMLSelect element.
        if (FILTERCOMPONENT_UNSUPPORTED.equals(componentFilter))
        {
            return FILTERCOMPONENT_UNSUPPORTED;
        }

        // component2XMLSelect returns an empty string only for a null component, since everything
        // else starts with "*".
        if (componentFilter.length() == 0)
        {
            return "";
        }
        componentFilter = componentFilter.trim();

        // For key Name, relation 0 this produces <XMLSelect Search="*[ @Name='value']" />, with
        // the value after XMLUtil.normalize.
        builder.append("<XMLSelect Search=\"");
        builder.append(componentFilter);
        builder.append("\" />\n");
        return builder.toString();
    }

    private static String component2XMLSelect(FilterComponent component)
    {
        if (component == null)
        {
            return "";
        }
        StringBuffer buffer = new StringBuffer(STRINGBUFFER_INIT);

        // "*" matches any element. Attribute and association predicates follow in brackets.
        buffer.append("*");

        String attrFilter = getAttributeFilter(component);
        // getAttributeFilter returns null only for a null component, which was handled above.
        if (attrFilter.equals(FILTERCOMPONENT_UNSUPPORTED))
        {
            return FILTERCOMPONENT_UNSUPPORTED;
        }
        if (attrFilter != null && attrFilter.length() > 0)
        {
            buffer.append("[");
            buffer.append(attrFilter);
            buffer.append("]");
        }

        // Association predicates follow the attribute predicate, as in *[
        // @Name='value'][Members/Person].
        if (containsAssociationPaths(component))
        {
            buffer.append(getAssociationFilter(component));
        }

        return buffer.toString();
    }

    /**
     * True if this component or any subcomponent at any depth has association paths.
     */
    @SuppressWarnings("unchecked")
    private static boolean containsAssociationPaths(FilterComponent component)
    {
        //First check if the current level has any associations
        if (component.containsAssociationPathComponents())
        {
            return true;
        }
        //If not we check the current levels sub filters to see if they have anything
        if (component.containsComponents())
        {
            Iterator iter = component.getComponents();
            while (iter.hasNext())
            {
                FilterComponent subComp = (FilterComponent)iter.next();
                if (containsAssociationPaths(subComp))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each path becomes its own bracketed predicate. An empty path string adds nothing.
     */
    private static void appendAssociationPath(StringBuilder buffer, AssociationPathComponent assocComp)
    {
        String assocBuffer = getAssociationFilter(assocComp);
        if (assocBuffer != null && assocBuffer.length() > 0)
        {
            buffer.append("[");
            buffer.append(assocBuffer);
            buffer.append("]");
        }
    }

    private static String getAssociationFilter(AssociationPathComponent component)
    {
        StringBuffer buffer = new StringBuffer(STRINGBUFFER_INIT);

        buffer.append(component.getAssociationName());
        buffer.append("/");
        buffer.append(component.getAssociatedType());

        FilterComponent attrComp = component.getAttributeCriteria();
        if (attrComp != null)
        {
            String attrBuffer = getAttributeFilter(attrComp);
            if (attrBuffer != null && attrBuffer.length() > 0)
            {
                buffer.append("[");
                buffer.append(attrBuffer);
                buffer.append("]");
            }
        }

        AssociationPathComponent nextAssocComp = component.getNextAssociationPath();
        if (nextAssocComp != null)
        {
            buffer.append("/");
            buffer.append(getAssociationFilter(nextAssocComp));
        }

        return buffer.toString();
    }

    @SuppressWarnings("unchecked")
    private static String getAssociationFilter(FilterComponent component)
    {
        StringBuilder buffer = new StringBuilder();
        if (containsAssociationPaths(component))
        {
            Iterator compit = component.getAssociationPathComponents();
            while (compit.hasNext())
            {
                AssociationPathComponent nextComponent = (AssociationPathComponent)compit.next();
                appendAssociationPath(buffer, nextComponent);
                // Paths are OR-joined only on a component without a key. With a key they follow
                // each other as consecutive bracketed predicates.
                if (component.getKey() == null && compit.hasNext())
                {
                    buffer.append(" OR ");
                }
            }
        }
        // Association filters of subcomponents are appended after this level's with no separator.
        if (component.getSubcomponentList().size() > 0)
        {
            Iterator compit = component.getComponents();
            while (compit.hasNext())
            {
                FilterComponent nextComp = (FilterComponent)compit.next();
                buffer.append(getAssociationFilter(nextComp));
            }
        }
        return buffer.toString();
    }

    /**
     * Builds the attribute part of an XML Search for a FilterComponent and its sub components.
     *
     * @param component FilterComponent
     * @return the attribute filter, an empty string if there is none, or
     *         FILTER UNSUPPORTED if the relation can not be expressed
     */
    @SuppressWarnings("unchecked")
    public static String getAttributeFilter(FilterComponent component)
    {
        String result = null;

        if (component == null)
        {
            return null;
        }

        StringBuffer buffer = new StringBuffer(STRINGBUFFER_INIT);
        boolean doParens = false;
        boolean isFirst = true;

        String key = component.getKey();
        String originalValue = component.getValue();
        // The null test below uses the raw value. Only the normalized value is written into the
        // filter.
        String value = XMLUtil.normalize(originalValue);
        Iterator subcom = component.getComponents();

        // Parentheses are used only when there are subcomponents, so their joined parts stay
        // grouped.
        if (subcom != null && subcom.hasNext())
        {
            doParens = true;
        }

        int relation = component.getRelation();
        int aggregation = component.getAggregation();

        // Neither a key nor a subcomponent iterator: nothing to filter on.
        if (key == null && subcom == null)
        {
            return "";

        }
        boolean filterSet = false;

        // The opening parenthesis is written before anything else. It is dropped with the whole
        // buffer if nothing follows.
        if (doParens)
        {
            buffer.append(" (");
        }

        // A key with a null value contributes no comparison of its own, only its subcomponents.
        if (key != null && originalValue != null)
        {
            // relation codes of FilterComponent
            switch (relation)
            {
            // Maps relation codes 0, 1, 2, 6, 7, 8, 9 and 11 to =, ?, =:, LT, LE, GT, GE and NE.
            // Any other code ends this call with the sentinel.
            case 0:
                buffer.append(" @" + key + "=" + '\'' + value + '\''); break;
            case 1:
                buffer.append(" @" + key + " ? " +'\''+  value + '\''); break;
            case 2:
                buffer.append(" @" + key + " =: " + '\'' + value + '\''); break;
            case 6:
                buffer.append(" @" + key + " LT " + '\'' + value + '\''); break;
            case 7:
                buffer.append(" @" + key + " LE " + '\'' + value + '\''); break;
            case 8:
                buffer.append(" @" + key + " GT " + '\'' + value + '\''); break;
            case 9:
                buffer.append(" @" + key + " GE " + '\'' + value + '\''); break;
            case 11:
                buffer.append(" @" + key + " NE " + '\'' + value + '\''); break;
            default:
                return FILTERCOMPONENT_UNSUPPORTED;
            }
            isFirst = false;
            filterSet = true;

        }

        while (subcom.hasNext())
        {
            FilterComponent comp = (FilterComponent) subcom.next();
            String attrFilter = getAttributeFilter(comp);
            if (FILTERCOMPONENT_UNSUPPORTED.equals(attrFilter))
            {
                return FILTERCOMPONENT_UNSUPPORTED;
            }
            if (attrFilter != null && attrFilter.length() > 0)
            {
                // The separator goes before every non-empty part except the first. Aggregation 0
                // joins with " and", any other value with " or". A parent key A='1' with a child B
                // GT '2' under aggregation 0 gives " ( @A='1' and @B GT '2')".
                if (!isFirst)
                {
                    if (aggregation == 0)
                    {
                        buffer.append(" and");
                    }
                    else
                    {
                        buffer.append(" or");
                    }
                }

                buffer.append(getAttributeFilter(comp));
                isFirst = false;
                filterSet = true;
            }
        }

        // If neither the key nor any subcomponent wrote a part, the result is an empty string,
        // even though " (" was already buffered.
        if (filterSet)
        {
            if (doParens)
            {
                buffer.append(")");
            }
            result = buffer.toString();
        }
        else
        {
            result = "";
        }
        return result;
    }

}
