/**
 * Gives every JAXB-mapped class in this package one default XML namespace, and requires all their
 * elements, including nested ones, to be namespace-qualified.
 */
@XmlSchema(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ralnoro.svcs.resultpackage.client.types;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
