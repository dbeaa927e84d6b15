/*
 * Holds FilerefMemberType entries under the ListMembersResponse root element, each as a repeated
 * Members element.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"members"})
@XmlRootElement(name = "ListMembersResponse")
public class ListMembersResponse implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Members")
    protected List<FilerefMemberType> members;

    // Lazily creates the backing list and returns it directly. Edits to the returned list change
    // the response, and an empty list marshals to no Members elements at all.
    public List<FilerefMemberType> getMembers() {
        if (members == null) {
            members = new ArrayList<FilerefMemberType>();
        }
        return this.members;
    }

    public void setMembers(List<FilerefMemberType> value) {
        this.members = value;
    }
}
