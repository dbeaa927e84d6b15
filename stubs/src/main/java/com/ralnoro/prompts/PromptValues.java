/*
 * Stand-in for the platform's prompt values, written as
 * <PromptValues><PromptGroup .../><PromptValue name="..."><Value>...</Value>...</PromptValue>...</PromptValues>.
 */
package com.ralnoro.prompts;

import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.util.xmlpersist.PersistenceInterface;
import com.ralnoro.util.xmlpersist.PromptsWritingContext;
import com.ralnoro.util.xmlpersist.impl.AbstractPersistence;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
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
