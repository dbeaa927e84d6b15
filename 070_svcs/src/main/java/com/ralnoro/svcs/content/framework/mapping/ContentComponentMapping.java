package com.ralnoro.svcs.content.framework.mapping;

public class ContentComponentMapping {
}
