package com.ralnoro.svcs.dm.fsadmin.client.util;

/**
 * Signals data in a bad format, optionally carrying the offending data.
 */
public class BadFormatDataException extends Exception {

  private static final long serialVersionUID = 3747976612871213114L;

  private Object _data;

  /**
   * Instantiate a BadFormatDataException object with the supplied message.
   * 
   * @param message a string describing the exceptional condition
   */
  public BadFormatDataException(String message) {
    super(message);
  }

  /**
   * data holds the offending input; ConfigParser passes the unparsed remainder of the config
   * string. getData returns null after the one-argument constructor.
   */
  public BadFormatDataException(String message, Object data) {
    this(message);
    _data = data;
  }

  public Object getData() {
    return _data;
  }

} // end class BadFormatDataException
