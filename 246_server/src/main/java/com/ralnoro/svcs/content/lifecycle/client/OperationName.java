package com.ralnoro.svcs.content.lifecycle.client;

/**
 * The lifecycle operations that a content support service may offer for its object types.
 */
public enum OperationName {
    DELETE, RENAME, COPY, MOVE
}
