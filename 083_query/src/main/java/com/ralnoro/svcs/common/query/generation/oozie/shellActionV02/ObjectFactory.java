/*
 * Registry that JAXB uses to create the shell action 0.2 classes, including the field-less FLAG.
 * Each plain factory method returns a new empty instance. createShell wraps an ACTION in a
 * JAXBElement named shell in the 0.2 namespace, so it can be marshalled under that element name.
 */
package com.ralnoro.svcs.common.query.generation.oozie.shellActionV02;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {
	private final static QName _Shell_QNAME = new QName(
			"uri:oozie:shell-action:0.2", "shell");

	public CONFIGURATION createCONFIGURATION() {
		return new CONFIGURATION();
	}

	public ACTION createACTION() {
		return new ACTION();
	}

	public PREPARE createPREPARE() {
		return new PREPARE();
	}

	public DELETE createDELETE() {
		return new DELETE();
	}

	public MKDIR createMKDIR() {
		return new MKDIR();
	}

	public FLAG createFLAG() {
		return new FLAG();
	}

	public CONFIGURATION.Property createCONFIGURATIONProperty() {
		return new CONFIGURATION.Property();
	}

	/**
	 * JAXBElement treats the null scope argument as a global element declaration.
	 */
	@XmlElementDecl(namespace = "uri:oozie:shell-action:0.2", name = "shell")
	public JAXBElement<ACTION> createShell(ACTION value) {
		return new JAXBElement<ACTION>(_Shell_QNAME, ACTION.class, null, value);
	}
}
