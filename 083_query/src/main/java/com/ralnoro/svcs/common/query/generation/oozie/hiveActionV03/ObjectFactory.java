/*
 * Registry that JAXB uses to create the Hive action 0.3 classes. Each plain factory method returns
 * a new empty instance. createHive wraps an ACTION in a JAXBElement named hive in the 0.3
 * namespace, so it can be marshalled under that element name.
 */
package com.ralnoro.svcs.common.query.generation.oozie.hiveActionV03;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {
	private final static QName _Hive_QNAME = new QName(
			"uri:oozie:hive-action:0.3", "hive");

	public MKDIR createMKDIR() {
		return new MKDIR();
	}

	public ACTION createACTION() {
		return new ACTION();
	}

	public CONFIGURATION createCONFIGURATION() {
		return new CONFIGURATION();
	}

	public PREPARE createPREPARE() {
		return new PREPARE();
	}

	public DELETE createDELETE() {
		return new DELETE();
	}

	public CONFIGURATION.Property createCONFIGURATIONProperty() {
		return new CONFIGURATION.Property();
	}

	/**
	 * JAXBElement treats the null scope argument as global scope.
	 */
	@XmlElementDecl(namespace = "uri:oozie:hive-action:0.3", name = "hive")
	public JAXBElement<ACTION> createHive(ACTION value) {
		return new JAXBElement<ACTION>(_Hive_QNAME, ACTION.class, null, value);
	}

}
