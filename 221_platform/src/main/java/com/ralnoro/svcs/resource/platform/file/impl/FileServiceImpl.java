/*
 * Exposes create, read, update and delete operations for File objects as a Spring service, passing
 * each call straight to the injected FileDAO, which holds all the state. The dao field is filled
 * by the autowired setter, so that injection must happen before any operation is called. The class
 * annotations require an authenticated caller and declare "File" as the content object type
 * handled here.
 */
package com.ralnoro.svcs.resource.platform.file.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.file.client.FileService;
import com.ralnoro.svcs.resource.platform.file.dao.FileDAO;
import com.ralnoro.svcs.resource.platform.resourcebase.client.File;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Publishable
@PreAuthorize("isAuthenticated()")
@Content(objectTypes = {"File"})
@Service
public class FileServiceImpl implements FileService 
{
	private FileDAO dao;
	
	@Autowired
	public void setDao ( FileDAO dao )
	{
		this.dao = dao;
	}
	
	public File createFile(File file) throws ValidationException {
		return dao.createObject(file);
	}

	public void delete(ObjectIdentity objectIdentity) throws ObjectNotFoundException {		
		dao.delete(objectIdentity);
	}

	public File getFileById(ObjectIdentity objectIdentity) {
		// Whatever the DAO returns is handed back unchanged, with no not-found check at this
		// level.
		File result = dao.findById(objectIdentity);
		return result;
	}

	public List<File> getFiles() {
		return dao.findAll();
	}

	@Override
	public File getFileDescriptor(ObjectIdentity objectIdentity) {
		// Unlike getFileById, this asks the DAO for the descriptor form of the object.
		return dao.findDescriptorById(objectIdentity);
	}

	public File updateFile(File file) throws ObjectNotFoundException, ObjectModifiedException 
	{
		// The DAO's update result is cast to File before it is returned.
		return (File)dao.updateObject(file);
	}
}
