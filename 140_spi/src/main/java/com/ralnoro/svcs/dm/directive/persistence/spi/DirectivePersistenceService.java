package com.ralnoro.svcs.dm.directive.persistence.spi;

import com.ralnoro.svcs.dm.directive.persistence.spi.exception.DirectiveNotFoundException;
import com.ralnoro.svcs.dm.directive.persistence.spi.model.PersistedDirective;
import com.ralnoro.svcs.dm.directive.persistence.spi.model.PersistedDirectiveInfo;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Storage contract for directives and directive templates, looked up by id, name or path.
 */
public interface DirectivePersistenceService {

	Set<PersistedDirectiveInfo> getDirectives();
	Set<PersistedDirectiveInfo> getPersistedDirectives();
	Set<PersistedDirectiveInfo> getDirectiveTemplates();
	/**
	 * The boolean overload lets callers drop archived templates. The no-argument form does not
	 * state which way it defaults.
	 */
	Set<PersistedDirectiveInfo> getDirectiveTemplates(boolean excludeArchived);
	PersistedDirective getDirective(String directiveId);
	PersistedDirective getDirectiveTemplate(String directiveId);
	PersistedDirectiveInfo getDirectiveInfo(String directiveId);
	Set<PersistedDirective> getDirectivesByName(String directiveName);

	PersistedDirectiveInfo createDirective(PersistedDirective directive);
	PersistedDirectiveInfo saveDirective(PersistedDirective directive);
	/**
	 * Rename, delete and move are the only operations here that declare
	 * DirectiveNotFoundException. The lookups do not declare it.
	 */
	PersistedDirectiveInfo renameDirective(String directiveId, String newName) throws DirectiveNotFoundException;
	void deleteDirective(String directiveId) throws DirectiveNotFoundException;
	void moveDirectives(List<String> directiveIds, String targetFolder) throws DirectiveNotFoundException;
	
	boolean doesDirectiveExist(String id);

	/**
	 * Checks to see if a directive with a specific name exists.
	 *
	 * @param name The directive name
	 * @return True, if the directive with the given name already exists; otherwise, false.
	 */
	boolean doesDirectiveNameExist(String name);
	
	/**
	 * Checks to see if a directive with a specific name exists in a folder path.
	 *
	 * @param name The directive name
	 * @param folderPath The folder path
	 * @return True, if the directive with the given name already exists; otherwise, false.
	 */
	boolean doesDirectiveNameExistInFolder(String name, String folderPath);

	PersistedDirectiveInfo getDirectiveByPath(String path);
	PersistedDirectiveInfo getPersistedDirectiveInfoByPath(String path);
	PersistedDirective getPersistedDirectiveByPath(String path);
	Map<String, List<PersistedDirectiveInfo>> getPersistedDirectiveInfoByPaths(List<String> paths);

	/**
	 * The result is a Set, so entries that are equal under PersistedDirectiveInfo equality
	 * collapse into one.
	 */
	Set<PersistedDirectiveInfo> getDirectivesFromList(List<PersistedDirectiveInfo> directives);
	Set<PersistedDirectiveInfo> getDirectivesFromList(List<PersistedDirectiveInfo> directives, boolean excludeArchived);

}
