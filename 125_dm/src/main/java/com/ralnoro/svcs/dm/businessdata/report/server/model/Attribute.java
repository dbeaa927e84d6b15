package com.ralnoro.svcs.dm.businessdata.report.server.model;

/**
 * Models a common or custom attribute and its respective value, as the data is rendered in the business data client.
 * <p>
 * These reflect the name and value of an individual attribute, single- and multi-line text styles are rendered as a
 * String value.
 * <p>
 * Multi-select lists provide a string value that represents a list of values selected for the attribute and each value
 * is separated by a comma.
 * <p>
 * A URL attribute is presented as a HTML hyperlink (&lt;a&gt;) tag.
 * <p>
 * The Boolean style has a value of Yes or No.
 */
public class Attribute {
  /**
   * The label associated with the attribute.
   */
  public String label;

  /**
   * The string value of the attribute.
   */
  public String value;

  /**
   * Utility method for creating a string representation of the data in this object.
   * 
   * @return The string representation of this object.
   */
  @Override
  public String toString() {
    // A null label or value prints as "null". Label "Owner" and value "Yes" gives "Owner=Yes".
    return label + "=" + value;
  }
}
