package com.ralnoro.svcs.common.client.dao.omr.mapping;

public interface ContentMappingDefinition {
}
