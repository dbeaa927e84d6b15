/*
 * Stand-in for the platform's value provider of the items of an information map.
 */
package com.ralnoro.prompts.valueprovider.dynamic.iq;

public class InfoMapItemsValueProvider extends AbstractInfoMapValueProvider
{
    public InfoMapItemsValueProvider(String infoMapUrl)
    {
        super(infoMapUrl);
    }

    @Override
    protected String getItemId()
    {
        return null;
    }
}
