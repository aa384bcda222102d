/*
 * Exposes one read-only DataSource that implementers supply to callers.
 */
package unnamed

/**
 * @description: 对外提供的DataSource
 */
interface DataSourceProvider {
    val dataSource: DataSource
}
