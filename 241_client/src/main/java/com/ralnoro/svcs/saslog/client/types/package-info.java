/**
 * Binds all types in this package to one XML namespace, with local elements namespace-qualified,
 * matching the factory's SCHEMA_URL.
 */
@XmlSchema(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/saslog-9.3", elementFormDefault = XmlNsForm.QUALIFIED)
@CodeSet("sas.platform")
@SASScope
package com.ralnoro.svcs.saslog.client.types;

import com.ralnoro.codepolicy.CodeSet;
import com.ralnoro.codepolicy.SASScope;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
