/*
 * Tag is a Schema subtype that reports its object type as TYPE_TAG; all its other state and
 * behaviour come from Schema.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * Represents a LASR Tag.
 */
@XmlRootElement(name = "tag")
public class Tag extends Schema implements
    ObjectTypeInterface, ServerChildInterface
{
    /**
     * The constant returned by getObjectType for every Tag.
     */
    public final static String TYPE_TAG = "LASRTag";

    private static final long serialVersionUID = 8892086278554835982L;

    public Tag()
    {
        super();
    }

    @XmlTransient
    @JsonIgnore
    public String getObjectType()
    {
        return TYPE_TAG;
    }
}
