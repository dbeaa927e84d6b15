/**
 * Binds this package's JAXB classes to the Sqoop action 0.3 XML namespace, leaving element form
 * unset.
 */
@XmlSchema(namespace = "uri:oozie:sqoop-action:0.3", elementFormDefault = XmlNsForm.UNSET)
package com.ralnoro.svcs.common.query.generation.oozie.sqoopActionV03;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
