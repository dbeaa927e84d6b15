package com.ralnoro.svcs.content.framework.client;

import java.io.Serializable;

/**
 * The result of a content operation on one object: the object it produced.
 */
public class ContentObjectDescriptor implements Serializable {

    private static final long serialVersionUID = 1L;

    private ContentComponent contentObject;

    public ContentComponent getContentObject() {
        return contentObject;
    }

    public void setContentObject(ContentComponent contentObject) {
        this.contentObject = contentObject;
    }
}
