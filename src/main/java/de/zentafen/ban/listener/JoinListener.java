package de.zentafen.ban.listener;

import de.zentafen.ban.utils.BanManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {

	@EventHandler
	public void onJoin(final PlayerJoinEvent e){
		Player p = e.getPlayer();
		
		if(BanManager.isbanned(p.getUniqueId().toString())){
			
		
			BanManager.unban(p.getUniqueId().toString());
			
		}
		
	}
	
}
