// Stand-in for Minecraft's Player: its hand and the messages shown to it.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private static final EntityType<Player> TYPE = EntityType.Builder.<Player>of(null, MobCategory.MISC).build(null);
	public final List<String> messages = new ArrayList<>();

	static {
		TYPE.attributes = createLivingAttributes().build();
	}

	public Player(Level level) { super(TYPE, level); }

	/**
	 * The overlay flag is ignored; every message goes to one list.
	 */
	public void displayClientMessage(Component message, boolean overlay) { messages.add(message.getString()); }
}
