package com.ralnoro.svcs.dmserver.client;

/**
 * Enumeration of field data types.
 *
 */
public enum FieldType
{
  UNKNOWN("UNKNOWN"),
  BOOLEAN("BOOLEAN"),
  INTEGER("INTEGER"),
  REAL("REAL"),
  STRING("STRING"),
  DATE("DATE");
  
  private final String dmServerEnumValue;
  
  private FieldType(String dmServerEnumValue)
  {
    this.dmServerEnumValue=dmServerEnumValue;
  }
  
  /**
   * Gets the DMServer enumeration value that corresponds with this field type.
   * @return
   */
  public String getDMServerEnumValue()
  {
    return dmServerEnumValue;
  }
  
  /**
   * Returns the FieldType corresponding to the DMServer enumeration value indicated.
   * @param v
   * @return
   */
  public static FieldType fromDMServerEnumValue(String v)
  {
    // Comparison is case-sensitive, so "string" does not match STRING.
    for(FieldType c : FieldType.values())
    {
      if(c.dmServerEnumValue.equals(v))
      {
        return c;
      }
    }
    // Any unmatched input, including null, ends here; UNKNOWN is returned only for the literal
    // string UNKNOWN.
    throw new IllegalArgumentException(v);
  }
}
