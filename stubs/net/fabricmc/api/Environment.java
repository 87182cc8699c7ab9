/* Stand-in for Fabric Loader's side marker: it only marks, as the mod uses it. */
package net.fabricmc.api;

public @interface Environment {
	EnvType value();
}
