/*
 * Contract for parsing a string of data into a given XmlHandlerInterface handler.
 */
package com.ralnoro.graphics.util.ods.xml;

public interface XmlParseInterface
{
	abstract public void parse(XmlHandlerInterface handler, String data);
}
