/*
 * Wraps a collection of FileData as a "files" root element with one "file" child per entry; the
 * no-argument form starts with an empty list, the other keeps the caller's collection itself.
 */
package com.ralnoro.svcs.web.data.directory;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.Collection;

@XmlRootElement(name = "files")
public class Files {
    Collection<FileData> fileCollection;
    
    public Files() {
        fileCollection = new ArrayList<FileData>();
    }
    
    public Files(Collection<FileData> fileCollection) {
        this.fileCollection = fileCollection;
    }
    
    @XmlElement(name="file")
    public Collection<FileData> getFiles() {
        return fileCollection;
    }

}
