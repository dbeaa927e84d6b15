package com.ralnoro.svcs.common.client;

/**
 * A reference to a component that belongs to the referring object (it is stored and deleted with
 * it).
 */
public class ChildReference<T> extends Reference<T>
{
	private static final long serialVersionUID = 1L;
}
