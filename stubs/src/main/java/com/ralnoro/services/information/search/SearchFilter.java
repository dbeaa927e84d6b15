/*
 * Stand-in for the platform's search filter of the folder model (sasfolders): a condition that the
 * objects of a folder model must meet; matches() is how the stand-in applies it to a metadata object.
 */
package com.ralnoro.services.information.search;

import com.ralnoro.metadata.server.MdRecord;

public interface SearchFilter
{
    boolean matches(MdRecord record);
}
