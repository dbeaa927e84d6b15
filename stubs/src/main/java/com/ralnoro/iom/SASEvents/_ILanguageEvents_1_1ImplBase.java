/*
 * Stand-in for the base class that a listener of the workspace server's language events extends.
 */
package com.ralnoro.iom.SASEvents;

public abstract class _ILanguageEvents_1_1ImplBase implements ILanguageEvents_1_1Operations
{
}
