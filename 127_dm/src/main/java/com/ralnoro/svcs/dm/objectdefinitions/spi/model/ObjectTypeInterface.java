/*
 * Common contract for serializable model objects that report a type string and carry a settable
 * name.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import java.io.Serializable;

/**
 * 
 * Returns the type of object
 * 
 */
public interface ObjectTypeInterface extends Serializable {

    String getObjectType();

    String getName();

    void setName(String name);
}
