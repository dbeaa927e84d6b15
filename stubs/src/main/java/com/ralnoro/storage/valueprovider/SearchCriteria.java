/*
 * Stand-in for the platform's search of a list of values, written as
 * <SearchCriteria pattern="..." caseSensitive="true|false"/>.
 */
package com.ralnoro.storage.valueprovider;

public class SearchCriteria
{
    private final String pattern;
    private final boolean caseSensitive;

    public SearchCriteria(String pattern, boolean caseSensitive)
    {
        this.pattern = pattern;
        this.caseSensitive = caseSensitive;
    }

    public String getPattern()
    {
        return pattern;
    }

    public boolean isCaseSensitive()
    {
        return caseSensitive;
    }

    @Override
    public String toString()
    {
        return "SearchCriteria[" + pattern + (caseSensitive ? ", case sensitive]" : "]");
    }
}
