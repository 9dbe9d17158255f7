package de.zentafen.ban.utils;

import de.zentafen.ban.main.Main;
import de.zentafen.ban.mysql.MYSQL;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;

public class BanManager {

	// escapes backslashes and single quotes for use inside a quoted SQL literal
	private static String escape(final String value) {
		if (value == null) {
			return null;
		}
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	public static void ban(final String uuid, final String name, final String grund, final long seconds) {
		long end = 0L;
		if (seconds == -1) {
			end = -1;
		} else {
			final long current = System.currentTimeMillis();
			final long millis = seconds * 1000L;
			end = current + millis;
		}
		MYSQL.update("INSERT INTO BannedPlayers (Spielername, UUID, Ende, Grund) VALUES "
				+ "('" + escape(name) + "','" + escape(uuid) + "','" + end + "','" + escape(grund) + "')");
		if (Bukkit.getPlayer(name) != null) {
			Bukkit.getPlayer(name).kickPlayer(Main.b1 + "\n §4 \n" + Main.b2 + getGrund(uuid) + " \n" + Main.b3
					+ getRemainingTime(uuid) + "\n\n" + Main.b4 + Main.domain);
		}
	}

	public static void unban(final String uuid) {
		MYSQL.update("DELETE FROM BannedPlayers WHERE UUID='" + escape(uuid) +"'");
	}

	public static boolean isbanned(final String uuid) {
		final ResultSet rs = MYSQL.getResult("SELECT Ende FROM BannedPlayers WHERE UUID='" + escape(uuid) +"'");
		try (rs) {
			return rs.next();
		} catch (final SQLException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static String getGrund(final String uuid) {
		final ResultSet rs = MYSQL.getResult("SELECT * FROM BannedPlayers WHERE UUID='" + escape(uuid) +"'");
		try (rs) {
			if (rs.next()) {
				return rs.getString("Grund");
			}
		} catch (final SQLException e) {
			e.printStackTrace();
		}

		return "";
	}

	public static Long getEnd(final String uuid) {
		final ResultSet rs = MYSQL.getResult("SELECT * FROM BannedPlayers WHERE UUID='" + escape(uuid) +"'");
		try (rs) {
			if (rs.next()) {
				return rs.getLong("Ende");
			}
		} catch (final SQLException e) {
			e.printStackTrace();
		}
		return null;

	}

	public static List<String> getBannedPlayers() {
		final List<String> list = new ArrayList<>();
		final ResultSet rs = MYSQL.getResult("SELECT * FROM BannedPlayers");
		try (rs) {
			while (rs.next()) {
				list.add(rs.getString("Spielername"));
			}
			return list;
		} catch (final SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	public static String getRemainingTime(final String uuid) {
		final long current = System.currentTimeMillis();
		final Long end = getEnd(uuid);
		if (end == null) {
			return "";
		}
		if (end == -1) {
			return "§4Permanent";
		}
		long millis = end - current;
		long seconds = 0;
		int minutes = 0;
		int hours = 0;
		int days = 0;
		int weeks = 0;
		while (millis >= 1000) {
			millis = millis - 1000;
			seconds++;
		}
		while (seconds >= 60) {
			seconds = seconds - 60;
			minutes++;
		}
		while (minutes >= 60) {
			minutes = minutes - 60;
			hours++;
		}
		while (hours >= 24) {
			hours = hours - 24;
			days++;
		}
		while (days >= 7) {
			days = days - 7;
			weeks++;
		}
		return "§e " + weeks + " §bWoche(n) " + days + " §bTag(e) " + hours + " §bStunde(n)" + minutes
				+ " §bMinute(n) " + seconds + " §bSekunde(n)";

	}

}
