/*
 * JAXB view over an ObjectType: every setter writes straight into the wrapped instance and every
 * annotated getter reads from it, so the XML attributes id, name, versionable, lifecyclable,
 * container and topLevelContainer mirror that object. toObjectType returns that same instance
 * rather than a copy, so values set during unmarshalling reach the caller directly.
 */
package com.ralnoro.svcs.web.data.types;

import com.ralnoro.svcs.content.objecttype.client.ObjectType;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The <code>ObjectType</code> element contains the properties for an object type.
 *
 * @see ObjectTypes
 */
@XmlRootElement(name = "objectType")
public class ObjectTypeData {
    private ObjectType objectType;

    /**
     * Unmarshalling goes through this constructor, so the setters already have an instance to
     * write into before any attribute is applied.
     */
    public ObjectTypeData() {
        objectType = new ObjectType();
    }

    /**
     * Wraps the given instance without copying it; passing null makes every accessor throw
     * NullPointerException.
     */
    public ObjectTypeData(ObjectType objectType) {
        this.objectType = objectType;
    }

    public void setId(long value) {
        objectType.setId(value);
    }

    @XmlAttribute
    public long getId() {
        return objectType.getId();
    }

    public void setName(String value) {
        objectType.setName(value);
    }

    @XmlAttribute
    public String getName() {
        return objectType.getName();
    }

    @XmlAttribute
    public boolean isVersionable() {
        return objectType.isVersionable();
    }

    public void setVersionable(boolean value) {
        objectType.setVersionable(value);
    }

    @XmlAttribute
    public boolean isLifecyclable() {
        return objectType.isLifecyclable();
    }

    public void setLifecyclable(boolean value) {
        objectType.setLifecyclable(value);
    }

    @XmlAttribute
    public boolean isContainer() {
        return objectType.isContainer();
    }

    public void setContainer(boolean value) {
        objectType.setContainer(value);
    }

    public void setTopLevelContainer(boolean value) {
        objectType.setTopLevelContainer(value);
    }

    @XmlAttribute
    public boolean isTopLevelContainer() {
        return objectType.isTopLevelContainer();
    }


    public ObjectType toObjectType() {
        return objectType;
    }

}
