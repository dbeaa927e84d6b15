/*
 * Stand-in for the platform's keyword filter: objects that carry one of the keywords (the names of
 * the objects of their Keywords association).
 */
package com.ralnoro.services.information.search;

import com.ralnoro.metadata.server.MdRecord;

import java.util.List;

public class KeywordFilter implements SearchFilter
{
    private final List<String> keywords;

    public KeywordFilter(List<String> keywords)
    {
        this.keywords = keywords;
    }

    @Override
    public boolean matches(MdRecord record)
    {
        for (MdRecord keyword : record.association("Keywords"))
        {
            if (keywords.contains(keyword.getName()))
            {
                return true;
            }
        }
        return false;
    }
}
