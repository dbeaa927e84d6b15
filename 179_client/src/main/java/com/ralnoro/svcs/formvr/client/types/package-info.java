/**
 * Binds this package's JAXB types to the service namespace and namespace-qualifies their local
 * elements.
 */
@XmlSchema(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ralnoro.svcs.formvr.client.types;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
