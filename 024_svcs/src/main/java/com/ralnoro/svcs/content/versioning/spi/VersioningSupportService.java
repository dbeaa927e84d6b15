package com.ralnoro.svcs.content.versioning.spi;

/**
 * The support service through which a content service serves versions of its objects; named in
 * the content services' ContentAlias declarations.
 */
public interface VersioningSupportService
{
}
