package com.ralnoro.svcs.content.relationship.dao;

import com.ralnoro.util.RBBase;

/**
 * The messages of the relationship store (bundle com/ralnoro/svcs/content/relationship/dao/Resources).
 */
public final class RB extends RBBase
{
	private static RB rb = new RB();

	public RB()
	{
		super("Resources");
	}

	public static String getString(String key)
	{
		return rb._getStringResource(key);
	}
}
