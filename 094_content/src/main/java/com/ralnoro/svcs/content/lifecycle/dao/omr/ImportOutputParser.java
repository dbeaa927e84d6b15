package com.ralnoro.svcs.content.lifecycle.dao.omr;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This is a SAX parser required to read the import output from the OMR
 */
class ImportOutputParser extends DefaultHandler {

	private Map<String, String> _deployedObjectsMap;
	private boolean _processingMetadata = false;
	private boolean _processingObjects = false;

	/**
	 * Simple constructor.
	 */
	public ImportOutputParser() {
		_deployedObjectsMap = new HashMap<String, String>();
	}

	/**
	 * Get the result of the parsing.
	 * 
	 * @return A map between source and target ids and types.
	 */
	public Map<String, String> getDeployedObjectsMap() {
		return _deployedObjectsMap;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		// Inside Objects, every start element at any depth is recorded. For example, <Job
		// Source_Id="A5" Id="B7"> maps "A5/Job" to "B7/Job". A missing attribute gives a key like
		// "null/Job".
		if (_processingObjects) {
			if (attributes != null) {
				String sourceID = attributes.getValue("Source_Id");
				String targetID = attributes.getValue("Id");
				_deployedObjectsMap.put(getObjectKey(sourceID, qName), getObjectKey(targetID, qName));
			}
		} else {
			// Objects is only noticed after Metadata has started. Both names are compared
			// case-insensitively, and these literals do not use ParsingConstants.
			if (qName.equalsIgnoreCase("Metadata"))
				_processingMetadata = true;
			else if (_processingMetadata && qName.equalsIgnoreCase("Objects")) {
				_processingObjects = true;
			}
		}
	}

	/**
	 * Creates an object key.
	 * 
	 * @param id
	 *            The original id.
	 * @param type
	 *            The object type string.
	 * @return The object key.
	 */
	private String getObjectKey(String id, String type) {
		return id + "/" + type;
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		// This exception only stops the parse. The caller must catch it as normal completion.
		if (_processingObjects && qName.equalsIgnoreCase("Objects"))
			// stops the parsing once the objects section is done
			throw new FinishedParsingException();
	}

}
