package com.ralnoro.svcs.content.report.dao.omr;

import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.io.IOUtils;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the elements of a report's content (its XML) into a map: each element name maps to its
 * occurrences in document order, separated by ';', each occurrence the values of its attributes
 * separated by '|' (e.g. iqdata: Leader|630.4|52.2;Data|664.6|438.7).
 */
class ReportTransformUtil
{
	void transformReport(final Map<String, String> elementMap, MetadataInterface report)
	{
		try
		{
			EntryInterface entry = (EntryInterface) report.newServiceObject();
			byte[] content;
			try (InputStream in = entry.getInputStream())
			{
				content = IOUtils.toByteArray(in);
			}
			if (content.length == 0)
			{
				return;
			}
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.newSAXParser().parse(new ByteArrayInputStream(content), new DefaultHandler()
			{
				@Override
				public void startElement(String uri, String localName, String qName, Attributes attributes)
				{
					StringBuilder values = new StringBuilder();
					for (int i = 0; i < attributes.getLength(); i++)
					{
						values.append(i == 0 ? "" : "|").append(attributes.getValue(i));
					}
					elementMap.merge(qName, values.toString(), (a, b) -> a + ";" + b);
				}
			});
		}
		catch (Exception e)
		{
			throw new ContentRuntimeException(e.getMessage(), e);
		}
	}
}
