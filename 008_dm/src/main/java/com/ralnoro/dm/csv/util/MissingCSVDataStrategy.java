package com.ralnoro.dm.csv.util;

/**
 * Names are matched by valueOf, so configured strings must match exactly, case included.
 */
public enum MissingCSVDataStrategy {

    SKIP,      //If an unexpected number of columns is discovered, this strategy allows that record to be skipped

    FAIL;      //If an unexpected number of columns is discovered, this strategy will cause the task to fail

}
