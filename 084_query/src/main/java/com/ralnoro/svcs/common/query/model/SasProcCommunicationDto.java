/*
 * Carries the connection type and chosen dialect for a procedure step request, offering sasProc as
 * its only predefined dialect.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Asks for a procedure step rendered from the procedure templates.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class SasProcCommunicationDto extends BaseDto implements CommunicationDtoInterface, DialectSelectionInterface {

    private static final long serialVersionUID = 1L;

    private String connectionType;
    /**
     * Any string is stored, including one not in the predefined list; null until set.
     */
    private String dialect;

    @Override
    public String[] getPredefinedDialects() {
        // Builds the array anew on each call, so changes a caller makes to the returned array do
        // not reach later calls.
        return new String[] { "sasProc" };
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
