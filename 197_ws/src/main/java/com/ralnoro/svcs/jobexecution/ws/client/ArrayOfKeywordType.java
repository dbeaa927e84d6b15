/*
 * JAXB binding that writes each string of its list as one Keyword element; FIELD access binds the
 * field directly rather than the accessors.
 */
package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The keywords of a job or task, one Keyword element each.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfKeywordType", propOrder = { "keyword" })
public class ArrayOfKeywordType implements Serializable {
    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Keyword")
    protected List<String> keyword;

    // Creates and stores an empty list on first read, so callers add keywords to the returned live
    // list; a list never created marshals as no Keyword elements.
    public List<String> getKeyword() {
        if (keyword == null) {
            keyword = new ArrayList<String>();
        }
        return this.keyword;
    }

    public void setKeyword(List<String> keyword) {
        this.keyword = keyword;
    }
}
