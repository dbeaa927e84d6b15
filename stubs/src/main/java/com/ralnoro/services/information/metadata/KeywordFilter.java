/*
 * Stand-in for the platform's keyword filter: selects objects by an XMLSelect search (which a
 * subclass writes from the type, name and keywords set here), evaluated by the metadata-server
 * stand-in.
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.XmlSelect;
import com.ralnoro.services.information.Filter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class KeywordFilter extends Filter implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String name;
    private List<String> keywords = new ArrayList<String>();
    private List<String> protocols = new ArrayList<String>();

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public List<String> getKeywords()
    {
        return keywords;
    }

    public void setKeywords(List<String> keywords)
    {
        this.keywords = keywords == null ? new ArrayList<String>() : new ArrayList<String>(keywords);
    }

    public List<String> getProtocols()
    {
        return protocols;
    }

    public void setProtocols(List<String> protocols)
    {
        this.protocols = protocols;
    }

    /** The XMLSelect conditions that each keyword adds: [Keywords/Keyword[@Name='k']]. */
    public String getKeywordSelectString()
    {
        StringBuilder sb = new StringBuilder();
        for (String keyword : keywords)
        {
            sb.append("[Keywords/Keyword[@Name='").append(keyword).append("']]");
        }
        return sb.toString();
    }

    public abstract String getXMLSelectString();

    @Override
    public boolean matches(MdRecord record)
    {
        return XmlSelect.parse(getXMLSelectString()).matches(record);
    }
}
