package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * The memory that a data service of the in-memory server uses: row size, memory size and peak, and its memory limit.
 */
public class DataServiceDetailsPayload implements Serializable {

	private static final long serialVersionUID = 1L;

	public Double rowSize;
	public Double memSize;
	public Double memPeak;
	public String memLimit;
	public String dataService;

	public static DataServiceDetailsPayload Create(Double rowSize, Double memSize, Double memPeak, String memLimit, String dataService) {
		DataServiceDetailsPayload payload = new DataServiceDetailsPayload();
		payload.rowSize = rowSize;
		payload.memSize = memSize;
		payload.memPeak = memPeak;
		payload.memLimit = memLimit;
		payload.dataService = dataService;
		return payload;
	}
}
