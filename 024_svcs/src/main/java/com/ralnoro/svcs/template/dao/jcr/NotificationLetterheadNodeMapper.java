/*
 * Converts NotificationLetterhead objects to and from JCR file nodes. Each read starts with the
 * common file metadata from JcrContentUtils. It then takes the MIME type, encoding and bytes from
 * the "jcr:content" child, and locale and check-in state from the file node. mapFromJcrNode reads
 * the live node, and mapFromJcrVersion reads the frozen snapshot of a stored Version. mapToJcrNode
 * writes the same fields back. All three methods share the jcrUtils helper.
 */
package com.ralnoro.svcs.template.dao.jcr;

import com.ralnoro.framework.commons.util.LocaleUtil;
import com.ralnoro.svcs.common.client.dao.jcr.JcrContentUtils;
import com.ralnoro.svcs.common.client.dao.jcr.MutableJcrNodeMapper;
import com.ralnoro.svcs.template.client.NotificationLetterhead;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.jcr.Binary;
import javax.jcr.Node;
import javax.jcr.RepositoryException;
import javax.jcr.version.Version;

import org.apache.commons.io.IOUtils;

/**
 * This class is responsible for marshalling and unmarshalling of letterheads
 * to/from JCRs.
 */
public class NotificationLetterheadNodeMapper implements MutableJcrNodeMapper<NotificationLetterhead> {
	private static final String LOCALE = "sas:locale";

	/**
	 * Protected so that subclasses can call the helper directly; setJcrContentUtils replaces this
	 * default instance.
	 */
	protected JcrContentUtils jcrUtils = new JcrContentUtils();

	public void setJcrContentUtils(JcrContentUtils jcrContentUtils) {
		this.jcrUtils = jcrContentUtils;
	}

	@Override
	public NotificationLetterhead mapFromJcrNode(final Node node) throws RepositoryException, IOException {
		final NotificationLetterhead letterhead = new NotificationLetterhead();

		// Common file metadata is filled first, using 158L and the "NotificationLetterhead" type
		// name, before the letterhead-specific properties are read.
		jcrUtils.populateContentObjectFileFromJCRNode(letterhead, node, 158L,
				"NotificationLetterhead");

		// The "jcr:content" child must exist; Node.getNode throws PathNotFoundException if it is
		// absent.
		final Node cNode = node.getNode("jcr:content");

		if (cNode.hasProperty("jcr:mimeType")) {
			letterhead.setContentType(cNode.getProperty("jcr:mimeType").getString());
		}

		if (cNode.hasProperty("jcr:encoding")) {
			letterhead.setEncoding(cNode.getProperty("jcr:encoding").getString());
		}

		if (cNode.hasProperty("jcr:data")) {
			// The whole binary is read into memory as a byte array. Try-with-resources closes the
			// stream, and dispose in the finally block releases the Binary even if the read fails.
			final Binary binary = cNode.getProperty("jcr:data").getBinary();
			try (InputStream in = binary.getStream()) {
				letterhead.setContentStream(IOUtils.toByteArray(in));
			} finally {
				binary.dispose();
			}
		}

		// Only versionable nodes get a version, taken from the latest checked-in version; other
		// nodes keep the object's default.
		if (node.isNodeType("mix:versionable")) {
			letterhead.setVersion(JcrVersionUtils.convertFromJcrVersion(jcrUtils.getLatestCheckedInVersion(node)));
		}

		// If the property is absent the locale stays unset.
		if (node.hasProperty(LOCALE)) {
			letterhead.setLocale(LocaleUtil.getLocaleFromString(node.getProperty(LOCALE).getString()));
		}

		letterhead.setCheckoutStatus(jcrUtils.getCheckoutStatus(node));
		letterhead.setCheckinComment(jcrUtils.getStringProperty(node, "sas:checkinComment"));

		return letterhead;
	}

	@Override
	public NotificationLetterhead mapFromJcrVersion(final Node node, final Version version)
			throws RepositoryException, IOException {
		// The frozen node holds the snapshot stored at check-in, so content and check-in state
		// come from it and not from the live node.
		final Node fNode = version.getNode("jcr:frozenNode");

		final Node cNode = fNode.getNode("jcr:content");

		final NotificationLetterhead letterhead = new NotificationLetterhead();
		jcrUtils.populateContentObjectFileFromJCRVersion(letterhead, node, version, 158L,
				"NotificationLetterhead");

		if (cNode.hasProperty("jcr:mimeType")) {
			letterhead.setContentType(cNode.getProperty("jcr:mimeType").getString());
		}

		if (cNode.hasProperty("jcr:encoding")) {
			letterhead.setEncoding(cNode.getProperty("jcr:encoding").getString());
		}

		if (cNode.hasProperty("jcr:data")) {
			final Binary binary = cNode.getProperty("jcr:data").getBinary();
			try (InputStream in = binary.getStream()) {
				letterhead.setContentStream(IOUtils.toByteArray(in));
			} finally {
				binary.dispose();
			}
		}

		// The version comes from this Version's own name rather than from the latest checked-in
		// version.
		letterhead.setVersion(JcrVersionUtils.convertFromJcrVersion(version.getName()));
		letterhead.setCheckoutStatus(jcrUtils.getCheckoutStatus(fNode));
		letterhead.setCheckinComment(jcrUtils.getStringProperty(fNode, "sas:checkinComment"));

		// The locale is read from the live node, not from the frozen snapshot.
		if (node.hasProperty(LOCALE)) {
			letterhead.setLocale(LocaleUtil.getLocaleFromString(node.getProperty(LOCALE).getString()));
		}

		return letterhead;
	}

	@Override
	public void mapToJcrNode(final NotificationLetterhead letterhead, final Node node) throws RepositoryException {
		// Common metadata is written first; the "jcr:content" child must already exist for the
		// getNode call below.
		jcrUtils.populateJCRNodeFromContentObjectFile(node, letterhead);

		// getLocale must not be null, or toString throws NullPointerException.
		node.setProperty(LOCALE, letterhead.getLocale().toString());

		final Node cNode = node.getNode("jcr:content");

		// A null field is skipped, so any existing property on the content node keeps its earlier
		// value.
		if (letterhead.getContentType() != null) {
			cNode.setProperty("jcr:mimeType", letterhead.getContentType());
		}

		if (letterhead.getEncoding() != null) {
			cNode.setProperty("jcr:encoding", letterhead.getEncoding());
		}

		if (letterhead.getContentStream() != null) {
			// The byte array is wrapped in a stream so that the repository stores it as a binary
			// "jcr:data" value.
			cNode.setProperty("jcr:data", new ByteArrayInputStream(letterhead.getContentStream()));
		}
	}
}
