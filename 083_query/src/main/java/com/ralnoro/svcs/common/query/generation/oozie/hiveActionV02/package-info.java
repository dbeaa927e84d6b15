/**
 * Binds this package's JAXB classes to the Hive action 0.2 XML namespace, leaving element form
 * unset.
 */
@XmlSchema(namespace = "uri:oozie:hive-action:0.2", elementFormDefault = XmlNsForm.UNSET)
package com.ralnoro.svcs.common.query.generation.oozie.hiveActionV02;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
