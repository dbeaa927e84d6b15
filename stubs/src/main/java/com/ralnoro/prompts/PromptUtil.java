/*
 * Stand-in for the platform's prompt utilities: reads a prompt group or prompt values from the XML
 * that PromptGroup and PromptValues write.
 */
package com.ralnoro.prompts;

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
            return readGroup(root);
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
                group = readGroup((Element) child);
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

    private static PromptGroup readGroup(Element element)
    {
        List<String> names = new ArrayList<String>();
        for (Node child = element.getFirstChild(); null != child; child = child.getNextSibling())
        {
            if ("Prompt".equals(child.getNodeName()))
            {
                names.add(((Element) child).getAttribute("name"));
            }
        }
        return new PromptGroup(element.hasAttribute("name") ? element.getAttribute("name") : null, names);
    }

    /** Gives the group a new id, so that a copy does not share the original's. */
    public static void resetPromptGroupID(com.ralnoro.prompts.groups.PromptGroupV2Interface group)
    {
        group.setID(java.util.UUID.randomUUID().toString());
    }
}
