/**
 * Places every JAXB type in this package under the archserver.xsd.dataflux.com XML namespace.
 */
@XmlSchema(namespace = "archserver.xsd.dataflux.com")
package com.ralnoro.svcs.dmserver.server.soap;

import javax.xml.bind.annotation.XmlSchema;
