package com.ralnoro.styleeditor.ui;

import com.ralnoro.graphics.styles.StyleCollection;

import javax.swing.JComboBox;

/**
 * The list of the styles of a collection to choose from (or the current style alone).
 */
class StyleSelectorCombo extends JComboBox<Object>
{
    private static final long serialVersionUID = 1L;

    StyleSelectorCombo(StyleCollection styles, boolean currentOnly)
    {
        if (currentOnly)
        {
            addItem(styles.getCurrentStyle());
        }
        else
        {
            for (int i = 0; i < styles.getNumberStyles(); i++)
            {
                addItem(styles.getStyleAt(i));
            }
        }
        setSelectedItem(styles.getCurrentStyle());
    }
}
