/*
 * Stand-in for the platform's Root: the top of the metadata.remote type hierarchy. Every
 * metadata.remote view made by the metadata-server stand-in
 * (com.ralnoro.metadata.server.MetadataServer) implements it.
 */
package com.ralnoro.metadata.remote;

public interface Root extends CMetadata
{
    /** The object's notes (TextStore objects). */
    AssociationList<TextStore> getNotes() throws MdException, java.rmi.RemoteException;

    AssociationList<Property> getProperties() throws MdException, java.rmi.RemoteException;

    /** Writes the object's changed associations; the stand-in's writes are immediate. */
    default void updateMetadataAll() throws MdException, java.rmi.RemoteException
    {
    }

    /** The object's state (2: deleted); the stand-in's objects are written at once, so a live one is 0. */
    default int getState() throws java.rmi.RemoteException
    {
        return com.ralnoro.metadata.server.MetadataServer.get().getObject(com.ralnoro.metadata.server.MdTypes.record(this).getId()) == null ? 2 : 0;
    }

    /** The object's description (attribute Desc). */
    String getDesc() throws java.rmi.RemoteException;

    void setDesc(String value) throws java.rmi.RemoteException;

    /** The stand-in's objects send no change notices, so a listener is not kept. */
    default void addMdObjectListener(MdObjectListener listener)
    {
    }

    /** The object's extensions (Extension objects: names and values). */
    AssociationList getExtensions() throws MdException, java.rmi.RemoteException;

    /** The object's keywords (Keyword objects, by name). */
    AssociationList getKeywords() throws MdException, java.rmi.RemoteException;

    /** The object's identities in other systems (ExternalIdentity objects). */
    AssociationList getExternalIdentities() throws MdException, java.rmi.RemoteException;

    /** Marks the object changed, to be written; the stand-in's writes are immediate. */
    default void touch() throws MdException, java.rmi.RemoteException
    {
    }

    /** The users responsible for the object (ResponsibleParty objects, with their Role). */
    AssociationList getResponsibleParties() throws MdException, java.rmi.RemoteException;

    /** The objects that implement this one, such as the property sets of a prototype (association Implementors). */
    AssociationList getImplementors() throws MdException, java.rmi.RemoteException;
}
