/*
 * Stand-in for the platform's content interface annotation (see com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.framework.annotation.services;

public @interface ContentInterface
{
}
