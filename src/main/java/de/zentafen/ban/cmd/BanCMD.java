/*
 * Handles /ban for senders with the ban.ban permission. It turns the player name into a UUID
 * string and stops if BanManager already reports that UUID as banned. Otherwise it joins the
 * remaining arguments into a reason, records the ban through BanManager and confirms to the
 * sender.
 */
package de.zentafen.ban.cmd;

import de.zentafen.ban.utils.BanManager;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class BanCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
		
		String pr = "§8[§6BanSystem§8] ";
		String nopr = "§8[§cBanSystem§8] ";
		
		if(cmd.getName().equalsIgnoreCase("ban")) {
			if(p.hasPermission("ban.ban")) {
				// Needs the name plus at least one reason word.
				if(args.length >= 2) {
					String name = args[0];
					String grund = "";
					if(BanManager.isbanned(getUUID(name))) {
						p.sendMessage(pr + "§cDer Spieler ist bereits gebannt!");
						return true;
					}
					// Each word gets a trailing space, so "/ban Bob hacks a lot" gives the reason
					// "hacks a lot ".
					for(int i = 1; i < args.length; i++) {
						grund = grund + args[i] + " ";
					}
					// Passes -1 as the duration, while the confirmation below reports Permanent.
					BanManager.ban(getUUID(name), name, grund, -1);
					p.sendMessage(pr + "§7----------------------------------------");
					p.sendMessage(pr + "§eDu hast den Spieler §c"+name+"§e gebannt!");
					p.sendMessage(pr + "§7--> §eGrund: §c"+grund);
					p.sendMessage(pr + "§7--> §eZeit: §cPermanent");
					p.sendMessage(pr + "§7----------------------------------------");
					return true;
				}else {
					p.sendMessage(pr + "§7Du musst §6/ban <Spieler> <Grund> §7angeben!");
					return true;
				}
			}else {
				p.sendMessage(nopr+"§cDazu hast du keine Rechte!");
			}
		}
		
		return true;
	}
	
	/**
	 * Every BanManager call here is keyed by the string form of the UUID that Bukkit returns for
	 * the name.
	 */
	private String getUUID(String name) {
		OfflinePlayer target = Bukkit.getOfflinePlayer(name);
		String uuid = target.getUniqueId().toString();
		return uuid;
	}

}
