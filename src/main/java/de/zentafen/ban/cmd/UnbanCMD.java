/*
 * Handles /unban <name> for senders with the ban.unban permission. It converts the name to a UUID
 * string and tells the sender if BanManager does not report that UUID as banned. Otherwise it
 * calls BanManager.unban and confirms.
 */
package de.zentafen.ban.cmd;

import de.zentafen.ban.utils.BanManager;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class UnbanCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
		
		String pr = "§8[§6BanSystem§8] ";
		String nopr = "§8[§cBanSystem§8] ";
		
		if(cmd.getName().equalsIgnoreCase("unban")) {
			if(p.hasPermission("ban.unban")) {
				// Exactly one argument; for example, "/unban Bob now" shows the usage text
				// instead.
				if(args.length == 1) {
					String name = args[0];
					// Checking first means unban is only called for a UUID that BanManager reports
					// as banned.
					if(!BanManager.isbanned(getUUID(name))) {
						p.sendMessage(pr + "§cDer Spieler ist nicht gebannt!");
						return true;
					}
					BanManager.unban(getUUID(name));
					p.sendMessage(pr + "§7--------------------------------------------");
					p.sendMessage(pr + "§eDu hast den Spieler §c" + name +"§e §2entbannt!");
					p.sendMessage(pr + "§7--------------------------------------------");
					return true;
				}else {
					p.sendMessage(pr + "§7Du musst §6/unban <Spieler> §7eingeben!");
					return true;
				}
			}else {
				p.sendMessage(nopr+"§cDazu hast du keine Rechte!");
			}
		}
		
		return true;
	}
	
	/**
	 * Same name-to-UUID-string conversion as the other ban commands.
	 */
	private String getUUID(String name) {
		OfflinePlayer target = Bukkit.getOfflinePlayer(name);
		String uuid = target.getUniqueId().toString();
		return uuid;
	}

}
