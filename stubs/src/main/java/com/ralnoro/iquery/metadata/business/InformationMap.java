/*
 * Stand-in for the platform's information map (query metadata library): its data items, filters
 * and joins and its data sources (tables), read by InformationMapFactory from its definition, and
 * the brief view of the map in the metadata server that it was read from (null for a definition
 * read from elsewhere).
 */
package com.ralnoro.iquery.metadata.business;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class InformationMap
{
    private final List<ModelItemWithIdentity> resources = new ArrayList<ModelItemWithIdentity>();
    private final BriefInformationMap briefMap;
    private final Document definition;

    InformationMap(BriefInformationMap briefMap, Document definition)
    {
        this.briefMap = briefMap;
        this.definition = definition;
    }

    void add(ModelItemWithIdentity item)
    {
        resources.add(item);
    }

    public BriefInformationMap getBriefMap()
    {
        return briefMap;
    }

    /** The map's items of the class (DataItem, FilterItem, Join), in order. */
    public <T> List<T> getResources(Class<T> type)
    {
        List<T> items = new ArrayList<T>();
        for (ModelItemWithIdentity item : resources)
        {
            if (type.isInstance(item))
            {
                items.add(type.cast(item));
            }
        }
        return items;
    }

    /** The elements of the definition with the tag (DataSource, DataItem, Filter, Join). */
    public List<Element> getDefinitionElements(String tag)
    {
        List<Element> elements = new ArrayList<Element>();
        NodeList nodes = definition.getElementsByTagName(tag);
        for (int i = 0; i < nodes.getLength(); i++)
        {
            elements.add((Element) nodes.item(i));
        }
        return elements;
    }

    /** The definition as text. */
    public String getDefinitionText()
    {
        try
        {
            StringWriter out = new StringWriter();
            javax.xml.transform.Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(javax.xml.transform.OutputKeys.OMIT_XML_DECLARATION, "yes");
            t.transform(new DOMSource(definition), new StreamResult(out));
            return out.toString();
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
    }
}
