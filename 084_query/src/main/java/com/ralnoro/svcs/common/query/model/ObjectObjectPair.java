package com.ralnoro.svcs.common.query.model;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A key and its value, for lists that stand for maps in XML and JSON.
 */
@XmlRootElement
public class ObjectObjectPair implements Serializable {

    private static final long serialVersionUID = 1L;

    private Object key;
    private Object value;

    public ObjectObjectPair() {
    }

    public ObjectObjectPair(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    public Object getKey() {
        return key;
    }

    public void setKey(Object key) {
        this.key = key;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

}
