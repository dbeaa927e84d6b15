/*
 * Workspace event from the data service, saying which kind of event (DataServiceEventEnum) and
 * which libref. Both are required in the schema and are written as Type, then LibrefName.
 * @XmlSeeAlso registers DataMemberWorkspaceEvent, the member-level subtype, so a context built for
 * this class can also read and write it.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataWorkspaceEvent", propOrder = {"type", "librefName"})
@XmlSeeAlso({DataMemberWorkspaceEvent.class})
public class DataWorkspaceEvent extends WorkspaceEvent implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Type", required = true)
    protected DataServiceEventEnum type;

    @XmlElement(name = "LibrefName", required = true)
    protected String librefName;

    public DataServiceEventEnum getType() {
        return type;
    }

    public void setType(DataServiceEventEnum value) {
        this.type = value;
    }

    public String getLibrefName() {
        return librefName;
    }

    public void setLibrefName(String value) {
        this.librefName = value;
    }
}
