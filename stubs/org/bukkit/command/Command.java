// Stand-in of the Bukkit API (see README): only what the plug-in calls, run by standin.ConsoleServer.
package org.bukkit.command;

public class Command {

	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

}
