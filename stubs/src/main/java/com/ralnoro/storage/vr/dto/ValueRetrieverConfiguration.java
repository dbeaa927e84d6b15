/*
 * Stand-in for the platform's value retriever configuration: the base of the configurations that
 * tell the value retriever service where values come from.
 */
package com.ralnoro.storage.vr.dto;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ValueRetrieverConfiguration")
@XmlSeeAlso({ DynamicValueRetrieverConfiguration.class, WSValueRetrieverConfiguration.class })
public class ValueRetrieverConfiguration implements Serializable
{
    private static final long serialVersionUID = 1L;
}
