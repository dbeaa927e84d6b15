/**
 * Binds this package's JAXB classes to the shell action 0.2 namespace with QUALIFIED form, so
 * local elements also carry that namespace.
 */
@XmlSchema(namespace = "uri:oozie:shell-action:0.2", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ralnoro.svcs.common.query.generation.oozie.shellActionV02;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
