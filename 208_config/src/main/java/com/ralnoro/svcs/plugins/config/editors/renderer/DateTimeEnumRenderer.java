/*
 * Renders enum entries in a Swing list by treating each entry's label as a SimpleDateFormat
 * pattern and showing the current date and time in that pattern. A single shared instance serves
 * every list, and the locale is fixed when that instance is created.
 */
package com.ralnoro.svcs.plugins.config.editors.renderer;

import com.ralnoro.framework.commons.AbstractEnum;

import java.awt.Component;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class DateTimeEnumRenderer extends DefaultListCellRenderer {

    private static final long serialVersionUID = -1712990597272742503L;

    /**
     * All lists share this one renderer because the constructor is private, and the same component
     * is reconfigured for each cell it paints.
     */
    public static final DefaultListCellRenderer INSTANCE = new DateTimeEnumRenderer();

    /**
     * This is read once in the constructor, so a later change to the JVM default locale does not
     * affect the output.
     */
    protected Locale loc;

    private DateTimeEnumRenderer() {
        loc = Locale.getDefault();
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        Object enumValue;

        if (null != value) {
            String datePattern = ((AbstractEnum) value).getLabel();                        
            // The pattern is applied again on every paint, so the shown text follows the clock;
            // for example, a label of yyyy shows the current four-digit year.
            enumValue = formatString(datePattern);
        }
        else {
            enumValue = value;            
        }

       // The superclass sets the colours and border for selection and focus first; setText then
       // replaces its text, with an empty string when the value is null.
       super.getListCellRendererComponent(list, enumValue, index, isSelected, cellHasFocus);
       setText(null == enumValue ? "" : enumValue.toString());

       return this;
    }
    
    protected String formatString (String format){
        // A new formatter is built on each call; a malformed pattern makes the SimpleDateFormat
        // constructor throw IllegalArgumentException.
        DateFormat df = new SimpleDateFormat(format, loc);
        return df.format(new Date());
    }
}
