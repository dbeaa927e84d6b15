/*
 * Streams an export package as a zip archive and imports an uploaded zip back into a package.
 * getStream asks the DAO to build a zip object and then reads that object's jcr:content inside a
 * JcrCallback. setStream spools the upload to a file in the working directory, passes it to
 * importZip and deletes it afterwards.
 */
package com.ralnoro.svcs.content.transport.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.svcs.common.client.dao.jcr.BaseJCRDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrCallback;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.streaming.spi.Stream;
import com.ralnoro.svcs.content.streaming.spi.StreamSupportService;
import com.ralnoro.svcs.content.transport.client.ExportPackage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.jcr.Node;
import javax.jcr.Property;
import javax.jcr.RepositoryException;
import javax.jcr.Session;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Service
@Content(objectTypes = "ExportPackage")
@PreAuthorize("isAuthenticated()")
public class ExportPackageStreamingSupportService extends BaseJCRDAO implements StreamSupportService {

	ExportPackageDAO dao;

	@Autowired
	public void setDao(ExportPackageDAO dao) {
		this.dao = dao;
	}

	@Override
	public Stream getStream(ObjectIdentity id) throws ObjectNotFoundException {
		// A zip is built on every call, before the repository read, and the stream returned is
		// that zip's stored data.
		final ObjectIdentity zipIdentity = dao.makeZip(id);
		Stream ret = getTemplate().execute(new JcrCallback<Stream>() {
			@Override
			public Stream doInJcr(Session session) throws IOException, RepositoryException {
				Node node = getNodeByObjectIdentity(zipIdentity, session);
				if (node == null)
					return null;
				Node dataNode = node.getNode("jcr:content");
				Property prop = dataNode.getProperty("jcr:data");
				final InputStream stream = prop.getStream();
				final long size = prop.getLength();
				final String contentType = dataNode.getProperty("jcr:mimeType").getString();
				Stream ret = new Stream(contentType, size, stream);
				return ret;
			}
		});

		if (null == ret) {
			throw new ObjectNotFoundException("Not found", id.getId());
		} else
			return ret;
	}

	@Override
	public void setStream(ObjectIdentity id, String contentType, InputStream contents)
			throws ObjectNotFoundException, IOException {
		ExportPackage exportPackage = dao.findById(id.getId());
		if (exportPackage == null) {
			throw new ObjectNotFoundException();
		}
		// The file name comes from the package name: for example, a package named q1 is spooled to
		// q1.zip in the current working directory.
		String zipName = exportPackage.getName() + ".zip";
		File file = new File(zipName);
		// Rejects names that resolve outside the working directory, such as one containing ../,
		// before any file is opened.
		checkInWorkingDirectory(file);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			int inbyte = 0;
			while((inbyte = contents.read()) != -1) {
				fos.write(inbyte);
			}
			// Closing before importZip flushes all bytes to disk; the finally block closes again
			// harmlessly and deletes the file whether or not the import succeeded.
			fos.close();
			dao.importZip(id, file);
		}
		finally {
			if(fos != null) {
				try {
					fos.close();
				} 
				catch (IOException ex) {
				}
			}
			file.delete();
		}
	}

	@Override
	public Stream getStream(ObjectIdentity id, String versionName) throws ObjectNotFoundException {
		return null;
	}

	private static void checkInWorkingDirectory(File file) throws IOException {
		String base = new File(".").getCanonicalPath();
		// The trailing separator stops a sibling such as /work2 from matching the base /work by
		// plain prefix.
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		String path = file.getCanonicalPath();
		if (!path.startsWith(prefix)) {
			throw new IOException("Invalid package file name: " + file.getName());
		}
	}

}
