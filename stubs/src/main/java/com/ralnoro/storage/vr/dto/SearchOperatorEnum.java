/*
 * Stand-in for the platform's value retriever search operators.
 */
package com.ralnoro.storage.vr.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SearchOperatorEnum")
@XmlEnum
public enum SearchOperatorEnum
{
    EQUALS, STARTS_WITH, CONTAINS
}
