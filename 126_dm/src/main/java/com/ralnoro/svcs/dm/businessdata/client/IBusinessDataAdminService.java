package com.ralnoro.svcs.dm.businessdata.client;

import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeUpdate;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportServiceResults;

/**
 * Interface for administrative access to the business data service.
 *
 */
public interface IBusinessDataAdminService {
    /**
     * Get a list of all of the term types that have been created.
     */
    TermType[] getTermTypes();
    /**
     * Get the information associated with the term type that has the supplied ID.
     */
    TermType getTermType(int nTermTypeID);
    /**
     * Get the number of terms that exist based upon the supplied term type name.
     */
    int getTermCountForTermType(int nTermTypeID);
    /**
     * Get the number of non term type entries that exist based upon the supplied role id and the term type id.
     */
    int getNonTermTypeByRoleIdCount(int roleId, int roleTypeId, String termTypeName);
    /**
     * Create a new term type that is based upon the properties contained in the supplied TermType object.
     */
    QueryResult createTermType(TermTypeUpdate termType, String sTagID);
    /**
     * Update a term type's properties using the information contained in the supplied TermType object.
     */
    QueryResult updateTermType(TermTypeUpdate termType, String sTagID);
    /**
     * Delete the term types that are specified in the supplied list of IDs.
     */
    QueryResult[] deleteTermTypes(int[] termTypeIDs);
    /**
     * Enable the term types that are specified in the supplied list of IDs.
     */
    QueryResult enableTermTypes(int[] termTypeIDs);
    /**
     * Disable the term types that are specified in the supplied list of IDs.
     */
    QueryResult disableTermTypes(int[] termTypeIDs);
    /**
     * Create a duplicate of the term type that has the supplied ID using the new name passed.
     */
    QueryResult duplicateTermType(int termTypeID, String newTermTypeName, String sTagID);
    /**
     * Invoke the term transport client to create a package of all of the specified term types.
     *
     * @param typeIds a list of the term type IDs that you wish to include in the package.
     * @return a byte array encoded as a String that you can write out to create a file or if working
     *         with the web service you can return this data to the client for writing to a file.
     */
    String exportTermTypes(int[] typeIds);
    /**
     * Imports the term types contained in the package.
     *
     * @param data The package represented as a Base 64 encoded string.  It is assumed that the package was created
     *             by calling the export() method of the business data service.
     * @param overwriteMode The overwrite mode to use.
     * @return A list of result objects that will tell you what happened for each entry in the package.
     */
    ImportServiceResults importTermTypes(String data, String overwriteMode);
}
