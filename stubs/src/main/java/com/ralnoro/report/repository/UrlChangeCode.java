/*
 * Stand-in for the report repository library's UrlChangeCode: how the metadata object behind a
 * path URL changed (Repository.refreshPathUrl).
 */
package com.ralnoro.report.repository;

public enum UrlChangeCode
{
    DELETE, RENAME
}
