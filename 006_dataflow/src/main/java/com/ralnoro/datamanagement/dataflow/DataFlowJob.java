package com.ralnoro.datamanagement.dataflow;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parsed model of a DataFlow job. After loadJob succeeds it holds exactly one page and a non-null
 * mTarget.
 */
public class DataFlowJob {

	private static final Logger mLogger = LoggerFactory.getLogger(DataFlowJob.class.getName());
	private final List<DataFlowPage> mPages = new ArrayList<DataFlowPage>(1);
	/**
	 * Chosen output step of the single page. DataFlowJobInOut reads it directly.
	 */
	DataFlowStep mTarget = null;

	/**
	 * Loads a DataFlow job as an XML document.
	 *
	 * @param stream Stream provided by DataFlow batch job execution script / parameter.
	 */
	public void loadJob(final InputStream stream) {
		final DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		try {
			// Parse DataFlow job input.
			docBuilderFactory.setIgnoringComments(true);
			docBuilderFactory.setNamespaceAware(false);
			docBuilderFactory.setValidating(false);
			docBuilderFactory.setXIncludeAware(false);
			// Do not resolve external entities or DTDs.
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			// These features are set through setFeature, which throws if the parser does not
			// support them. That failure is caught below and reported like a parse error.
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			docBuilderFactory.setExpandEntityReferences(false);
			final DocumentBuilder builder = docBuilderFactory.newDocumentBuilder();
			final Document doc = builder.parse(stream);
			// Load the DataFlow job.
			loadJob(doc);
			return;
		} catch (final Exception e) {
			// Every failure leaves as a RuntimeException wrapping the original. This covers parser
			// configuration, I/O and the format checks in loadJob(Document).
			mLogger.error("Error parsing DataFlow job, {}.", e.getCause());
			throw new RuntimeException(e);
		}
	}

	/**
	 * Loads a DataFlow job, from a structured XML document.
	 *
	 * @param doc Structured XML document representing a DataFlow job.
	 */
	private void loadJob(final Document doc) {
		// Parse/Load the DataFlow job.
		final Element root = doc.getDocumentElement();
		// The tag name must match exactly, but the class attribute is compared ignoring case.
		if (!root.getTagName().equals("datafluxdocument")) {
			throw new RuntimeException("Expected DataFlow job, found '" + root.getTagName() + "'.");
		}
		if (!root.hasAttribute("class") || !(root.getAttribute("class").equalsIgnoreCase("architectjob"))) {
			throw new RuntimeException("Expected DataFlow job, found document class '" + (root.hasAttribute("class") ? root.getAttribute("class") : null) + "'.");
		}
		// Only major version 1 is accepted: "1.4" passes, while "2.0" and "10.1" fail.
		if (!root.hasAttribute("version") || (!root.getAttribute("version").startsWith("1."))) {
			throw new RuntimeException("DataFlow job, contains an unsupported version '" + (root.hasAttribute("version") ? root.getAttribute("version") : null) + "'.");
		}
		// Only direct children named page are loaded; other elements and text nodes are ignored.
		final NodeList nodes = root.getChildNodes();
		for (int i = 0; i < nodes.getLength(); ++i) {
			final Node node = nodes.item(i);
			if (!(node instanceof Element)) {
				continue;
			}
			final Element elem = (Element) node;
			if (elem.getTagName().equals("page")) {
				loadPage(elem);
			}
		}
		// Zero pages and several pages are both rejected, so getPage(0) below is always valid.
		if (1 != getNumPages()) {
			throw new RuntimeException("The DataFlow job must contain one page.");
		}
		// Determine the final output (target), prefer the 'default_target'.
		final DataFlowPage page = getPage(0);
		// Stops at the first target whose default_target value parses as true, ignoring case. If
		// none does, mTarget is left null and the fallback below applies.
		for (int i = 0; i < page.getNumTargets(); ++i) {
			final DataFlowStep step = page.getTarget(i);
			final DataFlowStepProperty prop = step.getProperty("default_target", false);
			if ((null != prop) && Boolean.parseBoolean(prop.getValue(0))) {
				mTarget = step;
				break;
			}
		}
		// Reached when no target is marked default: the first target is used, and a page with no
		// targets is rejected.
		if (null == mTarget) {
			if (0 < page.getNumTargets()) {
				mTarget = page.getTarget(0);
			}
			if (null == mTarget) {
				throw new RuntimeException("The DataFlow job target page is empty.");
			}
		}
	}

	/**
	 * Loads a DataFlow job page, this is a container element within a job definition, and the "logical" contextual representation of a job definition.
	 *
	 * @param elemPage Page element from a structured XML document representing a DataFlow job.
	 */
	private void loadPage(final Element elemPage) {
		final DataFlowPage page = new DataFlowPage(this, elemPage);
		mPages.add(page);
	}

	/**
	 * Retrieve the number of pages in the job.
	 *
	 * @return Number of pages in the job.
	 */
	public int getNumPages() {
		return mPages.size();
	}

	/**
	 * Retrieve the page at the specified index.
	 *
	 * @param index Page position, index.
	 * @return The page at the given position.
	 */
	public DataFlowPage getPage(final int index) {
		return mPages.get(index);
	}
}
