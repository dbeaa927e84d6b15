package com.ralnoro.svcs.common.client.dao;

import java.io.IOException;
import java.net.URL;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * A {@link org.xml.sax.EntityResolver} that opens the system id as a URL and falls back to
 * the classpath to retrieve the definitions.
 */
public class CustomResolver implements EntityResolver
{
  public InputSource resolveEntity(String publicId, String systemId) throws SAXException, IOException
    {
    try
      {
      URL url = new URL(systemId);
      InputSource source = new InputSource(url.openStream());
      source.setSystemId(systemId);
      return source;
      }
      catch (IOException e)
      {
      ClassLoader cl = this.getClass().getClassLoader();
      URL url = cl.getResource(systemId);
      if(url != null)
        {
        InputSource source = new InputSource(url.openStream());
        source.setSystemId(systemId);
        return source;
        }
      }
    return null;
    }
}
