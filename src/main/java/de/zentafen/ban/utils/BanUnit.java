/*
 * Maps each /tempban unit shortcut to a display name and a length in seconds. TempbanCMD checks
 * the typed shortcut against getUnitsAsString, resolves it with getUnit and multiplies the value
 * by getToSecond.
 */
package de.zentafen.ban.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The units of /tempban, each with its shortcut and its length in seconds.
 */
public enum BanUnit {

	SECOND("Sekunde(n)", 1, "s"),
	MINUTE("Minute(n)", 60, "m"),
	HOUR("Stunde(n)", 60 * 60, "h"),
	DAY("Tag(e)", 24 * 60 * 60, "d"),
	WEEK("Woche(n)", 7 * 24 * 60 * 60, "w");

	private String name;
	private int toSecond;
	private String shortcut;

	private BanUnit(String name, int toSecond, String shortcut) {
		this.name = name;
		this.toSecond = toSecond;
		this.shortcut = shortcut;
	}

	public String getName() {
		return name;
	}

	public int getToSecond() {
		return toSecond;
	}

	/**
	 * The shortcuts are all lower case, so a contains test on this list only matches lower-case
	 * input.
	 */
	public static List<String> getUnitsAsString() {
		List<String> units = new ArrayList<>();
		for (BanUnit unit : values()) {
			units.add(unit.shortcut);
		}
		return units;
	}

	/**
	 * Matches ignoring case, so "M" gives MINUTE; an unknown shortcut gives null, so callers
	 * screen it out first.
	 */
	public static BanUnit getUnit(String unit) {
		for (BanUnit banUnit : values()) {
			if (banUnit.shortcut.equalsIgnoreCase(unit)) {
				return banUnit;
			}
		}
		return null;
	}

}
