-- Example database for jdda; load as MariaDB's root: mariadb < jdda.sql (safe to load twice).
CREATE DATABASE IF NOT EXISTS jdda;
CREATE USER IF NOT EXISTS 'jdda'@'localhost' IDENTIFIED BY 'jdda';
GRANT ALL ON jdda.* TO 'jdda'@'localhost';
CREATE TABLE IF NOT EXISTS jdda.people (id INT PRIMARY KEY, name VARCHAR(40), city VARCHAR(40));
INSERT IGNORE INTO jdda.people VALUES (1, 'Ana', 'Lima'), (2, 'O''Neil', 'Cork'), (3, 'Luis', 'Quito');
