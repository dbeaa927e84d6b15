/*
 * Submits an import request to run asynchronously, answering a future of its completion.
 */
package com.ralnoro.svcs.content.lifecycle.impl;

import java.util.concurrent.Future;

public interface ImportRequestGateway {

	public Future<Void> submitImportRequest(ImportRequest request);

}
