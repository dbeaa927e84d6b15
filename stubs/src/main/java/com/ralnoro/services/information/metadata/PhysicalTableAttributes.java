/*
 * Stand-in for the platform's PhysicalTableAttributes: the attributes of a physical table, read and written together through PhysicalTableInterface.
 */
package com.ralnoro.services.information.metadata;

import java.io.Serializable;

public class PhysicalTableAttributes implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String dbmsType;
    private boolean compressed;
    private boolean dBMSView;
    private boolean encrypted;
    private String memberType;
    private String sasTableName;

    public String getDbmsType()
    {
        return dbmsType;
    }

    public void setDbmsType(String value)
    {
        this.dbmsType = value;
    }

    public boolean isCompressed()
    {
        return compressed;
    }

    public void setCompressed(boolean value)
    {
        this.compressed = value;
    }

    public boolean isDBMSView()
    {
        return dBMSView;
    }

    public void setDBMSView(boolean value)
    {
        this.dBMSView = value;
    }

    public boolean isEncrypted()
    {
        return encrypted;
    }

    public void setEncrypted(boolean value)
    {
        this.encrypted = value;
    }

    public String getMemberType()
    {
        return memberType;
    }

    public void setMemberType(String value)
    {
        this.memberType = value;
    }

    public String getSasTableName()
    {
        return sasTableName;
    }

    public void setSasTableName(String value)
    {
        this.sasTableName = value;
    }
}
