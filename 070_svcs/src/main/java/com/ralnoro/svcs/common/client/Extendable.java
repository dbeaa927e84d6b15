package com.ralnoro.svcs.common.client;

import java.util.Properties;

/**
 * A content object that carries extended attributes: name and value pairs beyond its own fields.
 */
public interface Extendable
{
	Properties getExtendedAttributes();

	void setExtendedAttributes(Properties extendedAttributes);
}
