package de.zentafen.ban.listener;

import de.zentafen.ban.main.Main;
import de.zentafen.ban.utils.BanManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class PlayerLogin implements Listener {

	@EventHandler
	public void onLogin(final PlayerLoginEvent e){
		Player p = e.getPlayer();
		
		String ts = Main.domain;
		String b1 = Main.b1;
		String b2 = Main.b2;
		String b3 = Main.b3;
		String b4 = Main.b4;
		
		if(BanManager.isbanned(p.getUniqueId().toString())){
			
			long current =  System.currentTimeMillis();
			long end = BanManager.getEnd(p.getUniqueId().toString());
			
			// still banned while the end lies in the future, or permanently (-1)
			if((current < end) | (end == -1)){
				
				
				e.disallow(PlayerLoginEvent.Result.KICK_BANNED, b1 + "\n §4 \n" + b2 + BanManager.getGrund(p.getUniqueId().toString()) + "\n"+"\n" + b3 + BanManager.getRemainingTime(p.getUniqueId().toString()) + "" + "\n"+"\n" + b4 + ts);
				
				
			} 
		}
		
	}
	
}
