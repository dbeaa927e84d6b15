package com.ralnoro.svcs.content.lifecycle.client;

import java.io.Serializable;

/**
 * What a caller tells about the target when it asks for the mapping prompts of an import.
 */
public class MappingContext implements Serializable
{
	private static final long serialVersionUID = 1L;

}
