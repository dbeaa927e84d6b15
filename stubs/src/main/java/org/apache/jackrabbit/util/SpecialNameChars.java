/*
 * Stand-in for the content repository's helper that makes a display name a valid node name segment:
 * the characters that JCR names can't hold are escaped (the repository's own
 * Text.escapeIllegalJcrChars).
 */
package org.apache.jackrabbit.util;

public final class SpecialNameChars
{
	private SpecialNameChars()
	{
	}

	public static String encode(final String name)
	{
		return null == name ? null : Text.escapeIllegalJcrChars(name);
	}
}
