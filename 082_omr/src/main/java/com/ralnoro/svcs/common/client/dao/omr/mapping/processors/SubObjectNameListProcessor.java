package com.ralnoro.svcs.common.client.dao.omr.mapping.processors;

public class SubObjectNameListProcessor {
}
