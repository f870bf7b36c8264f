// Stand-in for the host: NeoForge's Dist.
package net.neoforged.api.distmarker;
public enum Dist { CLIENT, DEDICATED_SERVER }
