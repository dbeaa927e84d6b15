/*
 * Builds DataSource instances by instantiating the prototype's class through its no-argument
 * constructor and copying a list of bean properties from the prototype onto the new instance with
 * Commons BeanUtils. create calls initializeProperties, which walks propertyNames in order and
 * routes each name to a handler. The URL and resource-name properties get their own handlers. The
 * driver-class property falls back to a default value when the prototype can't supply it, and any
 * other name is copied only if it is readable on the prototype and writable on the target.
 * setPrototype must be called before create, and the name setters keep propertyNames in step with
 * the special names they replace.
 */
package com.ralnoro.svcs.dm.businessdata.server.util;

import com.ralnoro.dm.common.spring.annotations.Log;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.apache.commons.beanutils.PropertyUtils;
import org.slf4j.Logger;

/**
 * DataSourceFactory
 *
 * Creates new data sources of the prototype's class and copies the configured
 * properties from the prototype onto them.
 *
 */
public class DataSourceFactory {

  @Log
  private org.slf4j.Logger _logger;

  public static final String DEFAULT_DRIVER_CLASS_NAME_PROP_NAME = "driverClassName";
  public static final String DEFAULT_DRIVER_CLASS_NAME_VALUE = "org.postgresql.Driver";

  public static final String DEFAULT_URL_PROP_NAME = "url";
  public static final String DEFAULT_NAME_PROP_NAME = "uniqueResourceName";
  
  
  /**
   * Supplies both the class to instantiate and the values to copy; while it is null, create fails
   * with a RuntimeException wrapping the NullPointerException.
   */
  private DataSource prototype;

  /**
   * Names visited in list order by initializeProperties; a name listed twice is copied twice.
   */
  private List<String> propertyNames;

  private String defaultDriverClassNameValue;
  private String driverClassNamePropName;
  private String urlPropName;
  private String resourceNamePropName;

  /**
   * Uses "url", "driverClassName" and "uniqueResourceName" as the special names, with the
   * PostgreSQL driver as the fallback driver value.
   */
  public DataSourceFactory() {
    this(
        DEFAULT_DRIVER_CLASS_NAME_PROP_NAME,
        DEFAULT_URL_PROP_NAME,
        DEFAULT_NAME_PROP_NAME,
        DEFAULT_DRIVER_CLASS_NAME_VALUE
      );
  }

  public DataSourceFactory(
      String driverClassNamePropName,
      String urlPropName,
      String resourceNamePropName,
      String driverClassNameValue
    ) {    
    this.driverClassNamePropName = driverClassNamePropName;
    this.urlPropName = urlPropName;
    this.resourceNamePropName = resourceNamePropName;
    this.defaultDriverClassNameValue = driverClassNameValue;

    // The special names go into the list so that initializeProperties reaches their handlers; a
    // list without them would skip those handlers.
    this.propertyNames = createDefaultPropertyNames(
        urlPropName,
        driverClassNamePropName,
        resourceNamePropName
      );
  }

