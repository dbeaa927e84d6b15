/*
 * Turns the directive templates held by the persistence service into UI directive models. Each
 * persisted template becomes one model, built with `Directive.Create` from the template's id,
 * name, type, description, icon class and category.
 */
package com.ralnoro.dm.datadirector.dao;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.dm.datadirector.spi.model.ui.Directive;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.svcs.dm.directive.persistence.spi.DirectivePersistenceService;
import com.ralnoro.svcs.dm.directive.persistence.spi.model.PersistedDirectiveInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class DirectiveDAO {
	@Autowired
	private DirectivePersistenceService _directivePersistenceService;

	@Log
	protected Logger _logger;

	public List<IDirective> getAllDirectives() {
		Set<PersistedDirectiveInfo> directiveInfoSet = _directivePersistenceService.getDirectiveTemplates();
		List<IDirective> directiveList = new ArrayList<IDirective>();

		for(PersistedDirectiveInfo directiveInfo: directiveInfoSet) {
			_logger.debug("found directive template with id:{}",directiveInfo.getId());
			// The two null arguments and the trailing true are passed as fixed values for every
			// template. The list order follows whatever order the returned set iterates in.
			IDirective directive = Directive.Create(
					directiveInfo.getId(),
					directiveInfo.getName(),
					directiveInfo.getType(),
					directiveInfo.getDescription(),
					directiveInfo.getIconClass(),
					null,
					directiveInfo.getCategory(),
					null,
					true
					);
			directiveList.add(directive);
		}
		return directiveList;
	}

}
