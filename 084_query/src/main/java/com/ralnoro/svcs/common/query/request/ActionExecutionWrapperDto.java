package com.ralnoro.svcs.common.query.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Asks for the execution of an action: the action dto itself is run, with no query text of its own.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class ActionExecutionWrapperDto extends ExecutionWrapperDto
{
    private static final long serialVersionUID = 1L;
}