  public DataSource create(String schema) {
    try {
      
      // newInstance needs an accessible no-argument constructor, and any failure here or while
      // copying is rethrown unchecked.
      DataSource dataSource = prototype.getClass().newInstance();
      return initializeProperties(
        dataSource,
        schema
      );
      
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  
  public String getResourceNamePropName() {
    return resourceNamePropName;
  }
  /**
   * Swaps the old name for the new one in propertyNames, which moves it to the end of the list; if
   * the old name is absent, remove changes nothing and the new name is still added.
   */
  public void setResourseNamePropName(String newResourceNamePropName) {
    propertyNames.remove(resourceNamePropName);
    propertyNames.add(newResourceNamePropName);
    this.resourceNamePropName = newResourceNamePropName;
  }
  public String getUrlPropName() {
    return urlPropName;
  }
  public void setUrlPropName(String newUrlPropName) {
    propertyNames.remove(urlPropName);
    propertyNames.add(newUrlPropName);
    this.urlPropName = newUrlPropName;
  }

  public String getDriverClassNamePropName() {
    return driverClassNamePropName;
  }
  public void setDriverClassNamePropName(String newDriverClassNamePropName) {
    propertyNames.remove(driverClassNamePropName);
    propertyNames.add(newDriverClassNamePropName);
    this.driverClassNamePropName = newDriverClassNamePropName;
  }

  public DataSource getPrototype() {
    return prototype;
  }
  public void setPrototype(DataSource prototype) {
    this.prototype = prototype;
  }
  public List<String> getPropertyNames() {
    return propertyNames;
  }
  /**
   * Replaces the list as a whole without checking it against the special names, so a list lacking
   * them never reaches their handlers.
   */
  public void setPropertyNames(List<String> propertyNames) {
    this.propertyNames = propertyNames;
  }
  public String getDefaultDriverClassNameValue() {
    return defaultDriverClassNameValue;
  }
  public void setDefaultDriverClassNameValue(String defaultDriverClassNameValue) {
    this.defaultDriverClassNameValue = defaultDriverClassNameValue;
  }

  /**
   * Each name is compared against the current special names, so a name renamed through a setter
   * after construction is still routed to its handler; values always come from the prototype
   * field.
   */
  protected DataSource initializeProperties(DataSource target, String schema) {
    try {
      for (String propertyName : propertyNames) {

        if (urlPropName.equals(propertyName)) {
          handleUrlProperty(prototype, target, schema);

        } else if (resourceNamePropName.equals(propertyName)) {
          // the resource name property is made unique per schema
          handleUniqueResourceNameProperty(prototype, target, schema);

        } else {
          initializeProperty(prototype, target, propertyName);
        }
      }

      return target;
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  protected void initializeProperty(DataSource src, DataSource target, String propertyName) {
    // Every name that is neither the URL nor the resource name arrives here, and only the
    // driver-class name is split off at this stage.
    if (driverClassNamePropName.equals(propertyName)) {
      handleDriverClassNameProperty(src, target);
    } else {
      handleProperty(src, target, propertyName);
    }
  }

  protected void handleUrlProperty(DataSource src, DataSource target, String schema) {
    try {
      // Unlike handleProperty, this throws when the prototype has no readable URL property, and
      // the error surfaces from create as a RuntimeException.
      String urlValue = (String) PropertyUtils.getSimpleProperty(src, urlPropName);


      PropertyUtils.setProperty(target, urlPropName, urlValue);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }


  protected void handleUniqueResourceNameProperty(DataSource src, DataSource target, String schema) {
    try {
      // A data source without this property is left as it is, as handleProperty does.
      if (PropertyUtils.isReadable(src, resourceNamePropName) && PropertyUtils.isWriteable(target, resourceNamePropName)) {
        String nameValue = (String) PropertyUtils.getSimpleProperty(src, resourceNamePropName);
        // For example, a prototype name "dsPool" and schema "sales" give "dsPool_sales"; a null
        // name gives "null_sales" through string concatenation.
        PropertyUtils.setProperty(target, resourceNamePropName, nameValue + "_" + schema);
      }
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  protected void handleDriverClassNameProperty(DataSource src, DataSource target) {
    try {
      // With the default constructor and no readable driver property on the prototype, this yields
      // "org.postgresql.Driver"; setProperty still throws if the target has no writable property
      // of that name.
      String driverClassNameValue = PropertyUtils.isReadable(src, driverClassNamePropName)
        ? (String) PropertyUtils.getSimpleProperty(src, driverClassNamePropName)
        : defaultDriverClassNameValue;
      PropertyUtils.setProperty(target, driverClassNamePropName, driverClassNameValue);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  protected void handleProperty(DataSource src, DataSource target, String propertyName) {
    try {
      // A missing or read-only property is logged and skipped instead of failing, so a prototype
      // class may lack some of the pool settings.
      if (!PropertyUtils.isReadable(src, propertyName) || !PropertyUtils.isWriteable(target, propertyName)) {
        _logger.warn("Couldn't set propertyName: " + propertyName + ". It must be both readable and writable.");
      } else {
        // getSimpleProperty rejects nested or indexed names, so an entry such as "a.b" ends in an
        // exception.
        PropertyUtils.setProperty(target, propertyName, PropertyUtils.getSimpleProperty(src, propertyName));
      }
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  protected List<String> createDefaultPropertyNames(
      String urlPropName,
      String driverClassNamePropName,
      String resourceNamePropName
    ) {

    // The list is a mutable ArrayList because the name setters remove and add entries in it.
    List<String> defaultPropertyNames = new ArrayList<String>();

    defaultPropertyNames.add(urlPropName);

    defaultPropertyNames.add("user");
    defaultPropertyNames.add("password");

    defaultPropertyNames.add(driverClassNamePropName);

    defaultPropertyNames.add("minPoolSize");
    defaultPropertyNames.add("maxPoolSize");
    defaultPropertyNames.add("borrowConnectionTimeout");
    defaultPropertyNames.add("reapTimeout");
    defaultPropertyNames.add("maintenanceInterval");
    defaultPropertyNames.add("maxIdleTime");
    defaultPropertyNames.add("testQuery");
    defaultPropertyNames.add(resourceNamePropName);

    defaultPropertyNames.add("defaultIsolationLevel");

    defaultPropertyNames.add("loginTimeout");
    return defaultPropertyNames;
  }
}
