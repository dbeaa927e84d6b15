/*
 * Stand-in for the platform's scheduling model: a batch server that runs deployed jobs.
 */
package com.ralnoro.scheduler.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class BatchServerInfo extends DisplayInfo
{
    private static final long serialVersionUID = 1L;

    /** The batch servers' kinds, by their class identifiers; the index is the type. */
    private static final String[] TYPES = { "Unknown", "DataStepBatchServer", "JavaBatchServer", "GenericBatchServer" };

    /** The type of the class identifier (0 when unknown). */
    public static int getType(String classIdentifier)
    {
        int type = java.util.Arrays.asList(TYPES).indexOf(classIdentifier);
        return type < 0 ? 0 : type;
    }

    public static String getTypeName(int type)
    {
        return type >= 0 && type < TYPES.length ? TYPES[type] : TYPES[0];
    }
}
