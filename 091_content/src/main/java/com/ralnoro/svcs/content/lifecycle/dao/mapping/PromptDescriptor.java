package com.ralnoro.svcs.content.lifecycle.dao.mapping;

/**
 * Marker interface for prompt descriptors used by mapping classes.
 */
public interface PromptDescriptor {
}
