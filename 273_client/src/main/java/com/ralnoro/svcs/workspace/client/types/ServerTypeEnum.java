package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ServerTypeEnum.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;simpleType name="ServerTypeEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}token">
 *     &lt;enumeration value="Workspace"/>
 *     &lt;enumeration value="PooledWorkspace"/>
 *     &lt;enumeration value="StoredProcess"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "ServerTypeEnum")
@XmlEnum
public enum ServerTypeEnum
{

    /**
     * a remote work space server.
     * 
     */
    @XmlEnumValue("Workspace")
    WORKSPACE("Workspace"),

    /**
     * a workspace pool.
     * 
     */
    @XmlEnumValue("PooledWorkspace")
    POOLED_WORKSPACE("PooledWorkspace"),

    /**
     * a stored process server.
     * 
     */
    @XmlEnumValue("StoredProcess")
    STORED_PROCESS("StoredProcess");
    private final String value;

    ServerTypeEnum(String v) {value = v;}
    public String value() {return value;}
    /**
     * Exact, case-sensitive lookup: "PooledWorkspace" gives POOLED_WORKSPACE. Any other text, or
     * null, throws IllegalArgumentException carrying the input.
     */
    public static ServerTypeEnum fromValue(String v) {
        for (ServerTypeEnum c: ServerTypeEnum.values())  {if (c.value.equals(v)) return c;}
        throw new IllegalArgumentException(v);
    }
}
