/*
 * Stand-in for the platform's base of objects that write themselves as XML elements (such as
 * prompt values).
 */
package com.ralnoro.util.xmlpersist.impl;

import com.ralnoro.util.xmlpersist.PersistenceInterface;

public abstract class AbstractPersistence implements PersistenceInterface
{
}
