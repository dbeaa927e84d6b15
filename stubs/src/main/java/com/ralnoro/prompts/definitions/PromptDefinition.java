/*
 * Stand-in for the platform's prompt definition (see PromptDefinitionInterface): read from a
 * prompt group's XML by PromptUtil, changed by the console plug-in (labels, default, flags,
 * value provider).
 */
package com.ralnoro.prompts.definitions;

import com.ralnoro.datatypes.DataType;
import com.ralnoro.storage.valueprovider.ValueProviderInterface;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PromptDefinition implements MutablePromptDefinitionV2Interface, MutableValueProviderDefinitionInterface
{
    private final String name;
    private String promptID;
    private final Map<Locale, String> labels = new HashMap<Locale, String>();
    private final Map<Locale, String> descriptions = new HashMap<Locale, String>();
    private DataType dataType = DataType.forName(null);
    private Object defaultValue;
    private boolean fixed;
    private boolean hidden;
    private boolean required;
    private ValueProviderInterface valueProvider;

    public PromptDefinition(String name, String promptID)
    {
        this.name = name;
        this.promptID = promptID;
    }

    /** A definition whose description is the same in every locale. */
    public PromptDefinition(String name, String promptID, String description)
    {
        this(name, promptID);
        descriptions.put(Locale.ENGLISH, description);
    }

    public String getName()
    {
        return name;
    }

    public String getPromptID()
    {
        return promptID;
    }

    public void setPromptID(String promptID)
    {
        this.promptID = promptID;
    }

    /** The label of the locale, else of its language, else of the English one, else the name. */
    @Override
    public String getPromptLabel(Locale locale)
    {
        String label = localized(labels, locale);
        return null == label ? name : label;
    }

    @Override
    public void setPromptLabel(String label, Locale locale)
    {
        labels.put(locale, label);
    }

    @Override
    public String getPromptDescription(Locale locale)
    {
        return localized(descriptions, locale);
    }

    @Override
    public void setPromptDescription(String description, Locale locale)
    {
        descriptions.put(locale, description);
    }

    /** The text of the locale, else of its language, else the English one, or null. */
    public static String localized(Map<Locale, String> texts, Locale locale)
    {
        String text = texts.get(locale);
        if (null == text && null != locale)
        {
            text = texts.get(new Locale(locale.getLanguage()));
        }
        return null == text ? texts.get(Locale.ENGLISH) : text;
    }

    @Override
    public DataType getPromptDataType()
    {
        return dataType;
    }

    public void setPromptDataType(DataType dataType)
    {
        this.dataType = dataType;
    }

    @Override
    public Object getDefaultValue()
    {
        return defaultValue;
    }

    @Override
    public void setDefaultValue(Object value)
    {
        this.defaultValue = value;
    }

    @Override
    public boolean isFixed()
    {
        return fixed;
    }

    @Override
    public void setFixed(boolean fixed)
    {
        this.fixed = fixed;
    }

    @Override
    public boolean isHidden()
    {
        return hidden;
    }

    @Override
    public void setHidden(boolean hidden)
    {
        this.hidden = hidden;
    }

    @Override
    public boolean isRequired()
    {
        return required;
    }

    public void setRequired(boolean required)
    {
        this.required = required;
    }

    /** The prompts of a definition are not in choice groups here, so no value is cleared. */
    @Override
    public void setValueClearedForNonSelectedModalChoiceGroup(boolean cleared)
    {
    }

    @Override
    public ValueProviderInterface getValueProvider()
    {
        return valueProvider;
    }

    @Override
    public void setValueProvider(ValueProviderInterface valueProvider)
    {
        this.valueProvider = valueProvider;
    }

    @Override
    public String toString()
    {
        return "PromptDefinition[" + name + "]";
    }
}
