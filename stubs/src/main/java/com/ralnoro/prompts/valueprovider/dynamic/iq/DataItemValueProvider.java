/*
 * Stand-in for the platform's value provider of the values of an information map's data item.
 */
package com.ralnoro.prompts.valueprovider.dynamic.iq;

import com.ralnoro.iquery.metadata.business.DataItem;

public class DataItemValueProvider extends AbstractInfoMapValueProvider
{
    private final String dataItemId;

    public DataItemValueProvider(String infoMapUrl, String dataItemId)
    {
        super(infoMapUrl);
        this.dataItemId = dataItemId;
    }

    public DataItem getDataItem()
    {
        return new DataItem(getInfoMapUrl(), dataItemId);
    }

    @Override
    protected String getItemId()
    {
        return dataItemId;
    }
}
