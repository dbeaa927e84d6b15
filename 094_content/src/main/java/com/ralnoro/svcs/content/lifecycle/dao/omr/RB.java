package com.ralnoro.svcs.content.lifecycle.dao.omr;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Method calls for accessing resource bundle context via a bundle assigned to
 * our class.
 */
public final class RB extends RBBase   {
  /**
   * Single instance created when the class loads. Every static method delegates to it.
   */
  private static RB rb = new RB();
  
  public RB() {
    super("Resources"); // load the corresponding resource for this class
  }

  /**
   * Method for accessing string resource for key from current class (message) and specified key
   * related to "default" locale.
   * @param classKey Keys that are class or subsystem specific, in this case it
	 * should be the class name  
   * @param subKey Specific name for this message within the subsystem
   * @return Loaded String value for provided key
   */
  public static String getStringResource(String classKey, String subKey) {
    // The keys are joined without a separator, so classKey must carry its own trailing dot. For
    // example, "ImportMetadataUtil." plus "updatingmetadata.txt" gives
    // "ImportMetadataUtil.updatingmetadata.txt".
    return rb._getStringResource(classKey + subKey);
  }

	/**
   * Method for accessing string resource for key from current class (message) and specified key
   * related to specified locale.
   * @param classKey Keys that are class or subsystem specific, in this case it
	 * should be the class name  
   * @param subKey Specific name for this message within the subsystem
   * @param locale Unique locale to get resource from otherwise default locale will be used 
   * @return Loaded String value for provided key
   */
  public static String getStringResource(String classKey , String subKey, Locale locale) {
	  return rb._getStringResource(classKey + subKey, locale);
  }

	/**
	 * Method for accessing string resource for key from current class (message) and specified key
	 * related to "default" locale.
	 * @param key Specified key semantically built for this class
	 * @return Loaded String value for provided key
	 */
	public static String getStringResource(String key) {
		// A key's prefix need not name the calling class. ImportMetadataUtil looks up keys that
		// start with ExportMetadataUtil.
		return rb._getStringResource(key);
	}

  /**
   * Method for accessing string resource for key from current class (message) and specified key
   * related to specified locale
   * @param key Specified key semantically built for this class
   * @param locale Unique locale to get resource from otherwise default locale will be used 
   * @return Loaded String value for provided key
   */
	public static String getStringResource(String key, Locale locale) {
		return rb._getStringResource(key, locale);
	}

  /**
   * Returns entire resource bundle for this class
   * @return ResourceBundle for this class
   */
  public static ResourceBundle getResources() {
    return rb._getResources();
  }
}
