/*
 * Builds the cache key names for a stored user name and password by appending a dot and a fixed
 * suffix to a base key. Both builders reject a null base with NullPointerException.
 */
package com.ralnoro.svcs.security.authentication.clearpass.helper;

public final class ClearPassHelper {
  public static final String CLEAR_PASS_KEY = "clearpass.key";
  public static final String USER_NAME_SUFFIX = "user";
  public static final String PASSWORD_SUFFIX = "pass";
  
  private ClearPassHelper() {
    // Set to private as this is static function class
  }
  
  public static String createUserNameKey(final String clearPassKey) {
    if (clearPassKey == null) {
      throw new NullPointerException();
    }

    // For example, the base "abc" yields "abc.user", and createPasswordKey turns it into
    // "abc.pass".
    return clearPassKey + "." + USER_NAME_SUFFIX;
  }

  public static String createPasswordKey(final String clearPassKey) {
    if (clearPassKey == null) {
      throw new NullPointerException();
    }

    return clearPassKey + "." + PASSWORD_SUFFIX;
  }
}
