/*
 * Pairs a prompt definition id with the value item list for it. Both fields are set once by the
 * constructor and no setter exists. Neither argument is checked, so either may be null.
 */
package com.ralnoro.svcs.prompts;

import com.ralnoro.storage.valueprovider.ValueItemList;

/**
* QueryResult
*/
public class QueryResult
{
    private String promptDefinitionId;
    private ValueItemList valueItemList;
    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------

    public QueryResult(String promptDefinitionId, ValueItemList valueItemList)
    {
        // The list is kept by reference, not copied.
        this.promptDefinitionId = promptDefinitionId;
        this.valueItemList = valueItemList;
    }
    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------

    public String getPromptDefinitionId()
    {
        return promptDefinitionId;
    }

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------

    public ValueItemList getValueItemList()
    {
        return valueItemList;
    }

}
