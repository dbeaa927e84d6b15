package com.ralnoro.dm.services.session.spi.model;

import java.io.Serializable;

/**
 * The signed-in user of a DM session, as handed to the lock template and the import service.
 */
public class User implements Serializable
{
	private static final long serialVersionUID = 1L;
}
