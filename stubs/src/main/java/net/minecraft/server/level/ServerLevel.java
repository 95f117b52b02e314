// Stand-in for Minecraft's ServerLevel: the server's level, which sends particles to the clients watching.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	public ServerLevel() { super(false); }

	/**
	 * Only the particle's name is kept; Minecraft sends position, count and spread to clients.
	 */
	public void sendParticles(String particle, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed) { particles.add(particle); }
}
