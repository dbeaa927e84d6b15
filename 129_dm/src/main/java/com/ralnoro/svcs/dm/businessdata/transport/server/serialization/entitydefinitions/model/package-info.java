/**
 * Gives this package's JAXB-bound elements a default namespace and writes them
 * namespace-qualified, unless a field names its own namespace.
 */
@XmlSchema(namespace = "http://www.dataflux.com/mdf/1.0", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.entitydefinitions.model;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
