/*
 * Empty JAXB type named FLAG; having no fields, it marshals to an element with no content or
 * attributes.
 */
package com.ralnoro.svcs.common.query.generation.oozie.shellActionV02;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FLAG")
public class FLAG {

}
