package com.ralnoro.svcs.content.transport.client.mapping;

/**
 * What a group of prompts maps: connections or substitutions.
 */
public enum Type
{
	CONNECTION, SUBSTITUTION;
}
