package com.ralnoro.svcs.dm.businessdata.server.rest.model;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Workflow IDs available for a Business Data type.
 */
@XmlRootElement(name = "workflowIDs")
public class TypeWorkflowIDs {

    /** ID of the workflow to use for create actions */
    @XmlAttribute
    public String create;

    /** ID of the workflow to use for edit actions */
    @XmlAttribute
    public String edit;

    /** ID of the workflow to use for delete actions */
    @XmlAttribute
    public String delete;
}
