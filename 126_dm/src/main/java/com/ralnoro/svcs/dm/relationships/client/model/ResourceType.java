/*
 * Resource type names bound to the XML simple type resourceType; value and fromValue convert to
 * and from the exact constant name.
 */
package com.ralnoro.svcs.dm.relationships.client.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for resourceType.
 * 
 */
@XmlType(name = "resourceType")
@XmlEnum
public enum ResourceType 
{
    BDNTERM,
    BDNTAG,
    BDNNOTE,
    BDNACCOUNT,
    BDNROLE,
    BDNCONTACT,
    BDNATTRIB,
    URI,
    BDNTERMREF;

    public String value() 
    {
        return name();
    }

    public static ResourceType fromValue(String v) 
    {
        // valueOf throws IllegalArgumentException for an unknown or differently cased name.
        return valueOf(v);
    }

}
