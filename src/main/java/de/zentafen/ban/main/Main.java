package de.zentafen.ban.main;

import de.zentafen.ban.cmd.BanCMD;
import de.zentafen.ban.cmd.CheckCMD;
import de.zentafen.ban.cmd.TempbanCMD;
import de.zentafen.ban.cmd.UnbanCMD;
import de.zentafen.ban.cmd.help;
import de.zentafen.ban.listener.JoinListener;
import de.zentafen.ban.listener.PlayerLogin;
import de.zentafen.ban.mysql.MYSQL;
import de.zentafen.ban.utils.FileManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	public static String domain;
	public static String noperm;
	
	public static String b1;
	public static String b2;
	public static String b3;
	public static String b4;
	
	
	
	@Override
	public void onEnable() {
		
		registerConfig();
		registerCMD();
		registerListener();
		FileManager.setStandardMYSQL();
		FileManager.readMYSQL();
		loadConfig();
		
		Bukkit.getConsoleSender().sendMessage("§7==================================");
		Bukkit.getConsoleSender().sendMessage("§2Das BanSystem wurde aktiviert!");
		Bukkit.getConsoleSender().sendMessage("§7==================================");
		
		MYSQL.Connect();
		MYSQL.createTable();
		
	}
	
	@Override
	public void onDisable(){
		
		MYSQL.Close();
		
	}
	
	public void registerCMD(){
		
		getCommand("ban").setExecutor(new BanCMD());
		getCommand("tempban").setExecutor(new TempbanCMD());
		
		getCommand("unban").setExecutor(new UnbanCMD());
		getCommand("check").setExecutor(new CheckCMD());
		getCommand("banhelp").setExecutor(new help());
		
	}
	
	public void registerListener(){
		
		getServer().getPluginManager().registerEvents(new JoinListener(), this);
		getServer().getPluginManager().registerEvents(new PlayerLogin(), this);
		
	}
	
	public void registerConfig(){
		getConfig().options().header("---------> BanSystem for Bungee and Spigot <---------");
		
		getConfig().addDefault("Domain","deinteamspeak.net ");
		getConfig().addDefault("BanLinie1", "§2Du wurdest vom Netzwerk gebannt!");
		getConfig().addDefault("BanLinie2", "§cGrund: §e");
		getConfig().addDefault("BanLinie3", "§cVerbleibende Zeit: §e");
		getConfig().addDefault("BanLinie4", "§7Bei Fehler bitte auf dem Teamspeak melden : §9");
		
		
		getConfig().options().copyDefaults(true);
		saveConfig();
		
	}
	
	public void loadConfig(){
		
		domain = getConfig().getString("Domain");
		
		b1 = getConfig().getString("BanLinie1");
		b2 = getConfig().getString("BanLinie2");
		b3 = getConfig().getString("BanLinie3");
		b4 = getConfig().getString("BanLinie4");
		
	}
	
}
