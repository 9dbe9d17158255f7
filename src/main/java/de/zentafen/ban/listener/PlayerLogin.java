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
		
		if(BanManager.isbanned(p.getUniqueId().toString())){
			
			long current =  System.currentTimeMillis();
			long end = BanManager.getEnd(p.getUniqueId().toString());
			
			// still banned while the end lies in the future, or permanently (-1)
			if(current < end || end == -1){
				
				
				e.disallow(PlayerLoginEvent.Result.KICK_BANNED, Main.b1 + "\n §4 \n" + Main.b2 + BanManager.getGrund(p.getUniqueId().toString()) + "\n\n" + Main.b3 + BanManager.getRemainingTime(p.getUniqueId().toString()) + "\n\n" + Main.b4 + Main.domain);
				
				
			} 
		}
		
	}
	
}
