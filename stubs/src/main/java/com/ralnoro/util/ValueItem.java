/*
 * Stand-in for the platform's utility classes (not rebuilt), used by 208's console plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.util;

/** A value with the label shown for it, as static value lists hold them. */
public class ValueItem {
    private String label;
    private Object value;

    public ValueItem(String label, Object value) {
        this.label = label;
        this.value = value;
    }

    /** A value whose label is given as an object (its text). */
    public ValueItem(Object label, Object value) {
        this(null == label ? null : label.toString(), value);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return label;
    }
}
