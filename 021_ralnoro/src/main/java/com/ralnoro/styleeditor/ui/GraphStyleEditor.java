/*
 * Edits two integer attributes of a graph style, linePattern and markerSymbol, through spinners
 * that sit beside preview renderers. setStyle copies the given style and loads its attributes into
 * the spinners. Each spinner change updates both previews. Outside loading, a change also writes
 * the new value into the copy and fires a property change named after the attribute. getStyle
 * returns that copy, or null, and never the caller's own style.
 */
package com.ralnoro.styleeditor.ui;

import com.ralnoro.graphics.styles.Style;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * The editor of a graph style: its line pattern and marker symbol, each with a preview. It edits a
 * copy of the style it is given (getStyle gives the copy) and tells its property change listeners
 * of each change.
 */
public class GraphStyleEditor extends JPanel
{
    private static final long serialVersionUID = 1L;

    /**
     * A copy of the style given to setStyle, or null; changed edits only this copy.
     */
    private Style style;
    /**
     * True while setStyle pushes attribute values into the spinners, so the change events that
     * setValue raises neither write the values back nor fire property changes.
     */
    private boolean loading;
    /**
     * The line pattern runs from 1 to 46 and starts at 1; the marker symbol runs from 0 to 46 and
     * starts at 0.
     */
    private final JSpinner linePattern = new JSpinner(new SpinnerNumberModel(1, 1, 46, 1));
    private final JSpinner markerSymbol = new JSpinner(new SpinnerNumberModel(0, 0, 46, 1));
    private final LineStyleRenderer lineRenderer = new LineStyleRenderer();
    private final MarkerSymbolRenderer markerRenderer = new MarkerSymbolRenderer();

    public GraphStyleEditor()
    {
        // Two rows of three cells each (label, spinner, preview) with 7-pixel gaps.
        setLayout(new GridLayout(2, 3, 7, 7));
        add(new JLabel(Messages.getString("LinePattern.txt")));
        add(linePattern);
        add(lineRenderer);
        add(new JLabel(Messages.getString("MarkerSymbol.txt")));
        add(markerSymbol);
        add(markerRenderer);
        linePattern.addChangeListener(e -> changed("linePattern", linePattern));
        markerSymbol.addChangeListener(e -> changed("markerSymbol", markerSymbol));
    }

    public void setStyle(Style style)
    {
        // Copying means edits reach the caller only through getStyle.
        this.style = style == null ? null : style.copy();
        // A null or read-only style disables both spinners; with null, the spinners keep their
        // last values.
        boolean editable = style != null && !style.isReadOnly();
        linePattern.setEnabled(editable);
        markerSymbol.setEnabled(editable);
        if (this.style != null)
        {
            // Set before setValue because the change listeners run inside setValue; the finally
            // clears it even when an attribute fails to parse.
            loading = true;
            try
            {
                // A style without a linePattern attribute shows 1, and one whose linePattern is
                // "5" shows 5.
                linePattern.setValue(Integer.valueOf(attribute("linePattern", 1)));
                markerSymbol.setValue(Integer.valueOf(attribute("markerSymbol", 0)));
            }
            finally
            {
                loading = false;
            }
        }
    }

    public Style getStyle()
    {
        return style;
    }

    private int attribute(String name, int defaultValue)
    {
        String value = style.getAttribute(name);
        // A missing attribute yields the default; a non-numeric one throws NumberFormatException
        // out of setStyle.
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    private void changed(String name, JSpinner spinner)
    {
        int value = ((Number) spinner.getValue()).intValue();
        // Both previews follow the spinners on every change, including those made while loading,
        // so they match a style just set.
        lineRenderer.setLineStyle(((Number) linePattern.getValue()).intValue());
        markerRenderer.setMarkerSymbol(((Number) markerSymbol.getValue()).intValue());
        repaint();
        String text = Integer.toString(value);
        // Writes are skipped while loading, when there is no style, or when the text already
        // equals the attribute. For example, a style whose linePattern is "5" gets "6" when its
        // spinner moves to 6, and a linePattern change from "5" to "6" is fired.
        if (!loading && style != null && !text.equals(style.getAttribute(name)))
        {
            // The old value is read before it is overwritten so the event carries both.
            String old = style.getAttribute(name);
            style.setAttribute(name, text);
            firePropertyChange(name, old, text);
        }
    }
}
