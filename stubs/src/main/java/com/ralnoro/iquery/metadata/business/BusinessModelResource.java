/*
 * Stand-in for the query metadata library's resource of a business model.
 */
package com.ralnoro.iquery.metadata.business;

public interface BusinessModelResource
{
}
