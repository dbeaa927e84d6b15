package com.ralnoro.svcs.dm.fsadmin.server.util;

import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerIomAttributes;

/**
 * Represents the generic FFederatedServer attributes 
 */
public class FedServerAttributes implements IFedServerAttributes {
    private IFedServerCounterAttributes _counterAttributes;
    private IFedServerAppAttributes _appAttributes;
    private IFedServerIomAttributes _iomAttributes;
    private IFedServerMiscAttributes _miscAttributes;
    
    public FedServerAttributes() {
        // All four groups start null, and each getter returns null until its setter is called.
        this( (IFedServerCounterAttributes)null, (IFedServerAppAttributes)null, (IFedServerIomAttributes)null, (IFedServerMiscAttributes)null );
    }
    
    /**
     * Keeps the references given without copying, so later changes to those objects show through
     * this one. Any argument may be null.
     */
    public FedServerAttributes(IFedServerCounterAttributes counterAttributes, IFedServerAppAttributes appAttributes, IFedServerIomAttributes iomAttributes, IFedServerMiscAttributes miscAttributes) {
        _counterAttributes = counterAttributes;
        _appAttributes = appAttributes;
        _iomAttributes = iomAttributes;
        _miscAttributes = miscAttributes;
    }
    
    /**
    * Represents the generic attribute contained within a suite of Federated Server attributes.
     * @return IFedServerCounterAttributes
     * @see IFedServerAttributes#getCounterAttributes()
     */
    @Override
    public IFedServerCounterAttributes getCounterAttributes() {
        // May be null when the no-argument constructor was used and no setter has run.
        return _counterAttributes;
    }

    
    /**
    * Represents the generic attribute contained within a suite of Federated Server attributes.
     * @param value
     */
    public void setCounterAttributes( IFedServerCounterAttributes value ) {
        // Replaces the reference. null is accepted and later reads back as null.
        this._counterAttributes = value;
    }


    
    /**
    * Represents the generic attribute contained within a suite of Federated Server attributes.
     * @return IFedServerAppAttributes
     * @see IFedServerAttributes#getAppAttributes()
     */
    @Override
    public IFedServerAppAttributes getAppAttributes() {
        return _appAttributes;
    }

    
    /**
    * Represents the generic attribute contained within a suite of Federated Server attributes.
     * @param value
     */
    public void setAppAttributes( IFedServerAppAttributes value ) {
        this._appAttributes = value;
    }


    
    /**
    * Represents the generic attribute contained within a suite of Federated Server attributes.
     * @return IFedServerIomAttributes
     * @see IFedServerAttributes#getIomAttributes()
     */
    @Override
    public IFedServerIomAttributes getIomAttributes() {
        return _iomAttributes;
    }

    
    /**
    * Represents the generic attribute contained within a suite of Federated Server attributes.
     * @param value
     */
    public void setIomAttributes( IFedServerIomAttributes value ) {
        this._iomAttributes = value;
    }


    
    /**
    * Represents the generic attribute contained within a suite of Federated Server attributes.
     * @return IFedServerMiscAttributes
     * @see IFedServerAttributes#getMiscAttributes()
     */
    @Override
    public IFedServerMiscAttributes getMiscAttributes() {
        return _miscAttributes;
    }

    
    /**
    * Represents the generic attribute contained within a suite of Federated Server attributes.
     * @param value
     */
    public void setMiscAttributes( IFedServerMiscAttributes value ) {
        this._miscAttributes = value;
    }

    

}
