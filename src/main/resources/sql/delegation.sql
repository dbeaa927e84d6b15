-- The delegations that 003's JdbcDelegationDao keeps (dates as milliseconds, the delegator's
-- subject serialized)
CREATE TABLE IF NOT EXISTS sas_delegation (
  delegation_id BIGSERIAL PRIMARY KEY,
  delegate_name VARCHAR(256) NOT NULL,
  delegator_name VARCHAR(256) NOT NULL,
  start_date BIGINT NOT NULL,
  expiration_date BIGINT NOT NULL,
  delegator_subject BYTEA
);
-- The delegator's login id and stored password, which 049's delegation services keep
ALTER TABLE sas_delegation ADD COLUMN IF NOT EXISTS delegator_login_id VARCHAR(256);
ALTER TABLE sas_delegation ADD COLUMN IF NOT EXISTS delegator_credentials TEXT;
