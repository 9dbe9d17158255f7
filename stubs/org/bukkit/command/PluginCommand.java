// Stand-in of the Bukkit API (see README): only what the plug-in calls, run by standin.ConsoleServer.
package org.bukkit.command;

/** A command of plugin.yml, handed to the executor the plug-in set. */
public class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor.onCommand(sender, this, label, args);
	}

}
