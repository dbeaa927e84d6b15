/*
 * Maps the two task kinds to their XML string forms so values convert in both directions.
 */
package com.ralnoro.svcs.jobexecution.ws.client;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

// Java class for TaskTypeType.
@XmlType(name = "TaskTypeType")
@XmlEnum
public enum TaskTypeType {

    @XmlEnumValue("sasCode")
    SAS_CODE( "sasCode" ),
    @XmlEnumValue("storedProcess")
    STORED_PROCESS( "storedProcess" );

    private final String value;

    TaskTypeType(String v)
    {
        this.value = v;
    }

    public String value()
    {
        return this.value;
    }

    /**
     * Scans constants in declaration order with a case-sensitive match: storedProcess gives
     * STORED_PROCESS, while StoredProcess or null throws IllegalArgumentException with the input
     * as its message.
     */
    public static TaskTypeType fromValue(String v)
    {
        for( TaskTypeType c : TaskTypeType.values() )
        {
            if( c.value.equals( v ) )
            {
                return c;
            }
        }
        throw new IllegalArgumentException( v );
    }

}
