/*
 * Serves the binary content of jcrStreamingFile objects from the JCR repository, reading and
 * writing the jcr:content child of the node found for an ObjectIdentity. Each method runs its
 * repository work inside a JcrCallback passed to the inherited template. The callback signals a
 * missing node by returning null or false, which the outer method turns into
 * ObjectNotFoundException. Readers get a Stream built from the jcr:data and jcr:mimeType
 * properties, taken either from the current node or from the frozen node of a named version.
 */
package com.ralnoro.svcs.content.streaming.impl.jcr;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.svcs.common.client.dao.jcr.BaseJCRDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrCallback;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.streaming.spi.Stream;
import com.ralnoro.svcs.content.streaming.spi.StreamSupportService;

import java.io.IOException;
import java.io.InputStream;

import javax.jcr.Node;
import javax.jcr.Property;
import javax.jcr.RepositoryException;
import javax.jcr.Session;
import javax.jcr.version.Version;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Service@Content(objectTypes = "jcrStreamingFile")
public class JcrStreamingSupportService extends BaseJCRDAO implements
		StreamSupportService {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralnoro.svcs.content.streaming.spi.StreamSupportService#getStream
	 * (com.ralnoro.svcs.commons.ObjectIdentity)
	 */
	@Override
	@PreAuthorize("hasPermission(#id, 'read')")
	public Stream getStream(final ObjectIdentity id)
			throws ObjectNotFoundException {

		// The returned Stream wraps the property's InputStream unread, so the caller consumes the
		// bytes; the size comes from the property length, not from reading them.
		Stream ret = getTemplate().execute(new JcrCallback<Stream>() {

			@Override
			public Stream doInJcr(Session session) throws IOException,
					RepositoryException {
				Node node = getNodeByObjectIdentity(id, session);

				if (node == null) {
					return null;
				}

				// The node must have a jcr:content child holding jcr:data and jcr:mimeType; if
				// either is missing, getNode or getProperty throws instead of returning null.
				Node dataNode = node.getNode("jcr:content");
				Property prop = dataNode.getProperty("jcr:data");
				final InputStream stream = prop.getStream();
				final long size = prop.getLength();
				final String contentType = dataNode.getProperty("jcr:mimeType")
						.getString();

				Stream ret = new Stream(contentType, size, stream);

				return ret;
			}
		});

		if (null == ret) {
			throw new ObjectNotFoundException("Not found", id.getId());
		} else {
			return ret;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralnoro.svcs.content.streaming.spi.StreamSupportService#setStream
	 * (com.ralnoro.svcs.commons.ObjectIdentity, java.lang.String,
	 * java.io.InputStream)
	 */
	@Override
	@PreAuthorize("hasPermission(#id, 'write')")
	public void setStream(final ObjectIdentity id, final String contentType,
			final InputStream contents) throws ObjectNotFoundException,
			IOException {

		boolean success = getTemplate().execute(new JcrCallback<Boolean>() {

			@Override
			public Boolean doInJcr(Session session) throws IOException,
					RepositoryException {
				Node node = getNodeByObjectIdentity(id, session);

				if (node == null) {
					return false;
				}

				Node dataNode = node.getNode("jcr:content");
				dataNode.setProperty("jcr:data", contents);
				dataNode.setProperty("jcr:mimeType", contentType);
				// Both properties stay pending in the session until this save; returning true
				// without it would report success for data that was never persisted.
				session.save();

				return true;

			}
		});

		if (!success) {
			throw new ObjectNotFoundException("Object not found", id.getId());
		}

	}

	@Override
	@PreAuthorize("hasPermission(#id, 'read')")
	public Stream getStream(final ObjectIdentity id, final String versionName)
			throws ObjectNotFoundException {

		Stream ret = getTemplate().execute(new JcrCallback<Stream>() {

			@Override
			public Stream doInJcr(Session session) throws IOException,
					RepositoryException {
				Node node = getNodeByObjectIdentity(id, session);
				Version version = getJcrVersion(node, versionName);

				if (null == version) {
					return null;
				}

				// A version keeps its copy of the node under jcr:frozenNode, so content is read
				// from there to get the bytes as they were at that version.
				Node frozenNode = version.getNode("jcr:frozenNode");
				Node cNode = frozenNode.getNode("jcr:content");

				Property strProp = cNode.getProperty("jcr:data");
				final InputStream stream = strProp.getStream();

				final Stream ret = new Stream(cNode.getProperty("jcr:mimeType")
						.getString(), strProp.getLength(), stream);

				return ret;
			}
		});

		if (null == ret) {
			throw new ObjectNotFoundException("Not found", id.getId());
		}

		return ret;

	}

}
