create table school (id bigint primary key, name varchar, area_code varchar);
insert into school values (1, 'North', '110000'), (2, 'South', '110000'), (3, 'East', '310000');
create table zrt_card (id identity, card varchar unique, mac_code varchar, school_id bigint,
    plate_type varchar default '', active_status int default 0, create_time timestamp default now());
