/*
 * Builds, edits and serializes relationship model objects: resources with typed dependencies and
 * named attributes. It combines creation methods inherited from the generated ObjectFactory with
 * XML conversion through the injected marshaller and unmarshaller. addDependency,
 * addResourceToResourceList and setAttributeValue create missing container objects as needed, and
 * they match existing entries by type and identity or by name, so repeated calls add no
 * duplicates. The file and string methods log failures and return null, an empty string or
 * nothing. The exception is string unmarshalling, which turns mapping errors into a
 * SchemaValidationException carrying the parse position. makeID and isTemporaryId share a static
 * counter for dollar-prefixed placeholder ids.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.impl.relationships;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.businessdata.transport.client.exception.SchemaValidationException;
import com.ralnoro.svcs.dm.relationships.client.IRelationshipObjectFactory;
import com.ralnoro.svcs.dm.relationships.client.model.Attribute;
import com.ralnoro.svcs.dm.relationships.client.model.Attributes;
import com.ralnoro.svcs.dm.relationships.client.model.Dependencies;
import com.ralnoro.svcs.dm.relationships.client.model.Dependency;
import com.ralnoro.svcs.dm.relationships.client.model.DependencyType;
import com.ralnoro.svcs.dm.relationships.client.model.ObjectFactory;
import com.ralnoro.svcs.dm.relationships.client.model.Resource;
import com.ralnoro.svcs.dm.relationships.client.model.Resources;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.bind.UnmarshalException;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.oxm.Marshaller;
import org.springframework.oxm.Unmarshaller;
import org.springframework.oxm.XmlMappingException;
import org.xml.sax.SAXParseException;

public class RelationshipObjectFactory extends ObjectFactory implements IRelationshipObjectFactory
{

	@Log
	private Logger _logger;

	
    /**
     * Both fields name the same bean, so the bean registered as bdnMarshaller must implement both
     * the Spring OXM Marshaller and Unmarshaller interfaces.
     */
    @Autowired
    @Qualifier("bdnMarshaller")
	private Marshaller _marshaller = null;
	
    @Autowired
    @Qualifier("bdnMarshaller")
	private Unmarshaller _unmarshaller = null;

	/**
	 * Static and shared by every instance; makeID reads and advances it under the class lock, so
	 * ids stay distinct across instances until the counter wraps back to 0.
	 */
	private static int _objectCreationCounter = 0;

	/**
	 * Links right to left under the given type, creating left's Dependencies container if absent.
	 * If a Dependency of that type exists, right is appended to it unless a resource with equal
	 * type and identity is already there; otherwise a new Dependency holding only right is
	 * appended. Every path returns true.
	 */
	public boolean addDependency(Resource left, DependencyType type,
			Resource right) {
		boolean returnValue = false;
		if (null == left.getDependencies()) {
			Dependencies res1Deps = createDependencies();
			left.setDependencies(res1Deps);
		}

		if (left.getDependencies().getDependency().size() > 0) {
			for (Dependency d : left.getDependencies().getDependency()) {

				// Compared by reference, so only the identical DependencyType instance counts as a
				// match.
				if (d.getType() == type) {
					for (Resource r : d.getResources()) {

						// The scan continues after a hit; returnValue here only records that right
						// is already listed, which suppresses the add below.
						if (r.getType().equals(right.getType()) && r.getIdentity().equals(right.getIdentity())) {
							returnValue = true;
						}
					}
					if (!returnValue) {
						d.getResources().add(right);
					}
					// Returns at the first Dependency of this type, so any later Dependency with
					// the same type is never inspected or extended.
					return true;
				}
			}

		}

		Dependency includesDep = createDependency();
		includesDep.setType(type);
		includesDep.getResources().add(right);

		left.getDependencies().getDependency().add(includesDep);
		returnValue = true;
		return returnValue;
	}

	/**
	 * Converts through a GregorianCalendar in the default time zone, creating a new
	 * DatatypeFactory on each call; returns null, after a debug log, if no factory implementation
	 * can be created.
	 */
	public XMLGregorianCalendar getXMLDateFromJavaDate(Date date) {
		XMLGregorianCalendar date2 = null;

		GregorianCalendar c = new GregorianCalendar();
		c.setTime(date);
		try {

			date2 = DatatypeFactory.newInstance().newXMLGregorianCalendar(c);
		} catch (DatatypeConfigurationException ex) {
			_logger.debug(ex.getLocalizedMessage());
		}

		return date2;
	}

	/**
	 * Inverse of getXMLDateFromJavaDate; the XML value's own time zone offset decides the
	 * resulting instant, and a null argument throws NullPointerException.
	 */
	public Date getDateXMLDate(XMLGregorianCalendar date) {
		GregorianCalendar c = date.toGregorianCalendar();
		Date date2 = c.getTime();
		return date2;
	}

	/**
	 * Appends addedResource unless an entry with equal type and identity is already in the list;
	 * equals is called on the existing entry's values, so an entry with a null type or identity
	 * throws NullPointerException.
	 */
	public void addResourceToResourceList(Resource addedResource,
			List<Resource> resources) {
		boolean found = false;

		for (Resource r : resources) {
			if (r.getType().equals(addedResource.getType())) {
				if (r.getIdentity().equals(addedResource.getIdentity()))
					found = true;
			}
		}

		if (!found) {
			resources.add(addedResource);
		}

	}

	/**
	 * Appends the dependency as given, with no check for an existing Dependency of the same type,
	 * unlike addDependency, which merges into one.
	 */
	public void addResourceDependencyDependency(Resource resource,
			Dependency dependency) {

		if (null == resource.getDependencies()) {
			Dependencies deps = createDependencies();
			resource.setDependencies(deps);
		}

		resource.getDependencies().getDependency().add(dependency);

	}

	/**
	 * Opening the stream truncates any existing file; every error is logged and the method returns
	 * normally either way.
	 */
	public void marshallResourcesToFile(String filename, Resources resources) {
		FileOutputStream os = null;
		try {
			os = new FileOutputStream(filename);
			_marshaller.marshal(resources, new StreamResult(os));
		} catch (FileNotFoundException ex) {
			_logger.error("error marshalling resources to file", ex);
		} catch (XmlMappingException ex) {
			_logger.error("error marshalling resources to file", ex);
		} catch (IOException ex) {
			_logger.error("error marshalling resources to file", ex);
			
		} finally {
			// os stays null when the file could not be opened, so close is skipped; a failure
			// while closing is ignored.
			if (os != null) {
				try {
					os.close();
				} catch (IOException ex) {
					// ignore
				} 
			}
		}
	}

	
	/**
	 * Returns null, after logging, when the file is missing or cannot be mapped; a root element of
	 * another class makes the cast throw ClassCastException, which is not caught.
	 */
	public Resources unMarshallResourcesFromFile(String filename) {
		Resources after = null;
		FileInputStream is = null;

		try {
			is = new FileInputStream(filename);
			after = (Resources) _unmarshaller.unmarshal(new StreamSource(is));
		} catch (FileNotFoundException ex) {
			_logger.error("Error trying to unmarshall resources from " + filename, ex);
		} catch (XmlMappingException ex) {
			_logger.error("Error trying to unmarshall resources from " + filename, ex);
		} catch (IOException ex) {
			_logger.error("Error trying to unmarshall resources from " + filename, ex);

		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException ex) {
					_logger.debug("Error closing stream when unmarshalling " + filename, ex);
				}
			}
		}
		return after;
	}

	/**
	 * Marshals into an in-memory buffer, which needs no closing; on a mapping or I/O error the
	 * initial empty string is returned.
	 */
	@Override
	public String marshallResourcesToString(Resources resources) {
		String returnValue = "";
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		try {
			_marshaller.marshal(resources, new StreamResult(os));

			// The bytes are decoded as UTF-8, which must match the encoding the marshaller writes
			// or non-ASCII text comes back garbled.
			returnValue = os.toString("UTF-8");
		} catch (XmlMappingException ex) {
			_logger.error("Error marshalling resources to string", ex);
		} catch (IOException ex) {
			_logger.error("Error marshalling resources to string", ex);

		} 

		return returnValue;
	}

	/**
	 * Null input returns null without touching the unmarshaller. Mapping errors, including schema
	 * validation failures, are logged with the full input and rethrown as
	 * SchemaValidationException, while an IOException is only logged and yields null.
	 */
	@Override
	public Resources unMarshallResourcesFromString(String inputXML) throws SchemaValidationException {
		Resources returnValue = null;
		if (null == inputXML) {
			return returnValue;
		}
		StringReader stReader = null;
		try {
			stReader = new StringReader(inputXML);
			returnValue = (Resources) _unmarshaller
					.unmarshal(new StreamSource(stReader));
		} catch (XmlMappingException ex) {
			_logger.error("Error unmarshalling resources from string input: " + inputXML, ex);
			throw generateValidationException(ex);
		} catch (IOException ex) {
			_logger.error("Error unmarshalling resources from string input: " + inputXML, ex);

		} finally {
			if (stReader != null) {
				stReader.close();
			}
		}

		return returnValue;
	}

	/**
	 * Wraps the inherited no-argument createResource and fills label, type and identity on the new
	 * object.
	 */
	@Override
	public Resource createResource(String label, String type, String identity) {
		Resource returnValue = createResource();

		if (null != returnValue) {
			returnValue.setLabel(label);
			returnValue.setType(type);
			returnValue.setIdentity(identity);
		}

		return returnValue;
	}

	/**
	 * True only when id starts with '$', the prefix makeID uses; an empty id gives false and a
	 * null id throws NullPointerException, and lower-casing leaves '$' unchanged.
	 */
	public static synchronized boolean isTemporaryId(String id) {
		boolean returnValue = false;
		if (id.length() > 0) {
			String firstChar = id.substring(0, 1).toLowerCase();
			if (firstChar.equals("$")) {
				returnValue = true;
			}
		}

		return returnValue;
	}

	/**
	 * Builds '$' plus the counter left-padded with zeros to seven digits, then advances the
	 * counter. For example, counter 42 gives "$0000042" because the loop inserts five zeros.
	 * Counter 9999999 gives "$9999999" and resets the counter to 0, so ids repeat after ten
	 * million calls.
	 */
	public static synchronized String makeID() {
		StringBuffer id = new StringBuffer(
				String.valueOf(_objectCreationCounter));
		int iLength = id.length();
		for (int i = 7; i > iLength; i--) {
			id.insert(0, "0");
		}

		id.insert(0, "$");

		_objectCreationCounter++;
		if (_objectCreationCounter > 9999999) {
			_objectCreationCounter = 0; 
		}

		return id.toString();
	}


	
	/**
	 * Returns false only for a null object, otherwise true. The first attribute whose name equals
	 * the given name has its value overwritten; if none matches, a new Attribute is appended, and
	 * the Attributes container is created first when absent.
	 */
	public boolean setAttributeValue(Resource object, String name,
			String value) {
		boolean returnValue = false;
		if (null == object) {
			return returnValue;
		}

		Attributes attrs = object.getAttributes();
		if (null != attrs) {
			List<Attribute> attributeList = attrs.getAttribute();
			Attribute attribute = null;
			for (Attribute attr : attributeList) {
				if (attr.getName().equals(name)) {
					attribute = attr;
					break;
				}
			}
			if (null == attribute) {
				attribute = createAttribute();
				attribute.setName(name);
				attrs.getAttribute().add(attribute);
			}
			attribute.setValue(value);
			returnValue = true;

		} else {
			attrs = createAttributes();
			object.setAttributes(attrs);
			Attribute attribute = createAttribute();
			attrs.getAttribute().add(attribute);
			attribute.setName(name);
			attribute.setValue(value);
			returnValue = true;
		}

		return returnValue;
	}

	/**
	 * If there is an exception caused by validation by the unmarshaller, we want to capture and
	 * return any linked exception rather than the xml mapping exception
	 */
	private SchemaValidationException generateValidationException(XmlMappingException ex) {
	    if(ex.getCause() instanceof UnmarshalException && ((UnmarshalException)ex.getCause()).getLinkedException() instanceof SAXParseException) {
	        SAXParseException spe = (SAXParseException)((UnmarshalException)ex.getCause()).getLinkedException();
	        return new SchemaValidationException(spe.getLineNumber(), spe.getColumnNumber(), spe.getMessage());
        }else{
            return new SchemaValidationException(ex.getMessage());
        }
    }
}
