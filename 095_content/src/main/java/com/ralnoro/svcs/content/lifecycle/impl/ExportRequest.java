/*
 * Serializable holder for one export: the operation, the package file name and the parent folder.
 * It also carries the request id and the security context, which are set through inherited setters
 * when the service builds a request.
 */
package com.ralnoro.svcs.content.lifecycle.impl;

import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;

import java.io.Serializable;

class ExportRequest extends TransportRequest implements Serializable {
    
	private static final long serialVersionUID = 1L;
	
	/**
	 * The operation later receives its content log and package id from the processor.
	 */
	private ExportOperation operation;
	private String packageFileName;
	private Folder parentFolder;
	
	public ExportOperation getOperation() {
		return operation;
	}
	
	public void setOperation(ExportOperation operation) {
		this.operation = operation;
	}

	public String getPackageFileName() {
		return packageFileName;
	}
	
	public void setPackageFileName(String packageFileName) {
		this.packageFileName = packageFileName;
	}

	public Folder getParentFolder() {
		return parentFolder;
	}
	
	public void setParentFolder(Folder parentFolder) {
		this.parentFolder = parentFolder;
	}
}
