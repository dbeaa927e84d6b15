/*
 * Stand-in for the management console's plug-in API (not rebuilt), which hosts 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.console.plugins;

/** A child's index and the child, as a plug-in change reports them. */
public class IntObjPair {
    private final int index;
    private final Object object;

    public IntObjPair(int index, Object object) {
        this.index = index;
        this.object = object;
    }

    public int getIndex() {
        return index;
    }

    public Object getObject() {
        return object;
    }
}
