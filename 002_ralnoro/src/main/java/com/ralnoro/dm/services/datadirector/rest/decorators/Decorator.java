package com.ralnoro.dm.services.datadirector.rest.decorators;

import java.util.Collection;

/**
 * Common interface for decorators that take domain objects and add any extra UI specific
 * field information to be used for display.
 */
public interface Decorator<T> {
    
    /**
     * Adds UI specific information to the objects in the collection.  This function modifies
     * the collection in place, and returns it so that calls may be chained if desired.
     * 
     * @param objs Domain object collection to decorate with UI specific information.
     * @return decorated Collection of domain objects
     */
    public Collection<T> decorateCollection(Collection<T> objs);
    
    /**
     * Add UI specific information to a single domain object
     * 
     * @param obj Domain object to modify with UI specific information
     * @return the modified domain object
     */
    public T decorate(T obj);
    
    /**
     * Does this Decorator process this collection?
     * 
     * @param collection collection to decorate
     * @return true if it can be decorated, false otherwise
     */
    public boolean canDecorateCollection(Collection<?> collection);
    
    /**
     * Does this Decorator process this object?
     * 
     * @param obj object to decorate
     * @return true if it can be decorated, false otherwise
     */
    public boolean canDecorate(Object obj);
}
