/*
 * Holds one field's input and output names, DfbType, length and SQL type text, serialized by JAXB
 * under a DMField element. Its constructors build it from plain values, from an integer SQL type
 * code or from a model Column. Those that take a length or a Column give a STRING with length zero
 * or less the 4096 default.
 */
package com.ralnoro.svcs.dm.platform.dataflow.hadoop;

import com.ralnoro.svcs.dm.dataflow.model.client.Column;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="DMField")
public class DMField {

	/**
	 * Example: a STRING given length 0 or -1 becomes 4096, while a field of another type keeps the
	 * length it was given.
	 */
	final static int DEFAULT_STRING_LENGTH = 4096;
	
	@XmlElement(name = "input_name")
	String mInputName = null;
	@XmlElement(name = "output_name")
	String mOutputName = null;
	@XmlElement(name = "dfbtype")
	DfbType mType;
	@XmlElement(name = "length")
	int mLength;	
	@XmlElement(name = "hive_sqlmType")
	String mHiveSqlType = null;

	DMField() {}
	
	/**
	 * Copy constructor.
	 * @param right the field to copy
	 */
	DMField(DMField right) {
		mInputName = right.mInputName;
		mOutputName = right.mOutputName;
		mType = right.mType;
		mLength = right.mLength;
		mHiveSqlType = right.mHiveSqlType;
	}

	/**
	 * 
	 * @param name
	 * @param type
	 * @param length
	 */
	DMField(String name, DfbType type, int length) {
		mInputName = name;
		mOutputName = name;
		mType = type;
		if ( mType == DfbType.STRING && 
				length <= 0 ) {
			mLength = DEFAULT_STRING_LENGTH;
		} else {
			mLength = length;
		}
	}

	DMField(String inputName, String outputName, DfbType type, int length) {
		mInputName = inputName;
		mOutputName = outputName;
		mType = type;
		if ( mType == DfbType.STRING && 
				length <= 0 ) {
			mLength = DEFAULT_STRING_LENGTH;
		} else {
			mLength = length;
		}
	}
	
	DMField(String name, String sqlTypeString, int sqlType, int length) {
		mInputName = name;
		mOutputName = name;
		// The integer code chooses the DfbType, while the text form is kept unchanged as the Hive
		// SQL type.
		mType = DfbType.getDfbTypeFromSqlType(sqlType);
		if ( mType == DfbType.STRING &&
				length <= 0 ) {
			length = DEFAULT_STRING_LENGTH;
		}
		mLength = length;
		mHiveSqlType = sqlTypeString;
	}
	
	/**
	 * @param column
	 */
	DMField (Column column) {
		// A non-empty source name wins over the column name, and both input and output names are
		// set from the chosen one.
		if ( column.getSourceName() != null && column.getSourceName().length() > 0 ) {
			mInputName = column.getSourceName();
		} else {
			mInputName = column.getName();
		}
		mOutputName = mInputName;
		mHiveSqlType = column.getType();
		mType = DfbType.getDfbTypeFromPredicateType(column.getType());
		// When the column has no length, the default applies to any type, not just STRING.
		int len = DEFAULT_STRING_LENGTH;
		if ( column.getLength() != null ) {
			len = Integer.valueOf(column.getLength());
		}
		if ( mType == DfbType.STRING && 
				len <= 0 ) {
			len = DEFAULT_STRING_LENGTH;
		}
		mLength = len;
	}
}
