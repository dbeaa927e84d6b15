package com.ralnoro.svcs.common.client.dao.omr.mapping;

public abstract class AbstractOMRMappingDAO<T> {
}
