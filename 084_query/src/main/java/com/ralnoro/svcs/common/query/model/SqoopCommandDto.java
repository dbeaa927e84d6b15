/*
 * Holds a Sqoop job as one command string on top of SqoopDto, set through the one-argument
 * constructor or setCommand.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A Sqoop job given as its command line.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class SqoopCommandDto extends SqoopDto {

    private static final long serialVersionUID = 1L;

    private String command;

    /**
     * Used by the XML and JSON binding, which need a no-argument constructor; command stays null
     * until set.
     */
    public SqoopCommandDto() {
    }

    public SqoopCommandDto(String command) {
        this.command = command;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

}
