/**
 * The types of the DAV web service's messages (namespace davservice-9.2).
 */
@XmlSchema(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/davservice-9.2", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ralnoro.svcs.dav.webservice.client;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
