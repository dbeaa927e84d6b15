/*
 * Column metadata subtype with a factory that turns a plain ColumnMeta into an instance of this
 * class by copying its attributes.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

/**
 * SAS server implementation of column meta
 * 
 */
public class SASLibraryColumnMeta extends ColumnMeta {

    /**
     * Copies one attribute at a time through its getter and setter into a fresh instance, so an
     * attribute added to ColumnMeta is not carried over unless a line is added here. A null source
     * returns null rather than throwing.
     */
    public static SASLibraryColumnMeta FromColumnMeta(ColumnMeta source) {
        if (source == null) {
            return null;
        }
        SASLibraryColumnMeta target = new SASLibraryColumnMeta();
        target.setAlias(source.getAlias());
        target.setDescription(source.getDescription());
        target.setOriginalColumnName(source.getOriginalColumnName());
        target.setRecentProfile(source.getRecentProfile());
        target.setSchemaId(source.getSchemaId());
        target.setServerId(source.getServerId());
        target.setCatalogName(source.getCatalogName());
        target.setAutoIncrement(source.isAutoIncrement());
        target.setCaseSensitive(source.isCaseSensitive());
        target.setClassName(source.getClassName());
        target.setCurrency(source.isCurrency());
        target.setDefinitelyWritable(source.isDefinitelyWritable());
        target.setDisplaySize(source.getDisplaySize());
        target.setIndex(source.getIndex());
        target.setIsNullable(source.getIsNullable());
        target.setLabel(source.getLabel());
        // Passes the links value on exactly as getLinks returns it, so the source and the copy may
        // share one object if that getter returns its own reference.
        target.setLinks(source.getLinks());
        target.setName(source.getName());
        target.setPrecision(source.getPrecision());
        target.setReadOnly(source.isReadOnly());
        target.setScale(source.getScale());
        target.setSchemaName(source.getSchemaName());
        target.setSearchable(source.isSearchable());
        target.setSigned(source.isSigned());
        target.setTableName(source.getTableName());
        target.setTypeName(source.getTypeName());
        target.setVersion(source.getVersion());
        target.setWriteable(source.isWriteable());

        return target;
    }

}
