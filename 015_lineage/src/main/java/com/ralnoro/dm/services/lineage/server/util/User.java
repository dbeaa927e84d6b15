/*
 * Declares an empty class with no fields or methods.
 */
package com.ralnoro.dm.services.lineage.server.util;

public class User
{
}
