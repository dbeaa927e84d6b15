/**
 * Binds the JAXB types of this package to the geomapservice schema namespace, with elements
 * written namespace-qualified.
 */
@XmlSchema(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/geomapservice-9.3", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ralnoro.svcs.gms.client.types;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
