package com.ralnoro.svcs.content.lifecycle.impl;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.task.AsyncTaskExecutor;
import org.springframework.core.task.SimpleAsyncTaskExecutor;
import org.springframework.stereotype.Component;

/**
 * Runs the asynchronous export and import requests: each request on a thread of its own, through
 * its operation processor, which takes on the caller's security context that the request carries.
 * The processor records the request's status, which the services answer by the request id.
 */
@Component
public class TransportRequestGateway implements ExportRequestGateway, ImportRequestGateway {

	private static final Logger log = Logger.getLogger(TransportRequestGateway.class);

	private final AsyncTaskExecutor executor = new SimpleAsyncTaskExecutor("content-transport-");

	private ExportOperationProcessor exportOperationProcessor;

	private ImportOperationProcessor importOperationProcessor;

	@Autowired
	public void setExportOperationProcessor(ExportOperationProcessor exportOperationProcessor) {
		this.exportOperationProcessor = exportOperationProcessor;
	}

	@Autowired
	public void setImportOperationProcessor(ImportOperationProcessor importOperationProcessor) {
		this.importOperationProcessor = importOperationProcessor;
	}

	@Override
	public Future<Void> submitExportRequest(final ExportRequest request) {
		return executor.submit(new Callable<Void>() {
			public Void call() throws Exception {
				try {
					exportOperationProcessor.submitExportRequest(request);
				} catch (Exception e) {
					log.error("Export request " + request.getRequestId() + " failed", e);
					throw e;
				}
				return null;
			}
		});
	}

	@Override
	public Future<Void> submitImportRequest(final ImportRequest request) {
		return executor.submit(new Callable<Void>() {
			public Void call() throws Exception {
				try {
					importOperationProcessor.submitImportRequest(request);
				} catch (Exception e) {
					log.error("Import request " + request.getRequestId() + " failed", e);
					throw e;
				}
				return null;
			}
		});
	}
}
