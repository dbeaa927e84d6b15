/*
 * Contract for a handler that takes any object and returns a Hashtable.
 */
package com.ralnoro.graphics.util.ods.xml;

import java.util.Hashtable;

public interface XmlHandlerInterface
{	
	abstract public void setHandler(Object obj);
	abstract public Hashtable getHandler();
		
}
