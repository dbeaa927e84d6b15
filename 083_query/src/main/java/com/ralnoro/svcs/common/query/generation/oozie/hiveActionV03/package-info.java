/**
 * Binds this package's JAXB classes to the Hive action 0.3 XML namespace, leaving element form
 * unset.
 */
@XmlSchema(namespace = "uri:oozie:hive-action:0.3", elementFormDefault = XmlNsForm.UNSET)
package com.ralnoro.svcs.common.query.generation.oozie.hiveActionV03;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
