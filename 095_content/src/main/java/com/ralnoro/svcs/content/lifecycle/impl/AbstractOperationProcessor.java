/*
 * Base for lifecycle operation processors. It holds the injected preference, operation manager and
 * object type UI services, and offers helpers that subclasses call during processing. These
 * helpers default an operation's locale, bind a request's security context to the current thread
 * while recording the requestor on the status, and mark one execution state for a set of object
 * types. The nested holder collects operation nodes together with the distinct object types seen
 * among them. initializeRequest has to run before any code on the processing thread relies on
 * SecurityContextHolder.
 */
package com.ralnoro.svcs.content.lifecycle.impl;

import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.OperationNode;
import com.ralnoro.svcs.content.lifecycle.client.OperationStatus;
import com.ralnoro.svcs.content.lifecycle.client.TransportUtil;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeUIService;
import com.ralnoro.svcs.prefs.client.SASPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

public abstract class AbstractOperationProcessor
{

    protected SASPreferences preferenceService;

    protected ContentOperationManager operationManager;

    protected ObjectTypeUIService objectTypeUIService;

    @Autowired
    public void setPreferenceService( SASPreferences preferenceService )
    {
        this.preferenceService = preferenceService;
    }

    @Autowired
    public void setContentOperationManager( ContentOperationManager operationManager )
    {
        this.operationManager = operationManager;
    }

    @Autowired
    public void setObjectTypeUIService( ObjectTypeUIService objectTypeUIService )
    {
        this.objectTypeUIService = objectTypeUIService;
    }

    protected final String getDisplayType( String objectTypeName, Locale locale )
    {
        return TransportUtil.getDisplayType( objectTypeName, locale, objectTypeUIService );
    }

    /**
     * An operation locale that is already set is kept. Otherwise the preference locale is used,
     * with the JVM default passed as its default, and if that is still null the JVM default
     * itself. For example, a null operation locale and a null preference give Locale.getDefault().
     */
    protected void setOperationLocale( ContentOperation<?> operation )
    {
        Locale opLocale = operation.getLocale();
        if ( opLocale == null )
        {
            opLocale = preferenceService.getLocale( Locale.getDefault() );
            if ( opLocale == null )
            {
                opLocale = Locale.getDefault();
            }
            operation.setLocale( opLocale );
        }
    }

    /**
     * Expects the request to carry a security context with an authentication. The name is stored
     * as requestor, and setContext binds the context to the calling thread for later security
     * checks.
     */
    protected void initializeRequest( OperationStatus status, TransportRequest request )
        throws ContentException
    {
        SecurityContext context = request.getSecurityContext();
        Authentication auth = context.getAuthentication();
        status.setRequestorIdentity( auth.getName() );
        SecurityContextHolder.setContext( context );
    }

    /**
     * A null or empty type set leaves the status unchanged; otherwise each type gets the same
     * state.
     */
    protected void setTypeStatus( OperationStatus status, Set<Long> objectTypes, OperationStatus.ExecutionState state )
    {
        if ( objectTypes == null || objectTypes.isEmpty() )
        {
            return;
        }
        for ( long objectType : objectTypes )
        {
            status.setStatusForType( objectType, state );
        }
    }

    /**
     * Inner, non-static class, so each holder belongs to a processor instance.
     */
    protected class OperationNodeHolder<T extends OperationNode>
    {

        /**
         * Nodes in insertion order. addNode does not check for duplicates, so one node can appear
         * more than once.
         */
        private List<T> nodes = new ArrayList<T>();

        /**
         * Distinct object types of added nodes, with initial capacity 5. removeNode never takes a
         * type out, so this set covers every node ever added.
         */
        private Set<Long> objectTypes = new HashSet<Long>( 5 );

        public OperationNodeHolder()
        {
        }

        public void addNode( T node )
        {
            nodes.add( node );
            if ( !objectTypes.contains( node.getObjectType() ) )
            {
                objectTypes.add( node.getObjectType() );
            }
        }

        /**
         * Returns the live list, so a caller's changes affect the holder.
         */
        public List<T> getNodes()
        {
            return nodes;
        }

        public void removeNode( T node )
        {
            // List.remove(Object) drops only the first equal occurrence.
            if ( nodes.contains( node ) )
            {
                nodes.remove( node );
            }
        }

        public boolean containsNode( T node )
        {
            return nodes.contains( node );
        }

        public Set<Long> getObjectTypes()
        {
            return objectTypes;
        }
    }
}
