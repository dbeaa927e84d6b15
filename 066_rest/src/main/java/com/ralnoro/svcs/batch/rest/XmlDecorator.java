/*
 * Prints selected values from an XML response. The service's output parameters map tag names to
 * filter lists. For each tag, every matching element is listed by index; each string in its filter
 * prints the text of the first descendant with that name, and each map in the filter repeats the
 * process for its nested tags, searched only inside the current element. Nothing is printed when
 * no output parameters are configured.
 */
package com.ralnoro.svcs.batch.rest;

import com.ralnoro.svcs.batch.rest.model.BasicResponse;
import com.ralnoro.svcs.batch.rest.model.Service;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlDecorator implements ResponseDecorator {
	private static final Logger logger = LogManager.getLogger(ResponseDecorator.class);

	public void decorate(BasicResponse response, Service service)
			throws Exception {
		Map<String, List<String>> param = service.getOutputParams();
		if (param != null && param.size() > 0) {
			InputStream is = new ByteArrayInputStream(response.getRawResponse()
					.getBytes());
			if (is != null) {
				DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
				// keep external entities and DTDs out of the parse
				dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				dbFactory.setExpandEntityReferences(false);
				DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
				Document doc = dBuilder.parse(is);
				// Normalizing merges adjacent text nodes, so getValue's read of the first child
				// yields the whole text.
				doc.getDocumentElement().normalize();
				iterateMap(param, doc);
			}
		} else {
			logger.info(RB.getStringResource("XmlDecorator.output.parameter.absent.txt"));
		}
	}

	private void iterateMap(Map<String, List<String>> param, Document doc) {
		if (param.size() > 0) {
			Set<String> objectKeySet = param.keySet();
			Iterator it = objectKeySet.iterator();
			// Top-level tags are printed in the map's iteration order.
			while (it.hasNext()) {
				String key = (String) it.next();
				List<String> filter = param.get(key);
				PrintOutPut(key, filter, doc);

			}

		}
	}

	private void PrintOutPut(String key, List filter, Document doc) {
		// Searches the whole document, so a tag is matched at any depth, not only directly under
		// the root.
		PrintOutPut(key, filter, doc.getElementsByTagName(key));
	}

	private void PrintOutPut(String key, List filter, NodeList nodes) {
		System.out.println(key);
		for (int i = 0; i < nodes.getLength(); i++) {
			// param {order=[id, {item=[sku]}]} over one order with id 42 and one item with sku A1
			// prints "order", "order[0]", "\tid:42", "item", "item[0]", "\tsku:A1". Nested output
			// gets no extra indent.
			System.out.println(key + "[" + i + "]");
			for (int l = 0; l < filter.size(); l++) {
				if (filter.get(l) instanceof String) {
					String fKey = filter.get(l).toString();
					Node node = nodes.item(i);
					if (node.getNodeType() == Node.ELEMENT_NODE) {
						Element element = (Element) node;
						String val = getValue(fKey, element);
						// A filter tag absent from the element, or present but empty, prints
						// nothing.
						if (val != null) {
							System.out.println("\t" + fKey + ":"
									+ getValue(fKey, element));
						}
					}
				} else {
					// nested filter entries are maps of further tags
					Map<String, List<String>> imMap = (Map) filter.get(l);
					// The nested keys are searched only within this element.
					Element element = (Element) nodes.item(i);
					for (Map.Entry<String, List<String>> e : imMap.entrySet()) {
						PrintOutPut(e.getKey(), e.getValue(), element.getElementsByTagName(e.getKey()));
					}
				}
			}
		}

	}

	/**
	 * Reads the first child of the first matching descendant at any depth. When that child is an
	 * element rather than text, its node value is null and the caller skips the tag.
	 */
	private static String getValue(String tag, Element element) {
		NodeList nodes = element.getElementsByTagName(tag);
		if (nodes.getLength() > 0) {
			NodeList chknode = nodes.item(0).getChildNodes();
			if (chknode.item(0) != null) {
				Node node = chknode.item(0);
				return node.getNodeValue();

			}

		}
		return null;
	}

}
