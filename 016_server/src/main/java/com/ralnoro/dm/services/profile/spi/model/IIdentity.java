/*
 * Declares a type and its count, each readable and settable.
 */
package com.ralnoro.dm.services.profile.spi.model;

/**
 * Implemented by Identity.
 */
public interface IIdentity {

	int getCount();

	String getType();

	void setCount(int value);

	void setType(String type);
}
