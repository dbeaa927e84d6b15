package com.ralnoro.svcs.content.lifecycle.spi;

/**
 * A service that carries out a lifecycle operation (copy, export, import) for the objects of its types.
 */
public interface ContentOperationSupportService
{
}
