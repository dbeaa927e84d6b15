/*
 * Holds a ListedPath string and a list of SASFile entries under the ListFilesResponse root
 * element, with the path written first.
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
@XmlType(name = "", propOrder = {"listedPath", "files"})
@XmlRootElement(name = "ListFilesResponse")
public class ListFilesResponse implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "ListedPath", required = true)
    protected String listedPath;

    // Each entry is its own Files element with no wrapper, so an empty list yields no Files
    // elements.
    @XmlElement(name = "Files")
    protected List<SASFile> files;

    public String getListedPath() {
        return listedPath;
    }

    public void setListedPath(String value) {
        this.listedPath = value;
    }

    // Creates the list on first call and hands back the live instance, so adding to the returned
    // list adds files to the response. It never returns null.
    public List<SASFile> getFiles() {
        if (files == null) {
            files = new ArrayList<SASFile>();
        }
        return this.files;
    }

    public void setFiles(List<SASFile> value) {
        this.files = value;
    }
}
