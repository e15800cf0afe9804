// Stand-in for Fabric API's FabricDataGenerator: what a data generator entrypoint is handed.
package net.fabricmc.fabric.api.datagen.v1;

public final class FabricDataGenerator {
}
