package com.ralnoro.dm.services.datadirector.rest;

import com.ralnoro.dm.datadirector.spi.service.DBBackupServiceException;

import java.io.File;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Controller for the database backup operation
 *
 *
 */
@Controller
public class DBBackupController extends UIRestControllerBase {

	private static final String BACKUP_COMMAND = "CALL SYSCS_UTIL.SYSCS_BACKUP_DATABASE(?)";

	@Autowired
	@Qualifier("externalJdbcTemplate")
	private JdbcTemplate template;


	/**
	 * Backup location specified in a property, used when no path is given.
	 */
	@Value("@{sas.svcs.dm.backuploc:/mnt/hgfs/backup/databases}")
	private String _externalBackupLocation;


	/**
	 * Performs an online backup of the database to the specified location
	 * @param path location to put the backup
	 * @return {@code ResponseEntity<String>} with backup path
	 */
	@RequestMapping(method = RequestMethod.POST, value = "/dbbackup")
	public ResponseEntity<String> backupDb(@RequestParam(required = false) String path) {

		if(StringUtils.isEmpty(path)) {
			path = _externalBackupLocation;
		}

		File parent = new File(path).getParentFile();
		if(parent == null || !parent.exists()) {
			throw new DBBackupServiceException("Backup location is not specified", null,
					"BACKUP_LOCATION_NOT_FOUND");
		}

		template.update(BACKUP_COMMAND, path);
		return new ResponseEntity<String>(path, HttpStatus.CREATED);
	}

}
