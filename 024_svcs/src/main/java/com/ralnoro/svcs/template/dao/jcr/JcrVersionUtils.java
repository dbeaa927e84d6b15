package com.ralnoro.svcs.template.dao.jcr;

import org.apache.commons.lang.StringUtils;

/**
 * Converts between public version numbers and JCR version names.
 */
public class JcrVersionUtils {

	private static final String JCR_VERSION_PREFIX = "1.";

	/**
	 * The version api code numbers started with 1, the jcr api started with 0
	 * 
	 * @param version
	 * @return
	 */
	public static String convertToJcrVersion(String version) {
		// For example, "3" becomes "1.2". Blank values and values already containing "1." pass
		// through unchanged. Any other non-numeric value throws NumberFormatException.
		if(StringUtils.isNotBlank(version) && !StringUtils.contains(version,JCR_VERSION_PREFIX)) {
			int versionNumber = Integer.parseInt(version);
			versionNumber--;
			String jcrVersion = new Integer(versionNumber).toString();
			return JcrVersionUtils.JCR_VERSION_PREFIX + jcrVersion;
		}
		// already a jcr version
		return version;
	}

	/**
	 * The version api code numbers started with 1, the jcr api started with 0
	 * 
	 * @param jcrVersion
	 * @return
	 */
	public static String convertFromJcrVersion(String jcrVersion) {
		// For example, "1.2" becomes "3". Only the text after the first dot is parsed.
		if(StringUtils.isNotBlank(jcrVersion) && StringUtils.contains(jcrVersion,JCR_VERSION_PREFIX)) {
			String version = jcrVersion.substring(jcrVersion.indexOf(".")+1);
			int versionNumber = Integer.parseInt(version);
			versionNumber++;
			return new Integer(versionNumber).toString();
		}
		// already a public api version
		return jcrVersion;
	}

}
