/*
 * Stand-in for the platform's smart object of a column (metadata type Column): its attributes,
 * read and written one by one or together (metadata-server stand-in
 * com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;

public interface ColumnInterface extends MetadataInterface
{
    String getColumnName() throws ServiceException, RemoteException;

    void setColumnName(String value) throws ServiceException, RemoteException;

    int getColumnType() throws ServiceException, RemoteException;

    void setColumnType(int value) throws ServiceException, RemoteException;

    int getColumnLength() throws ServiceException, RemoteException;

    void setColumnLength(int value) throws ServiceException, RemoteException;

    String getSasColumnName() throws ServiceException, RemoteException;

    void setSasColumnName(String value) throws ServiceException, RemoteException;

    String getSasColumnType() throws ServiceException, RemoteException;

    void setSasColumnType(String value) throws ServiceException, RemoteException;

    int getSasColumnLength() throws ServiceException, RemoteException;

    void setSasColumnLength(int value) throws ServiceException, RemoteException;

    String getSasFormat() throws ServiceException, RemoteException;

    void setSasFormat(String value) throws ServiceException, RemoteException;

    String getSasInformat() throws ServiceException, RemoteException;

    void setSasInformat(String value) throws ServiceException, RemoteException;

    default ColumnAttributes getColumnAttributes() throws ServiceException, RemoteException
    {
        MdRecord record = MdTypes.record(this);
        ColumnAttributes attributes = new ColumnAttributes();
        attributes.setColumnType(record.attribute("ColumnType") == null || record.attribute("ColumnType").isEmpty() ? 0 : Integer.parseInt(record.attribute("ColumnType")));
        attributes.setSortOrder(record.attribute("SortOrder"));
        attributes.setNullable("1".equals(record.attribute("Nullable")) || "true".equalsIgnoreCase(record.attribute("Nullable")));
        attributes.setDiscrete("1".equals(record.attribute("Discrete")) || "true".equalsIgnoreCase(record.attribute("Discrete")));
        attributes.setSasColumnLength(record.attribute("SasColumnLength") == null || record.attribute("SasColumnLength").isEmpty() ? 0 : Integer.parseInt(record.attribute("SasColumnLength")));
        attributes.setSummaryRole(record.attribute("SummaryRole"));
        attributes.setSasColumnType(record.attribute("SasColumnType"));
        attributes.setSasColumnName(record.attribute("SasColumnName"));
        attributes.setSasExtendedColumnType(record.attribute("SasExtendedColumnType"));
        attributes.setSasAttribute(record.attribute("SasAttribute"));
        attributes.setSasPrecision(record.attribute("SasPrecision") == null || record.attribute("SasPrecision").isEmpty() ? 0d : Double.parseDouble(record.attribute("SasPrecision")));
        attributes.setSasScale(record.attribute("SasScale") == null || record.attribute("SasScale").isEmpty() ? 0d : Double.parseDouble(record.attribute("SasScale")));
        attributes.setSasExtendedLength(record.attribute("SasExtendedLength") == null || record.attribute("SasExtendedLength").isEmpty() ? 0d : Double.parseDouble(record.attribute("SasExtendedLength")));
        attributes.setBeginPosition(record.attribute("BeginPosition") == null || record.attribute("BeginPosition").isEmpty() ? 0 : Integer.parseInt(record.attribute("BeginPosition")));
        attributes.setEndPosition(record.attribute("EndPosition") == null || record.attribute("EndPosition").isEmpty() ? 0 : Integer.parseInt(record.attribute("EndPosition")));
        attributes.setSasInformat(record.attribute("SasInformat"));
        attributes.setSasFormat(record.attribute("SasFormat"));
        attributes.setColumnLength(record.attribute("ColumnLength") == null || record.attribute("ColumnLength").isEmpty() ? 0 : Integer.parseInt(record.attribute("ColumnLength")));
        attributes.setColumnName(record.attribute("ColumnName"));
        return attributes;
    }

    default void setColumnAttributes(ColumnAttributes attributes) throws ServiceException, RemoteException
    {
        MdRecord record = MdTypes.record(this);
        record.setAttribute("ColumnType", String.valueOf(attributes.getColumnType()));
        record.setAttribute("SortOrder", attributes.getSortOrder());
        record.setAttribute("Nullable", attributes.isNullable() ? "1" : "0");
        record.setAttribute("Discrete", attributes.isDiscrete() ? "1" : "0");
        record.setAttribute("SasColumnLength", String.valueOf(attributes.getSasColumnLength()));
        record.setAttribute("SummaryRole", attributes.getSummaryRole());
        record.setAttribute("SasColumnType", attributes.getSasColumnType());
        record.setAttribute("SasColumnName", attributes.getSasColumnName());
        record.setAttribute("SasExtendedColumnType", attributes.getSasExtendedColumnType());
        record.setAttribute("SasAttribute", attributes.getSasAttribute());
        record.setAttribute("SasPrecision", String.valueOf(attributes.getSasPrecision()));
        record.setAttribute("SasScale", String.valueOf(attributes.getSasScale()));
        record.setAttribute("SasExtendedLength", String.valueOf(attributes.getSasExtendedLength()));
        record.setAttribute("BeginPosition", String.valueOf(attributes.getBeginPosition()));
        record.setAttribute("EndPosition", String.valueOf(attributes.getEndPosition()));
        record.setAttribute("SasInformat", attributes.getSasInformat());
        record.setAttribute("SasFormat", attributes.getSasFormat());
        record.setAttribute("ColumnLength", String.valueOf(attributes.getColumnLength()));
        record.setAttribute("ColumnName", attributes.getColumnName());
    }
}
