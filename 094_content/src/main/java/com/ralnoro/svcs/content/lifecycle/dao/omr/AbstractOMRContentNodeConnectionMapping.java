/*
 * Finds the repository objects that connection points map to by looking them up by their folder
 * path, and offers an object selector as the prompt. findDefaultMapping resolves the source's own
 * path plus its type name to a repository key. mapConnection resolves a path the caller supplies
 * and records both the key and the display path on the connection point. Both lookups go through
 * the inherited metadata template, and lookup failures come back as a ConnectionNotMappedException
 * carrying a WARNING validation response.
 */
package com.ralnoro.svcs.content.lifecycle.dao.omr;

import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionNotMappedException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.lifecycle.client.ValidationResponse;
import com.ralnoro.svcs.content.lifecycle.client.ValidationState;
import com.ralnoro.svcs.content.transport.client.mapping.PromptType;
import com.ralnoro.text.Message;

import java.util.Locale;

/**
 * This class is the abstract base class for all OMR based connections
 * that are mapped to content nodes by their path.
 * This class provides the mapping abilities for connections.
 */
public abstract class AbstractOMRContentNodeConnectionMapping extends AbstractOMRPromptedConnectionMapping
{
    @Override
    public PromptType getConnectionPromptType() 
    {
        return PromptType.OBJECT_SELECTOR;
    }
    

    @Override
    public <T extends TransportNode> String findDefaultMapping(ConnectionPoint cp,ContentOperation<T> operation) throws ConnectionNotMappedException 
    {
        // The default target is the object at the source's own path and type; the result is null
        // when the source has no path or nothing exists there.
        return findConnectionByPath(cp, operation);
    }
    
    
    
    /**
     * Finds a connection by its path.
     * @param cp The connection point.
     * @param operation The operation.
     * @return The object reference.
     * @throws ConnectionNotMappedException If no object can be found to map
     * the connection to.
     */
    protected final <T extends TransportNode> String findConnectionByPath(ConnectionPoint cp,ContentOperation<T> operation) 
     throws ConnectionNotMappedException 
    {
        // Only content connection points carry a source path, so any other kind, or an empty path,
        // yields null without querying the server.
        if ( cp instanceof ContentConnectionPoint) 
        {
            String path = ((ContentConnectionPoint)cp).getSourcePath();
            if (path != null && path.length() > 0)
            {
                try 
                {
                   // The type name is appended in parentheses so the lookup is limited to that
                   // type, e.g. path /Shared/Sales with type Report becomes /Shared/Sales(Report).
                   path = path + "(" + ((ContentConnectionPoint)cp).getTypeName() + ")";
                   MetadataInterface mi = getMetadataTemplate().getMetadataObjectByPath(path);
                   if (mi == null) {
                       return null;
                   }
                   return mi.getReposKey();
                }
                catch ( Exception ex ) {
                    // Any lookup failure becomes a warning-level ConnectionNotMappedException that
                    // keeps the original exception as its cause.
                    ValidationResponse validation = new ValidationResponse();
                    validation.setState(ValidationState.WARNING);
                    validation.setMessage(ex.getLocalizedMessage());
                    throw new ConnectionNotMappedException(validation, ex);
                }
            }
        }
              
        return null;
    }
    
    
    
    @Override
    public <T extends TransportNode> ConnectionPoint  mapConnection(ConnectionPoint cp, String targetValue, 
                                                                    ContentOperation<T> operation) throws ConnectionNotMappedException
    {
        // A null or empty target clears the target id and returns the point, rather than treating
        // the empty value as a failed lookup.
        if ( targetValue == null || targetValue.isEmpty() )
        {
            cp.setTargetId(null);
            return cp;
        }
        
        try
        {
            // The target value is looked up exactly as given; unlike findConnectionByPath, no type
            // suffix is appended here.
            MetadataInterface mi = getMetadataTemplate().getMetadataObjectByPath(targetValue);
            if ( mi == null )
            {
                // A path that resolves to nothing is reported in the operation's locale, naming
                // this mapping's type label and the path that was tried.
                Locale locale = operation.getLocale();
                ValidationResponse validation = new ValidationResponse();
                validation.setState(ValidationState.WARNING);
                validation.setMessage(Message.format(
                                             RB.getStringResource("AbstractOMRPromptedConnectionMapping.MappingNotFound.fmt.txt", locale), 
                                             this.getTypeLabel(locale),
                                             targetValue ));
                
                throw new ConnectionNotMappedException(validation);
            }
            
            // The repository key becomes the target id, and content connection points also store
            // the display path of the object that was found.
            cp.setTargetId(mi.getReposKey());
            if ( cp instanceof ContentConnectionPoint )
            {
                PathUrl pathUrl = mi.getPathUrl();
                ((ContentConnectionPoint)cp).setTargetPath(pathUrl.getDisplayPath());
            }
          } 
          catch ( ConnectionNotMappedException ex )
          {
              // The not-found exception is rethrown unchanged so that the generic handler below
              // does not replace its localized message.
              throw ex;
          }
          catch ( Exception ex ) 
          {
              ValidationResponse validation = new ValidationResponse();
              validation.setState(ValidationState.WARNING);
              validation.setMessage(ex.getLocalizedMessage());
              throw new ConnectionNotMappedException(validation, ex);
          }
        
        return cp;
    }
    
    
    
    /**
     * Utility method for getting a path with typeName.
     * @param path The base path.
     * @param typeName The typename.
     * @return The path.
     */
    protected final String getPathWithType(String path, String typeName)
    {
        // Builds the same path(type) form that findConnectionByPath uses for its lookup.
        return path + '(' + typeName + ')';
    }
 
}
