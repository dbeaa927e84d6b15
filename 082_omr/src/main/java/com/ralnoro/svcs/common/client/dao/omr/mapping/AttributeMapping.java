package com.ralnoro.svcs.common.client.dao.omr.mapping;

public class AttributeMapping {
}
