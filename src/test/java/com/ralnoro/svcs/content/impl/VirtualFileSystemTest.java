/*
 * Checks, as the caller contentuser, the folder list that the VirtualFileSystemInterface bean
 * returns. The list must include the System folder with its Services subfolder and their URLs, and
 * it must end with the caller's home folder.
 */
package com.ralnoro.svcs.content.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.content.client.Folder;
import com.ralnoro.svcs.content.client.VirtualFileSystemInterface;
import com.ralnoro.svcs.server.TestServer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The folder tree of the metadata server as the program's virtual file system serves it: the top
 * folders with their subfolders, and the caller's home folder.
 */
class VirtualFileSystemTest {

	@BeforeEach
	void caller() {
		SecurityContextHolder.getContext().setAuthentication(
				new UsernamePasswordAuthenticationToken("contentuser", "content-ticket", Collections.emptyList()));
	}

	@AfterEach
	void noCaller() {
		SecurityContextHolder.clearContext();
	}

	@Test
	void servesTheTopFoldersAndTheHomeFolder() throws Exception {
		List<?> folders = TestServer.context().getBean(VirtualFileSystemInterface.class).getFolders();
		// The list is untyped, so each element is cast to Folder. get() fails the test with
		// NoSuchElementException when no folder is named System.
		Folder system = (Folder) folders.stream().filter(f -> "System".equals(((Folder) f).getName())).findFirst().get();
		assertEquals("/System", system.getUrl());
		assertTrue(Arrays.stream(system.getSubfolders()).anyMatch(f -> "Services".equals(f.getName())
				&& "/System/Services".equals(f.getUrl())));
		// The home folder is read from the last position, so the test depends on the service
		// placing it after the top folders. Its URL joins User Folders with the caller's name.
		Folder home = (Folder) folders.get(folders.size() - 1);
		assertEquals("contentuser", home.getName());
		assertEquals("/User Folders/contentuser", home.getUrl());
	}
}
