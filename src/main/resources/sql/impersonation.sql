-- The impersonations of 049's impersonation service (003's JdbcImpersonationDao), keyed by the
-- impersonated session's identifier, each allowed by a delegation of sas_delegation
CREATE TABLE IF NOT EXISTS sas_impersonation (
  session_id VARCHAR(256) PRIMARY KEY,
  delegation_id BIGINT NOT NULL,
  impersonator_login_id VARCHAR(256),
  impersonator_credentials TEXT
);
