/*
 * Handles /banhelp by sending a sender who holds ban.help a fixed list of the four ban commands
 * and their argument order; it ignores arguments and reads no ban data.
 */
package de.zentafen.ban.cmd;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class help implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
		
		String pr = "§8[§6BanSystem§8] ";
		String nopr = "§8[§cBanSystem§8] ";
		
		if(cmd.getName().equalsIgnoreCase("banhelp")) {
			if(p.hasPermission("ban.help")) {
				// The header and footer contain the prefix twice, once before and once between the
				// dash runs.
				p.sendMessage(pr + "§7-------------> " + pr + "§7<-------------");
				p.sendMessage(pr + "§7>> §c/ban <Spieler> <Grund>");
				p.sendMessage(pr + "§7>> Damit kannst §4Permanent §7bannen!");
				// A line holding only a colour code after the prefix acts as a blank spacer
				// between command entries.
				p.sendMessage(pr + "§8");
				p.sendMessage(pr + "§7>> §c/tempban <Spieler> <Wert> <Einheit> <Grund>");
				p.sendMessage(pr + "§7>> Damit kannst §4Temporär §7bannen!");
				p.sendMessage(pr + "§9");
				p.sendMessage(pr + "§7>> §c/unban <Spieler>");
				p.sendMessage(pr + "§7>> Damit kannst du Spieler §4entbannen!");
				p.sendMessage(pr + "§2");
				p.sendMessage(pr + "§7>> §c/check <Spieler> §7oder §c/check list");
				p.sendMessage(pr + "§7>> Infos über einen oder alle Spieler bekommen");
				p.sendMessage(pr + "§7-------------> " + pr + "§7<-------------");
			}else {
				p.sendMessage(nopr+"§cDazu hast du keine Rechte!");
			}
		}
		
		// Returning true on every path tells Bukkit not to print the command's usage text.
		return true;
	}

}
