/*
 * Base of the language event family: it adds a required Type element to WorkspaceEvent, and each
 * subclass adds its own payload elements after it.
 */
package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Base class for language events
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LanguageWorkspaceEvent", propOrder = {"type"})
@XmlSeeAlso({
    // XmlSeeAlso makes a JAXB context built from this class also know these subclasses. An
    // instance of any of them can then be marshalled and unmarshalled through a field declared as
    // this base type.
    ProcLanguageWorkspaceEvent.class,
    SubmitCompleteLanguageWorkspaceEvent.class,
    LanguageLogWorkspaceEvent.class,
    LanguageGlobalStatementWorkspaceEvent.class,
    RemoteLanguageWorkspaceEvent.class
})
public class LanguageWorkspaceEvent
    extends WorkspaceEvent
    implements Serializable
{

    private static final long serialVersionUID = 1L;

    /**
     * Event type
     */
    @XmlElement(name = "Type", required = true)
    protected LanguageEventEnum type;

    public LanguageEventEnum getType() {
        return type;
    }

    public void setType(LanguageEventEnum value) {
        this.type = value;
    }

}
