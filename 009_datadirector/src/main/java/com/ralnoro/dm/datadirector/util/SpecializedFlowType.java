/*
 * Flow kinds the factory accepts; only DELETE maps to a generator there.
 */
package com.ralnoro.dm.datadirector.util;

public enum SpecializedFlowType
{
    DELETE,
    CREATE
}
