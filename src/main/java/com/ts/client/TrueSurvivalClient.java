/*
 * Client-environment entry point whose onInitializeClient hook is empty, so client startup runs
 * nothing here.
 */
package com.ts.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class TrueSurvivalClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
	}
}
