/*
 * Schema description that reuses BasePath storage: the schema name is kept in the path field and
 * the catalog in the properties map under "catalog". Both are therefore serialized through path
 * and properties, while the schema and catalog accessors are hidden from XML and JSON.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * <p>
 * Exposes the properties of a Schema.
 * </p>
 * 
 */
@XmlRootElement(name = "schema")
public class BaseDataSource extends BasePath implements IDataSource
{

    private static final long serialVersionUID = -3748712216286405259L;
    private static final String CATALOG_KEY = "catalog";

    @Override
    @XmlTransient
    @JsonIgnore
    public String getSchema()
    {
        return getPath();
    }

    @Override
    public void setSchema(String path)
    {
        setPath(path);
    }

    @Override
    @XmlTransient
    @JsonIgnore
    public String getCatalog()
    {
        return getProperty(CATALOG_KEY);
    }

    @Override
    public void setCatalog(String value)
    {
        setProperty(CATALOG_KEY, value);
    }
}
