-- The access control lists of secured objects (Spring Security ACL's tables, for the ACL and
-- authorization services of 049)
CREATE TABLE IF NOT EXISTS acl_sid (
  id BIGSERIAL NOT NULL PRIMARY KEY,
  principal BOOLEAN NOT NULL,
  sid VARCHAR(100) NOT NULL,
  CONSTRAINT unique_uk_1 UNIQUE (sid, principal)
);
CREATE TABLE IF NOT EXISTS acl_class (
  id BIGSERIAL NOT NULL PRIMARY KEY,
  class VARCHAR(100) NOT NULL,
  class_id_type VARCHAR(100),
  CONSTRAINT unique_uk_2 UNIQUE (class)
);
ALTER TABLE acl_class ADD COLUMN IF NOT EXISTS class_id_type VARCHAR(100);
CREATE TABLE IF NOT EXISTS acl_object_identity (
  id BIGSERIAL PRIMARY KEY,
  object_id_class BIGINT NOT NULL,
  object_id_identity VARCHAR(36) NOT NULL,
  parent_object BIGINT,
  owner_sid BIGINT,
  entries_inheriting BOOLEAN NOT NULL,
  CONSTRAINT unique_uk_3 UNIQUE (object_id_class, object_id_identity),
  CONSTRAINT foreign_fk_1 FOREIGN KEY (parent_object) REFERENCES acl_object_identity (id),
  CONSTRAINT foreign_fk_2 FOREIGN KEY (object_id_class) REFERENCES acl_class (id),
  CONSTRAINT foreign_fk_3 FOREIGN KEY (owner_sid) REFERENCES acl_sid (id)
);
CREATE TABLE IF NOT EXISTS acl_entry (
  id BIGSERIAL PRIMARY KEY,
  acl_object_identity BIGINT NOT NULL,
  ace_order INT NOT NULL,
  sid BIGINT NOT NULL,
  mask INTEGER NOT NULL,
  granting BOOLEAN NOT NULL,
  audit_success BOOLEAN NOT NULL,
  audit_failure BOOLEAN NOT NULL,
  CONSTRAINT unique_uk_4 UNIQUE (acl_object_identity, ace_order),
  CONSTRAINT foreign_fk_4 FOREIGN KEY (acl_object_identity) REFERENCES acl_object_identity (id),
  CONSTRAINT foreign_fk_5 FOREIGN KEY (sid) REFERENCES acl_sid (id)
);
