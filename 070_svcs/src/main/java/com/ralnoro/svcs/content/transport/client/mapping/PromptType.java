package com.ralnoro.svcs.content.transport.client.mapping;

/**
 * How a prompt asks for its value.
 */
public enum PromptType
{
	VALUE_CHOOSER, EDITABLE_TEXT, OBJECT_SELECTOR;
}
