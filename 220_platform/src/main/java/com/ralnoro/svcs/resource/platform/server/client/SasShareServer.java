package com.ralnoro.svcs.resource.platform.server.client;

import java.io.Serializable;

/**
 * This class represents an object that extends the Server class to add
 * specific information
 */
public class SasShareServer extends SasServer implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * The three encryption settings are independent. Enabling encryption does not require an
   * algorithm or key length, and disabling it does not clear them.
   */
  protected boolean encryptionEnabled;
  protected String encryptionAlgorithm;
  /**
   * Reads 0 when never set, and any long is accepted.
   */
  protected long encryptionKeyLength;

  /**
   * Returns the Encryption property
   * @return the Encryption property value
   */
  public boolean isEncryptionEnabled(){
    return encryptionEnabled;
  }

  /**
   * Sets the Encryption property
   * @param value the value to set the Encryption property
   */
  public void setEncryptionEnabled(boolean value){
    this.encryptionEnabled = value;
  }

  /**
   * Returns the EncryptionAlgorithm property value
   * @return the EncryptionAlgorithm property value
   */
  public String getEncryptionAlgorithm(){
    return encryptionAlgorithm;
  }

  /**
   * Sets the EncryptionAlgorithm property
   * @param value the value to set
   */
  public void setEncryptionAlgorithm(String value){
    this.encryptionAlgorithm = value;
  }

  /**
   * Returns the EncryptionKeyLength property value
   * @return the EncryptionKeyLength property value
   */
  public long getEncryptionKeyLength(){
    return encryptionKeyLength;
  }

  /**
   * Sets the EncryptionKeyLength property
   * @param value the value to set
   */
  public void setEncryptionKeyLength(long value){
    this.encryptionKeyLength = value;
  }

}
