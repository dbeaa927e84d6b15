package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * The size of a table of the in-memory server: row size and count, memory size and peak.
 */
public class TableDetailsPayload implements Serializable {

	private static final long serialVersionUID = 1L;

	public Double rowSize;
	public Double rowCount;
	public Double memSize;
	public Double memPeak;
	public String dataService;

	public static TableDetailsPayload Create(Double rowSize, Double rowCount, Double memSize, Double memPeak, String dataService) {
		TableDetailsPayload payload = new TableDetailsPayload();
		payload.rowSize = rowSize;
		payload.rowCount = rowCount;
		payload.memSize = memSize;
		payload.memPeak = memPeak;
		payload.dataService = dataService;
		return payload;
	}
}
