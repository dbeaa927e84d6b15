/*
 * Empty marker type that the session factories accept as a credential.
 */
package com.ralnoro.svcs.dm.sasworkspace.spi.model;

public interface ICredential
{
}
