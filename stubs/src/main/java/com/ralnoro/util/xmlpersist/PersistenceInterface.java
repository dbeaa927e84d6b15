/*
 * Stand-in for the platform's XML persistence: an object that writes itself as an XML element.
 */
package com.ralnoro.util.xmlpersist;

import java.util.prefs.BackingStoreException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public interface PersistenceInterface
{
    Element write(Document document, PromptsWritingContext context) throws BackingStoreException;
}
