/*
 * Stand-in for the platform's prompt panels: the editor of one prompt, a check box for a Boolean
 * prompt, a combo box of the value provider's values (a list of ValueItem) where it has one, else
 * a text field (a list type's values separated by commas). An empty field is no value.
 */
package com.ralnoro.prompts.visuals.swing;

import com.ralnoro.datatypes.CollectionType;
import com.ralnoro.datatypes.ScalarType;
import com.ralnoro.prompts.InvalidPromptValueException;
import com.ralnoro.prompts.PromptComponentModelInterface;
import com.ralnoro.prompts.PromptValueNotFoundException;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.ValueProviderDefinitionInterface;
import com.ralnoro.storage.valueprovider.ValueProviderException;
import com.ralnoro.storage.valueprovider.ValueProviderInterface;
import com.ralnoro.storage.valueprovider.ValueType;
import com.ralnoro.util.ValueItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class PromptEditor implements PromptVisualEditorInterface
{
    private final PromptComponentModelInterface model;
    private final Locale locale;
    private final JComponent component;

    public PromptEditor(PromptComponentModelInterface model, Locale locale)
    {
        this.model = model;
        this.locale = locale;
        PromptDefinitionInterface definition = model.getPromptDefinition();
        List<?> values = values(definition, locale);
        if (definition.getPromptDataType() == ScalarType.BOOLEAN)
        {
            component = new JCheckBox();
        }
        else if (null != values && !(definition.getPromptDataType() instanceof CollectionType))
        {
            JComboBox<Object> box = new JComboBox<Object>();
            box.addItem(null);
            for (Object value : values)
            {
                box.addItem(value);
            }
            component = box;
        }
        else
        {
            component = new JTextField(24);
        }
        component.setEnabled(!definition.isFixed());
        reset();
    }

    private static List<?> values(PromptDefinitionInterface definition, Locale locale)
    {
        if (definition instanceof ValueProviderDefinitionInterface
                && ((ValueProviderDefinitionInterface) definition).getValueProvider() instanceof ValueProviderInterface)
        {
            try
            {
                Object values = ((ValueProviderInterface) ((ValueProviderDefinitionInterface) definition).getValueProvider())
                        .getValues(locale, ValueType.LIST);
                return values instanceof List<?> ? (List<?>) values : null;
            }
            catch (ValueProviderException e)
            {
                return null;
            }
        }
        return null;
    }

    @Override
    public JComponent getEditorComponent()
    {
        return component;
    }

    @Override
    public void commit() throws InvalidPromptValueException
    {
        PromptDefinitionInterface definition = model.getPromptDefinition();
        Object value;
        if (component instanceof JCheckBox)
        {
            value = ((JCheckBox) component).isSelected();
        }
        else if (component instanceof JComboBox<?>)
        {
            Object selected = ((JComboBox<?>) component).getSelectedItem();
            value = selected instanceof ValueItem ? ((ValueItem) selected).getValue() : selected;
        }
        else
        {
            String text = ((JTextField) component).getText().trim();
            if (text.isEmpty())
            {
                value = null;
            }
            else if (definition.getPromptDataType() instanceof CollectionType)
            {
                List<Object> list = new ArrayList<Object>();
                for (String element : text.split(","))
                {
                    list.add(definition.getPromptDataType().coerceValueFromPersistedString(element.trim()));
                }
                value = list;
            }
            else
            {
                value = definition.getPromptDataType().coerceValueFromPersistedString(text);
            }
        }
        model.getPromptValues().setPromptValue(definition, value, locale);
    }

    @Override
    public void reset()
    {
        PromptDefinitionInterface definition = model.getPromptDefinition();
        Object value;
        try
        {
            value = model.getPromptValues().getPromptValue(definition);
        }
        catch (PromptValueNotFoundException e)
        {
            value = null;
        }
        if (component instanceof JCheckBox)
        {
            ((JCheckBox) component).setSelected(Boolean.TRUE.equals(value));
        }
        else if (component instanceof JComboBox<?>)
        {
            JComboBox<?> box = (JComboBox<?>) component;
            box.setSelectedIndex(0);
            for (int i = 1; i < box.getItemCount(); i++)
            {
                Object item = box.getItemAt(i);
                Object itemValue = item instanceof ValueItem ? ((ValueItem) item).getValue() : item;
                if (null != value && String.valueOf(value).equals(String.valueOf(itemValue)))
                {
                    box.setSelectedIndex(i);
                }
            }
        }
        else if (value instanceof Collection<?>)
        {
            StringBuilder text = new StringBuilder();
            for (Object element : (Collection<?>) value)
            {
                text.append(text.length() == 0 ? "" : ", ").append(definition.getPromptDataType().getPersistanceString(element));
            }
            ((JTextField) component).setText(text.toString());
        }
        else
        {
            ((JTextField) component).setText(null == value ? "" : definition.getPromptDataType().getPersistanceString(value));
        }
    }
}
