/*
 * Downloads WebDAV resources of package-related types into a zip file. Each non-collection
 * resource's contents become an entry with a generated sequential name, and a WFSDump.xml index
 * entry records each resource's path, mime type and custom properties. dumpPackageContentToZip
 * sets up the formatter, DAVResource and index writer, collects resources through a type filter
 * and calls dump. It then copies the temporary index into the zip last. All working state sits in
 * static fields shared by every call, so calls must not overlap.
 */
package com.ralnoro.svcs.resource.platform.publish.impl;

import com.ralnoro.services.webdav.DAVException;
import com.ralnoro.services.webdav.DAVResource;
import com.ralnoro.services.webdav.ResourceFilter;
import com.ralnoro.services.webdav.ResourceFinder;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Dumps WebDAV package content and its properties into a zip file.
 */
public class WebDAVDump
{

  private static SimpleDateFormat df;
  private static DecimalFormat fnfmt;
  /**
   * Index writer used by dump, so dumpPackageContentToZip must open it before dump runs.
   */
  private static BufferedWriter out = null;
  /**
   * Not reset per call, so entry names keep rising across calls in the same JVM.
   */
  private static int fileNum = 0;
  private static String dirName = null;
  private static int dumped = 0;
  private static final String CDATA_START = "<![CDATA[";
  private static final String CDATA_END = "]]>";
  private static DAVResource davResource;
  /**
   * Counts accepted "package" resources across calls until resetPackages is called.
   */
  private static int _numPkgs = 0;
  
  
  public static int getPackages(){
	  return _numPkgs;
  }
  public static void resetPackages(){
	  _numPkgs = 0;
  }

  public static void dumpPackageContentToZip(File zipFile, String url, String user, String password) throws IOException,
		DAVException
  {
    File xmlFile = null;
    ZipOutputStream zos = null;
    // "X" is a literal prefix and the zeros pad to seven digits, so fileNum 12 formats as
    // "X0000012".
    fnfmt = new DecimalFormat("X0000000");
    df = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss.SSS ", Locale.US);
    df.setTimeZone(TimeZone.getDefault());
    davResource = new DAVResource(url, user, password);
    
	ResourceFilter packageFilter = new ResourceFilter()
	{
		// A missing type rejects the resource. Only "package" raises the counter, while the other
		// listed types are accepted without counting.
		public boolean accept(Map props)
		{
			boolean acceptIt = false;
			String type = (String) props.get("{http://www.ralnoro.com/rnd/itech/WebDAV}type");
			if(type != null) {
				if(type.equals("package") ) {
					_numPkgs++;
					acceptIt = true;
				}
				else if(type.equals("binarypackage") || type.equals("htmlset") || type.equals("binfile") || type.equals("html") || type.equals("referen")
						|| type.equals("txtfile") || type.equals("viewer") || type.equals("catalog") || type.equals("dataset") ||type.equals("fdb")
						|| type.equals("mddb") || type.equals("nested") || type.equals("view") ) {
					acceptIt = true;
				}
			}
			return acceptIt;
		}

		public List getPropertyList()
		{
			List results = new ArrayList();          		
			return results;
		}
	};

	FileInputStream fis = null;
	try {
		zos = new ZipOutputStream(new FileOutputStream(zipFile));

		URL theURL = new URL(url);
		url = theURL.getProtocol() + "://" + theURL.getHost() + ":" + (theURL.getPort() == -1? theURL.getDefaultPort():theURL.getPort()) + theURL.getPath();

		xmlFile = File.createTempFile("Pub", ".xml");
		xmlFile.deleteOnExit();

		out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(xmlFile), "UTF-8"));

		out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		out.newLine();
		out.write("<resources server=\"" + url + "\">");
		out.newLine();
		
		List results = new ArrayList();
		ResourceFinder.getResources(davResource, packageFilter, results, false);
		
		davResource.setPath(theURL.getPath());
		dump(davResource, results, zos);

		out.write("</resources>");
		out.newLine();
		// Closing flushes the buffered XML before the temp file is read back into the zip.
		out.close();

		// The index entry comes after every content entry.
		ZipEntry ze = new ZipEntry("WFSDump.xml");
		zos.putNextEntry(ze);

		fis = new FileInputStream(xmlFile);

