/*
 * Stand-in for the report repository library's ContentHelper: reads the connection points of a
 * report's content (its XML): each attribute whose value is a path URL (SBIP://...), by the path
 * of the attribute (e.g. /Report/DataSources/DataSource/@uri), in document order; none for an
 * empty content.
 */
package com.ralnoro.report.repository;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ContentHelper
{
    public Map retrieveMapOfSbipAndAbsolutePathUrl(InputStream content) throws RepositoryException
    {
        final Map<String, String> urls = new LinkedHashMap<String, String>();
        try
        {
            byte[] bytes = content.readAllBytes();
            if (bytes.length == 0)
            {
                return urls;
            }
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            factory.newSAXParser().parse(new java.io.ByteArrayInputStream(bytes), new DefaultHandler()
            {
                private final StringBuilder path = new StringBuilder();

                @Override
                public void startElement(String uri, String localName, String qName, Attributes attributes)
                {
                    path.append('/').append(qName);
                    for (int i = 0; i < attributes.getLength(); i++)
                    {
                        if (attributes.getValue(i).regionMatches(true, 0, "SBIP://", 0, 7))
                        {
                            urls.put(path + "/@" + attributes.getQName(i), attributes.getValue(i));
                        }
                    }
                }

                @Override
                public void endElement(String uri, String localName, String qName)
                {
                    path.setLength(path.lastIndexOf("/"));
                }
            });
        }
        catch (ParserConfigurationException | SAXException | IOException e)
        {
            throw new RepositoryIOException("The report's content can't be read: " + e.getMessage());
        }
        return urls;
    }
}
