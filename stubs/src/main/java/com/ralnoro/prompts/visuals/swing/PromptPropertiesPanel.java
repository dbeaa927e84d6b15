/*
 * Stand-in for the platform's prompt panels (used by 208's console plug-in): the prompts of a
 * prompt group, one PromptContainer each (a subgroup under its label), editing a PromptValues.
 * Only static lists of values are offered: the data provider of dynamic lists is not queried.
 */
package com.ralnoro.prompts.visuals.swing;

import com.ralnoro.prompts.DataProviderInterface;
import com.ralnoro.prompts.InvalidPromptValueException;
import com.ralnoro.prompts.PromptComponentModelInterface;
import com.ralnoro.prompts.PromptPropertiesPanelModelInterface;
import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.util.errorhandlers.JOptionPaneErrorHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class PromptPropertiesPanel extends JPanel implements ListSelectionListener
{
    private static final long serialVersionUID = 1L;

    private PromptPropertiesPanelModelInterface model;
    private final List<PromptContainer> containers = new ArrayList<PromptContainer>();
    private JOptionPaneErrorHandler errorHandler = new JOptionPaneErrorHandler(this);
    private boolean showSeparators = true;
    private boolean commitFailed;

    public PromptPropertiesPanel(PromptPropertiesPanelModelInterface model)
    {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        this.model = model;
        if (null != model)
        {
            build();
        }
    }

    public PromptPropertiesPanel(PromptValuesInterface promptValues, DataProviderInterface dataProvider, Locale locale)
    {
        this(promptValues, locale);
    }

    public PromptPropertiesPanel(PromptValuesInterface promptValues, Locale locale)
    {
        this(null);
        setLocale(locale);
        if (null != promptValues)
        {
            setPromptValues(promptValues);
        }
    }

    public PromptPropertiesPanelModelInterface getModel()
    {
        return model;
    }

    public void setShowSeparators(boolean showSeparators)
    {
        this.showSeparators = showSeparators;
    }

    /** Shows (or hides) the reset button of each prompt that is not fixed. */
    public void setShowResetPerDefinition(boolean show)
    {
        for (PromptContainer container : containers)
        {
            container.setShowReset(show);
        }
    }

    public void setGenericErrorHandler(JOptionPaneErrorHandler errorHandler)
    {
        this.errorHandler = errorHandler;
    }

    /** Shows the prompts of the values' group that are not hidden. */
    public void setPromptValues(PromptValuesInterface promptValues)
    {
        this.model = new Model(promptValues);
        build();
    }

    private void build()
    {
        removeAll();
        containers.clear();
        add(model.getPromptValues().getPromptGroup(), this);
        revalidate();
    }

    private void add(PromptGroupInterface group, JPanel panel)
    {
        for (Object item : group.getPromptDefinitionsAndSubgroups())
        {
            if (item instanceof PromptDefinitionInterface && !((PromptDefinitionInterface) item).isHidden())
            {
                PromptComponentModelInterface component = new ComponentModel((PromptDefinitionInterface) item, model.getPromptValues());
                PromptContainer container = createPromptContainer(new PromptEditor(component, getLocale()), component);
                containers.add(container);
                panel.add(container);
            }
            else if (item instanceof PromptGroupInterface && !((PromptGroupInterface) item).isPromptGroupHidden())
            {
                if (showSeparators)
                {
                    panel.add(new JSeparator());
                }
                JPanel subgroup = new JPanel();
                subgroup.setLayout(new BoxLayout(subgroup, BoxLayout.Y_AXIS));
                subgroup.setBorder(BorderFactory.createTitledBorder(((PromptGroupInterface) item).getPromptGroupLabel(getLocale())));
                add((PromptGroupInterface) item, subgroup);
                panel.add(subgroup);
            }
        }
    }

    protected PromptContainer createPromptContainer(PromptVisualEditorInterface promptPanel, PromptComponentModelInterface component)
    {
        return new PromptContainer(component, promptPanel, this);
    }

    /** Moves the editors' values into the prompt values; a value refused goes to the error handler. */
    public void commitChanges()
    {
        commitFailed = false;
        for (PromptContainer container : containers)
        {
            if (!container.component.getPromptDefinition().isFixed())
            {
                try
                {
                    container.promptPanel.commit();
                }
                catch (InvalidPromptValueException e)
                {
                    commitFailed = true;
                    errorHandler.handleError(container, null, container.component.getPromptDefinition().getPromptLabel(getLocale())
                            + ": " + e.getMessage());
                }
            }
        }
    }

    /** Whether the last commit took every value and every required prompt has one. */
    public boolean isContentsValid()
    {
        return !commitFailed && model.isAllRequiredPromptsValid();
    }

    /** A selection in a list changes no other prompt here (no prompt depends on another). */
    public void valueChanged(ListSelectionEvent e)
    {
    }

    public void onClose()
    {
        removeAll();
        containers.clear();
    }

    private static final class Model implements PromptPropertiesPanelModelInterface
    {
        private final PromptValuesInterface values;

        Model(PromptValuesInterface values)
        {
            this.values = values;
        }

        public PromptValuesInterface getPromptValues()
        {
            return values;
        }

        public List<PromptComponentModelInterface> getPromptViews()
        {
            List<PromptComponentModelInterface> views = new ArrayList<PromptComponentModelInterface>();
            for (PromptDefinitionInterface definition : values.getPromptGroup().getPromptDefinitions(true))
            {
                if (!definition.isHidden())
                {
                    views.add(new ComponentModel(definition, values));
                }
            }
            return views;
        }
    }

    private static final class ComponentModel implements PromptComponentModelInterface
    {
        private final PromptDefinitionInterface definition;
        private final PromptValuesInterface values;

        ComponentModel(PromptDefinitionInterface definition, PromptValuesInterface values)
        {
            this.definition = definition;
            this.values = values;
        }

        public PromptDefinitionInterface getPromptDefinition()
        {
            return definition;
        }

        public PromptValuesInterface getPromptValues()
        {
            return values;
        }
    }
}
