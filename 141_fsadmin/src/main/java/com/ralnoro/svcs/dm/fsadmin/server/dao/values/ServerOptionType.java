/*
 * Option value types, each flagging whether its values get quoted; only INT and BOOLEAN_10 stay
 * unquoted.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.values;

public enum ServerOptionType
{
  STRING(true),
  INT(false),
  BOOLEAN_YESNO(true),
  BOOLEAN_ONOFF(true),
  BOOLEAN_10(false);

  private boolean _wrapWithQuotes;

  private ServerOptionType(boolean useQuotes)
  {
    this._wrapWithQuotes = useQuotes;
  }

  public boolean getWrapWithQuotes()
  {
    return this._wrapWithQuotes;
  }
}
