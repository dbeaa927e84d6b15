/*
 * Models a catalog object inside a data service, such as a table, package or function, and builds
 * SQL text for views over such objects. Instance state holds type codes and catalog and schema
 * names, which getFullyQualifiedName combines with the inherited name through FsUtils.
 * getDDLKeyword maps the type code to a DDL keyword. Each static helper escapes identifier names
 * with Attr.escapeDoubleQuotes, fills a format template whose catalog, schema and object slots are
 * double quoted and dot separated, prints the statement through FsUtils.debugPrintln and returns
 * it.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import com.ralnoro.svcs.dm.fsadmin.client.util.Attr;
import com.ralnoro.svcs.dm.fsadmin.server.util.FsUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FSObject extends DataServiceSubObject implements IFSObject
{
	private int _type;
	private String _nativeType;
	private String _catalogName;
	private String _schemaName;
	private boolean _isDefiner;
	private int _objectType;

	public int getObjectType()
	{
		return _objectType;
	}

	@Override
	public void setObjectType(int _objectType)
	{
		this._objectType = _objectType;
	}

	public FSObject() {
		// Passes "TABLE" to the superclass; setting a type code later does not change this value.
		super("TABLE");
	}

	@Override
	public int getType()
	{
		return _type;
	}

	@Override
	public void setType(int type)
	{
		this._type = type;
	}

	public String getNativeType()
	{
		return _nativeType;
	}

	@Override
	public void setNativeType(String value)
	{
		this._nativeType = value;
	}

	public boolean getIsDefiner()
	{
		return _isDefiner;
	}

	@Override
	public void setIsDefiner(boolean isDefiner)
	{
		this._isDefiner = isDefiner;
	}

	@Override
	public void setCatalogName(String catalogName)
	{
		_catalogName = catalogName;
	}

	@Override
	public void setSchemaName(String schemaName)
	{
		_schemaName = schemaName;
	}

	@Override
	public String getDDLKeyword()
	{
		String keyword = "";

		// object types: 8 = package, 9 = package body, 10 = function
		switch (_type)
		{
		case 8:
		case 9:
			keyword = "PACKAGE";
			break;
		case 10:
			keyword = "FUNCTION";
			break;
		default:
			keyword = "TABLE";
			break;
		}

		return keyword;
	}

	@Override
	public String getFullyQualifiedName()

	{
		// Uses the inherited _name field directly with this object's catalog and schema names.
		return FsUtils.generateFullyQualifiedName(getCatalogName(), getSchemaName(), _name);
	}

	@Override
	public String getCatalogName()
	{
		return _catalogName;
	}

	@Override
	public String getObjectName()
	{
		return getName();
	}

	@Override
	public String getSchemaName()
	{
		return _schemaName;
	}


	@Override
	public  String getPrivilegeTableName()
	{
		return "X_OBJECT_PRIVILEGES";
	}

	@Override
	public  String getEffectivePrivilegeTableName()
	{
		return "X_EFFECTIVE_OBJECT_PRIVILEGES";
	}

	/**
	 * Three %s slots, each wrapped by dQ and joined with DOT, filled in catalog, schema, object
	 * order.
	 */
	private static final String FQQ_CAT_SCHEMA_OBJECT_TEMPLATE = FsUtils.dQ("%s") + FsUtils.DOT + FsUtils.dQ("%s")
			+ FsUtils.DOT + FsUtils.dQ("%s");

	private static final String TSSQL_SIMPLE_VIEW_SQL_TEMPLATE = "SELECT %s FROM " + FQQ_CAT_SCHEMA_OBJECT_TEMPLATE;

	private static final String CREATE_TSSQL_VIEW_TAMPLATE = "CREATE VIEW " + FQQ_CAT_SCHEMA_OBJECT_TEMPLATE
			+ " SECURITY %s AS %s";

	private static final String ALTER_TSSQL_VIEW_TEMPLATE = "ALTER VIEW " + FQQ_CAT_SCHEMA_OBJECT_TEMPLATE
			+ " SECURITY %s";

	private static final String DROP_TSSQL_VIEW_TEMPLATE = " DROP VIEW " + FQQ_CAT_SCHEMA_OBJECT_TEMPLATE;

	/**
	 * Selects every column with "*", so the first %s of the select template receives the star and
	 * the remaining three receive the escaped names.
	 */
	public static String constructSimpleViewSql(String catalogName, String schemaName, String srcTableName)
	{
		String sql = String.format(FSObject.TSSQL_SIMPLE_VIEW_SQL_TEMPLATE, "*",
				Attr.escapeDoubleQuotes(catalogName), Attr.escapeDoubleQuotes(schemaName),
				Attr.escapeDoubleQuotes(srcTableName));
		FsUtils.debugPrintln(sql);
		return sql;
	}

	public static String constructSimpleViewSql(String catalogName, String schemaName, String srcTableName,
			List<String> columnNames)
	{
		// Each column name is escaped, the list is joined with the separator constant, and dQ
		// wraps the whole joined text, so the separator supplies the quoting between names.
		String columns = FsUtils
				.dQ(StringUtils.join(Attr.escapeDoubleQuotes(columnNames), FsUtils.DQ_COMMA_SPACE_DQ_SEPARATOR));
		String sql = String.format(FSObject.TSSQL_SIMPLE_VIEW_SQL_TEMPLATE, columns,
				Attr.escapeDoubleQuotes(catalogName), Attr.escapeDoubleQuotes(schemaName),
				Attr.escapeDoubleQuotes(srcTableName));
		FsUtils.debugPrintln(sql);
		return sql;
	}

	public static String constructDDLForCreateTsSqlView(String catalogName, String schemaName, String viewName,
			String securityType, String tssqlSyntaxSql)
	{
		// securityType and tssqlSyntaxSql are placed into the template as given, without escaping,
		// so callers pass them in final SQL form.
		String sql = String.format(CREATE_TSSQL_VIEW_TAMPLATE, Attr.escapeDoubleQuotes(catalogName),
				Attr.escapeDoubleQuotes(schemaName), Attr.escapeDoubleQuotes(viewName), securityType, tssqlSyntaxSql);
		FsUtils.debugPrintln(sql);
		return sql;
	}

	public static String constructDDLForEditTsSqlView(String catalogName, String schemaName, String viewName,
			String securityType)
	{
		String sql = String.format(ALTER_TSSQL_VIEW_TEMPLATE, Attr.escapeDoubleQuotes(catalogName),
				Attr.escapeDoubleQuotes(schemaName), Attr.escapeDoubleQuotes(viewName), securityType);
		FsUtils.debugPrintln(sql);
		return sql;
	}

	public static String constructDDLForDropTsSqlView(String catalogName, String schemaName, String viewName)
	{
		String sql = String.format(DROP_TSSQL_VIEW_TEMPLATE, Attr.escapeDoubleQuotes(catalogName),
				Attr.escapeDoubleQuotes(schemaName), Attr.escapeDoubleQuotes(viewName));
		FsUtils.debugPrintln(sql);
		return sql;
	}

}
