package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface;
import com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface;
import com.ralnoro.svcs.workspace.client.types.GetHostEnvVariable;
import com.ralnoro.svcs.workspace.client.types.GetHostEnvVariableResponse;
import com.ralnoro.svcs.workspace.client.types.GetHostInfoResponse;
import com.ralnoro.svcs.workspace.client.types.GetOptions;
import com.ralnoro.svcs.workspace.client.types.GetOptionsResponse;
import com.ralnoro.svcs.workspace.client.types.NameValuePair;
import com.ralnoro.svcs.workspace.client.types.OptionType;
import com.ralnoro.svcs.workspace.client.types.SetOptions;

import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Static helpers that fill an Audit record for utilities-service calls. Every record gets object
 * type "sas.svcs.utilitiesService" and an action type; entries are added only where each method
 * notes.
 */
final class AuditableUtilitiesService
{

    /**
     * Only static helpers here, so instances are never created.
     */
    private AuditableUtilitiesService()
    {
        ;
    }

    /**
     * Initializes the audit record for a failed creation.
     * @param pAudit
     * @param pService
     * @param pTheHiddenReturnValue
     * @param pException
     */
    static void initializeCreate( Audit pAudit, WorkspaceServiceInterface pService, UtilitiesServiceInterface pTheHiddenReturnValue, Exception pException )
    {
        // Only object type and CREATE action are set; the service, the returned service and the
        // exception are not recorded.
        initAuditRecord( pAudit, AuditableAction.CREATE.toString() );
    }

    /**
     * Initializes the audit record for a get host DNS name operation.
     * @param pAudit
     * @param pService
     * @param pReturnValue
     * @param pException
     */
    static void initializeReadHostDNSName( Audit pAudit, UtilitiesServiceInterface pService, String pReturnValue, Exception pException )
    {
        initAuditRecord( pAudit, AuditableAction.READ.toString() );
        // With no returned name, no entries are set, and the record carries only type and action.
        if( null != pReturnValue )
        {
            List<AuditEntry> entry = new ArrayList<AuditEntry>( 1 );
            entry.add( new AuditEntry( "name", pReturnValue ) );
            pAudit.setAuditEntries( entry );
        }
    }

    /**
     * Intialize the audit record for a get host environment operation.
     * @param pAudit
     * @param pService
     * @param inParams
     * @param pReturnParams
     * @param pException
     */
    static void initializeReadHostEnvironment( Audit pAudit, UtilitiesServiceInterface pService, GetHostEnvVariable inParams, GetHostEnvVariableResponse pReturnParams, Exception pException )
    {
        initAuditRecord( pAudit, AuditableAction.READ.toString() );
        boolean returnParamsNotNull = (null != pReturnParams);
        // Capacity matches the entry count: "name" plus "value" when a response exists, else
        // "name" alone.
        List<AuditEntry> entry = new ArrayList<AuditEntry>( returnParamsNotNull ? 2 : 1 );
        // Entries are attached only when the request is present; a response without a request
        // records nothing beyond type and action.
        if( null != inParams )
        {
            entry.add( new AuditEntry( "name", inParams.getVariable() ) );
            if( returnParamsNotNull )
            {
                entry.add( new AuditEntry( "value", pReturnParams.getValue() ) );
            }
            pAudit.setAuditEntries( entry );
        }
    }

    /**
     * Intialize the audit record for a get host information operation.
     * @param pAudit
     * @param pService
     * @param pReturnParams
     * @param pException
     */
    static void initializeReadHostInfo( Audit pAudit, UtilitiesServiceInterface pService, GetHostInfoResponse pReturnParams, Exception pException )
    {
        // The host info response is not copied into entries.
        initAuditRecord( pAudit, AuditableAction.READ.toString() );
    }

