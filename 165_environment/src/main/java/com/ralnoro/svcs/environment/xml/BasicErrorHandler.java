package com.ralnoro.svcs.environment.xml;

import org.apache.log4j.Logger;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * A basic SAX error handler that simply logs any errors encountered 
 * during parsing. This is primarily used to eliminate the default 
 * behavior of immediately throwing a SAXParseException when validation 
 * errors occur.
 * 
 */
public class BasicErrorHandler extends DefaultHandler {

	private Logger logger = null;

	public BasicErrorHandler() {
		logger = Logger.getLogger(this.getClass());
	}

	/**
	 * Recoverable errors, including validation errors, are only logged at debug level, so parsing
	 * carries on. Warnings and fatal errors keep the DefaultHandler behaviour.
	 */
	@Override
	public void error(SAXParseException e) throws SAXException {
		if (logger.isDebugEnabled()) {
			logger.debug("SAX Parser error: " + e.getMessage());
		}
	}
}
