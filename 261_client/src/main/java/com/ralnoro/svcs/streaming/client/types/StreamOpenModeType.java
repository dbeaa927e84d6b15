/*
 * Maps the three open modes to their schema values, so READ marshals as StreamOpenModeForReading.
 */
package com.ralnoro.svcs.streaming.client.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The mode a binary stream is opened in.
 */
@XmlType(name = "StreamOpenModeType")
@XmlEnum
public enum StreamOpenModeType {

	@XmlEnumValue("StreamOpenModeForReading")
	READ,
	@XmlEnumValue("StreamOpenModeForWriting")
	WRITE,
	@XmlEnumValue("StreamOpenModeForAppending")
	APPEND
}
