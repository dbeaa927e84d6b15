package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Communication with a database through a data source looked up by name in the java:comp/env naming context.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class JndiCommunicationDto extends AbstractJdbcCommunicationDto {

    private static final long serialVersionUID = 1L;

    private String connectionType;
    private String jndiContextName;

    /**
     * A connection type left unset reads as "JNDI".
     */
    @Override
    public String getConnectionType() {
        return (connectionType == null || connectionType.isEmpty()) ? "JNDI" : connectionType;
    }

    @Override
    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public String getJndiContextName() {
        return jndiContextName;
    }

    public void setJndiContextName(String jndiContextName) {
        this.jndiContextName = jndiContextName;
    }

}
