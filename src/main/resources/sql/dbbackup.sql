-- The online backup that 002's DBBackupController calls (CALL SYSCS_UTIL.SYSCS_BACKUP_DATABASE(?)):
-- the database server writes a copy of this database with PostgreSQL's pg_dump (directory format) to
-- the given path, whose parent must exist; the program's user needs the server role
-- pg_execute_server_program (README, Data director).
CREATE SCHEMA IF NOT EXISTS SYSCS_UTIL;
CREATE OR REPLACE PROCEDURE SYSCS_UTIL.SYSCS_BACKUP_DATABASE(path VARCHAR) LANGUAGE plpgsql AS '
BEGIN
  EXECUTE format(''COPY (SELECT 1 WHERE false) TO PROGRAM %L'', format(''pg_dump -p %s -Fd -f %s %s'',
    current_setting(''port''), chr(39) || replace(path, chr(39), chr(39) || ''\'' || chr(39) || chr(39)) || chr(39),
    chr(39) || replace(current_database(), chr(39), chr(39) || ''\'' || chr(39) || chr(39)) || chr(39)));
END';
