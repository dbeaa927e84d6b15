/*
 * Every call names a project by its folder path URL and its name, and content passes as one byte
 * array. get, write and delete declare the same three holders; exists declares only
 * ContentExceptionHolder.
 */
package com.ralnoro.svcs.reportrepository.client;

import com.ralnoro.svcs.reportrepository.client.domain.ContentExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.ContentFileExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.ContentMalformedNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.ContentNameNotFoundExceptionHolder;

/**
 * The supporting content files of a project, kept beside the project in its repository folder.
 */
public interface ProjectContentServiceInterface {

	byte[] get(String projectPathUrl, String projectName) throws ContentNameNotFoundExceptionHolder, ContentFileExceptionHolder, ContentExceptionHolder;

	/**
	 * write takes the whole content as one array and declares the name-not-found holder as get
	 * does.
	 */
	void write(String projectPathUrl, String projectName, byte[] content) throws ContentNameNotFoundExceptionHolder, ContentFileExceptionHolder, ContentExceptionHolder;

	void delete(String projectPathUrl, String projectName) throws ContentNameNotFoundExceptionHolder, ContentFileExceptionHolder, ContentExceptionHolder;

	/**
	 * exists declares neither the name-not-found nor the file holder.
	 */
	boolean exists(String projectPathUrl, String projectName) throws ContentExceptionHolder;

	/**
	 * renameTo takes the new name as a third argument and declares the malformed-name holder,
	 * which no other method here declares.
	 */
	void renameTo(String projectPathUrl, String projectName, String newName) throws ContentMalformedNameExceptionHolder, ContentNameNotFoundExceptionHolder, ContentExceptionHolder;
}
