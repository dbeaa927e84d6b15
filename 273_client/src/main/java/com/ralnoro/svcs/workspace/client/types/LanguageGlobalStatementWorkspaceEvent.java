/*
 * Adds a required Statement string to the inherited Type element, making one kind of language
 * workspace event; JAXB writes it after the inherited element.
 */
package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * A GlobalstmtComplete or GlobalstmtError event.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LanguageGlobalStatementWorkspaceEvent", propOrder = {"statement"})
public class LanguageGlobalStatementWorkspaceEvent
    extends LanguageWorkspaceEvent
    implements Serializable
{

    private static final long serialVersionUID = 1L;

    /**
     * The global statement executed.
     */
    @XmlElement(name = "Statement", required = true)
    protected String statement;

    // The statement is a plain string, and nothing here checks it against the event type set in
    // the base class.
    public String getStatement() {
        return statement;
    }

    public void setStatement(String value) {
        this.statement = value;
    }

}
