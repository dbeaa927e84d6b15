package com.ralnoro.svcs.dmserver.client;

/**
 * Single checked exception thrown by every service interface here; use the cause constructors so
 * the underlying failure and its stack trace are kept.
 */
public class DMServerServiceException extends Exception
{
  private static final long serialVersionUID = 6831760493823652924L;

  /**
   * Constructs a DMServerServiceException with no detail message. 
   */
  public DMServerServiceException()
  {
    super();
  }

  /**
   * Constructs a DMServerServiceException with the specified detail message and cause. 
   * @param message
   * @param cause
   */
  public DMServerServiceException(String message, Throwable cause)
  {
    super(message, cause);
  }

  /**
   * Constructs a DMServerServiceException with the specified detail message. 
   * @param message
   */
  public DMServerServiceException(String message)
  {
    super(message);
  }

  /**
   * Constructs a DMServerServiceException with the specified cause. 
   * @param cause
   */
  public DMServerServiceException(Throwable cause)
  {
    super(cause);
  }
}
