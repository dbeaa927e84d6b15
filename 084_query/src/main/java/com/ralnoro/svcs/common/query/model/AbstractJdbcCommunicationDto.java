/*
 * Holds JDBC connection settings that concrete communication classes inherit: the dialect, the
 * database product name with its major and minor version, and the login. The properties are plain
 * bean fields with no validation, and the int versions read 0 until set. getPredefinedDialects
 * offers the five names of PREDEFINED_DIALECTS.
 */
package com.ralnoro.svcs.common.query.model;

import com.sun.xml.bind.AnyTypeAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Communication through JDBC. The dialect names the SQL flavour to generate; when it is not given, the
 * database product name and version reported by the driver choose it.
 */
@XmlJavaTypeAdapter(AnyTypeAdapter.class)
public abstract class AbstractJdbcCommunicationDto extends BaseDto implements CommunicationDtoInterface, DialectSelectionInterface {

    private static final long serialVersionUID = 1L;

    private String dialect;
    private String databaseProductName;
    private int databaseMajorVersion;
    private int databaseMinorVersion;
    private String userId;
    private String password;

    public static final String[] PREDEFINED_DIALECTS = { "fedsql", "hiveql", "hawq", "oracle", "oracle12" };

    @Override
    public String[] getPredefinedDialects() {
        // clone() gives each caller its own array, so changing the result leaves
        // PREDEFINED_DIALECTS as it was.
        return PREDEFINED_DIALECTS.clone();
    }

    public String getDialect() {
        return dialect;
    }

    /**
     * Stored as given with no check against PREDEFINED_DIALECTS, so any name is accepted.
     */
    public void setDialect(String dialect) {
        this.dialect = dialect;
    }

    public String getDatabaseProductName() {
        return databaseProductName;
    }

    public void setDatabaseProductName(String databaseProductName) {
        this.databaseProductName = databaseProductName;
    }

    public int getDatabaseMajorVersion() {
        return databaseMajorVersion;
    }

    public void setDatabaseMajorVersion(int databaseMajorVersion) {
        this.databaseMajorVersion = databaseMajorVersion;
    }

    public int getDatabaseMinorVersion() {
        return databaseMinorVersion;
    }

    public void setDatabaseMinorVersion(int databaseMinorVersion) {
        this.databaseMinorVersion = databaseMinorVersion;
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
