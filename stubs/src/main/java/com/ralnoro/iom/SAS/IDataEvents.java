/*
 * Stand-in for the IOM data service's events: what a library or member of a workspace underwent.
 * The type is the event's name (LibraryAssign, LibraryDeassign, MemberCreate, MemberDelete,
 * MemberRename, MemberReplace); the member is null for a library's events.
 */
package com.ralnoro.iom.SAS;

public interface IDataEvents
{
    void DataEvent(String type, String libref, String member);
}
