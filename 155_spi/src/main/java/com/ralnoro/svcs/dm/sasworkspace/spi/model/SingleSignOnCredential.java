/*
 * ICredential implementation with no fields or methods of its own.
 */
package com.ralnoro.svcs.dm.sasworkspace.spi.model;

public class SingleSignOnCredential implements ICredential
{

}
