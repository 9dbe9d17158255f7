/*
 * Handles /check with exactly one argument. "list", in any case, prints each name from
 * BanManager.getBannedPlayers with its reason. Any other value is treated as a player name, and
 * that player's ban state is shown, plus the reason and remaining time when banned. Names are
 * converted to UUID strings before each BanManager query.
 */
package de.zentafen.ban.cmd;

import de.zentafen.ban.utils.BanManager;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CheckCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
		
		String pr = "§8[§6BanSystem§8] ";
		String nopr = "§8[§cBanSystem§8] ";
		
		if(cmd.getName().equalsIgnoreCase("check")) {
			if(p.hasPermission("ban.check")) {
				// Zero arguments, or two or more, fall through to the usage message.
				if(args.length == 1) {
					// This is checked before the name branch, so the argument "list" or "LIST"
					// always means the listing and is never looked up as a player.
					if(args[0].equalsIgnoreCase("list")) {
						List<String> list = BanManager.getBannedPlayers();
						// An empty list gets its own line instead of a bare header with no
						// entries.
						if(list.size() == 0) {
							p.sendMessage(pr + "§7--------------------------------------");
							p.sendMessage(pr + "§7--> §6Alle gebannten Spieler:");
							p.sendMessage(pr + "§7Es gibt keine gebannten Spieler !");
							p.sendMessage(pr + "§7--------------------------------------");
							return true;
						}
						p.sendMessage(pr + "§7--------------------------------------");
						p.sendMessage(pr + "§7--> §6Alle gebannten Spieler:");
						for(String allBanned : BanManager.getBannedPlayers()) {
							// getBannedPlayers gives names; the reason is looked up by the name's UUID.
							p.sendMessage(pr + "§e"+allBanned+"| §e Grund: §c" + BanManager.getGrund(getUUID(allBanned)));
						}
						p.sendMessage(pr + "§7--------------------------------------");
						return true;
					}
					String name = args[0];
					p.sendMessage(pr + "§7--------------------------------------");
					p.sendMessage(pr + "§7--> §6Infos zu §2"+name);
					p.sendMessage(pr + "§eName: §c" + name);
					p.sendMessage(pr + "§eGebannt: §c" + (BanManager.isbanned(getUUID(name)) ? "§aJA" : "§4Nein"));
					// The reason and remaining time are shown only for a banned player; the
					// remaining-time text is whatever BanManager.getRemainingTime returns.
					if(BanManager.isbanned(getUUID(name))) {
						p.sendMessage(pr + "§7--------------------------------------");
						p.sendMessage(pr + "§eGrund: §c" + BanManager.getGrund(getUUID(name)));
						p.sendMessage(pr + "§eVerbleibende Zeit: §c" + BanManager.getRemainingTime(getUUID(name)));
					}
					// This branch has no return of its own and ends at the final return true.
					p.sendMessage(pr + "§7--------------------------------------");
				}else {
					p.sendMessage(pr + "§7Du musst §6/check <List> §7oder §6/check <Spieler> §7eingeben!");
					return true;
				}
			}else {
				p.sendMessage(nopr+"§cDazu hast du keine Rechte!");
				return true;
			}
		}
		
		return true;
	}
	
	/**
	 * Resolves the name through Bukkit's offline-player lookup and returns its UUID as a string,
	 * the key that BanManager is queried with.
	 */
	private String getUUID(String name) {
		OfflinePlayer target = Bukkit.getOfflinePlayer(name);
		String uuid = target.getUniqueId().toString();
		return uuid;
	}

}
