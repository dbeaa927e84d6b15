/*
 * Marks a start request on top of AbstractServerAdminDto and adds no fields; the one-argument
 * constructor just stores the grid server definition through the inherited setter.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Starts the grid server that the definition names.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class StartServerDto extends AbstractServerAdminDto {

    private static final long serialVersionUID = 1L;

    /**
     * Needed by the XML and JSON binding.
     */
    public StartServerDto() {
    }

    public StartServerDto(String gridServerDef) {
        setGridServerDef(gridServerDef);
    }
}
