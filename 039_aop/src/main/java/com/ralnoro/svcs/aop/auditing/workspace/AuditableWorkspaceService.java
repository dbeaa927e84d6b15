package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that fill Audit records for workspace-service create and release, using object
 * type "sas.svcs.workspaceService".
 */
final class AuditableWorkspaceService {
    private AuditableWorkspaceService() {
        ;
    }
    /**
     * Initializes the audit record for a failed creation.
     * @param pAudit
     * @param pVoidReturnValue
     * @param pLSName
     */
    static void initializeCreate( Audit pAudit, WorkspaceServiceInterface pVoidReturnValue, String pLSName ) {
        pAudit.setObjectType( "sas.svcs.workspaceService" );
        pAudit.setActionType( AuditableAction.CREATE.toString() );
        // The logical server name is recorded only when known; the newWorkspace advice passes
        // null, so its records carry no entries.
        if( null != pLSName ) {
            List<AuditEntry> entries = new ArrayList<AuditEntry>( 1 );
            entries.add( new AuditEntry( "logicalServerName", pLSName ) );
            pAudit.setAuditEntries( entries );
        }
    }

    /**
     * Initializes the audit record for a failed wspace service release.
     * @param pAudit
     * @param pServiceID
     */
    static void initializeRelease( Audit pAudit, String pServiceID ) {
        pAudit.setObjectType( "sas.svcs.workspaceService" );
        pAudit.setActionType( AuditableAction.RELEASE.toString() );
        // The object id is the released service's ID.
        pAudit.setObjectId( pServiceID );
    }
}
