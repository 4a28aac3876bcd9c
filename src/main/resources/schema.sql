CREATE TABLE IF NOT EXISTS smart_department (
    id INT AUTO_INCREMENT PRIMARY KEY,
    parent_id INT NOT NULL DEFAULT 0,
    name VARCHAR(100) NOT NULL,
    bs_department_no VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS smart_user (
    id INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(64),
    card_no VARCHAR(64),
    id_card VARCHAR(32),
    identity_id INT,
    school_class INT,
    grade VARCHAR(32),
    phone VARCHAR(32),
    xw_student_uid VARCHAR(64),
    is_cancel INT NOT NULL DEFAULT 0,
    is_push INT NOT NULL DEFAULT 0
);

ALTER TABLE smart_user ADD COLUMN IF NOT EXISTS department_id INT;

CREATE TABLE IF NOT EXISTS smart_authority (
    id INT AUTO_INCREMENT PRIMARY KEY,
    user_id INT NOT NULL,
    department_view VARCHAR(1000) NOT NULL DEFAULT '',
    department_manage VARCHAR(1000) NOT NULL DEFAULT ''
);

CREATE TABLE IF NOT EXISTS smart_visitor (
    id INT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(64) NOT NULL,
    user_phone VARCHAR(32),
    visitor_time DATETIME NOT NULL,
    visitor_deadline DATETIME NOT NULL
);

CREATE TABLE IF NOT EXISTS smart_time_group (
    id INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS smart_family_index (
    id INT AUTO_INCREMENT PRIMARY KEY,
    parent_phone VARCHAR(32),
    student_no VARCHAR(64),
    index_data INT
);
