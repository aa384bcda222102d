package unnamed

/**
 * One saved current weight, stored as JSON in the "weightList" KvStore entry (newest first).
 * type: 1 above the initial weight, 0 below it; diff: the distance to the initial weight in kg.
 */
class WeightRecord {
    var weight: Float = 0f
    var recordTime: String? = null
    var type: Int = 0
    var diff: Float = 0f
}
