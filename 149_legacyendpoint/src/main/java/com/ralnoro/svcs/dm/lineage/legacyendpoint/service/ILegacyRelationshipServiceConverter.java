/*
 * Contract for converting a legacy relationship XML document and uploading it with caller-supplied
 * credentials, returning the HTTP status of the upload.
 */
package com.ralnoro.svcs.dm.lineage.legacyendpoint.service;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.springframework.http.HttpStatus;

public interface ILegacyRelationshipServiceConverter {
	HttpStatus convertAndUploadToRelationshipService(StringBuilder xmlString, String username, String password) 
			throws FileNotFoundException, IOException, ServerActionException;
}
