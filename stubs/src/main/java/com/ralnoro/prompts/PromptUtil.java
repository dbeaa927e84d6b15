/*
 * Stand-in for the platform's prompt utilities: reads a prompt group (with its definitions and
 * subgroups, see readGroup), prompt values or a search criteria from the XML that PromptGroup,
 * PromptValues, SelectableDefinition and SearchCriteria describe; finds the required prompts of a
 * prompt panel that lack a value.
 */
package com.ralnoro.prompts;

import com.ralnoro.datatypes.DataType;
import com.ralnoro.prompts.definitions.PromptDefinition;
import com.ralnoro.prompts.definitions.SelectableDefinition;
import com.ralnoro.prompts.valueprovider.dynamic.iq.DataItemValueProvider;
import com.ralnoro.prompts.valueprovider.dynamic.iq.InfoMapItemsValueProvider;
import com.ralnoro.prompts.valueprovider.dynamic.iq.OLAPDataItemValueProvider;
import com.ralnoro.storage.valueprovider.SearchCriteria;
import com.ralnoro.storage.valueprovider.StaticValueProvider;
import com.ralnoro.util.ValueItem;
import com.ralnoro.util.xmlpersist.PromptsReadingContext;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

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
     * A group's prompts are definitions with the attributes label, description, type (see
     * DataType.forName), default, required, fixed and hidden, and a fixed list of values in
     * <Value label=".." value=".."/> children; a PromptGroup child is a subgroup (with label,
     * description, hidden). A prompt with an id is also recorded in the context as a
     * SelectableDefinition, with the value provider of its child element, if any.
     */
    private static PromptGroup readGroup(Element element, PromptsReadingContext context) throws SAXException
    {
        PromptGroup group = new PromptGroup(element.hasAttribute("name") ? element.getAttribute("name") : null);
        if (element.hasAttribute("label"))
        {
            group.setPromptGroupLabel(element.getAttribute("label"), Locale.ENGLISH);
        }
        if (element.hasAttribute("description"))
        {
            group.getPromptGroupDescriptions().put(Locale.ENGLISH, element.getAttribute("description"));
        }
        group.setPromptGroupHidden(Boolean.parseBoolean(element.getAttribute("hidden")));
        for (Node child = element.getFirstChild(); null != child; child = child.getNextSibling())
        {
            if ("PromptGroup".equals(child.getNodeName()))
            {
                group.addPromptSubgroup(readGroup((Element) child, context));
            }
            else if ("Prompt".equals(child.getNodeName()))
            {
                Element prompt = (Element) child;
                group.addPromptDefinition(readDefinition(prompt));
                if (null != context && prompt.hasAttribute("id"))
                {
                    context.putObject(prompt.getAttribute("id"), new SelectableDefinition(prompt.getAttribute("name"), readValueProvider(prompt)));
                }
            }
        }
        return group;
    }

    private static PromptDefinition readDefinition(Element prompt) throws SAXException
    {
        PromptDefinition definition = new PromptDefinition(prompt.getAttribute("name"), prompt.hasAttribute("id") ? prompt.getAttribute("id") : null);
        if (prompt.hasAttribute("label"))
        {
            definition.setPromptLabel(prompt.getAttribute("label"), Locale.ENGLISH);
        }
        if (prompt.hasAttribute("description"))
        {
            definition.setPromptDescription(prompt.getAttribute("description"), Locale.ENGLISH);
        }
        definition.setPromptDataType(DataType.forName(prompt.getAttribute("type")));
        definition.setRequired(Boolean.parseBoolean(prompt.getAttribute("required")));
        definition.setFixed(Boolean.parseBoolean(prompt.getAttribute("fixed")));
        definition.setHidden(Boolean.parseBoolean(prompt.getAttribute("hidden")));
        try
        {
            if (prompt.hasAttribute("default"))
            {
                definition.setDefaultValue(definition.getPromptDataType().coerceValueFromPersistedString(prompt.getAttribute("default")));
            }
        }
        catch (InvalidPromptValueException e)
        {
            throw new SAXException("Prompt " + definition.getPromptName() + ": " + e.getMessage());
        }
        List<ValueItem> values = new ArrayList<ValueItem>();
        for (Node child = prompt.getFirstChild(); null != child; child = child.getNextSibling())
        {
            if ("Value".equals(child.getNodeName()))
            {
                Element value = (Element) child;
                values.add(new ValueItem(value.hasAttribute("label") ? value.getAttribute("label") : value.getAttribute("value"), value.getAttribute("value")));
            }
        }
        if (!values.isEmpty())
        {
            definition.setValueProvider(new StaticValueProvider(values, Locale.ENGLISH));
        }
        return definition;
    }

    /** The required prompts of the panel that have no value (their views). */
    public static List<PromptViewInterface> getRequiredPromptsWithoutValues(PromptPropertiesPanelModelInterface model)
    {
        List<PromptViewInterface> missing = new ArrayList<PromptViewInterface>();
        for (PromptViewInterface view : model.getPromptViews())
        {
            if (view.getPromptDefinition().isRequired() && !model.getPromptValues().isPromptValueSet(view.getPromptDefinition()))
            {
                missing.add(view);
            }
        }
        return missing;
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
