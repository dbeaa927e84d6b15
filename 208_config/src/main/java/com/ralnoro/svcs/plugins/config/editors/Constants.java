package com.ralnoro.svcs.plugins.config.editors;

import java.awt.Color;

/**
 * Contains common constants used by the property editors.
 */
public abstract class Constants {

	/**
	 * Thickness in pixels of the line border drawn in BORDER_COLOR around inherited values.
	 */
	final static int BORDER_WIDTH = 4;
	/**
	 * The border color to use for inherited values.
	 */
	public static final Color BORDER_COLOR = Color.lightGray;

}
