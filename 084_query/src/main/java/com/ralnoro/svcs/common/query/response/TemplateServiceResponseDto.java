/*
 * Adds the found template names to the common service response fields; Jackson writes its type
 * name into an "objectType" property and skips unknown properties.
 */
package com.ralnoro.svcs.common.query.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The answer of a template request: the names of the templates found.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class TemplateServiceResponseDto extends ServiceResponseDto {

    private static final long serialVersionUID = 1L;

    /**
     * Holds the list as given, so the caller and this dto share it.
     */
    private java.util.List<String> templateNames;

    public java.util.List<String> getTemplateNames() {
        return templateNames;
    }

    public void setTemplateNames(java.util.List<String> templateNames) {
        this.templateNames = templateNames;
    }
}
