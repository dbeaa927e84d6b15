-- The data source names (DSNs) that the federation server stand-in (PostgreSQL, reached
-- through the TKTS driver stand-in) defines, as the federation REST services read them.
CREATE TABLE IF NOT EXISTS DATA_SOURCE_NAMES (
  "DSN_NAME" VARCHAR(256) PRIMARY KEY,
  "DATA_SERVICE_NAME" VARCHAR(256),
  "DESC" VARCHAR(1024),
  "FORMAT" VARCHAR(64),
  "OWNER_NAME" VARCHAR(256),
  "OWNER_ID" VARCHAR(64),
  "OWNER_TYPE" VARCHAR(8),
  "DSN_TYPE" VARCHAR(64)
);
