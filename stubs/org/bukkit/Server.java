// Stand-in of the Bukkit API (see README): only what the plug-in calls, run by standin.ConsoleServer.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {

	Player getPlayer(String name);

	OfflinePlayer getOfflinePlayer(String name);

	CommandSender getConsoleSender();

	PluginManager getPluginManager();

}
