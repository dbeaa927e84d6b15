package com.ralnoro.svcs.aop.auditing.content;

/**
 * Entry names shared by the content audit advices. The class cannot be instantiated.
 */
final class Constants {
    
    /**
     * Adding Constructor to disable creation of this Class.
     */
    private Constants() {
        
    }
    
    static final String OPERATION = "operation";    
    
    static final String OBJECT_ID = "objectId";
    
    static final String PATH = "path";     
    
    static final String NAME = "name";  
    
}
