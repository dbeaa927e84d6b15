package com.ralnoro.svcs.dm.businessdata.ui.model;

import com.google.common.base.Objects;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Contains configuration details for the workflows associated with creating, editing and deleting terms of a particular type.
 */
@XmlRootElement(name = "workflowIDs")
public class TypeWorkflowIDs
{
    /** The id of the workflow process that is invoked when a term is created. */
    @XmlAttribute
    public String create;

    /** The id of the workflow process that is invoked when a term is updated. */
    @XmlAttribute
    public String edit;

    /** The id of the workflow process that is invoked when a term is deleted. */
    @XmlAttribute
    public String delete;

    @Override
    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        // getClass is used instead of instanceof, so a subclass instance is never equal to a
        // TypeWorkflowIDs.
        if(o == null || getClass() != o.getClass())
            return false;
        TypeWorkflowIDs that = (TypeWorkflowIDs)o;
        return Objects.equal(create, that.create) &&
               Objects.equal(edit, that.edit) &&
               Objects.equal(delete, that.delete);
    }

    @Override
    public int hashCode()
    {
        // Uses the same three fields as equals, and all may be null.
        return Objects.hashCode(create, edit, delete);
    }
}
