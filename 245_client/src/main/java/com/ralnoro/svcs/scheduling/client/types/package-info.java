/**
 * Places this package's JAXB elements in the scheduling service namespace as qualified names,
 * unless an element sets its own namespace.
 */
@XmlSchema(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
