/*
 * Stand-in for the platform's XML helper: escapes text for an XML attribute value; parses a
 * document from a string.
 */
package com.ralnoro.services.util;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public final class XMLUtil
{
    private XMLUtil()
    {
    }

    public static String normalize(String text)
    {
        if (text == null)
        {
            return null;
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

    /** The document that the XML text holds, or null if the text is no XML document. */
    public static Document convertStringToDocument(String xml)
    {
        try
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /** A SAX parser (namespace aware) that reads no external entities. */
    public static javax.xml.parsers.SAXParser createSAXParser() throws javax.xml.parsers.ParserConfigurationException,
            org.xml.sax.SAXException
    {
        javax.xml.parsers.SAXParserFactory factory = javax.xml.parsers.SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        return factory.newSAXParser();
    }

    /** Parses the XML text with the handler. */
    public static void parseXML(String xml, org.xml.sax.helpers.DefaultHandler handler) throws org.xml.sax.SAXException
    {
        try
        {
            createSAXParser().parse(new InputSource(new StringReader(xml)), handler);
        }
        catch (javax.xml.parsers.ParserConfigurationException | java.io.IOException e)
        {
            throw new org.xml.sax.SAXException(e);
        }
    }
}
