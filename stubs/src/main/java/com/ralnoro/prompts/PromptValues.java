/*
 * Stand-in for the platform's prompt values, written as
 * <PromptValues><PromptGroup .../><PromptValue name="..."><Value>...</Value>...</PromptValue>...</PromptValues>.
 */
package com.ralnoro.prompts;

import com.ralnoro.datatypes.CollectionType;
import com.ralnoro.datatypes.DataType;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.util.xmlpersist.PersistenceInterface;
import com.ralnoro.util.xmlpersist.PromptsWritingContext;
import com.ralnoro.util.xmlpersist.impl.AbstractPersistence;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.prefs.BackingStoreException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PromptValues extends AbstractPersistence implements PromptValuesInterface, PersistenceInterface
{
    private final PromptGroupInterface promptGroup;
    private final Map<String, List<String>> values = new LinkedHashMap<String, List<String>>();

    public PromptValues(PromptGroupInterface promptGroup)
    {
        this.promptGroup = promptGroup;
    }

    @Override
    public PromptGroupInterface getPromptGroup()
    {
        return promptGroup;
    }

    @Override
    public Map<String, List<String>> getPromptValues()
    {
        return values;
    }

    @Override
    public void setPromptValue(String promptName, List<String> promptValues)
    {
        values.put(promptName, new ArrayList<String>(promptValues));
    }

    /** The value is kept as the strings its data type stores, one per element of a list. */
    @Override
    public void setPromptValue(PromptDefinitionInterface definition, Object value, Locale locale)
            throws InvalidPromptValueException
    {
        if (null == value)
        {
            values.remove(definition.getPromptName());
            return;
        }
        DataType type = definition.getPromptDataType();
        List<String> strings = new ArrayList<String>();
        for (Object element : value instanceof Collection<?> ? (Collection<?>) value : Collections.singletonList(value))
        {
            String string = type.getPersistanceString(element);
            type.coerceValueFromPersistedString(string);
            strings.add(string);
        }
        values.put(definition.getPromptName(), strings);
    }

    @Override
    public boolean isPromptValueSet(PromptDefinitionInterface definition)
    {
        return values.containsKey(definition.getPromptName());
    }

    @Override
    public Object getPromptValue(PromptDefinitionInterface definition) throws PromptValueNotFoundException
    {
        List<String> strings = values.get(definition.getPromptName());
        if (null == strings)
        {
            if (null == definition.getDefaultValue())
            {
                throw new PromptValueNotFoundException("The prompt " + definition.getPromptName() + " has no value.");
            }
            return definition.getDefaultValue();
        }
        DataType type = definition.getPromptDataType();
        try
        {
            if (type instanceof CollectionType)
            {
                List<Object> list = new ArrayList<Object>();
                for (String string : strings)
                {
                    list.add(type.coerceValueFromPersistedString(string));
                }
                return list;
            }
            return strings.isEmpty() ? null : type.coerceValueFromPersistedString(strings.get(0));
        }
        catch (InvalidPromptValueException e)
        {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    @Override
    public Element write(Document document, PromptsWritingContext context) throws BackingStoreException
    {
        Element element = document.createElement("PromptValues");
        if (null != promptGroup)
        {
            element.appendChild(promptGroup.write(document, context));
        }
        for (Map.Entry<String, List<String>> entry : values.entrySet())
        {
            Element promptValue = document.createElement("PromptValue");
            promptValue.setAttribute("name", entry.getKey());
            for (String value : entry.getValue())
            {
                Element valueElement = document.createElement("Value");
                valueElement.setTextContent(value);
                promptValue.appendChild(valueElement);
            }
            element.appendChild(promptValue);
        }
        return element;
    }
}
