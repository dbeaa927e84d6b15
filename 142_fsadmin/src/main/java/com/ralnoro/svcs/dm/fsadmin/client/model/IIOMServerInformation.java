/*
 * Describes one configuration property of a server as string fields for name, category, type,
 * value and description. Flags say whether the property is current, writeable, inherited or the
 * root. For an inherited value, a source name and a flag tell whether that source is itself the
 * root.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;


/**
 * The calls that IOMServerInformation answers.
 */
public interface IIOMServerInformation extends Serializable {

	boolean getIsCurrent();

	void setIsCurrent(boolean isCurrent);

	String getCategory();

	void setCategory(String value);

	String getName();

	void setName(String value);

	String getType();

	void setType(String value);

	String getValue();

	void setValue(String value);

	String getDescription();

	void setDescription(String value);

	boolean getIsWriteable();

	void setIsWriteable(boolean value);

	boolean getIsInherited();

	void setIsInherited(boolean value);

	boolean getIsRoot();

	void setIsRoot(boolean value);

	/**
	 * The inherited-value source is a plain string, and whether that source is the root is kept in
	 * its own flag below rather than worked out from the string.
	 */
	String getInheritedValueSrc();

	void setInheritedValueSrc(String value);

	boolean getIsInheritedValueSrcRoot();

	void setIsInheritedValueSrcRoot(boolean value);
}
