/*
 * Stand-in for the platform's value retriever data types (the types of the values retrieved); the
 * program names the type only.
 */
package com.ralnoro.storage.vr.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ValueDataTypeEnum")
@XmlEnum
public enum ValueDataTypeEnum
{
}
