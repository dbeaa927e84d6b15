/*
 * Stand-in for the platform's prompt panels: one prompt in a prompt panel, its label (in
 * labelPanel, where subclasses add their buttons) over its editor, with a button that resets
 * the prompt to its default.
 */
package com.ralnoro.prompts.visuals.swing;

import com.ralnoro.prompts.InvalidPromptValueException;
import com.ralnoro.prompts.PromptComponentModelInterface;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PromptContainer extends JPanel implements ActionListener
{
    private static final long serialVersionUID = 1L;

    protected final PromptComponentModelInterface component;
    protected final PromptVisualEditorInterface promptPanel;
    protected final PromptPropertiesPanel propertiesPanel;
    protected final JPanel labelPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
    private final JButton resetButton = new JButton("Reset");

    public PromptContainer(PromptComponentModelInterface component, PromptVisualEditorInterface promptPanel,
            PromptPropertiesPanel propertiesPanel)
    {
        super(new BorderLayout(0, 2));
        this.component = component;
        this.promptPanel = promptPanel;
        this.propertiesPanel = propertiesPanel;
        JLabel label = new JLabel(component.getPromptDefinition().getPromptLabel(propertiesPanel.getLocale())
                + (component.getPromptDefinition().isRequired() ? " *" : ""));
        label.setToolTipText(component.getPromptDefinition().getPromptDescription(propertiesPanel.getLocale()));
        labelPanel.add(label);
        resetButton.addActionListener(this);
        resetButton.setVisible(false);
        labelPanel.add(resetButton);
        add(labelPanel, BorderLayout.NORTH);
        add(promptPanel.getEditorComponent(), BorderLayout.CENTER);
    }

    void setShowReset(boolean show)
    {
        resetButton.setVisible(show && !component.getPromptDefinition().isFixed());
    }

    /** The reset button removes the prompt's value, so that its default shows. */
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == resetButton)
        {
            try
            {
                component.getPromptValues().setPromptValue(component.getPromptDefinition(), null, getLocale());
            }
            catch (InvalidPromptValueException ex)
            {
                throw new IllegalStateException(ex);
            }
            promptPanel.reset();
        }
    }
}
