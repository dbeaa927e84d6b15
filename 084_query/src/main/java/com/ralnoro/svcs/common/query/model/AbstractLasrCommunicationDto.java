/*
 * Holds the settings for reaching an in-memory analytic server: connection type, dialect, grid
 * host and port, and login. All are plain bean properties without checks, and the one predefined
 * dialect name is LasrClient.
 */
package com.ralnoro.svcs.common.query.model;

import com.sun.xml.bind.AnyTypeAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Communication with an in-memory analytic (LASR) server on a grid host and port.
 */
@XmlJavaTypeAdapter(AnyTypeAdapter.class)
public abstract class AbstractLasrCommunicationDto extends BaseDto implements CommunicationDtoInterface, DialectSelectionInterface {

    private static final long serialVersionUID = 1L;

    private String connectionType;
    private String dialect;
    private String gridHost;
    /**
     * This is a primitive, so it is 0 until setGridPort is called, and no range is enforced.
     */
    private int gridPort;
    private String userId;
    private String password;

    @Override
    public String[] getPredefinedDialects() {
        // A new one-element array is made on every call, so a caller that changes it affects no
        // one else.
        return new String[] { "LasrClient" };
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

    /**
     * Any string is accepted, not only the predefined LasrClient.
     */
    public void setDialect(String dialect) {
        this.dialect = dialect;
    }

    public String getGridHost() {
        return gridHost;
    }

    public void setGridHost(String gridHost) {
        this.gridHost = gridHost;
    }

    public int getGridPort() {
        return gridPort;
    }

    public void setGridPort(int gridPort) {
        this.gridPort = gridPort;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
