// Stand-in of the Bukkit API (see README): only what the plug-in calls, run by standin.ConsoleServer.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

import standin.ConsoleServer;

public class Player extends OfflinePlayer implements CommandSender {

	private final ConsoleServer server;

	public Player(String name, ConsoleServer server) {
		super(name);
		this.server = server;
	}

	@Override
	public void sendMessage(String message) {
		server.print("[" + getName() + "] " + message);
	}

	/** Operators have every permission, as a server gives them by default. */
	@Override
	public boolean hasPermission(String permission) {
		return server.isOp(getName());
	}

	public void kickPlayer(String message) {
		server.kick(this, message);
	}

}