		byte[] buf = new byte[4096];
		int len;
		while((len = fis.read(buf)) > 0) {
			zos.write(buf, 0, len);
		}
   }
   catch(DAVException e) {
	   // DAV failures are printed and rethrown, while IO failures propagate without logging.
	   e.printStackTrace();
		throw e;
   }	
   finally {
	   if(out != null) {
		   try {
			   out.close();
		   }
		   catch(IOException ignore) {}
	   }
	   if(fis != null) {
		   try {
			   fis.close();
		   }
		   catch(Exception ignore) {}
	   }
	   // The temp index is removed whether or not the dump succeeded.
	   if(xmlFile != null) {
		   try {
			   xmlFile.delete();
		   }
		   catch(Exception ignore) {}
	   }
	   if(zos != null) {
		   try {
			   zos.flush();
		   }
		   catch(IOException ioe) {}
		   try {
			   // Close errors are swallowed, like the flush errors above.
			   zos.close();
		   }
		   catch(IOException ioe) {}
	   }
   }
  }

  /**
   * Each list item is a map whose first key is the resource path, mapped to that resource's
   * property map.
   */
  private static void dump(DAVResource davResource, List resources, ZipOutputStream zos) throws DAVException,
		IOException
  {
    Iterator items = resources.iterator();
    while (items.hasNext())
    {
      Map item = (Map) items.next();
      Object[] keys = item.keySet().toArray();
      String path = (String) keys[0];
      davResource.setPath(path);

      Map propMap = (Map) item.get(path);

      if (path.endsWith("/"))
      {
        // A trailing slash is dropped for the name, e.g. "/a/b/" becomes "/a/b".
        path = path.substring(0, path.length() - 1);
      }
      out.write("<resource name=\"" + XMLESCAPE(path) + "\">");
      out.newLine();

      // Collections get a resource element with properties but no content entry.
      if (!isCollection(propMap))
      {
    	String tempName = fnfmt.format(fileNum);
    	// dumpPackageContentToZip always passes a non-null stream, so only the zip branch runs
    	// from there.
    	if(zos == null) {
    	      File file = new File(dirName + File.separator + tempName);
    	      davResource.setPath(path);
    	      davResource.getContents(file);
    	} else {
    	      InputStream is = davResource.getContentsInputStream();
    	      try {
    	    	  ZipEntry ze = new ZipEntry(tempName);
    	    	  zos.putNextEntry(ze);
    	    	  byte[] buf = new byte[4096];
    	    	  int len;
    	    	  while((len = is.read(buf)) > 0) {
    	    		  zos.write(buf, 0, len);
    	    	  }
    	      } finally {
    	    	  if(is != null) {
    	    		  try {
    	    			  is.close();
    	    		  }
    	    		  catch(IOException ignore) {}
    	    	  }
    	      }
    	}
 

        String contentType = (String) propMap.get("{DAV:}getcontenttype");
        if (contentType != null)
        {
          out.write("<content mimetype=\"" + XMLESCAPE(contentType) + "\">" + tempName + "</content>");
        }
        else
        {
          out.write("<content>" + tempName + "</content>");
        }
        
        out.newLine();

        // Incremented only after a content entry is written, so the next file gets the next name.
        fileNum++;
      }
      Iterator props = propMap.entrySet().iterator();
      int propNum = 0;
      boolean foundCustomProperty = false;
      while (props.hasNext())
      {
        Map.Entry entry = (Map.Entry) props.next();
        String propName = (String) entry.getKey();
        
        String propValue = (String) entry.getValue();

        if (isCustomProperty(propName))
        {
          // The properties element is opened at the first custom property and closed after the
          // loop only if one was found.
          if (propNum == 0)
          {
            foundCustomProperty = true;
            out.write("<properties>");
            out.newLine();
          }
          out.write("<property>");
          // Only the value is escaped; the name is written as it is.
          out.write(propName + "=" + XMLESCAPE(propValue));
          out.write("</property>");
          out.newLine();
          
          propNum++;
        }
      }

      if (foundCustomProperty)
      {
        out.write("</properties>");
        out.newLine();
      }

      out.write("</resource>");
      out.newLine();

      // Counts every resource written, collections included.
      dumped++;
    }
  }

  private static boolean isCollection(Map propMap)
  {
    return "COLLECTION".equals(propMap.get("{DAV:}resourcetype"));
  }

  private static String XMLESCAPE(String text)
  {
    if (text == null)
      return "";

    // Text wrapped in CDATA passes unchanged. Otherwise "&" is replaced first so the entities
    // added later are not escaped again, e.g. "a<b" becomes "a&lt;b".
    if (text.startsWith(CDATA_START) && text.endsWith(CDATA_END))
    {
      return text;
    }
    else
    {
      text = text.replaceAll("&", "&amp;");
      text = text.replaceAll("<", "&lt;");
      text = text.replaceAll(">", "&gt;");
      text = text.replaceAll("\"", "&quot;");
    }
    return text;
  }

  private static boolean isCustomProperty(String propName)
  {
    // Any property outside the DAV: namespace counts as custom, including the vendor type property
    // the filter reads.
    return !propName.startsWith("{DAV:}");
  }

}
