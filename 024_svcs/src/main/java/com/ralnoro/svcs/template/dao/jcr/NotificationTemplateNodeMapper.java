/*
 * Converts NotificationTemplate objects to and from JCR file nodes, in the same way as the
 * letterhead mapper. On top of that it carries the ids of the HTML and text letterheads as
 * properties of the file node. Reads start with the common file metadata from jcrUtils, then take
 * content from the "jcr:content" child. mapFromJcrVersion takes content, check-in state and
 * letterhead ids from the Version's frozen node but the locale from the live node.
 * NotificationTemplateCreateMapper extends this class and calls initNewFile before mapToJcrNode.
 */
package com.ralnoro.svcs.template.dao.jcr;

import com.ralnoro.framework.commons.util.LocaleUtil;
import com.ralnoro.svcs.common.client.dao.jcr.JcrContentUtils;
import com.ralnoro.svcs.common.client.dao.jcr.MutableJcrNodeMapper;
import com.ralnoro.svcs.template.client.NotificationTemplate;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.jcr.Binary;
import javax.jcr.Node;
import javax.jcr.RepositoryException;
import javax.jcr.version.Version;

import org.apache.commons.io.IOUtils;

/**
 * This class is responsible for marshalling and unmarshalling of templates
 * to/from JCRs.
 */
public class NotificationTemplateNodeMapper implements MutableJcrNodeMapper<NotificationTemplate> {
	/**
	 * Property names on the file node; the letterhead ids are stored as plain strings.
	 */
	private static final String HTML_LETTERHEAD_ID = "sas:htmlLetterheadId";
	private static final String TXT_LETTERHEAD_ID = "sas:txtLetterheadId";
	private static final String LOCALE = "sas:locale";

	protected JcrContentUtils jcrUtils = new JcrContentUtils();

	public void setJcrContentUtils(JcrContentUtils jcrContentUtils) {
		this.jcrUtils = jcrContentUtils;
	}

	@Override
	public NotificationTemplate mapFromJcrNode(final Node node) throws RepositoryException, IOException {
		final NotificationTemplate template = new NotificationTemplate();

		// Common metadata is filled first, with 157L and the "NotificationTemplate" type name.
		jcrUtils.populateContentObjectFileFromJCRNode(template, node, 157L,
				"NotificationTemplate");

		// getNode throws PathNotFoundException if the file node has no "jcr:content" child.
		final Node cNode = node.getNode("jcr:content");

		if (cNode.hasProperty("jcr:mimeType")) {
			template.setContentType(cNode.getProperty("jcr:mimeType").getString());
		}

		if (cNode.hasProperty("jcr:encoding")) {
			template.setEncoding(cNode.getProperty("jcr:encoding").getString());
		}

		if (cNode.hasProperty("jcr:data")) {
			// The binary is buffered fully in memory. The stream is closed by try-with-resources,
			// and dispose runs in finally even when reading fails.
			final Binary binary = cNode.getProperty("jcr:data").getBinary();
			try (InputStream in = binary.getStream()) {
				template.setContentStream(IOUtils.toByteArray(in));
			} finally {
				binary.dispose();
			}
		}

		// A version is set only on versionable nodes, taken from the latest checked-in version.
		if (node.isNodeType("mix:versionable")) {
			template.setVersion(JcrVersionUtils.convertFromJcrVersion(jcrUtils.getLatestCheckedInVersion(node)));
		}

		// Each optional property is copied only when present; otherwise the template field stays
		// at its default.
		if (node.hasProperty(HTML_LETTERHEAD_ID)) {
			template.setHtmlLetterheadId(node.getProperty(HTML_LETTERHEAD_ID).getString());
		}

		if (node.hasProperty(TXT_LETTERHEAD_ID)) {
			template.setTxtLetterheadId(node.getProperty(TXT_LETTERHEAD_ID).getString());
		}

		if (node.hasProperty(LOCALE)) {
			template.setLocale(LocaleUtil.getLocaleFromString(node.getProperty(LOCALE).getString()));
		}

		template.setCheckoutStatus(jcrUtils.getCheckoutStatus(node));
		template.setCheckinComment(jcrUtils.getStringProperty(node, "sas:checkinComment"));

		return template;
	}

	@Override
	public NotificationTemplate mapFromJcrVersion(final Node node, final Version version)
			throws RepositoryException, IOException {
		// The frozen node is the snapshot taken at check-in; it supplies content, check-in status,
		// comment and letterhead ids.
		final Node fNode = version.getNode("jcr:frozenNode");

		final Node cNode = fNode.getNode("jcr:content");

		final NotificationTemplate template = new NotificationTemplate();
		jcrUtils.populateContentObjectFileFromJCRVersion(template, node, version, 157L,
				"NotificationTemplate");

		if (cNode.hasProperty("jcr:mimeType")) {
			template.setContentType(cNode.getProperty("jcr:mimeType").getString());
		}

		if (cNode.hasProperty("jcr:encoding")) {
			template.setEncoding(cNode.getProperty("jcr:encoding").getString());
		}

		if (cNode.hasProperty("jcr:data")) {
			final Binary binary = cNode.getProperty("jcr:data").getBinary();
			try (InputStream in = binary.getStream()) {
				template.setContentStream(IOUtils.toByteArray(in));
			} finally {
				binary.dispose();
			}
		}

		// The version is taken from this Version's own name rather than from the latest checked-in
		// one.
		template.setVersion(JcrVersionUtils.convertFromJcrVersion(version.getName()));
		template.setCheckoutStatus(jcrUtils.getCheckoutStatus(fNode));
		template.setCheckinComment(jcrUtils.getStringProperty(fNode, "sas:checkinComment"));

		if (fNode.hasProperty(HTML_LETTERHEAD_ID)) {
			template.setHtmlLetterheadId(fNode.getProperty(HTML_LETTERHEAD_ID).getString());
		}

		if (fNode.hasProperty(TXT_LETTERHEAD_ID)) {
			template.setTxtLetterheadId(fNode.getProperty(TXT_LETTERHEAD_ID).getString());
		}

		// The locale comes from the live node, so every historical version gets the node's current
		// locale.
		if (node.hasProperty(LOCALE)) {
			template.setLocale(LocaleUtil.getLocaleFromString(node.getProperty(LOCALE).getString()));
		}

		return template;
	}

	@Override
	public void mapToJcrNode(final NotificationTemplate template, final Node node) throws RepositoryException {
		// Common metadata is written before the template-specific properties.
		jcrUtils.populateJCRNodeFromContentObjectFile(node, template);

		// A null locale makes toString throw NullPointerException.
		node.setProperty(LOCALE, template.getLocale().toString());

		// Written without a null check; by the JCR API, setting a property to null removes it, so
		// a template with no letterhead id clears any stored id.
		node.setProperty(HTML_LETTERHEAD_ID, template.getHtmlLetterheadId());
		node.setProperty(TXT_LETTERHEAD_ID, template.getTxtLetterheadId());

		final Node cNode = node.getNode("jcr:content");

		// Null content fields are skipped, leaving any existing property unchanged.
		if (template.getContentType() != null) {
			cNode.setProperty("jcr:mimeType", template.getContentType());
		}

		if (template.getEncoding() != null) {
			cNode.setProperty("jcr:encoding", template.getEncoding());
		}

		if (template.getContentStream() != null) {
			cNode.setProperty("jcr:data", new ByteArrayInputStream(template.getContentStream()));
		}
	}
}
