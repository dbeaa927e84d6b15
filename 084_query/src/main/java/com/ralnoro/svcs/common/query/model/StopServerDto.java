/*
 * Marks a stop request on top of AbstractServerAdminDto with no fields of its own; the
 * one-argument constructor only passes the grid server definition to the inherited setter.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Stops the grid server that the definition names.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class StopServerDto extends AbstractServerAdminDto {

    private static final long serialVersionUID = 1L;

    /**
     * Kept for the XML and JSON binding.
     */
    public StopServerDto() {
    }

    public StopServerDto(String gridServerDef) {
        setGridServerDef(gridServerDef);
    }
}
