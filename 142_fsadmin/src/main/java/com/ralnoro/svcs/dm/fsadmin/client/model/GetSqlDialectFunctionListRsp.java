/*
 * Carries the dialect's function list; items is null after the empty constructor, and otherwise is
 * the caller's array itself.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * The functions of the SQL dialect.
 */
public class GetSqlDialectFunctionListRsp implements Serializable {

	private static final long serialVersionUID = 1L;

	public SqlLanguageItemInfo[] items;

	public GetSqlDialectFunctionListRsp() {
	}

	public GetSqlDialectFunctionListRsp(SqlLanguageItemInfo[] items) {
		this.items = items;
	}
}
