package com.ralnoro.svcs.content.lifecycle.spi;

import java.io.Serializable;

/**
 * The outcome of importing objects.
 */
public class ImportResult implements Serializable
{
	private static final long serialVersionUID = 1L;

}
