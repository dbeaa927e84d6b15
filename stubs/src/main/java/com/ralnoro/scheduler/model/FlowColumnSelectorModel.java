/*
 * Stand-in for the platform's scheduling model: the columns of a flow's data, by key.
 */
package com.ralnoro.scheduler.model;

public final class FlowColumnSelectorModel
{
    private FlowColumnSelectorModel()
    {
    }

    public static String getColumnNameForKey(int key)
    {
        return FlowInfo.column(key);
    }
}
