/*
 * Stand-in for the platform's filter of publishing channels: a Filter of the metadata type ITChannel.
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.information.Filter;

public class ChannelFilter extends Filter
{
    public ChannelFilter()
    {
        setType("ITChannel");
    }

    public ChannelFilter(String key, int relation, String value)
    {
        super(key, relation, value);
        setType("ITChannel");
    }
}
