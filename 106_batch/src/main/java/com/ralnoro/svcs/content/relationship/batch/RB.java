/*
 * Gives static access to the package's messages; both static methods delegate to one shared
 * instance, created when the class loads.
 */
package com.ralnoro.svcs.content.relationship.batch;

import com.ralnoro.util.RBBase;

import java.util.ResourceBundle;

/**
 * The messages of the content batch tools (bundle com/ralnoro/svcs/content/relationship/batch/Resources).
 */
public final class RB extends RBBase
{
	private static RB rb = new RB();

	public RB()
	{
		super("Resources");
	}

	public static String getStringResource(String key)
	{
		return rb._getStringResource(key);
	}

	public static ResourceBundle getResources()
	{
		return rb._getResources();
	}
}
