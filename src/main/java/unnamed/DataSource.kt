package unnamed

/**
 * Common supertype of the data sources a DataSourceProvider hands out; ToggleableBase adds an
 * on/off switch to it.
 */
abstract class DataSource
