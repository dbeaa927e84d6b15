/**
 * Binds this package's JAXB classes to the workflow 0.3 XML namespace, leaving element form unset.
 */
@XmlSchema(namespace = "uri:oozie:workflow:0.3", elementFormDefault = XmlNsForm.UNSET)
package com.ralnoro.svcs.common.query.generation.oozie.oozieWorkflowV03;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
