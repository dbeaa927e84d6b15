package com.ralnoro.svcs.dav.webservice.client;

/**
 * The exception that a DAV service operation throws, holding its fault.
 */
public class DAVExceptionHolder extends Exception {
  private static final long serialVersionUID = 1L;

  private DAVException davException;

  public DAVException getDAVException() {
    return davException;
  }

  public void setDAVException(DAVException davException) {
    this.davException = davException;
  }

  @Override
  public String getMessage() {
    return null == davException ? super.getMessage() : davException.getMessage();
  }
}
