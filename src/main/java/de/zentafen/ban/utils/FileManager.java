/*
 * setStandardMYSQL writes any missing connection key with its default into mysql.yml, and
 * readMYSQL then copies the five values into MYSQL's static fields, which Connect uses. The write
 * has to come first on a fresh install, or the read finds no file.
 */
package de.zentafen.ban.utils;

import de.zentafen.ban.mysql.MYSQL;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Writes and reads mysql.yml, the connection settings, in the plug-in's folder.
 */
public class FileManager {

	/**
	 * The relative path resolves against the working directory, not the plug-in's data folder.
	 */
	private static final File file = new File("plugins/BanSystem", "mysql.yml");

	public static void setStandardMYSQL() {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.options().copyDefaults(true);
		cfg.addDefault("host", "localhost");
		cfg.addDefault("port", 3306);
		cfg.addDefault("database", "BanSystem");
		cfg.addDefault("username", "BanSystem");
		cfg.addDefault("password", "BanSystem");
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void readMYSQL() {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		MYSQL.host = cfg.getString("host");
		// The port is saved as the number 3306, and getString turns it into "3306" for the
		// connection URL.
		MYSQL.port = cfg.getString("port");
		MYSQL.database = cfg.getString("database");
		MYSQL.username = cfg.getString("username");
		MYSQL.password = cfg.getString("password");
	}

}
