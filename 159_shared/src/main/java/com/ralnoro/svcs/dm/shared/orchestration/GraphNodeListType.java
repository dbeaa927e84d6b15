/*
 * Tells reduce which link direction the caller supplied and which it derives.
 */
package com.ralnoro.svcs.dm.shared.orchestration;

public enum GraphNodeListType 
{
    PredecessorsProvided,
    SuccessorsProvided, 
    PredecessorsAndSuccessorsProvided
}
