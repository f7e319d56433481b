/*
 * Exposes moduleData, created from the container through SoftValues.softLazy.
 */
package app.reflect

abstract class ModuleDataHolder(container: ModuleContainer) {
    val moduleData by SoftValues.softLazy(null) { container.createModuleData() }
}
