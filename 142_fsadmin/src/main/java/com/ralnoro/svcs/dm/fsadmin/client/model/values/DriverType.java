package com.ralnoro.svcs.dm.fsadmin.client.model.values;

/**
 * A driver through which a federation server reaches a data service's database; its name (the
 * DRIVER connection option) is its toString().
 */
public interface DriverType {
}
