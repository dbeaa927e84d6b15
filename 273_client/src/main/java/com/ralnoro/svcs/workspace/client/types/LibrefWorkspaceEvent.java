/*
 * Reports a libref member change as a workspace event, holding the kind of change and the member's
 * name as two required XML elements.
 */
package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LibrefWorkspaceEvent", propOrder = {"type", "memberName"})
public class LibrefWorkspaceEvent
    extends WorkspaceEvent
    implements Serializable
{

    private static final long serialVersionUID = 1L;

    /**
     * Type of the event
     */
    @XmlElement(name = "Type", required = true)
    protected LibrefWorkspaceEventEnum type;

    /**
     * Name of the member involved
     */
    @XmlElement(name = "MemberName", required = true)
    protected String memberName;

    // Type here is a LibrefWorkspaceEventEnum, unlike the LanguageEventEnum Type in
    // LanguageWorkspaceEvent. The two event families share the element name but not its values.
    public LibrefWorkspaceEventEnum getType() {
        return type;
    }

    public void setType(LibrefWorkspaceEventEnum value) {
        this.type = value;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String value) {
        this.memberName = value;
    }

}
