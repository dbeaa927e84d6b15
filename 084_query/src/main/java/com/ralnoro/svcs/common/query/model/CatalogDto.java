package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A catalog: the level above a schema. Its name is the catalog name that qualifies schemas and tables.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class CatalogDto extends MetadataDto {

    private static final long serialVersionUID = 1L;

    public CatalogDto() {
    }

    /**
     * @return the catalog name; the same value as {@link #getName()}
     */
    public String getCatalog() {
        return getName();
    }

    public void setCatalog(String catalog) {
        setName(catalog);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CatalogDto)) {
            return false;
        }
        String name = ((CatalogDto) o).getName();
        return getName() == null ? name == null : getName().equals(name);
    }

    @Override
    public int hashCode() {
        return getName() == null ? 0 : getName().hashCode();
    }

    @Override
    public String toString() {
        return "CatalogDto [getName()=" + getName() + "]";
    }
}
