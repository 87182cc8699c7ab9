/* Stand-in for Fabric Loader's client entrypoint type: what the mod implements. */
package net.fabricmc.api;

public interface ClientModInitializer {
	void onInitializeClient();
}
