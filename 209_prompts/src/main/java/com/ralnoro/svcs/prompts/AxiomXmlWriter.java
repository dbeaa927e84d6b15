/*
 * Base for writers that build prompts service XML with Axiom. The constructor fixes one OMFactory
 * and one namespace, the PromptsService URI with an empty prefix, which every element made through
 * these helpers shares. addChildElement creates a named element with a single text child, and the
 * Version and Lang helpers rely on it. newDocument supplies empty DOM documents for objects that
 * serialize themselves. The logger is created lazily as in the reader base.
 */
package com.ralnoro.svcs.prompts;

import com.ralnoro.util.log.CommonLoggerInterface;
import com.ralnoro.util.log.ComponentLogFactoryInterface;
import com.ralnoro.util.log.LoggerFactoryInterface;
import com.ralnoro.util.log.LoggerRepository;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axiom.om.OMNamespace;
import org.w3c.dom.Document;

public class AxiomXmlWriter implements ComponentLogFactoryInterface {
	protected OMNamespace namespace;
	protected OMFactory factory;
	private LoggerFactoryInterface loggerFactory;
	private CommonLoggerInterface logger;

	public AxiomXmlWriter() {
		setFactory(OMAbstractFactory.getOMFactory());
		// The empty prefix makes this the default namespace, so elements are written unprefixed.
		setNamespace(getFactory().createOMNamespace("http://support.ralnoro.com/xml/namespace/prompts/PromptsService", ""));
	}

	protected OMFactory getFactory() {
		return factory;
	}

	private void setFactory(OMFactory factory) {
		this.factory = factory;
	}

	protected OMNamespace getNamespace() {
		return namespace;
	}

	private void setNamespace(OMNamespace namespace) {
		this.namespace = namespace;
	}

	protected void addChildElement(OMElement parent, String childElementName,
			Object childElementValue) {
		// The value must be non-null. Its toString text becomes the element's only text child,
		// while createChildElement uses just the name.
		OMElement childElement = createChildElement(childElementName,
				childElementValue.toString());
		childElement.addChild(factory.createOMText(childElement,
				childElementValue.toString()));
		parent.addChild(childElement);
	}

	protected OMElement createChildElement(String childElementName,
			String childElementValue) {
		OMElement childElement = factory.createOMElement(childElementName,
				namespace);
		return childElement;
	}

	protected void addVersionElement(OMElement parentElement, String version) {
		// A version of 1 would give <Version>1</Version> in the service namespace.
		addChildElement(parentElement, "Version", version);
	}

	protected void addLangElement(OMElement parentElement, String lang) {
		addChildElement(parentElement, "Lang", lang);
	}

	protected final Document newDocument() throws ParserConfigurationException {
		// This local factory shadows the OMFactory field within this method.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		return builder.newDocument();
	}
	
	/**
	 * Gets the loggerFactory instance if it has been set, else return null.
	 */
	public LoggerFactoryInterface getLoggerFactory() {
		return loggerFactory;
	}

	public void setLoggerFactory(LoggerFactoryInterface loggerFactory) {
		this.loggerFactory = loggerFactory;
	}

	/**
	 * Returns a base logger instance if one has been propagated by
	 * loggerFactory.
	 */
	protected CommonLoggerInterface getLogger() {
		// Cached after the first call, so a logger factory set afterwards is not picked up.
		if (null == logger)
			this.logger = LoggerRepository.getLogger(this.getClass().getName(),
					getLoggerFactory());
		return logger;
	}
}
