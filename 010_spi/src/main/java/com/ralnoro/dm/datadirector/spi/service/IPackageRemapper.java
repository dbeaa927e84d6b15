package com.ralnoro.dm.datadirector.spi.service;

/**
 * Allows for adjusting type names so that they can be used in the context of
 * a given namespace/package.
 *
 */
public interface IPackageRemapper {

    /**
     * Returns a type name that is compatible with the target namespace.
     *
     * @param typeName Java type name to remap.
     * @return the remapped type name
     */
    String remapTypeNames(String typeName);
}
