/*
 * Rebuilds a zipped WebDAV dump below a target URL. The WFSDump.xml index names each resource by
 * its path on the dumped server, and the resource goes to the same relative path below the target,
 * as a collection or as a file read from the zip, then gets its properties. Resources are handled
 * one at a time, and the first failure ends the restore.
 */
package com.ralnoro.svcs.resource.platform.publish.impl;

import com.ralnoro.services.webdav.ConnectionInfo;
import com.ralnoro.services.webdav.DAVException;
import com.ralnoro.services.webdav.ResourceFactory;
import com.ralnoro.services.webdav.ResourceInterface;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Restores WebDAV package content that WebDAVDump wrote into a zip file: each resource of
 * WFSDump.xml goes to the same place below the target URL as below the server it was dumped from,
 * a collection as a collection, a file with its content (the zip entry its content element names),
 * each with its custom properties.
 */
public class WebDAVRestore
{
	private WebDAVRestore()
	{
	}

	public static void restoreFromZip(File zipFile, String url, String user, String password) throws IOException
	{
		try (ZipFile zip = new ZipFile(zipFile))
		{
			ZipEntry index = zip.getEntry("WFSDump.xml");
			if (index == null)
			{
				throw new IOException("The file " + zipFile + " holds no WebDAV dump.");
			}
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// An index with a DOCTYPE fails to parse, and that failure surfaces as an IOException.
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document doc = factory.newDocumentBuilder().parse(zip.getInputStream(index));
			String sourcePath = new URL(doc.getDocumentElement().getAttribute("server")).getPath();
			String targetPath = new URL(url).getPath();
			NodeList resources = doc.getElementsByTagName("resource");
			for (int i = 0; i < resources.getLength(); i++)
			{
				Element resource = (Element) resources.item(i);
				String name = resource.getAttribute("name");
				String relative = name.startsWith(sourcePath) ? name.substring(sourcePath.length()) : name;
				ConnectionInfo c = new ConnectionInfo(url);
				c.setUser(user);
				c.setPW(password);
				c.setUrl(new URL(new URL(url), targetPath.replaceAll("/$", "") + "/" + relative.replaceAll("^/", "")).toExternalForm());
				ResourceInterface target = ResourceFactory.bindResource(c);
				try
				{
				NodeList content = resource.getElementsByTagName("content");
				// A resource without a content element is a collection.
				if (content.getLength() == 0)
				{
					target.makeCollection();
				}
				else
				{
					ZipEntry entry = zip.getEntry(content.item(0).getTextContent().trim());
					// A content entry missing from the zip is written as an empty file.
					target.setContents(entry == null ? new ByteArrayInputStream(new byte[0]) : zip.getInputStream(entry));
				}
				NodeList properties = resource.getElementsByTagName("property");
				for (int j = 0; j < properties.getLength(); j++)
				{
					String property = properties.item(j).getTextContent();
					int eq = property.indexOf('=');
					// A property is split at its first '=', so a value may hold further '='. Text
					// with no '=' or a leading '=' is skipped.
					if (eq > 0)
					{
						target.setProperty(property.substring(0, eq), property.substring(eq + 1));
					}
				}
				}
				finally
				{
					// The resource is closed even when writing it fails.
					target.close();
				}
			}
		}
		catch (DAVException e)
		{
			throw new IOException(e.getMessage(), e);
		}
		catch (IOException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			// Parser and other failures become IOExceptions.
			throw new IOException(e.getMessage(), e);
		}
	}
}
