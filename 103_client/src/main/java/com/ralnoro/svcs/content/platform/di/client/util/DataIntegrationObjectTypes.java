/*
 * Static constants give numeric codes and text names for three object kinds.
 */
package com.ralnoro.svcs.content.platform.di.client.util;

public class DataIntegrationObjectTypes {
    
    /**
     * Private constructor stops instantiation, since the class holds only static constants.
     */
    private DataIntegrationObjectTypes() {
    }
    
    public final static long TYPE_LIBRARY = 31;
    public final static long TYPE_TABLE = 32;
    public final static long TYPE_COLUMN = 33;
    
    public final static String TYPE_LIBRARY_NAME = "Library";
    public final static String TYPE_TABLE_NAME = "Table";
    public final static String TYPE_COLUMN_NAME = "Column";
}
