/*
 * Serializable bean behind the profilejobmeta root element: JAXB reads and writes it through its
 * public getter and setter pairs, and the job's XML travels as one string in content.
 */
package com.ralnoro.svcs.dm.services.profilejob.spi.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A profile job as the profile database keeps it: its id, name, location (folder path) and
 * content (the job's XML).
 */
@XmlRootElement(name = "profilejobmeta")
public class ProfileJobMeta implements IProfileJobMeta, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The id is a primitive int, so a meta that was never given one reports 0 rather than null.
     */
    private int id;
    private String name;
    private String location;
    private String content;

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getLocation() {
        return location;
    }

    @Override
    public void setLocation(String location) {
        this.location = location;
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
