/**
 * Puts this package's JAXB types in the registry namespace, with local elements
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ralnoro.svcs.registry.ws.client;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
