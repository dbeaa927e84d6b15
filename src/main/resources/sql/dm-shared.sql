-- The data management shared services' tables.

-- 148's component status, per namespace (mybatis/Status.xml)
CREATE TABLE IF NOT EXISTS DM_STATUS (
  COMPONENT_NM VARCHAR(255) NOT NULL,
  NAMESPACE_NM VARCHAR(255) NOT NULL,
  STATUS_CD VARCHAR(32),
  MESSAGE_TXT VARCHAR(4000),
  DETAILS_TXT TEXT,
  PERCENTAGE_NO INTEGER,
  PRIMARY KEY (COMPONENT_NM, NAMESPACE_NM)
);

-- 128's stored credentials: the user of each authentication domain (mybatis/Credential.xml),
-- and the passwords (PasswordDAO)
CREATE TABLE IF NOT EXISTS DM_CREDENTIAL (
  CRED_PRINCIPAL VARCHAR(255) NOT NULL,
  CRED_PASS_KEY BIGINT,
  CRED_AUTHDOMAIN VARCHAR(255) NOT NULL
);
CREATE TABLE IF NOT EXISTS PWRCS (
  CRED_ID BIGSERIAL PRIMARY KEY,
  CRED_PASS VARCHAR(4000),
  CRED_AUTHDOMAIN VARCHAR(255)
);

-- 128's cache of the quality knowledge base: its locales, their definitions and the definitions'
-- tokens (mybatis/QKB.xml); the knowledge base's name, version and date in the row of the
-- cache's data version (1). The shipped row is a knowledge base that is not loaded yet: an empty
-- name, no version and no date (a row whose columns are all null reads as no knowledge base at all)
CREATE TABLE IF NOT EXISTS DM_QKB (
  DATA_VERSION_NO INTEGER PRIMARY KEY,
  QKB_NM VARCHAR(255),
  QKB_VERSION_TXT VARCHAR(255),
  MODIFIED_DTTM TIMESTAMP
);
INSERT INTO DM_QKB (DATA_VERSION_NO, QKB_NM) VALUES (1, '') ON CONFLICT DO NOTHING;
UPDATE DM_QKB SET QKB_NM = '' WHERE DATA_VERSION_NO = 1 AND QKB_NM IS NULL AND MODIFIED_DTTM IS NULL;
CREATE TABLE IF NOT EXISTS DM_QKB_LOCALE (
  LOCALE_ID SERIAL PRIMARY KEY,
  LOCALE_NM VARCHAR(255) NOT NULL,
  DISPLAY_NM VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS DM_QKB_DEFINITION (
  DEFINITION_ID SERIAL PRIMARY KEY,
  LOCALE_ID INTEGER NOT NULL REFERENCES DM_QKB_LOCALE (LOCALE_ID),
  DEFINITION_NM VARCHAR(255) NOT NULL,
  DEFINITION_TYPE_TXT VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS DM_QKB_TOKEN (
  TOKEN_ID SERIAL PRIMARY KEY,
  DEFINITION_ID INTEGER NOT NULL REFERENCES DM_QKB_DEFINITION (DEFINITION_ID),
  TOKEN_NM VARCHAR(255) NOT NULL
);

-- the Hadoop server and the licence mail's addresses of the application Data Management
-- (metadata/dmshared-application.xml): the start copies an application from metadata only when the
-- database lacks it, so a database that holds it from before gets the settings here
INSERT INTO SAS_APPLICATION_SETTING (APPLICATION_ID, SETTING_NAME_TXT, SETTING_VALUE_TXT)
  SELECT APPLICATION_ID, 'sasdm.hive.server', 'Local Hadoop Server' FROM SAS_APPLICATION
  WHERE APPLICATION_NM = 'Data Management' ON CONFLICT DO NOTHING;
INSERT INTO SAS_APPLICATION_SETTING (APPLICATION_ID, SETTING_NAME_TXT, SETTING_VALUE_TXT)
  SELECT APPLICATION_ID, 'Email.AdminEmailAddress', 'sasadm@localhost' FROM SAS_APPLICATION
  WHERE APPLICATION_NM = 'Data Management' ON CONFLICT DO NOTHING;
INSERT INTO SAS_APPLICATION_SETTING (APPLICATION_ID, SETTING_NAME_TXT, SETTING_VALUE_TXT)
  SELECT APPLICATION_ID, 'Email.DefaultFrom', 'services@localhost' FROM SAS_APPLICATION
  WHERE APPLICATION_NM = 'Data Management' ON CONFLICT DO NOTHING;
