package com.ralnoro.svcs.content.folder.client;

import java.io.Serializable;

/**
 * A folder of the content tree: its name and the path of the folder that holds it.
 */
public class Folder implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
