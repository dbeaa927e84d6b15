/*
 * Stand-in for the platform's scheduling model: events grouped by all (every one) or any (one of
 * them).
 */
package com.ralnoro.scheduler.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@XmlAccessorType(XmlAccessType.FIELD)
public class GroupingEventInfo extends TriggerEventInfo
{
    private static final long serialVersionUID = 1L;

    private boolean allDataBinding;

    private List<TriggerEventInfo> eventsDataBinding = new ArrayList<TriggerEventInfo>();

    public boolean isAllDataBinding()
    {
        return allDataBinding;
    }

    public void setAllDataBinding(boolean all)
    {
        this.allDataBinding = all;
    }

    public List<TriggerEventInfo> getEventsDataBinding()
    {
        return eventsDataBinding;
    }

    public void setEventsDataBinding(List<TriggerEventInfo> events)
    {
        this.eventsDataBinding = events;
    }

    public String toString(Locale locale)
    {
        StringBuilder text = new StringBuilder();
        for (TriggerEventInfo event : eventsDataBinding)
        {
            if (text.length() > 0)
            {
                text.append(allDataBinding ? " and " : " or ");
            }
            text.append(event.toString(locale));
        }
        return text.toString();
    }
}
