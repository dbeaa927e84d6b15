/**
 * Puts every JAXB type in this package under one XML namespace, with qualified element names.
 */
@XmlSchema(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ralnoro.svcs.resultsetviewing.types;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
