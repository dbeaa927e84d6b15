package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

/**
 * Content directory with a fixed name for structures
 * 
 */
public class StructureDirectory extends ContentDirectory {
	private static final long serialVersionUID = -5433226309210490670L;

	/** Object type name */
    public static final String OBJECT_TYPE = "StructureDirectory"; //$NON-NLS-1$

    /** Name */
    public static final String NAME = "MyStructures"; //$NON-NLS-1$
    
    /**
     * Public constructor
     */
    public StructureDirectory() {
        // setName dispatches to the no-op override below, so the call stores nothing; getName
        // supplies the name instead.
        super();
        setName(NAME);
    }

    @Override
    public String getObjectType() {
        return OBJECT_TYPE;
    }
    
    @Override
    public String getName() {
        return NAME;
    }
    
    /**
     * Ignored, so the directory name is always "MyStructures".
     */
    @Override
    public void setName(String name) {
    	// Name is fixed in this class.
    }
}
