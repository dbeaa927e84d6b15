/*
 * Writes an object to an XML file and reads one back, building a fresh JAXB context from the
 * object's runtime class on every call. The helper keeps no state, so one instance can serve any
 * number of calls.
 */
package com.ralnoro.svcs.backup.util;

import java.io.File;

import javax.xml.bind.DataBindingException;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Writes JAXB objects to XML files and reads them back. A failed write is rethrown as a
 * DataBindingException; a failed read is printed and gives null.
 */
public class JaxbMarshallerHelper<T> {
    public void marshallObjectToXML(T object, File file) {
        try {
            // The context is built from object.getClass(), so a null object fails with
            // NullPointerException before any JAXB work.
            JAXBContext jaxbContext = JAXBContext.newInstance(object.getClass());
            Marshaller marshaller = jaxbContext.createMarshaller();
            // output pretty printed
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            marshaller.marshal(object, file);
        } catch (JAXBException e) {
            throw new DataBindingException(e);
        }
    }

    /**
     * The object argument is only a type sample: its class drives the context, and its contents
     * are neither read nor filled. The result is a new instance, cast unchecked to T.
     */
    public T unMarshallXMLToObject(T object, File file) {
        T readObject = null;
        try {
            JAXBContext jaxbContext = JAXBContext.newInstance(object.getClass());
            Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
            // parse without DTDs so external entities cannot be resolved
            SAXParserFactory parserFactory = SAXParserFactory.newInstance();
            parserFactory.setNamespaceAware(true);
            // A parser that rejects this feature raises an exception that is caught below, so the
            // read returns null.
            parserFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            SAXSource source = new SAXSource(parserFactory.newSAXParser().getXMLReader(),
                    new InputSource(file.toURI().toString()));
            readObject = (T) unmarshaller.unmarshal(source);
        } catch (JAXBException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
        // Null here means a failure already printed to standard error; any other runtime exception
        // propagates to the caller.
        return readObject;
    }
}
