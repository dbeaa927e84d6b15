package com.ralnoro.svcs.resource.platform.server.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This class represents an object that extends the Server class to add SAS
 * Content specific information
 */
public class SasContentServer extends SasServer implements Serializable {
  /**
   * The fixed serialVersionUID ties stored streams to the field layout, so renaming or retyping a
   * field breaks reading streams written before the change.
   */
  private static final long serialVersionUID = 1L;

  protected boolean soapCapable;
  /**
   * Null until getBasePaths is first called, or again after setBasePaths is given null.
   */
  protected List<ContentBase> basePaths;

  public List<ContentBase> getBasePaths() {
    // Created lazily so callers always get a list they can add to. The returned list is the live
    // field, so changes to it show on this object.
    if (basePaths == null) {
      basePaths = new ArrayList<ContentBase>();
    }
    return this.basePaths;
  }

  /**
   * Returns the SOAPCapable property
   *
   * @return an indication if the value is SOAP capable or not
   */
  public boolean isSOAPCapable() {
    return this.soapCapable;
  }

  /**
   * Sets the SOAPCapable property
   *
   * @param value the value to set the SOAPCapable property to
   */
  public void setSOAPCapable(boolean value) {
    this.soapCapable = value;
  }

  /**
   * Sets the list of content paths for the server
   *
   * @param basePaths the content paths
   */
  public void setBasePaths(List<ContentBase> basePaths) {
    this.basePaths = basePaths;
  }

}
