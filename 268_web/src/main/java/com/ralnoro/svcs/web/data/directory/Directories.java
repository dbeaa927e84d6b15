/*
 * Wraps a collection of DirectoryData as a "directories" root element with one "directory" child
 * per entry; the no-argument form starts empty, while the other keeps the caller's collection
 * itself.
 */
package com.ralnoro.svcs.web.data.directory;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.Collection;

@XmlRootElement(name = "directories")
public class Directories {
    Collection<DirectoryData> directories;
    
    public Directories() {
        directories = new ArrayList<DirectoryData>();
    }
    
    public Directories(Collection<DirectoryData> directories) {
        this.directories = directories;
    }
    
    @XmlElement(name="directory")
    public Collection<DirectoryData> getDirectories() {
        return directories;
    }

}
