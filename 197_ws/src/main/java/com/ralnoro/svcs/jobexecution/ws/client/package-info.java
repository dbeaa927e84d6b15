/**
 * Sets the XML namespace for every JAXB type in this package, with local elements
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice", elementFormDefault = XmlNsForm.QUALIFIED)
@CodeSet("sas.platform")
package com.ralnoro.svcs.jobexecution.ws.client;

import com.ralnoro.codepolicy.CodeSet;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
