package com.ralnoro.svcs.events.sasbroker;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * An event broker message: built from the broker's XML document by {@link #create create()},
 * and written back to that XML by <code>toString()</code>.
 */
public abstract class BaseEventMessage implements Serializable {

   private static final long serialVersionUID = 1L;

   /**
    * Constructs an empty object.
    */
   protected BaseEventMessage() {
      super();
   }

   /**
    * Constructs an object from the given XML document string.
    * @param message the XML document string
    * @throws EventMessageParseException if the string is no XML document or not in the format of
    *         the message class
    */
   protected BaseEventMessage(String message) throws EventMessageParseException {
      this();
      if (null == message) {
         throw new EventMessageParseException("No event message document was given.");
      }
      Document document;
      try {
         DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
         factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
         DocumentBuilder builder = factory.newDocumentBuilder();
         document = builder.parse(new InputSource(new StringReader(message)));
      } catch (ParserConfigurationException | SAXException | IOException e) {
         throw new EventMessageParseException("The event message is not an XML document: " + e.getMessage(), e);
      }
      DocumentFragment fragment = document.createDocumentFragment();
      fragment.appendChild(document.getDocumentElement());
      create(fragment);
   }

   /**
    * Reads the message's values from a document fragment that holds the message's element.
    * @param doc an XML document fragment
    * @throws EventMessageParseException if the document is not in the correct format
    */
   protected abstract void create(DocumentFragment doc) throws EventMessageParseException;
}
