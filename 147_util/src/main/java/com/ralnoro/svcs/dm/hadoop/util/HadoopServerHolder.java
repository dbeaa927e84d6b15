/*
 * Keeps one IHadoopServer per thread, so code on that thread can read the server its caller set.
 */
package com.ralnoro.svcs.dm.hadoop.util;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;

/**
 * Holds the current IHadoopServer
 */
public class HadoopServerHolder {

	private static ThreadLocal<IHadoopServer> tls = new ThreadLocal<IHadoopServer>();

	public static IHadoopServer get() {
		return tls.get();
	}

	public static void set(final IHadoopServer s) {
		tls.set(s);
	}

}
