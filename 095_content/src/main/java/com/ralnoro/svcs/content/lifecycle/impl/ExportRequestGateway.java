/*
 * Hands an export request off and returns a Future.
 */
package com.ralnoro.svcs.content.lifecycle.impl;

import java.util.concurrent.Future;

public interface ExportRequestGateway {

	public Future<Void> submitExportRequest(ExportRequest request);
	
}
