/*
 * Serializable column description holding a name, description, type string and integer length,
 * each with a getter and setter.
 */
package com.ralnoro.svcs.dm.shared.scoring.model;

import java.io.Serializable;

public interface IColumn extends Serializable {
	public String getName();

	public void setName(String name);

	public String getDescription();

	public void setDescription(String description);

	public String getType();

	public void setType(String type);

	public int getLength();

	public void setLength(int length);
}
