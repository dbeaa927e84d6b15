/*
 * Read-only lookups that pass straight to two injected DAOs: all directives come from the
 * directive DAO, and the steps of one directive, chosen by its id, come from the transformation
 * DAO. Nothing is filtered, cached or caught here, so results and exceptions come back as the DAOs
 * give them.
 */
package com.ralnoro.dm.datadirector.service;

import com.ralnoro.dm.datadirector.dao.DirectiveDAO;
import com.ralnoro.dm.datadirector.dao.TransformationDAO;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.dm.datadirector.spi.service.IDataDirectorService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class DataDirectorService implements IDataDirectorService {
	
	protected Logger _logger = LoggerFactory.getLogger(this.getClass());
	
	@Autowired
	private DirectiveDAO _directiveDAO;
	
	@Autowired
	private TransformationDAO _transformationDAO;
	
	
	@Override
	public List<IDirective> findDirectives() {
		
		return _directiveDAO.getAllDirectives();
		
	}
	
	@Override
	public List<IStep> getTransformations(String directiveId) {
		
		return _transformationDAO.getAllTransformations(directiveId);
		
	}
	
}
