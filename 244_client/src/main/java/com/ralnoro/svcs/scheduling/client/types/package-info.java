/**
 * Sets the default namespace for elements in this package's types and requires local elements to
 * be namespace-qualified.
 */
@XmlSchema(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
