/*
 * A SAXException subtype with no message or cause, recognisable only by its type.
 */
package com.ralnoro.svcs.content.lifecycle.dao.omr;

import org.xml.sax.SAXException;

class FinishedParsingException extends SAXException {
	private static final long serialVersionUID = 1L;

	public FinishedParsingException() {
	}
}
