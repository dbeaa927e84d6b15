package com.ralnoro.svcs.dm.fsadmin.server.dao.values;

import java.util.HashMap;
import java.util.Map;

/**
 * An instance of this class reflects the 2 properties extant on a desired
 * server-configuration option: its type and its value.
 *
 * Instances should be acquired via the factory method create(), which builds
 * and provides a NEW instance with every invocation.
 *
 *
 */
public final class ServerOption
{

  private ServerOptionType _type;
  private String _value;

  private ServerOption(ServerOptionType t, String v)
  {
    this._type = t;
    this._value = v;
  }

  public ServerOptionType getType()
  {
    return this._type;
  }

  public String getValue()
  {
    return this._value;
  }

  /**
   * Lookup table for mapping known option names to type.
   */
  private static final Map<String, ServerOptionType> SVR_OPTION_TYPES = new HashMap<String, ServerOptionType>();

  /**
   * Keys are upper case. create() upper-cases the name before looking it up.
   */
  static
  {
    SVR_OPTION_TYPES.put("PURGE_CACHE", ServerOptionType.INT);

    SVR_OPTION_TYPES.put("SHAREDLOGINKEY", ServerOptionType.STRING);

    SVR_OPTION_TYPES.put("CONNECTION_POOLING", ServerOptionType.BOOLEAN_10);
    SVR_OPTION_TYPES.put("CONNECTION_POOL_MAXSIZE", ServerOptionType.INT);
    SVR_OPTION_TYPES.put("CONNECTION_POOL_TIMEOUT", ServerOptionType.INT);

    SVR_OPTION_TYPES.put("SQL_MAX_COL_SIZE", ServerOptionType.INT);
    SVR_OPTION_TYPES.put("SQL_STMT_MEM_LIMIT", ServerOptionType.INT);
    SVR_OPTION_TYPES.put("SQL_XCODE_WARN", ServerOptionType.INT);
    SVR_OPTION_TYPES.put("XCODE_WARN", ServerOptionType.INT);

    SVR_OPTION_TYPES.put("TRACEFILEPATH", ServerOptionType.STRING);
    SVR_OPTION_TYPES.put("TRACEFILE_ROOT", ServerOptionType.STRING);

    SVR_OPTION_TYPES.put("FILEDSNPATH", ServerOptionType.STRING);
    SVR_OPTION_TYPES.put("FILEDSN_ROOT", ServerOptionType.STRING);

    SVR_OPTION_TYPES.put("CONOPTS", ServerOptionType.STRING);
    // Both spellings are mapped, so either form resolves to STRING.
    SVR_OPTION_TYPES.put("CONOPTS()", ServerOptionType.STRING);
  }

  /**
   * A NEW instance of a class representing a FedServer option. Its type is
   * inferred from a lookup-table; if the type is simply unavailable, the
   * returned type will be indeterminate/null. If the value provided is not
   * amenible to inference-based rendering, it should be properly rendered by
   * the caller.
   *
   * @param optionName Name of FedServer option.
   * @param optionValue Value of FedServer option.
   *
   * @return A NEW instance of a ServerOption with metadata describing the
   * option.
   */
  public static ServerOption create(String optionName, String optionValue)
  {
    // This is checked only when assertions are enabled. Otherwise a null name fails with
    // NullPointerException on the next line.
    assert optionName != null : "A valid Federation Server option name must be provided";
    String opNameUC = optionName.toUpperCase(); // normalize the name

    // An unknown name gives a null type. The stored name is upper case, and only
    // CONNECTION_POOLING has its value rewritten to "0" or "1".
    return new ServerOption(SVR_OPTION_TYPES.get(opNameUC), opNameUC.equals("CONNECTION_POOLING") ? boolStringTo10(optionValue) : optionValue);
  }

  /**
   * No case normalization happens here, so "purge_cache" returns null while "PURGE_CACHE" returns
   * INT.
   */
  public static ServerOptionType getType(String key)
  {
    return SVR_OPTION_TYPES.get(key);
  }

  // renders a boolean string as 0/1; null counts as true
  private static String boolStringTo10(String value)
  {
    String result = String.valueOf(0);

    if (value == null)
    {
      result = String.valueOf(1);
    }
    else
    {
      // Only "true", in any case, counts as true. So "yes" and "1" both render as "0", while null
      // renders as "1".
      Boolean poolingBool = Boolean.valueOf(value);
      if (poolingBool)
      {
        result = String.valueOf(1);
      }
    }
    return result;

  }
}
