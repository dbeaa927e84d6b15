/*
 * Holds the body of the DeleteMember root element: the member's name and type, which are both
 * required, and an optional AlterPassword. Each setter stores its argument as given with no
 * checks, and the fields are marshalled in propOrder sequence.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"memberName", "memberType", "alterPassword"})
@XmlRootElement(name = "DeleteMember")
public class DeleteMember implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Name and type together pick the member; both are required by the schema, but neither setter
    // rejects null.
    @XmlElement(name = "MemberName", required = true)
    protected String memberName;

    @XmlElement(name = "MemberType", required = true)
    protected String memberType;

    // Optional element: while null it is left out of the XML entirely, rather than sent as an
    // empty value.
    @XmlElement(name = "AlterPassword")
    protected String alterPassword;

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String value) {
        this.memberName = value;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String value) {
        this.memberType = value;
    }

    public String getAlterPassword() {
        return alterPassword;
    }

    public void setAlterPassword(String value) {
        this.alterPassword = value;
    }
}
