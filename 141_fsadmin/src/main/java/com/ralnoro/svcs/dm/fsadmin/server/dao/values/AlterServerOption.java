/*
 * Turns one server option into its text for an alter statement. It either hands off to a property
 * option or builds the text from an operation, an option name and a value. The property-option
 * constructors leave the operation, name and value null, so toAlterServerSyntax checks the
 * property option first. The three-argument name constructor quotes values by default, while the
 * property-only constructor leaves quoting off.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.values;

import com.ralnoro.svcs.dm.fsadmin.client.util.Attr;

import org.apache.commons.lang3.StringUtils;

public class AlterServerOption implements IAlterServerOption
{
	private AlterOperation _alterOperation;
	private String _option;
	private String _value;
	private boolean _wrapValueWithQuotes;
	private PropOption _po;
	
	@Override
	public String getName() {
		return _option;
	}

	public AlterServerOption(AlterOperation alterOperation, String option, String value)
	{
	   this(alterOperation, option, value, true);
	}
	public AlterServerOption(AlterOperation alterOperation, String option, String value, boolean wrapWithQuotes)
	{
		_alterOperation = alterOperation;
		_option = option;
		_value = value;
		_wrapValueWithQuotes = wrapWithQuotes;
	}
	
	public AlterServerOption(PropOption po, boolean wrapWithQuotes)
	{
		_po = po;
		_wrapValueWithQuotes = wrapWithQuotes;
	}
	
	public AlterServerOption(PropOption po)
	{
		_po = po;
	}
	
	@Override
	public String toAlterServerSyntax()
	{
		if (_po != null )
		{
			return _po.toSQL(_wrapValueWithQuotes);
		}
		
		// A missing value gives an empty string unless the operation is DROP, which needs no
		// value.
		if (_value == null && ! _alterOperation.equals(AlterOperation.DROP) )
		{
			return "";
		}
		
		StringBuilder sb = new StringBuilder();
		// options ending in "()" take their value inside the parentheses
		if (_option.endsWith("()") && ! StringUtils.isEmpty(_value))
		{
			sb.append(_option.substring(0, _option.length() - 1) + _value + ")");
		}
		else if (_option.endsWith("()") && StringUtils.isEmpty(_value))
		{
			// With an empty or null value, a parenthesised option is always written as a drop,
			// whatever operation was given, e.g. DROP FOO().
			sb.append(AlterOperation.DROP);sb.append(" ");
			sb.append(_option);
		}
		else
		{
			sb.append(_alterOperation);sb.append(" ");
			sb.append(_option);
			// DROP writes only the operation and option name, e.g. DROP HOST.
			if (! _alterOperation.equals(AlterOperation.DROP))
			{
				// Quoted values have their double quotes escaped first. Example: SET, option HOST
				// and value x give SET HOST "x", and unquoted they give SET HOST x.
				if (_wrapValueWithQuotes)
				{
					sb.append(" \"");
					sb.append(Attr.escapeDoubleQuotes(_value));
					sb.append("\"");
				}
				else
				{
					sb.append(" ");
					sb.append(_value);
				}
			}
		}
		return sb.toString();
	}
}
