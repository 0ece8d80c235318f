-- Tables read and written by the DAOs in com.zw.customer.dao, one column per DO field.
-- Names beside an id (organization_name, fence_name, monitor_name, risk_name, client_name) come from joins.

CREATE TABLE IF NOT EXISTS oauth_client_details (
    id          BIGINT AUTO_INCREMENT PRIMARY KEY,
    client_id   VARCHAR(64)  NOT NULL,
    client_name VARCHAR(128) NOT NULL
);

CREATE TABLE IF NOT EXISTS data_dictionary (
    id       BIGINT AUTO_INCREMENT PRIMARY KEY,
    category VARCHAR(64)  NOT NULL,
    code     VARCHAR(64)  NOT NULL,
    name     VARCHAR(128) NOT NULL
);

CREATE TABLE IF NOT EXISTS organization (
    id                BIGINT AUTO_INCREMENT PRIMARY KEY,
    client_id         VARCHAR(64),
    client_info_id    BIGINT,
    create_time       BIGINT,
    update_time       BIGINT,
    flag              INT,
    organization_zone VARCHAR(64),
    name              VARCHAR(128),
    trans_type        VARCHAR(64),
    tel_phone         VARCHAR(32)
);

CREATE TABLE IF NOT EXISTS group_info (
    id             BIGINT AUTO_INCREMENT PRIMARY KEY,
    client_id      VARCHAR(64),
    client_info_id BIGINT,
    create_time    BIGINT,
    update_time    BIGINT,
    flag           INT,
    name           VARCHAR(128),
    link_man       VARCHAR(64),
    tel_phone      VARCHAR(32)
);

CREATE TABLE IF NOT EXISTS monitor_info (
    id                   BIGINT AUTO_INCREMENT PRIMARY KEY,
    client_id            VARCHAR(64),
    client_info_id       BIGINT,
    create_time          BIGINT,
    update_time          BIGINT,
    flag                 INT,
    monitor_id           BIGINT,
    aliases              VARCHAR(64),
    monitor_name         VARCHAR(128),
    organization_id      BIGINT,
    group_ids            VARCHAR(512),
    device_number        VARCHAR(64),
    device_type          INT,
    sim_card_number      VARCHAR(32),
    plate_color          INT,
    online_num           VARCHAR(64),
    monitor_type         INT,
    vehicle_type         VARCHAR(32),
    trans_type           VARCHAR(64),
    business_scope_code  VARCHAR(64),
    vehicle_nationality  VARCHAR(64),
    status               VARCHAR(32),
    access_platform_name VARCHAR(128)
);

CREATE TABLE IF NOT EXISTS fence (
    id             BIGINT AUTO_INCREMENT PRIMARY KEY,
    client_id      VARCHAR(64),
    client_info_id BIGINT,
    create_time    BIGINT,
    update_time    BIGINT,
    flag           INT,
    name           VARCHAR(128),
    fence_type     INT,
    source_type    INT,
    fence_data     TEXT
);

CREATE TABLE IF NOT EXISTS fence_config (
    id             BIGINT AUTO_INCREMENT PRIMARY KEY,
    client_id      VARCHAR(64),
    client_info_id BIGINT,
    create_time    BIGINT,
    update_time    BIGINT,
    flag           INT,
    fence_id       BIGINT,
    type           INT,
    identification BIGINT,
    in_area        INT,
    out_area       INT
);

CREATE TABLE IF NOT EXISTS access_platform_info (
    id                     BIGINT AUTO_INCREMENT PRIMARY KEY,
    client_id              VARCHAR(64),
    client_info_id         BIGINT,
    create_time            BIGINT,
    update_time            BIGINT,
    flag                   INT,
    platform_id            BIGINT,
    type                   INT,
    name                   VARCHAR(128),
    access_ip              VARCHAR(64),
    access_prot            INT,
    user_name              VARCHAR(64),
    password               VARCHAR(128),
    param_m1               INT,
    param_ia               INT,
    param_ic               INT,
    version_flag           VARCHAR(32),
    service_status         INT,
    slave_link_conn_status INT,
    main_link_conn_status  INT,
    last_link_time         BIGINT,
    access_code            INT,
    is_sign                INT
);

CREATE TABLE IF NOT EXISTS professionals (
    id             BIGINT AUTO_INCREMENT PRIMARY KEY,
    client_id      VARCHAR(64),
    client_info_id BIGINT,
    create_time    BIGINT,
    update_time    BIGINT,
    flag           INT,
    name           VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS alarm_code (
    id             BIGINT AUTO_INCREMENT PRIMARY KEY,
    client_id      VARCHAR(64),
    client_info_id BIGINT,
    create_time    BIGINT,
    update_time    BIGINT,
    flag           INT,
    name           VARCHAR(128),
    parent_id      BIGINT,
    source_type    INT
);

CREATE TABLE IF NOT EXISTS alarm_set (
    id             BIGINT AUTO_INCREMENT PRIMARY KEY,
    client_id      VARCHAR(64),
    client_info_id BIGINT,
    create_time    BIGINT,
    update_time    BIGINT,
    flag           INT,
    type           INT,
    identification BIGINT,
    alarm_id       BIGINT,
    param          TEXT
);

CREATE TABLE IF NOT EXISTS risk_info (
    id             BIGINT AUTO_INCREMENT PRIMARY KEY,
    risk_name      VARCHAR(128),
    intervals_time INT
);

CREATE TABLE IF NOT EXISTS client_risk_alarm (
    id             BIGINT AUTO_INCREMENT PRIMARY KEY,
    client_id      VARCHAR(64),
    client_info_id BIGINT,
    create_time    BIGINT,
    update_time    BIGINT,
    flag           INT,
    alarm_type     BIGINT,
    risk_type      BIGINT,
    one_level      INT,
    two_level      INT
);
