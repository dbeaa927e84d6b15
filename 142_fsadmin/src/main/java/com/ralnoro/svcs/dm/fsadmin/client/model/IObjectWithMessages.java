package com.ralnoro.svcs.dm.fsadmin.client.model;

/**
 * An object returned together with the warnings that the call that made it gave.
 */
public interface IObjectWithMessages<T> {

	T getObject();

	void setObject(T value);

	void addDetMessage(DetailedWarning message);
}
