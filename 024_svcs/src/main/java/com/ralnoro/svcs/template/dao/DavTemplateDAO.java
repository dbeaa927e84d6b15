/*
 * Finds a template file in a DAV store by trying locale folders in turn and returns its text.
 * getTemplate asks getLocalizedResource for the first path that exists, fetches that item and
 * reads its stream as UTF-8 through convertInputStreamToString. The locale is tried as language
 * plus country, then language alone, then the fixed "en" folder. If reading fails with an
 * IOException or DAVContentException, the error is logged and null is returned. Null is also
 * returned when the file holds only whitespace.
 */
package com.ralnoro.svcs.template.dao;

import com.ralnoro.svcs.dav.client.ContentDTO;
import com.ralnoro.svcs.dav.client.DAVContentException;
import com.ralnoro.svcs.dav.client.DAVContentServiceInterface;
import com.ralnoro.svcs.dav.client.MissingContentException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * TemplateDAO for localized DAV templates.
 */
@Repository
public class DavTemplateDAO implements TemplateDAOInterface {

    private Logger logger = Logger.getLogger(this.getClass());

    /**
     * Joins language and country into a folder name, for example "fr" + "_" + "CA" gives "fr_CA".
     */
    static final String              L10N_SEPARATOR  = "_";
    /**
     * Joins template name and extension into the file name, for example "welcome" + "." + "html"
     * gives "welcome.html".
     */
    static final String              EXT_SEPARATOR   = ".";
    private DAVContentServiceInterface dav;

    /**
     * The "unrestricted" qualifier chooses which DAVContentServiceInterface bean is injected. It
     * must be set before getTemplate is called.
     */
    @Autowired
    public void setDavContentService(@Qualifier("unrestricted") DAVContentServiceInterface dcsi) {
        this.dav = dcsi;
    }

    public String getTemplate(String path, String name, String extension, Locale locale) {
        String template = null;

        try {

            ContentDTO resource = getLocalizedResource(path, name, extension, locale);

            // The resolved resource carries only a path and a file name. getItem returns the DTO
            // whose stream holds the content.
            ContentDTO davTemplate = dav.getItem(resource);

            template = convertInputStreamToString(davTemplate.getInputStream());
        }
        catch (IOException ioe) {
            // IOException is logged with its stack trace, while the DAV failure below logs only
            // its message. In both cases the method falls through and returns null.
            logger.error("Unable to read template '" + name + "' from DAV: " + ioe.getMessage(), ioe);

		} catch (DAVContentException dce) {
            logger.error("Unable to obtain template '" + name + "' from DAV: " + dce.getMessage());
		}

        return template;
    }

    /**
     * Worked example: path "/t", name "welcome", extension "html" and locale fr_CA. The probes are
     * "/t/fr_CA/welcome.html", then "/t/fr/welcome.html", then "/t/en/welcome.html". The first one
     * for which contentExists is true is returned.
     */
    private ContentDTO getLocalizedResource(String path, String name, String extension, Locale locale) throws DAVContentException {

        String lang = locale.getLanguage();
      String country = locale.getCountry();
      ContentDTO resource = null;
      String davpath = null;

      // Normalize rootpath to end with '/'
        StringBuffer sb = new StringBuffer();
        sb.append(path);
        // Appends "/" only when it is missing, so "/t" and "/t/" both become "/t/".
        if (!path.endsWith("/")) { sb.append("/"); }
        String rootpath = sb.toString();

        String templateName = name + EXT_SEPARATOR + extension;

        if (logger.isDebugEnabled()) { logger.debug("Searching for template using the DAV path '" + rootpath + "'..."); }

      // Check for a localized template using the specified locale
      if (null != lang && !"".equals(lang) && null != country && !"".equals(country)) {
          resource = new ContentDTO();
          davpath = rootpath + lang + L10N_SEPARATOR + country;
          resource.setPath(davpath);
          resource.setFileName(templateName);
          if (this.dav.contentExists(resource)) { return resource; }
      }

      // Check for a template using the language only
      if (null != lang && !"".equals(lang)) {
          resource = new ContentDTO();
          davpath = rootpath + lang;
          resource.setPath(davpath);
          resource.setFileName(templateName);
          if (this.dav.contentExists(resource)) { return resource; }
      }

      // Check for the default template
      resource = new ContentDTO();
      // The last fallback is always the "en" folder, whatever locale was requested.
      davpath = rootpath + "en";
      resource.setPath(davpath);
      resource.setFileName(templateName);
      // If even the "en" file is absent, a MissingContentException is thrown instead of returning
      // a resource.
      if (!this.dav.contentExists(resource)) {
          // Serious problem. No default template
          throw new MissingContentException("No default template for '" + templateName
                    + "' in '" + davpath + "'.");
      }

      // Return the default template
      return resource;
  }

    private String convertInputStreamToString(InputStream inputStream) throws IOException {
        final int DEFAULT_BUFFER_LENGTH = 1024;
        StringBuffer sb = new StringBuffer();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
        char[] chrBuf = new char[DEFAULT_BUFFER_LENGTH];
        int chrs;
        try {
            // Reads up to 1024 chars per call and appends only the count actually read. The loop
            // stops when read returns -1 at end of stream.
            while ((chrs = bufferedReader.read(chrBuf, 0, DEFAULT_BUFFER_LENGTH)) > 0) {
                sb.append(chrBuf, 0, chrs);
            }
        } finally {
            // Closing the reader in finally also closes the DAV input stream, even when a read
            // throws.
            bufferedReader.close();
        }
        String content = sb.toString();
        // Whitespace-only content becomes null, so callers see the same result as a read failure.
        if (content != null && content.trim().length() == 0) {
            content = null;
        }
        return content;
    }
}
