package com.ralnoro.svcs.common.client;

/**
 * The references to the components that belong to the referring object.
 */
public class ChildReferenceList<T> extends ReferenceList<T>
{
	private static final long serialVersionUID = 1L;

	public ChildReferenceList()
	{
	}

	public ChildReferenceList(java.util.List<T> targetList)
	{
		super(targetList);
	}
}
