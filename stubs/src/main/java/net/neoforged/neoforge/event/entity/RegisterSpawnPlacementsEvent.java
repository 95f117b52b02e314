// Stand-in for NeoForge's RegisterSpawnPlacementsEvent.
package net.neoforged.neoforge.event.entity;

/**
 * Empty, unlike NeoForge's event, which takes placements.
 */
public class RegisterSpawnPlacementsEvent extends net.neoforged.bus.api.Event {
}
