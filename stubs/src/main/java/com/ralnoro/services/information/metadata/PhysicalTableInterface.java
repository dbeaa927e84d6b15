/*
 * Stand-in for the platform's smart object of a physical table (metadata type PhysicalTable): its
 * name, row count, attributes, library (its TablePackage), keys and indexes (metadata-server stand-in
 * com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface PhysicalTableInterface extends DataTableInterface
{
    String getTableName() throws ServiceException, RemoteException;

    void setTableName(String tableName) throws ServiceException, RemoteException;

    double getNumRows() throws ServiceException, RemoteException;

    void setNumRows(double numRows) throws ServiceException, RemoteException;

    /** The library that holds the table (its TablePackage), or null. */
    default SASLibraryInterface getLibrary() throws ServiceException, RemoteException
    {
        for (MdRecord pkg : MdTypes.record(this).association("TablePackage"))
        {
            if (MdTypes.isA(pkg.getType(), "SASLibrary"))
            {
                return (SASLibraryInterface) MdTypes.soi(pkg);
            }
        }
        return null;
    }

    List getForeignKeys() throws ServiceException, RemoteException;

    List getIndexes() throws ServiceException, RemoteException;

    /** The table's key in its repository. */
    default String getEntityKey() throws ServiceException, RemoteException
    {
        return getReposKey();
    }

    default PhysicalTableAttributes getPhysicalTableAttributes() throws ServiceException, RemoteException
    {
        MdRecord record = MdTypes.record(this);
        PhysicalTableAttributes attributes = new PhysicalTableAttributes();
        attributes.setDbmsType(record.attribute("DbmsType"));
        attributes.setCompressed("1".equals(record.attribute("Compressed")) || "true".equalsIgnoreCase(record.attribute("Compressed")));
        attributes.setDBMSView("1".equals(record.attribute("DBMSView")) || "true".equalsIgnoreCase(record.attribute("DBMSView")));
        attributes.setEncrypted("1".equals(record.attribute("Encrypted")) || "true".equalsIgnoreCase(record.attribute("Encrypted")));
        attributes.setMemberType(record.attribute("MemberType"));
        attributes.setSasTableName(record.attribute("SasTableName"));
        return attributes;
    }

    default void setPhysicalTableAttributes(PhysicalTableAttributes attributes) throws ServiceException, RemoteException
    {
        MdRecord record = MdTypes.record(this);
        record.setAttribute("DbmsType", attributes.getDbmsType());
        record.setAttribute("Compressed", attributes.isCompressed() ? "1" : "0");
        record.setAttribute("DBMSView", attributes.isDBMSView() ? "1" : "0");
        record.setAttribute("Encrypted", attributes.isEncrypted() ? "1" : "0");
        record.setAttribute("MemberType", attributes.getMemberType());
        record.setAttribute("SasTableName", attributes.getSasTableName());
    }
}
