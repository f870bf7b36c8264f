// Stand-in for the host: FML's ModConfigEvent.
package net.neoforged.fml.event.config;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
public class ModConfigEvent extends Event implements IModBusEvent {
    public static class Loading extends ModConfigEvent {}
    public static class Reloading extends ModConfigEvent {}
}
