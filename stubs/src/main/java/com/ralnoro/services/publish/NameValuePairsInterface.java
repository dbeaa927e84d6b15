/*
 * Stand-in for the platform publishing framework's name-value attributes of an entry: each name
 * has one or more values.
 */
package com.ralnoro.services.publish;

public interface NameValuePairsInterface extends com.ralnoro.services.util.AttributeMapInterface
{
}
