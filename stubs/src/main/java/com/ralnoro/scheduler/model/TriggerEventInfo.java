/*
 * Stand-in for the platform's scheduling model: the event that triggers a flow (a time, file, job
 * or grouping event).
 */
package com.ralnoro.scheduler.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;

import java.util.Locale;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlSeeAlso({ TimeEventInfo.class, FileEventInfo.class, JobEventInfo.class, GroupingEventInfo.class })
public class TriggerEventInfo implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    /** The event as a client shows it in the locale. */
    public String toString(Locale locale)
    {
        return toString();
    }
}
