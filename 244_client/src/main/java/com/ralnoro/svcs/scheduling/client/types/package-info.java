/**
 * QUALIFIED puts every local element in this namespace unless the element names its own.
 */
@XmlSchema(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ralnoro.svcs.scheduling.client.types;

import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
