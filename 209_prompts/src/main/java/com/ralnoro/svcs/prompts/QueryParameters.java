/*
 * Bundles what one prompt-values query needs: the prompt definition and its id, the search
 * criteria and a filter item id. Every constructor funnels through the four-argument one and its
 * setters. The shorter constructors leave the id null, and one of them also leaves the filter id
 * null. getValueProvider reaches the definition's dynamic value provider through two casts, while
 * toString prints the provider without them.
 */
package com.ralnoro.svcs.prompts;

import com.ralnoro.prompts.DynamicValueProviderInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.ValueProviderDefinitionInterface;
import com.ralnoro.storage.valueprovider.SearchCriteria;

/**
* QueryParameters
*/
public class QueryParameters
{
    /**
     * Null when the object is built through either of the shorter constructors;
     * getPromptDefinitionId then returns null even though a definition is set.
     */
    private String promptDefinitionId;
    private SearchCriteria searchCriteria;
    /**
     * Null unless supplied; no constructor checks any of its arguments.
     */
    private String filterItemId;
    private PromptDefinitionInterface promptDefinition;
    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------


    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------

    public QueryParameters(String promptDefinitionId, PromptDefinitionInterface promptDefinition, SearchCriteria searchCriteria, String filterItemId)
    {
        // Fields are set through the public setters, so a subclass that overrides them would have
        // its overrides called during construction.
        setPromptDefinitionId(promptDefinitionId);
        setPromptDefinition(promptDefinition);
        setSearchCriteria(searchCriteria);
        setFilterItemId(filterItemId);
    }

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------

    public QueryParameters(PromptDefinitionInterface promptDefinition, SearchCriteria searchCriteria)
    {
        // Leaves both the id and the filter item id null.
        this(null, promptDefinition, searchCriteria, null);
    }

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------

    public QueryParameters(PromptDefinitionInterface promptDefinition, SearchCriteria searchCriteria, String filterItemId)
    {
        this(null, promptDefinition, searchCriteria, filterItemId);
    }

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------

    public DynamicValueProviderInterface getValueProvider()
    {
        // Throws ClassCastException when the definition does not implement
        // ValueProviderDefinitionInterface. When the definition is null, it throws
        // NullPointerException on the next line instead.
        ValueProviderDefinitionInterface valueProviderDefinition = (ValueProviderDefinitionInterface)promptDefinition;
        // A provider that is not a DynamicValueProviderInterface throws ClassCastException. A null
        // provider passes the cast, and null is returned.
        DynamicValueProviderInterface valueProvider = (DynamicValueProviderInterface)valueProviderDefinition.getValueProvider();

        return valueProvider;
    }

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------

    public String getPromptDefinitionId()
    {
        return promptDefinitionId;
    }
    /**
     * The setters have no checks and may be called after construction, so the object is mutable
     * and toString shows the current values.
     */
    public void setPromptDefinitionId(String promptDefinitionId)
    {
        this.promptDefinitionId = promptDefinitionId;
    }
    public PromptDefinitionInterface getPromptDefinition()
    {
        return promptDefinition;
    }
    public void setPromptDefinition(PromptDefinitionInterface promptDefinition)
    {
        this.promptDefinition = promptDefinition;
    }
    public SearchCriteria getSearchCriteria()
    {
        return searchCriteria;
    }
    public void setSearchCriteria(SearchCriteria searchCriteria)
    {
        this.searchCriteria = searchCriteria;
    }
    public String getFilterItemId()
    {
        return filterItemId;
    }
    public void setFilterItemId(String filterItemId)
    {
        this.filterItemId = filterItemId;
    }

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------

    /* (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // StringBuffer.append(Object) writes a null field as the text null, so each label is
        // always followed by a value.
        StringBuffer buffer = new StringBuffer(this.getClass().getName());
        buffer.append(":  id: ");
        buffer.append(this.getPromptDefinitionId());
        buffer.append(" searchCriteria: ");
        buffer.append(this.getSearchCriteria());
        buffer.append(" filter id: ");
        buffer.append(this.getFilterItemId());
        buffer.append(" promptDefinition: ");
        buffer.append(this.getPromptDefinition());
        buffer.append(" valueProvider: ");
        // The provider is read without the casts of getValueProvider(), so toString() does not
        // throw for a null definition or one without a dynamic provider.
        if (this.getPromptDefinition() instanceof ValueProviderDefinitionInterface)
        {
            // Any provider is printed here, dynamic or not, unlike getValueProvider, which
            // requires a dynamic one.
            buffer.append(((ValueProviderDefinitionInterface)this.getPromptDefinition()).getValueProvider());
        }
        else
        {
            // Printed both for a null definition and for one that is not a value provider
            // definition. It is the same text that append writes for a null provider.
            buffer.append("null");
        }

        return buffer.toString();
    }
    
}
