#!/usr/bin/env bash
# Installs Debian's MariaDB when it is missing, starts it, and creates the database and user
# that the defaults of plugins/BanSystem/mysql.yml name.
set -eu
if ! command -v mariadbd >/dev/null 2>&1; then
	apt-get update -qq
	DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi
if ! mariadb-admin ping >/dev/null 2>&1; then
	mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
	(mariadbd-safe >/dev/null 2>&1 &)
	for i in $(seq 60); do mariadb-admin ping >/dev/null 2>&1 && break; sleep 1; done
fi
mariadb -e "CREATE DATABASE IF NOT EXISTS BanSystem;
CREATE USER IF NOT EXISTS 'BanSystem'@'localhost' IDENTIFIED BY 'BanSystem';
CREATE USER IF NOT EXISTS 'BanSystem'@'127.0.0.1' IDENTIFIED BY 'BanSystem';
GRANT ALL ON BanSystem.* TO 'BanSystem'@'localhost', 'BanSystem'@'127.0.0.1';"
