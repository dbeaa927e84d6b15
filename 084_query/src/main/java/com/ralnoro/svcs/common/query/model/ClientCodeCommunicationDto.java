/*
 * Carries the connection type and dialect name for a client code request. As a
 * DialectSelectionInterface it offers no predefined dialect, so the dialect is whatever the caller
 * set through setDialect.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Asks for client code: code in a client language named by the dialect (client_...), rendered from the client code templates.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class ClientCodeCommunicationDto extends BaseDto implements CommunicationDtoInterface, DialectSelectionInterface {

    private static final long serialVersionUID = 1L;

    private String connectionType;
    private String dialect;

    @Override
    public String[] getPredefinedDialects() {
        // Returns an empty array rather than null, so callers can loop over it without a null
        // check; no dialect is fixed in advance.
        return new String[0];
    }

    public String getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public String getDialect() {
        return dialect;
    }

    public void setDialect(String dialect) {
        this.dialect = dialect;
    }

}
