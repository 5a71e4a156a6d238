// Stand-in for the host (Forge's event bus): written from the mod's callers.
package net.minecraftforge.eventbus.api;

public class Event {
}
