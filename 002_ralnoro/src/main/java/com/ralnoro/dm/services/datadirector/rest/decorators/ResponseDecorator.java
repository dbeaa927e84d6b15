package com.ralnoro.dm.services.datadirector.rest.decorators;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Class to manage decorating objects with UI specific information
 * prior to returning them to the client.
 */
public class ResponseDecorator {

    private List<Decorator> decorators = new ArrayList<Decorator>(0);
    
    /**
     * @return the list of decorators
     */
    public List<Decorator> getDecorators() {
        return decorators;
    }

    /**
     * @param decorators The list of decorators to set
     */
    public void setDecorators(List<Decorator> decorators) {
        this.decorators = decorators;
    }

    /**
     * Decorates a collection with UI specific information.
     * 
     * @param collection Collection to decorate with UI information
     * @return The collection that was passed in
     */
    public <T, S extends Collection<T>> S decorateCollection(S collection) {
        for(Decorator<T> decorator : decorators) {
            if(decorator.canDecorateCollection(collection)) {
                decorator.decorateCollection(collection);
            }
        }
        
        return collection;
    }
    
    /**
     * Decorates a single object with UI specific information
     * 
     * @param obj Object to decorate
     * @return Object that was passed in
     */
    public <T> T decorate(T obj) {
        for(Decorator<T> decorator : decorators) {
            if(decorator.canDecorate(obj)) {
                decorator.decorate(obj);
            }
        }
        
        return obj;
    }
}
