/*
 * Static helpers: a name lookup over task result variables and a two-way conversion between prompt
 * values and XML text. Reading accepts either a values object or a bare prompt group, wrapping a
 * group in new PromptValues. Writing emits the values object, or its prompt group when no values
 * are set, so the writer's output can be fed back to the reader.
 */
package com.ralnoro.svcs.jobexecution.ws.client;

import com.ralnoro.prompts.PromptUtil;
import com.ralnoro.prompts.PromptValues;
import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.util.log.log4j.Log4JFactory;
import com.ralnoro.util.xmlpersist.PersistenceInterface;
import com.ralnoro.util.xmlpersist.PromptsReadingContext;
import com.ralnoro.util.xmlpersist.PromptsWritingContext;
import com.ralnoro.util.xmlpersist.XmlUtil;
import com.ralnoro.util.xmlpersist.impl.PersistenceFactory;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;
import java.util.prefs.BackingStoreException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

// Utility class for supporting prompts
public final class Util {
	
	/**
	 * Private so the class cannot be instantiated.
	 */
	private Util(){
	}
	
	//<summary>given a key/string in the TaskResultVariable list, find its value
	public static String getTaskResultVariableValue(List<TaskResultVariable> varList, String name) {
		String value = null;
		for (TaskResultVariable var : varList) {
			if (var.getName().equals(name)) {
				value = var.getValue();
				break;
			}
		}
		return value;
	}
	
	//<summary>given xml describing prompt values, create a PromptValuesInterface object
	public static PromptValuesInterface getPromptValuesFromXML(String xml) {
		PromptValuesInterface o = null;
		// A null or blank input (an empty prompt values element) gives a null result.
		if (xml != null && !xml.trim().isEmpty()) {
			try {
		        PromptsReadingContext readingContext =
		            PersistenceFactory.newReadingContext( new Log4JFactory() );
		        StringReader rdr = new StringReader( xml );

		        // Anything parsed that is neither a values object nor a prompt group leaves the
		        // result null.
		        Object o1 = PromptUtil.newObjectFromXML( rdr, null, readingContext );
		        // Testing PromptValuesInterface first means an object implementing both interfaces
		        // is used directly rather than wrapped.
		        if (o1 instanceof PromptValuesInterface) {
		            o = ( PromptValuesInterface ) o1;

		        } else if (o1 instanceof PromptGroupInterface) {
		            PromptGroupInterface promptGroup = ( PromptGroupInterface ) o1;
		            o = new PromptValues( promptGroup );
		        }
			} catch (ParserConfigurationException e) {
				// Each parse failure surfaces as an unchecked IllegalArgumentException with the
				// original cause attached.
				throw new IllegalArgumentException("Unable to read prompt values XML", e);
			} catch (IOException e) {
				throw new IllegalArgumentException("Unable to read prompt values XML", e);
			} catch (SAXException e) {
				throw new IllegalArgumentException("Unable to read prompt values XML", e);
			}
		}
		return o;
	}

	
	//<summary>given a PromptValuesInterface object, get XML describing the prompt values
	public static String getXMLFromPromptValues(PromptValuesInterface promptValues) {
		String xml = null;
		if (promptValues != null) {
	        // The values object must also implement PersistenceInterface, or this cast throws
	        // ClassCastException.
	        Object o = ( PersistenceInterface ) promptValues;
	        // with no values set, the prompt group itself is written
	        if( promptValues.getPromptValues().isEmpty() )         
	        {
	        	o = promptValues.getPromptGroup();
	        }
	        DocumentBuilder documentBuilder;
			try {
				DocumentBuilderFactory factory =
				        DocumentBuilderFactory.newInstance();
			    documentBuilder = factory.newDocumentBuilder();
		        Document doc = documentBuilder.newDocument();
		        PromptsWritingContext writingContext =
		            PersistenceFactory.newWritingContext(
		                ( PersistenceInterface ) o,
		                new Log4JFactory() );

		        Element element = (( PersistenceInterface ) o).write( doc, writingContext );
		        xml = XmlUtil.documentToString(element);
			} catch (ParserConfigurationException e) {
			} catch (BackingStoreException e) {
			}
		}
		// If building the document or writing throws one of the caught exceptions, xml is still
		// null and null is returned.
		return xml;
	}
}
