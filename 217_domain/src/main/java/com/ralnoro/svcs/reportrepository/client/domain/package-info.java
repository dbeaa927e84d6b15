/**
 * Places every JAXB-mapped class in this package under one XML namespace, with local elements
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
