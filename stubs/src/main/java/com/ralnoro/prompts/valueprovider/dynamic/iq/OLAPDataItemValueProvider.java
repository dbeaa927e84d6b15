/*
 * Stand-in for the platform's value provider of the members of an OLAP information map's data item
 * (a level of a cube's dimension), down to the descendant level set (-1: all).
 */
package com.ralnoro.prompts.valueprovider.dynamic.iq;

public class OLAPDataItemValueProvider extends DataItemValueProvider
{
    private int descendentLevel = -1;

    public OLAPDataItemValueProvider(String infoMapUrl, String dataItemId)
    {
        super(infoMapUrl, dataItemId);
    }

    public void setDescendentLevel(int descendentLevel)
    {
        this.descendentLevel = descendentLevel;
    }

    @Override
    protected boolean isOlap()
    {
        return true;
    }
}
