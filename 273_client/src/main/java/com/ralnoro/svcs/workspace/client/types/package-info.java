/**
 * Sets the default XML namespace for this package's JAXB types, and QUALIFIED makes even nested
 * elements carry that namespace.
 */
@XmlSchema(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", elementFormDefault = XmlNsForm.QUALIFIED)
@CodeSet("sas.platform")
package com.ralnoro.svcs.workspace.client.types;

import com.ralnoro.codepolicy.CodeSet;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
