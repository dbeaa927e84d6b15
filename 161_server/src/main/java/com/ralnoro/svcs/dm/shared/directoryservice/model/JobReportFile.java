package com.ralnoro.svcs.dm.shared.directoryservice.model;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ContentFile;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ContentFileInfo;

import java.io.Serializable;

/**
 * A profile job's file with the file of its last report (null when it has never run).
 */
public class JobReportFile implements Serializable {

	private static final long serialVersionUID = 1L;

	private ContentFileInfo job;

	private ContentFile report;

	public ContentFileInfo getJob() {
		return job;
	}

	public void setJob(ContentFileInfo job) {
		this.job = job;
	}

	public ContentFile getReport() {
		return report;
	}

	public void setReport(ContentFile report) {
		this.report = report;
	}
}
