package com.ralnoro.svcs.content.framework.mapping;

public class ContentObjectMapping extends ContentComponentMapping {
}
