/*
 * Holds the JDBC driver class name, connection URL and extra connection properties for a database
 * connection, with a connection type that falls back to JDBC when unset. The fields are plain
 * values; connecting with them is left to the code that reads this object.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import java.util.Properties;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Communication with a database through a JDBC driver class and URL.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class JdbcCommunicationDto extends AbstractJdbcCommunicationDto {

    private static final long serialVersionUID = 1L;

    private String connectionType;
    private String jdbcClassName;
    private String jdbcUrl;
    /**
     * Null until set; the Properties object is kept as passed, not copied.
     */
    private Properties connectionProperties;

    /**
     * A connection type left unset reads as "JDBC".
     */
    @Override
    public String getConnectionType() {
        // Both null and the empty string count as unset, so setConnectionType("") still reads back
        // as JDBC; any other value, blanks included, is returned as given.
        return (connectionType == null || connectionType.isEmpty()) ? "JDBC" : connectionType;
    }

    @Override
    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public String getJdbcClassName() {
        return jdbcClassName;
    }

    public void setJdbcClassName(String jdbcClassName) {
        this.jdbcClassName = jdbcClassName;
    }

    public String getJdbcUrl() {
        return jdbcUrl;
    }

    public void setJdbcUrl(String jdbcUrl) {
        this.jdbcUrl = jdbcUrl;
    }

    public Properties getConnectionProperties() {
        return connectionProperties;
    }

    public void setConnectionProperties(Properties connectionProperties) {
        this.connectionProperties = connectionProperties;
    }

}
