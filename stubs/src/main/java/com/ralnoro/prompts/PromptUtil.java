/*
 * Stand-in for the platform's prompt utilities: reads a prompt group (with the definitions of its
 * prompts that have an id), prompt values or a search criteria from the XML that PromptGroup,
 * PromptValues, SelectableDefinition and SearchCriteria describe.
 */
package com.ralnoro.prompts;

import com.ralnoro.prompts.definitions.SelectableDefinition;
import com.ralnoro.prompts.valueprovider.dynamic.iq.DataItemValueProvider;
import com.ralnoro.prompts.valueprovider.dynamic.iq.InfoMapItemsValueProvider;
import com.ralnoro.prompts.valueprovider.dynamic.iq.OLAPDataItemValueProvider;
import com.ralnoro.storage.valueprovider.SearchCriteria;
import com.ralnoro.util.xmlpersist.PromptsReadingContext;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public final class PromptUtil
{
    private PromptUtil()
    {
    }

    /**
     * @return a PromptValues or PromptGroup object from its XML
     * @throws SAXException if the XML is neither
     */
    public static Object newObjectFromXML(Reader reader, Object parent, PromptsReadingContext context)
            throws ParserConfigurationException, IOException, SAXException
    {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(reader))
                .getDocumentElement();
        if ("PromptGroup".equals(root.getNodeName()))
        {
            return readGroup(root, context);
        }
        if ("SearchCriteria".equals(root.getNodeName()))
        {
            return new SearchCriteria(root.getAttribute("pattern"), Boolean.parseBoolean(root.getAttribute("caseSensitive")));
        }
        if (!"PromptValues".equals(root.getNodeName()))
        {
            throw new SAXException("Neither prompt values nor a prompt group: " + root.getNodeName());
        }
        PromptGroup group = null;
        List<Element> promptValues = new ArrayList<Element>();
        for (Node child = root.getFirstChild(); null != child; child = child.getNextSibling())
        {
            if ("PromptGroup".equals(child.getNodeName()))
            {
                group = readGroup((Element) child, context);
            }
            else if ("PromptValue".equals(child.getNodeName()))
            {
                promptValues.add((Element) child);
            }
        }
        PromptValues values = new PromptValues(group);
        for (Element promptValue : promptValues)
        {
            List<String> list = new ArrayList<String>();
            for (Node value = promptValue.getFirstChild(); null != value; value = value.getNextSibling())
            {
                if ("Value".equals(value.getNodeName()))
                {
                    list.add(value.getTextContent());
                }
            }
            values.setPromptValue(promptValue.getAttribute("name"), list);
        }
        return values;
    }

    /**
     * A prompt with an id is a definition, recorded in the context under its id, with the value
     * provider of its child element, if any (SelectableDefinition says which).
     */
    private static PromptGroup readGroup(Element element, PromptsReadingContext context)
    {
        List<String> names = new ArrayList<String>();
        for (Node child = element.getFirstChild(); null != child; child = child.getNextSibling())
        {
            if ("Prompt".equals(child.getNodeName()))
            {
                Element prompt = (Element) child;
                names.add(prompt.getAttribute("name"));
                if (null != context && prompt.hasAttribute("id"))
                {
                    context.putObject(prompt.getAttribute("id"), new SelectableDefinition(prompt.getAttribute("name"), readValueProvider(prompt)));
                }
            }
        }
        return new PromptGroup(element.hasAttribute("name") ? element.getAttribute("name") : null, names);
    }

    /** Gives the group a new id, so that a copy does not share the original's. */
    public static void resetPromptGroupID(com.ralnoro.prompts.groups.PromptGroupV2Interface group)
    {
        group.setID(java.util.UUID.randomUUID().toString());
    }

    private static Object readValueProvider(Element prompt)
    {
        for (Node child = prompt.getFirstChild(); null != child; child = child.getNextSibling())
        {
            if (child instanceof Element)
            {
                Element provider = (Element) child;
                String infoMap = provider.getAttribute("infoMap");
                switch (provider.getNodeName())
                {
                    case "DataItemValueProvider":
                        return new DataItemValueProvider(infoMap, provider.getAttribute("dataItem"));
                    case "OLAPDataItemValueProvider":
                        return new OLAPDataItemValueProvider(infoMap, provider.getAttribute("dataItem"));
                    case "InfoMapItemsValueProvider":
                        return new InfoMapItemsValueProvider(infoMap);
                    default:
                        break;
                }
            }
        }
        return null;
    }
}
