/*
 * Stand-in for the platform's kinds of values a value provider answers: the list of the valid ones.
 */
package com.ralnoro.storage.valueprovider;

public enum ValueType
{
    LIST
}
