/*
 * Stand-in for the platform's value retriever types (the valueRetrieverTypes-9.3 schema): the
 * configurations, query items, data sources and values that the value retriever service and its
 * clients exchange.
 */
@XmlSchema(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ralnoro.storage.vr.dto;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