    /**
     * Initializes the audit record for a read host server time operation.
     * @param pAudit
     * @param pService
     * @param pReturnValue
     * @param pException
     */
    static void initializeReadHostServerTime( Audit pAudit, UtilitiesServiceInterface pService, XMLGregorianCalendar pReturnValue, Exception pException )
    {
        initAuditRecord( pAudit, AuditableAction.READ.toString() );
        // A null time leaves the record without entries.
        if( null != pReturnValue )
        {
            List<AuditEntry> entry = new ArrayList<AuditEntry>( 1 );
            // The calendar is recorded in its XML lexical form.
            entry.add( new AuditEntry( "hostServerTime", pReturnValue.toString() ) );
            pAudit.setAuditEntries( entry );
        }
    }

    /**
     * Initializes the audit record for a release operation.
     * @param pAudit
     * @param pServiceID
     */
    static void initializeRelease( Audit pAudit, String pServiceID )
    {
        // Sets the same two fields that initAuditRecord sets.
        initAuditRecordAction( pAudit, AuditableAction.RELEASE.toString() );
        // The object id is the released service's ID, and may be null.
        pAudit.setObjectId( pServiceID );
    }

    /**
     * Initializes the audit record for a read option operation.
     * @param pAudit
     * @param pService
     * @param pOptionName
     * @param pOptionType
     * @param pException
     */
    static void initializeReadOption( Audit pAudit, UtilitiesServiceInterface pService, String pOptionName, OptionType pOptionType, Exception pException )
    {
        initAuditRecord( pAudit, AuditableAction.READ.toString() );
        boolean returnParamsNotNull = (null != pOptionType);
        List<AuditEntry> entry = new ArrayList<AuditEntry>( returnParamsNotNull ? 2 : 1 );
        // "name" is always recorded, even when pOptionName is null; "value" is added only when an
        // option type is present.
        entry.add( new AuditEntry( "name", pOptionName ) );
        if( null != pOptionType )
        {
            entry.add( new AuditEntry( "value", pOptionType.getValue() ) );
        }
        pAudit.setAuditEntries( entry );
    }

    /**
     * Initialize the audit record for read options operation.
     * @param pAudit
     * @param pService
     * @param pOptionsInfo
     * @param pOptionList
     * @param pException
     */
    static void initializeReadOptions( Audit pAudit, UtilitiesServiceInterface pService, GetOptions pOptionsInfo, GetOptionsResponse pOptionList, Exception pException )
    {
        // Neither the requested options nor the response are itemized.
        initAuditRecord( pAudit, AuditableAction.READ.toString() );
    }

    /**
     * Initialize the audit record for a set option operation.
     * @param pAudit
     * @param pService
     * @param pNameValuePair
     * @param pException
     */
    static void initializeSetOption( Audit pAudit, UtilitiesServiceInterface pService, NameValuePair pNameValuePair, Exception pException )
    {
        initAuditRecord( pAudit, AuditableAction.UPDATE.toString() );
        // Without a pair no entries are set; with one, both name and value are recorded, either of
        // which may be null.
        if( null != pNameValuePair )
        {
            List<AuditEntry> entries = new ArrayList<AuditEntry>( 2 );
            entries.add( new AuditEntry( "name", pNameValuePair.getName() ) );
            entries.add( new AuditEntry( "value", pNameValuePair.getValue() ) );
            pAudit.setAuditEntries( entries );
        }
    }

    /**
     * Initialize the audit record for a set options operation.
     * @param pAudit
     * @param pService
     * @param pOptions
     * @param pException
     */
    static void initializeSetOptions( Audit pAudit, UtilitiesServiceInterface pService, SetOptions pOptions, Exception pException )
    {
        // Only the UPDATE action is recorded; the options themselves are not itemized.
        initAuditRecord( pAudit, AuditableAction.UPDATE.toString() );
    }

    /**
     * Sets the two fields every record from this class carries; callers then add entries or an
     * object id.
     */
    private static void initAuditRecordAction( Audit pAudit, String pActionType )
    {
        pAudit.setObjectType( "sas.svcs.utilitiesService" );
        pAudit.setActionType( pActionType );
    }

    /**
     * Same effect as initAuditRecordAction.
     */
    private static void initAuditRecord( Audit pAudit, String pActionType )
    {
        initAuditRecordAction( pAudit, pActionType );
    }

}
