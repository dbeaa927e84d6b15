/*
 * Carries the PUT's HTTP status and the converted XML bytes back to callers.
 */
package com.ralnoro.svcs.dm.lineage.legacyendpoint.service;

import org.springframework.http.HttpStatus;

public class ConversionUploadResult {
	public HttpStatus status;
	public byte[] converted;
}
