/*
 * Spring repository that copies libraries with the copy logic of BaseOMRCopyDAO. It supplies that
 * logic's name validator, the bean qualified LibraryNameValidator, which Spring injects through
 * the setter.
 */
package com.ralnoro.svcs.content.platform.di.dao;

import com.ralnoro.svcs.content.lifecycle.dao.NameValidator;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRCopyDAO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
public class LibraryCopyDAO extends BaseOMRCopyDAO
{
	private NameValidator nameValidator;

	@Autowired
	public void setNameValidator(@Qualifier("LibraryNameValidator") NameValidator nameValidator) {
		this.nameValidator = nameValidator;
	}

	@Override
	protected NameValidator getNameValidator() {
		return nameValidator;
	}

}
