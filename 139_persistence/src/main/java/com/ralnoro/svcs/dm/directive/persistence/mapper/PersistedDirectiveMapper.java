/*
 * Declares the MyBatis data-access operations for persisted directives: queries returning sets of
 * summary info, lookups of a full directive by id or by name, insert, update, rename and delete
 * calls that return an int result, and boolean existence checks by id or name.
 */
package com.ralnoro.svcs.dm.directive.persistence.mapper;

import com.ralnoro.svcs.dm.directive.persistence.spi.exception.DirectiveNotFoundException;
import com.ralnoro.svcs.dm.directive.persistence.spi.model.PersistedDirective;
import com.ralnoro.svcs.dm.directive.persistence.spi.model.PersistedDirectiveInfo;

import java.util.Set;

import org.apache.ibatis.annotations.Param;

public interface PersistedDirectiveMapper {

    public Set<PersistedDirectiveInfo> getDirectives();
    public Set<PersistedDirectiveInfo> getDirectiveTemplates();
    public Set<PersistedDirectiveInfo> getDirectivesNoTemplates();
    public PersistedDirective getDirective(String id);
    public PersistedDirective getDirectiveTemplate(String id);
    public PersistedDirective getDirectiveNoTemplate(String id);
    public PersistedDirectiveInfo getDirectiveInfo(String id);
    public Set<PersistedDirective> getDirectivesByName(String name);
    public int insertNewDirective(PersistedDirective directive);
    public int updateExistingDirective(PersistedDirective updatedDirective);
    public int renameDirective(@Param(value="id") String id, @Param(value="newName") String newName) throws DirectiveNotFoundException;
    public int deleteDirective(String id) throws DirectiveNotFoundException;
    public boolean doesDirectiveExist(String id);
    public boolean doesDirectiveNameExist(String name);
}
