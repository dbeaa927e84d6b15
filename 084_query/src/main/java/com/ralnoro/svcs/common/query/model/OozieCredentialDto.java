/*
 * Holds the type and a Properties bag of one workflow credential; any name comes from BaseDto, as
 * this class adds only these two fields.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import java.util.Properties;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A credential of an Oozie workflow: its name, type and properties.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class OozieCredentialDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private String type;
    /**
     * Kept as the very object passed to setProperties, so later changes the caller makes to it
     * show here; null until set.
     */
    private Properties properties;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }

}
