// Stand-in for the host: FML's ModConfigEvent.
package net.neoforged.fml.event.config;
import net.neoforged.bus.api.Event;
public class ModConfigEvent extends Event {
    public static class Loading extends ModConfigEvent {}
    public static class Reloading extends ModConfigEvent {}
}
