/*
 * Serializable bean for the profilejobnotesmeta root element, carrying a notes document as one XML
 * string next to its int id.
 */
package com.ralnoro.svcs.dm.services.profilejob.spi.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The notes of a profile job: their id and content (the notes' XML).
 */
@XmlRootElement(name = "profilejobnotesmeta")
public class ProfileJobNotesMeta implements IProfileJobNotesMeta, Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    /**
     * Content is not parsed here, so callers pass the whole notes XML through unchanged.
     */
    private String content;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }
}
