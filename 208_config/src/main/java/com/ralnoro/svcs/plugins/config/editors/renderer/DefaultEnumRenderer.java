/*
 * Shows enum entries in a Swing list by their AbstractEnum label instead of by toString, through
 * one shared renderer instance.
 */
package com.ralnoro.svcs.plugins.config.editors.renderer;

import com.ralnoro.framework.commons.AbstractEnum;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class DefaultEnumRenderer extends DefaultListCellRenderer {

    private static final long serialVersionUID = 3036822472665533160L;

    public static final DefaultListCellRenderer INSTANCE = new DefaultEnumRenderer();

    private DefaultEnumRenderer() {

    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        Object enumValue;

        if (null != value) {
            // A value that is not an AbstractEnum makes this cast throw ClassCastException.
            enumValue = ((AbstractEnum) value).getLabel();
        }
        else {
            enumValue = value;
        }

       // The superclass applies the selection and focus styling, then setText puts in the label,
       // or an empty string when the value is null.
       super.getListCellRendererComponent(list, enumValue, index, isSelected, cellHasFocus);
       setText(null == enumValue ? "" : enumValue.toString());

       return this;
    }

}
