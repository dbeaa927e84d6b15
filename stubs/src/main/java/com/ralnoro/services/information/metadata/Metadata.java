/*
 * Stand-in for the platform's smart-object base class: a smart object over a metadata.remote
 * object of the metadata-server stand-in (see com.ralnoro.metadata.server.MetadataServer). It
 * checks the usage version the object's metadata was written in against the range a subclass
 * handles, and checks that the object still exists before each use.
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.remote.PrimaryType;
import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MdView;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.OMIRepository;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.util.UsageVersion;

import java.io.Serializable;
import java.rmi.RemoteException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public abstract class Metadata implements MetadataInterface, MdView, Serializable
{
    private static final long serialVersionUID = 1L;

    /** The metadata.remote object the smart object stands for. */
    protected Object _repositoryObject;

    protected RepositoryInterface _repository;

    /** How the repository object was obtained (2: created by the smart object). */
    protected int _repositoryFlag;

    /** True if the metadata may be written. */
    protected boolean _isCompatible = true;

    /** True if the metadata may be read. */
    protected boolean _isReadCompatible = true;

    protected Metadata() throws RemoteException
    {
    }

    protected Metadata(Object repositoryObject) throws RemoteException
    {
        _repositoryObject = repositoryObject;
        _repository = new OMIRepository(mdRecord().getRepositoryId());
    }

    protected void setRepository(RepositoryInterface repository)
    {
        _repository = repository;
    }

    @Override
    public RepositoryInterface getRepository() throws ServiceException, RemoteException
    {
        return _repository;
    }

    @Override
    public Object getRepositoryEntity() throws RemoteException
    {
        return _repositoryObject;
    }

    @Override
    public MdRecord mdRecord()
    {
        return MdTypes.record(_repositoryObject);
    }

    @Override
    public Object mdStore()
    {
        return null;
    }

    @Override
    public void setName(String name) throws ServiceException, RemoteException
    {
        mdRecord().setAttribute("Name", name);
    }

    /** The object's id in its repository. */
    public String getIdentifier() throws ServiceException, RemoteException
    {
        return mdRecord().getId();
    }

    /** The usage version the object's metadata was written in (0.0 if none). */
    protected UsageVersion getUsageVersion() throws RemoteException
    {
        return UsageVersion.decode(((PrimaryType) _repositoryObject).getUsageVersion());
    }

    /**
     * The object's metadata may be read if written in the oldest version or later, and written if
     * also not later than the current version.
     */
    protected void setCompatibility(UsageVersion oldest, UsageVersion current) throws RemoteException
    {
        UsageVersion version = getUsageVersion();
        _isReadCompatible = version.compareTo(oldest) >= 0;
        _isCompatible = _isReadCompatible && version.compareTo(current) <= 0;
    }

    /** Fails if the object no longer exists in the metadata server. */
    protected void checkPulse(boolean isRequired) throws ServiceException, RemoteException
    {
        if (isRequired && (null == _repositoryObject || null == MetadataServer.get().getObject(mdRecord().getId())))
        {
            throw new ServiceException("The metadata object no longer exists.");
        }
    }

    protected void logMessage(Level level, String message, String className, ServiceException exception)
    {
        Logger.getLogger(className).log(level, message + (null == exception ? "" : ": " + exception.getMessage()));
    }

    protected void logThrowable(Level level, String message, String className, ServiceException exception)
    {
        Logger.getLogger(className).log(level, message, exception);
    }

    @Override
    public void delete() throws ServiceException, RemoteException
    {
        MetadataServer.get().delete(mdRecord().getId());
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof MdView && null != _repositoryObject && ((MdView) other).mdRecord().getId().equals(mdRecord().getId());
    }

    @Override
    public int hashCode()
    {
        return null == _repositoryObject ? 0 : mdRecord().getId().hashCode();
    }
}
