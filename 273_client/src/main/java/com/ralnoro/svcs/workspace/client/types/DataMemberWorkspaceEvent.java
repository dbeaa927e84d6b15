/*
 * Data workspace event about one member of a library. It carries the inherited type and libref
 * plus the member's name, which is required in the schema. DataWorkspaceEvent names this class in
 * @XmlSeeAlso, so JAXB knows it when it handles the base type.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataMemberWorkspaceEvent", propOrder = {"memberName"})
public class DataMemberWorkspaceEvent extends DataWorkspaceEvent implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "MemberName", required = true)
    protected String memberName;

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String value) {
        this.memberName = value;
    }
}
