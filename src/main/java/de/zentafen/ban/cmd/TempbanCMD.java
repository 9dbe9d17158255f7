/*
 * Handles /tempban <name> <value> <unit> <reason...>. It refuses players who are already banned
 * and parses the value as an integer. It also checks the lowercased unit against BanUnit's string
 * list. Then it multiplies the value by the unit's seconds factor and records a ban of that length
 * through BanManager. Each rejected input ends with a message to the sender and no ban.
 */
package de.zentafen.ban.cmd;

import de.zentafen.ban.utils.BanManager;
import de.zentafen.ban.utils.BanUnit;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class TempbanCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
		
		String pr = "§8[§6BanSystem§8] ";
		String nopr = "§8[§cBanSystem§8] ";
		
		if(cmd.getName().equalsIgnoreCase("tempban")) {
			if(p.hasPermission("ban.tempban")) {
				// Needs the name, value and unit plus at least one reason word; fewer than four
				// arguments prints the full usage, including the unit letters.
				if(args.length >= 4) {
					String name = args[0];
					// The banned check runs before parsing, so a banned player gets this message
					// even when the value is not a number.
					if(BanManager.isbanned(getUUID(name))) {
						p.sendMessage(pr + "§cDer Spieler ist bereits gebannt!");
						return true;
					}
					int value;
					try {
						// Only text that is not an integer, such as "5m", is rejected here; "0"
						// and "-5" both parse.
						value = Integer.valueOf(args[1]);
					}catch (NumberFormatException e) {
						p.sendMessage(pr + "§7<§cWert> §7muss eine Zahl sein!");
						return true;
					}
					String unitString = args[2];
					String grund = "";
					// The reason starts at the fourth argument, and each word is followed by a
					// space.
					for(int i = 3; i < args.length; i++) {
						grund = grund + args[i] + " ";
					}
					List<String> unitList = BanUnit.getUnitsAsString();
					// The list is compared against the lowercased unit, so "M" matches an "m"
					// entry; getUnit receives the text exactly as typed.
					if(unitList.contains(unitString.toLowerCase())) {
						BanUnit unit = BanUnit.getUnit(unitString);
						// Duration in seconds, e.g. value 3 with getToSecond 60 gives 180; long
						// arithmetic keeps large products from wrapping.
						long seconds = (long) value * unit.getToSecond();
						BanManager.ban(getUUID(name), name, grund, seconds);
						p.sendMessage(pr + "§7----------------------------------------");
						p.sendMessage(pr + "§eDu hast den Spieler §c"+name+"§e gebannt!");
						p.sendMessage(pr + "§7--> §eGrund: §c"+grund);
						// Prints the number immediately followed by the unit's name, with no
						// separator.
						p.sendMessage(pr + "§7--> §eDauer: §c"+value+unit.getName());
						p.sendMessage(pr + "§7----------------------------------------");
						return true;
					}else {
						p.sendMessage(pr + "§cDiese <Einheit> gibt es nicht!");
						return true;
					}
				}else {
					p.sendMessage(pr + "§7----------------------------------------");
					p.sendMessage(pr + "§7--> Du musst §6/tempban <Spieler> <Wert> <Einheit> ");
					p.sendMessage(pr + "§7--> <Grund> §7angeben!");
					p.sendMessage(pr + "§7--> §eEinheiten: §c<Sekunden s, Minuten m, Stunden h");
					p.sendMessage(pr + "§7--> §c, Tage d, Wochen w>");
					p.sendMessage(pr + "§7----------------------------------------");
					return true;
				}
			}else {
				p.sendMessage(nopr+"§cDazu hast du keine Rechte!");
			}
		}
		
		return true;
	}
	
	/**
	 * Converts the name to the UUID string that is used as the BanManager key.
	 */
	private String getUUID(String name) {
		OfflinePlayer target = Bukkit.getOfflinePlayer(name);
		String uuid = target.getUniqueId().toString();
		return uuid;
	}

}
