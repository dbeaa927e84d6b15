/*
 * Static entry point to string resources. A single instance, built with the base name "Resources",
 * handles every request.
 */
package com.ralnoro.svcs.scheduling.server.impl;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

public final class RB extends RBBase {
	/**
	 * Built once when the class loads and shared by every static method.
	 */
	private static RB rb = new RB();
	public RB() {
		super("Resources");
	}

	/**
	 * Prefix and name are joined directly, so "err." and "missing" produce the key "err.missing".
	 */
	public static String getStringResource(String prefix, String name) {
		return rb._getStringResource(prefix + name);
	}
	
	public static String getStringResource(String prefix, String name, Locale locale) {
		return rb._getStringResource(prefix + name, locale);
	}
	
	public static String getStringResource(String name) {
		return rb._getStringResource(name);
	}

	public static String getStringResource(String name, Locale locale) {
		return rb._getStringResource(name, locale);
	}
	
	public static ResourceBundle getResources() {
		return rb._getResources();
	}
	
}
