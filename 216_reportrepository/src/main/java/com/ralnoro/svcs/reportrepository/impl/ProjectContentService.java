/*
 * Reads, writes, deletes, checks and renames named content files that belong to a project. Each
 * call first builds a content interface for the project's path URL, then hands one operation to
 * it. getContentInterface derives the content location from the repository's OMR identifier and
 * the project's parent folder path. The public methods rethrow content failures as the matching
 * holder type and make IO failures unchecked. Content moves as whole byte arrays.
 */
package com.ralnoro.svcs.reportrepository.impl;

import com.ralnoro.report.repository.ContentException;
import com.ralnoro.report.repository.ContentFactory;
import com.ralnoro.report.repository.ContentFileException;
import com.ralnoro.report.repository.ContentInterface;
import com.ralnoro.report.repository.ContentMalformedNameException;
import com.ralnoro.report.repository.ContentNameNotFoundException;
import com.ralnoro.report.repository.OMRID;
import com.ralnoro.report.repository.OMRRepository;
import com.ralnoro.report.repository.Repository;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.RepositoryFactory;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.svcs.reportrepository.client.ProjectContentServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.ContentExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.ContentFileExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.ContentMalformedNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.ContentNameNotFoundExceptionHolder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.rmi.RemoteException;

/**
 * The ProjectContentService provides a mechanism to manage project supporting
 * content files, located relative to a repository location.
 */
@SuppressWarnings("rawtypes")
public class ProjectContentService extends BaseService implements
		ProjectContentServiceInterface {

	/**
	 * Returns all bytes of the named content. The stream is closed in finally, and a close error
	 * is dropped so it can't replace the result or an exception on its way out. The file and
	 * name-not-found catches come before the general ContentException catch, so each keeps its own
	 * holder type.
	 */
	public byte[] get(String projectPathUrl, String projectName)
			throws ContentNameNotFoundExceptionHolder,
			ContentFileExceptionHolder, ContentExceptionHolder {
		InputStream is = null;
		try {
			ContentInterface contentInterface = getContentInterface(projectPathUrl);
			is = contentInterface.get(projectName);
			return getBytes(is);
		} catch (ContentFileException e) {
			throw convert(e, new ContentFileExceptionHolder());
		} catch (ContentNameNotFoundException e) {
			throw convert(e, new ContentNameNotFoundExceptionHolder());
		} catch (ContentException e) {
			throw convert(e, new ContentExceptionHolder());
		} catch (IOException e) {
			throw convertToRuntime(e);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					
				}
			}
		}
	}

	public void write(String projectPathUrl, String projectName, byte[] content)
			throws ContentNameNotFoundExceptionHolder,
			ContentFileExceptionHolder, ContentExceptionHolder {
		OutputStream os = null;
		try {
			ContentInterface contentInterface = getContentInterface(projectPathUrl);
			os = contentInterface.write(projectName);
			os.write(content);
			// Closing inside the try lets a close error reach the IOException handler. Setting os
			// to null keeps finally from closing the stream again, so finally only closes it after
			// an earlier failure.
			os.close();
			os = null;
		} catch (ContentFileException e) {
			throw convert(e, new ContentFileExceptionHolder());
		} catch (ContentNameNotFoundException e) {
			throw convert(e, new ContentNameNotFoundExceptionHolder());
		} catch (ContentException e) {
			throw convert(e, new ContentExceptionHolder());
		} catch (IOException e) {
			throw convertToRuntime(e);
		} finally {
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
		            
				}
			}
		}
	}

	public void delete(String projectPathUrl, String projectName)
			throws ContentNameNotFoundExceptionHolder,
			ContentFileExceptionHolder, ContentExceptionHolder {
		try {
			ContentInterface contentInterface = getContentInterface(projectPathUrl);
			contentInterface.delete(projectName);
		} catch (ContentFileException e) {
			throw convert(e, new ContentFileExceptionHolder());
		} catch (ContentNameNotFoundException e) {
			throw convert(e, new ContentNameNotFoundExceptionHolder());
		} catch (ContentException e) {
			throw convert(e, new ContentExceptionHolder());
		}
	}

	public boolean exists(String projectPathUrl, String projectName)
			throws ContentExceptionHolder {
		try {
			ContentInterface contentInterface = getContentInterface(projectPathUrl);
			return contentInterface.exists(projectName);
		} catch (ContentException e) {
			throw convert(e, new ContentExceptionHolder());
		}
	}

	public void renameTo(String projectPathUrl, String projectName,
			String newName) throws ContentMalformedNameExceptionHolder,
			ContentNameNotFoundExceptionHolder, ContentExceptionHolder {
		try {
			ContentInterface contentInterface = getContentInterface(projectPathUrl);
			contentInterface.renameTo(projectName, newName);
		} catch (ContentMalformedNameException e) {
			throw convert(e, new ContentMalformedNameExceptionHolder());
		} catch (ContentNameNotFoundException e) {
			throw convert(e, new ContentNameNotFoundExceptionHolder());
		} catch (ContentException e) {
			throw convert(e, new ContentExceptionHolder());
		}
	}

	/**
	 * Resolves the session, the repository factory and the PathUrl, then fetches the repository
	 * that holds the path. That repository must be an OMRRepository for the cast to succeed and
	 * reach its OMRID. The project's parent folder path is resolved through that id to a content
	 * location, and the content interface is created from all three.
	 */
	private com.ralnoro.report.repository.ContentInterface getContentInterface(
			String projectPathUrl) throws ContentException {
		try {
			SessionContextInterface sessionContext = getLocalSessionContext();
			RepositoryFactory reposFactory = getRepositoryFactory(sessionContext);
			PathUrl pathUrl = getPathUrl(sessionContext, projectPathUrl);
			Repository repos = reposFactory.getReportRepository(pathUrl);
			OMRID omrid = ((OMRRepository) repos).getOMRID();
			PathUrl parentPathUrl = getParentPathUrl(pathUrl);
			String contentLocation = omrid.resolveName(parentPathUrl);
			// A null or empty location is raised as a RemoteException. The catch below turns it
			// into an unchecked exception, the same way repository failures are handled.
			if ( contentLocation == null || contentLocation.length() == 0 ) {
			    throw new RemoteException("Invalid content location"); 
			}
			return ContentFactory.create(omrid, pathUrl, contentLocation);
		} catch (RepositoryException e) {
			throw convertToRuntime(e);
		} catch (RemoteException e) {
			throw convertToRuntime(e);
		}
	}

	/**
	 * Builds the path URL of the folder that holds pathUrl. On a clone of the argument, the name
	 * is set to "/" and the type is cleared, and a new PathUrl is then built from the clone's
	 * string form.
	 */
	private static PathUrl getParentPathUrl(final PathUrl pathUrl) {
		final PathUrl clonedPathUrl = (PathUrl) pathUrl.clone();
		clonedPathUrl.setName("/");
		clonedPathUrl.setType(null);
		return new PathUrl(clonedPathUrl.toString());
	}

}
