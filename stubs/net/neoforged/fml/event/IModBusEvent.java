// Stand-in for the host: FML's IModBusEvent.
package net.neoforged.fml.event;
public interface IModBusEvent {}
