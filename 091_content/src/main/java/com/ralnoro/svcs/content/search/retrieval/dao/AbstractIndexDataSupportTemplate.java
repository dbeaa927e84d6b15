package com.ralnoro.svcs.content.search.retrieval.dao;

/**
 * A base class for index data support implementations.
 *
 */
public class AbstractIndexDataSupportTemplate {
}
