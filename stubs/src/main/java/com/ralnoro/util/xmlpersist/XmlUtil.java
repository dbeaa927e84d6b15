/*
 * Stand-in for the platform's XML persistence utilities: the locale of its XML form (a language,
 * country and variant joined by "_" or "-"); an element as XML text.
 */
package com.ralnoro.util.xmlpersist;

import java.io.StringWriter;
import java.util.Locale;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;

public final class XmlUtil
{
    private XmlUtil()
    {
    }

    public static Locale xmlToLocale(String xml)
    {
        if (xml == null || xml.trim().length() == 0)
        {
            return null;
        }
        String[] parts = xml.trim().split("[_-]", 3);
        return new Locale(parts[0], parts.length > 1 ? parts[1] : "", parts.length > 2 ? parts[2] : "");
    }

    /**
     * @return the element and its content as XML text, without an XML declaration
     */
    public static String documentToString(Element element)
    {
        try
        {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter out = new StringWriter();
            transformer.transform(new DOMSource(element), new StreamResult(out));
            return out.toString();
        }
        catch (TransformerException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** @return the document's content as XML text, without an XML declaration */
    public static String documentToString(org.w3c.dom.Document document)
    {
        return documentToString(document.getDocumentElement());
    }
}
