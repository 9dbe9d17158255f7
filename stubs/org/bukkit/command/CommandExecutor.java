// Stand-in of the Bukkit API (see README): only what the plug-in calls, run by standin.ConsoleServer.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

}
