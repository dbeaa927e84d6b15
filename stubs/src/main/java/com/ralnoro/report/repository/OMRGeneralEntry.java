/*
 * Stand-in for the report repository library's OMRGeneralEntry: the typed instantiator that an
 * EntryCreatorInterface hands for an entry name, for the directory calls that take one.
 */
package com.ralnoro.report.repository;

public interface OMRGeneralEntry
{
}
